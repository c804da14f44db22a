// Stand-in for an obfuscated SDK list helper: N(...) makes a list of the values given, M(x) a
// one-element list. Pigeon replies are built with it (a value as M(value), an error as N(code,
// message, details)).
package com.facebook.appevents;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class k_2 {
    public static List<Object> N(Object... values) {
        return Arrays.asList(values);
    }

    public static List<Object> h(Object a, Object b) {
        return Arrays.asList(a, b);
    }

    public static List<Object> M(Object value) {
        return Collections.singletonList(value);
    }

    /** (renderer) The body channel of a received response. */
    public static io.ktor.utils.io.ByteReadChannel k(io.ktor.client.statement.HttpResponse response) {
        return response.getRawContent();
    }

    /** (renderer) POSTs body with headers through ktor's client (blocking); true for a 2xx answer. */
    public static boolean b(io.ktor.client.HttpClient client, String url, byte[] body, io.ktor.http.Headers headers, Object extra) {
        io.ktor.client.request.HttpRequestBuilder builder = new io.ktor.client.request.HttpRequestBuilder();
        io.ktor.client.request.HttpRequestKt.url(builder, url);
        builder.setMethod(io.ktor.http.HttpMethod.Companion.getPost());
        builder.getHeaders().appendAll(headers);
        builder.setBody(new io.ktor.http.content.ByteArrayContent(body, null, null));
        try {
            io.ktor.client.statement.HttpResponse response = kotlinx.coroutines.BuildersKt.runBlocking(
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new io.ktor.client.statement.HttpStatement(builder, client).execute(cont));
            int status = response.getStatus().getValue();
            return status >= 200 && status < 300;
        } catch (Exception e) {
            return false;
        }
    }
}

/*
 * Holds a coroutine name and a typed Ktor attribute key for storing an HttpClientConfig in an
 * attribute map. The key's TypeInfo pairs the class with a reified type whenever typeOf succeeds.
 */
package app.context

import io.ktor.client.HttpClientConfig
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CoroutineName
import kotlin.reflect.typeOf

internal object CallContextKeys {
    val callContextName: CoroutineName = CoroutineName("call-context")
    val clientConfigKey: AttributeKey<HttpClientConfig<*>> =
        AttributeKey(
            "client-config",
            TypeInfo(
                HttpClientConfig::class,
                try {
                    // If typeOf fails, the type stays null and the key keeps HttpClientConfig::class.
                    typeOf<HttpClientConfig<*>>()
                } catch (e: Throwable) {
                    null
                },
            ),
        )
}

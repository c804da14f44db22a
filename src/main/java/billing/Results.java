package billing;

import io.flutter.plugin.common.MethodChannel;

/** Completes a pending call with a message. */
public final class Results {
    private Results() {
    }

    public static void complete(Object value, MethodChannel.Result callback) {
        callback.success(value);
    }
}

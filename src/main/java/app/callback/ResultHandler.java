/*
 * Converts one completed result into a call to callback.reply, choosing how to unpack it by an
 * integer kind fixed at construction. invoke casts its argument to o_2 and passes that object's
 * field a to o_2.a; a non-null return is treated as the failure Throwable, a null return as
 * success. On failure the reply is k_2.N over a three-slot array, filled from the kind's
 * recognised error type when the throwable is one, else from the class name, toString text and a
 * formatted cause and stack trace. On success the reply is k_2.M over the wrapped value cast to
 * the kind's value type, or over null when the kind carries no value or the value is an n
 * instance. Each invoke call sends one reply unless a cast throws first.
 */
package app.callback;

import kotlin.Unit;
import Be.n;
import Be.o_2;

import text.ErrorFormatter;

import app.adapter.Callback;

import kotlin.jvm.functions.Function1;

import details.ErrorWithDetails;

import codes.ErrorWithCode;

import items.ErrorWithItems;

import com.facebook.appevents.k_2;

import android.util.Log;

import java.util.List;
import java.util.Map;

// Replies with either the wrapped error or the wrapped value of a result; the kind selects error and value type.
public final class ResultHandler implements Function1 {

    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own case, and any other value,
     * including negatives, takes the default branch, which behaves exactly as 27 and 28 do. Being
     * final, the choice is fixed for the life of the instance.
     */
    public final int kind;
    /**
     * Receives the single reply that each invoke call produces; this class never reads anything
     * back from it.
     */
    public final Callback callback;

    /**
     * Takes the callback before the kind, the reverse of field order. Passing the wrong integer
     * compiles and silently changes which error type is recognised and which value type is cast on
     * success.
     */
    public ResultHandler(Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Expects an o_2 instance; any other argument makes the first cast in every branch throw
     * ClassCastException before a reply is sent. Every branch returns Unit.INSTANCE, so the caller
     * learns the outcome only through callback.
     */
    @Override
    public final Object invoke(Object o) {
        // The 29 numbered cases form four groups by recognised error type: 0 to 11 use
        // ApiException, 12 to 20 ErrorWithDetails, 21 to 26 ErrorWithCode, and 27, 28 and default
        // ErrorWithItems. Within a group the error arms are identical and kinds differ only in the
        // success value type, so a change to an error arm has to be made in every case of its
        // group.
        switch (this.kind) {
            // Kind 0 expects a Long on success. Traced: no error and a wrapped 42L replies with
            // k_2.M(42L); a wrapped n instance replies with k_2.M(null); a wrapped String fails
            // the Long cast and throws, so no reply is sent.
            case 0: {
                // The return of o_2.a for the wrapped field decides the split: non-null is used as
                // the failure, null means success.
                Throwable error = o_2.a(((o_2) o).a);
                // Only one of the two arms calls reply, so the callback gets either an error array
                // or a value, never both.
                if (error != null) {
                    // For an ApiException the array holds its code and message with null in the
                    // third slot. Anything else becomes three strings: for example new
                    // IllegalStateException("x") gives "IllegalStateException",
                    // "java.lang.IllegalStateException: x", and ErrorFormatter.format over the two
                    // labels, getCause() (null when no cause was set) and Log.getStackTraceString
                    // of the error.
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    // Reads field a again rather than reusing what went to o_2.a; on this arm it
                    // holds the success value.
                    Object ok = ((o_2) o).a;
                    // An n instance is mapped to null instead of being cast; any other value must
                    // be a Long or null, or ClassCastException escapes invoke.
                    Long value = ok instanceof n ? null : (Long) ok;
                    // The callback receives the same null whether the value was null or an n
                    // instance, so it cannot tell those two apart.
                    callback.reply(k_2.M(value));
                }
                // Unit.INSTANCE carries no data; it only satisfies the Function1 return type.
                return Unit.INSTANCE;
            }
            // Kinds 1 to 8 share one shape: ApiException handling on failure and a null reply on
            // success. The wrapped success value is never read or cast, so no ClassCastException
            // can come from it.
            case 1: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    // Replies with null even when field a holds data, because kind 1 carries no
                    // value.
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 2 behaves exactly as kind 1; the code is separate, so editing one case leaves
            // the other unchanged.
            case 2: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    // Null reply regardless of the wrapped value, as in kind 1.
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 3, same behaviour as kind 1: ApiException code and message on failure, null on
            // success.
            case 3: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 4, same behaviour as kind 1.
            case 4: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 5, same behaviour as kind 1.
            case 5: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 6, same behaviour as kind 1.
            case 6: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 7, same behaviour as kind 1.
            case 7: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 8, last of the null-reply run that began at kind 1.
            case 8: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 9 expects a String on success. Traced: a wrapped "abc" replies with
            // k_2.M("abc"); an n instance replies with k_2.M(null); a wrapped 5L fails the String
            // cast and no reply is sent.
            case 9: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    // Same n-to-null mapping as kind 0, but here the cast is to String.
                    String value = ok instanceof n ? null : (String) ok;
                    callback.reply(k_2.M(value));
                }
                return Unit.INSTANCE;
            }
            // Kind 10 returns to the null-reply shape of kinds 1 to 8 with ApiException handling.
            case 10: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 11, the last case that recognises ApiException; from kind 12 on a different
            // error type is checked, so an ApiException reaching those kinds falls to the
            // three-string form.
            case 11: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ApiException ?
                                    k_2.N(new Object[]{((ApiException) error).code, ((ApiException) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 12 expects a Boolean on success and recognises ErrorWithDetails, whose details
            // fill the third slot instead of null. Traced: an ErrorWithDetails with code c,
            // message m and details d replies with k_2.N over {c, m, d}; a wrapped Boolean.TRUE
            // with no error replies with k_2.M(true).
            case 12: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithDetails ?
                                    k_2.N(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, ((ErrorWithDetails) error).details}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    // Any value other than an n instance, a Boolean or null fails this cast and
                    // throws before reply.
                    Boolean value = ok instanceof n ? null : (Boolean) ok;
                    callback.reply(k_2.M(value));
                }
                return Unit.INSTANCE;
            }
            // Kind 13 recognises ErrorWithDetails but replies with null on success, ignoring the
            // wrapped value.
            case 13: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithDetails ?
                                    k_2.N(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, ((ErrorWithDetails) error).details}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 14 behaves exactly as kind 12: details in the third slot on failure, a Boolean
            // or null on success.
            case 14: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithDetails ?
                                    k_2.N(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, ((ErrorWithDetails) error).details}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    Boolean value = ok instanceof n ? null : (Boolean) ok;
                    callback.reply(k_2.M(value));
                }
                return Unit.INSTANCE;
            }
            // Kind 15 expects a Map on success. The generic cast checks at run time only that the
            // object is a Map; its keys and values are not inspected here, so a Map with
            // non-String keys passes through to k_2.M.
            case 15: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithDetails ?
                                    k_2.N(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, ((ErrorWithDetails) error).details}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    // An n instance gives null; any non-Map value throws ClassCastException.
                    Map<String, ?> value = ok instanceof n ? null : (Map<String, ?>) ok;
                    callback.reply(k_2.M(value));
                }
                return Unit.INSTANCE;
            }
            // Kind 16, ErrorWithDetails on failure and a null reply on success.
            case 16: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithDetails ?
                                    k_2.N(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, ((ErrorWithDetails) error).details}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 17, same behaviour as kind 16.
            case 17: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithDetails ?
                                    k_2.N(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, ((ErrorWithDetails) error).details}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 18 behaves exactly as kind 15: a Map or null on success, details included on
            // failure.
            case 18: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithDetails ?
                                    k_2.N(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, ((ErrorWithDetails) error).details}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    Map<String, ?> value = ok instanceof n ? null : (Map<String, ?>) ok;
                    callback.reply(k_2.M(value));
                }
                return Unit.INSTANCE;
            }
            // Kind 19, same behaviour as kind 16.
            case 19: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithDetails ?
                                    k_2.N(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, ((ErrorWithDetails) error).details}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 20, last ErrorWithDetails kind, null reply on success.
            case 20: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithDetails ?
                                    k_2.N(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, ((ErrorWithDetails) error).details}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }

            // Kind 21 starts the ErrorWithCode group. Its array holds code and message with null
            // in the third slot, like the ApiException kinds, and success replies with null.
            case 21: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithCode ?
                                    k_2.N(new Object[]{((ErrorWithCode) error).code, ((ErrorWithCode) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 22 expects a Long on success, as kind 0 does, but recognises ErrorWithCode
            // instead of ApiException.
            case 22: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithCode ?
                                    k_2.N(new Object[]{((ErrorWithCode) error).code, ((ErrorWithCode) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    // An n instance gives null; a wrapped Integer would fail this cast, since Java
                    // does not widen boxed types.
                    Long value = ok instanceof n ? null : (Long) ok;
                    callback.reply(k_2.M(value));
                }
                return Unit.INSTANCE;
            }
            // Kind 23 expects a Boolean on success with ErrorWithCode handling on failure.
            case 23: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithCode ?
                                    k_2.N(new Object[]{((ErrorWithCode) error).code, ((ErrorWithCode) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    Boolean value = ok instanceof n ? null : (Boolean) ok;
                    callback.reply(k_2.M(value));
                }
                return Unit.INSTANCE;
            }
            // Kind 24, ErrorWithCode on failure and a null reply on success.
            case 24: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithCode ?
                                    k_2.N(new Object[]{((ErrorWithCode) error).code, ((ErrorWithCode) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 25 behaves exactly as kind 22: Long or null on success.
            case 25: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithCode ?
                                    k_2.N(new Object[]{((ErrorWithCode) error).code, ((ErrorWithCode) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    Long value = ok instanceof n ? null : (Long) ok;
                    callback.reply(k_2.M(value));
                }
                return Unit.INSTANCE;
            }
            // Kind 26, last ErrorWithCode kind, null reply on success.
            case 26: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithCode ?
                                    k_2.N(new Object[]{((ErrorWithCode) error).code, ((ErrorWithCode) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    callback.reply(k_2.M(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 27 expects a List on success and recognises ErrorWithItems, filling the array
            // with its code and message and null in the third slot. Traced: a wrapped List of two
            // strings replies with k_2.M over that list; an n instance replies with k_2.M(null).
            case 27: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithItems ?
                                    k_2.N(new Object[]{((ErrorWithItems) error).code, ((ErrorWithItems) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    // The cast checks only that the object is a List; its elements are passed on
                    // without checks.
                    List<?> value = ok instanceof n ? null : (List<?>) ok;
                    callback.reply(k_2.M(value));
                }
                return Unit.INSTANCE;
            }
            // Kind 28 behaves exactly as kind 27.
            case 28: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithItems ?
                                    k_2.N(new Object[]{((ErrorWithItems) error).code, ((ErrorWithItems) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    List<?> value = ok instanceof n ? null : (List<?>) ok;
                    callback.reply(k_2.M(value));
                }
                return Unit.INSTANCE;
            }
            // Reached for every kind outside 0 to 28, for example 29 or -1, and behaves exactly as
            // kinds 27 and 28, so an unexpected kind expects a List rather than being rejected.
            default: {
                Throwable error = o_2.a(((o_2) o).a);
                if (error != null) {
                    callback.reply(
                            error instanceof ErrorWithItems ?
                                    k_2.N(new Object[]{((ErrorWithItems) error).code, ((ErrorWithItems) error).message, null}) :
                                    k_2.N(new String[]{error.getClass().getSimpleName(), error.toString(),
                                            ErrorFormatter.format(
                                                    "Cause: ", error.getCause(),
                                                    ", Stacktrace: ", Log.getStackTraceString(error))})
                    );
                } else {
                    Object ok = ((o_2) o).a;
                    // A non-List, non-n value throws ClassCastException here, as in kinds 27 and
                    // 28.
                    List<?> value = ok instanceof n ? null : (List<?>) ok;
                    callback.reply(k_2.M(value));
                }
                // The last of the switch's returns; each case and the default return, so no code
                // follows the switch.
                return Unit.INSTANCE;
            }
        }
    }
}

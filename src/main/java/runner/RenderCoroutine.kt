/*
 * Combines four coroutine bodies in one suspend lambda, chosen by kind: 0 and 1 launch two child
 * jobs on the receiver scope, 2 walks the parser's current element and fills three Ref holders,
 * and every other kind formats a millisecond value into a text state. The slots first to fourth
 * hold captured values whose types depend on kind and are cast back in create and invokeSuspend.
 * invoke first calls create to get a fresh instance, then runs invokeSuspend once. None of the
 * bodies calls a suspending function, so each finishes in that one call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package runner

import android.content.Context
import blocks.PublisherLambda
import calendar.CalendarFormatter
import calendar.DateFormatSpec
import com.moloco.sdk.internal.publisher.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.C_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2
import effects.EffectLambda
import gestures.InputHandle
import java.util.Locale
import jobs.JobLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import layout.LayoutHandle
import metrics.MetricSource
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import selection.Selection
import selection.selectionOf
import state.MutableValue
import tasks.RendererLambda
import text.EditableText

/**
 * One suspend lambda class shared by several launch blocks; [kind] selects which body runs.
 */
class RenderCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * For kinds 0 to 2, create sets this to the receiver scope. For the formatting kind, it holds
     * the initial millis given to the secondary constructor.
     */
    var input: Any? = null

    /**
     * Builds the formatting body with kind 3. It moves each argument one slot to the left so that
     * formatter lands in first, and it keeps initialMillis in input.
     */
    constructor(
        initialMillis: Long?,
        formatter: CalendarFormatter,
        format: DateFormatSpec,
        locale: Locale,
        textState: MutableValue,
        completion: Continuation<*>?,
    ) : this(formatter, format, locale, textState, completion, 3) {
        input = initialMillis
    }

    /**
     * Builds the XML body with kind 2. It takes completion as its second argument but passes it in
     * the primary constructor's completion position.
     */
    constructor(
        parser: XmlPullParser,
        completion: Continuation<*>?,
        eventRef: Ref.ObjectRef<C_2?>,
        offsetRef: Ref.ObjectRef<y_2?>,
        textRef: Ref.ObjectRef<String?>,
    ) : this(parser, eventRef, offsetRef, textRef, completion, 2)

    /**
     * Each call returns a new instance, so this instance's captured slots are reused without being
     * changed.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> {
                val coroutine = RenderCoroutine(
                    first,
                    second,
                    third,
                    fourth,
                    completion,
                    0,
                )
                coroutine.input = value
                coroutine
            }

            1 -> {
                val coroutine = RenderCoroutine(
                    first,
                    second,
                    third,
                    fourth,
                    completion,
                    1,
                )
                coroutine.input = value
                coroutine
            }

            2 -> {
                val coroutine = RenderCoroutine(
                    first as XmlPullParser,
                    completion,
                    second as Ref.ObjectRef<C_2?>,
                    third as Ref.ObjectRef<y_2?>,
                    fourth as Ref.ObjectRef<String?>,
                )
                coroutine.input = value
                coroutine
            }

            else -> {
                // Here value is dropped and the current input (the millis) is carried over. The
                // formatting body therefore never receives the receiver scope.
                RenderCoroutine(
                    input as Long?,
                    first as CalendarFormatter,
                    second as DateFormatSpec,
                    third as Locale,
                    fourth as MutableValue,
                    completion,
                )
            }
        } as Continuation<Unit>

    /**
     * For kinds 0 to 2 this returns what invokeSuspend returns: a Job for 0 and 1, Unit for 2. Any
     * other kind returns Unit here.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        when (kind) {
            0 -> (create(scope, completion) as RenderCoroutine).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, completion) as RenderCoroutine).invokeSuspend(Result.success(Unit))
            2 -> (create(scope, completion) as RenderCoroutine).invokeSuspend(Result.success(Unit))
            else -> {
                (create(scope, completion) as RenderCoroutine).invokeSuspend(Result.success(Unit))
                Unit
            }
        }

    /**
     * The result argument is never read, because no branch resumes after a suspension.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val launchScope = input as CoroutineScope
                val owner = first as EffectOwner
                // This first child job is not kept. Only the second one is returned.
                launchScope.launch(
                    block = EffectLambda(
                        owner,
                        second as LayoutHandle,
                        third as MetricSource,
                        null,
                        25,
                    ) as suspend CoroutineScope.() -> Unit,
                )
                return launchScope.launch(
                    block = JobLambda(
                        owner,
                        fourth as InputHandle,
                        null,
                        20,
                    ) as suspend CoroutineScope.() -> Unit,
                )
            }

            1 -> {
                val launchScope = input as CoroutineScope
                // Stores the first job in a shared static field, which replaces any job stored
                // there before. The second job is what invoke returns.
                VastActivity.j = launchScope.launch(
                    block = PublisherLambda(
                        first as e_2,
                        null,
                        28,
                    ) as suspend CoroutineScope.() -> Unit,
                )
                return launchScope.launch(
                    block = RendererLambda(
                        second as Context,
                        third as o_2,
                        fourth as String,
                        null,
                        5,
                    ) as suspend CoroutineScope.() -> Unit,
                )
            }

            2 -> {
                (input as CoroutineScope).ensureActive()
                val parser = first as XmlPullParser
                // If j0_2.k is true, the parser moves to the next tag before the checks below.
                if (j0_2.k(parser)) {
                    parser.nextTag()
                }
                // When j0_2.d is true, the walk is skipped completely and Unit is returned.
                if (!j0_2.d(parser)) {
                    if (!j0_2.n(parser)) {
                        throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
                    }
                    // This is the starting depth. The loop runs until the parser moves above it,
                    // so depth minus this value gives the nesting relative to the starting
                    // element.
                    val depth = parser.getDepth()
                    while (parser.getDepth() >= depth) {
                        when (parser.getDepth() - depth) {
                            // Offset 0 is the starting element's own level. Here attributes, text
                            // and the stopping check are handled.
                            0 -> {
                                if (j0_2.n(parser)) {
                                    val eventRef = second as Ref.ObjectRef<C_2?>
                                    val attributeValue = j0_2.g(parser, "event")
                                    // The attribute text is matched exactly, including case. For
                                    // example, "firstQuartile" gives C_2.FirstQuartile, while
                                    // "Start" or any unknown word gives null. A missing attribute
                                    // also leaves null.
                                    eventRef.element = attributeValue?.let { attr ->
                                        when (attr) {
                                            "creativeView" -> C_2.CreativeView
                                            "start" -> C_2.Start
                                            "midpoint" -> C_2.Midpoint
                                            "firstQuartile" -> C_2.FirstQuartile
                                            "thirdQuartile" -> C_2.ThirdQuartile
                                            "complete" -> C_2.Complete
                                            "mute" -> C_2.Mute
                                            "unmute" -> C_2.UnMute
                                            "pause" -> C_2.Pause
                                            "rewind" -> C_2.Rewind
                                            "resume" -> C_2.Resume
                                            "skip" -> C_2.Skip
                                            "closeLinear" -> C_2.CloseLinear
                                            "progress" -> C_2.Progress
                                            else -> null
                                        }
                                    }
                                    val offsetRef = third as Ref.ObjectRef<y_2?>
                                    // The offset is set to null when the attribute is absent.
                                    // Otherwise it is whatever j0_2.r returns for the raw string.
                                    offsetRef.element = j0_2.g(parser, "offset")?.let { attr -> j0_2.r(attr) }

                                } else if (j0_2.p(parser) &&
                                    parser.getText().let { textValue -> textValue != null && !textValue.isBlank() }
                                ) {
                                    // Blank text is skipped, so earlier text is not overwritten by
                                    // whitespace. Kept text is trimmed: " abc " becomes "abc".
                                    val str = parser.getText()
                                    (fourth as Ref.ObjectRef<String?>).element = str.trim().toString()

                                } else if (j0_2.h(parser)) {
                                    // This is the only early return from inside the loop.
                                    return Unit
                                }
                            }

                            // For child elements one level down, only j0_2.n is called and its
                            // result is ignored. Deeper levels are not read.
                            1 -> {
                                j0_2.n(parser)
                            }

                            else -> Unit
                        }
                        // Moves forward one event on every pass. Without this the loop would never
                        // advance.
                        parser.next()
                    }
                }
                return Unit
            }

            else -> {
                // A null value leaves textState as it is.
                val longValue = input as Long?
                if (longValue != null) {
                    val formatter = first as CalendarFormatter
                    val format = second as DateFormatSpec
                    val locale = third as Locale
                    val textState = fourth as MutableValue
                    val text =
                        formatter.format(longValue.toLong(), format.pattern, locale)
                    // Puts the cursor at the end of the text. A ten-character result gives
                    // selectionOf(10, 10), and an empty result gives Selection.Empty.
                    textState.setValue(EditableText(text, if (text.length == 0) Selection.Empty else selectionOf(text.length, text.length), 4))
                }
                return Unit
            }
        }
    }
}

package runner

/** Owner of a render effect; RenderCoroutine kind 0 hands it to both jobs it launches. */
open class EffectOwner

/** Something that runs registered actions (SuspendingActionRunner). */
interface ActionRunner

/** An action that SuspendingActionRunner.runAll asks to bring the given bounds into view. */
fun interface SuspendingAction {
    suspend fun bringIntoView(bounds: () -> Any?)
}

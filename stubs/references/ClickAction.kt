// Stand-in for Kotlin function references: SkipOrCloseReference calls the named no-argument
// method on its receiver.
package references

import kotlin.jvm.internal.FunctionReferenceImpl

open class ClickAction

class SkipOrCloseReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (owner as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass.getMethod(name).invoke(boundReceiver)
        return Unit
    }
}

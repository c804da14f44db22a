// Stand-in for an obfuscated SDK helper class (I3.e_2): an ad-type task holder whose fields are
// read by StageTask, and a static reporter G used for file-chooser errors.
package I3

open class e_2 {
    @JvmField var b: Any? = null
    @JvmField var d: Any? = null
    @JvmField var f: Any? = null

    companion object {
        /** Reports an error message; the stand-in keeps the last one. */
        @JvmStatic
        fun G(message: String) {
            lastMessage = message
        }

        @JvmField var lastMessage: String? = null
    }
}

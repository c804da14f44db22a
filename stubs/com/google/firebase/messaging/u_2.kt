// Stand-in for an obfuscated holder class of the messaging SDK: four untyped slots (the plug-in
// keeps the dialog's title, message, confirm and cancel texts in them).
package com.google.firebase.messaging

class u_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}

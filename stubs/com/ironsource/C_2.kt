// Stand-in for obfuscated ironSource SDK request handling: a handler interface, its request, info
// and response, and one handler whose helper answers no response.
package com.ironsource

class C_2
class I_2
class B_2

interface E_2 {
    fun a(request: C_2?, info: I_2?): B_2?
}

class ec_2 {
    companion object {
        @JvmStatic fun l(target: ec_2, request: C_2?, info: I_2?): B_2? = null
    }
}

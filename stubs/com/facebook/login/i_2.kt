// Stand-in for the social SDK's renamed login dialog; D handles its cancel click.
package com.facebook.login

open class i_2 {
    open fun D() {}
}

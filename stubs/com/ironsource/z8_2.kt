// Stand-in for an SDK value type.
package com.ironsource

open class z8_2

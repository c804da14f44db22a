// Stand-in for an obfuscated ad SDK value.
package com.applovin.impl

class j5_2

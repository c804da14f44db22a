// Stand-in for the consent SDK's form error; only passed around.
package com.google.android.ump

class FormError

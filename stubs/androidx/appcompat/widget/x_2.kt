// Stand-in for an obfuscated AppCompat editor view.
package androidx.appcompat.widget

class x_2

// Stand-in for the Kotlin runtime's two-argument function type under its renamed name (the web
// view renderer's content provider is one; StageTask implements it).
package Qe

interface g_2 : (Any?, Any?) -> Any?

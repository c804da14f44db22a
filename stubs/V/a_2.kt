// Stand-in for Compose text context-menu builder scope.
package V

open class a_2

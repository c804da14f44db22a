// Stand-in for a context-menu scope.
package menu

open class MenuScope

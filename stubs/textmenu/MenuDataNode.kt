// Stand-in for Compose text context-menu nodes.
package textmenu

interface MenuDataNode : node.ModifierNode {
    val menuData: Any?
}

interface MenuProviderNode : node.ModifierNode {
    fun onShow(scope: menu.MenuScope, context: Any?)
}

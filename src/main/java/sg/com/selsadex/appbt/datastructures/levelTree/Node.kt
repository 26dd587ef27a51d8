/*
 * Tree node holding one value, its ordered children and a parent back-link that only addChild and
 * removeChild set.
 */
package sg.com.selsadex.appbt.datastructures.levelTree

class Node<T>(val data: T) {
    var parent: Node<T>? = null
        private set
    private val childNodes = ArrayList<Node<T>>()
    val children: List<Node<T>>
        get() = childNodes

    fun addChild(node: Node<T>) {
        childNodes.add(node)
        node.parent = this
    }

    fun removeChild(node: Node<T>) {
        childNodes.remove(node)
        node.parent = null
    }
}

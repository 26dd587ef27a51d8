/*
 * Keeps a tree of values with each node's depth, indexed by value and by node in two hash maps.
 * Mutators keep both maps in step with the Node links, and removeChild clears the whole subtree
 * from both.
 */
package sg.com.selsadex.appbt.datastructures.levelTree

class LevelTree<T>(rootData: T) {
    private val root = Node(rootData)
    private val levelByNode = HashMap<Node<T>, Long>()
    private val nodeByData = HashMap<T, Node<T>>()

    init {
        levelByNode.clear()
        nodeByData.clear()
        // The root gets level 0 but is never indexed by value, so lookups and addChild on the
        // root's value fail; top-level entries go through addToRoot.
        levelByNode[root] = 0
    }

    /**
     * Linear scan over every node; the order follows the hash map.
     */
    fun getAllInLevel(lvl: Long): List<T> {
        return levelByNode
            .filter { it.value == lvl }
            .keys
            .map { it.data }
    }

    fun getChildren(forData: T): List<T> {
        return nodeByData[forData]?.children?.map { it.data } ?: emptyList()
    }

    fun getLevel(forData: T): Long {
        // Returns -1 when the value is not indexed, which includes the root's value.
        return nodeByData[forData]?.run { levelByNode[this] } ?: -1
    }

    fun getParent(forData: T): T? {
        return nodeByData[forData]?.run { this.parent?.data }
    }

    // Drops the node and all of its descendants from the lookup maps
    private fun removeSubtree(node: Node<T>) {
        // Recursing first clears every descendant from both maps.
        node.children.forEach { removeSubtree(it) }
        nodeByData.remove(node.data)
        levelByNode.remove(node)
    }

    fun addChild(parent: T, data: T) = addChild(parent, listOf(data))

    fun addChild(parent: T, data: List<T>): Boolean {
        val parentNode = nodeByData[parent] ?: return false
        val parentLvl = levelByNode[parentNode] ?: return false
        // A child of a top-level entry at level 1 gets level 2.
        val level = parentLvl + 1

        data.forEach { d ->
            val newNode = Node(d)
            parentNode.addChild(newNode)
            nodeByData[d] = newNode
            levelByNode[newNode] = level
        }

        return true
    }

    fun removeChild(parent: T, child: T): Boolean {
        val parentNode = nodeByData[parent]
        val addNode = nodeByData[child]
        if (parentNode != null && addNode != null) {
            parentNode.removeChild(addNode)
            removeSubtree(addNode)
            return true
        }
        return false
    }

    fun addToRoot(data: T): Boolean {
        if (nodeByData.containsKey(data)) {
            return false
        }
        val newNode = Node(data)
        root.addChild(newNode)
        nodeByData[data] = newNode
        levelByNode[newNode] = 1
        return true
    }
}

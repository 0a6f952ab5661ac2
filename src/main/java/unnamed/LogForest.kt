/*
 * Keeps a registry of log trees. plant checks every argument first, so a bad entry adds nothing.
 * It then appends under the list's lock and replaces the volatile treeArray with a new copy, so
 * readers of that field always see a complete array.
 */
package unnamed

import java.util.ArrayList
import java.util.Collections

object LogForest {
    val rootTree: LogTree = LogTree()
    val trees = ArrayList<LogTree>()

    @Volatile
    var treeArray: Array<LogTree> = arrayOf()

    private val tags: ThreadLocal<ArrayDeque<String>> = ThreadLocal()

    fun plant(vararg trees: LogTree) {
        for (tree in trees) {
            requireNotNull(tree) { "trees contained null" }
            // Planting rootTree is refused, so the registry can never contain its own root.
            require(tree !== rootTree) { "Cannot plant Timber into itself." }
        }
        synchronized(this.trees) {
            Collections.addAll(this.trees, *trees)
            treeArray = this.trees.toTypedArray<LogTree>()
        }
    }
}

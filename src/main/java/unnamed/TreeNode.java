/*
 * Holds a timestamp and two child lists, leaves and containers, under a TreeElement. Both lookups
 * scan their list in order and return the first child whose KIND_1 matches, or null. toString
 * lists both collections after the described KIND_1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class TreeNode extends TreeElement {

    public final long timestamp;
    public final ArrayList leaves;
    public final ArrayList containers;

    public TreeNode(long timestamp, int profilePath) {
        // The constant 2 is passed to TreeElement together with profilePath.
        super(profilePath, 2);
        this.timestamp = timestamp;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    /**
     * This search is linear. If several containers share a KIND_1, the earliest added wins, and
     * null means there is no match.
     */
    public final TreeNode findContainer(int KIND_1) {
        Iterator iterator = this.containers.iterator();
        while (iterator.hasNext()) {
            TreeNode treeNode = (TreeNode) iterator.next();
            if (treeNode.KIND_1 == KIND_1) {
                return treeNode;
            }
        }
        return null;
    }

    /**
     * The rules are the same as for findContainer, applied to the leaves list.
     */
    public final Leaf findLeaf(int KIND_1) {
        Iterator iterator = this.leaves.iterator();
        while (iterator.hasNext()) {
            Leaf l = (Leaf) iterator.next();
            if (l.KIND_1 == KIND_1) {
                return l;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return TreeElement.describe(this.KIND_1) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}

/*
 * Doubly linked list of key-value nodes that weakly tracks the iterators it hands out so they can
 * be told about removals. Lookup walks from head comparing keys, and removal unlinks in place,
 * fixing head and tail. equals, hashCode and toString all iterate from head, registering a new
 * iterator each time.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class NodeList implements Iterable {
    /*
     * 迭代器的弱引用集合，删除节点时通知所有迭代器。
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public ChainedEntry head;
    public ChainedEntry tail;
    /**
     * Count of linked nodes; removeEntry lowers it, and equals compares it before walking.
     */
    public int size = 0;

    /**
     * 根据key从链表中寻找对应的节点。
     */
    public ChainedEntry findNode(Object obj) {
        // Linear scan from head in which the first match wins; node keys must be non-null because
        // equals is called on them.
        for (ChainedEntry node = this.head; ; node = node.next) {
            if (node == null) {
                return null;
            }
            if (node.key.equals(obj)) {
                return node;
            }
        }
    }

    /**
     * 从链表中移除key对应的节点，并通知所有迭代器。
     *
     * @param obj 节点的key
     * @return 被移除节点的值，找不到时为null
     */
    public Object removeEntry(Object obj) {
        ChainedEntry findNode = findNode(obj);
        if (findNode == null) {
            return null;
        }
        // Iterators are notified before any link changes, so the removed node still points to its
        // neighbours while they handle it.
        this.size--;
        WeakHashMap iterators = this.iterators;
        if (!iterators.isEmpty()) {
            Iterator it = iterators.keySet().iterator();
            while (it.hasNext()) {
                ((ResultHandler) it.next()).handle(findNode);
            }
        }
        ChainedEntry previous = findNode.previous;
        ChainedEntry next = findNode.next;
        // A node without previous was the head and one without next was the tail, so those ends
        // move to the neighbour; removing the only node empties both.
        if (previous != null) {
            previous.next = next;
        } else {
            this.head = next;
        }
        if (findNode.next != null) {
            findNode.next.previous = previous;
        } else {
            this.tail = previous;
        }
        // Clearing both links detaches the node so it no longer reaches the list.
        findNode.next = null;
        findNode.previous = null;
        return findNode.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof NodeList)) {
                return false;
            }
            // Order matters: lists with the same entries in different orders are unequal, while
            // hashCode, a plain sum, ignores order.
            if (this.size != ((NodeList) obj).size) {
                return false;
            }
            Iterator it = iterator();
            Iterator it2 = ((NodeList) obj).iterator();
            while (it.hasNext() && it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object next = it2.next();
                if (entry == null && next != null) {
                    return false;
                }
                if (entry != null && !entry.equals(next)) {
                    return false;
                }
            }
            if (it.hasNext() || it2.hasNext()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int entriesHash = 0;
        while (it.hasNext()) {
            entriesHash += ((Map.Entry) it.next()).hashCode();
        }
        return entriesHash;
    }

    @Override
    public final Iterator iterator() {
        NodeIterator it = new NodeIterator(this.head, this.tail, 0);
        // Weak keys let an iterator drop out of the map once it is unreachable; the Boolean value
        // is only a placeholder.
        this.iterators.put(it, Boolean.FALSE);
        return it;
    }

    @Override
    public final String toString() {
        StringBuilder l = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            l.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                l.append(", ");
            }
        }
        l.append("]");
        return l.toString();
    }
}

/*
 * Walks a NodeList from its head along next links, and through handle stays valid when the node it
 * last returned is removed.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator2 extends ResultHandler implements Iterator {
    public ChainedEntry current;
    public final NodeList owner;
    public boolean atHead;

    public NodeIterator2(NodeList owner) {
        this.owner = owner;
        atHead = true;
    }

    @Override
    public final void handle(ChainedEntry node) {
        ChainedEntry current = this.current;
        if (node != current) {
            return;
        }
        this.current = current.previous;
        atHead = this.current == null;
    }

    @Override
    public final boolean hasNext() {
        if (atHead) {
            return owner.head != null;
        }
        ChainedEntry current = this.current;
        return current != null && current.next != null;
    }

    @Override
    public final Object next() {
        if (atHead) {
            atHead = false;
            current = owner.head;
        } else {
            this.current = this.current == null ? null : current.next;
        }
        return this.current;
    }
}

/*
 * Iterates a chain of ChainedEntry nodes from a start node through expectedEnd inclusive. It
 * follows next when direction is 0 and previous otherwise. handle must be called when an entry
 * leaves the chain: it moves the end and the pending entry so the removed node is neither returned
 * nor stepped through.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends ResultHandler implements Iterator {

    public final int direction;

    public ChainedEntry nextEntry;
    /**
     * Last entry to return; once next() hands it out, nextEntry becomes null.
     */
    public ChainedEntry expectedEnd;

    public NodeIterator(ChainedEntry node, ChainedEntry last, int direction) {
        this.direction = direction;
        this.expectedEnd = last;
        this.nextEntry = node;
    }

    // Keeps the iteration valid when the given entry is removed from the chain.
    @Override // unnamed.ResultHandler
    public final void handle(ChainedEntry node) {
        // If the removed node is both the pending entry and the end, nothing is left to visit.
        if (this.expectedEnd == node && this.nextEntry == node) {
            this.nextEntry = null;
            this.expectedEnd = null;
        }
        // The end moves one node back toward the start: to previous when walking forward, to next
        // when walking backward.
        if (this.expectedEnd == node) {
            switch (this.direction) {
                case 0:
                    this.expectedEnd = node.previous;
                    break;
                default:
                    this.expectedEnd = node.next;
                    break;
            }
        }
        if (this.nextEntry == node) {
            ChainedEntry nextNode = this.nextEntry;
            // A pending node that was also the end, or a cleared end, stops the iteration instead
            // of stepping on.
            if (nextNode == this.expectedEnd || this.expectedEnd == null) {
                nextNode = null;
            } else {
                nextNode = step(nextNode);
            }
            this.nextEntry = nextNode;
        }
    }

    public final ChainedEntry step(ChainedEntry node) {
        switch (this.direction) {
            case 0:
                return node.next;
            default:
                return node.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public final Object next() {
        ChainedEntry entry = this.nextEntry;
        ChainedEntry entry2 = this.expectedEnd;
        this.nextEntry = (entry == entry2 || entry2 == null) ? null : step(entry);
        return entry;
    }
}

/*
 * Stores a coroutine context as a left-leaning chain: each node holds one element plus everything
 * added before it in left, and a lone Element sits at the far end. Lookup walks from the newest
 * element toward the oldest. Fold visits the oldest element first. Removal rebuilds only the nodes
 * in front of the removed key.
 */
package unnamed;

import java.io.Serializable;

/**
 * A context of several elements: the left context plus one element, the element winning on its key.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final CoroutineContext.Element element;

    public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
        this.left = left;
        this.element = element;
    }

    /** The first context with the second's elements added; the second's win on equal keys. */
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        if (second == EmptyContext.INSTANCE) {
            return first;
        }
        return (CoroutineContext) second.fold(first, new GlobalHandlerSink(1));
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        CombinedContext current = this;
        while (true) {
            // The search runs newest first, and the first match is returned.
            CoroutineContext.Element found = current.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                // The far end is not a combined node, so its own get ends the search.
                return next.get(key);
            }
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Left is folded first, so operation reaches this element last.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // When the key is on this node, dropping it just returns left.
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext newLeft = this.left.minusKey(key);
        // Nothing was removed further left, so this chain is reused as is.
        if (newLeft == this.left) {
            return this;
        }
        if (newLeft == EmptyContext.INSTANCE) {
            // A chain left with one element collapses to the bare element.
            return this.element;
        }
        return new CombinedContext(newLeft, this.element);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return plus(this, context);
    }

    private int size() {
        // The count starts at 2, for this element and the non-combined end, and adds one per
        // further combined node, so ((A, B), C) gives 3.
        int size = 2;
        CombinedContext current = this;
        while (current.left instanceof CombinedContext) {
            current = (CombinedContext) current.left;
            size++;
        }
        return size;
    }

    private boolean containsAll(CombinedContext other) {
        CombinedContext current = other;
        while (true) {
            // Each element of other must be found under its key in this chain and be equal to it.
            if (!Intrinsics.areEqual(get(current.element.getKey()), current.element)) {
                return false;
            }
            CoroutineContext next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                CoroutineContext.Element last = (CoroutineContext.Element) next;
                return Intrinsics.areEqual(get(last.getKey()), last);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext)) {
            return false;
        }
        CombinedContext that = (CombinedContext) other;
        // Equal sizes plus containment let chains built in different orders compare equal.
        return that.size() == size() && that.containsAll(this);
    }

    @Override
    public final int hashCode() {
        // A sum does not depend on the order elements were added, which matches equals.
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        return sb.append(fold("", new Function2() {
            @Override
            public Object invoke(Object acc, Object element) {
                String text = (String) acc;
                // Joins the elements oldest first with ", ", so the output reads like [A, B, C].
                return text.isEmpty() ? element.toString() : text + ", " + element;
            }
        })).append(']').toString();
    }
}

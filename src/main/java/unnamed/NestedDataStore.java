/*
 * Coroutine-context element that links DeferredAction entries through parent references to detect
 * a nested updateData on the same action. updateData walks from this element towards the root and
 * compares actions by identity. Reaching the root with no match returns quietly; a match calls
 * Checks.fail. The context methods delegate to CoroutineContextKt helpers, with CloudApi.KIND_5 as
 * the key.
 */
package unnamed;

public final class NestedDataStore implements CoroutineContext.Element {
    public final NestedDataStore parent;
    public final DeferredAction data;

    public NestedDataStore(NestedDataStore parent, DeferredAction data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds by applying operation exactly once.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContextKt.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContextKt.plus(this, context);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContextKt.getElement(this, key);
    }

    /**
     * Example: with A(data x) whose parent is B(data y), A.updateData(y) skips A, matches at B and
     * fails, while A.updateData(z) reaches the root and returns.
     */
    public final void updateData(DeferredAction t) {
        if (this.data != t) {
            NestedDataStore outer = this.parent;
            if (outer != null) {
                outer.updateData(t);
                return;
            }
            return;
        }
        Checks.fail("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // get and minusKey locate this element through this shared key.
        return CloudApi.KIND_5;
    }
}

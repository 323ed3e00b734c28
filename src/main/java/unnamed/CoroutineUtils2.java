/*
 * Holds two separate sets of helpers. rebuildWithTiming returns a copy of a Composition cut down
 * to its first media item, with new clipping and duration and optionally reset effects. The
 * restore and tryFetchElement pairs install a coroutine context's thread elements and then undo
 * that. tryFetchElement must run first, and its return value must go unchanged to restore together
 * with the same context. NO_THREAD_ELEMENTS marks a context with nothing to install, so restore
 * skips all work.
 */
package unnamed;

public abstract class CoroutineUtils2 {
    public static final MarkerSymbol NO_THREAD_ELEMENTS;
    public static final GlobalHandlerSink countElements;
    public static final GlobalHandlerSink restoreElements;
    public static final GlobalHandlerSink updateElements;
    
    static {
        NO_THREAD_ELEMENTS = new MarkerSymbol(2, "NO_THREAD_ELEMENTS");
        countElements = new GlobalHandlerSink(8);
        restoreElements = new GlobalHandlerSink(9);
        updateElements = new GlobalHandlerSink(10);
    }
    
    /**
     * Reads item 0 of sequence 0, so the composition needs at least one sequence holding at least
     * one item.
     */
    public static Composition rebuildWithTiming(final Composition session2, final long startPosition, final long endPosition, final long duration, final boolean snapToKeyFrame, final boolean resetEffects) {
        final MediaItemHolder mediaItemHolder = (MediaItemHolder) ((ItemSequence)session2.sequences.get(0)).items.get(0);
        final ClippingPropertiesBuilder clippingPropertiesBuilder = new ClippingPropertiesBuilder();
        ArgumentChecks.require(startPosition >= 0L);
        clippingPropertiesBuilder.start = startPosition;
        clippingPropertiesBuilder.setEnd(endPosition);
        clippingPropertiesBuilder.snapToKeyFrame = snapToKeyFrame;
        final ClippingProperties clippingProperties = new ClippingProperties(clippingPropertiesBuilder);
        final MediaClip mediaClip = mediaItemHolder.mediaItem;
        EffectSet effectSet;
        final EffectSet effects = effectSet = mediaItemHolder.effects;
        // Keeps the audio effects and puts ColumnBatch.EMPTY in the other slot. When resetEffects
        // is false, the item's effects carry over unchanged.
        if (resetEffects) {
            effectSet = new EffectSet(effects.audioEffects, ColumnBatch.EMPTY);
        }
        final MediaClipBuilder clipBuilder = mediaClip.buildUpon();
        clipBuilder.clipping = clippingProperties.buildUpon();
        final MediaClip updatedClip = clipBuilder.build();
        final MediaItemHolderBuilder itemBuilder = mediaItemHolder.buildUpon();
        itemBuilder.mediaItem = updatedClip;
        itemBuilder.setDuration(duration);
        itemBuilder.effects = effectSet;
        final MediaItemHolder updatedItem = new MediaItemHolder(itemBuilder);
        final Composition builder = session2.buildUpon();
        // For example, a composition with three items in two sequences comes back as one sequence
        // that holds only the updated first item.
        final SessionState2 itemList = new SessionState2(new MediaItemHolder[] { updatedItem });
        builder.setSequences(ImmutableList2.of(new ItemSequence(itemList)));
        return builder.build();
    }
    
    /**
     * Undoes tryFetchElement. A ThreadState restores itself over the context, and any other value
     * goes back into the single element found by folding with restoreElements.
     */
    public static final void restore(final CoroutineContext context, final Object oldState) {
        if (oldState != CoroutineUtils2.NO_THREAD_ELEMENTS) {
            if (!(oldState instanceof ThreadState)) {
                // A state that is not a ThreadState came from the context's one thread element.
                ThreadElement element = (ThreadElement) context.fold(null, CoroutineUtils2.restoreElements);
                element.restoreThreadContext(context, oldState);
                return;
            }
            ((ThreadState) oldState).restore(context);
        }
    }
    
    /**
     * Folds the context, starting from 0, with countElements. tryFetchElement treats an Integer
     * result as a count and any other result as the element itself.
     */
    public static final Object getFirstElement(final CoroutineContext context) {
        return context.fold(0, CoroutineUtils2.countElements);
    }
    
    /**
     * state is a value cached from an earlier getFirstElement call, or null to compute it now.
     */
    public static final Object tryFetchElement(final CoroutineContext context, Object state) {
        if (state == null) {
            state = getFirstElement(context);
        }
        if (state == Integer.valueOf(0)) {
            return CoroutineUtils2.NO_THREAD_ELEMENTS;
        }
        if (state instanceof Integer) {
            // With several elements, a new ThreadState sized to the count is filled by folding
            // with updateElements, and it becomes the value that restore needs later.
            return context.fold(new ThreadState(((Number)state).intValue(), context), CoroutineUtils2.updateElements);
        }
        // A state that is neither null nor an Integer is the context's one thread element.
        return ((ThreadElement) state).updateThreadContext(context);
    }

    /**
     * Kotlin-coroutine form of tryFetchElement: sets the value of every kotlinx ThreadContextElement
     * of the context and returns what restore needs to put back. state (a cached count or element)
     * is not needed here: the elements are read from the context each time.
     */
    public static final Object tryFetchElement(final kotlin.coroutines.CoroutineContext context, final Object state) {
        final java.util.List<kotlinx.coroutines.ThreadContextElement<Object>> elements = threadElements(context);
        if (elements.isEmpty()) {
            return CoroutineUtils2.NO_THREAD_ELEMENTS;
        }
        // Holds one slot per element in fold order, and slot i holds the value that element i
        // replaced. For example, elements A and B give [A's old value, B's old value].
        final Object[] oldValues = new Object[elements.size()];
        for (int i = 0; i < oldValues.length; i++) {
            oldValues[i] = elements.get(i).updateThreadContext(context);
        }
        return oldValues;
    }

    /** Kotlin-coroutine form of restore: puts back the values tryFetchElement replaced, last first. */
    public static final void restore(final kotlin.coroutines.CoroutineContext context, final Object oldState) {
        if (oldState == CoroutineUtils2.NO_THREAD_ELEMENTS) {
            return;
        }
        // oldState must be the array that tryFetchElement returned for this same context, because
        // elements are matched to slots by index.
        final Object[] oldValues = (Object[]) oldState;
        final java.util.List<kotlinx.coroutines.ThreadContextElement<Object>> elements = threadElements(context);
        // Walks backwards, so with A and B, B's value is restored before A's and the updates are
        // undone in reverse order.
        for (int i = oldValues.length - 1; i >= 0; i--) {
            elements.get(i).restoreThreadContext(context, oldValues[i]);
        }
    }

    /** The context's ThreadContextElements in fold order. */
    @SuppressWarnings("unchecked")
    private static java.util.List<kotlinx.coroutines.ThreadContextElement<Object>> threadElements(final kotlin.coroutines.CoroutineContext context) {
        final java.util.List<kotlinx.coroutines.ThreadContextElement<Object>> elements = new java.util.ArrayList<>();
        context.fold(elements, (list, element) -> {
            if (element instanceof kotlinx.coroutines.ThreadContextElement) {
                list.add((kotlinx.coroutines.ThreadContextElement<Object>) element);
            }
            return list;
        });
        return elements;
    }
}

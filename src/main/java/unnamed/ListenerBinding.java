/*
 * Adapts a SourceListener callback to a CompositeSource: each event is passed to onChildEvent
 * together with the argument fixed at construction.
 */
package unnamed;

public final class ListenerBinding implements SourceListener {
    public final CompositeSource target;
    public final Object argument;

    public ListenerBinding(CompositeSource target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onEvent(MediaSourceBase mediaSourceBase, Timeline timeline) {
        this.target.onChildEvent(this.argument, mediaSourceBase, timeline);
    }
}

package unnamed;

/**
 * Selection state of the chat thread list as a bubble reads it: whether select mode is on, whether
 * a message may be picked, whether it is picked, and the toggle.
 */
public final class SelectionController {
    public final MessageAdapter adapter;
    /** Long id -> Boolean: is the message picked. */
    public final ResultCallback9 selectionHandler;
    /** ChatMessage -> Boolean: may the message be picked. */
    public final ResultCallback9 isSelectable;
    /** ChatMessage: picks or unpicks the message. */
    public final ResultCallback9 toggle;

    public SelectionController(MessageAdapter adapter, ResultCallback9 selectionHandler,
                               ResultCallback9 isSelectable, ResultCallback9 toggle) {
        this.adapter = adapter;
        this.selectionHandler = selectionHandler;
        this.isSelectable = isSelectable;
        this.toggle = toggle;
    }

    /** True while the thread is in select mode. */
    public boolean selectionEnabled() {
        return adapter.selectionEnabled;
    }
}

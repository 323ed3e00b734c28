package unnamed;

/** A chat composer's field watcher (kind 5): the send button follows the text (TextWatcherHandler). */
public final class TextChangeWatcher extends TextWatcherHandler {
    public TextChangeWatcher(int kind, Object target) {
        super(kind, target);
    }
}

package unnamed;

/**
 * The handlers the TV chat's "Your messages" sheet passes its row taps to: reply (itemCallback),
 * the author's sheet, the comment menu, a reaction toggle (state, a LoadAction) and a mentioned
 * handle (textCallback).
 */
public final class ExportSession {
    /** Gets the comment to reply to. */
    public final ResultCallback9 itemCallback;
    /** Gets the comment whose author's sheet opens. */
    public final ResultCallback9 authorCallback;
    /** Gets the comment whose actions menu opens. */
    public final ResultCallback9 menuCallback;
    /** Toggles a reaction: (comment, emoji). */
    public final Object state;
    /** Gets a mentioned handle. */
    public final ResultCallback9 textCallback;

    public ExportSession(ResultCallback9 itemCallback, ResultCallback9 authorCallback, ResultCallback9 menuCallback,
            Object state, ResultCallback9 textCallback) {
        this.itemCallback = itemCallback;
        this.authorCallback = authorCallback;
        this.menuCallback = menuCallback;
        this.state = state;
        this.textCallback = textCallback;
    }
}

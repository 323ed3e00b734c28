package unnamed;

/**
 * Either (five-argument form) the handlers the TV chat's "Your messages" sheet passes its row taps to: reply (itemCallback),
 * the author's sheet, the comment menu, a reaction toggle (state, a LoadAction) and a mentioned
 * handle (textCallback); or (kind form) a generic holder whose state, owner, params, keys and
 * handler slots its owner fills; or (waveform form) the timeline editor's cache of source
 * waveforms, read by {@link #loadCached(Clip)}.
 */
public final class ExportSession implements DependencyContainer {
    /** Gets the comment to reply to. */
    public final ResultCallback9 itemCallback;
    /** Gets the comment whose author's sheet opens. */
    public final ResultCallback9 authorCallback;
    /** Gets the comment whose actions menu opens. */
    public final ResultCallback9 menuCallback;
    /** Toggles a reaction: (comment, emoji); in the generic form, the first slot. */
    public Object state;
    /** Generic slots, used when built with {@link #ExportSession(int)}. */
    public Object owner;
    public Object params;
    public Object keys;
    public Object handler;
    public final int kind;
    /** Gets a mentioned handle. */
    public final ResultCallback9 textCallback;
    /** Waveform form: the waveforms by source; null in the other forms. */
    public final WaveformCache waveforms;

    public ExportSession(ResultCallback9 itemCallback, ResultCallback9 authorCallback, ResultCallback9 menuCallback,
            Object state, ResultCallback9 textCallback) {
        this.itemCallback = itemCallback;
        this.authorCallback = authorCallback;
        this.menuCallback = menuCallback;
        this.state = state;
        this.textCallback = textCallback;
        this.kind = -1;
        this.waveforms = null;
    }

    /** A generic holder of {@code kind} whose slots the owner fills (e.g. a preview session). */
    public ExportSession(int kind) {
        this.itemCallback = null;
        this.authorCallback = null;
        this.menuCallback = null;
        this.textCallback = null;
        this.kind = kind;
        this.waveforms = null;
    }

    /** The editor's waveform cache (kind -2). */
    public ExportSession(WaveformCache waveforms) {
        this.itemCallback = null;
        this.authorCallback = null;
        this.menuCallback = null;
        this.textCallback = null;
        this.kind = -2;
        this.waveforms = waveforms;
    }

    /** The clip source's waveform, or null when it isn't known (or this is not the waveform form). */
    public WaveData loadCached(Clip clip) {
        return waveforms != null ? waveforms.forClip(clip) : null;
    }

    /**
     * Component container role: the component registered for the class, asked of the container
     * held in handler; null when handler holds none.
     */
    @Override
    public Object getDependency(Class<?> type) {
        return handler instanceof DependencyContainer ? ((DependencyContainer) handler).getDependency(type) : null;
    }

    /**
     * The component registered for ref's type. The container in handler keys components by type
     * alone, so the qualifier picks nothing more.
     */
    public Object getInstance(TypeRef ref) {
        return getDependency(ref.type);
    }
}

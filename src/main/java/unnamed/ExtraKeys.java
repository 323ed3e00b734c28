package unnamed;

/**
 * Keys of the extras bundle sent with the session params.
 */
public final class ExtraKeys {
    /** Marker for "no extra value". */
    public static final Object NONE = new Object();
    public static final String KEY_INITIAL_PLAYBACK_STATE = "initial_playback_state";
    public static final String KEY_PREVIEW_AUTO_GENERATED = "preview_auto_generated";

    private ExtraKeys() {
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The one live audio session the app shares across screens, and the screens listening to its
 * play state.
 */
public final class LiveAudioHolder {
    /** The connected session, or null. */
    public static AudioSession session;
    /** A connection is being made. */
    public static boolean connecting;
    public static final Set<AudioStateListener> listeners = new LinkedHashSet<>();

    private LiveAudioHolder() {
    }

    /** Tells every listener whether audio plays and whether it is buffering (or connecting). */
    public static void dispatchState() {
        AudioSession current = session;
        boolean playing = current != null && current.isPlaying();
        boolean buffering = connecting || current != null && current.getPlaybackState() == 2;
        for (AudioStateListener listener : new ArrayList<>(listeners)) {
            listener.onState(playing, buffering);
        }
    }
}

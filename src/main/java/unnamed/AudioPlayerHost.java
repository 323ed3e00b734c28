package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A holder whose kind says what value holds. Kind 0: an AtomicBoolean flag (for example whether a
 * preference map is frozen).
 */
public final class AudioPlayerHost {
    public final int kind;
    public final Object value;

    public AudioPlayerHost(boolean flag) {
        this.kind = 0;
        this.value = new AtomicBoolean(flag);
    }
}

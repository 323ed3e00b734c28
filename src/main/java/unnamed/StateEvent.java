package unnamed;

import androidx.media3.common.Player;

/**
 * A player event with one on/off value, given to each listener. Kind 1: skipping silence was
 * turned on or off (Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED).
 */
public final class StateEvent implements ValueSink {
    public final boolean value;
    public final int kind;

    public StateEvent(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        if (this.kind == 1 && listener instanceof Player.Listener) {
            ((Player.Listener) listener).onSkipSilenceEnabledChanged(this.value);
        }
    }
}

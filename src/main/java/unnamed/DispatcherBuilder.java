package unnamed;

import android.os.Bundle;

import com.dranotix.meetup.R;
import com.google.common.primitives.ImmutableIntArray;

/**
 * Builds a {@link Dispatcher} (command button) from an icon constant (0xe037 play, 0xe034 pause,
 * 0xe045 previous, 0xe044 next) and the player command it sends; the slot follows the command.
 */
public final class DispatcherBuilder {
    public final int icon;
    public int iconResId;
    public CustomCommandDescriptor customCommand;
    public int commandCode = -1;
    public CharSequence title = "";
    public ImmutableIntArray slots = ImmutableIntArray.of(Dispatcher.SLOT_OVERFLOW);
    public Bundle extras = Bundle.EMPTY;

    public DispatcherBuilder(int icon) {
        this.icon = icon;
        switch (icon) {
            case 0xe037:
                iconResId = R.drawable.media3_icon_play;
                break;
            case 0xe034:
                iconResId = R.drawable.media3_icon_pause;
                break;
            case 0xe045:
                iconResId = R.drawable.media3_icon_previous;
                break;
            case 0xe044:
                iconResId = R.drawable.media3_icon_next;
                break;
            default:
                iconResId = 0;
                break;
        }
    }

    /** Sends the player command; previous commands (6, 7) take the back slot, play/pause (1) the centre, next (8, 9) the forward slot. */
    public void setCommand(int command) {
        this.commandCode = command;
        int slot;
        if (command == 6 || command == 7) {
            slot = Dispatcher.SLOT_BACK;
        } else if (command == 1) {
            slot = Dispatcher.SLOT_CENTRAL;
        } else if (command == 8 || command == 9) {
            slot = Dispatcher.SLOT_FORWARD;
        } else {
            slot = Dispatcher.SLOT_OVERFLOW;
        }
        this.slots = ImmutableIntArray.of(slot);
    }

    public Dispatcher build() {
        return new Dispatcher(this);
    }
}

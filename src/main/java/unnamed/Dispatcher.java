package unnamed;

import android.os.Bundle;

import com.google.common.primitives.ImmutableIntArray;

/**
 * A button of a media session's controls (command button role): the custom command or player
 * command it sends, its title and icon, the slots it prefers (1 central, 2 back, 3 forward, 6
 * overflow; the first one counts) and its extras.
 */
public class Dispatcher {
    public static final int SLOT_CENTRAL = 1;
    public static final int SLOT_BACK = 2;
    public static final int SLOT_FORWARD = 3;
    public static final int SLOT_OVERFLOW = 6;

    /** The custom command sent, or null for a player command. */
    public final CustomCommandDescriptor customCommand;
    /** The player command sent; -1 for a custom command. */
    public final int commandCode;
    public final CharSequence title;
    public final int iconResId;
    /** The preferred slots, best first. */
    public final ImmutableIntArray sessionCommands;
    public final Bundle extras;

    public Dispatcher(DispatcherBuilder builder) {
        this.customCommand = builder.customCommand;
        this.commandCode = builder.commandCode;
        this.title = builder.title;
        this.iconResId = builder.iconResId;
        this.sessionCommands = builder.slots;
        this.extras = builder.extras;
    }

    /**
     * Orders the custom buttons for the notification: the first one preferring the back slot
     * first (when backAllowed), then the first one preferring the forward slot (when
     * forwardAllowed), then the others in list order.
     */
    public static ColumnBatch getActionFactoryAndMediaButtonSlots(ImmutableList2 buttons, boolean backAllowed, boolean forwardAllowed) {
        int back = backAllowed ? indexOfSlot(buttons, SLOT_BACK) : -1;
        int forward = forwardAllowed ? indexOfSlot(buttons, SLOT_FORWARD) : -1;
        ArgBuilder ordered = new ArgBuilder(buttons.size());
        if (back >= 0) {
            ordered.add(buttons.get(back));
        }
        if (forward >= 0) {
            ordered.add(buttons.get(forward));
        }
        for (int i = 0; i < buttons.size(); i++) {
            if (i != back && i != forward) {
                ordered.add(buttons.get(i));
            }
        }
        return ordered.build();
    }

    /** Whether a button of the list prefers the slot. */
    public static boolean hasCommand(int slot, ColumnBatch buttons) {
        return indexOfSlot(buttons, slot) >= 0;
    }

    private static int indexOfSlot(ImmutableList2 buttons, int slot) {
        for (int i = 0; i < buttons.size(); i++) {
            ImmutableIntArray slots = ((Dispatcher) buttons.get(i)).sessionCommands;
            if (!slots.isEmpty() && slots.get(0) == slot) {
                return i;
            }
        }
        return -1;
    }
}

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

    /** Extras keys of a predefined custom command: its player command, session command and value. */
    public static final String FIELD_PLAYER_COMMAND = "playerCommand";
    public static final String FIELD_SESSION_COMMAND = "sessionCommand";
    public static final String FIELD_VALUE = "value";

    /** Predefined-command role: the player command run (-1 for none), its value, the session command. */
    public int playerCommand = -1;
    public Object value;
    public CustomCommandDescriptor code;
    /** The library session's handle that answers the button's session command. */
    public Object handler;

    /**
     * The button a predefined custom command stands for, read from its extras; a session command
     * code of 0 (custom) is rejected with IllegalArgumentException.
     */
    public static Dispatcher fromCommand(CustomCommandDescriptor command) {
        Bundle extras = command.extras;
        DispatcherBuilder builder = new DispatcherBuilder(0);
        builder.commandCode = extras.getInt(FIELD_PLAYER_COMMAND, -1);
        int sessionCode = extras.getInt(FIELD_SESSION_COMMAND, -1);
        CustomCommandDescriptor sessionCommand = sessionCode == -1 ? null : new CustomCommandDescriptor(sessionCode);
        builder.customCommand = sessionCommand;
        Dispatcher button = new Dispatcher(builder);
        button.playerCommand = builder.commandCode;
        button.code = sessionCommand;
        button.value = extras.get(FIELD_VALUE);
        return button;
    }

    /** Whether the button runs a player command or a session command. */
    public boolean isValid() {
        return playerCommand != -1 || code != null;
    }

    /** Runs the button's player command on the player of event (its target). */
    public void dispatch(Event event) {
        androidx.media3.common.Player player = (androidx.media3.common.Player) event.target;
        switch (playerCommand) {
            case 1:
                if (value instanceof Boolean ? (Boolean) value : !player.isPlaying()) {
                    player.play();
                } else {
                    player.pause();
                }
                return;
            case 6:
                player.seekToPreviousMediaItem();
                return;
            case 7:
                player.seekToPrevious();
                return;
            case 8:
                player.seekToNextMediaItem();
                return;
            case 9:
                player.seekToNext();
                return;
            case 11:
                player.seekBack();
                return;
            case 12:
                player.seekForward();
                return;
            case 3:
                player.stop();
                return;
            default:
                throw new IllegalArgumentException("Unsupported player command " + playerCommand);
        }
    }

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

    /** Guard role: runs a store step, one at a time; its failure comes back as a DispatchException. */
    public synchronized void execute(Runnable step) throws DispatchException {
        try {
            step.run();
        } catch (RuntimeException e) {
            throw new DispatchException(e);
        }
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object execute(DeferredValue state) {
        ResultKt.unwrapOrThrow(state.value);
        return state.value;
    }

    /** Select role: the result of the clause that won; null until one does. */
    public Object result;

    /** Select role: takes clause's result unless another clause won first; true when this one won. */
    public synchronized boolean dispatch(Object clause, Object result) {
        if (this.result != null) {
            return false;
        }
        this.result = result;
        return true;
    }

    /** Custom command names the app's buttons answer without a session command. */
    public static final java.util.Set<String> recognizedCommands = new java.util.concurrent.CopyOnWriteArraySet<>();

    public static boolean isRecognized(String name) {
        return recognizedCommands.contains(name);
    }
}

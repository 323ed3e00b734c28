package unnamed;

import android.os.IBinder;

/** A connected controller: its binder, the commands it was given and its next sequence number. */
public final class ControllerEntry {
    public final IBinder binder;
    public final ControllerInfo controller;
    public final CommandSet sessionCommands;
    public final CommandSet playerCommands;
    /** The controller's replies the session waits for. */
    public final FutureTracker tracker = new FutureTracker();
    private int sequenceNumber;

    public ControllerEntry(IBinder binder, ControllerInfo controller, CommandSet sessionCommands, CommandSet playerCommands) {
        this.binder = binder;
        this.controller = controller;
        this.sessionCommands = sessionCommands;
        this.playerCommands = playerCommands;
    }

    /** Numbers the messages sent to the controller, from 0. */
    public synchronized int nextSequenceNumber() {
        return sequenceNumber++;
    }
}

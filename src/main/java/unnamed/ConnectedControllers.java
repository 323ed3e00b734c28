package unnamed;

import android.os.IBinder;
import java.util.HashMap;
import java.util.Map;

/** The controllers connected to a session, with the session command codes each may use. */
public final class ConnectedControllers {
    private final Map<ControllerInfo, ControllerEntry> entries = new HashMap<>();

    public synchronized void registerController(IBinder binder, ControllerInfo controller, CommandSet sessionCommands,
            CommandSet playerCommands) {
        entries.put(controller, new ControllerEntry(binder, controller, sessionCommands, playerCommands));
    }

    /** Whether controller is already registered. */
    public synchronized boolean hasPending(ControllerInfo controller) {
        return entries.containsKey(controller);
    }

    public synchronized ControllerEntry findController(ControllerInfo controller) {
        return entries.get(controller);
    }

    /** Whether controller is connected. */
    public synchronized boolean isAllowed(ControllerInfo controller) {
        return entries.containsKey(controller);
    }

    /** Whether controller is connected and may send the session command with this code. */
    public synchronized boolean isAllowed(ControllerInfo controller, int commandCode) {
        ControllerEntry entry = entries.get(controller);
        return entry != null && entry.sessionCommands != null && entry.sessionCommands.contains(commandCode);
    }

    /** The replies waited for from controller; null when it isn't connected. */
    public synchronized FutureTracker getFutureTracker(ControllerInfo controller) {
        ControllerEntry entry = entries.get(controller);
        return entry != null ? entry.tracker : null;
    }

    /** Drops controller; the replies still awaited from it complete with their release results. */
    public void removeController(ControllerInfo controller) {
        ControllerEntry entry;
        synchronized (this) {
            entry = entries.remove(controller);
        }
        if (entry != null) {
            entry.tracker.release();
        }
    }

    /** The connected controller whose callback binder is binder, or null. */
    public synchronized ControllerInfo getController(IBinder binder) {
        for (ControllerEntry entry : entries.values()) {
            if (entry.binder == binder) {
                return entry.controller;
            }
        }
        return null;
    }

    /** Drops controller and tells it that it is disconnected (its callback is released). */
    public void disconnect(ControllerInfo controller) {
        boolean known;
        synchronized (this) {
            known = entries.containsKey(controller);
        }
        if (!known) {
            return;
        }
        removeController(controller);
        if (controller.callback != null) {
            controller.callback.release();
        }
    }

    /** A command of controller has finished. Commands run as they come here, so none waits for this. */
    public void onCommandDone(ControllerInfo controller) {
    }

    /**
     * Runs the task of controller's command commandCode. Commands run as they come here (there is
     * no queue), so it runs now; the command of a controller that is not connected is dropped.
     */
    public void dispatch(ControllerInfo controller, int commandCode, Runnable task) {
        if (!isAllowed(controller)) {
            return;
        }
        task.run();
        onCommandDone(controller);
    }

    /** Whether controller may send command (by its code; custom commands have code 0). */
    public synchronized boolean hasSessionCommand(ControllerInfo controller, SessionCommandSpec command) {
        return isAllowed(controller, command.commandCode);
    }

    /** Whether controller may send the player command with this code. */
    public synchronized boolean hasPlayerCommand(ControllerInfo controller, int commandCode) {
        ControllerEntry entry = entries.get(controller);
        return entry != null && entry.playerCommands != null && entry.playerCommands.contains(commandCode);
    }
}

package unnamed;

/**
 * The callback an action mode reports to: passes the mode's events on to the screen's handler.
 */
public final class ActionModeCallback {
    public final ActionItemHandler handler;

    public ActionModeCallback(ActionItemHandler handler) {
        this.handler = handler;
    }

    public boolean onPrepareActionMode(ActionModeBase mode, Item menu) {
        return handler.onPrepareActionMode(mode, menu);
    }

    public void onDestroyActionMode(ActionModeBase mode) {
        handler.onDestroyActionMode(mode);
    }
}

package unnamed;

/** A sheet that is told when its wanted visible state changes. */
public abstract class BaseSheet {
    /** Called with the state the sheet should move to; the base ignores it. */
    public void onStateChanged(boolean desiredState) {
    }
}

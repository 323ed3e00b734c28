/*
 * Base for a transition that subclasses enter and exit on a container. The back-event start and
 * cancel hooks do nothing unless overridden, and two flags track the entering and exiting states.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class SceneTransition {
    public boolean exiting;
    public boolean entering;

    public abstract void enter(ViewGroup container);

    public abstract void exit(ViewGroup container);

    public void onStart(BackEventWrapper backEvent, ViewGroup container) {
    }

    public void onCancel(ViewGroup container) {
    }
}

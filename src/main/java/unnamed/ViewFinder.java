package unnamed;

import android.view.View;

/**
 * Finds views of a host by id, and tells whether the host has a view yet.
 */
public abstract class ViewFinder {
    /** The view with this id in the host's view, or null. */
    public abstract View findView(int id);

    /** True once the host has a view. */
    public abstract boolean hasView();
}

package unnamed;

import android.view.View;

/**
 * The state a view is being moved to (2 visible, 3 gone, 4 invisible, 0 removed) and the owner
 * whose view it is.
 */
public class ViewState {
    public final Owner owner;
    public int targetState;

    public ViewState(Owner owner, int targetState) {
        this.owner = owner;
        this.targetState = targetState;
    }

    /** Holds the view whose state is tracked; null once the view is gone. */
    public static class Owner {
        public View view;
    }
}

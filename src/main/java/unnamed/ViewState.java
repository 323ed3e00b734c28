package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * The state a view is being moved to (2 visible, 3 gone, 4 invisible, 0 removed) and the owner
 * whose view it is.
 */
public class ViewState {
    public final Owner owner;
    public int targetState;
    /** Transitions of this change still running. */
    public final Set<Object> runningTransitions = new HashSet<>();

    public ViewState(Owner owner, int targetState) {
        this.owner = owner;
        this.targetState = targetState;
    }

    /** A transition of this change ended; once none runs, the view takes the target state. */
    public void onTransitionEnded(Object transition) {
        runningTransitions.remove(transition);
        View view = owner.view;
        if (!runningTransitions.isEmpty() || view == null) {
            return;
        }
        switch (targetState) {
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            case 0:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                owner.view = null;
                break;
            default:
                break;
        }
    }

    /** Holds the view whose state is tracked; null once the view is gone. */
    public static class Owner {
        public View view;
    }
}

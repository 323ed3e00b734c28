package unnamed;

import java.util.ArrayList;

/**
 * A batch of screen changes for a TransitionHost, applied in order by commit.
 */
public final class ScreenTransaction {
    public final TransitionHost host;
    public final ArrayList<Object[]> replacements = new ArrayList<>();

    public ScreenTransaction(TransitionHost host) {
        this.host = host;
    }

    /** Shows screen in the container in place of its current one; tag and op are kept for the record. */
    public final ScreenTransaction replace(int containerId, BaseFragment screen, String tag, int op) {
        this.replacements.add(new Object[]{containerId, screen, tag, op});
        return this;
    }

    /**
     * Applies the changes now. Changes are applied even after the activity state was saved (the
     * screens aren't part of the saved state), so both flags only say how the caller commits.
     */
    public final void commit(boolean allowStateLoss, boolean now) {
        for (Object[] change : this.replacements) {
            this.host.replace((Integer) change[0], (BaseFragment) change[1]);
        }
        this.replacements.clear();
    }
}

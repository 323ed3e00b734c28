package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Brings a side sheet to a target state once its settling ends: posted (DispatchTask2 kind 9) to
 * the sheet view, at most one at a time ({@link #dismissing}).
 */
public final class SheetDismisser {
    public final SideSheetBehavior behavior;
    /** The state to end in. */
    public int sheet;
    /** Set while a settle step is posted. */
    public boolean dismissing;

    public SheetDismisser(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }
}

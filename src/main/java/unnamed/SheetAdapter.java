package unnamed;

import android.view.View;

/** The content of an ActionSheetFragment; kind 3 is a list built by a ChatInboxAction. */
public final class SheetAdapter {
    public final int kind;
    public final Object action;

    public SheetAdapter(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    public View createView(ActionSheetFragment sheet) {
        return ((ChatInboxAction) action).buildSheet(sheet);
    }
}

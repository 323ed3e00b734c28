package unnamed;

import android.view.View;

/**
 * Forwards clicks to the target; every kind value, including 0, calls the same dispatch with the
 * clicked view.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionDispatcher4 target;

    public ClickListener(ActionDispatcher4 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                this.target.invoke(view);
                return;
            case 0:
                this.target.invoke(view);
                return;
        }
    }
}

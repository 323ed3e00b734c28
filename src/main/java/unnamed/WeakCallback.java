/*
 * Callback holding its target weakly, so it does not keep an EditText or Dismissable alive; the
 * constructor used fixes kind.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakCallback extends CallbackBase {
    public final int kind;
    public final WeakReference ref;

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                // ref.get() is passed on even after the EditText has been collected, so
                // setInputMode may receive null.
                TextHelper.setInputMode((EditText)ref.get(), 1);
                break;
            default:
                Dismissable p = (Dismissable) ref.get();
                if (p != null) {
                    p.dismiss();
                }
                break;
        }
    }

    @Override
    public void run() {
        // run acts only for the Dismissable kind; for an EditText it does nothing, unlike execute.
        switch (kind) {
            case 1:
                Dismissable p = (Dismissable) ref.get();
                if (p != null) {
                    p.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public WeakCallback(EditText editText) {
        this.kind = 0;
        this.ref = new WeakReference(editText);
    }

    public WeakCallback(Dismissable dismissable) {
        this.kind = 1;
        this.ref = new WeakReference(dismissable);
    }
}

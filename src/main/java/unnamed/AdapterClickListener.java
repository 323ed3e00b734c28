/*
 * Forwards a click on one of UpdatesAdapter's fixed buttons to the matching listener held by that
 * adapter, chosen by the kind set at construction.
 */
package unnamed;

import android.view.View;

/** UpdatesAdapter's fixed buttons: 0 = add a status (sectionListener), 1 = privacy (privacyListener). */
public final class AdapterClickListener implements View.OnClickListener {
    public final UpdatesAdapter adapter;
    public final int kind;

    public AdapterClickListener(UpdatesAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            adapter.sectionListener.invoke();
        } else {
            // Any kind other than 0 reaches this branch, not only 1.
            adapter.privacyListener.invoke();
        }
    }
}

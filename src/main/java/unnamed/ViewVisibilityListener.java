/*
 * Callback for view visibility changes, with an optional no-op show hook.
 */
package unnamed;

import android.view.View;

public abstract class ViewVisibilityListener {
    public abstract void onVisibilityChanged(View view, int after);

    public void onShow(View view) {
    }

    public abstract void onHide(View view);
}

package unnamed;

import android.view.View;

/** Owns the view whose layout is waited for (e.g. to read its size once it has one). */
public class ViewOwner {
    public final View view;

    public ViewOwner(View view) {
        this.view = view;
    }
}

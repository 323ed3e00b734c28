package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar used as a window's action bar: its title, the window callback its items are reported
 * to, and whether the options menu has been prepared yet.
 */
public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
    }
}

package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dranotix.dranotix.live.LiveViewerActivity;

/**
 * Window insets of a full-screen screen (kind 10: the live viewer): the content is kept clear of
 * the system bars and the comment composer follows the keyboard.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final View content;
    public final LiveViewerActivity activity;

    public WindowInsetsListener(int kind, View content, LiveViewerActivity activity) {
        this.kind = kind;
        this.content = content;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        boolean keyboard = insets.isVisible(WindowInsetsCompat.Type.ime());
        content.setPadding(bars.left, 0, bars.right, Math.max(bars.bottom, ime.bottom));
        activity.overlay.setPadding(0, bars.top, 0, 0);
        activity.commentBar.onKeyboardVisibilityChanged(ime.bottom - bars.bottom, keyboard);
        return insets;
    }
}

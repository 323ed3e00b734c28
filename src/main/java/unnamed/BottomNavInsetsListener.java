package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The Updates tab's system-bar insets (the top bar clears the status bar, the bottom nav the
 * navigation bar) and its pull to refresh (reloads the updates).
 */
public final class BottomNavInsetsListener implements OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    public final UpdatesFragment fragment;

    public BottomNavInsetsListener(UpdatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        UpdatesBinding binding = fragment.binding;
        if (binding == null) {
            return insets;
        }
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View top = (View) binding.topBar.rootView;
        top.setPadding(top.getPaddingLeft(), bars.top, top.getPaddingRight(), top.getPaddingBottom());
        View nav = binding.bottomNav.navView;
        nav.setPadding(nav.getPaddingLeft(), nav.getPaddingTop(), nav.getPaddingRight(), bars.bottom);
        return insets;
    }

    @Override
    public void onRefresh() {
        fragment.loadUpdates();
    }
}

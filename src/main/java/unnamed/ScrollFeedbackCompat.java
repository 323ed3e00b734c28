/*
 * Connects a NestedScrollView to the platform ScrollFeedbackProvider by creating one provider for
 * the view and passing scroll-progress and scroll-limit events straight through, with the
 * arguments in the same order they arrive.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackCompat implements ScrollListener2 {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackCompat(NestedScrollView view) {
        NestedScrollView scrollView = view;
        this.provider = ScrollFeedbackProvider.createProvider(scrollView);
    }

    @Override
    public final void onScrollProgress(int deltaX, int deltaY, int scrollX, int scrollY) {
        this.provider.onScrollProgress(deltaX, deltaY, scrollX, scrollY);
    }

    @Override
    public final void onScrollLimit(int deltaX, int deltaY, int scrollX, boolean reachingLimit) {
        this.provider.onScrollLimit(deltaX, deltaY, scrollX, reachingLimit);
    }
}

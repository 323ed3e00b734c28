/*
 * Two callbacks for the post detail screen that share its activity. onApplyWindowInsets pads the
 * top bar from the insets of mask 519 and records that mask's bottom as imeHeight. Unless
 * insetsFrozen is set, it also remembers the bottom of mask 8 as navHeight and sets the bottom
 * bar's margin from it or from imeHeight. onActivityResult consumes pendingPostId and, when both
 * it and the returned Uri exist, hands them to a new background thread.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.net.Uri;
import android.view.View;

import com.dranotix.dranotix.profile.PostDetailActivity;

/** Applies window insets to the post detail screen and handles the picked image. */
public final class PostDetailInsetsListener implements ResultCallback10, OnApplyWindowInsetsListener {
    public final PostDetailActivity activity;

    public PostDetailInsetsListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat insetsHolder = insets;
        Insets ime = insetsHolder.getInsets(519);
        int imeHeight = ime.bottom;
        Insets nav = insetsHolder.getInsets(8);
        int navHeight = nav.bottom;
        boolean navVisible = insetsHolder.isVisible(8);
        PostDetailActivity a = activity;
        PostDetailBinding inv = a.binding;
        if (inv == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        // Only the top, left and right padding follow the insets; the bar's existing bottom
        // padding is kept.
        inv.topBar.setPadding(ime.left, ime.top, ime.right, inv.topBar.getPaddingBottom());
        a.imeHeight = imeHeight;
        if (!a.insetsFrozen) {
            // navHeight is updated only from a visible, positive reading, so a hidden or
            // zero-height reading leaves the last stored value in place.
            if (navVisible && navHeight > 0) {
                a.navHeight = navHeight;
            }
            PostDetailBinding inv2 = a.binding;
            if (inv2 == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            android.view.ViewGroup.LayoutParams layoutParams = inv2.bottomBar.getLayoutParams();
            android.view.ViewGroup.MarginLayoutParams lp = (android.view.ViewGroup.MarginLayoutParams) layoutParams;
            // Example: a visible reading of 48 gives a margin of 48 even while imeHeight is 300;
            // when mask 8 is not visible, the margin becomes imeHeight, 300.
            lp.bottomMargin = navVisible ? navHeight : imeHeight;
            PostDetailBinding inv3 = a.binding;
            if (inv3 == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            inv3.bottomBar.setLayoutParams(lp);
        }
        // The insets are returned unconsumed, so they still reach any further handling.
        return insets;
    }

    @Override
    public void onActivityResult(Object value) {
        Uri result = (Uri) value;
        PostDetailActivity a = activity;
        final String postId = a.pendingPostId;
        // Cleared before the check so each pending post id is used for one result at most, even
        // when the Uri is null.
        a.pendingPostId = null;
        if (result != null && postId != null) {
            // The work runs on a new thread so the result callback returns without waiting for it.
            Thread thread = new Thread(new DispatchTask5(a, postId, result, 24));
            thread.start();
        }
    }
}

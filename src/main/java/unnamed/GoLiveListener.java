/*
 * Serves the Go Live screen as both its window-insets listener and its activity-result callback,
 * reading and updating views held by the activity. Insets handling pads the composer, live and
 * summary panels for the system bars and passes keyboard height to the comment bar. The result
 * callback branches on kind: kind 1 loads a picked image URI, and every other kind treats the
 * result as a permission map and starts the camera preview only when no permission is denied.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dranotix.dranotix.live.GoLiveActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class GoLiveListener implements OnApplyWindowInsetsListener, ResultCallback10 {

    public final int kind;

    public final GoLiveActivity activity;

    public GoLiveListener(GoLiveActivity goLiveActivity, int i) {
        this.kind = i;
        this.activity = goLiveActivity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = GoLiveActivity.FLAG_NONE;
        WindowInsetsCompat insetsHolder = windowInsetsCompat;
        // Fetched once and reused below for the top and bottom padding of several views.
        Insets insets = insetsHolder.getInsets(527);
        int bottom = insets.bottom;
        int top = insets.top;
        GoLiveActivity goLiveActivity = this.activity;
        View view2 = goLiveActivity.composerTop;
        // Each view must be set by the activity before insets arrive; a missing one throws through
        // throwUninitialized, and the following throw is never reached.
        if (view2 == null) {
            NullChecks.throwUninitialized("composerTop");
            throw null;
        }
        // Top padding is 10 dp plus the top inset, so the bar clears the status area; bottom
        // padding is reset to 0.
        view2.setPadding(view2.getPaddingLeft(), LiveChatViewsKt.dpToPx(goLiveActivity, 10) + top, view2.getPaddingRight(), 0);
        View view3 = goLiveActivity.composerPanel;
        if (view3 == null) {
            NullChecks.throwUninitialized("composerPanel");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
        FrameLayout.LayoutParams layoutParams2 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        // The margin is only adjusted when the panel sits in a FrameLayout; other parent types are
        // left untouched.
        if (layoutParams2 != null) {
            layoutParams2.bottomMargin = LiveChatViewsKt.dpToPx(goLiveActivity, 14) + bottom;
            View view4 = goLiveActivity.composerPanel;
            if (view4 == null) {
                NullChecks.throwUninitialized("composerPanel");
                throw null;
            }
            view4.setLayoutParams(layoutParams2);
        }
        LinearLayout linearLayout = goLiveActivity.livePanel;
        if (linearLayout == null) {
            NullChecks.throwUninitialized("livePanel");
            throw null;
        }
        LinearLayout linearLayout2 = goLiveActivity.summaryPanel;
        if (linearLayout2 == null) {
            NullChecks.throwUninitialized("summaryPanel");
            throw null;
        }
        Iterator it = ((Iterable) ListUtils.asList(new LinearLayout[]{linearLayout, linearLayout2})).iterator();
        while (it.hasNext()) {
            LinearLayout linearLayout3 = (LinearLayout) it.next();
            // Both panels get the same top and bottom inset as padding, keeping their left and
            // right padding.
            linearLayout3.setPadding(linearLayout3.getPaddingLeft(), top, linearLayout3.getPaddingRight(), bottom);
        }
        Insets imeInsets = insetsHolder.getInsets(8);
        ChatComposer chatComposer = goLiveActivity.commentBar;
        if (chatComposer != null) {
            // Keyboard height is the bottom of mask 8 minus the bottom of mask 2, for example 900
            // minus 120 gives 780 pixels.
            chatComposer.onKeyboardVisibilityChanged(imeInsets.bottom - insetsHolder.getInsets(2).bottom, insetsHolder.isVisible(8));
            // The insets are returned unconsumed, so child views still receive them.
            return windowInsetsCompat;
        }
        NullChecks.throwUninitialized("commentBar");
        throw null;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 1:
                Uri uri = (Uri) obj;
                GoLiveActivity goLiveActivity = this.activity;
                int i = GoLiveActivity.FLAG_NONE;
                // A null URI, as when the picker is dismissed, does nothing.
                if (uri != null) {
                    ImageLoader2 imageLoader = ImageLoaders.imageLoader(goLiveActivity);
                    ImageRequestBuilder builder = new ImageRequestBuilder(goLiveActivity);
                    builder.data = uri;
                    // Limits the decoded image to 1280 by 1280 with hardware bitmaps disabled, and
                    // delivers it to ImageTargetAdapter kind 24.
                    builder.size(1280, 1280);
                    builder.allowHardware = Boolean.FALSE;
                    builder.target = new ImageTargetAdapter(24, goLiveActivity);
                    builder.resolvedLifecycle = null;
                    builder.resolvedSizeResolver = null;
                    builder.resolvedScale = null;
                    imageLoader.enqueue(builder.build());
                    return;
                }
                return;
            default:
                Map map = (Map) obj;
                GoLiveActivity goLiveActivity2 = this.activity;
                int i2 = GoLiveActivity.FLAG_NONE;
                Iterable values = map.values();
                // An empty map passes this check and still starts the preview.
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    Iterator it = values.iterator();
                    while (it.hasNext()) {
                        // The first denied permission shows the message and stops, so the preview
                        // never starts.
                        if (!((Boolean) it.next()).booleanValue()) {
                            BiometricLoginHelper.showToast(goLiveActivity2, "Camera and microphone access are needed to go Live.");
                            return;
                        }
                    }
                }
                goLiveActivity2.startPreview();
                return;
        }
    }
}

/*
 * Connects a ChatDocumentViewerActivity to two callbacks: window insets become padding on its root
 * view, and a returned Uri is paired with the activity's loaded document file and handed to a
 * DispatchRunnable on a new thread.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.dranotix.dranotix.chat.ChatDocumentViewerActivity;

import java.io.File;

public final class DocumentViewerCallbacks implements OnApplyWindowInsetsListener, ResultCallback10 {
    public final ChatDocumentViewerActivity activity;

    public DocumentViewerCallbacks(ChatDocumentViewerActivity that) {
        this.activity = that;
    }

    // apply the insets as padding on the root view
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The 519 type mask is read as one Insets value, whose four sides become the root view's
        // padding.
        Insets insets = windowInsets.getInsets(519);
        insets.getClass();
        BottomNavBinding binding = this.activity.binding;
        if (binding != null) {
            ((FrameLayout) binding.rootView).setPadding(insets.left, insets.top, insets.right, insets.bottom);
            // The insets are returned unchanged, so nothing is consumed here.
            return windowInsets;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // invoked with the picked Uri (nullable); hands it and the document file to a background thread
    @Override
    public void onActivityResult(Object uri) {
        Uri uri2 = (Uri) uri;
        ChatDocumentViewerActivity that = this.activity;
        File save = that.loadedFile;
        // Nothing runs when the result carries no Uri or when no document file has been loaded
        // yet.
        if (uri2 == null || save == null) return;

        new Thread(new DispatchRunnable(that, uri2, save, 7)).start();
    }
}

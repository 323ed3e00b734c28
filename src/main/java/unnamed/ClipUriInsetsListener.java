package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.text.SimpleDateFormat;

/**
 * Receives content and passes the URIs of its clip items to the target
 * selected by {@code kind}: the chat thread activity, or a fragment that
 * only accepts images.
 */
public final class ClipUriInsetsListener implements kl3 {
    public final int kind;
    public final Object target;

    public ClipUriInsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final InsetsCompat a(View v, InsetsCompat windowInsets) {
        switch (kind) {
            case 0: {
                ChatThreadActivity activity = (ChatThreadActivity) target;
                SimpleDateFormat format = ChatThreadActivity.DATE_FORMAT;
                // The first part is handled here and the second is returned as the remainder.
                Pair pair = windowInsets.partition(new DispatchingAdapter(9));
                InsetsCompat result = (InsetsCompat) pair.first;
                ClipData clip = result == null ? null : result.content.getClip();
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        android.net.Uri uri = clip.getItemAt(i).getUri();
                        // Items without a URI are skipped.
                        if (uri != null) activity.attachUri(uri, "");
                    }
                }
                return (InsetsCompat) pair.second;
            }
            default: {
                ComposerHost fragment = (ComposerHost) target;
                Pair pair = windowInsets.partition(new SwitchDispatcher(19));
                InsetsCompat result = (InsetsCompat) pair.first;
                ClipData clip = result == null ? null : result.content.getClip();
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        android.net.Uri uri = clip.getItemAt(i).getUri();
                        // While sending or while the composer is open, URIs are ignored. They are
                        // not returned with the remainder either.
                        if (uri == null || fragment.sending || fragment.composerOpen) continue;
                        String type = fragment.getHostContext().getContentResolver().getType(uri);
                        // A URI with an unknown (null) type or a non-image type is dropped.
                        if (type != null && StringU.startsWith(type, "image/", false)) {
                            fragment.showPhotoPreview(uri, type);
                        }
                    }
                }
                return (InsetsCompat) pair.second;
            }
        }
    }
}

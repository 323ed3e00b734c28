/*
 * Consumes the URI-bearing items of received content and hands everything else back to the
 * platform. With kind 0, each URI goes to the chat thread activity's attachUri with an empty
 * second argument. Any other kind sends each URI to the composer host, filtered by the host's
 * state and the URI's MIME type.
 */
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
public final class ClipUriInsetsListener implements androidx.core.view.OnReceiveContentListener {
    public final int kind;
    public final Object target;

    public ClipUriInsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final androidx.core.view.ContentInfoCompat onReceiveContent(View v, androidx.core.view.ContentInfoCompat windowInsets) {
        switch (kind) {
            case 0: {
                ChatThreadActivity activity = (ChatThreadActivity) target;
                SimpleDateFormat format = ChatThreadActivity.DATE_FORMAT;
                // partition puts items with a URI in first and the rest in second. Either side can
                // be null when no item falls on it.
                Pair pair = windowInsets.partition(item -> item.getUri() != null);
                androidx.core.view.ContentInfoCompat result = (androidx.core.view.ContentInfoCompat) pair.first;
                ClipData clip = result == null ? null : result.getClip();
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        android.net.Uri uri = clip.getItemAt(i).getUri();
                        if (uri != null) activity.attachUri(uri, "");
                    }
                }
                // Returning the unmatched part lets the platform handle it, while a null return
                // marks all content as consumed.
                return (androidx.core.view.ContentInfoCompat) pair.second;
            }
            default: {
                ComposerHost fragment = (ComposerHost) target;
                Pair pair = windowInsets.partition(item -> item.getUri() != null);
                androidx.core.view.ContentInfoCompat result = (androidx.core.view.ContentInfoCompat) pair.first;
                ClipData clip = result == null ? null : result.getClip();
                if (clip != null) {
                    int count = clip.getItemCount();
                    for (int i = 0; i < count; i++) {
                        android.net.Uri uri = clip.getItemAt(i).getUri();
                        // Items are skipped while the host is sending or showing a preview. Both
                        // flags are read again for each item.
                        if (uri == null || fragment.sending || fragment.previewVisible) continue;
                        // The MIME type comes from the content resolver. A null type, or one that
                        // fails the image/ prefix test, is ignored.
                        String type = fragment.requireContext().getContentResolver().getType(uri);
                        if (type != null && StringMatcher.startsWith(type, "image/", false)) {
                            fragment.attachPhoto(uri, type);
                        }
                    }
                }
                return (androidx.core.view.ContentInfoCompat) pair.second;
            }
        }
    }
}

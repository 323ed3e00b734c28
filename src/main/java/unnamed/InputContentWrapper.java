/*
 * Adapts the platform InputContentInfo to the PastedContent interface. getUri returns the link URI
 * and getDataUri the content URI, release gives up the read permission, and getData exposes the
 * wrapped object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentWrapper implements PastedContent {

    public final InputContentInfo contentInfo;

    public InputContentWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * Wraps an existing object; anything that is not an InputContentInfo throws ClassCastException
     * here.
     */
    public InputContentWrapper(Object contentInfo) {
        this.contentInfo = (InputContentInfo) contentInfo;
    }


    @Override
    public final Uri getUri() {
        return contentInfo.getLinkUri();
    }

    @Override
    public final Uri getDataUri() {
        return contentInfo.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return contentInfo.getDescription();
    }

    @Override
    public final void release() {
        contentInfo.releasePermission();
    }

    @Override
    public final Object getData() {
        return contentInfo;
    }
}

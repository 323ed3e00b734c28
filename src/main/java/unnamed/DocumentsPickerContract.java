/*
 * Builds the document-picker intent from the mime-type base contract and adds an initial location
 * for the picker to open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DocumentsPickerContract extends MimeTypeContract {
    public DocumentsPickerContract(String mimeType) {
        super(mimeType);
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        // The untyped input is cast to String, so any other input type throws ClassCastException
        // before the typed overload runs.
        return createIntent(context, (String) input);
    }

    // Opens the picker in the Movies folder of primary storage.
    @Override
    public final Intent createIntent(Context context, String mimeType) {
        Intent createIntent = super.createIntent(context, mimeType)
                .putExtra("android.provider.extra.INITIAL_URI",
                Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies"));
        return createIntent;
    }
}

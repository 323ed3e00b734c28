package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Asks the system document picker to create a document of one MIME type; the input is the
 * suggested file name and the result is the new document's Uri, or null when cancelled.
 */
public abstract class MimeTypeContract extends ActivityResultContract {
    public final String mimeType;

    protected MimeTypeContract(String mimeType) {
        this.mimeType = mimeType;
    }

    public Intent createIntent(Context context, String title) {
        return new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_TITLE, title);
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getData();
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The app's activity-result contracts, picked by kind: 0 and 8 record a video to a Uri, 1 and 5 ask
 * for one permission, 2 picks a file of a MIME type, 3 picks a photo or video, 4 asks for several
 * permissions, 6 starts an intent for its result, 7 takes a photo to a Uri.
 */
public class IntentContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract<Object, Object> contract;

    @SuppressWarnings("unchecked")
    public IntentContract(int kind) {
        this.kind = kind;
        ActivityResultContract<?, ?> c;
        switch (kind) {
            case 0:
            case 8:
                c = new ActivityResultContracts.CaptureVideo();
                break;
            case 1:
            case 5:
                c = new ActivityResultContracts.RequestPermission();
                break;
            case 2:
                c = new ActivityResultContracts.GetContent();
                break;
            case 3:
                c = new ActivityResultContracts.PickVisualMedia();
                break;
            case 4:
                c = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 6:
                c = new ActivityResultContracts.StartActivityForResult();
                break;
            case 7:
                c = new ActivityResultContracts.TakePicture();
                break;
            default:
                throw new IllegalArgumentException("Unknown contract kind " + kind);
        }
        this.contract = (ActivityResultContract<Object, Object>) c;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 0 || kind == 8) {
            return createVideoIntent(context, (Uri) input);
        }
        return contract.createIntent(context, input);
    }

    /** The camera's record-video intent, writing to output. */
    public Intent createVideoIntent(Context context, Uri output) {
        return contract.createIntent(context, output);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }
}

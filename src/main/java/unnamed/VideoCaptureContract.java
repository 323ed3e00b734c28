package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoCaptureContract extends IntentContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        // The input must be a Uri, otherwise a ClassCastException is thrown.
        return createVideoIntent(context, (Uri) input);
    }

    @Override
    public final Intent createVideoIntent(Context context,
            Uri output) {
        Intent intent = super.createVideoIntent(context, output);
        StatusConfig instance = StatusConfig.current;
        // Caps recording at the current config's videoMaxSeconds seconds. A quality of 1 requests high quality
        // rather than low.
        final Intent intent1 = intent.putExtra(
                MediaStore.EXTRA_DURATION_LIMIT, instance.videoMaxSeconds
        ).putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        return intent1;
    }
    public VideoCaptureContract(int kind) {
        super(kind);
    }
}

package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

/**
 * A future callback picked by kind. Kind 21: a video encoder session's configure outcome; a
 * failure releases the session at once (success needs nothing more).
 */
public final class EncoderConfigureCallback implements FutureCallback {
    public final int kind;
    public final Object target;

    public EncoderConfigureCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
        switch (kind) {
            case 21: {
                VideoEncoderSession session = (VideoEncoderSession) target;
                Log.w(VideoEncoderSession.TAG, "VideoEncoder configuration failed.", error);
                session.terminateNow();
                return;
            }
            default:
                throw new IllegalStateException("EncoderConfigureCallback kind " + kind);
        }
    }
}

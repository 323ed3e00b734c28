package unnamed;

import android.util.Log;

/**
 * How the connection of a recorder's push client goes. Kind 9: a call's microphone uplink
 * ({@link PhoneCall#bufferPolicy}); when the connection fails or the server closes it while the
 * call is on, the call ends (on the main thread).
 */
public final class RecorderCallback implements DebugLogger {
    public final int kind;

    public RecorderCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConnected() {
        Log.i("VoiceCall", "uplink connected");
    }

    @Override
    public void onAuthError() {
        lost("Call failed");
    }

    @Override
    public void onConnectionFailed(String reason) {
        Log.w("VoiceCall", "uplink failed: " + reason);
        lost("Connection lost");
    }

    @Override
    public void onInfo(String message) {
        Log.i("VoiceCall", message);
    }

    @Override
    public void onFinish() {
        lost("Connection lost");
    }

    private void lost(String reason) {
        PhoneCall.mainHandler.post(() -> {
            if (PhoneCall.isBusy()) {
                PhoneCall.endCall(reason, true, false);
            }
        });
    }
}

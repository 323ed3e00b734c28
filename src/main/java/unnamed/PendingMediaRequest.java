package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * The pending answer to a browser's custom action: the result bundle goes to the browser's
 * receiver with code 0, a failure with code -1.
 */
public final class PendingMediaRequest extends MediaRequest {
    public final ResultReceiver receiver;

    public PendingMediaRequest(String action, ResultReceiver receiver) {
        super(action);
        this.receiver = receiver;
    }

    @Override
    public void sendResult(Object data) {
        receiver.send(0, (Bundle) data);
    }

    @Override
    public void onErrorSent() {
        receiver.send(-1, null);
    }
}

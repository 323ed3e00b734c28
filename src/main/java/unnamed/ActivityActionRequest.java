/*
 * Request tied to an ActivityHost that sends each result to the host's callbacks. A finish request
 * first delivers ResultCode.NONE and then always agrees to finish.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityActionRequest extends BaseRequest {
    public final ActivityHost host;
    public ActivityActionRequest(ActivityHost host, int requestCode, Bundle extras) {
        super(host, requestCode, extras);
        this.host = host;
    }

    @Override
    public void onResult(ResultCode result) {
        host.callbacks.deliver(result);
        System.currentTimeMillis();
    }

    @Override
    public boolean shouldFinish() {
        host.callbacks.deliver(ResultCode.NONE);
        return true;
    }
}

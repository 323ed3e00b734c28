/*
 * Binder stub for the upload-batches callback interface: transaction code 2 runs the stored
 * runnable through notifyFinished and reports the call as handled, while every other code returns
 * false.
 */
package unnamed;

import android.os.Parcel;

public final class UploadBatchesCallbackStub extends AidlStub
        implements FinishCallback {
    public final UploadRunnable callback;

    public UploadBatchesCallbackStub(AnalyticsTask analyticsTask, UploadRunnable runnable) {
        // The interface descriptor string is passed to the base stub.
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.callback = runnable;
    }

    @Override
    public final void notifyFinished() {
        this.callback.run();
    }

    @Override
    public final boolean handleTransaction(int n, Parcel parcel, Parcel parcel2) {
        if (n == 2) {
            this.notifyFinished();
            return true;
        }
        return false;
    }
}

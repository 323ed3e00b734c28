package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * Connection to the store's install referrer service, through the install referrer library.
 */
public final class ReferrerClient {
    public final InstallReferrerClient client;

    public ReferrerClient(Context context) {
        this.client = InstallReferrerClient.newBuilder(context).build();
    }

    /** The listener hears the setup result code, or a disconnect. */
    public final void startConnection(InstallReferrerStateListener listener) {
        this.client.startConnection(listener);
    }

    /** The referrer details of this install; only valid after setup finished with code 0. */
    public final Details getDetails() throws RemoteException {
        ReferrerDetails details = this.client.getInstallReferrer();
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", details.getInstallReferrer());
        bundle.putLong("referrer_click_timestamp_seconds", details.getReferrerClickTimestampSeconds());
        bundle.putLong("install_begin_timestamp_seconds", details.getInstallBeginTimestampSeconds());
        bundle.putBoolean("google_play_instant", details.getGooglePlayInstantParam());
        return new Details(bundle);
    }

    public final void endConnection() {
        this.client.endConnection();
    }

    /** Referrer details under the service's own bundle keys. */
    public static final class Details {
        public final Bundle bundle;

        public Details(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}

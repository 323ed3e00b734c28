package unnamed;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Hears the install referrer setup result and, off the main thread, saves the referral code the
 * store passed along, then ends the lookup.
 */
public final class ReferrerSetupListener implements InstallReferrerStateListener {
    public final ReferrerClient client;
    public final Context context;

    public ReferrerSetupListener(ReferrerClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        ReferralHelper.EXECUTOR.execute(new SwitchTask(responseCode, this, this.client, this.context));
    }

    /** A lost connection ends this attempt; a later start tries again while attempts remain. */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
        ReferralHelper.EXECUTOR.execute(() -> ReferralHelper.handleReferrer(this.context, this.client, false));
    }
}

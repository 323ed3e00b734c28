package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerStateListener;

import java.net.URLDecoder;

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
        ReferralHelper.EXECUTOR.execute(() -> finishSetup(responseCode));
    }

    /** A lost connection ends this attempt; a later start tries again while attempts remain. */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
        ReferralHelper.EXECUTOR.execute(() -> ReferralHelper.handleReferrer(this.context, this.client, false));
    }

    /**
     * Code 0 (OK) reads the details; 2 (feature not supported), 3 (developer error) and
     * 4 (permission error) can't get better on a retry, so they finish the lookup too.
     */
    final void finishSetup(int responseCode) {
        switch (responseCode) {
            case 0:
                try {
                    Bundle bundle = this.client.getDetails().bundle;
                    long clickedAt = bundle.getLong("referrer_click_timestamp_seconds") * 1000L;
                    String referrer = bundle.getString("install_referrer");
                    String code = null;
                    if (referrer != null && !referrer.trim().isEmpty()) {
                        code = ReferralHelper.extractCode(ReferralHelper.parseParams(referrer));
                        if (code == null) {
                            // the referrer may arrive URL-encoded
                            code = ReferralHelper.extractCode(ReferralHelper.parseParams(URLDecoder.decode(referrer, "UTF-8")));
                        }
                    }
                    if (code != null) {
                        if (clickedAt <= 0L) {
                            clickedAt = System.currentTimeMillis();
                        }
                        android.content.SharedPreferences prefs = this.context.getApplicationContext()
                                .getSharedPreferences("dranotix_referral", 0);
                        // A code from a deep link saved after this click is kept.
                        if (prefs.getString("code", null) == null || prefs.getLong("saved_at", 0L) < clickedAt) {
                            ReferralHelper.saveReferrer(clickedAt, this.context, code);
                        }
                    }
                } catch (Throwable e) {
                    // referrer details are optional
                }
                ReferralHelper.handleReferrer(this.context, this.client, true);
                return;
            case 2:
            case 3:
            case 4:
                ReferralHelper.handleReferrer(this.context, this.client, true);
                return;
            default:
                ReferralHelper.handleReferrer(this.context, this.client, false);
        }
    }
}

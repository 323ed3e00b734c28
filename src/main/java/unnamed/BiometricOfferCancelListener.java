package unnamed;

import android.content.DialogInterface;

import com.dranotix.dranotix.auth.TvHandleStartActivity;

/** The biometric login offer was dismissed: go on as with "Not now". */
public final class BiometricOfferCancelListener implements DialogInterface.OnCancelListener {
    public final TvHandleStartActivity activity;
    public final String next;

    public BiometricOfferCancelListener(TvHandleStartActivity activity, String next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DeepLinkRouter.routeDeepLink(activity, next);
    }
}

package unnamed;

import android.content.DialogInterface;

import com.dranotix.dranotix.auth.TvHandleStartActivity;

/**
 * The answer to the offer of biometric login after a TV handle login, by kind: 0 Enable (get a
 * device token, store it behind the fingerprint or face, then go on), 1 Not now (go on).
 */
public final class BiometricOfferClickListener implements DialogInterface.OnClickListener {
    public final TvHandleStartActivity activity;
    public final String next;
    public final int kind;

    public BiometricOfferClickListener(TvHandleStartActivity activity, String next, int kind) {
        this.activity = activity;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind != 0) {
            DeepLinkRouter.routeDeepLink(activity, next);
            return;
        }
        ResultCallback9 goOn = new ResultCallback9() {
            @Override
            public Object invoke(Object result) {
                DeepLinkRouter.routeDeepLink(activity, next);
                return KotlinUnit.INSTANCE;
            }
        };
        // Any request code outside 0 to 10 asks for a device token.
        HttpJsonClient.BACKGROUND_EXECUTOR.execute(new MeetupRequestTask(99, new ResultCallback9() {
            @Override
            public Object invoke(Object token) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return KotlinUnit.INSTANCE;
                }
                if (token == null) {
                    goOn.invoke(null);
                } else {
                    BiometricLoginHelper.enableBiometricLogin(activity, goOn, (String) token);
                }
                return KotlinUnit.INSTANCE;
            }
        }));
    }
}

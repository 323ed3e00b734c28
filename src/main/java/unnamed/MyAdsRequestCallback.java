package unnamed;

import com.dranotix.dranotix.sella.SellaMyAdsActivity;

/**
 * Answers of the my-ads screen's requests. Kind 1, promote: the request is no longer in flight;
 * the server's message (or a fallback) is shown, and on success the ads are loaded again.
 */
public final class MyAdsRequestCallback implements ResultCallback9 {
    public final SellaMyAdsActivity activity;
    public final int kind;

    public MyAdsRequestCallback(SellaMyAdsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SellaResult result = (SellaResult) value;
        switch (kind) {
            case 1: {
                activity.promoteInFlight = false;
                String text = result.message != null ? result.message
                        : result.ok ? "Approve the payment on your phone to start the promotion."
                        : result.login ? "Sign in first." : "Couldn't start the promotion. Try again.";
                BaseFormActivity.showToast(activity, text);
                if (result.ok) {
                    activity.load();
                }
                return KotlinUnit.INSTANCE;
            }
            default:
                throw new IllegalStateException("MyAdsRequestCallback kind " + kind);
        }
    }
}

package unnamed;

import com.dranotix.dranotix.sella.SellaDetailActivity;

/** Kind 6: the answer to reporting a Sella ad; the listing screen says how it went. */
public final class ResponseCallback implements ResultCallback9 {
    public final SellaDetailActivity activity;
    public final int kind;

    public ResponseCallback(SellaDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SellaResult result = (SellaResult) value;
        String text = result.message != null ? result.message
                : result.ok ? "Thanks \u2014 we'll review this ad." : result.login ? "Sign in first." : "Couldn't send the report. Try again.";
        SellaDetailActivity.showMessage(this.activity, text);
        return KotlinUnit.INSTANCE;
    }
}

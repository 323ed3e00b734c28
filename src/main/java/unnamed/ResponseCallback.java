package unnamed;

import com.dranotix.dranotix.sella.SellaDetailActivity;

/**
 * The answer to a Sella action; the listing screen shows the server's message, or says how it
 * went: kind 4 rating a seller, 6 reporting an ad. ActivityResponseHandler is the same callback
 * under the name its creator uses.
 */
public class ResponseCallback implements ResultCallback9 {
    public final SellaDetailActivity activity;
    public final int kind;

    public ResponseCallback(SellaDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SellaResult result = (SellaResult) value;
        String text;
        if (result.message != null) {
            text = result.message;
        } else if (result.login && !result.ok) {
            text = "Sign in first.";
        } else if (kind == 4) {
            text = result.ok ? "Thanks for rating." : "Couldn't send your rating. Try again.";
        } else {
            text = result.ok ? "Thanks \u2014 we'll review this ad." : "Couldn't send the report. Try again.";
        }
        SellaDetailActivity.showMessage(this.activity, text);
        return KotlinUnit.INSTANCE;
    }
}

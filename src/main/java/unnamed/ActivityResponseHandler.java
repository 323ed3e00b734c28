package unnamed;

import com.dranotix.dranotix.sella.SellaDetailActivity;

/**
 * Kind 4: the answer to rating a Sella seller; the listing screen shows the server's message, or
 * says whether the rating went through.
 */
public final class ActivityResponseHandler implements ResultCallback9 {
    public final SellaDetailActivity activity;
    public final int kind;

    public ActivityResponseHandler(SellaDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SellaResult result = (SellaResult) value;
        String text = result.message != null ? result.message
                : result.ok ? "Thanks for rating." : result.login ? "Sign in first." : "Couldn't send your rating. Try again.";
        SellaDetailActivity.showMessage(this.activity, text);
        return KotlinUnit.INSTANCE;
    }
}

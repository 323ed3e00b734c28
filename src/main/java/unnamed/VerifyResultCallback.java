/*
 * Handles the answer to a code check or a resend on the verify screen, with mode chosen at
 * construction. A code check resets the button status, then routes onward or shows an error. A
 * resend re-enables the resend button, then toasts or shows an error.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.auth.TvHandleVerifyActivity;
import com.dranotix.meetup.R;

/**
 * The code screen's answers: mode 0 the code check (an OtpResult), any other mode a resend (a
 * SimpleResult). Answers that come after the screen closed are dropped.
 */
public final class VerifyResultCallback implements ResultCallback9 {
    public final TvHandleVerifyActivity activity;
    public final int mode;

    public VerifyResultCallback(TvHandleVerifyActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object result) {
        TvHandleVerifyActivity a = this.activity;
        // An answer that arrives once the activity is finishing or destroyed is ignored, so no
        // view of a closed screen is touched.
        if (a.isFinishing() || a.isDestroyed()) return KotlinUnit.INSTANCE;
        if (this.mode == 0) {
            OtpResult r = (OtpResult) result;
            a.showStatus(a.getString(R.string.tv_verify_button), false);
            if (r.ok) {
                // A destination the activity already holds (next) takes precedence over the one in
                // the result.
                DeepLinkRouter.routeDeepLink(a, a.next != null ? a.next : r.dest);
                return KotlinUnit.INSTANCE;
            }
            a.showError(r.error != null ? r.error : "That code didn't work \u2014 please try again.");
            // An expired code is cleared so the user types the new one.
            if (r.expired) ((EditText) a.binding.codeField).setText("");
        } else {
            SimpleResult r = (SimpleResult) result;
            ((TextView) a.binding.resendButton).setEnabled(true);
            if (r.ok) {
                Toast.makeText(a, "A new code is on its way.", Toast.LENGTH_SHORT).show();
            } else {
                a.showError(r.error != null ? r.error : "Couldn't send the code \u2014 please try again.");
            }
        }
        return KotlinUnit.INSTANCE;
    }
}

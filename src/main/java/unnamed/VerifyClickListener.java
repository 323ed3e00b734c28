/*
 * Handles clicks on the TV handle verification screen by a type fixed at construction. Types 0 and
 * 1 close the activity. Type 2 checks the entered code and submits it, and every other type
 * disables the resend button and queues a background task. Both background paths run on the shared
 * executor and report through VerifyResultCallback: mode 0 for the code submission and mode 1 for
 * resend. Both do nothing while the activity's isBusy flag is set.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.dranotix.auth.TvHandleVerifyActivity;

public final class VerifyClickListener implements View.OnClickListener {
    public final int type;
    public final TvHandleVerifyActivity activity;

    public VerifyClickListener(TvHandleVerifyActivity tvHandleVerifyActivity, int type) {
        this.type = type;
        this.activity = tvHandleVerifyActivity;
    }

    @Override
    public final void onClick(View view) {
        BottomNavBinding containerView;
        switch (this.type) {
            case 0: {
                int flag = TvHandleVerifyActivity.LOAD_MARKER;
                this.activity.finish();
                return;
            }
            case 1: {
                int flag = TvHandleVerifyActivity.LOAD_MARKER;
                this.activity.finish();
                return;
            }
            case 2: {
                TvHandleVerifyActivity tvHandleVerifyActivity = this.activity;
                // isBusy is only read here; while it is set, the click is ignored with no
                // feedback.
                if (!tvHandleVerifyActivity.isBusy) {
                    containerView = tvHandleVerifyActivity.binding;
                    if (containerView == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    String readText = HashUtils.textOf((EditText) containerView.codeField);
                    // Only the length is checked; for example 5 characters show the error and send
                    // nothing, while any 6 characters are submitted.
                    if (readText.length() != 6) {
                        tvHandleVerifyActivity.showError("Enter the 6-digit code.");
                        return;
                    } else {
                        // The status is shown before the task is queued, so it is visible while
                        // the request runs off the calling thread.
                        tvHandleVerifyActivity.showStatus("Verifying…", true);
                        HttpJsonClient.BACKGROUND_EXECUTOR.execute(new BackgroundTask6(tvHandleVerifyActivity.getApplicationContext(), readText, new VerifyResultCallback(tvHandleVerifyActivity, 0), 27));
                        return;
                    }
                }
                return;
            }
            // Any type outside 0 to 2 takes this resend path.
            default: {
                TvHandleVerifyActivity tvHandleVerifyActivity = this.activity;
                if (!tvHandleVerifyActivity.isBusy) {
                    containerView = tvHandleVerifyActivity.binding;
                    if (containerView == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextView) containerView.resendButton).setEnabled(false);
                    // The button is disabled before the task is queued, so further taps on it are
                    // not delivered while it stays disabled.
                    HttpJsonClient.BACKGROUND_EXECUTOR.execute(new DispatchTask2(29, new VerifyResultCallback(tvHandleVerifyActivity, 1)));
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Click handler for a phone login screen, with the button chosen by type: 0 closes the screen, 1
 * shows or hides the password, 2 and 4 switch login mode, 3 starts biometric unlock, and any other
 * type submits the form. Biometric unlock and submit do nothing while the activity is busy. Submit
 * checks the phone number, then sends it to a background task either for an SMS code or, with a
 * password, for a login, handing results to TvHandleStartResultHandler kinds 0 and 4.
 */
package unnamed;

import android.view.View;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.auth.TvHandleStartActivity;

import java.util.regex.Pattern;

public final class TvHandleStartClickListener implements View.OnClickListener {
    public final int type;
    public final TvHandleStartActivity activity;

    public TvHandleStartClickListener(TvHandleStartActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        TvHandleStartActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    int requestCode = TvHandleStartActivity.REQUEST_CODE;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    // The flag flips first so the input type and eye icon below both follow the
                    // new state.
                    activity.passwordVisible ^= true;
                    // The cursor is saved before the input type changes and put back after; a
                    // negative value means there was no selection, and nothing is restored.
                    int selectionStart = activity.binding.passwordInput.getSelectionStart();
                    // 145 shows the password as plain text, 129 masks it
                    activity.binding.passwordInput.setInputType(activity.passwordVisible ? 145 : 129);
                    activity.binding.passwordToggle.setImageResource(activity.passwordVisible ? R.drawable.ic_eye_open : R.drawable.ic_eye_off);
                    if (selectionStart >= 0) {
                        activity.binding.passwordInput.setSelection(selectionStart);
                    }
                    return;
                }
            case 2:
                {
                    int requestCode = TvHandleStartActivity.REQUEST_CODE;
                    activity.toggleLoginMode();
                    return;
                }
            case 3:
                // Any earlier error is hidden before unlockWithBiometric runs; its outcome goes to
                // handler kind 3.
                if (!activity.busy) {
                    activity.binding.errorText.setVisibility(View.GONE);
                    BiometricLoginHelper.unlockWithBiometric(activity, new TvHandleStartResultHandler(activity, 3), "");
                }
                return;
            case 4:
                {
                    int requestCode = TvHandleStartActivity.REQUEST_CODE;
                    activity.toggleLoginMode();
                    return;
                }
            default:
                if (!activity.busy) {
                    String phone = HashUtils.textOf(activity.binding.phoneInput);
                    // Checks run in order: empty phone, pattern match on the number without
                    // spaces, then, in password mode, empty password; the first failure shows its
                    // message and stops.
                    if (phone.length() == 0) {
                        activity.showError("Enter your phone number.");
                    } else {
                        Pattern pattern = Pattern.compile("");
                        // Spaces are removed only for the match; the phone text with spaces is
                        // what gets sent.
                        if (!pattern.matcher(phone.replace(" ", "")).matches()) {
                            activity.showError("Enter a valid Kenyan mobile number, e.g. 07XX XXX XXX.");
                        } else if (activity.smsMode) {
                            // SMS mode needs no password and passes the phone to ClaimRequestTask
                            // kind 4.
                            activity.setLoading("Sending code\u2026", true);
                            TvHandleStartResultHandler action = new TvHandleStartResultHandler(activity, 0);
                            BackgroundExecutor.executor.execute(new ClaimRequestTask(4, phone, action));
                        } else {
                            String password = activity.binding.passwordInput.getText().toString();
                            if (password.length() == 0) {
                                activity.showError("Enter your password, or switch to an SMS code.");
                            } else {
                                activity.setLoading("Logging in\u2026", true);
                                TvHandleStartResultHandler action = new TvHandleStartResultHandler(activity, 4);
                                // Task 28 logs in with the phone (second) and password (first).
                                BackgroundExecutor.executor.execute(new BackgroundTask6(password, phone, action, 28));
                            }
                        }
                    }
                }
                return;
        }
    }
}

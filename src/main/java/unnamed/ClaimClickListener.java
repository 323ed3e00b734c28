/*
 * Routes every button click on the handle claim screen through one listener type, whose action
 * number, fixed at construction, picks the branch in onClick. Actions 0 and 3 and the default
 * branch send work to HttpJsonClient.BACKGROUND_EXECUTOR with a ClaimActivityObserver for the same
 * activity, using observer codes 1, 4 and 2. Actions 1 and 2 leave the screen instead. Action 3
 * reads and sets the activity's claiming flag, and the default branch reads the three birthday
 * spinners. Each read of activity.binding throws if the activity has not assigned its binding yet,
 * so clicks must not arrive before that.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.auth.TvHandleClaimActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;

/** Click handler for the buttons of the handle claim screen; the action picks what a click does. */
public final class ClaimClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1, 2 and 3 have their own cases, and any other value runs
     * the birthday branch.
     */
    public final int action;
    public final TvHandleClaimActivity activity;

    public ClaimClickListener(final TvHandleClaimActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TvHandleClaimActivity activity = this.activity;
        switch (action) {
            case 0: {
                int screenId = TvHandleClaimActivity.STABLE;
                ClaimActivityObserver callback = new ClaimActivityObserver(activity, 1);
                // The observer code 1 tells ClaimActivityObserver which result it is handling; 3
                // is passed to MeetupRequestTask as it stands.
                HttpJsonClient.BACKGROUND_EXECUTOR.execute(new MeetupRequestTask(3, callback));
                return;
            }
            case 1: {
                int screenId = TvHandleClaimActivity.STABLE;
                // The profile editor is started before finish() so the claim screen is removed
                // from the back stack and Back does not return to it.
                activity.startActivity(new Intent(activity, ProfileEditActivity.class));
                activity.finish();
                return;
            }
            case 2: {
                int screenId = TvHandleClaimActivity.STABLE;
                activity.finish();
                return;
            }
            case 3:
                // While a claim is in progress, further clicks on this button do nothing.
                if (!activity.claiming) {
                    ClaimBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    String handle = HashUtils.textOf(binding.handleInput);
                    // An empty handle shows an error and sends nothing, and claiming stays false,
                    // so the user can try again.
                    if (handle.length() == 0) {
                        activity.showError("Enter a handle.");
                    } else {
                        // The flag is set before the request is queued, so a second click made
                        // while the request runs is dropped by the check above.
                        activity.claiming = true;
                        ClaimBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        // The button is disabled, dimmed and relabelled so the user can see that
                        // the request is pending.
                        binding1.claimButton.setEnabled(false);
                        ClaimBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        binding2.claimButton.setAlpha(0.6f);
                        ClaimBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        binding3.claimButton.setText("Claiming\u2026");
                        // Code 4 routes the claim result back to the activity through the
                        // observer.
                        ClaimActivityObserver callback = new ClaimActivityObserver(activity, 4);
                        HttpJsonClient.BACKGROUND_EXECUTOR.execute(new ClaimRequestTask(3, handle, callback));
                    }
                }
                return;
            default: {
                ClaimBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // Spinner position 0 is a placeholder in each list, so a real choice is any
                // position above 0.
                int dayPosition = binding.spinnerDay.getSelectedItemPosition();
                ClaimBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                int monthPosition = binding1.spinnerMonth.getSelectedItemPosition();
                ClaimBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                int yearPosition = binding2.spinnerYear.getSelectedItemPosition();
                // All three spinners must be past the placeholder. The year is the current year
                // minus (position − 1), so position 1 gives the current year and position 3 gives
                // two years earlier. Day and month positions are passed to the task unchanged.
                if (dayPosition > 0 && monthPosition > 0 && yearPosition > 0) {
                    // Year entries count down from the current year after a leading placeholder.
                    int year = activity.currentYear - (yearPosition - 1);
                    ClaimBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // The save button is disabled before the request is queued, so repeated clicks
                    // do not send a second verification.
                    binding3.saveBirthdayButton.setEnabled(false);
                    ClaimActivityObserver callback = new ClaimActivityObserver(activity, 2);
                    HttpJsonClient.BACKGROUND_EXECUTOR.execute(new BirthdayVerifyTask(dayPosition, monthPosition, year, callback));
                } else {
                    // If any of the three spinners is still on its placeholder, only a toast is
                    // shown and no request is made.
                    Toast.makeText(activity, "Pick day, month and year.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}

/*
 * Turns the Boolean result of a settings request into UI feedback, or applies a county pick when
 * built for the Sella screen. invoke tests for the Sella role first, because that constructor
 * leaves activity null while every mode handler uses activity. Otherwise it casts arg and passes
 * it to the handler for mode. Handlers show a short Toast on failure, restart at MainActivity
 * after a successful logout, or update switches in the settings binding. Each returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.profile.SettingsActivity;
import com.dranotix.dranotix.sella.SellaSettingsActivity;

/**
 * mode picks the handler: 0 is the greeting switch, 1 is logout, 2 is a privacy update, 3 is
 * profile status, and any other value is the discoverable switch. Made for the Sella settings
 * county picker, it takes the picked county's position: the county becomes the chosen one and the
 * picker row is drawn again.
 */
public final class SettingsCallback implements ResultCallback9 {

    /**
     * Read by invoke only when sellaActivity is null.
     */
    public final int mode;

    /**
     * On success it preloads the chat cache, then starts MainActivity with NEW_TASK and CLEAR_TASK
     * so the old task is replaced, and finishes this screen. On failure it only shows a Toast.
     */
    private KotlinUnit handleLogoutResult(Boolean success) {

        if (success) {
            ChatCache.preload(activity);
            Intent intent = new Intent(
                    this.activity,
                    MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(
                    this.activity,
                    "Couldn't log out — try again.",
                    Toast.LENGTH_SHORT
            ).show();
        }

        return KotlinUnit.INSTANCE;
    }

    /**
     * Only failure is reported; the profile status handler below does the same.
     */
    private KotlinUnit notifyPrivacyUpdateFeedback(Boolean arg) {

        if (!arg) {
            Toast.makeText(
                    this.activity,
                    "Couldn't update that — please try again.",
                    Toast.LENGTH_SHORT
            ).show();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * A null status counts as on. The switch is checked for null or true and unchecked only for
     * false.
     */
    private KotlinUnit updateDiscoverableState(Boolean status) {
        SettingsBinding binding = activity.binding;
        if (binding != null) {
            binding.discoverableSwitch.setChecked(
                    status == null || status
            );
            return KotlinUnit.INSTANCE;
        }
        // Reached when there is no binding. throw null raises a NullPointerException if
        // Intrinsics.throwUninitialized returns.
        Intrinsics.throwUninitialized("binding");
        throw null;
    }
    /**
     * Does nothing once the activity is finishing. The switch is checked for null or true but
     * enabled only for a non-null flag, so a null result leaves a checked switch the user can't
     * change. The listener is attached after setChecked, so this call's setChecked never reaches
     * the new listener.
     */
    private KotlinUnit updateGreetingToggleFlags(Boolean flag) {

        if (!activity.isFinishing()) {
            SettingsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }

            binding.greetingSwitch.setChecked(
                    flag == null || flag
            );
            SettingsBinding binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }

            binding4.greetingSwitch.setEnabled(flag != null);
            SettingsBinding binding5 = activity.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }

            binding5.greetingSwitch.setOnCheckedChangeListener(
                    new SettingsToggleListener(0, activity)
            );
        }
        return KotlinUnit.INSTANCE;
    }
    private KotlinUnit displayProfileStatusResults(Boolean success) {

        if (!success) {
            Toast.makeText(
                    this.activity,
                    "Couldn't update that — please try again.",
                    Toast.LENGTH_SHORT
            ).show();
        }
        return KotlinUnit.INSTANCE;
    }
    @Override
    public final Object invoke(Object arg) {
        // arg is the picked position in sellerProfile.counties. countyId is written before
        // populateCountyPicker runs, so that call sees the new value.
        if (this.sellaActivity != null) {
            IntStringPair county = (IntStringPair) this.sellerProfile.counties.get((Integer) arg);
            this.sellaActivity.countyId = county.code;
            SellaSettingsActivity.populateCountyPicker(this.pickerRow, this.dialogs, this.sellerProfile, this.sellaActivity);
            return KotlinUnit.INSTANCE;
        }
        boolean booleanValue;
        switch (this.mode) {
            case 0:
                return updateGreetingToggleFlags((Boolean) arg);
            case 1:
                // Modes 1 to 3 unbox arg, so a null result throws NullPointerException here. Modes
                // 0 and above 3 accept null.
                booleanValue = ((Boolean) arg).booleanValue();
                return handleLogoutResult(booleanValue);
            case 2:
                booleanValue = ((Boolean) arg).booleanValue();
                return notifyPrivacyUpdateFeedback(booleanValue);
            case 3:
                booleanValue = ((Boolean) arg).booleanValue();
                return displayProfileStatusResults(booleanValue);
            default:
                return updateDiscoverableState((Boolean) arg);
        }
    }

    public final SettingsActivity activity;

    /** Sella county picker role: the settings screen, its profile, the picker row and its dialogs. */
    public final SellaSettingsActivity sellaActivity;
    public final SellerProfile sellerProfile;
    public final android.widget.LinearLayout pickerRow;
    public final DialogBuilder dialogs;

    /**
     * Leaves every Sella field null, which sends invoke to the mode switch.
     */
    public SettingsCallback(SettingsActivity activity, int i12) {
        this.mode = i12;
        this.activity = activity;
        this.sellaActivity = null;
        this.sellerProfile = null;
        this.pickerRow = null;
        this.dialogs = null;
    }

    /**
     * With a non-null activity, invoke returns from the county branch before mode is read.
     */
    public SettingsCallback(SellaSettingsActivity activity, SellerProfile profile, android.widget.LinearLayout pickerRow,
            DialogBuilder dialogs, int mode) {
        this.mode = mode;
        this.activity = null;
        this.sellaActivity = activity;
        this.sellerProfile = profile;
        this.pickerRow = pickerRow;
        this.dialogs = dialogs;
    }
}

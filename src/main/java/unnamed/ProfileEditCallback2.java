/*
 * Delivers asynchronous results into a ProfileEditActivity, choosing one branch by the mode fixed
 * at construction and casting the event to the type that branch expects. The load branch fills
 * every form control from the profile and attaches the bio watcher only after the text is set. The
 * save and upload branches clear their busy state first, then report the outcome. Every view
 * access rereads the activity's binding and stops with an exception if it is unset. Whenever
 * invoke completes it returns KotlinUnit.INSTANCE, so callers see results only through the
 * activity's state.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.profile.ProfileEditActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One callback type, branched by mode: 0 profile load, 1 enabled state, 2 save result, 3 photo
 * upload, 4 bottom-bar tab (kept for the main screen, then finish), anything else unread badge count.
 */
public final class ProfileEditCallback2 implements ResultCallback9 {
    /**
     * Selects the branch in invoke; an event of a type meant for another branch fails with
     * ClassCastException at that branch's cast.
     */
    public final int mode;
    /**
     * Target whose binding and fields every branch reads or writes; its binding must be set by the
     * time the callback fires, or the branch throws.
     */
    public final ProfileEditActivity activity;
public ProfileEditCallback2(ProfileEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;;
    }

    /**
     * Returns KotlinUnit.INSTANCE whenever it completes; all effects land on the activity's fields
     * and views.
     */
    @Override
    public final Object invoke(Object event) {
        int i = mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        ProfileEditActivity activity = this.activity;

        switch (i) {
            case 0:
                {
                ProfileEditResult result = (ProfileEditResult) event;
                String str = ProfileEditActivity.pendingTab;

                // Dereferences the event, so a null result fails here before any view is touched.
                result.getClass();
                ProfileEditData data = result.profile;
                // A failed load or a missing profile shows the server error, or a default text,
                // and closes the screen, so nothing below runs on partial data.
                if (!result.ok || data == null) {
                    String message = result.error;
                    if (message == null) message = "Couldn't load your profile.";
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return unit;
                }
                ProfileEditActivity profileActivity = activity;
                // Counties are stored on the activity first, because the county-selection search
                // further down reads them back from there.
                profileActivity.counties = result.counties;
                ProfileEditBinding binding = profileActivity.binding;
                // Each binding read is null-checked: an unset binding is reported through
                // Intrinsics, and the throw null after it ends the branch even if that helper
                // returns.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The spinner list is "Not set" followed by the county names in server order, so
                // spinner position p maps to counties index p-1; three counties give four entries.
                Collection notSet = (Collection) ListUtils.listOf("Not set");
                Iterable countyItems = (Iterable) profileActivity.counties;
                ArrayList countyNames = new ArrayList<>(ListUtils.sizeHint(countyItems, 10));
                for (County county : (Iterable<County>) countyItems) {
                    countyNames.add(county.name);
                }
                binding.countySpinner.setAdapter(activity.createAdapter(ListUtils.plus(notSet, countyNames)));
                LinkedHashMap resultMap = data.socialHandles;
                boolean z = data.monetizationEnabled;
                String photoPosition = data.photoPos;
                String photoStatus = data.photoStatus;
                String gender = data.gender;
                String bio = data.bio;
                Integer birthdayYear = data.birthdayYear;
                profileActivity.monetizationEnabled = z;
                // The first matching rule wins: enabled, then account status suspended, then photo
                // status pending, rejected, or none or empty; any other photo status reads as
                // disabled. For example, not enabled, status active and photo status pending give
                // the pending-approval text.
                String monetizationLabel = z ? "Monetization enabled"
                        : data.status.equals("suspended") ? "Monetization suspended"
                        : photoStatus.equals("pending") ? "Monetization pending photo approval"
                        : photoStatus.equals("rejected") ? "Add an approved photo to monetize"
                        : (photoStatus.equals("none") || photoStatus.length() == 0) ? "Add a profile photo to monetize"
                        : "Monetization disabled";
                profileActivity.monetizationLabel = monetizationLabel;
                ProfileEditBinding tmpBind = profileActivity.binding;
                if (tmpBind == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tmpBind.monetizationText.setVisibility(View.VISIBLE);
                ProfileEditBinding tmpBind3 = profileActivity.binding;
                if (tmpBind3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text colour is chosen from the enabled flag just stored on the activity.
                tmpBind3.monetizationText.setTextColor(profileActivity.monetizationEnabled ? -11870592 : -419430401);
                ProfileEditBinding tmpBind4 = profileActivity.binding;
                if (tmpBind4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tmpBind4.monetizationText.setClickable(true);
                ProfileEditBinding binding2 = profileActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView monetizeLabel = binding2.monetizationText;
                // Tapping the monetization label goes to a ProfileEditClickListener built from
                // this activity.
                monetizeLabel.setOnClickListener(new ProfileEditClickListener(activity, 2));

                // Called only after monetizationEnabled and monetizationLabel have been assigned
                // above.
                profileActivity.updateMonetizationView();
                StyledViewFactory viewFactory = (StyledViewFactory) profileActivity.styledViewFactory.getValue();
                viewFactory.getClass();
                // The factory taken from the activity's styledViewFactory holder is wrapped in a
                // callback and queued on Network.EXECUTOR, so that work runs on the executor and
                // may finish after the rest of this branch.
                SwitchCallback2 switchCallback = new SwitchCallback2(2, viewFactory);
                Network.EXECUTOR.execute(new CallbackRunnable(switchCallback, 0));
                ProfileEditBinding adminBind = profileActivity.binding;
                if (adminBind == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null bio shows as empty, and the counter measures the same string; for
                // example, a 42-character bio shows 42 / 500.
                adminBind.bioInput.setText(bio != null ? bio : "");
                ProfileEditBinding tmpBind8a = profileActivity.binding;
                if (tmpBind8a == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tmpBind8a.bioCounter.setText(((bio != null ? bio : "").length()) + " / 500");
                ProfileEditBinding tmpBind8b = profileActivity.binding;
                if (tmpBind8b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Handles are looked up by fixed keys; a missing key leaves its field empty.
                String instagram = (String) resultMap.get("instagram");
                tmpBind8b.instagramInput.setText(instagram != null ? instagram : "");
                ProfileEditBinding tmpBind8c = profileActivity.binding;
                if (tmpBind8c == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String tiktok = (String) resultMap.get("tiktok");
                tmpBind8c.tiktokInput.setText(tiktok != null ? tiktok : "");
                ProfileEditBinding tmpBind8d = profileActivity.binding;
                if (tmpBind8d == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String x = (String) resultMap.get("x");
                tmpBind8d.xInput.setText(x != null ? x : "");

                ProfileEditBinding tmpBind9a = profileActivity.binding;
                if (tmpBind9a == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tmpBind9a.firstOptionCheckBox.setChecked(data.ageConfirmed);
                ProfileEditBinding tmpBind9b = profileActivity.binding;
                if (tmpBind9b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tmpBind9b.secondOptionCheckBox.setChecked(data.consentShare);

                ProfileEditBinding tmpBind10a = profileActivity.binding;
                if (tmpBind10a == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Integer day = data.birthdayDay;
                // A missing day or month selects position 0; otherwise the stored number is used
                // directly as the spinner position.
                tmpBind10a.daySpinner.setSelection(day != null ? day : 0);
                ProfileEditBinding tmpBind10b = profileActivity.binding;
                if (tmpBind10b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Integer month = data.birthdayMonth;
                tmpBind10b.monthSpinner.setSelection(month != null ? month : 0);

                // The year spinner has one leading entry followed by the years from currentYear
                // down to currentYear-90. A year found at index i therefore selects i+1, and a
                // year outside that range falls back to 0. For example, with current year Y,
                // birthday year Y-30 is at index 30 and selects 31.
                if (birthdayYear != null) {
                    int currentYear = profileActivity.currentYear;
                    // years are listed from the current one down to ninety years back
                    IntProgression yearRange = new IntProgression(currentYear, currentYear - 90, -1);
                    int yearIndex = ListUtils.indexOf(yearRange, birthdayYear);
                    ProfileEditBinding tmpBind11 = profileActivity.binding;
                    if (tmpBind11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Spinner yearSpinner = tmpBind11.yearSpinner;
                    int selection = yearIndex >= 0 ? yearIndex + 1 : 0;
                    yearSpinner.setSelection(selection);
                } else {
                    ProfileEditBinding tmpBind11b = profileActivity.binding;
                    if (tmpBind11b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    tmpBind11b.yearSpinner.setSelection(0);
                }
                // Runs after all three birthday spinners have been set.
                profileActivity.refreshBirthday();

                int genderPos = 0;
                if (gender != null) {
                    // The switch matches on String.hashCode and each case confirms with equals,
                    // mapping female, male and other to 1, 2 and 3; null or any other value keeps
                    // 0.
                    switch (gender.hashCode()) {
                        case -1278174388:
                            if (gender.equals("female")) genderPos = 1;
                            break;
                        case 3343885:
                            if (gender.equals("male")) genderPos = 2;
                            break;
                        case 106069776:
                            if (gender.equals("other")) genderPos = 3;
                            break;
                    }
                }
                ProfileEditBinding tmpBind12 = profileActivity.binding;
                if (tmpBind12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tmpBind12.genderSpinner.setSelection(genderPos);
                // genderChosen follows whether the server sent any gender, even one that matched
                // no spinner entry.
                profileActivity.setGenderChosen(gender != null);

                Integer countyId = data.countyId;
                List<County> counties = profileActivity.counties;
                int countyPos = -1;
                // Linear search for the county whose id equals countyId; a null countyId or no
                // match leaves -1. The result lines up with the list built above: -1 selects the
                // leading "Not set" entry, and index k selects k+1.
                for (int k = 0; k < counties.size(); k++) {
                    int id = counties.get(k).id;
                    if (countyId != null && id == countyId) {
                        countyPos = k;
                        break;
                    }
                }
                ProfileEditBinding tmpBind13 = profileActivity.binding;
                if (tmpBind13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tmpBind13.countySpinner.setSelection(countyPos >= 0 ? countyPos + 1 : 0);
                // The photo and the thumbnail both receive the crop position stored in the
                // profile.
                profileActivity.bindPhoto(data.photoReposUrl, photoStatus, photoPosition);
                profileActivity.bindThumbnail(data.photoThumbUrl, photoPosition);
                ProfileEditBinding tmpBind14 = profileActivity.binding;
                if (tmpBind14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Attached after the bio text was set, so the initial fill does not reach this
                // watcher.
                tmpBind14.bioInput.addTextChangedListener(new ProfileTextWatcher(8, profileActivity));
                ProfileEditBinding tmpBind15 = profileActivity.binding;
                if (tmpBind15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView setPwdLabel = tmpBind15.passwordButton;
                // The wording reflects whether the account already has a password, and the click
                // handler below receives the whole load result.
                setPwdLabel.setText(result.hasPassword ? "Change password" : "Set a password");
                ProfileEditBinding tmpBind16 = profileActivity.binding;
                if (tmpBind16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tmpBind16.passwordButton.setOnClickListener(new ProfileClickHandler(23, profileActivity, result));
                return unit;
                }
            case 1:
                        // The event must be a Boolean; it is stored first, then the monetization
                        // view is refreshed.
                        activity.enabledState = (Boolean) event;
                        activity.updateMonetizationView();
                        return unit;
                    case 2:
                        SessionResponse result2 = (SessionResponse) event;
                        String str2 = ProfileEditActivity.pendingTab;
                        result2.getClass();

                        // The saving flag and the button text and opacity are reset before
                        // branching, so the form returns to the same state on success and on
                        // failure.
                        activity.profileSaving = false;
                        ProfileEditBinding binding8 = activity.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding8.saveButton.setText("Save");
                        ProfileEditBinding binding10 = activity.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding10.saveButton.setAlpha(1.0f);
                        if (result2.ok) {
                            // On success genderChosen is set only when a gender is currently
                            // selected; this branch never clears it.
                            if (activity.getSelectedGender() != null) activity.setGenderChosen(true);
                            String toastMsg = result2.message;
                            if (toastMsg == null) toastMsg = "Saved.";
                            Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            // A failed save shows its message inline in errorText rather than as a
                            // toast, falling back to a default text when the server sends none.
                            String error = result2.error;
                            if (error == null) error = "Couldn't save — please try again.";

                            ProfileEditBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.errorText.setText(error);
                            ProfileEditBinding binding11 = activity.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding11.errorText.setVisibility(View.VISIBLE);
                        }
                        return unit;
                    case 3:
                        UploadResponse result3 = (UploadResponse) event;
                        String str3 = ProfileEditActivity.pendingTab;
                        result3.getClass();

                        // The uploading flag and the progress view are cleared before branching,
                        // so both reset on either outcome.
                        activity.uploadingPhoto = false;
                        ProfileEditBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.photoProgress.setVisibility(View.GONE);
                        if (result3.success) {
                            String msg = result3.message;
                            if (msg == null) msg = "Photo updated.";
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                            String photoPos = result3.photoStatus;
                            // A missing status is treated as pending; the new photo is bound with
                            // no crop position and the thumbnail is centred at 50% 50%.
                            if (photoPos == null) photoPos = "pending";
                            activity.bindPhoto(result3.photoReposUrl, photoPos, null);
                            activity.bindThumbnail(result3.photoThumbUrl, "50% 50%");
                        } else {
                            String error2 = result3.error;
                            if (error2 == null) error2 = "Couldn't upload that photo.";
                            Toast.makeText(activity, error2, Toast.LENGTH_SHORT).show();
                        }
                        return unit;
                    case 4:
                        String nextGame = (String) event;
                        String str4 = ProfileEditActivity.pendingTab;
                        // Dereferences the tab name, so a null event fails here before pendingTab
                        // is changed.
                        nextGame.getClass();

                        // Static, so the tab outlives this activity; the main screen opens it on return.
                        ProfileEditActivity.pendingTab = nextGame;
                        // finish runs after the assignment, so the tab is recorded before the
                        // activity closes.
                        activity.finish();
                        return unit;
                    default:
        // Every mode outside 0 to 4 lands here; a null count leaves the badge unchanged, otherwise
        // the count is set on the bottom navigation.
        Integer count = (Integer) event;
        if (count != null) {
                            ProfileEditBinding navBinding = activity.binding;
                            if (navBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
        navBinding.bottomNav.navView.setUnreadBadge(count);
                                                }
                                                    return unit;
        }
    }
}

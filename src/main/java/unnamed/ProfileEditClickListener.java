/*
 * One click listener class serves several controls on the profile editing screen, and the action
 * number fixed at construction picks the behaviour. The actions close the screen, save the photo
 * position, toggle an expandable section, open settings, forward option clicks, save the profile
 * fields, preview the photo, or reset the photo transform. Saves run on the shared
 * ApiResponseParser executor and set a saving flag on the activity, so further clicks are ignored
 * while that flag is set. Each read of the binding is checked again and throws an
 * uninitialized-property error if the binding is not yet set.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.profile.ProfileEditActivity;
import com.dranotix.dranotix.profile.SettingsActivity;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ProfileEditClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes, 1 saves the position, 2 toggles the section, 3
     * opens settings, 4 and 5 forward to onOptionClicked, 6 saves the profile, 7 shows the photo
     * preview, and any other value resets the photo.
     */
    public final int action;
    public final ProfileEditActivity activity;

    public ProfileEditClickListener(ProfileEditActivity profileEditActivity, int action) {
        this.action = action;
        this.activity = profileEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ProfileEditActivity profileEditActivity = this.activity;
        switch (action) {
            case 0: {
                String tag = ProfileEditActivity.TAG;
                profileEditActivity.finish();
                return;
            }
            case 1: {
                // positionSaving blocks a second submission; this listener only sets it, so it
                // must be cleared elsewhere before another position save can run.
                if (!profileEditActivity.positionSaving) {
                    profileEditActivity.positionSaving = true;
                    ProfileEditBinding binding = profileEditActivity.binding;
                    if (binding != null) {
                        binding.savePositionButton.setText("Saving…");
                        // Scale is rounded to two decimals. Example: 1.234 times 100 is 123.4,
                        // which rounds to 123, giving 1.23.
                        float scale = ((float) MathUtils2.roundToInt(profileEditActivity.photoScale * 100.0f)) / 100.0f;
                        // Offsets are rounded to whole numbers, and the same rounded scale goes to
                        // both the transform task and the uploader.
                        ApiResponseParser.EXECUTOR.execute(new PhotoPositionUploader(new ImageTransformTask(profileEditActivity, scale, 2), MathUtils2.roundToInt(profileEditActivity.photoOffsetX), MathUtils2.roundToInt(profileEditActivity.photoOffsetY), scale));
                        return;
                    }
                    // throwUninitialized throws when the binding is unset, so the throw null after
                    // it is never reached.
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                return;
            }
            case 2: {
                // The section is shown only when the flipped
                // flag is true.
                int visibility = View.GONE;
                boolean expanded = !profileEditActivity.sectionExpanded;
                profileEditActivity.sectionExpanded = expanded;
                ProfileEditBinding binding = profileEditActivity.binding;
                if (binding != null) {
                    LinearLayout section = binding.expandableSection;
                    if (expanded) {
                        visibility = View.VISIBLE;
                    }
                    section.setVisibility(visibility);
                    // Runs after the flag and the visibility have been updated, so it sees the new
                    // state.
                    profileEditActivity.refreshSectionToggle();
                    return;
                }
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            case 3: {
                String tag = ProfileEditActivity.TAG;
                // Opens settings on top of this screen, which stays open.
                profileEditActivity.startActivity(new Intent(profileEditActivity, SettingsActivity.class));
                return;
            }
            case 4: {
                String tag = ProfileEditActivity.TAG;
                // getClass makes a null view fail before onOptionClicked runs; action 5 behaves
                // the same way.
                view.getClass();
                profileEditActivity.onOptionClicked(view);
                return;
            }
            case 5: {
                String tag = ProfileEditActivity.TAG;
                view.getClass();
                profileEditActivity.onOptionClicked(view);
                return;
            }
            case 6: {
                // While profileSaving is set, a click does nothing.
                if (!profileEditActivity.profileSaving) {
                    ProfileEditBinding binding = profileEditActivity.binding;
                    if (binding != null) {
                        // Clears any error shown by an earlier attempt before the new save starts.
                        binding.errorText.setVisibility(View.GONE);
                        profileEditActivity.profileSaving = true;
                        ProfileEditBinding buttonBinding = profileEditActivity.binding;
                        if (buttonBinding != null) {
                            buttonBinding.saveButton.setText("Saving…");
                            ProfileEditBinding alphaBinding = profileEditActivity.binding;
                            if (alphaBinding != null) {
                                // Half alpha dims the save button while the save is in progress.
                                alphaBinding.saveButton.setAlpha(0.5f);
                                Toast.makeText(profileEditActivity, "Saving…", Toast.LENGTH_SHORT).show();
                                ProfileEditBinding instagramBinding = profileEditActivity.binding;
                                if (instagramBinding != null) {
                                    String instagram = HashUtils.textOf(instagramBinding.instagramInput);
                                    ProfileEditBinding tiktokBinding = profileEditActivity.binding;
                                    if (tiktokBinding != null) {
                                        String tiktok = HashUtils.textOf(tiktokBinding.tiktokInput);
                                        ProfileEditBinding xBinding = profileEditActivity.binding;
                                        if (xBinding != null) {
                                            // Social handles are sent as a map keyed instagram,
                                            // tiktok and x, each read from its own text input.
                                            Map socialLinks = MapFactory.mapOf(new Pair2("instagram", instagram), new Pair2("tiktok", tiktok), new Pair2("x", HashUtils.textOf(xBinding.xInput)));
                                            ProfileEditBinding dayBinding = profileEditActivity.binding;
                                            if (dayBinding != null) {
                                                int dayPosition = dayBinding.daySpinner.getSelectedItemPosition();
                                                ProfileEditBinding monthBinding = profileEditActivity.binding;
                                                if (monthBinding != null) {
                                                    int monthPosition = monthBinding.monthSpinner.getSelectedItemPosition();
                                                    ProfileEditBinding yearBinding = profileEditActivity.binding;
                                                    if (yearBinding != null) {
                                                        int yearPosition = yearBinding.yearSpinner.getSelectedItemPosition();
                                                        ExecutorService executor = ApiResponseParser.EXECUTOR;
                                                        ProfileEditBinding nameBinding = profileEditActivity.binding;
                                                        if (nameBinding != null) {
                                                            // The first argument passed to ProfileUpdateTask is
                                                            // the text of bioInput.
                                                            String name = HashUtils.textOf(nameBinding.bioInput);
                                                            // Position 0 of each date spinner means no choice
                                                            // and becomes null; any other day or month position
                                                            // is used as the number itself, so position 3 gives
                                                            // 3. For the year, position p gives latestYear - (p
                                                            // - 1), so position 1 is latestYear and position 3
                                                            // is two years before it.
                                                            Integer day = dayPosition > 0 ? Integer.valueOf(dayPosition) : null;
                                                            Integer month = monthPosition > 0 ? Integer.valueOf(monthPosition) : null;
                                                            // The year list starts at the latest year and counts down.
                                                            Integer year = yearPosition > 0 ? Integer.valueOf(profileEditActivity.latestYear - (yearPosition - 1)) : null;
                                                            String gender = profileEditActivity.getSelectedGender();
                                                            ProfileEditBinding countyBinding = profileEditActivity.binding;
                                                            if (countyBinding != null) {
                                                                int countyPosition = countyBinding.countySpinner.getSelectedItemPosition();
                                                                // Position 0 means no county. Positions 1 to
                                                                // counties.size() map to counties[position - 1], and
                                                                // any position out of that range also gives null.
                                                                Integer countyId = 1 <= countyPosition && countyPosition <= profileEditActivity.counties.size() ? Integer.valueOf(profileEditActivity.counties.get(countyPosition - 1).id) : null;
                                                                ProfileEditBinding primaryCheckBinding = profileEditActivity.binding;
                                                                if (primaryCheckBinding != null) {
                                                                    // The two checkbox states are passed as separate
                                                                    // booleans, first option before second.
                                                                    boolean primaryChecked = primaryCheckBinding.firstOptionCheckBox.isChecked();
                                                                    ProfileEditBinding secondaryCheckBinding = profileEditActivity.binding;
                                                                    if (secondaryCheckBinding != null) {
                                                                        // The update runs on the shared executor, with a
                                                                        // ProfileEditCallback2 for this activity passed as
                                                                        // the last argument.
                                                                        ApiResponseParser.EXECUTOR.execute(new ProfileUpdateTask(name, day, month, year, gender, countyId, socialLinks, primaryChecked, secondaryCheckBinding.secondOptionCheckBox.isChecked(), new ProfileEditCallback2(profileEditActivity, 2)));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                            Intrinsics.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitialized("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitialized("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitialized("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitialized("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                return;
            }
            case 7: {
                String photoUrl = profileEditActivity.photoUrl;
                // Without a photoUrl the click does nothing.
                if (photoUrl != null) {
                    ProfileEditBinding binding = profileEditActivity.binding;
                    if (binding != null) {
                        // The container is shown before the request is queued, so the placeholder
                        // is visible while the image loads.
                        binding.photoPreviewContainer.setVisibility(View.VISIBLE);
                        ProfileEditBinding imageBinding = profileEditActivity.binding;
                        if (imageBinding != null) {
                            ImageView imageView = imageBinding.photoPreview;
                            ImageLoader2 loader = ImageLoaders.get(imageView.getContext());
                            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
                            imageRequestBuilder.data = photoUrl;
                            imageRequestBuilder.target(imageView);
                            imageRequestBuilder.placeholder(R.drawable.bg_image_placeholder);
                            // The request's listener is a ServiceAdapter built with code 4 around
                            // the activity.
                            imageRequestBuilder.listener = new ServiceAdapter(4, profileEditActivity);
                            loader.enqueue(imageRequestBuilder.build());
                            return;
                        }
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                return;
            }
            default:
                // Resets both offsets to 50 and the scale to 1, then reapplies the transform so
                // the photo shows the reset values.
                profileEditActivity.photoOffsetX = 50.0f;
                profileEditActivity.photoOffsetY = 50.0f;
                profileEditActivity.photoScale = 1.0f;
                profileEditActivity.applyPhotoTransform();
                return;
        }
    }
}

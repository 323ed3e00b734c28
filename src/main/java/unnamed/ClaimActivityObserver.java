/*
 * Handles the results of asynchronous calls made by TvHandleClaimActivity and updates that screen.
 * One class serves five callbacks: kind picks the branch, and each branch casts the incoming value
 * to its own result type, covering the handle availability check, logout, birthday saving, the
 * initial account load and the handle claim itself. Most branches first drop the result when the
 * activity is finishing or destroyed, then read activity.binding afresh before each view access.
 * Every branch returns KotlinUnit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.auth.TvHandleClaimActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * kind must match the value type its branch casts to; any kind outside 0 to 3 selects the
 * claim-result branch, and a value of the wrong type fails with ClassCastException.
 */
public final class ClaimActivityObserver implements ResultCallback9 {
    /**
     * Activity whose views, flags and navigation every branch acts on.
     */
    public final TvHandleClaimActivity activity;
    public final int kind;

    public ClaimActivityObserver(TvHandleClaimActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Dispatches on kind, with obj as the delivered result. A null activity.binding is never used;
     * it is handed to Intrinsics.throwUninitializedPropertyAccessException instead.
     */
    @Override
    public final Object invoke(Object obj) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        TvHandleClaimActivity activity = this.activity;
        switch (this.kind) {
            // Handle availability result: null means the check itself could not run, so the user
            // is told they may still submit rather than being blocked.
            case 0:
                HandleCheckResult handleCheckResult = (HandleCheckResult) obj;
                // A result that arrives after the activity started finishing is dropped, so no
                // view of a closing screen is touched.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (handleCheckResult == null) {
                        ClaimBinding claimBinding = activity.binding;
                        if (claimBinding != null) {
                            claimBinding.handleStatusText.setText("Could not check right now — you can still submit.");
                            ClaimBinding claimBinding2 = activity.binding;
                            if (claimBinding2 != null) {
                                // The theme's secondary text color marks this neutral outcome,
                                // unlike the fixed colors used for the two definite answers below.
                                claimBinding2.handleStatusText.setTextColor(activity.getResources().getColor(R.color.feed_text_secondary, activity.getTheme()));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (!handleCheckResult.ok) {
                        ClaimBinding claimBinding3 = activity.binding;
                        if (claimBinding3 != null) {
                            TextView textView = claimBinding3.handleStatusText;
                            String str = handleCheckResult.error;
                            if (str == null) {
                                str = "Not available.";
                            }
                            textView.setText(str);
                            ClaimBinding claimBinding4 = activity.binding;
                            if (claimBinding4 != null) {
                                claimBinding4.handleStatusText.setTextColor(Color.parseColor("#FF6B6B"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Available: the text echoes the checked handle after an at sign, e.g. a
                        // handle of abc shows "@abc is available."
                        ClaimBinding claimBinding5 = activity.binding;
                        if (claimBinding5 != null) {
                            claimBinding5.handleStatusText.setText("@" + handleCheckResult.handle + " is available.");
                            ClaimBinding claimBinding6 = activity.binding;
                            if (claimBinding6 != null) {
                                claimBinding6.handleStatusText.setTextColor(Color.parseColor("#4ADE80"));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return unit;
            // Logout result as a Boolean; unboxing means a null value throws NullPointerException.
            // Unlike the other branches, this one runs even if the activity is finishing.
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    // On success the chat cache is preloaded first, then the main activity is
                    // opened with a null argument.
                    ChatCache.preload(activity);
                    DeepLinkRouter.openMainActivity(activity, null);
                } else {
                    Toast.makeText(activity, "Couldn't log out — try again.", Toast.LENGTH_SHORT).show();
                }
                return unit;
            // Birthday save result.
            case 2:
                SimpleResult simpleResult = (SimpleResult) obj;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ClaimBinding claimBinding7 = activity.binding;
                    if (claimBinding7 != null) {
                        // The save button is re-enabled before the outcome is checked, so the user
                        // can act again after either a failure or a success.
                        claimBinding7.saveBirthdayButton.setEnabled(true);
                        if (!simpleResult.ok) {
                            String saveError = simpleResult.error;
                            // The result's own error text takes precedence over the generic retry
                            // message.
                            Toast.makeText(activity, saveError == null ? "Couldn't save that — please try again." : saveError, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Birthday saved.", Toast.LENGTH_SHORT).show();
                            ClaimBinding claimBinding8 = activity.binding;
                            if (claimBinding8 != null) {
                                // A successful save hides the birthday section.
                                claimBinding8.birthdaySection.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            // Initial account load: decides whether this screen stays open and which of its
            // sections are shown.
            case 3:
                DeviceState clamStatus = (DeviceState) obj;
                // The handle is read once here because both the active-handle path and the
                // claim-again path below use it.
                String str2 = clamStatus.handle;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ClaimBinding claimBinding9 = activity.binding;
                    if (claimBinding9 != null) {
                        claimBinding9.loadingView.setVisibility(View.GONE);
                        // A failed load shows the error and closes the screen, since none of the
                        // sections below can be filled in.
                        if (!clamStatus.success) {
                            String loadError = clamStatus.error;
                            Toast.makeText(activity, loadError == null ? "Couldn't load — check your connection." : loadError, Toast.LENGTH_SHORT).show();
                            activity.finish();
                        } else if (!clamStatus.onboarded) {
                            activity.startActivity(new Intent(activity, TvHandleStartActivity.class));
                            activity.finish();
                        } else {
                            // A missing display name becomes empty, which gives the text "Not ?
                            // Log out".
                            String str3 = clamStatus.displayName;
                            if (str3 == null) {
                                str3 = "";
                            }
                            ClaimBinding claimBinding10 = activity.binding;
                            if (claimBinding10 != null) {
                                claimBinding10.logoutText.setText("Not " + str3 + "? Log out");
                                ClaimBinding claimBinding11 = activity.binding;
                                if (claimBinding11 != null) {
                                    // ClaimClickListener kind 0 is wired to the logout text here,
                                    // and kind 1 to the active handle button below.
                                    claimBinding11.logoutText.setOnClickListener(new ClaimClickListener(activity, 0));
                                    // The active handle section is shown only when a handle exists
                                    // and handleStatus equals "active"; otherwise the claim
                                    // section is shown instead.
                                    if (str2 != null && Intrinsics.areEqual(clamStatus.handleStatus, "active")) {
                                        ClaimBinding claimBinding12 = activity.binding;
                                        if (claimBinding12 != null) {
                                            claimBinding12.activeHandleSection.setVisibility(View.VISIBLE);
                                            ClaimBinding claimBinding13 = activity.binding;
                                            if (claimBinding13 != null) {
                                                claimBinding13.claimSection.setVisibility(View.GONE);
                                                ClaimBinding claimBinding14 = activity.binding;
                                                if (claimBinding14 != null) {
                                                    // Same at-sign format as the availability message,
                                                    // e.g. "@abc".
                                                    claimBinding14.activeHandleText.setText("@".concat(str2));
                                                    ClaimBinding claimBinding15 = activity.binding;
                                                    if (claimBinding15 != null) {
                                                        claimBinding15.activeHandleButton.setOnClickListener(new ClaimClickListener(activity, 1));
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        // Each of the two paths sets both sections, so exactly one
                                        // of active-handle and claim is visible afterwards.
                                        ClaimBinding claimBinding16 = activity.binding;
                                        if (claimBinding16 != null) {
                                            claimBinding16.claimSection.setVisibility(View.VISIBLE);
                                            ClaimBinding claimBinding17 = activity.binding;
                                            if (claimBinding17 != null) {
                                                claimBinding17.activeHandleSection.setVisibility(View.GONE);
                                                // An existing but not active handle retitles the
                                                // section and pre-fills the input with it, so
                                                // reclaiming it needs no typing.
                                                if (str2 != null) {
                                                    ClaimBinding claimBinding18 = activity.binding;
                                                    if (claimBinding18 != null) {
                                                        claimBinding18.claimTitle.setText("Claim your @handle again");
                                                        ClaimBinding claimBinding19 = activity.binding;
                                                        if (claimBinding19 != null) {
                                                            claimBinding19.handleInput.setText(str2);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    // The birthday section and its three spinners are set up only
                                    // when no birthday is stored; each spinner's first entry is a
                                    // placeholder label, so a real choice always sits at position
                                    // 1 or later.
                                    if (!clamStatus.hasBirthday) {
                                        ClaimBinding claimBinding20 = activity.binding;
                                        if (claimBinding20 != null) {
                                            claimBinding20.birthdaySection.setVisibility(View.VISIBLE);
                                            ClaimBinding claimBinding21 = activity.binding;
                                            if (claimBinding21 != null) {
                                                Spinner spinnerDay = claimBinding21.spinnerDay;
                                                IntRange intRange = new IntRange(1, 31, 1);
                                                ArrayList arrayList = new ArrayList(ListUtils.sizeHint(intRange, 10));
                                                Iterator it = intRange.iterator();
                                                // The loop reads the iterator's hasNext field
                                                // directly after casting to IntRangeIterator, rather
                                                // than calling a method.
                                                while (((IntRangeIterator) it).hasNext) {
                                                    arrayList.add(String.valueOf(((IntRangeIterator) it).nextInt()));
                                                }
                                                // "Day" is prepended at position 0, so with the
                                                // range starting at 1 in steps of 1, spinner
                                                // position n holds day n.
                                                List days = ListUtils.plus((Collection) ListUtils.listOf("Day"), arrayList);
                                                ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, days);
                                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                spinnerDay.setAdapter(arrayAdapter);
                                                ClaimBinding claimBinding22 = activity.binding;
                                                if (claimBinding22 != null) {
                                                    Spinner spinnerMonth = claimBinding22.spinnerMonth;
                                                    // "Month" takes position 0, so a month's spinner
                                                    // position equals its calendar number, Jan at 1 and
                                                    // Dec at 12.
                                                    String[] months2 = {"Month", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
                                                    List months = ListUtils.asList(months2);
                                                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, months);
                                                    arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                    spinnerMonth.setAdapter(arrayAdapter2);
                                                    ClaimBinding claimBinding23 = activity.binding;
                                                    if (claimBinding23 != null) {
                                                        Spinner spinnerYear = claimBinding23.spinnerYear;
                                                        // The year list is built from the activity's
                                                        // currentYear as it stands when this result arrives.
                                                        int currentYear = activity.currentYear;
                                                        // Counts down from the current year over the last 90 years
                                                        IntProgression intRange2 = new IntProgression(currentYear, currentYear - 90, -1);
                                                        ArrayList arrayList2 = new ArrayList(ListUtils.sizeHint(intRange2, 10));
                                                        Iterator it2 = intRange2.iterator();
                                                        while (((IntRangeIterator) it2).hasNext) {
                                                            arrayList2.add(String.valueOf(((IntRangeIterator) it2).nextInt()));
                                                        }
                                                        // The "Year" placeholder again sits at position 0,
                                                        // with the newest year directly after it.
                                                        List years = ListUtils.plus((Collection) ListUtils.listOf("Year"), arrayList2);
                                                        ArrayAdapter arrayAdapter3 = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, years);
                                                        arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        spinnerYear.setAdapter(arrayAdapter3);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            // Claim result: the claiming flag is cleared and the button restored to enabled, full
            // opacity and its original label before the outcome is handled, so every outcome
            // leaves the claim button usable again.
            default:
                ClaimResult result = (ClaimResult) obj;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.claiming = false;
                    ClaimBinding claimBinding24 = activity.binding;
                    if (claimBinding24 != null) {
                        claimBinding24.claimButton.setEnabled(true);
                        ClaimBinding claimBinding25 = activity.binding;
                        if (claimBinding25 != null) {
                            claimBinding25.claimButton.setAlpha(1.0f);
                            ClaimBinding claimBinding26 = activity.binding;
                            if (claimBinding26 != null) {
                                claimBinding26.claimButton.setText("Claim your free handle");
                                // On failure a redirect path, when present, is routed to instead
                                // of showing any error.
                                if (!result.success) {
                                    String str4 = result.redirectPath;
                                    if (str4 != null) {
                                        DeepLinkRouter.routeDeepLink(activity, str4);
                                    } else {
                                        String claimError = result.error;
                                        // The result's error text takes precedence over the
                                        // generic claim message.
                                        activity.showError(claimError == null ? "Couldn't claim that handle — please try again." : claimError);
                                    }
                                } else {
                                    String liveMessage = result.message;
                                    // The message, or "You're live!" when null, is followed by a
                                    // fixed hint, e.g. a null message gives "You're live! Add a
                                    // photo and bio to fully activate your handle."
                                    Toast.makeText(activity, (liveMessage == null ? "You're live!" : liveMessage).concat(" Add a photo and bio to fully activate your handle."), Toast.LENGTH_LONG).show();
                                    String str5 = result.profilePath;
                                    // Without a profile path the user is still routed, to a fixed
                                    // default path.
                                    if (str5 == null) {
                                        str5 = "/meetup/profile";
                                    }
                                    DeepLinkRouter.routeDeepLink(activity, str5);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
        }
    }
}

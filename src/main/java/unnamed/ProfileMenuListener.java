/*
 * Handles one click on the profile screen according to its action code, reading and changing state
 * kept on ProfileActivity. Follow and message ignore repeat taps by setting flags on the activity,
 * then start asynchronous requests whose callbacks receive the activity. Follow updates the count
 * and button before any reply arrives. The suggestions row is shown or hidden on each tap. Its
 * adapter is built and its data requested no more than once per activity.
 */
package unnamed;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;

import java.util.concurrent.ExecutorService;

/**
 * Handles profile clicks: action 0 follow, 1 message, 2 edit, 3 go live, 4 suggestions, 5 close, any
 * other value the report and block menu.
 */
public final class ProfileMenuListener implements View.OnClickListener {

    public final int action;
    public final ProfileActivity profileActivity;

    public ProfileMenuListener(ProfileActivity profileActivity, int action) {
        this.action = action;
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.profileActivity;
        // A null binding or handle is never used. Each read of one is checked, and a null throws
        // the uninitialized-property exception; the throw null after it is never reached.
        switch (action) {
            case 0:
                // followInFlight ignores taps until the request resolves.
                if (!profileActivity.followInFlight) {
                    profileActivity.followInFlight = true;
                    // The follow state flips at once, before the server answers. For example,
                    // following with 120 followers becomes not following with 119. ProfileCallback
                    // receives the old state and the old count.
                    boolean wasFollowing = profileActivity.isFollowing;
                    int oldCount = profileActivity.followerCount;
                    profileActivity.isFollowing = !wasFollowing;
                    profileActivity.followerCount = oldCount + (wasFollowing ? -1 : 1);
                    // The binding is only checked for null here; renderFollowState draws the new
                    // state.
                    ProfileScreenBinding itemView = profileActivity.binding;
                    if (itemView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    profileActivity.renderFollowState();
                    FeedApi socialApi = FeedApi.INSTANCE;
                    String str = profileActivity.handle;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("handle");
                        throw null;
                    }
                    // The second argument is the new follow state, true when this tap follows the
                    // user.
                    FeedApi.fetchFlaggedAsync(str, !wasFollowing, new ProfileCallback(profileActivity, wasFollowing, oldCount));
                    return;
                }
                return;
            case 1:
                // startingChat lets only one chat start run at a time.
                if (!profileActivity.startingChat) {
                    // The flag is set before the request starts, and the handler built with code 6
                    // receives the result.
                    profileActivity.startingChat = true;
                    ChatApi chatApi = ChatApi.INSTANCE;
                    String str2 = profileActivity.handle;
                    if (str2 != null) {
                        ChatApi.fetchAndNotify(str2, new ProfileEventHandler(profileActivity, 6));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("handle");
                        throw null;
                    }
                }
                return;
            case 2:
                String str3 = ProfileActivity.TAG;
                profileActivity.startActivity(new Intent(profileActivity, (Class<?>) ProfileEditActivity.class));
                return;
            case 3:
                String str4 = ProfileActivity.TAG;
                profileActivity.startActivity(new Intent(profileActivity, (Class<?>) GoLiveActivity.class));
                return;
            case 4:
                ProfileScreenBinding itemView2 = profileActivity.binding;
                if (itemView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = itemView2.summary.suggestionsRow;
                // Each tap toggles the row.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    ProfileScreenBinding itemView3 = profileActivity.binding;
                    if (itemView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = itemView3.summary.suggestionsList;
                    // The adapter and its horizontal layout manager are set up only on the first
                    // opening; later openings reuse them.
                    if (profileActivity.suggestedAdapter == null) {
                        ProfileEventHandler profileEventHandler = new ProfileEventHandler(profileActivity, 3);
                        ProfileEventHandler profileEventHandler2 = new ProfileEventHandler(profileActivity, 4);
                        profileActivity.suggestedAdapter = new SuggestedPeopleAdapter(profileEventHandler, profileEventHandler2, new ProfileAction(profileActivity, 0));
                        recyclerView.setLayoutManager(new LinearLayoutManager(profileActivity, LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setAdapter(profileActivity.suggestedAdapter);
                    }
                    // suggestionsLoaded is set before the request is sent, so closing and
                    // reopening the row does not fetch the data again.
                    if (!profileActivity.suggestionsLoaded) {
                        profileActivity.suggestionsLoaded = true;
                        ExecutorService executorService = ApiClient.EXECUTOR;
                        String str5 = profileActivity.handle;
                        if (str5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handle");
                            throw null;
                        }
                        SwitchCallback switchCallback = new SwitchCallback(29, profileActivity, linearLayout);
                        // The fetch runs on the shared ApiClient executor. SwitchCallback holds
                        // the activity and the row it fills.
                        ApiClient.EXECUTOR.execute(new ApiTask2(11, switchCallback, str5));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                String str6 = ProfileActivity.TAG;
                // Close ends this activity.
                profileActivity.finish();
                return;
            default:
                int i2 = profileActivity.userId;
                // The menu is shown only for a known user (nonzero userId).
                if (i2 != 0) {
                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(profileActivity, R.style.PopupMenuTheme);
                    ProfileScreenBinding itemView4 = profileActivity.binding;
                    if (itemView4 != null) {
                        // The popup is anchored on the icon button and styled with the popup theme
                        // through the wrapper context.
                        PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, itemView4.iconButton);
                        Menu menu = popupMenu.getMenu();
                        String str7 = profileActivity.handle;
                        if (str7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handle");
                            throw null;
                        }
                        // Report has item id 2 and menu order 0, so it is listed first. Block or
                        // unblock has id 1 and order 1.
                        menu.add(0, 2, 0, "Report @".concat(str7));
                        Menu menu2 = popupMenu.getMenu();
                        // The label follows isBlocked, so a blocked user with the handle sample
                        // shows Unblock @sample.
                        String concat = profileActivity.isBlocked ? "Unblock @" : "Block @";
                        String str8 = profileActivity.handle;
                        if (str8 != null) {
                            menu2.add(0, 1, 1, concat.concat(str8));
                            // ReportBlockMenuListener receives the user id that the chosen item
                            // acts on.
                            popupMenu.setOnMenuItemClickListener(new ReportBlockMenuListener(profileActivity, i2));
                            popupMenu.show();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("handle");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}

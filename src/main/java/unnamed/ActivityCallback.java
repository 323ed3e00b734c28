/*
 * Handles two kinds of asynchronous result for an activity, with `kind` choosing how `activity`,
 * `target` and the result are cast. Kind 0 receives a loaded feed page for the immersive post
 * screen: it clears the loading flag, hides the progress bar and either shows a load error or
 * advances the feed state and hands the converted post items to `showItems`. Any other kind
 * receives a Boolean save result for a settings switch; on failure it puts the switch back without
 * re-triggering its listener and shows a toast. All four fields are fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.profile.SettingsActivity;

import java.util.ArrayList;

public final class ActivityCallback implements ResultCallback9 {
    public final int kind;
    public final BaseActivity activity;
    public final Object target;
    public final boolean flag;

    public ActivityCallback(BaseActivity activity, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the stored fields to the types it expects, so a kind paired with the
        // wrong activity or target fails with a ClassCastException.
        int i = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        boolean flag = this.flag;
        BaseActivity baseActivity = this.activity;
        Object target = this.target;
        switch (i) {
            case 0:
                ImmersivePostActivity immersivePostActivity = (ImmersivePostActivity) baseActivity;
                FeedState request = (FeedState) target;
                FeedPage feedPage = (FeedPage) obj;
                // Cleared before the finishing check, so the flag is reset even when no UI work
                // follows.
                immersivePostActivity.isLoading = false;
                if (!immersivePostActivity.isFinishing()) {
                    ImmersiveBinding listState = immersivePostActivity.binding;
                    if (listState == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    listState.progressBar.setVisibility(View.GONE);
                    // A null page stands for a failed load; only the error view is shown and the
                    // feed state is left as it was.
                    if (feedPage == null) {
                        immersivePostActivity.showLoadError();
                    } else {
                        // The next request reuses the old tab but takes seed and hasMore from the
                        // response; for example, a response for page 3 makes the next request page
                        // 4.
                        immersivePostActivity.feedState = new FeedState(request.tab, feedPage.page + 1, feedPage.seed, feedPage.hasMore);
                        ArrayList list = feedPage.rows;

                        ArrayList postRows = new ArrayList<>();
                        // Only PostEntry rows pass; entries of any other type in the page are
                        // dropped here.
                        for (Object entry : list) {
                            if (entry instanceof PostEntry) {
                                postRows.add(entry);
                            }
                        }
                        ArrayList safe = new ArrayList<>();
                        for (Object row : postRows) {
                            // Poll posts are left out of this screen. The call is on `kind`, so a
                            // post whose kind is null throws a NullPointerException.
                            if (!((PostEntry) row).post.kind.equals("poll")) {
                                safe.add(row);
                            }
                        }
                        ArrayList items = new ArrayList<>(ListUtils.sizeHint(safe, 10));
                        for (Object row : safe) {
                            FeedPost post = ((PostEntry) row).post;

                            // The item type is fixed to "post", the fixed false and "active"
                            // arguments are the same for every item, and the caption falls back to
                            // the body when it is null.
                            items.add(new ImmersivePost(
                                    post.id,
                                    "post",
                                    post.handle,
                                    post.userId,
                                    post.ownerPhotoThumbUrl,
                                    post.ownerPhotoPos,
                                    post.photoThumbUrl,
                                    post.photoFullUrl,
                                    post.photoFullUrls,
                                    post.isVideo,
                                    post.caption != null ? post.caption : post.body,
                                    post.kind,
                                    post.likeCount,
                                    post.liked,
                                    post.commentCount,
                                    post.giftCount,
                                    post.views,
                                    post.createdAt,
                                    false,
                                    "active",
                                    post.followedByMe,
                                    post.isLocked,
                                    post.repostCount,
                                    post.repostedByMe,
                                    post.poll));
                        }

                        // The constructor's flag is passed through unchanged to decide how
                        // `showItems` applies the new items.
                        immersivePostActivity.showItems(items, flag);
                    }
                }
                return unit;
            default:
                // In this branch the result is the Boolean save outcome and `flag` is the checked
                // state the user chose.
                SettingsActivity settingsActivity = (SettingsActivity) baseActivity;
                CompoundButton compoundButton = (CompoundButton) target;
                boolean saved = ((Boolean) obj).booleanValue();
                int screenId = SettingsActivity.SCREEN_ID;
                // Only a failed save on a live activity is reverted; a successful save leaves the
                // switch as the user set it.
                if (!saved && !settingsActivity.isFinishing()) {
                    // The listener is removed first, so the programmatic revert below does not
                    // fire it and start another save.
                    compoundButton.setOnCheckedChangeListener(null);
                    // Restores the previous state. For example, a user turns the switch on (flag
                    // true) and the save fails, so it is set back to unchecked.
                    compoundButton.setChecked(!flag);
                    SettingsBinding settingsBinding = settingsActivity.binding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // A fresh SettingsSwitchListener is attached to the binding's settingSwitch
                    // after the revert, so later user toggles are handled again.
                    settingsBinding.settingSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(0, settingsActivity));
                    Toast.makeText(settingsActivity, "Couldn't save that — please try again.", Toast.LENGTH_SHORT).show();
                }
                return unit;
        }
    }
}

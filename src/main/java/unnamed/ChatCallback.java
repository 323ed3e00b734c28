/*
 * Handles the result of an asynchronous request for one of two screens, chosen by kind. Kind 0
 * applies a page of followers or followed users to a followers list screen. Kind 1 records whether
 * a post's save request took effect on an immersive post screen. Each constructor fixes kind and
 * packs its own parameters into the shared index, flag and arg fields, and invoke reads them back
 * with the meaning that kind gives them. invoke returns the unit instance in every case.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;


import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.profile.FollowersActivity;

import java.util.ArrayList;
import java.util.List;

public final class ChatCallback implements ResultCallback9 {
    /**
     * The followers constructor sets 0 and the post constructor sets 1; invoke treats any value
     * other than 0 as the post case.
     */
    public final int kind;

    public final BaseActivity host;

    /**
     * For kind 0, flag is the following mode, arg is the search query and index is the request
     * generation; for kind 1, flag is the saved state to restore on failure, arg is the post and
     * index is its adapter position.
     */
    public final boolean flag;
    public final Object arg;
    public final int index;

    public ChatCallback(FollowersActivity host, int newQuery, boolean silent, String q) {
        kind = 0;
        this.host = host;
        this.index = newQuery;
        this.flag = silent;
        this.arg = q;
    }

    public ChatCallback(
            ImmersivePostActivity host,
            ImmersivePost post,
            boolean callingSave2,
            int position) {
        kind = 1;
        this.host = host;
        this.arg = post;
        this.flag = callingSave2;
        this.index = position;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        int total = this.index;
        boolean reset = this.flag;
        Object query = this.arg;
        BaseActivity activity = this.host;
        switch (kind) {
            case 0:
                FollowersActivity followersActivity = (FollowersActivity) activity;
                String q = (String) query;
                FollowersPage chatResult = (FollowersPage) obj;
                int i = FollowersActivity.PAGE_SIZE;
                // Results that arrive after the screen is finishing or destroyed are dropped, so
                // no views of a dead activity are touched.
                if (!followersActivity.isFinishing() && !followersActivity.isDestroyed()) {
                    // Only the reply to the latest request in the current mode is applied; for
                    // example, a reply tagged generation 3 is ignored once the activity has moved
                    // to 4, as is a reply for the other mode.
                    if (total == followersActivity.requestGeneration && reset == followersActivity.showingFollowing) {
                        followersActivity.loading = false;
                        if (followersActivity.binding == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        followersActivity.binding.progressBar.setVisibility(View.GONE);
                        if (followersActivity.binding == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        followersActivity.binding.swipeRefresh.setRefreshing(false);

                        // A null page means the request failed; the toast appears only when the
                        // list is empty, so a failed refresh over rows already shown stays silent.
                        if (chatResult == null) {
                            if (followersActivity.adapter == null) {
                                Intrinsics.throwUninitialized("adapter");
                                throw null;
                            }
                            if (followersActivity.adapter.items.size() == 0) {
                                Toast.makeText(followersActivity, "Couldn't load — check your connection.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            List list = chatResult.followers;

                            // Only the unfiltered followers list (empty query, not the following
                            // mode) is written to the handle cache.
                            if (q.length() == 0 && !reset) {
                                FollowerHandleCache.cacheFollowers(followersActivity, list);
                            }
                            if (followersActivity.adapter == null) {
                                Intrinsics.throwUninitialized("adapter");
                                throw null;
                            }
                            followersActivity.adapter.setItems(list);

                            followersActivity.nextCursor = chatResult.nextBefore;
                            // A null cursor means there are no more pages, so reachedEnd becomes
                            // true.
                            followersActivity.reachedEnd = followersActivity.nextCursor == null;
                            if (followersActivity.binding == null) {
                                Intrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            // The query is checked first: a non-empty query gets a no-match
                            // message naming it, and otherwise the message depends on the mode.
                            followersActivity.binding.emptyView.setText(
                                    q.length() > 0
                                            ? HashUtils.concat(
                                            "No one matches \"@", q, "\".")
                                            : reset
                                            ? "You're not following anyone."
                                            : "No followers yet.");

                            if (followersActivity.binding == null) {
                                Intrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            followersActivity.binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                }
                break;
            default:
                ImmersivePostActivity immersivePostActivity = (ImmersivePostActivity) activity;
                ImmersivePost post = (ImmersivePost) query;
                Boolean result = (Boolean) obj;
                String string = ImmersivePostActivity.TAG;
                if (!immersivePostActivity.isFinishing()) {
                    // On a null result the post's saved flag is reset to the value passed at
                    // construction and a toast is shown; otherwise the returned value is stored.
                    if (result == null) {
                        post.savedByMe = reset;
                        Toast.makeText(immersivePostActivity, "Couldn't save that post — try again.", Toast.LENGTH_SHORT).show();
                    } else {
                        post.savedByMe = result;
                    }

                    if (immersivePostActivity.adapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    // The post's row is refreshed in both branches, so it always shows the current
                    // savedByMe.
                    immersivePostActivity.adapter.notifyEngagementChanged(total);
                }
        }
        return kotlinUnit;
    }
}

package unnamed;

import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;

/**
 * The Updates tab's answers and taps; kind picks them: 0 a status group was tapped, 1 the status
 * feed arrived (onFeed), 2 the viewer's sign-in state (their own row), 3 the feed page with the
 * viewer's sign-in state, 5 a pending status was tapped (retry it in the composer), 6 its discard
 * button, 7 a bottom-nav tab, 8 the unread chat count (the Chat badge), 9 the unseen-status count
 * (the Updates badge). Kind 4 (the adapter's pendingListener) is handed to the adapter, which
 * calls nothing on it.
 */
public final class AdSink implements ResultCallback9 {
    public final UpdatesFragment fragment;
    public final int kind;

    public AdSink(UpdatesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** The status feed, or null when it could not be loaded. */
    public final void onFeed(StatusFeed feed) {
        UpdatesFragment f = fragment;
        f.loaded = true;
        UpdatesBinding binding = f.binding;
        if (binding == null) {
            return;
        }
        binding.swipe.setRefreshing(false);
        binding.skeleton.root.setVisibility(View.GONE);
        if (feed != null && f.adapter != null) {
            f.items = feed.groups;
            UpdatesAdapter.submit(f.adapter, feed.groups, f.lastQuery, f.lastSource, f.lastTag,
                    PendingStatusStore.loadPending(f.requireContext()), 0);
        }
    }

    /** A row's action (the pending status row). */
    public final void onItemAction(Object item) {
        invoke(item);
    }

    @Override
    public Object invoke(Object value) {
        UpdatesFragment f = fragment;
        switch (kind) {
            case 0: {
                // A tapped status group: the viewer plays the listed groups from that one on.
                StatusGroup group = (StatusGroup) value;
                int start = f.items.indexOf(group);
                java.util.List groups = start >= 0 ? f.items : java.util.Collections.singletonList(group);
                f.startActivity(ConcurrencyUtils.buildStatusIntent(Math.max(start, 0), f.requireContext(), groups));
                return KotlinUnit.INSTANCE;
            }
            case 1:
                onFeed((StatusFeed) value);
                return KotlinUnit.INSTANCE;
            case 2: {
                // The viewer's own row: name, "@handle" and the initial shown without a status.
                DeviceState state = (DeviceState) value;
                if (state == null || !state.success) {
                    return KotlinUnit.INSTANCE;
                }
                String name = state.displayName != null ? state.displayName : state.handle != null ? "@" + state.handle : "You";
                f.lastQuery = name;
                f.lastSource = state.handle != null ? "@" + state.handle : null;
                f.lastTag = name.isEmpty() ? "Y" : Strings.take(1, Strings.removePrefix(name, "@")).toUpperCase(java.util.Locale.ROOT);
                if (f.loaded && f.adapter != null) {
                    UpdatesAdapter.submit(f.adapter, f.items, f.lastQuery, f.lastSource, f.lastTag,
                            PendingStatusStore.loadPending(f.requireContext()), 0);
                }
                return KotlinUnit.INSTANCE;
            }
            case 3: {
                FeedPage page = (FeedPage) value;
                if (f.binding == null || page == null) {
                    return KotlinUnit.INSTANCE;
                }
                boolean signedIn = Boolean.TRUE.equals(page.viewerHasHandle);
                f.chrome.setSignedIn(signedIn);
                f.chrome.setProfile(page.viewerAvatarUrl, page.viewerPhotoPos);
                f.binding.bottomNav.navView.setLoggedIn(signedIn);
                return KotlinUnit.INSTANCE;
            }
            case 5:
                f.startActivity(new Intent(f.requireContext(), StatusComposerActivity.class).putExtra("retry", true));
                return KotlinUnit.INSTANCE;
            case 6:
                PendingStatusStore.clearPending(f.requireContext());
                f.loadUpdates();
                return KotlinUnit.INSTANCE;
            case 7: {
                MainActivity activity = f.getMainActivity();
                if (activity == null) {
                    return KotlinUnit.INSTANCE;
                }
                switch ((String) value) {
                    case "foryou":
                        activity.showFeed();
                        break;
                    case "meetup":
                        activity.showBrowseScreen(false);
                        break;
                    case "tv":
                        activity.showTv();
                        break;
                    case "chat":
                        activity.showChat();
                        break;
                    case "sella":
                        activity.showSella();
                        break;
                    case "updates":
                        // Signed out, the item reads Join and opens the handle start, as on the other tabs.
                        if (!Boolean.TRUE.equals(f.chrome.pendingValue)) {
                            f.startActivity(new Intent(f.requireContext(), TvHandleStartActivity.class));
                        } else if (f.binding != null) {
                            f.binding.list.scrollToPosition(0);
                        }
                        break;
                    default:
                        break;
                }
                return KotlinUnit.INSTANCE;
            }
            case 8: {
                Integer unread = (Integer) value;
                if (f.binding != null && unread != null) {
                    f.binding.bottomNav.navView.setUnreadBadge(unread);
                }
                return KotlinUnit.INSTANCE;
            }
            case 9: {
                Integer count = (Integer) value;
                if (f.binding != null && count != null) {
                    f.binding.bottomNav.navView.setUpdatesBadge(count);
                }
                return KotlinUnit.INSTANCE;
            }
            default:
                throw new IllegalStateException("AdSink kind " + kind + " is not written");
        }
    }
}

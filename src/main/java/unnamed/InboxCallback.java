package unnamed;

import android.view.View;
import java.util.List;

/**
 * The chat inbox's answer for one load: kind 0 gets the cached conversations (a List), kind 1 the
 * server's InboxResponse. isActiveInbox tells whether the load was for the "active" view, whose
 * unread total goes to the bottom nav's chat badge.
 */
public final class InboxCallback implements ResultCallback9 {
    public final ChatInboxFragment fragment;
    public final boolean isActiveInbox;
    public final int kind;

    public InboxCallback(ChatInboxFragment fragment, boolean isActiveInbox, int kind) {
        this.fragment = fragment;
        this.isActiveInbox = isActiveInbox;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        ChatInboxFragment f = fragment;
        switch (kind) {
            case 0: {
                // The cache only fills in while the network load is still out and the direct
                // chats list is on screen.
                if (f.binding != null && f.loadingInbox && result != null && showsDirectChats(f)) {
                    f.updateList((List) result, EmptyList.INSTANCE);
                }
                return KotlinUnit.INSTANCE;
            }
            default: {
                InboxResponse response = (InboxResponse) result;
                f.loadingInbox = false;
                ProfileViews binding = f.binding;
                if (binding == null) {
                    return KotlinUnit.INSTANCE;
                }
                binding.refreshLayout.setRefreshing(false);
                if (response == null || !response.ok) {
                    // Nothing could be loaded: an empty list shows the empty state instead of
                    // the skeleton; rows already on screen stay.
                    if (showsDirectChats(f) && f.chatAdapter != null && f.chatAdapter.hasNoMessages()) {
                        binding.privacyPicker.root.setVisibility(View.GONE);
                        binding.overlayLayout.setVisibility(View.VISIBLE);
                    }
                    return KotlinUnit.INSTANCE;
                }
                f.requestCount = response.requestCount;
                f.updatePills();
                if (isActiveInbox) {
                    int unread = 0;
                    for (ChatConversation conversation : response.conversations) {
                        unread += conversation.unread;
                    }
                    new BadgeCallback(f, 0).invoke(unread);
                }
                // A page for another view (the filter changed while loading) is dropped.
                if (!showsDirectChats(f) || (response.view != null && !response.view.equals(f.inboxFilter))) {
                    return KotlinUnit.INSTANCE;
                }
                binding.privacyPicker.root.setVisibility(View.GONE);
                // The list, the empty state and the profile nudge: RequestCallback's inbox answer.
                new RequestCallback(f, 28).invoke(response);
                return KotlinUnit.INSTANCE;
            }
        }
    }

    private static boolean showsDirectChats(ChatInboxFragment f) {
        return "direct".equals(f.inboxMode) && "chats".equals(f.selectedSegment);
    }
}

/*
 * Routes clicks on the chat inbox screen into ChatInboxFragment by kind: clearing search,
 * switching segment or filter, switching to rooms mode, opening the room-create screen, the
 * profile editor or an action sheet, and showing toasts. The listener only holds the fragment, so
 * each click calls into it at that moment. Kinds 9 through 12 do the same thing, and any kind
 * outside 0 to 14 opens profile editing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.chat.RoomCreateActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;

public final class ChatNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatInboxFragment owner;

    public ChatNavigationClickListener(ChatInboxFragment chatInboxFragment, int i) {
        this.kind = i;
        this.owner = chatInboxFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ChatInboxFragment chatInboxFragment = this.owner;
        switch (i) {
            case 0:
                chatInboxFragment.clearSearch();
                return;
            case 1:
                {
                    ChromeController chrome = chatInboxFragment.chromeController;
                    new ProfileActions(chrome, 2).invoke();
                    return;
                }
            case 2:
                // Kinds 2 and 3 pick the "chats" or "calls" segment; kinds 5 to 7 pick the
                // "active", "requests" or "archived" filter.
                chatInboxFragment.setSegment("chats");
                return;
            case 3:
                chatInboxFragment.setSegment("calls");
                return;
            case 4:
                {
                    BaseActivity host = chatInboxFragment.requireActivity();
                    // The sheet's content is built by SwitchCallback2 kind 3; a pick goes to
                    // RequestCallback kind 10, which dials it.
                    RequestCallback action = new RequestCallback(chatInboxFragment, 10);
                    SwitchCallback2 adapter = new SwitchCallback2(3, action);
                    ActionSheetFragment sheet = new ActionSheetFragment();
                    sheet.content = adapter;
                    // The sheet is shown on the activity's fragment manager under the
                    // "ppp_bottom_sheet" tag, not on the fragment's child manager.
                    sheet.show(host.getSupportFragmentManager(), "ppp_bottom_sheet");
                    return;
                }
            case 5:
                chatInboxFragment.setFilter("active");
                return;
            case 6:
                chatInboxFragment.setFilter("requests");
                return;
            case 7:
                chatInboxFragment.setFilter("archived");
                return;
            case 8:
                // A click while already in "rooms" mode does nothing, so a repeat tap reloads no
                // data.
                if (!Intrinsics.areEqual(chatInboxFragment.inboxMode, "rooms")) {
                    chatInboxFragment.inboxMode = "rooms";
                    chatInboxFragment.updatePills();
                    chatInboxFragment.updateTabs();
                    // The mode is read again after the pills and tabs are refreshed; unless one of
                    // those calls changed it, loadRooms runs.
                    if (Intrinsics.areEqual(chatInboxFragment.inboxMode, "rooms")) {
                        chatInboxFragment.loadRooms();
                    } else {
                        chatInboxFragment.loadInbox();
                    }
                }
                return;
            case 9:
                {
                    boolean z = RoomCreateActivity.isOpen;
                    Context context = chatInboxFragment.requireContext();
                    // Each of kinds 9 to 12 starts RoomCreateActivity with a plain explicit intent
                    // and no extras.
                    chatInboxFragment.startActivity(new Intent(context, RoomCreateActivity.class));
                    return;
                }
            case 10:
                {
                    boolean z = RoomCreateActivity.isOpen;
                    Context context = chatInboxFragment.requireContext();
                    chatInboxFragment.startActivity(new Intent(context, RoomCreateActivity.class));
                    return;
                }
            case 11:
                {
                    boolean z = RoomCreateActivity.isOpen;
                    Context context = chatInboxFragment.requireContext();
                    chatInboxFragment.startActivity(new Intent(context, RoomCreateActivity.class));
                    return;
                }
            case 12:
                {
                    boolean z = RoomCreateActivity.isOpen;
                    Context context = chatInboxFragment.requireContext();
                    chatInboxFragment.startActivity(new Intent(context, RoomCreateActivity.class));
                    return;
                }
            case 13:
                // Kinds 13 and 14 only show a toast; no call is started.
                BiometricLoginHelper.showToast(chatInboxFragment.requireContext(), "Audio calls are coming soon.");
                return;
            case 14:
                BiometricLoginHelper.showToast(chatInboxFragment.requireContext(), "Video calls are coming soon.");
                return;
            default:
                String str = ProfileEditActivity.TAG;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // here and in every other kind that uses it.
                chatInboxFragment.startActivity(ProfileEditIntents.createIntent(chatInboxFragment.requireContext()));
                return;
        }
    }
}

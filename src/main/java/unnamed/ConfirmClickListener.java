/*
 * Confirm-button handler shared by several dialogs. kind picks the action, and owner is cast to
 * the activity that action belongs to, so a kind paired with the wrong owner fails with
 * ClassCastException. Kind 0 deletes a chat thread, 1 deletes the account, and 2 records contacts
 * consent and asks for the contacts permission. Any other kind leaves a room.
 */
package unnamed;

import android.content.DialogInterface;

import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.people.FindPeopleActivity;
import com.dranotix.dranotix.profile.DeleteAccountActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity owner;

    public ConfirmClickListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only 0, 1 and 2 are matched explicitly; every other value falls to the room-leave
        // branch.
        switch (this.kind) {
            case 0: {
                ChatThreadActivity host = (ChatThreadActivity) this.owner;
                // Posts to the thread's "/delete" path, with ChatThreadAction(host, 4) handling
                // the result.
                ChatApi.postAction(
                        host.threadId + "/delete",
                        new ChatThreadAction(host, 4)
                );
                return;
            }
            case 1: {
                DeleteAccountActivity host2 = (DeleteAccountActivity) this.owner;
                // The deleting flag ignores repeated taps while a deletion is already running.
                if (host2.deleting)
                    return;
                host2.deleting = true;
                host2.showDeletingState();
                DeleteAccountBinding binding = host2.binding;
                if (binding != null) {
                    binding.deleteButton.setText("Deleting\u2026");
                    DeleteAccountBinding binding2 = host2.binding;
                    if (binding2 != null) {
                        // The typed password is sent as action 25 through a CallActionTask queued
                        // on ChatApi.executor; DeleteAccountCallback(host2, 1) receives the
                        // outcome.
                        String pw = HashUtils.textOf(binding2.inputView);
                        DeleteAccountCallback deleteCB = new DeleteAccountCallback(host2, 1);
                        ChatApi.executor.execute(new CallActionTask(25, pw, deleteCB));
                        return;
                    }
                    // A null binding means the view binding was read before it was set, which is
                    // reported as an uninitialized-property error.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                // Save consent, then request READ_CONTACTS through the activity's permission launcher.
                FindPeopleActivity host3 = (FindPeopleActivity) this.owner;
                host3.getSharedPreferences("people", 0)
                        .edit().putBoolean("contacts_consent", true).apply();
                host3.permissionLauncher.launch("android.permission.READ_CONTACTS");
                return;
            }
            default: {
                RoomThreadActivity host3 = (RoomThreadActivity) this.owner;
                // Leaves by calling the room's "/leave" path, with RoomThreadCallback(host3, 11)
                // receiving the result.
                RoomApi.runAsync(
                        host3.roomId + "/leave",
                        new RoomThreadCallback(host3, 11)
                );
                return;
            }
        }
    }
}

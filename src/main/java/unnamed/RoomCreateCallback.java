package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dranotix.dranotix.chat.RoomCreateActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;

/**
 * Answers on the new-room screen: kind 0 gets a handle typed in the invite prompt, kind 1 the
 * server's answer to creating the room.
 */
public final class RoomCreateCallback implements ResultCallback9 {
    public final RoomCreateActivity activity;
    public final int kind;

    public RoomCreateCallback(RoomCreateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        RoomCreateActivity a = this.activity;
        if (kind == 0) {
            // The prompt's handle is added as if typed and sent with Done (EditorActionDispatcher 7).
            a.binding.usernameInput.setText((String) value);
            new EditorActionDispatcher(7, a).onEditorAction(a.binding.usernameInput, EditorInfo.IME_ACTION_DONE, null);
            return KotlinUnit.INSTANCE;
        }
        RoomResponse response = (RoomResponse) value;
        a.isCreating = false;
        a.binding.progressBar.setVisibility(View.GONE);
        a.binding.createButton.setEnabled(true);
        if (!response.success || response.roomId == null) {
            BiometricLoginHelper.showToast(a, response.error != null ? response.error : "Couldn't create the room — try again.");
            return KotlinUnit.INSTANCE;
        }
        // The inbox reloads its rooms when it sees a room was made.
        RoomCreateActivity.roomCreated = true;
        a.startActivity(new Intent(a, RoomThreadActivity.class).putExtra("room_id", response.roomId.longValue()));
        a.finish();
        return KotlinUnit.INSTANCE;
    }
}

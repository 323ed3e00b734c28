/*
 * Action run for one chat room, whose mode is fixed by the constructor used: fragment first gives
 * mode 1, the leave dialog, and room first gives mode 0, the mute toggle. invoke always returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

import android.app.AlertDialog;

import com.dranotix.meetup.R;

// Room actions: mode 0 toggles mute, mode 1 asks before leaving the room.
public final class LeaveRoomAction implements Action2 {
    public final int mode;
    public final RoomRow room;
    public final ChatInboxFragment fragment;

    public LeaveRoomAction(ChatInboxFragment fragment, RoomRow room) {
        this.mode = 1;
        this.fragment = fragment;
        this.room = room;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        RoomRow room = this.room;
        BaseFragment fragment = this.fragment;
        // Any mode other than 0 falls through to the leave dialog.
        switch (mode) {
            case 0:
                {
                    // A muted room is unmuted and any other is muted; the answer goes to SwitchCallback 2.
                    RoomApi.runAsync(room.id + (room.muted ? "/unmute" : "/mute"), new SwitchCallback(2, fragment, room));
                    return unit;
                }
            default:
                {
                    // Leaving happens only from the positive button, which hands room and fragment
                    // to ActionClickListener2 with mode 1; Cancel has no listener and just closes
                    // the dialog.
                    new AlertDialog.Builder(fragment.requireContext(), R.style.DranoTixDialogTheme).setTitle("Leave room?")
                            .setMessage("You'll need a new invite from a member to rejoin.")
                            .setPositiveButton("Leave Room", new ActionClickListener2(1, room, fragment)).setNegativeButton("Cancel", null).show();
                    return unit;
                }
        }
    }

    public LeaveRoomAction(RoomRow room, ChatInboxFragment fragment) {
        this.mode = 0;
        this.room = room;
        this.fragment = fragment;
    }
}

/*
 * Handles the result of a member action on a room thread screen. Both kinds cast the result to
 * ChatStartResult. On success they run the stored action and refresh the room; on failure they
 * show the error text as a toast, or a fixed message when the error is null. Every call returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.dranotix.dranotix.chat.RoomThreadActivity;

import java.text.SimpleDateFormat;

public final class MemberActionCallback implements ResultCallback9 {
    /**
     * 0 selects the removal branch and its fallback message. Any other value selects the update
     * branch.
     */
    public final int kind;
    public final Action2 action;
    public final RoomThreadActivity activity;
    public final Context context;

    /**
     * The argument order differs from the field order: kind comes last here.
     */
    public MemberActionCallback(Action2 action, RoomThreadActivity activity, Context context, int kind) {
        this.kind = kind;
        this.action = action;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {

        int i = this.kind;

        if (i == 0) {
            KotlinUnit unit = KotlinUnit.INSTANCE;
            Context context = this.context;
            RoomThreadActivity roomThreadActivity = this.activity;
            Action2 action2 = this.action;
            ChatStartResult sendMediaResponse = (ChatStartResult) obj;
            SimpleDateFormat simpleDateFormat = RoomThreadActivity.TIME_FORMAT;
            // A result that is not a ChatStartResult throws ClassCastException here, before any
            // action runs.
            if (sendMediaResponse.success) {
                action2.invoke();
                // The action runs before the refresh, so any effect it has is in place when the
                // room reloads.
                roomThreadActivity.refreshRoom();
            } else {
                String string = sendMediaResponse.error;
                if (string == null) {
                    // Used only when the response has no error text of its own.
                    string = "Couldn't remove that member.";
                }
                BiometricLoginHelper.showToast(context, string);
            }
            return unit;
        }


        KotlinUnit unit2 = KotlinUnit.INSTANCE;
        Context context2 = this.context;
        RoomThreadActivity roomThreadActivity2 = this.activity;
        Action2 action2 = this.action;
        ChatStartResult sendMediaResponse2 = (ChatStartResult) obj;

        SimpleDateFormat simpleDateFormat2 = RoomThreadActivity.TIME_FORMAT;
        // Matches the kind 0 branch except for the fallback text.
        if (sendMediaResponse2.success) {
            action2.invoke();
            roomThreadActivity2.refreshRoom();
            return unit2;
        }
        String string2 = sendMediaResponse2.error;
        if (string2 == null) {
            string2 = "Couldn't update that member.";
        }
        BiometricLoginHelper.showToast(context2, string2);
        return unit2;
    }
}

/*
 * Click handler for a member in a room thread screen, with two actions chosen by which constructor
 * ran. Kind 0 sends a RoleUpdateTask that asks for admin rights unless the member's role is
 * already admin, otherwise asking to remove them. Kind 1 sends an ApiRequestTask with code 6 for
 * the same room and member. Both report to a MemberActionCallback built from the callback,
 * activity and context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dranotix.dranotix.chat.RoomThreadActivity;

import java.text.SimpleDateFormat;

public final class ThreadClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: member-first argument order gives 0, activity-first order
     * gives 1.
     */
    public final int kind;
    public final RoomThreadActivity activity;
    public final MemberInfo item;
    public final Action2 callback;
    public final Context context;

    public ThreadClickListener(MemberInfo memberInfo, RoomThreadActivity roomThreadActivity, Action2 renderable,
                               Context context) {
        this.kind = 0;
        this.item = memberInfo;
        this.activity = roomThreadActivity;
        this.callback = renderable;
        this.context = context;
    }

    public ThreadClickListener(RoomThreadActivity roomThreadActivity, MemberInfo memberInfo, Action2 renderable,
                               Context context) {
        this.kind = 1;
        this.activity = roomThreadActivity;
        this.item = memberInfo;
        this.callback = renderable;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Context context = this.context;
        Action2 renderable = this.callback;
        MemberInfo memberInfo = this.item;
        RoomThreadActivity roomThreadActivity = this.activity;
        switch (i) {
            case 0: {
                SimpleDateFormat simpleDateFormat = RoomThreadActivity.DATE_FORMAT;
                // The comparison is exact and case-sensitive, and a null role throws
                // NullPointerException. For example, role "admin" gives false and "member" gives
                // true.
                boolean makeAdmin = !memberInfo.role.equals("admin");
                RoomApi api = RoomApi.INSTANCE;
                // The room comes from the activity and the member from the clicked item, so one
                // listener is tied to one member row.
                long roomId = roomThreadActivity.roomId;
                long memberId = memberInfo.id;
                MemberActionCallback memberActionCallback = new MemberActionCallback(renderable, roomThreadActivity, context, 1);
                // The request runs on RoomApi.NETWORK_EXECUTOR. The callback gets mode 1 here and 0 in the
                // other branch.
                RoomApi.NETWORK_EXECUTOR.execute(new RoleUpdateTask(makeAdmin, roomId, memberId, memberActionCallback));
                return;
            }
            default: {
                SimpleDateFormat simpleDateFormat2 = RoomThreadActivity.DATE_FORMAT;
                RoomApi api = RoomApi.INSTANCE;
                long roomId = roomThreadActivity.roomId;
                long memberId = memberInfo.id;
                MemberActionCallback memberActionCallback = new MemberActionCallback(renderable, roomThreadActivity, context, 0);
                RoomApi.NETWORK_EXECUTOR.execute(new ApiRequestTask(memberActionCallback, roomId, memberId, 6));
                return;
            }
        }
    }
}

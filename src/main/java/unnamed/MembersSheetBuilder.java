/*
 * Builds the members bottom sheet when invoked with a FrameLayout and an Action2: one vertical
 * LinearLayout holding a drag handle, a member count and a row per entry of the activity's members
 * list, then added to the container. The constructor's flags decide which action buttons appear,
 * and each button gets a ThreadClickListener carrying the member, the activity, the action and the
 * context. invoke always returns the Kotlin Unit instance.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.RoomThreadActivity;

import java.text.SimpleDateFormat;

/**
 * Fills a bottom sheet with the room's members and their role badges, adding
 * promote/demote and remove actions where allowed.
 */
public final class MembersSheetBuilder implements ApiCallback {
    /**
     * Compared with each member's id to find the viewer's own row; only positive values count, so
     * 0 or a negative value turns the self check off.
     */
    public final long threadId;
    public final boolean canRemove;
    public final RoomThreadActivity activity;

    /**
     * Gates the Promote/Demote button; canRemove gates Remove.
     */
    public final boolean canManage;
    public MembersSheetBuilder(RoomThreadActivity roomThreadActivity, long threadId, boolean canManage, boolean canRemove) {
        this.activity = roomThreadActivity;
        this.threadId = threadId;
        this.canManage = canManage;
        this.canRemove = canRemove;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FrameLayout container = (FrameLayout)obj;
        Action2 action = (Action2)obj2;
        SimpleDateFormat dateFormat = RoomThreadActivity.dateFormat;
        // getClass() on each argument throws NullPointerException at once if it is null, before
        // any view is built.
        container.getClass();
        action.getClass();
        Context context = container.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        context.getClass();
        content.setPadding(0, Dimens.dp(context, 10), 0, Dimens.dp(context, 24));
        View view = new View(context);
        view.setBackgroundResource(R.drawable.bg_ds_drag_handle);
        LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams(Dimens.dp(context, 36), Dimens.dp(context, 4));
        handleParams.gravity = Gravity.CENTER_HORIZONTAL;
        handleParams.bottomMargin = Dimens.dp(context, 14);
        content.addView(view, handleParams);
        TextView countView = new TextView(context);
        // Counts every entry in members, pending invites included; e.g. 1 gives "1 member" and 3
        // gives "3 members".
        int memberCount = this.activity.members.size();
        String plural = memberCount == 1 ? "" : "s";
        countView.setText("" + memberCount + " member" + plural);
        countView.setTextColor(context.getColor(R.color.feed_text_secondary));
        countView.setTextSize(12.0f);
        countView.setPadding(Dimens.dp(context, 20), 0, Dimens.dp(context, 20), Dimens.dp(context, 8));
        content.addView(countView);
        RoomThreadActivity roomThreadActivity = this.activity;
        for(Object object: roomThreadActivity.members) {
            MemberInfo memberInfo = (MemberInfo)object;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(Dimens.dp(context, 20), Dimens.dp(context, 8), Dimens.dp(context, 20), Dimens.dp(context, 8));
            TextView nameView = new TextView(context);
            String role = memberInfo.role;
            String badge;
            // equals is called on role here and on status below, so a member with either one null
            // throws NullPointerException and aborts the whole sheet.
            if(role.equals("owner")) {
                badge = " \ud83d\udc51";
            }
            else {
                badge = role.equals("admin") ? " \ud83d\udee1\ufe0f" : "";
            }
            String inviteNote = memberInfo.status.equals("pending") ? " (invited)" : "";
            // Prefers "@" plus username, then the display name, then "Unknown"; e.g. username ana
            // with role admin and status pending shows "@ana", the admin badge, then " (invited)".
            String label = memberInfo.username;
            if(label == null) {
                label = memberInfo.displayName;
                if(label == null) {
                    label = "Unknown";
                }
            }
            else {
                label = "@" + label;
            }
            nameView.setText(label + badge + inviteNote);
            nameView.setTextColor(context.getColor(R.color.white));
            nameView.setTextSize(14.0f);
            nameView.setMaxLines(1);
            // Width 0 with weight 1 lets the name take the space left after the buttons; -2 is
            // WRAP_CONTENT height.
            row.addView(nameView, new LinearLayout.LayoutParams(0, -2, 1.0f));
            // A member is never offered actions on their own row, and owners never get either
            // button.
            boolean isSelf = this.threadId > 0L && memberInfo.id == this.threadId;
            if(!isSelf && !role.equals("owner") && this.canManage) {
                TextView roleButton = new TextView(context);
                // Any role other than admin or owner, including unrecognized ones, is offered
                // Promote.
                String actionLabel = role.equals("admin") ? "Demote" : "Promote";
                roleButton.setText(actionLabel);
                roleButton.setTextColor(context.getColor(R.color.dranotix_accent));
                roleButton.setTextSize(12.5f);
                roleButton.setPadding(Dimens.dp(context, 10), Dimens.dp(context, 6), Dimens.dp(context, 10), Dimens.dp(context, 6));
                roleButton.setClickable(true);
                roleButton.setFocusable(true);
                roleButton.setOnClickListener(new ThreadClickListener(memberInfo, roomThreadActivity, action, context));
                row.addView(roleButton);
            }
            if(!isSelf && !role.equals("owner") && this.canRemove) {
                TextView removeButton = new TextView(context);
                removeButton.setText("Remove");
                removeButton.setTextColor(context.getColor(R.color.ds_danger));
                removeButton.setTextSize(12.5f);
                removeButton.setPadding(Dimens.dp(context, 10), Dimens.dp(context, 6), Dimens.dp(context, 10), Dimens.dp(context, 6));
                removeButton.setClickable(true);
                removeButton.setFocusable(true);
                // The activity and member are passed in the opposite order from the role button's
                // listener, so a different ThreadClickListener constructor handles removal.
                removeButton.setOnClickListener(new ThreadClickListener(roomThreadActivity, memberInfo, action, context));
                row.addView(removeButton);
            }
            content.addView(row);
        }
        // -1 and -2 make the sheet content MATCH_PARENT wide and WRAP_CONTENT tall.
        container.addView(content, new FrameLayout.LayoutParams(-1, -2));
        return KotlinUnit.INSTANCE;
    }
}

package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.chat.RoomThreadActivity;

/**
 * Reacting to a room message. Kind 0 takes the server's answer to a reaction (a
 * {@link ChatReactionResult}) and reloads the room; kind 1 fills the reaction sheet
 * (container, {@link BottomSheetHost}) with the quick reactions.
 */
public final class ThreadLoadAction implements ResultCallback9, Function2 {
    public final RoomThreadActivity activity;
    public final MessageItem message;
    public final int kind;

    public ThreadLoadAction(RoomThreadActivity activity, MessageItem message, int kind) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ChatReactionResult result = (ChatReactionResult) value;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return KotlinUnit.INSTANCE;
        }
        if (result.ok) {
            activity.refreshRoom();
        } else {
            Toast.makeText(activity, result.error != null ? result.error : "Couldn't react — try again.", Toast.LENGTH_SHORT).show();
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public Object invoke(Object first, Object second) {
        FrameLayout container = (FrameLayout) first;
        BottomSheetHost sheet = (BottomSheetHost) second;
        Context context = container.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        row.setPadding(0, Dimens.dp(context, 16), 0, Dimens.dp(context, 20));
        for (Object o : QuickReactions.EMOJIS) {
            String emoji = (String) o;
            TextView view = new TextView(context);
            view.setText(emoji);
            view.setTextSize(28.0f);
            view.setGravity(Gravity.CENTER);
            TypedValue background = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, background, true);
            view.setBackgroundResource(background.resourceId);
            view.setOnClickListener(v -> {
                sheet.invoke();
                new SwitchCallback2(6, activity).invoke(message, emoji);
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Dimens.dp(context, 44), Dimens.dp(context, 44));
            params.setMarginStart(Dimens.dp(context, 4));
            params.setMarginEnd(Dimens.dp(context, 4));
            row.addView(view, params);
        }
        container.addView(row, new FrameLayout.LayoutParams(-1, -2));
        return KotlinUnit.INSTANCE;
    }
}

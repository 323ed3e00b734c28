package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Sheets of the chat inbox; kind 10 is "New call": the people of the inbox's conversations, a tap
 * calls one (through RequestCallback 10).
 */
public final class ChatInboxAction {
    public final ChatInboxFragment fragment;
    public final int kind;

    public ChatInboxAction(ChatInboxFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public View buildSheet(ActionSheetFragment sheet) {
        Context context = fragment.requireContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("New call");
        title.setTextColor(-1);
        title.setTextSize(17f);
        title.setTypeface(FontDefaults.bold);
        list.addView(title);
        List chats = fragment.chatAdapter != null ? fragment.chatAdapter.chats : EmptyList.INSTANCE;
        if (chats.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText("Start a chat first; the people you chat with show up here.");
            empty.setTextColor(context.getColor(com.dranotix.meetup.R.color.feed_text_secondary));
            empty.setPadding(0, pad, 0, 0);
            list.addView(empty);
        }
        for (Object item : chats) {
            ChatConversation conversation = (ChatConversation) item;
            TextView row = new TextView(context);
            String name = conversation.otherName != null ? conversation.otherName : "@" + conversation.otherHandle;
            row.setText(name);
            row.setTextColor(-1);
            row.setTextSize(15f);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * density));
            row.setOnClickListener(v -> {
                sheet.dismiss();
                new RequestCallback(fragment, kind).invoke(new HandleSuggestion(conversation.otherHandle,
                        conversation.otherPhotoThumbUrl, conversation.otherPhotoPos));
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }
}

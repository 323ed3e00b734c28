/*
 * Handles the result of a chat start request for one batch of messages in a ChatThreadActivity. If
 * the result succeeded and has a message id, the batch is handed to sendExisting. Otherwise the
 * shared counters are advanced here and finishIfDone is called. The IntHolder fields are mutable
 * state shared with the code that created this callback, so changes made here are visible to that
 * code and to the activity helpers.
 */
package unnamed;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class ChatMessagesUpdater implements ResultCallback9 {
    /**
     * The batch of items being merged. Its size is what the counters advance by on the fallback
     * path.
     */
    public final ArrayList $newItems;
    public final int $preserveAnchor;
    public final IntHolder $prevCount;
    public final IntHolder $pt;
    public final IntHolder $requestSeq;
    public final List $sortedIncoming;
    public final IntHolder $wasAtBottom;
    public final ProgressTracker $wl;
    public final ChatThreadActivity activity;
    public final String threadId;

    public ChatMessagesUpdater(IntHolder requestSeq, ArrayList newItems, IntHolder prevCount, ProgressTracker wl, ChatThreadActivity activity, String threadId, IntHolder pt, List sortedIncoming, int preserveAnchor, IntHolder wasAtBottom) {
        this.$requestSeq = requestSeq;
        this.$newItems = newItems;
        this.$prevCount = prevCount;
        this.$wl = wl;
        this.activity = activity;
        this.threadId = threadId;
        this.$pt = pt;
        this.$sortedIncoming = sortedIncoming;
        this.$preserveAnchor = preserveAnchor;
        this.$wasAtBottom = wasAtBottom;
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        ChatStartResult initData = (ChatStartResult) obj;
        SimpleDateFormat timeFormat = ChatThreadActivity.TIME_FORMAT;
        // A null result throws NullPointerException here before any field is read.
        initData.getClass();
        Long messageId = initData.messageId;
        boolean success = initData.success;
        IntHolder requestSeq = this.$requestSeq;
        ArrayList newItems = this.$newItems;
        IntHolder prevCount = this.$prevCount;
        ProgressTracker wl = this.$wl;
        ChatThreadActivity chatThreadActivity = this.activity;
        IntHolder pt = this.$pt;
        List sortedIncoming = this.$sortedIncoming;
        int preserveAnchor = this.$preserveAnchor;
        IntHolder wasAtBottom = this.$wasAtBottom;
        // On success with a messageId, the messages are sent on to it. Otherwise requestSeq and
        // prevCount each advance by the batch size before merging. For example, requestSeq 40 with
        // 10 new items becomes 50, and wl.update receives 50.
        if (success && messageId != null) {
            // All the captured state is passed on unchanged. Here the counters are not advanced;
            // that is left to sendExisting.
            ChatThreadActivity.sendExisting(preserveAnchor, 0, messageId, wl, requestSeq, prevCount, pt, wasAtBottom, chatThreadActivity, this.threadId, newItems, sortedIncoming);
        } else {
            int seq = requestSeq.value;
            requestSeq.value = newItems.size() + seq;
            int count = prevCount.value;
            prevCount.value = newItems.size() + count;
            // The progress tracker gets the already advanced requestSeq, for example 50 rather
            // than 40.
            wl.update(requestSeq.value);
            ChatThreadActivity.finishIfDone(preserveAnchor, wl, pt, prevCount, wasAtBottom, chatThreadActivity, sortedIncoming, newItems);
        }
        return KotlinUnit.INSTANCE;
    }
}

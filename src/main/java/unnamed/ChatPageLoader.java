package unnamed;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Handles one loaded chat page and then asks for the next, passing the same counters along so
 * their totals carry over between pages.
 */
public final class ChatPageLoader
    implements ResultCallback9 {
    public final IntHolder countC;
    public final ProgressTracker callback;
    public final ChatThreadActivity activity;
    public final long threadId;
    public final int pageIndex;
    public final IntHolder readCounter;
    public final IntHolder pageCounter;
    public final List participants;
    public final IntHolder countA;
    public final int conversationType;
    public final List messages;
    public final String threadKey;

    public ChatPageLoader(int pageNumber, int conversationType, long threadId, ProgressTracker callback, IntHolder pageRequestCounter, IntHolder responseCounter, IntHolder previousCounter, IntHolder uiCounter, ChatThreadActivity activity, String threadKey, List successCallback, List messages) {
        // Arguments are stored under other names: successCallback goes into messages and messages
        // into participants. sendExisting receives them back in the constructor's order.
        this.pageCounter = pageRequestCounter;
        this.readCounter = responseCounter;
        this.callback = callback;
        this.pageIndex = pageNumber;
        this.activity = activity;
        this.messages = successCallback;
        this.threadId = threadId;
        this.threadKey = threadKey;
        this.countA = previousCounter;
        this.participants = messages;
        this.conversationType = conversationType;
        this.countC = uiCounter;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatStartResult page = (ChatStartResult) obj;
        SimpleDateFormat sdf = ChatThreadActivity.DATE_FORMAT;
        page.getClass();
        // Every page is counted, and pages whose success flag is false are also counted in
        // readCounter. The count reported already includes this page.
        this.pageCounter.value++;
        if (!page.success) {
            this.readCounter.value++;
        }
        int pageCount = this.pageCounter.value;
        ProgressTracker cb = this.callback;
        cb.update(pageCount);
        // Requests the page after this one with the same shared state.
        ChatThreadActivity.sendExisting(this.conversationType, this.pageIndex + 1, this.threadId, cb, this.pageCounter, this.readCounter, this.countA, this.countC, this.activity, this.threadKey, this.messages, this.participants);
        return KotlinUnit.INSTANCE;
    }
}

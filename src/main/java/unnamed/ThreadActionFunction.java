/*
 * Continues a chat send flow, with behavior picked by kind. Kind 0 takes a ChatStartResult and, on
 * success with a conversation id, queues an ApiRequestTask for the stored message. Kind 1 takes a
 * conversation id and queues a NamedTask with the stored string. Other kinds check a
 * ChatStartResult and pass its id to the ThreadActionFunction held as state. Failed results call
 * ChatThreadActivity.onSendStep with false, and every kind returns KotlinUnit.INSTANCE.
 */
package unnamed;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public final class ThreadActionFunction implements ResultCallback9 {
    public final int kind;
    /**
     * Its type follows kind: a ChatMessage for 0, a String for 1, and for other kinds a
     * ThreadActionFunction that receives a Long, which matches the input of kind 1.
     */
    public final Object state;
    public final IntHolder callbackA;
    public final IntHolder callbackB;
    public final IntHolder callbackC;
    /**
     * Passed unchanged to every next step and to onSendStep.
     */
    public final List items;
    public final BaseActivity activity;

    public ThreadActionFunction(Object obj, IntHolder intHolder, IntHolder intHolder2, IntHolder intHolder3, List list, BaseActivity baseActivity, int i) {
        this.kind = i;
        this.state = obj;
        this.callbackA = intHolder;
        this.callbackB = intHolder2;
        this.callbackC = intHolder3;
        this.items = list;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        IntHolder intHolder = this.callbackC;
        IntHolder intHolder2 = this.callbackB;
        IntHolder intHolder3 = this.callbackA;
        Object obj2 = this.state;
        switch (i) {
            case 0:
                ChatMessage chatMessage = (ChatMessage) obj2;
                ChatThreadActivity chatThreadActivity = (ChatThreadActivity) this.activity;
                ChatStartResult chatStartResult = (ChatStartResult) obj;
                SimpleDateFormat simpleDateFormat = ChatThreadActivity.DATE_FORMAT;
                Long l = chatStartResult.conversationId;
                // Both are needed: a success with a null conversationId still goes to onSendStep
                // with false.
                if (chatStartResult.success && l != null) {
                    ChatApi chatApi = ChatApi.INSTANCE;
                    long longValue = l.longValue();
                    long j = chatMessage.id;
                    List list = this.items;
                    SendAction sendAction = new SendAction(intHolder3, intHolder2, intHolder, list, chatThreadActivity, 1);
                    // Runs on ChatApi.executor. The SendAction carries the same holders, list and
                    // activity forward.
                    ChatApi.executor.execute(new ApiRequestTask(longValue, j, sendAction, 0));
                } else {
                    ChatThreadActivity.onSendStep(intHolder3, intHolder2, intHolder, this.items, chatThreadActivity, false);
                }
                return unit;
            case 1:
                String str = (String) obj2;
                // Unboxing throws if the argument is null or not a Long.
                long longValue2 = (Long) obj;
                ChatApi chatApi2 = ChatApi.INSTANCE;
                EditorActionCallback editorActionCallback = new EditorActionCallback(intHolder3, intHolder2, intHolder, this.items, this.activity, 0);
                // The send task runs on ChatApi.executor. Its result goes to editorActionCallback
                // with the same holders and list.
                ChatApi.executor.execute(new NamedTask(str, null, longValue2, editorActionCallback, 0));
                return unit;
            default:
                ThreadActionFunction threadActionFunction = (ThreadActionFunction) obj2;
                ChatStartResult chatStartResult2 = (ChatStartResult) obj;
                Long l2 = chatStartResult2.conversationId;
                // Without success and a room id, nothing is chained. onSendStep runs
                // with false instead.
                if (!chatStartResult2.success || l2 == null) {
                    ChatThreadActivity.onSendStep(intHolder3, intHolder2, intHolder, this.items, (ChatThreadActivity) this.activity, false);
                } else {
                    // For example, a success with conversationId 42 runs the chained function with
                    // 42 on the current thread before this returns.
                    threadActionFunction.invoke(l2);
                }
                return unit;
        }
    }
}

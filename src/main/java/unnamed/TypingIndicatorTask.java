package unnamed;

/**
 * Posts the typing state of a chat thread: kind 0 reports "recording",
 * any other kind clears the indicator.
 */
public final class TypingIndicatorTask implements Runnable {

    public final int kind;
    public final long threadId;

    public TypingIndicatorTask(long threadId, int kind) {
        this.kind = kind;
        this.threadId = threadId;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long threadId = this.threadId;
        // Both branches post to the same endpoint. Only kind 0 sends a body; the empty body clears
        // the indicator.
        switch (kind) {
            case 0:
                ChatApi.postJson("/meetup/chat/" + threadId + "/typing", "kind=recording");
                return;
            default:
                ChatApi.postJson("/meetup/chat/" + threadId + "/typing", "");
                return;
        }
    }
}

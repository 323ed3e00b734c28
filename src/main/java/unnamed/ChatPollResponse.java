package unnamed;

import java.util.List;

/**
 * What a chat poll returned: the new messages, when the other side last read and received
 * (timestamps, may be null) and whether they are typing or recording now.
 */
public final class ChatPollResponse {
    public final List messages;
    public final String otherReadAt;
    public final boolean typing;
    public final boolean recording;
    public final String otherDeliveredAt;

    public ChatPollResponse(List messages, String otherReadAt, boolean typing, boolean recording, String otherDeliveredAt) {
        this.messages = messages;
        this.otherReadAt = otherReadAt;
        this.typing = typing;
        this.recording = recording;
        this.otherDeliveredAt = otherDeliveredAt;
    }
}

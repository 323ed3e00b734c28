package unnamed;

/**
 * A chat to forward to: an existing conversation by id, or a new one started by the path the
 * start request takes (e.g. "start?handle=NAME").
 */
public final class SendItem {
    public final Long existingId;
    public final String path;
    public final String label;

    public SendItem(Long existingId, String path, String label) {
        this.existingId = existingId;
        this.path = path;
        this.label = label;
    }
}

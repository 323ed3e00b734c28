package unnamed;

/**
 * The viewer's TV chat settings: their handle and its status ("active" when usable), and the
 * comment length limit (0 when the server gives none).
 */
public final class ChatSettings {
    public final String handle;
    public final String status;
    public final int maxLength;

    public ChatSettings(String handle, String status, int maxLength) {
        this.handle = handle;
        this.status = status;
        this.maxLength = maxLength;
    }
}

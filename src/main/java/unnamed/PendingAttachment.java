package unnamed;

/** What the composer will send with the next message: picked media or a sticker. */
public abstract class PendingAttachment {
}

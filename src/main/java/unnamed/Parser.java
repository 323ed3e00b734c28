package unnamed;

/** Reads a notification's payload out of a received result. */
public interface Parser {
    Object decodeNotification(ResultHolder holder);
}

package unnamed;

/** A contact to act on: its member id when known, else its handle (either may be null). */
public final class ContactRef {
    public final Long userId;
    public final String handle;

    public ContactRef(Long userId, String handle) {
        this.userId = userId;
        this.handle = handle;
    }
}

package unnamed;

/** The id a profile sheet was opened from (the comment's id), or null. */
public final class UserRef {
    public final Long id;

    public UserRef(Long id) {
        this.id = id;
    }
}

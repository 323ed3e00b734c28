package unnamed;

/** The signed-in user's id, read once from preferences by the room screens. */
public final class UserIdCache {
    public static Long userId;

    private UserIdCache() {
    }
}

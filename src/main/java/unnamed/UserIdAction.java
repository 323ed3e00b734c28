package unnamed;

/**
 * An action on a user by id; kind 3: block them from the live viewer (owner), off the main thread
 * through LiveFetchTask 3 (then the viewer closes).
 */
public final class UserIdAction implements Action2 {
    public final long userId;
    public final Object owner;
    public final int kind;

    public UserIdAction(long userId, Object owner, int kind) {
        this.userId = userId;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LiveCallApi.execute(new LiveFetchTask(userId, owner, kind));
        return KotlinUnit.INSTANCE;
    }
}

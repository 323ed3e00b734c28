package unnamed;

/** A coroutine body over an owner; kind 5 shuts the owner down. */
public final class OwnerTask implements Function2 {
    public final Owner owner;
    public final Continuation completion;
    public final int kind;

    public OwnerTask(Owner owner, Continuation completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.owner.shutdown();
        return KotlinUnit.INSTANCE;
    }
}

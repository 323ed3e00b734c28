package unnamed;

/** A task listed in a {@link TaskRegistry} while it runs. */
public final class RegisteredTask {
    public final Runnable work;

    public RegisteredTask(Runnable work) {
        this.work = work;
    }
}

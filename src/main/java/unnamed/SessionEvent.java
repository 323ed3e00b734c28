package unnamed;

/** An event a media session tells its callbacks; deliver says what each is told. */
public abstract class SessionEvent {
    public abstract void deliver(Object callbacks);
}

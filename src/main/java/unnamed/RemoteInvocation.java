package unnamed;

/** A call made on a connected remote service: the service client and the listener its results go to. */
public interface RemoteInvocation {
    void accept(Object client, Object listener);
}

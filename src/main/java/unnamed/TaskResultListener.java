package unnamed;

/** Listens for the result a {@link TaskComposer} delivers a payload with. */
public interface TaskResultListener {
}

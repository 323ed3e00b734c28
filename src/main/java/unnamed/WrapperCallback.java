package unnamed;

/** Where an ObserverBinder's list updates are sent. */
public interface WrapperCallback {
}

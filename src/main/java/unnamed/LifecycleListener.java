package unnamed;

/** Observes a component's lifecycle; the events are declared by the sub-interfaces. */
public interface LifecycleListener extends Session {
}

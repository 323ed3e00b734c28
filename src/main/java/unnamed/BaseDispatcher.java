package unnamed;

/** Base of the shared dispatcher singletons; it adds no members. */
public abstract class BaseDispatcher {
}

package unnamed;

/** Base of the placeholder states a result is later set on; no members of its own yet. */
public abstract class StateBase {
}

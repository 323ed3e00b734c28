package unnamed;

/** The request a resolve call works on, held by its continuation while it waits. */
public final class ResolveRequest {
}

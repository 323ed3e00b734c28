package unnamed;

/** The default service of a ComponentHolder of kind 1. */
public final class DefaultComponentService implements ComponentService {
}

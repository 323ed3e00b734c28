package unnamed;

/** The component type under which library versions are registered; it has no members anyone uses. */
public final class ComponentVersion {
}

package unnamed;

/** An entry a {@link Registry3} finds by name; callers use no members of it yet. */
public interface RegistryEntry {
}

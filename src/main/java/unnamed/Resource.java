package unnamed;

/** The one shared object {@link SingletonSupplier} hands out. */
public final class Resource {
}

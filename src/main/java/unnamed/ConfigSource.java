package unnamed;

/** A source of configuration that components are built with: get() gives the current value. */
public interface ConfigSource<T> {
    T get();
}

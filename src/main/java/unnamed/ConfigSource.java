package unnamed;

/** A source of configuration that components are built with. */
public interface ConfigSource {
}

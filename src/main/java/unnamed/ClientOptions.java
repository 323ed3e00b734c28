package unnamed;

/** Options a client is built with (StringKey is one: a single string value). */
public interface ClientOptions {
}

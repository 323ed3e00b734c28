package unnamed;

/** Describes the client sending analytics events; each platform has its own subclass. */
public abstract class ClientInfo {
}

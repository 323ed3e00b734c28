package unnamed;

/** The settings a Google Play services client is made with (ServiceClientBase); none are needed here. */
public final class ClientConfig {
}

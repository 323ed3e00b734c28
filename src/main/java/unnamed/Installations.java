package unnamed;

/**
 * The installations dependency MlKitInstanceId's component declares; the registration uses no members of it.
 */
public final class Installations {
}

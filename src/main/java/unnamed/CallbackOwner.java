package unnamed;

/** What an authentication callback reports to: an auth session or a holder of one. */
public interface CallbackOwner {
}

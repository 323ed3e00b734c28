package unnamed;

/** The base of holders that stand as a callback's owner in place of the owner itself. */
public abstract class BaseCallback implements CallbackOwner {
}

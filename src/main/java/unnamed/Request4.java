package unnamed;

/**
 * Base of the requests a request queue takes in order (e.g. CloseAllRequest); each kind of
 * request is its own subclass.
 */
public abstract class Request4 {
}

package unnamed;

/** A library session's app side: answers a controller's request for the item mediaId. */
public interface LibraryCallback {
    ImmediateFuture handle(Object session, ControllerInfo controller, String mediaId);
}

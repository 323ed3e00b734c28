package unnamed;

/** Which camera to bind: the one on the screen side or the one on the back. */
public enum LensFacing {
    FRONT,
    BACK
}

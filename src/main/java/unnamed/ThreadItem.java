package unnamed;

/** One entry of the camera request queue: a header, a divider, a keyed request or a group. */
public abstract class ThreadItem {
}

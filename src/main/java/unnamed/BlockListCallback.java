package unnamed;

/** What a blocked-handles row does with its entry (a FollowerEntry): open it, or unblock it. */
public interface BlockListCallback extends ResultCallback9 {
}

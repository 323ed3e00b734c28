package unnamed;

/**
 * A row of the activity list: a section header (Section), a notification (ItemValue) or the
 * loading footer (LoadingItem).
 */
public abstract class ActivityItem {
}

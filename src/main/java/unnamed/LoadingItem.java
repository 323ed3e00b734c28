package unnamed;

/**
 * The activity list's loading footer row.
 */
public final class LoadingItem extends ActivityItem {
    public static final LoadingItem INSTANCE = new LoadingItem();

    private LoadingItem() {
    }
}

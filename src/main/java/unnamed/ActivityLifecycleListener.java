package unnamed;

/** The measurement service told of the app's activities: which one, and when (wall-clock ms). */
public interface ActivityLifecycleListener {
    void onActivityStartedByScionActivityInfo(ActivityRef activity, long timestamp);

    void onActivityResumedByScionActivityInfo(ActivityRef activity, long timestamp);

    void onActivityPausedByScionActivityInfo(ActivityRef activity, long timestamp);

    void onActivityStoppedByScionActivityInfo(ActivityRef activity, long timestamp);

    void onActivityDestroyedByScionActivityInfo(ActivityRef activity, long timestamp);
}

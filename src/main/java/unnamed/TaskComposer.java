package unnamed;

/** Takes an action's payload on its listener's thread: with a result listener, or as a failure for a settings key. */
public interface TaskComposer {
    void deliver(Object payload, TaskResultListener listener);

    void deliverError(Object payload, SettingsKey key);
}

package unnamed;

/** Makes calls to the remote measurement service; service is null until it is connected. */
public final class GmpOwner {
    public Service service;

    /** The measurement service's calls; each answers through the callback. */
    public interface Service {
        void getGmpAppId(TaskCallback callback);

        void getCachedAppInstanceId(TaskCallback callback);

        void generateEventId(TaskCallback callback);

        void getCurrentScreenName(TaskCallback callback);

        void getCurrentScreenClass(TaskCallback callback);
    }
}

package unnamed;

/** The kind of client that sends analytics requests. */
public enum ClientType {
    ANDROID_FIREBASE
}

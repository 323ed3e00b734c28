package unnamed;

/** Told how setting up a surface for a capture session ended. */
public interface MessageDecoder {
    void onResult(int type, DeferrableSurface surface, SessionHandle handle);

    void onError(DeferrableSurface surface);

    void onCancel();
}

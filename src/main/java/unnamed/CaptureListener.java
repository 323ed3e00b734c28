package unnamed;

/** Told of a camera's captures once registered with its sensor info. */
public interface CaptureListener {
    void onCaptureCompleted(ImageMetadata result);
}

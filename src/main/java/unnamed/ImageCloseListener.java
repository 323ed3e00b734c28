package unnamed;

/** Told when a captured image has been closed, so its owner can count it back in. */
public interface ImageCloseListener {
    void onImageClose(ImageProxy2 image);
}

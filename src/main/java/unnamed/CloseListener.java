package unnamed;

/** Told that an image source has a new image to take. */
public interface CloseListener {
    void onImageAvailable(ImageSource reader);
}

package unnamed;

/**
 * Plain mutable holder. Fields stay 0 and false until set.
 */
public final class FrameInfo {
    public int width;
    public int height;
    public boolean isDisposable;
    public boolean isKeyFrame;
    /** Image format of a camera frame; -1 marks Bitmap input. */
    public int format;
}

package unnamed;

/** Keys of the typed values a capture request's action carries. */
public final class FrameKeys {
    /** The request's frame number, an Integer. */
    public static final ClassKey FRAME_NUMBER = new ClassKey(Integer.class);

    private FrameKeys() {
    }
}

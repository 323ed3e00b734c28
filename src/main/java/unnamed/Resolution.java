package unnamed;

import android.content.Context;

/**
 * A camera output size class used in stream combinations: a named size and its aspect ratio. The
 * MAXIMUM sizes stand for the largest output the camera offers at that ratio (width and height 0).
 *
 * <p>Video-effect role ({@link #of}): frames are scaled to width x height; frames of that size
 * already pass unchanged.
 */
public final class Resolution implements DrawableProvider {
    public static final Resolution X_VGA = new Resolution("X_VGA", 1024, 768);
    public static final Resolution S720P_16_9 = new Resolution("S720P_16_9", 1280, 720);
    public static final Resolution S1080P_4_3 = new Resolution("S1080P_4_3", 1440, 1080);
    public static final Resolution S1080P_16_9 = new Resolution("S1080P_16_9", 1920, 1080);
    public static final Resolution S1440P_16_9 = new Resolution("S1440P_16_9", 2560, 1440);
    public static final Resolution UHD = new Resolution("UHD", 3840, 2160);
    public static final Resolution MAXIMUM_4_3 = new Resolution("MAXIMUM_4_3", 0, 0);
    public static final Resolution MAXIMUM_16_9 = new Resolution("MAXIMUM_16_9", 0, 0);

    public final String name;
    public final int width;
    public final int height;
    /** Whether frames only shrink to fit within width x height (maxSize) rather than take that size. */
    public boolean fitWithin;

    /** MIME-info role: the video MIME type to encode and the camera profile for it, or null. */
    public String mimeType;
    public VideoProfileInfo profileInfo;

    /** MIME-info role; the size is the profile's (0 x 0 without one). */
    public Resolution(String mimeType, VideoProfileInfo profileInfo) {
        this(mimeType, profileInfo != null ? profileInfo.width : 0, profileInfo != null ? profileInfo.height : 0);
        this.mimeType = mimeType;
        this.profileInfo = profileInfo;
    }

    public Resolution(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /** The video effect that scales frames to the given height, the width following (-1). */
    public static Resolution forHeight(int height) {
        return new Resolution("height " + height, -1, height);
    }

    /** The video effect that scales frames down, keeping their shape, to fit within size x size. */
    public static Resolution maxSize(int size) {
        Resolution resolution = new Resolution("max " + size, size, size);
        resolution.fitWithin = true;
        return resolution;
    }

    /** The video effect that scales frames to width x height. */
    public static Resolution of(int width, int height) {
        return new Resolution(width + "x" + height, width, height);
    }

    @Override
    public EffectShaderProgram create(Context context, boolean useHdr) {
        return new ScaleProgram();
    }

    @Override
    public boolean isNoOp(int width, int height) {
        if (fitWithin) {
            return width <= this.width && height <= this.height;
        }
        return width == this.width && height == this.height;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The program of the scaling effect; it keeps no frames, so flush has nothing to drop. */
    public static final class ScaleProgram implements EffectShaderProgram {
        public boolean released;

        @Override
        public void flush() {
            Assertions.checkState(!released);
        }

        @Override
        public void release() {
            released = true;
        }
    }
}

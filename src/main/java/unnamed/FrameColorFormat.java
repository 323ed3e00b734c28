/*
 * Declares three format values; UNKNOWN has ordinal 0 and YUV ordinal 2.
 */
package unnamed;

public enum FrameColorFormat {
    UNKNOWN,
    DEFAULT,
    YUV
}

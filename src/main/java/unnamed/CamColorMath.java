package unnamed;

/** Constants and helpers of the CAM16 colour appearance model. */
public final class CamColorMath {
    /** The D65 standard illuminant in XYZ, Y scaled to 100. */
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};

    /** Converts XYZ to the cone responses the model adapts in. */
    public static final float[][] cat02Matrix = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f}
    };

    private CamColorMath() {
    }

    /** Relative luminance Y (0-100) of the middle grey L* = 50 background. */
    public static float lightnessThreshold() {
        return yFromLStar(50.0f);
    }

    /** Relative luminance Y (0-100) for a lightness L* (0-100). */
    public static float yFromLStar(float lStar) {
        float ke = 8.0f;
        if (lStar > ke) {
            return (float) Math.pow((lStar + 16.0) / 116.0, 3.0) * 100.0f;
        }
        return lStar / (24389.0f / 27.0f) * 100.0f;
    }
}

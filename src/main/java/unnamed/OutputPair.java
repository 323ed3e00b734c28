package unnamed;

import android.graphics.Rect;

/** The two outputs of a dual-camera node, each with its crop, rotation, mirroring and format. */
public final class OutputPair {
    public final Output primary;
    public final Output secondary;

    public OutputPair(Output primary, Output secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** One output's geometry. */
    public static final class Output {
        public final Rect cropRect;
        public final int rotationDegrees;
        public final boolean mirroring;
        public final int format;

        public Output(Rect cropRect, int rotationDegrees, boolean mirroring, int format) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
            this.mirroring = mirroring;
            this.format = format;
        }
    }
}

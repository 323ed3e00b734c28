package unnamed;

import android.opengl.GLES20;

/** Binding pairs for the live renderer's GL targets. */
public final class CamConfigPairs {
    private CamConfigPairs() {
    }

    /** The framebuffer binding point and the window surface's default framebuffer (0). */
    public static Pair2<Integer, Integer> defaultPair() {
        return new Pair2<>(GLES20.GL_FRAMEBUFFER, 0);
    }
}

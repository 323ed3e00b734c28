package unnamed;

/** Told each new device orientation: a 4x4 rotation matrix (relative to the starting pose) and the roll in radians. */
public interface OrientationListener {
    void onOrientation(float[] matrix, float roll);
}

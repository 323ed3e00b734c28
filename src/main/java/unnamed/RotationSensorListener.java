/*
 * Turns sensor event values into a rotation matrix that is relative to the first reading and
 * adjusted for display rotation. The matrix is passed with the current roll to the first two
 * listeners. Each event builds the matrix, remaps its axes for the screen rotation, reads the roll
 * from a further remap and tilts the matrix 90 degrees about X. The first event stores the
 * inverse, and later matrices are multiplied by it. The scratch arrays are reused on every event,
 * so calls must not overlap.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class RotationSensorListener implements SensorEventListener {
  public final OrientationListener[] listeners;
  public final Display display;
  
  public boolean initialized;
  public final float[] remappedMatrix = new float[16];
  public final float[] orientation = new float[3];
  public final float[] rotationMatrix = new float[16];
  public final float[] initialInverse = new float[16];

  public RotationSensorListener(final Display display, final OrientationListener... listeners) {
    this.display = display;
    this.listeners = listeners;
  }

  @Override
  public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
  }

  @Override
  public final void onSensorChanged(final SensorEvent event) {
    final var rot = rotationMatrix;
    final float[] values = event.values;
    SensorManager.getRotationMatrixFromVector(rot, values);
    int displayRotation = display.getRotation();
    if (displayRotation != 0) {
        // The axis codes are SensorManager constants: 1 AXIS_X, 2 AXIS_Y, 129 AXIS_MINUS_X and 130
        // AXIS_MINUS_Y. For example, rotation 1 remaps to (AXIS_Y, AXIS_MINUS_X).
        var remapX = 129;
        int remapY;
        if (displayRotation != 1) {
            remapY = 130;
            if (displayRotation != 2) {
                if (displayRotation != 3) {
                    SwitchDispatcher.throwIllegalState();
                    return;
                }
                remapY = 1;
                remapX = 130;
            }
        } else {
            remapY = 129;
            remapX = 2;
        }
        final var array = remappedMatrix;
        // remapCoordinateSystem needs separate input and output arrays, so the matrix is copied
        // first.
        System.arraycopy(rot, 0, array, 0, array.length);
        SensorManager.remapCoordinateSystem(array, remapX, remapY, rot);
    }
    // 131 is AXIS_MINUS_Z; the roll is index 2 of getOrientation's output.
    SensorManager.remapCoordinateSystem(rot, 1, 131, remappedMatrix);
    final float[] altmatrix = orientation;
    SensorManager.getOrientation(remappedMatrix, altmatrix);
    float roll = altmatrix[2];
    Matrix.rotateM(rot, 0, 90.0f, 1.0f, 0.0f, 0.0f);
    var inv = initialInverse;
    // The inverse is captured only once, so every later matrix is relative to the pose at the
    // first event.
    if (!initialized) {
        Matrix.invertM(inv, 0, rot, 0);
        initialized = true;
    }
    // multiplyMM's result must not overlap its inputs, so rot is copied out before it is
    // overwritten.
    System.arraycopy(rot,0,remappedMatrix,0,remappedMatrix.length);
    Matrix.multiplyMM(rot,0,remappedMatrix,0, inv, 0);
    for(int i = 0; i < 2; ++i)
        listeners[i].onOrientation(rot,roll);
  }
}

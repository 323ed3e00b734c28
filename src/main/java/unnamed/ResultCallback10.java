package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives an activity result (a permission answer, a picked or captured item, an activity's
 * result) through onActivityResult.
 */
public interface ResultCallback10 extends ActivityResultCallback<Object> {
}

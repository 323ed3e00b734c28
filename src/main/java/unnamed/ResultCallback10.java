package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives an activity result (a permission answer, a picked or captured item, an activity's
 * result). Implementers name their one method differently; each name here passes the call on to
 * the next, so whichever one an implementer overrides receives every result.
 */
public interface ResultCallback10 extends ActivityResultCallback<Object> {
    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
        handleResult(result);
    }

    default void handleResult(Object result) {
        onPermissionResult(result);
    }

    default void onPermissionResult(Object result) {
        accept(result);
    }

    default void accept(Object result) {
        onActivityResult(result);
    }
}

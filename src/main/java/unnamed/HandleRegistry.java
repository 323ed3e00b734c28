package unnamed;

import java.util.ArrayList;

/**
 * The use cases a shared camera stream feeds; each is reset when the stream is rebuilt.
 */
public final class HandleRegistry {
    public final ArrayList<CameraUseCase> handles = new ArrayList<>();

    /** Resets one of the use cases after the shared stream was rebuilt. */
    public void updateHandle(CameraUseCase handle) {
        handle.notifyReset();
    }
}

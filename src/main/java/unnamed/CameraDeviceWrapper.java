package unnamed;

import java.util.List;

/** An open camera device as the camera layer sees it. */
public interface CameraDeviceWrapper {
    /**
     * Starts a constrained high-speed capture session with the outputs; false when the device
     * refused to create it.
     */
    boolean startSession(List outputs, CaptureSessionStateCallback callback);
}

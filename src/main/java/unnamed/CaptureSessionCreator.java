package unnamed;

import java.util.Map;

/** Opens a capture session of one kind on a camera device for the given stream surfaces. */
public interface CaptureSessionCreator {
    /**
     * Starts a session on device with the surfaces (stream id to Surface); the callback hears of
     * its state. The result says which outputs are deferred and which surface each output uses.
     */
    SurfaceSetupResult create(CameraDeviceWrapper device, Map surfaces, CaptureSessionStateCallback callback);
}

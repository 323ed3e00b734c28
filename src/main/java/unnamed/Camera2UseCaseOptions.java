package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** The camera2 options of a use case's config. */
public final class Camera2UseCaseOptions {
    /** The CameraDevice template a capture request is built from. */
    public static final CameraOption TEMPLATE_TYPE_OPTION = new CameraOption("camera2.captureRequest.templateType", Integer.class, null);
    /** A capture callback every capture request of the use case gets. */
    public static final CameraOption SESSION_CAPTURE_CALLBACK_OPTION = new CameraOption("camera2.cameraCaptureSession.captureCallback", CameraCaptureSession.CaptureCallback.class, null);

    public final UseCaseConfig config;

    public Camera2UseCaseOptions(UseCaseConfig config) {
        this.config = config;
    }
}

package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import java.util.Collections;

/**
 * Drives one Camera2 camera into a preview surface for the live stream: opens the front or back
 * camera, keeps a repeating record request running, switches cameras and stops. requestBuilder and
 * captureSession are kept so callers can change the request (the torch) and reissue it.
 */
public final class CaptureController {
    public final CameraManager cameraManager;
    public boolean running;
    public boolean facingFront;
    public String cameraId;
    public Object requestBuilder;
    public Object captureSession;
    public CameraDevice device;
    public Surface surface;
    public HandlerThread thread;
    public Handler handler;
    /** How many times the camera has been reopened after a failed repeating request. */
    public int retryIndex;
    /** Set while a reopened camera has not come up yet. */
    public boolean pending;

    public CaptureController(Context context) {
        this.cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    /** The characteristics of the open camera, or null when none is chosen or they can't be read. */
    public CameraCharacteristics characteristics() {
        if (cameraId == null) {
            return null;
        }
        try {
            return cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.e("Camera2ApiManager", "Error", e);
            return null;
        }
    }

    /** Opens the camera facing the current way and previews into texture. */
    public void start(SurfaceTexture texture) {
        if (running) {
            return;
        }
        open(new Surface(texture));
    }

    @SuppressLint("MissingPermission")
    private void open(Surface target) {
        String id = findCamera(facingFront);
        if (id == null) {
            Log.e("Camera2ApiManager", "No camera facing " + (facingFront ? "front" : "back"));
            return;
        }
        openCamera(id, target);
    }

    /** Opens the camera with the given id again, into the kept surface. */
    public void reopen(String id) {
        Surface target = surface;
        if (target == null) {
            return;
        }
        retryIndex++;
        openCamera(id, target);
    }

    @SuppressLint("MissingPermission")
    private void openCamera(String id, Surface target) {
        thread = new HandlerThread("Camera2ApiManager");
        thread.start();
        handler = new Handler(thread.getLooper());
        final HandlerThread cameraThread = thread;
        cameraId = id;
        surface = target;
        running = true;
        try {
            cameraManager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    device = camera;
                    pending = false;
                    startSession(camera);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    device = null;
                    running = false;
                    cameraThread.quitSafely();
                    if (thread == cameraThread) {
                        thread = null;
                        handler = null;
                    }
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e("Camera2ApiManager", "Camera error " + error);
                    camera.close();
                    device = null;
                    running = false;
                    cameraThread.quitSafely();
                    if (thread == cameraThread) {
                        thread = null;
                        handler = null;
                    }
                }
            }, handler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            Log.e("Camera2ApiManager", "Error", e);
            running = false;
        }
    }

    private void startSession(CameraDevice camera) {
        try {
            CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            builder.addTarget(surface);
            requestBuilder = builder;
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    captureSession = session;
                    try {
                        session.setRepeatingRequest(builder.build(), null, handler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.e("Camera2ApiManager", "Error", e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.e("Camera2ApiManager", "Configuration failed");
                    session.close();
                }
            }, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e("Camera2ApiManager", "Error", e);
        }
    }

    /** Closes the session and the camera; releaseSurface also drops the preview surface. */
    public void stop(boolean releaseSurface) {
        CameraCaptureSession session = (CameraCaptureSession) captureSession;
        if (session != null) {
            session.close();
            captureSession = null;
        }
        if (device != null) {
            device.close();
            device = null;
        }
        requestBuilder = null;
        if (releaseSurface && surface != null) {
            surface.release();
            surface = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
        running = false;
    }

    /**
     * Turns to the other camera; a running preview restarts on it, into the same surface. With no
     * camera facing that way the current one is kept.
     */
    public void switchCamera() {
        facingFront = !facingFront;
        if (findCamera(facingFront) == null) {
            facingFront = !facingFront;
            return;
        }
        Surface current = surface;
        if (!running || current == null) {
            return;
        }
        stop(false);
        open(current);
    }

    private String findCamera(boolean front) {
        int wanted = front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == wanted) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            Log.e("Camera2ApiManager", "Error", e);
        }
        return null;
    }
}

package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** One camera's details; its sensor info keeps the capture listeners registered with it. */
public final class CameraDetails {
    /** The camera sensor's listeners, each told of every capture. */
    public static final class SensorInfo {
        public final CopyOnWriteArrayList<CaptureListener> listeners = new CopyOnWriteArrayList<>();

        public void register(CaptureListener listener) {
            this.listeners.addIfAbsent(listener);
        }

        /** A capture completed: every registered listener is told. */
        public void onCaptureCompleted(ImageMetadata result) {
            for (CaptureListener listener : this.listeners) {
                listener.onCaptureCompleted(result);
            }
        }
    }

    public final String cameraId;
    private final SensorInfo sensorInfo = new SensorInfo();

    public CameraDetails(String cameraId) {
        this.cameraId = cameraId;
    }

    public SensorInfo getSensorInfo() {
        return this.sensorInfo;
    }
}

package unnamed;

/** Finds faces in an image; the task's result is the list of DetectedFace found. */
public interface FaceDetectorApi {
    Task process(DetectorImage image);
}

package unnamed;

/** An open camera device as the camera layer sees it. */
public interface CameraDeviceWrapper {
}

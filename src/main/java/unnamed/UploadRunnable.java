package unnamed;

/** Runs once the measurement service has finished uploading the stored batches. */
public interface UploadRunnable extends Runnable {
}

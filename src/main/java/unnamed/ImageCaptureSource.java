package unnamed;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * The image capture use case: takes still photos from the bound camera.
 */
public class ImageCaptureSource extends CameraUseCase {
    /** The default capture settings. */
    public static final ChatDefaults DEFAULT = new ChatDefaults();


    /** The file a taken photo is written to. */
    public static final class OutputFileOptions {
        public final File file;

        public OutputFileOptions(File file) {
            this.file = file;
        }
    }

    /**
     * Takes a photo into the output's file; the callback (the on-disk capture callback, a
     * BackgroundTask) is told on the executor. The camera here delivers no frames (see the provider
     * stand-in), so there is no picture to write and the callback is told so.
     */
    public void capture(OutputFileOptions output, Executor executor, BackgroundTask callback) {
        executor.execute(() -> callback.onError(new ErrorCodeException(0, "No camera frame to capture into " + output.file.getName(), null)));
    }
}

package unnamed;

/**
 * A use case whose one camera stream feeds several other use cases.
 */
public class StreamSharingUseCase extends CameraUseCase {
    /** The camera the use case is bound to; null while unbound. */
    public Object camera;
    /** The pipeline the shared stream runs with; null while it has none. */
    public Pipeline pipeline;
    /** The use cases the shared stream feeds. */
    public final HandleRegistry registry = new HandleRegistry();

    public Object getAttached() {
        return camera;
    }

    /** Drops the pipeline. */
    public void clear() {
        pipeline = null;
    }

    /** A pipeline for the primary (and secondary, or null) camera with the config and stream specs. */
    public Pipeline build(String cameraId, String secondaryCameraId, Request config, ResultCallback9 primarySpec, ResultCallback9 secondarySpec) {
        return new Pipeline(cameraId, secondaryCameraId, config, primarySpec, secondarySpec);
    }

    /** Runs the shared stream with pipeline from now on. */
    public void apply(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    /** What the shared stream is set up with. */
    public static final class Pipeline {
        public final String cameraId;
        public final String secondaryCameraId;
        public final Request config;
        public final ResultCallback9 primarySpec;
        public final ResultCallback9 secondarySpec;

        public Pipeline(String cameraId, String secondaryCameraId, Request config, ResultCallback9 primarySpec, ResultCallback9 secondarySpec) {
            this.cameraId = cameraId;
            this.secondaryCameraId = secondaryCameraId;
            this.config = config;
            this.primarySpec = primarySpec;
            this.secondarySpec = secondarySpec;
        }
    }
}

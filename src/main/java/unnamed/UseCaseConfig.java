package unnamed;

import java.util.Map;

/** A use case's config: its camera options, read with defaults or found by id prefix. */
public class UseCaseConfig extends CameraOptionBundle {
    /** The capture config every capture of the use case starts from (a CaptureRequestConfig). */
    public static final CameraOption OPTION_DEFAULT_CAPTURE_CONFIG = new CameraOption("camerax.core.useCase.defaultCaptureConfig", CaptureRequestConfig.class, null);

    public UseCaseConfig(Map<CameraOption, Object> options) {
        super(options);
    }

    /** The value of option, or defaultValue when it has none. */
    public Object retrieveOption(CameraOption option, Object defaultValue) {
        Object value = retrieveOption(option);
        return value != null ? value : defaultValue;
    }

    /** Hands each capture-request option (id prefix "camera2.captureRequest.option.") to callback. */
    public void forEachCaptureRequestOption(OptionCopier callback) {
        for (CameraOption option : this.options.keySet()) {
            if (option.id.startsWith("camera2.captureRequest.option.") && !callback.copyOption(option)) {
                return;
            }
        }
    }
}

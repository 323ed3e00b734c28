/*
 * Fills a capture request builder from a use case config. Values from the config's stored default
 * capture config go in first: template type, callbacks, options, tags and surfaces. Next come the
 * template type and session capture callback read from the config's own options. Last come the
 * capture request options collected from the config. A single shared instance is exposed through
 * instance.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Camera2Config {
    public static final Camera2Config instance = new Camera2Config();

    public Camera2Config() {
    }

    /**
     * Copies the default capture config stored under UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, if
     * any, into the builder, then sets template, callback and collected options from controlConfig.
     */
    public void applyCameraOptions(UseCaseConfig controlConfig, CaptureRequestConfigBuilder captureConfigBuilder) {
        // Throws NullPointerException when controlConfig is null.
        controlConfig.getClass();
        CaptureRequestConfig defaultConfig = (CaptureRequestConfig) controlConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, null);
        CameraOptionBundle options = CameraOptionBundle.EMPTY;
        options.getClass();
        CameraOption option = CaptureRequestConfig.OPTION_ROTATION;
        HashSet surfaces = new HashSet<>();
        MutableCameraOptionBundle mutableOptions = MutableCameraOptionBundle.create();
        ArrayList callbacks = new ArrayList<>();
        TagBundle tagBundle = MutableTagBundle.create();
        ArrayList surfaceList = new ArrayList<>(surfaces);
        CameraOptionBundle emptyOptions = CameraOptionBundle.copyOf(mutableOptions);
        ArrayList callbackList = new ArrayList<>(callbacks);
        TagBundle emptyTags = TagBundle.EMPTY;
        ArrayMap tagMap = new ArrayMap<>();
        ArrayMap sourceTags = tagBundle.tags;
        for (String key : (Set<String>) sourceTags.keySet()) {
            tagMap.put(key, sourceTags.get(key));
        }
        TagBundle tags = new TagBundle(tagMap);
        int templateType = -1;
        new CaptureRequestConfig(surfaceList, emptyOptions, -1, callbackList, tags);
        // Without a default config the builder gets no extra callbacks, tags or surfaces, and the
        // fallback template type stays -1.
        if (defaultConfig != null) {
            templateType = defaultConfig.templateType;
            captureConfigBuilder.addAllCallbacks((Collection) defaultConfig.callbacks);
            options = defaultConfig.options;
            TagBundle defaultTags = defaultConfig.tags;
            ((MutableTagBundle) captureConfigBuilder.tags).tags.putAll((Map) defaultTags.tags);
            List defaultSurfaces = Collections.unmodifiableList(defaultConfig.surfaces);
            defaultSurfaces.getClass();
            for (CaptureOutputSurface surface : (List<CaptureOutputSurface>) defaultSurfaces) {
                ((HashSet) captureConfigBuilder.surfaces).add(surface);
            }
        }

        // Uses CameraOptionBundle.EMPTY unless a default config supplied its own options.
        captureConfigBuilder.options = MutableCameraOptionBundle.mutableCopyOf(options);
        new Camera2UseCaseOptions(controlConfig);
        // The config's own template option wins; when it is absent, the default config's type is
        // used, or -1 if there is none.
        Object template = controlConfig.retrieveOption(Camera2UseCaseOptions.TEMPLATE_TYPE_OPTION, templateType);
        template.getClass();
        captureConfigBuilder.templateType = ((Number) template).intValue();
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) controlConfig.retrieveOption(Camera2UseCaseOptions.SESSION_CAPTURE_CALLBACK_OPTION, null);
        if (callback != null) {
            // The session callback is wrapped and added after the default config's callbacks.
            captureConfigBuilder.addCallback(new CaptureCallbackHolder(callback));
        }

        OptionCollector collector = new OptionCollector(13);
        // Every capture request option of controlConfig is copied into the collector's bundle.
        controlConfig.forEachCaptureRequestOption(new OptionCopier(0, collector, controlConfig));
        CameraOptionBundle collectedOptions = CameraOptionBundle.copyOf((MutableCameraOptionBundle) collector.options);
        // Added after the builder's options were reassigned above, so that reassignment cannot
        // replace these request options.
        captureConfigBuilder.addRequestOptions(new CaptureRequestOptions(collectedOptions));
    }
}

package unnamed;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Two roles, picked by kind. Kind 0: the empty result a call returns when it has nothing to give
 * ({@link #INSTANCE}, {@link #EMPTY}). Kind 1: the process-wide camera provider ({@link #DEFAULT}),
 * which binds preview/capture use cases to a screen's lifecycle.
 */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult(0, null);
    public static final VoidResult EMPTY = INSTANCE;
    /** The one camera provider of the process. */
    public static final VoidResult DEFAULT = new VoidResult(1, new ProcessCameraProvider());

    public final int kind;
    /** The device camera provider; camera and provider are the same object. */
    public final ProcessCameraProvider camera;
    public final ProcessCameraProvider provider;

    public VoidResult(int kind, ProcessCameraProvider provider) {
        this.kind = kind;
        this.camera = provider;
        this.provider = provider;
    }

    /**
     * Binds the use cases to the owner's lifecycle on the chosen lens, in place of earlier binds;
     * returns the camera they are bound to. Throws when no use case is given.
     */
    public CameraHandle bind(LifecycleOwner owner, Object lens, Object... useCases) {
        if (useCases.length == 0) {
            throw new IllegalArgumentException("No use case to bind");
        }
        this.provider.bindToLifecycle(owner, lens, useCases);
        return new BoundCamera(lens, new ArrayList<>(this.provider.boundUseCases));
    }

    /** A camera with use cases bound to it. */
    public static final class BoundCamera implements CameraHandle {
        public final Object lens;
        public final List<Object> useCases;

        public BoundCamera(Object lens, List<Object> useCases) {
            this.lens = lens;
            this.useCases = useCases;
        }

        /** The stand-in camera has no torch or zoom: its control completes requests and changes nothing. */
        @Override
        public LiveCallbacks callbacks() {
            return LiveCallbacks.DEFAULT;
        }
    }
}

package unnamed;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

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
     * returns the bound use cases. Throws when no use case is given.
     */
    public Object bind(LifecycleOwner owner, Object lens, Object... useCases) {
        if (useCases.length == 0) {
            throw new IllegalArgumentException("No use case to bind");
        }
        this.provider.bindToLifecycle(owner, lens, useCases);
        return this.provider.boundUseCases;
    }
}

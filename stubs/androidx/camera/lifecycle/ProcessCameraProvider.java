// Stands in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (the device camera
// provider, not served here): it keeps the use cases bound to a lifecycle owner; no frames flow.
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    public final List<Object> boundUseCases = new ArrayList<>();
    public LifecycleOwner owner;
    public boolean started;

    /** Opens the provider for a new bind: unbinds what was bound before. */
    public void start() {
        this.started = true;
        unbindAll();
    }

    /** Clears earlier binds before a new set of binds. */
    public void prepare() {
        unbindAll();
    }

    /** Binds the use cases to the owner in place of any bound before. */
    public void bindToLifecycle(LifecycleOwner owner, Object cameraSelector, Object... useCases) {
        unbindAll();
        this.owner = owner;
        this.boundUseCases.addAll(Arrays.asList(useCases));
    }

    public void unbindAll() {
        this.boundUseCases.clear();
        this.owner = null;
    }

    public void shutdown() {
        unbindAll();
        this.started = false;
    }
}

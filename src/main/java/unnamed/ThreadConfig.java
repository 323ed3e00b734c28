/*
 * Value object holding one optional camera executor, compared and hashed by that executor alone;
 * toString reports the other settings it lists as null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadConfig {
    public final Executor defaultCameraExecutor;

    public ThreadConfig(Executor executor4, int i) {
        // The bit with value 8 in i discards the given executor: i = 8 stores null, while i = 0
        // stores executor4.
        Executor executor = (i & 8) != 0 ? null : executor4;
        this.defaultCameraExecutor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadConfig)) {
            return false;
        }
        ThreadConfig threadConfig = (ThreadConfig) obj;
        if (!Intrinsics.areEqual(this.defaultCameraExecutor,
                threadConfig.defaultCameraExecutor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Executor executor = this.defaultCameraExecutor;
        // A null executor hashes to 0, so every config without one gets the same hash, consistent
        // with equals.
        return (executor == null ? 0 : executor.hashCode()) * 29791;
    }

    @Override
    public final String toString() {
        return "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor="
                + this.defaultCameraExecutor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)";
    }
}

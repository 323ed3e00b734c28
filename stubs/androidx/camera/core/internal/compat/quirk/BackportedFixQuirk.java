// Stands in for CameraX's BackportedFixQuirk holder (CameraX is not served): the app reads its
// lazily made shared pool.
package androidx.camera.core.internal.compat.quirk;

import unnamed.Action2;
import unnamed.CacheStore;
import unnamed.ObjectPool2;

public final class BackportedFixQuirk {
    /** The shared pool, made on first use. */
    public static final CacheStore a = new CacheStore(new Action2() {
        @Override
        public Object invoke() {
            return new ObjectPool2();
        }
    });

    private BackportedFixQuirk() {
    }
}

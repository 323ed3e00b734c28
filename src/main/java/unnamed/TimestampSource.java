/*
 * Supplies a timestamp and creates a session object from the given options.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhl;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhv;

public interface TimestampSource {
    long getTimestamp();

    zzhv createSession(zzhl options);
}

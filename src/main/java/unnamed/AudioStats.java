/*
 * Immutable value holding one audio reading: a state code, an amplitude, a byte count and an
 * optional error cause. The constructor fills all four fields, and equals, hashCode and toString
 * each cover all four.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public final class AudioStats {
    public final double audioAmplitude;
    public final long audioBytesRecorded;
    public final int audioState;
    public final Throwable errorCause;

    static {
        Collections.unmodifiableSet(new HashSet<>(Arrays.asList(2, 3, 4)));
    }

    /**
     * Parameters come in the order state, amplitude, bytes recorded, cause, which differs from the
     * field declaration order.
     */
    public AudioStats(int i, double d, long j, Throwable th) {
        this.audioState = i;
        this.audioAmplitude = d;
        this.audioBytesRecorded = j;
        this.errorCause = th;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AudioStats)) {
            return false;
        }
        AudioStats audioStats = (AudioStats) obj;
        // Amplitudes are compared by their bit patterns, so two NaN readings count as equal while
        // 0.0 and -0.0 do not.
        if (this.audioState != audioStats.audioState || Double.doubleToLongBits(this.audioAmplitude) != Double.doubleToLongBits(audioStats.audioAmplitude) || this.audioBytesRecorded != audioStats.audioBytesRecorded) {
            return false;
        }
        Throwable th = audioStats.errorCause;
        Throwable th2 = this.errorCause;
        // A null cause equals only another null cause; otherwise the cause's own equals decides.
        return th2 == null ? th == null : th2.equals(th);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the multiplier 1000003; the long values are split into
        // halves by XORing the high 32 bits onto the low ones.
        int i = (this.audioState ^ 1000003) * 1000003;
        long jDoubleToLongBits = Double.doubleToLongBits(this.audioAmplitude);
        long j = this.audioBytesRecorded;
        Throwable th = this.errorCause;
        return ((((i ^ ((int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32)))) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ (th == null ? 0 : th.hashCode());
    }

    @Override
    public final String toString() {
        int i = this.audioState;
        double d = this.audioAmplitude;
        long j = this.audioBytesRecorded;
        Throwable th = this.errorCause;
        StringBuilder sb = new StringBuilder();
        sb.append("AudioStats{audioState=");
        sb.append(i);
        // This label reads audioAmplitudeInternal even though the field is named audioAmplitude.
        sb.append(", audioAmplitudeInternal=");
        sb.append(d);
        sb.append(", audioBytesRecorded=");
        sb.append(j);
        sb.append(", errorCause=");
        sb.append(th);
        sb.append("}");
        return sb.toString();
    }
}

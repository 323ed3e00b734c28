/*
 * Collects durations in microseconds and logs the count, min and max every 50 samples. The stats
 * are cleared every 500 samples, or after a gap of one second or more between samples. start and
 * close time a single span, and close adds the time since start.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class TimingStats implements Closeable {
    public static final HashMap sCache = new HashMap<>();
    public int mCount;
    public long mLastRelease;
    /**
     * The int limits are set reversed, so the first sample sets both min and max.
     */
    public long mMaxValue = -2147483648L;
    public long mMinValue = 2147483647L;
    public long mStartTime;

    public TimingStats(String name) {
    }

    public void start() {
        this.mStartTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    @Override
    public void close() {
        long j = this.mStartTime;
        if (j != 0) {
            addSince(j);
        } else {
            // A zero start time means start was never called, or a reset in addSample cleared it.
            DispatchingAdapter.throwIllegalStateMessage("Did you forget to call start()?");
        }
    }

    public void addSample(long durationUs) {
        long curTime = SystemClock.elapsedRealtimeNanos() / 1000;
        long j = this.mLastRelease;
        // Start over after a pause of a second or more.
        if (j != 0 && curTime - j >= 1000000) {
            this.mCount = 0;
            this.mStartTime = 0L;
            this.mMinValue = 2147483647L;
            this.mMaxValue = -2147483648L;
        }
        this.mLastRelease = curTime;
        this.mCount++;
        this.mMinValue = Math.min(this.mMinValue, durationUs);
        this.mMaxValue = Math.max(this.mMaxValue, durationUs);
        // For example, samples 50, 100 and so on up to 500 each log. At 500 the log runs before
        // the reset, so counting restarts at 1.
        if (this.mCount % 50 == 0) {
            Locale locale = Locale.US;
            android.util.Log.d("TimingStats", String.format(locale, "%d samples, min %d us, max %d us", this.mCount, this.mMinValue, this.mMaxValue));
        }
        if (this.mCount % 500 == 0) {
            this.mCount = 0;
            this.mStartTime = 0L;
            this.mMinValue = 2147483647L;
            this.mMaxValue = -2147483648L;
        }
    }

    public void addSince(long startTimeUs) {
        addSample((SystemClock.elapsedRealtimeNanos() / 1000) - startTimeUs);
    }
}

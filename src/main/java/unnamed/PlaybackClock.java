package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Objects;

/**
 * Clock that advances with real time at the current playback speed. The preferences
 * constructor reuses the same fields to cache a single long preference value.
 */
public final class PlaybackClock implements PlaybackSource {

   /**
    * In clock mode this holds the ClockSource; in preferences mode it holds the preference key.
    */
   public final Object source;
  /**
   * Whether the clock is started, or whether the preference value has been loaded.
   */
  public boolean running;
  public long startElapsed;
  public Object owner;
  public long base;

  /**
   * Clock mode starts stopped, with owner set to PlaybackParameters.DEFAULT and base at 0.
   */
  public PlaybackClock(ClockSource clock) {
    this.source = clock;
    owner = PlaybackParameters.DEFAULT;
  }

    /**
     * Preferences mode: owner holds the provider, base holds the default value, and startElapsed
     * caches the loaded value.
     */
    public PlaybackClock(PrefsProvider prefs, String key, long current) {
        Objects.requireNonNull(prefs);
        this.owner = prefs;
        Preconditions3.checkNotEmpty(key);
        this.source = key;
        this.base = current;
    }

  /**
   * While running, the elapsed-time origin restarts so getPositionUs counts only time after the new
   * base.
   */
  public void setBase(long timeUs) {
    base = timeUs;
    if (running) {
      startElapsed = SystemClock.elapsedRealtime();
    }
  }

  public void start() {
    if (!running) {
      startElapsed = SystemClock.elapsedRealtime();
      running = true;
    }
  }

    /**
     * Folds the elapsed time at the old rate into base first; otherwise past time would be
     * rescaled by the new rate.
     */
    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (running) {
            setBase(this.getPositionUs());
        }

        this.owner = playbackParameters;
    }

    /**
     * Reads the preference only once; later calls return the cached value even if the stored value
     * changes elsewhere.
     */
    public long load() {
        if (!this.running) {
            this.running = true;
            this.startElapsed = ((PrefsProvider) this.owner).getPreferences().getLong((String) this.source, this.base);
        }

        return this.startElapsed;
    }

    public void saveValue(long newSettings) {
        SharedPreferences.Editor editor = ((PrefsProvider) this.owner).getPreferences().edit();
        editor.putLong((String) this.source, newSettings);
        editor.apply();
        this.startElapsed = newSettings;
    }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return (PlaybackParameters) owner;
  }

  @Override
  public long getPositionUs() {
    long timeUs = base;
    if (running) {
      long elapsedTimeMs = SystemClock.elapsedRealtime() - startElapsed;
        PlaybackParameters parameters = (PlaybackParameters) this.owner;
      // When speed is 1.0, elapsed ms go through msToUs; otherwise ms × speedThousandths, e.g.
      // 2000 ms × 1000 adds 2,000,000.
      timeUs += parameters.speed == 1.0F ? ArrayUtils.msToUs(elapsedTimeMs)
          : elapsedTimeMs * parameters.speedThousandths;
    }
    return timeUs;
  }

}

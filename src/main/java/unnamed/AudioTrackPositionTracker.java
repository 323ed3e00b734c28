/*
 * Tracks how far an AudioTrack has played. It turns the track's 32-bit head position into a 64-bit
 * frame count, and from there into microseconds. getPlaybackPosition samples the head at most
 * every 5 ms and counts wraps and resets; while pauseStartTimeUs is set, getStreamPosition
 * extrapolates from positionBase instead. getPendingPositionUs chooses between these by mode, and
 * maybeNotifyPlaybackStarted turns a reached position into a wall-clock start event. The value
 * -9223372036854775807L marks a time field as unset.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;

public final class AudioTrackPositionTracker
{
	public final ClockSource clock;
	public final AudioTrack audioTrack;
	public final boolean isPcm;
	public Method getLatencyMethod;
	public final long bufferDurationUs;
	public final long[] recentLatencies;
	public int mode;
	public float playbackSpeed;
	public final int sampleRate;
	public long lastSampleCheckTime;
	public long lastTimestampUs;
	public long maxPosition;
	public long lastSystemTimeUs;
	public final AudioTimestampPoller timestampPoller;
	public long startOffset;
	public long startPositionUs;
	public final AudioPlayerHost owner;
	public long previousHeadPosition;
	public long wrapOffset;
	public long wrapCount;
	public long positionBase;
	public long pauseStartTimeUs;
	public int stateCounter;
	public long stallStartTime;
	public boolean pendingReset;
	public long lastHeadPosition;
	public long lastPositionUs;
	public long pendingNotifyPositionUs;

	public AudioTrackPositionTracker(final AudioPlayerHost owner, final ClockSource clock,
									 final AudioTrack audioTrack, final int encoding, final int frameSize, final int bufferSize)
	{
		this.owner = owner;
		this.clock = clock;
		this.audioTrack = audioTrack;
		try
		{
			// getLatency is looked up by reflection, and the field stays null when the platform
			// lacks it.
			this.getLatencyMethod = AudioTrack.class.getMethod("getLatency");
		}
		catch (final NoSuchMethodException ignored)
		{
		}
		this.recentLatencies = new long[10];
		this.lastTimestampUs = -9223372036854775807L;
		this.lastSystemTimeUs = -9223372036854775807L;
		this.timestampPoller = new AudioTimestampPoller(audioTrack, owner);
		this.sampleRate = audioTrack.getSampleRate();
		this.isPcm = AtomTypeNames.isLinearPcm(encoding);
		// Only PCM gets a buffer duration: bufferSize 17640 with frameSize 4 gives 4410 frames,
		// converted at the track's sample rate; other encodings leave it unset.
		this.bufferDurationUs = this.isPcm ? AtomTypeNames.framesToDurationUs(bufferSize / frameSize, this.sampleRate) : -9223372036854775807L;
		this.previousHeadPosition = 0L;
		this.wrapCount = 0L;
		this.pendingReset = false;
		this.wrapOffset = 0L;
		this.pauseStartTimeUs = -9223372036854775807L;
		this.stallStartTime = -9223372036854775807L;
		this.lastPositionUs = 0L;
		this.startPositionUs = 0L;
		this.playbackSpeed = 1.0F;
		this.pendingNotifyPositionUs = -9223372036854775807L;
	}

	public final long getPlaybackPosition()
	{
		if (this.pauseStartTimeUs != -9223372036854775807L)
		{
			final long streamPosition = this.getStreamPosition();
			return Math.min(this.maxPosition, streamPosition);
		}
		// getClass only forces a NullPointerException if clock is null; the time itself comes from
		// SystemClock.
		this.clock.getClass();
		final long elapsedRealtime = SystemClock.elapsedRealtime();
		if (elapsedRealtime - this.lastSampleCheckTime >= 5L)
		{
			final AudioTrack audioTrack = this.audioTrack;
			final int playState = audioTrack.getPlayState();
			// Skipped when the track reports PLAYSTATE_STOPPED (1).
			if (playState != 1)
			{
				// The head is an unsigned 32-bit count, so masking keeps values above
				// Integer.MAX_VALUE positive.
				final long headPosition = audioTrack.getPlaybackHeadPosition() & 4294967295L;
				boolean stalled = false;
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
					if (headPosition == 0L && this.previousHeadPosition > 0L && playState == 3)
					{
						if (this.stallStartTime == -9223372036854775807L)
							this.stallStartTime = elapsedRealtime;
						stalled = true;
					}
					else
					{
						this.stallStartTime = -9223372036854775807L;
					}
				// While the head position reads zero after playing, the last known position is kept
				if (!stalled)
				{
					// A smaller head than before means either a reset flagged by pendingReset,
					// whose frames move into wrapOffset, or a 32-bit wrap. Example: previous
					// 4294967290 and head 10 give wrapCount 1, so the sum is 10 + 4294967296 =
					// 4294967306.
					if (this.previousHeadPosition > headPosition)
						if (this.pendingReset)
						{
							this.wrapOffset += this.previousHeadPosition;
							this.pendingReset = false;
						}
						else
						{
							++this.wrapCount;
						}
					this.previousHeadPosition = headPosition;
				}
			}
			this.lastSampleCheckTime = elapsedRealtime;
		}
		return this.previousHeadPosition + this.wrapOffset + (this.wrapCount << 32);
	}

	public final long getStreamPosition()
	{
		// PLAYSTATE_PAUSED (2) returns positionBase unchanged. Otherwise the time since
		// pauseStartTimeUs, scaled by playbackSpeed and converted to frames, is added to it.
		if (this.audioTrack.getPlayState() == 2) return this.positionBase;
		this.clock.getClass();
		final long nowMs = SystemClock.elapsedRealtime();
		final long nowUs = AtomTypeNames.msToUs(nowMs);
		final long elapsedUs = nowUs - this.pauseStartTimeUs;
		final float speed = this.playbackSpeed;
		return this.positionBase + AtomTypeNames.durationUsToFrames(AtomTypeNames.mediaDurationForPlayout(elapsedUs, speed), this.sampleRate);
	}

	public final void maybeNotifyPlaybackStarted(final long positionUs)
	{
		final long pendingNotifyPositionUs = this.pendingNotifyPositionUs;
		// Fires once, because the pending position is cleared before the event is sent.
		if (pendingNotifyPositionUs != -9223372036854775807L && positionUs >= pendingNotifyPositionUs)
		{
			final long elapsedMediaUs = positionUs - pendingNotifyPositionUs;
			final float speed = this.playbackSpeed;
			final long playoutUs = AtomTypeNames.playoutDurationForMedia(elapsedMediaUs, speed);
			this.clock.getClass();
			final long currentTimeMillis = System.currentTimeMillis();
			// Back-dates the start: the media played past the pending position is converted to
			// play-out time at playbackSpeed, then to ms, and taken off wall-clock now.
			final long startPositionMs = currentTimeMillis - AtomTypeNames.usToMs(playoutUs);
			this.pendingNotifyPositionUs = -9223372036854775807L;
			AudioExecutorPool pool = (AudioExecutorPool) this.owner.player;
			pool.listeners.sendEvent(-1, new PlaybackStartEvent(startPositionMs));
		}
	}

	public final long getPendingPositionUs(final long timeUs)
	{
		final int mode = this.mode;
		final int sampleRate = this.sampleRate;
		// Mode 0 uses frame counts, extrapolated while pauseStartTimeUs is set and sampled from
		// the head otherwise; other modes scale timeUs plus startOffset by playbackSpeed.
		final long positionUs = (mode == 0 ? this.pauseStartTimeUs != -9223372036854775807L ?
				AtomTypeNames.framesToDurationUs(this.getStreamPosition(), sampleRate) :
				AtomTypeNames.framesToDurationUs(this.getPlaybackPosition(), sampleRate) :
				AtomTypeNames.mediaDurationForPlayout(timeUs + this.startOffset, this.playbackSpeed)) - this.startPositionUs;
		// Negative results clamp to 0, and while paused the result is also capped at maxPosition
		// in microseconds.
		final long max = Math.max(0L, positionUs);
		if (this.pauseStartTimeUs != -9223372036854775807L)
			return Math.min(AtomTypeNames.framesToDurationUs(this.maxPosition, sampleRate), max);
		return max;
	}
}

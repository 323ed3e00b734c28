/*
 * Holds the shared state of a track renderer, while subclasses supply supportsFormat, render and
 * the readiness checks. replaceStream installs a sample stream with its time offset, resetPosition
 * moves to a new position, and readSource pulls samples and formats from the stream, shifting
 * their times by streamOffsetUs. readingPositionUs ties these together: Long.MIN_VALUE means the
 * stream was read to its end, which hasReadStreamToEnd reports.
 */
package unnamed;

public abstract class BaseRenderer implements IndexedCallback {
   public final int trackType;
   public int rendererIndex;
   public int rendererState;
   public SampleSource sampleStream;
   public PlayerState streamOffsets;
   public TrackFormat[] streamFormats;
   public long startPositionUs;
   public long readingPositionUs;
   public boolean inRecovery;
   public final FormatSlot formatBuffer;
   public RendererSettings settings;
   public PlayerTag playerTag;
   public TickSource tickSource;
   public CapabilityListener capabilityListener;
   public Timeline timeline;
   public boolean streamIsFinal;
   public long streamOffsetUs;
   public final Object lock = new Object();

   public BaseRenderer(int trackType) {
      this.trackType = trackType;
      this.formatBuffer = new FormatSlot(0, false);
      // Starts at Long.MIN_VALUE so the first replaceStream adopts its start position as the
      // reading position.
      this.readingPositionUs = Long.MIN_VALUE;
      this.timeline = Timeline.EMPTY;
   }

   /**
    * ORs the four parts into one int and always sets bit 128 as well; e.g. parts 4, 16, 0 and 0
    * give 148.
    */
   public static int combineCapabilities(int formatSupport, int adaptiveSupport, int tunnelingSupport, int decoderSupport) {
      return formatSupport | adaptiveSupport | tunnelingSupport | 128 | decoderSupport;
   }

   /**
    * Looks only at the low three bits: 4 yields true, 3 yields true only when allowExceeding is
    * set, and every other value yields false; e.g. 11 masks to 3.
    */
   public static boolean isAdaptiveSupported(int support, boolean allowExceeding) {
      support &= 7;
      if (support == 4) {
         allowExceeding = true;
      } else {
         if (!allowExceeding || support != 3) {
            return false;
         }

         allowExceeding = true;
      }

      return allowExceeding;
   }

   public void setPlaybackSpeed(float currentSpeed, float targetSpeed) {
   }

   public final void replaceStream(TrackFormat[] formats, SampleSource stream, long startPositionUs, long offsetUs, PlayerState periodState) {
      Assertions.checkState(!this.streamIsFinal);
      this.sampleStream = stream;
      this.streamOffsets = periodState;
      // Only the first stream, or one that follows a stream read to its end, sets the reading
      // position; otherwise the old value stays.
      if (this.readingPositionUs == Long.MIN_VALUE) {
         this.readingPositionUs = startPositionUs;
      }

      this.streamFormats = formats;
      this.streamOffsetUs = offsetUs;
      this.onStreamChanged(formats, startPositionUs, offsetUs, periodState);
   }

   /**
    * Unless keyFrameReset is already true, skips the stream to positionUs in stream time and
    * passes true to onPositionReset when skipData returns non-zero; e.g. position 5,000,000 with
    * offset 1,000,000 skips to 4,000,000.
    */
   public final void resetPosition(long positionUs, boolean flag, boolean keyFrameReset) {
      this.streamIsFinal = false;
      this.startPositionUs = positionUs;
      this.readingPositionUs = positionUs;
      if (!keyFrameReset) {
         SampleSource stream = this.sampleStream;
         stream.getClass();
         if (stream.skipData(positionUs - this.streamOffsetUs) != 0) {
            keyFrameReset = true;
         } else {
            keyFrameReset = false;
         }
      }
      this.onPositionReset(positionUs, flag, keyFrameReset);
   }

   public int getCapabilitiesStatus() {
      return 0;
   }

   public boolean isReadyForPosition(long positionUs) {
      return false;
   }

   public void onEnableCompleted() {
   }

   public void onEnabled(boolean first, boolean second) {
   }

   public void onPositionReset(long positionUs, boolean flag, boolean keyFrameReset) {
   }

   public void onStarted() {
   }

   public void onStopped() {
   }

   public void onReset() {
   }

   public void onReleased() {
   }

   public void onStreamChanged(TrackFormat[] formats, long startPositionUs, long offsetUs, PlayerState periodState) {
   }

   public void onCleared() {
   }

   public abstract int supportsFormat(TrackFormat format);

   /**
    * Fills in the format's support level from supportsFormat, masked to its low three bits.
    * inRecovery stops recursion: if supportsFormat itself calls back here, the nested call skips
    * the lookup, and that path, a null format or a RendererException from supportsFormat all use 4
    * instead.
    */
   public final RendererException createRendererException(Exception cause, TrackFormat format, boolean recoverable, int errorCode) {
      int formatSupport;
      if (format != null && !this.inRecovery) {
         this.inRecovery = true;

         lookup: {
            int maskedSupport;
            try {
               try {
                  int support = this.supportsFormat(format);
                  maskedSupport = support & 7;
               } catch (RendererException ignored) {
                  break lookup;
               }
            } finally {
               this.inRecovery = false;
            }

            formatSupport = maskedSupport;
            return new RendererException(1, cause, errorCode, this.getName(), this.rendererIndex, format, formatSupport, this.streamOffsets, recoverable);
         }
      }

      formatSupport = 4;
      return new RendererException(1, cause, errorCode, this.getName(), this.rendererIndex, format, formatSupport, this.streamOffsets, recoverable);
   }

   public abstract boolean isReady();

   public abstract String getName();

   public abstract boolean isSourceReady();

   public abstract void render(long positionUs, long elapsedRealtimeUs);

   @Override
   public void accept(int messageType, Object message) {
   }

   /**
    * Returns 1,000,000 only in state 1 when the source or the renderer is ready, and 10,000 in
    * every other case.
    */
   public long getDurationToProgressUs(long positionUs, long elapsedRealtimeUs) {
      long duration = 10000L;
      if (this.rendererState == 1) {
         if (this.isSourceReady() || this.isReady()) {
            duration = 1000000L;
         }

         return duration;
      } else {
         return 10000L;
      }
   }

   public PlaybackSource getMediaClock() {
      return null;
   }

   public final boolean hasReadStreamToEnd() {
      boolean readToEnd;
      if (this.readingPositionUs == Long.MIN_VALUE) {
         readToEnd = true;
      } else {
         readToEnd = false;
      }

      return readToEnd;
   }

   public void onDisabled() {
   }

   public final int readSource(FormatSlot formatSlot, DecoderInputBuffer buffer, int flags) {
      SampleSource stream = this.sampleStream;
      stream.getClass();
      int result = stream.readData(formatSlot, buffer, flags);
      if (result == -4) {
         // Flag 4 marks the end of the stream: the reading position becomes Long.MIN_VALUE, and
         // the caller sees -4 only if streamIsFinal is set, -3 otherwise.
         if (buffer.hasFlag(4)) {
            this.readingPositionUs = Long.MIN_VALUE;
            if (this.streamIsFinal) {
               return -4;
            } else {
               return -3;
            }
         } else {
            // E.g. a sample at 500,000 with offset 1,000,000 becomes 1,500,000; readingPositionUs
            // only ever moves forward here.
            buffer.timeUs += this.streamOffsetUs;
            this.readingPositionUs = Math.max(this.readingPositionUs, buffer.timeUs);
            return result;
         }
      } else {
         long subsampleOffsetUs;
         if (result == -5) {
            TrackFormat format = (TrackFormat) formatSlot.format;
            format.getClass();
            subsampleOffsetUs = format.subsampleOffsetUs;
            // Long.MAX_VALUE is left as it is; any other subsample offset is shifted by
            // streamOffsetUs in a rebuilt format.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
               FormatBuilder builder = format.buildUpon();
               builder.subsampleOffsetUs = subsampleOffsetUs + this.streamOffsetUs;
               formatSlot.format = new TrackFormat(builder);
            }
         }

         return result;
      }
   }
}

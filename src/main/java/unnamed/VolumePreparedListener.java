/*
 * Starts a SoundPlayer's MediaPlayer once it is prepared. It requests audio focus, sets the
 * volume, seeks, starts playback and updates the owner's playing and preparing flags. It then
 * calls the optional start listener and posts the progress ticker.
 */
package unnamed;

import android.media.MediaPlayer;

public final class VolumePreparedListener implements MediaPlayer.OnPreparedListener {
   public final SoundPlayer owner;
   public final float volume;
   public final long startPosition;

   public VolumePreparedListener(SoundPlayer owner, float volume, long startPosition) {
      this.owner = owner;
      this.volume = volume;
      this.startPosition = startPosition;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      SoundPlayer owner = this.owner;
      owner.audioFocus.request();
      ValueMapper curve = owner.volumeCurve;
      long start = this.startPosition;
      float gain;
      // The gain comes from the volume curve at the start position. Without a curve the gain is 1.
      if (curve != null) {
         gain = ((Number)curve.apply(Long.valueOf(start))).floatValue();
      } else {
         gain = 1.0F;
      }

      // Clamped to the range 0 to 1, so volume 0.8 with gain 1.5 gives 1.2, which becomes 1.0.
      float level = MathUtils2.coerceIn(this.volume * gain, 0.0F, 1.0F);
      player.setVolume(level, level);
      // Integer division drops the remainder, so a start of 5999 seeks with 5.
      CallNotificationHelper.seekToClosest(player, start / 1000L);
      player.start();
      // The flags change only after start, so preparing stays true until playback has begun.
      owner.playing = true;
      owner.preparing = false;
      ITimelineControlsBuilder listener = owner.onStart;
      if (listener != null) {
         listener.build();
      }

      // Posted last, so the first tick already sees playing set to true.
      owner.handler.post(owner.progressTicker);
   }
}

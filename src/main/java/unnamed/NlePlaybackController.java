/*
 * Plays the timeline's video clips through an ExoPlayer-backed PlayerView. rebuildMediaItems
 * filters and sorts the project's video clips into clips and turns each one into a clipped
 * MediaItem in the same order. getCurrentPosition and seekToPosition map between timeline
 * microseconds and the player's item index and millisecond offset. applyClipAudio sets speed,
 * volume and voice effects for the current clip, and seekToPosition calls it after each seek. The
 * constructor builds the player before rebuilding items, and resync repeats the rebuild and the
 * audio step.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.ui.PlayerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class NlePlaybackController {
   public final Track editorState;
   public final ResultCallback9 urlResolver;
   public final ReverseClipCache mediaResolver;
   public final PlayerView playerView;
   public final ExoPlayerHandle exoPlayer;
   public final ColorGradingSettings effectSettings;
   /**
    * Sorted video clips that have a source; index i matches player media item i because
    * rebuildMediaItems builds the items in this order.
    */
   public List clips;
   // Volume multipliers applied on top of each clip's own volume.
   public volatile float volumeScale;
   public float gainScale;

   public NlePlaybackController(TimelineEditorActivity activity, Track editorState, ResultCallback9 urlResolver, ReverseClipCache mediaResolver) {
      this.editorState = editorState;
      this.urlResolver = urlResolver;
      this.mediaResolver = mediaResolver;
      View view = LayoutInflater.from(activity).inflate(R.layout.view_nle_player, null);
      this.playerView = (PlayerView)view;
      this.effectSettings = new ColorGradingSettings();
      // Starting empty makes getCurrentPosition, called inside rebuildMediaItems below, return 0
      // on the first build.
      this.clips = EmptyList.INSTANCE;
      this.volumeScale = 1.0F;
      this.gainScale = 1.0F;
      VoiceFxRenderersFactory renderersFactory = new VoiceFxRenderersFactory(activity, this.effectSettings);
      this.exoPlayer = (new PlayerBuilder(activity, renderersFactory)).build();
      this.playerView.setPlayer(this.exoPlayer.exoPlayer);
      this.exoPlayer.setRepeatMode(0);
      this.exoPlayer.listeners.add(new CallbackForwarder(this));
      this.rebuildMediaItems();
   }

   // Maps the player's item index and position back to timeline microseconds.
   public final long getCurrentPosition() {
      if (this.clips.isEmpty()) {
         return 0L;
      } else {
         ExoPlayerHandle player = this.exoPlayer;
         // Clamping keeps the get call in range whatever index the player reports.
         int index = MathUtils2.clamp(player.getCurrentMediaItemIndex(), 0, ListUtils.getLastIndex(this.clips));
         Clip clip = (Clip)this.clips.get(index);
         // Example: with startUs 4,000,000, a player position of 1500 ms and speed 2.0, the result
         // is 4,000,000 + 1,500,000 / 2 = 4,750,000.
         return clip.startUs + (long)(player.getCurrentPosition() * 1000L / clip.speed);
      }
   }

   public final void seekToPosition(long totalUs) {
      if (!this.clips.isEmpty()) {
         Iterator iterator = this.clips.iterator();
         int index = 0;

         // Finds the first clip whose half-open range from startUs to endUs holds totalUs; index
         // becomes -1 when no clip does.
         while(true) {
            if (!iterator.hasNext()) {
               index = -1;
               break;
            }

            Clip it = (Clip)iterator.next();
            if (totalUs >= it.startUs && totalUs < it.endUs) {
               break;
            }

            ++index;
         }

         // Outside every clip, a time at or past the last clip's end picks the last clip, while a
         // time before the first clip or in a gap picks clip 0.
         if (index < 0) {
            if (totalUs >= ((Clip)ListUtils.last(this.clips)).endUs) {
               index = ListUtils.getLastIndex(this.clips);
            } else {
               index = 0;
            }
         }

         Clip c = (Clip)this.clips.get(index);
         // The offset is clamped to the range 0 to durationUs, scaled by speed, then converted to
         // ms; for example 2,000,000 us into a clip at speed 0.5 seeks to 1000 ms.
         long localMs = (long)(MathUtils2.coerceLong(totalUs - c.startUs, 0L, c.durationUs()) * c.speed) / 1000L;
         this.exoPlayer.performSeek(index, localMs, false);
         // Speed and volume are reapplied because the seek may land on a different clip.
         this.applyClipAudio();
      }
   }

   public final void applyClipAudio() {
      Clip clip = (Clip)ListUtils.getOrNull(this.exoPlayer.getCurrentMediaItemIndex(), this.clips);
      // Does nothing when the player's index has no matching clip, such as when clips is empty.
      if (clip != null) {
         float speed = MathUtils2.clamp(clip.speed, 0.1F, 8.0F);
         this.exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
         boolean silent;
         // A clip is silent if it is muted, or if it is reversed and mediaResolver has no proxy
         // for its source.
         if (!clip.audio.muted) {
            if (clip.reversed) {
               // Reversed clips stay silent unless a proxy file is available.
               MediaEntry proxy;
               if (this.mediaResolver != null) {
                  proxy = this.mediaResolver.findProxy(clip.source.uri);
               } else {
                  proxy = null;
               }
               silent = proxy == null;
            } else {
               silent = false;
            }
         } else {
            silent = true;
         }

         float volume;
         if (silent) {
            volume = 0.0F;
         } else {
            // Example: clip volume 0.8 with a volumeScale of 1.5 and a gainScale of 1.0 gives 1.2,
            // which is clamped to 1.0.
            volume = MathUtils2.clamp(clip.audio.volume * this.volumeScale * this.gainScale, 0.0F, 1.0F);
         }

         this.exoPlayer.setVolume(volume);
         ColorGradingSettings settings = this.effectSettings;
         AudioSettings audio = clip.audio;
         String voiceFx = (String)clip.meta.get("voiceFX");
         // Missing voiceFX metadata becomes an empty string, so applySettings always receives a
         // non-null name.
         if (voiceFx == null) {
            voiceFx = "";
         }

         settings.applySettings(audio, voiceFx);
      }
   }

   /** Brings the player's items and the clips' audio up to date after the project changed. */
   public final void resync() {
      this.rebuildMediaItems();
      this.applyClipAudio();
   }

   public final void rebuildMediaItems() {
      ExoPlayerHandle player = this.exoPlayer;
      // Play state and timeline position are captured before the items are replaced and restored
      // at the end, so a rebuild keeps the playhead and the play or pause state.
      boolean playing = player.getPlayWhenReady();
      long pos = this.getCurrentPosition();
      Iterable elements = (Iterable)this.editorState.clips;
      ArrayList videoClips = new ArrayList<>();

      for (Object element : elements) {
         Clip it = (Clip)element;
         if (it.kind == ElementType.VIDEO && it.source != null) {
            videoClips.add(element);
         }
      }

      this.clips = ListUtils.sortedWith(videoClips, new KeyframeComparator(2));
      Iterable sortedClips = (Iterable)this.clips;
      ArrayList mediaItems = new ArrayList<>(ListUtils.sizeHint(sortedClips, 10));

      for (Clip it : (Iterable<Clip>)sortedClips) {
         // A proxy is looked up only for reversed clips; every other clip resolves its URI through
         // urlResolver.
         MediaEntry proxy = it.reversed && this.mediaResolver != null ? this.mediaResolver.findProxy(it.source.uri) : null;
         String uri;
         if (proxy != null) {
            uri = proxy.uri;
         } else {
            uri = (String)this.urlResolver.invoke(it.source.uri);
         }

         // A reversed proxy plays the source backwards, so the source range is mirrored.
         long clipStartUs;
         if (proxy != null) {
            // Example: a 10 s proxy with a source range of 2 to 5 s plays from 10 − 5 = 5 s to 10
            // − 2 = 8 s in the proxy.
            clipStartUs = proxy.durationUs - it.sourceOutUs;
            if (clipStartUs < 0L) {
               clipStartUs = 0L;
            }
         } else {
            clipStartUs = it.sourceInUs;
         }

         long clipEndUs;
         if (proxy != null) {
            long proxyDurationUs = proxy.durationUs;
            clipEndUs = MathUtils2.coerceLong(proxyDurationUs - it.sourceInUs, 0L, proxyDurationUs);
         } else {
            clipEndUs = it.sourceOutUs;
         }

         Uri parsedUri;
         if (uri == null) {
            parsedUri = null;
         } else {
            parsedUri = Uri.parse(uri);
         }

         MediaItem.ClippingConfiguration.Builder clipping = new MediaItem.ClippingConfiguration.Builder();
         long startMs = clipStartUs / 1000L;
         clipping.setStartPositionMs(startMs < 0L ? 0L : startMs);
         long endMs = clipEndUs / 1000L;
         // The end is kept at least 50 ms past the start so each item has a non-empty range; for
         // example, a start of 1000 ms with an end of 1020 ms becomes an end of 1050 ms.
         long minEndMs = startMs + 50L;
         if (endMs < minEndMs) {
            endMs = minEndMs;
         }

         clipping.setEndPositionMs(endMs);
         MediaItem.Builder item = new MediaItem.Builder().setMediaId("").setClippingConfiguration(clipping.build());
         if (parsedUri != null) {
            item.setUri(parsedUri);
         }
         mediaItems.add(item.build());
      }

      // Replacing the items resets the player's position, which is why the seek to the saved pos
      // follows prepare.
      player.setMediaItems(mediaItems);
      player.prepare();
      this.seekToPosition(pos);
      player.setPlayWhenReady(playing);
   }
}

/*
 * A callback for the timeline editor that performs one media action chosen by kind. Kind 0 adds a
 * picked video at the playhead, plus a linked audio clip when one is produced, and records them as
 * a single history step. It also shows an orientation toast and registers the source for proxies.
 * Kind 1 adds a recorded voiceover file as an audio clip. Kind 2 and any other kind add a photo
 * clip. Each path throws the uninitialised-property error if an activity field it reads is unset,
 * and each returns KotlinUnit.INSTANCE.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.Arrays;

public final class TimelineActions implements ApiCallback {
   public final int kind;
   public final TimelineEditorActivity activity;
   public final String label;

   public TimelineActions(TimelineEditorActivity activity, String label, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.label = label;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (kind) {
         case 0:
            Uri uri = (Uri) arg1;
            CompoundSettings cs = (CompoundSettings) arg2;

            int vw = TimelineEditorActivity.PICK_MEDIA_REQUEST;
            // getClass() serves as a null check on both arguments.
            uri.getClass();
            cs.getClass();
            String arg;

            Long value = cs.durationUs;
            Long value1 = value;
            // Only a positive duration is used. Zero or a negative value falls back to 5,000,000
            // µs, which is 5 seconds.
            int hs = Long.compare(value, 0L) > 0 ? 1 : 0;
            if (hs == 0) {
               value1 = null;
            }

            long l = 5_000_000L;
            if (value1 != null) {
               l = value1.longValue();
            }

            // Orientation comes from the pixel dimensions. For example, 1080×1920 gives Portrait.
            // A zero or negative width or height gives no orientation and no toast.
            if (cs.width > 0 && cs.height > 0) {
               String orientation;
               if (cs.width == cs.height) {
                  orientation = "Square";
               } else if (cs.height > cs.width) {
                  orientation = "Portrait";
               } else {
                  orientation = "Landscape";
               }
               arg = orientation;
            } else {
               arg = null;
            }

            if (arg != null) {
               String rotateHint = "";
               if (arg.equals("Landscape")) {
                  Project project = this.activity.project;
                  if (project == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("project");
                     throw null;
                  }
                  // The rotate hint is added only for a landscape clip going into a canvas taller
                  // than it is wide.
                  if (project.canvas.height > project.canvas.width) {
                     rotateHint = " \u00b7 Rotate is in Edit if it was shot sideways";
                  }
               }
               // The toast reads, for example, "Portrait video · 1080×1920", with the hint
               // appended when it applies.
               Toast.makeText(this.activity, arg + " video \u00b7 " + cs.width + "\u00d7" + cs.height + rotateHint, Toast.LENGTH_LONG).show();
            }

            TimelineView timeline = this.activity.timeline;
            if (timeline == null) {
               Intrinsics.throwUninitializedPropertyAccessException("timeline");
               throw null;
            }
            long l2 = timeline.getPlayheadUs();
            String randomId = HashUtils.randomId(8, "c_");
            String uriStr = uri.toString();
            uriStr.getClass();
            SourceRef video = new SourceRef(uriStr, MediaKind2.VIDEO, cs.width, cs.height, l, this.label, 32);
            // The clip uses source time 0..l and sits on the timeline from the playhead to
            // playhead + l.
            Clip clip = new Clip(randomId, ElementType.VIDEO, video, 0L, l, l2, l2 + l, 0.0F, false, null, 0.0F, null, null, 67108736);
            Track track = this.activity.findOrCreateVisualTrack(clip);
            // The video clip gets its visual track first. The audio clip built from it gets an
            // audio track only if createAudioClipFromVideo returns one.
            HistoryEntry videoOp = new HistoryEntry("Add video", track.id, clip);

            Clip audio = TimelineEditorActivity.createAudioClipFromVideo(clip, cs.hasAudio);
            HistoryEntry audioOp = null;
            if (audio != null) {
               Track audioTrack = this.activity.getOrCreateAudioTrack(audio);
               audioOp = new HistoryEntry("Add audio", audioTrack.id, audio);
            }

            EditHistory history = this.activity.history;
            if (history == null) {
               Intrinsics.throwUninitializedPropertyAccessException("history");
               throw null;
            }
            ObserverRegistry operation;
            // When there is audio, the video and audio entries go into one EditOperation labelled
            // "Add video" and are pushed as a single history step. Otherwise the video entry is
            // pushed alone.
            if (audioOp != null) {
               operation = new EditOperation(1, ListUtils.listOf(new ObserverRegistry[]{videoOp, audioOp}), "Add video");
            } else {
               operation = videoOp;
            }
            history.push(operation);

            // The preview is attached and the new clip selected only after the history push.
            this.activity.attachPreview();

            TimelineView tl2 = this.activity.timeline;
            if (tl2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("timeline");
               throw null;
            }
            tl2.setSelectedClipId(randomId);

            ProxyRegistry proxies = this.activity.proxies;
            if (proxies == null) {
               Intrinsics.throwUninitializedPropertyAccessException("proxies");
               throw null;
            }
            SourceRef proxySrc = clip.source;
            proxySrc.getClass();
            // The clip's source is registered with the proxy registry, and the badge is refreshed
            // to match.
            proxies.register(proxySrc);
            this.activity.updateProxyBadge();
            return KotlinUnit.INSTANCE;

         case 1:
            File file = (File) arg1;
            long durationUs = (Long) arg2;

            int pickRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
            file.getClass();
            // The rendering status is hidden before the voiceover clip is built at the current
            // playhead.
            TimelineEditorActivity.showRenderingStatus(this.activity, false);
            TimelineView timeline2 = this.activity.timeline;
            if (timeline2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("timeline");
               throw null;
            }
            long playhead = timeline2.getPlayheadUs();
            String clipId = HashUtils.randomId(8, "c_");
            String fileUri = Uri.fromFile(file).toString();
            fileUri.getClass();
            // The label is shortened by Strings.prefix with 24 and prefixed with "Voiceover: " to
            // form the source's display name.
            String truncated = Strings.prefix(24, this.label);
            String displayName = "Voiceover: ".concat(truncated);
            SourceRef audioSource = new SourceRef(fileUri, MediaKind2.AUDIO, 0, 0, durationUs, displayName, 32);
            Clip voiceClip = new Clip(clipId, ElementType.AUDIO, audioSource, 0L, durationUs, playhead, playhead + durationUs, 0.0F, false, null, 0.0F, null, null, 67108736);
            // The role meta entry tags this audio clip as a voice track.
            voiceClip.meta.put("role", "voice");
            Track audioTrack2 = this.activity.getOrCreateAudioTrack(voiceClip);
            EditHistory historyVoice = this.activity.history;
            if (historyVoice == null) {
               Intrinsics.throwUninitializedPropertyAccessException("history");
               throw null;
            }
            historyVoice.push(new HistoryEntry("Voiceover", audioTrack2.id, voiceClip));
            TimelineView tl3 = this.activity.timeline;
            if (tl3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("timeline");
               throw null;
            }
            tl3.setSelectedClipId(clipId);
            this.activity.pausePreviews();
            // Microseconds are shown as seconds to one decimal place in the default locale. For
            // example, 3,500,000 µs shows as "Voiceover added (3.5 s)".
            Toast.makeText(this.activity, "Voiceover added (" + String.format("%.1f", Arrays.copyOf(new Object[]{durationUs / 1_000_000.0}, 1)) + " s)", Toast.LENGTH_SHORT).show();
            return KotlinUnit.INSTANCE;

         case 2:
            Uri uri2 = (Uri) arg1;
            CompoundSettings cs2 = (CompoundSettings) arg2;

            int pickConst = TimelineEditorActivity.PICK_MEDIA_REQUEST;
            uri2.getClass();
            cs2.getClass();
            // The settings are only null-checked here. The photo clip is built from the URI and
            // the label alone. The default branch does the same.
            this.activity.addPhotoClip(uri2, this.label);
            return KotlinUnit.INSTANCE;

         default:
            Uri uri3 = (Uri) arg1;
            CompoundSettings cs3 = (CompoundSettings) arg2;

            int pickConst2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
            uri3.getClass();
            cs3.getClass();
            this.activity.addPhotoClip(uri3, this.label);
            return KotlinUnit.INSTANCE;
      }
   }
}

/*
 * Runs one of many timeline editor actions on a TimelineEditorActivity, chosen by an integer fixed
 * at construction. Most cases first dispose the activity's exportDialog so the open panel closes.
 * They then launch a picker, camera or screen through one of the activity's result launchers, open
 * a panel, or edit the project and save a draft. Activity fields such as project, timeline,
 * history and gestures are checked before each read. A null one throws through
 * Intrinsics.throwUninitializedPropertyAccessException, naming that field.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.MusicPickerActivity;
import com.dranotix.dranotix.editor.NleCameraActivity;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TimelineActionHandler implements Action2 {
   /**
    * Selects the case run by invoke; ids 0 to 28 have their own branch and any other id shows the
    * premium dialog.
    */
   public final int actionId;
   /**
    * All state read or changed lives on this activity; the handler keeps none of its own.
    */
   public final TimelineEditorActivity activity;

   public TimelineActionHandler(TimelineEditorActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   /**
    * Returns KotlinUnit.INSTANCE from every branch; the action's effect is entirely on the
    * activity.
    */
   @Override
   public final Object invoke() {
      TimelineEditorActivity activity = this.activity;
      switch(this.actionId) {
      // Sets exportPending before launching the image-only photo picker, so the flag is already
      // true when the result comes back; case 8 launches the same picker without touching the
      // flag.
      case 0: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.exportPending = true;
         activity.exportLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
         return KotlinUnit.INSTANCE;
      }
      // Saves the draft with false; every other draft save in this handler passes true.
      case 1: {
         int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         activity.saveDraft(false);
         return KotlinUnit.INSTANCE;
      }
      // Saves before opening the drafts screen, passing the current project id as the nle_current
      // extra through clipOpacityState.
      case 2: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.saveDraft(true);
         Project project = activity.project;
         if (project == null) {
            Intrinsics.throwUninitializedPropertyAccessException("project");
            throw null;
         }

         String projectId = project.id;
         activity.clipOpacityState.launch(new Intent(activity, NleDraftsActivity.class).putExtra("nle_current", projectId));
         return KotlinUnit.INSTANCE;
      }
      case 3: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.showPanel("History", new EditorPanelRenderer(activity, 6));
         return KotlinUnit.INSTANCE;
      }
      // Stores the playhead time in microseconds as the project's cover time and refreshes the
      // effects panel if one exists. It then saves, so the new cover is part of the draft.
      case 4: {
         Project project = activity.project;
         if (project == null) {
            Intrinsics.throwUninitializedPropertyAccessException("project");
            throw null;
         }

         ProjectSettings cover = project.settings;
         TimelineView timeline = activity.timeline;
         if (timeline == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeline");
            throw null;
         }

         cover.coverUs = timeline.getPlayheadUs();
         TimelineRefresher effectsPanel = activity.effectsPanel;
         if (effectsPanel != null) {
            effectsPanel.refresh();
         }

         activity.saveDraft(true);
         Toast.makeText(activity, "Cover set to this frame", Toast.LENGTH_SHORT).show();
         return KotlinUnit.INSTANCE;
      }
      // Toggles a user marker at the playhead and records the change as a single history entry.
      case 5: {
         TimelineView timeline = activity.timeline;
         if (timeline == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeline");
            throw null;
         }

         long playheadUs = timeline.getPlayheadUs();
         Project project = activity.project;
         if (project == null) {
            Intrinsics.throwUninitializedPropertyAccessException("project");
            throw null;
         }

         // Look for a user marker close to the playhead (within 0.1 s)
         Iterator iterator = ((Iterable) project.markers).iterator();
         BeatMarker existing = null;
         while (iterator.hasNext()) {
            BeatMarker marker = (BeatMarker) iterator.next();
            // Beat markers are skipped, and only the first match in list order is taken. With the
            // playhead at 5,000,000 us, a user marker at 5,080,000 (80,000 away) matches and is
            // removed. One at 5,100,000 (exactly 100,000 away) does not match, so a new marker is
            // added instead.
            if (!marker.beat && Math.abs(marker.timeUs - playheadUs) < 100000L) {
               existing = marker;
               break;
            }
         }

         EditHistory history = activity.history;
         if (history == null) {
            Intrinsics.throwUninitializedPropertyAccessException("history");
            throw null;
         }

         // The label names the step for the history entry: a removal when a nearby marker was
         // found, otherwise an addition.
         String label;
         if (existing != null) {
            label = "Remove marker";
         } else {
            label = "Marker";
         }

         Project snapshotProject = activity.project;
         if (snapshotProject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("project");
            throw null;
         }

         // The before snapshot must be serialized ahead of the remove or add below;
         // snapshotProject and target read the same activity.project field, so after captures the
         // changed state.
         String before = ProjectJson.projectToJson(snapshotProject).toString();
         Project target = activity.project;
         if (existing != null) {
            if (target == null) {
               Intrinsics.throwUninitializedPropertyAccessException("project");
               throw null;
            }

            target.markers.remove(existing);
         } else {
            if (target == null) {
               Intrinsics.throwUninitializedPropertyAccessException("project");
               throw null;
            }

            List markers = target.markers;
            // A new marker gets a fresh id with prefix m_, the playhead time, a fixed label and
            // colour string, and beat set to false, which lets this same toggle find and remove it
            // later.
            String markerId = HashUtils.newId(8, "m_");
            markers.add(new BeatMarker(markerId, playheadUs, "Marker", "FFC24B", false));
         }

         String after = ProjectJson.projectToJson(snapshotProject).toString();
         history.push(new HistoryEntry(label, before, after));
         // Redraws the timeline so the marker change is visible.
         View timelineView = activity.timeline;
         if (timelineView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeline");
            throw null;
         }

         timelineView.invalidate();
         TimelineRefresher effectsPanel = activity.effectsPanel;
         if (effectsPanel != null) {
            effectsPanel.refresh();
         }

         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.pausePlayback();
         // The returned panel is kept in exportDialog so the next action that disposes
         // exportDialog closes it.
         activity.exportDialog = activity.showPanel("Add", new EditorPanelRenderer(activity, 1));
         return KotlinUnit.INSTANCE;
      }
      // Rename dialog: the field starts with the current name and the cursor at its end; -1 is
      // opaque white as an ARGB colour.
      case 6: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         ContextThemeWrapper themeWrapper = activity.getThemeWrapper();
         EditText nameInput = new EditText(themeWrapper);
         Project project = activity.project;
         if (project == null) {
            Intrinsics.throwUninitializedPropertyAccessException("project");
            throw null;
         }

         nameInput.setText(project.name);
         Project current = activity.project;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("project");
            throw null;
         }

         nameInput.setSelection(current.name.length());
         nameInput.setTextColor(-1);
         nameInput.setHint("Project name");
         // The keyboard's action renames and saves the project (TimelineTitleEditListener).
         nameInput.setOnEditorActionListener(new TimelineTitleEditListener(new ObjectRef(), new BooleanRef(), activity, new ObjectRef(), new IntHolder(), new ObjectRef()));
         nameInput.setPadding(activity.dpToPx(20), activity.dpToPx(16), activity.dpToPx(20), activity.dpToPx(8));
         ContextThemeWrapper dialogTheme = new ContextThemeWrapper(activity, R.style.DranoTixDialogTheme);
         // The positive button's listener receives the input field and the activity; Cancel has no
         // listener and only dismisses the dialog.
         new AlertDialog.Builder(dialogTheme).setTitle("Rename project").setView(nameInput)
                 .setPositiveButton("Rename", new ActionClickListener2(13, nameInput, activity)).setNegativeButton("Cancel", null)
                 .show();
         return KotlinUnit.INSTANCE;
      }
      // Saves, then duplicates by project id; a non-null result from duplicateProject picks the
      // success toast and null picks the failure toast.
      case 7: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.saveDraft(true);
         Project project = activity.project;
         if (project == null) {
            Intrinsics.throwUninitializedPropertyAccessException("project");
            throw null;
         }

         Toast.makeText(activity,
                 EditorUtils.duplicateProject(activity, project.id) != null ? "Copy saved \u2014 find it under Drafts"
                 : "Couldn't duplicate", Toast.LENGTH_SHORT).show();
         return KotlinUnit.INSTANCE;
      }
      // Same image-only picker as case 0, but exportPending is left unchanged.
      case 8: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.exportLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
         return KotlinUnit.INSTANCE;
      }
      // Closes both the panel and the active sheet and sets gifPassthrough before opening the
      // photo picker limited to image/gif.
      case 9: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         BottomPanelDialog sheet = activity.activeSheet;
         if (sheet != null) {
            sheet.dispose();
         }

         activity.gifPassthrough = true;
         activity.exportLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(new ActivityResultContracts.PickVisualMedia.SingleMimeType("image/gif")));
         return KotlinUnit.INSTANCE;
      }
      // Picks a GIF through documentLauncher with the MIME filter image/gif rather than the photo
      // picker; gifPassthrough is not set here.
      case 10: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         BottomPanelDialog sheet = activity.activeSheet;
         if (sheet != null) {
            sheet.dispose();
         }

         activity.documentLauncher.launch(new String[]{"image/gif"});
         return KotlinUnit.INSTANCE;
      }
      // Pauses playback before starting the camera screen for a result through exportLauncher2.
      case 11: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.pausePlayback();
         activity.exportLauncher2.launch(new Intent(activity, NleCameraActivity.class));
         return KotlinUnit.INSTANCE;
      }
      // Cases 12 and 13 differ only in the flag passed to launchCamera.
      case 12: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.launchCamera(true);
         return KotlinUnit.INSTANCE;
      }
      case 13: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.launchCamera(false);
         return KotlinUnit.INSTANCE;
      }
      // Starts the music picker screen through permissionLauncher; case 15 instead opens a content
      // picker for any audio MIME type.
      case 14: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.permissionLauncher.launch(new Intent(activity, MusicPickerActivity.class));
         return KotlinUnit.INSTANCE;
      }
      case 15: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.audioPicker.launch(new String[]{"audio/*"});
         return KotlinUnit.INSTANCE;
      }
      case 16: {
         BottomPanelDialog dialog = activity.exportDialog;
         if (dialog != null) {
            dialog.dispose();
         }

         activity.pausePlayback();
         activity.showPanel("Resources", new EditorPanelRenderer(activity, 4));
         return KotlinUnit.INSTANCE;
      }
      // Saves, then leaves the editor with result code 0, which is Activity.RESULT_CANCELED.
      case 17: {
         int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         activity.saveDraft(true);
         activity.setResult(0);
         activity.finish();
         return KotlinUnit.INSTANCE;
      }
      // Discards the project without saving a draft. The mkdirs calls make sure
      // files/editor_projects/<id> exists before the delete. The delete then removes only the
      // project folder and leaves editor_projects in place.
      case 18: {
         int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         activity.pausePlayback();
         activity.isDirty = true;
         activity.effectsPanel = null;
         Project project = activity.project;
         if (project == null) {
            Intrinsics.throwUninitializedPropertyAccessException("project");
            throw null;
         }

         String projectId = project.id;
         File projectsDir = new File(activity.getFilesDir(), "editor_projects");
         projectsDir.mkdirs();
         File projectDir = new File(projectsDir, projectId);
         projectDir.mkdirs();
         FileUtils.deleteRecursively(projectDir);
         activity.setResult(0);
         activity.finish();
         return KotlinUnit.INSTANCE;
      }
      // Cases 19 and 26 run the same autoCaptions step.
      case 19: {
         int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         activity.autoCaptions();
         return KotlinUnit.INSTANCE;
      }
      // Opens a picker accepting any MIME type through accentToken.
      case 20:
         activity.accentToken.launch(new String[]{"*/*"});
         return KotlinUnit.INSTANCE;
      // Turns crop mode off on the overlay.
      case 21: {
         TimelineOverlayView gestures = activity.gestures;
         if (gestures == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gestures");
            throw null;
         }

         gestures.setCropMode(false);
         return KotlinUnit.INSTANCE;
      }
      case 22: {
         int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         activity.showFilters();
         return KotlinUnit.INSTANCE;
      }
      case 23: {
         int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         // requireSelectedClip may return null, in which case no panel opens.
         Clip clip = activity.requireSelectedClip();
         if (clip != null) {
            List adjustments = PhotoAdjuster.adjustments;
            activity.showPanel("Adjust", new ClipPanelSection(clip, activity, 2));
         }

         return KotlinUnit.INSTANCE;
      }
      case 24: {
         TimelineOverlayView gestures = activity.gestures;
         if (gestures == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gestures");
            throw null;
         }

         // Turns draw mode off and then clears the overlay's onStroke callback.
         gestures.setDrawMode(false);
         TimelineOverlayView overlay = activity.gestures;
         if (overlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gestures");
            throw null;
         }

         overlay.setOnStroke(null);
         return KotlinUnit.INSTANCE;
      }
      // Closes activeSheet, not exportDialog, before showing the effect presets.
      case 25: {
         BottomPanelDialog sheet = activity.activeSheet;
         if (sheet != null) {
            sheet.dispose();
         }

         activity.showEffectPresets();
         return KotlinUnit.INSTANCE;
      }
      case 26: {
         int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         activity.autoCaptions();
         return KotlinUnit.INSTANCE;
      }
      // Premium only: the flag comes from the editor_cloud preferences opened in mode 0 (private)
      // and defaults to false.
      case 27: {
         int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         if (activity.getSharedPreferences("editor_cloud", 0).getBoolean("premium", false)) {
            CaptionFactory captionFactory = CaptionFactory.INSTANCE;
            Project project = activity.project;
            if (project == null) {
               Intrinsics.throwUninitializedPropertyAccessException("project");
               throw null;
            }

            Track track = CaptionFactory.findCaptionTrack(project);
            List clips;
            String captionText;
            if (track != null && (clips = track.clips) != null) {
               // Caption clips are sorted with EffectComparator(11), then their non-null texts are
               // joined with single spaces. For example, texts "Hi", none and "there" give "Hi
               // there", and no caption track gives an empty string.
               Iterable sortedClips = (Iterable) ListUtils.sortedWith((Iterable) clips, new EffectComparator(11));
               ArrayList texts = new ArrayList<>();
               for (Object item : sortedClips) {
                  TextPayload payload = ((Clip) item).text;
                  String text;
                  if (payload != null) {
                     text = payload.text;
                  } else {
                     text = null;
                  }

                  if (text != null) {
                     texts.add(text);
                  }
               }

               captionText = ListUtils.joinToString(texts, " ", null, null, null, 62);
            } else {
               captionText = "";
            }

            // The tone starts as "social" and is handed to the panel inside an ObjectRef holder.
            ObjectRef tone = new ObjectRef();
            tone.element = "social";
            activity.showPanel("Write for me", new SwitchingConsumer(activity, tone, captionText, 24));
         } else {
            Toast.makeText(activity, "Write for me is a Premium tool", Toast.LENGTH_SHORT).show();
            PremiumDialogs.showPremiumDialog(activity, null);
         }

         return KotlinUnit.INSTANCE;
      }
      case 28: {
         int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         // Also premium only. The selected clip is used only when its kind is AUDIO; otherwise the
         // earliest clip on the audio tracks is searched for below.
         if (activity.getSharedPreferences("editor_cloud", 0).getBoolean("premium", false)) {
            Clip clip = activity.getSelectedClip();
            if (clip != null && clip.kind != ElementType.AUDIO) {
               clip = null;
            }

            if (clip == null) {
               Project project = activity.project;
               if (project == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("project");
                  throw null;
               }

               // Fall back to the earliest clip on the audio tracks
               ArrayList audioTracks = new ArrayList<>();
               for (Object item : (Iterable) project.tracks) {
                  TrackType type = ((Track) item).type;
                  if (TrackType.AUDIO_TYPES.contains(type)) {
                     audioTracks.add(item);
                  }
               }

               ArrayList audioClips = new ArrayList<>();
               int size = audioTracks.size();
               int index = 0;
               while (index < size) {
                  Object item = audioTracks.get(index);
                  index++;
                  CollectionAdder.addAll(audioClips, (Iterable) ((Track) item).clips);
               }

               // Keeps the clip with the smallest startUs, and the strict comparison keeps the
               // first one seen on ties. For example, starts of 3,000,000 and 1,000,000 pick the
               // second. With no audio clips, the result stays null.
               Object earliest = null;
               Iterator iterator = audioClips.iterator();
               if (iterator.hasNext()) {
                  earliest = iterator.next();
                  if (iterator.hasNext()) {
                     long earliestStartUs = ((Clip) earliest).startUs;
                     do {
                        Object candidate = iterator.next();
                        long candidateStartUs = ((Clip) candidate).startUs;
                        if (earliestStartUs > candidateStartUs) {
                           earliest = candidate;
                           earliestStartUs = candidateStartUs;
                        }
                     } while (iterator.hasNext());
                  }
               }

               clip = (Clip) earliest;
            }

            // A clip is usable only with a non-null source URI. Beat finding then runs on a new
            // thread behind a progress indicator, and the early return skips the "Add a music clip
            // first" toast.
            if (clip != null) {
               SourceRef source = clip.source;
               if (source != null) {
                  String uri = source.uri;
                  if (uri != null) {
                     activity.pausePlayback();
                     activity.showProgress("Finding the beat\u2026", true);
                     new Thread(new EditorTask(activity, uri, clip)).start();
                     return KotlinUnit.INSTANCE;
                  }
               }
            }

            Toast.makeText(activity, "Add a music clip first", Toast.LENGTH_SHORT).show();
         } else {
            Toast.makeText(activity, "Cut to the beat is a Premium tool", Toast.LENGTH_SHORT).show();
            PremiumDialogs.showPremiumDialog(activity, null);
         }

         return KotlinUnit.INSTANCE;
      }
      // Any other id only shows the premium dialog.
      default: {
         int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
         PremiumDialogs.showPremiumDialog(activity, null);
         return KotlinUnit.INSTANCE;
      }
      }
   }
}

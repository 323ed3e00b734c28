/*
 * Handles clicks on the timeline editor's controls, choosing the work by an integer action id
 * fixed when the listener is built. Each case reads or changes the activity's own fields directly,
 * such as isPlaying, project, clipAdapter, keyframePanel and activeSheet. The cases cover play and
 * pause, the export dialog, fullscreen, locking a track, the effects sheet, a leave-editor dialog
 * and cancelling an export. Any id not listed clears the overlay.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.Iterator;
import java.util.List;

public final class EditorActionListener implements View.OnClickListener {
    public final TimelineEditorActivity activity;
    /**
     * Ids 0 to 7 have their own case, and every other value falls to the default branch.
     */
    public final int actionId;
    public EditorActionListener(TimelineEditorActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }
    // The label is not used; this form always cancels a running export.
    public EditorActionListener(TimelineEditorActivity activity, TextView label) {
        this(activity, 2);
    }
    @Override public final void onClick(View v) {
        // The default label sits in the middle, but Java still runs it only when no case matches.
        switch (actionId) {
            case 7: if (activity.isPlaying) activity.pausePlayback(); else activity.startPlayback(); break;
            case 4: activity.showExportDialog(); break;
            default: activity.clearOverlay(); break;
            case 6: {
                Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, so the card is the whole visible dialog.
                dialog.requestWindowFeature(1);
                LinearLayout card = BooleanHashUtils.newLinearLayout(activity, 1);
                GradientDrawable gradientDrawable = StringHelpers.paddedBackground(card, activity.dpToPx(22), activity.dpToPx(22), activity.dpToPx(22), activity.dpToPx(18));
                gradientDrawable.setColor(-15001823);
                gradientDrawable.setCornerRadius(activity.dpToPx(22));
                gradientDrawable.setStroke(activity.dpToPx(1), 587202559);
                card.setBackground(gradientDrawable); TextView icon = new TextView(activity);
                icon.setText("\uD83C\uDFAC");
                icon.setTextSize(30.0f);
                icon.setGravity(Gravity.CENTER);
                icon.setPadding(0, 0, 0, activity.dpToPx(6));
                card.addView(icon);
                TextView title = new TextView(activity);
                title.setText("Leave the editor?");
                title.setTextColor(-1);
                title.setTextSize(19.0f);
                title.setTypeface(FontDefaults.bold);
                title.setGravity(Gravity.CENTER);
                card.addView(title);
                TextView msg = new TextView(activity);
                Project project = activity.project;
                msg.setText("\"" + project.name + "\" is saved as a draft. Find it any time under Editor \u203A Drafts.");
                msg.setTextColor(-1275068417);
                msg.setTextSize(13.0f);
                msg.setGravity(Gravity.CENTER);
                msg.setPadding(activity.dpToPx(6), activity.dpToPx(6), activity.dpToPx(6), activity.dpToPx(16));
                card.addView(msg);
                // Each choice gets its own handler: id 17 to save and leave, id 18 to delete the
                // draft, and a DialogAction with 4 to keep editing.
                card.addView(TimelineEditorActivity.createDialogButton(activity, dialog, "Save & leave", "primary", new TimelineActionHandler(activity, 17)));
                card.addView(TimelineEditorActivity.createDialogButton(activity, dialog, "Keep editing", "neutral", new DialogAction(4)));
                card.addView(TimelineEditorActivity.createDialogButton(activity, dialog, "Delete draft", "danger", new TimelineActionHandler(activity, 18)));
                dialog.setContentView(card);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    // A transparent window background lets the card's rounded, stroked background
                    // show as the dialog's edge.
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                }
                // The window is fetched again and null-checked before each setting.
                Window dialogWindow2 = dialog.getWindow();
                if (dialogWindow2 != null) {
                    // The width is 84% of the screen, so 1080 px gives 907 px; the height of -2 is
                    // WRAP_CONTENT.
                    dialogWindow2.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.84f), -2);
                }
                Window dialogWindow3 = dialog.getWindow();
                if (dialogWindow3 != null) {
                    dialogWindow3.setDimAmount(0.7f);
                }
                dialog.show();
                break;
            }
            // Ids 0 and 1 do the same thing.
            case 0: activity.toggleFullscreen(); break;
            case 1: activity.toggleFullscreen(); break;
            case 5:
                // The target is the track holding the selected clip. With no selection, or when
                // the clip's track is not found, it is the video track that the activity finds or
                // creates.
                Track destination; Clip selected = activity.getSelectedClip();
                if (selected != null) {
                    Project project2 = activity.project;
                    LocatedClip located = SettingsKey.findLocation(project2, selected.id);
                    destination = located != null ? located.track : null;
                    if (destination == null) destination = activity.findOrCreateVideoTrack();
                } else {
                    destination = activity.findOrCreateVideoTrack();
                }
                TimelineView timelineView = activity.timeline;
                String id = destination.id;
                // The track is looked up again by id in the timeline view's own project, not the
                // activity's.
                Project project3 = timelineView.project;
                if (project3 != null) {
                    List<Track> iterable = project3.tracks;
                    if (iterable != null) {
                        Iterator it = iterable.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                // If no track in the view's project has that id, nothing is locked
                                // or unlocked.
                                destination = null;
                                break;
                            }
                            Object next = it.next();
                            if (Intrinsics.areEqual(((Track) next).id, id)) {
                                destination = (Track) next;
                                break;
                            }
                        }
                        Track locked1 = destination;
                        if (locked1 != null) {
                            // This flips the track's locked state, then tells any onEdited
                            // listener and redraws the view.
                            timelineView.setTrackLocked(locked1, true ^ locked1.locked);
                            Callback0 listener = timelineView.onEdited;
                            if (listener != null) listener.invoke();
                            timelineView.invalidate();
                        }
                    }
                }
                // The controls are refreshed even when no track was toggled or the view has no
                // project.
                activity.refreshEditControls();
                break;  
            case 3:
                BottomPanelDialog sh = activity.activeSheet;
                // Any open sheet is disposed of first, so the effects sheet does not stack on top
                // of it.
                if (sh != null) sh.dispose();
                activity.showEffects();
                break;
            case 2:
                ClipAdapter adapter = activity.clipAdapter;
                // Errors from cancel are swallowed so the rest of the cleanup still runs.
                if (adapter != null) { try { adapter.cancel(); } catch (Throwable ignored) { } }
                activity.clipAdapter = null;
                KeyframePanel kfp = activity.keyframePanel;
                // The panel is flagged as cancelled before the activity drops its reference to it.
                if (kfp != null) { kfp.cancelled = true; }
                activity.keyframePanel = null;
                // The global superResEnabled flag is reset along with the progress display, and a
                // toast confirms the cancellation.
                PhotoAdjuster.superResEnabled = false; activity.showProgress("Rendering your video", false); Toast.makeText(activity, "Export cancelled", Toast.LENGTH_SHORT).show(); break;
        }
    }
}

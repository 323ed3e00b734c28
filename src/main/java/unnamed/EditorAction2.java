/*
 * Packs two unrelated callbacks into one class, with kind chosen by the constructor used and the
 * six captured values kept in generic fields that invoke casts back. Kind 0 fills a dialog layout
 * with a title, a message, the views built by the fields factory, a confirm button that receives
 * those views, a Cancel button, and focus on the first EditText. Kind 1 takes a position and a
 * phase from the trim timeline, updates the drag display and drives the playback controller.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.Iterator;
import java.util.List;

public final class EditorAction2 implements BiCallback, ApiCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public EditorAction2(BaseActivity baseActivity, String title, String message, ResultCallback9 fieldsFactory, String confirmLabel, Function2 onConfirm) {
        this.kind = 0;
        this.first = baseActivity;
        this.second = title;
        this.third = message;
        // The factory goes in fifth and the confirm label in fourth, the reverse of the parameter
        // order, and invoke reads them back with the same mapping.
        this.fifth = fieldsFactory;
        this.fourth = confirmLabel;
        this.sixth = onConfirm;
    }

    public EditorAction2(BooleanRef booleanHolder, PlaybackController playbackController, Clip clip, TimelineEditorActivity timelineEditorActivity, TextView textView, TrimTimelineView trimTimelineView) {
        this.kind = 1;
        this.first = booleanHolder;
        this.second = playbackController;
        this.third = clip;
        this.fourth = timelineEditorActivity;
        this.fifth = textView;
        this.sixth = trimTimelineView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LinearLayout linearLayout = (LinearLayout) obj;
                DialogHandle dialogHandle = (DialogHandle) obj2;
                // These getClass() calls act as null checks, so a null argument throws
                // NullPointerException before any view is added.
                linearLayout.getClass();
                dialogHandle.getClass();
                BaseActivity baseActivity = (BaseActivity) this.first;
                DialogBuilder dialogBuilder = new DialogBuilder(baseActivity);
                String str = (String) this.second;
                linearLayout.addView(dialogBuilder.createTitle(str));
                String str2 = (String) this.third;
                linearLayout.addView(dialogBuilder.createMessage(str2));
                // The factory's list is used three times: its views are added in order, handed to
                // the confirm action, and scanned for an EditText, so every element must be a
                // View.
                List list = (List) ((ResultCallback9) this.fifth).invoke(dialogBuilder);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    linearLayout.addView((View) it.next());
                }
                String str3 = (String) this.fourth;
                Function2 onConfirm = (Function2) this.sixth;
                // The confirm button is added after the field views and before Cancel, giving the
                // order title, message, fields, confirm, cancel.
                linearLayout.addView(dialogBuilder.createPositiveButton(str3, new TaskSwitch(onConfirm, list, dialogHandle, 10)));
                linearLayout.addView(dialogBuilder.createNegativeButton("Cancel", dialogHandle));
                // Focus the first text field of the dialog, if there is one.
                EditText editText = null;
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (next instanceof EditText) {
                        editText = (EditText) next;
                        break;
                    }
                }
                if (editText != null) {
                    editText.requestFocus();
                }
                return KotlinUnit.INSTANCE;
            default:
                BooleanRef booleanHolder = (BooleanRef) this.first;
                PlaybackController playbackController = (PlaybackController) this.second;
                Clip clip = (Clip) this.third;
                TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) this.fourth;
                TextView textView = (TextView) this.fifth;
                TrimTimelineView trimTimelineView = (TrimTimelineView) this.sixth;
                // obj must be a Long position and obj2 an Integer phase, and other types throw
                // ClassCastException.
                long longValue = ((Long) obj).longValue();
                int intValue = ((Integer) obj2).intValue();
                // The drag display is updated for every phase before the playback branch runs.
                TimelineEditorActivity.updateDragSeek(clip, timelineEditorActivity, textView, longValue);
                if (intValue != 0) {
                    if (intValue != 1) {
                        // For phases other than 0 and 1, playback pauses only if the controller
                        // was not playing when phase 0 set booleanHolder, so a drag begun during
                        // playback leaves it running.
                        if (!booleanHolder.element) {
                            playbackController.pause();
                        }
                    } else {
                        // Phase 1 only seeks and leaves the play or pause state alone.
                        playbackController.seekTo(longValue);
                    }
                } else {
                    // Phase 0 records whether playback was running, then seeks and resumes a
                    // paused controller that is prepared, or starts audio playback from the
                    // position when it is not prepared.
                    booleanHolder.element = playbackController.playing;
                    if (playbackController.isPrepared()) {
                        playbackController.seekTo(longValue);
                        if (playbackController.paused) {
                            playbackController.resume();
                        }
                    } else {
                        TimelineEditorActivity.startAudioPlayback(clip, timelineEditorActivity, trimTimelineView, playbackController, longValue);
                    }
                }
                return KotlinUnit.INSTANCE;
        }
    }
}

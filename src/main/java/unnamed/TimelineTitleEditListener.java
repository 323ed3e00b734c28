/*
 * Handles the editor action on a title field. It trims the text, stores it and a busy flag in
 * shared holders, and starts a TitleUpdateTask thread. That task receives the same holders along
 * with the scene and cut holders, so the activity and the task share that state.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelineTitleEditListener implements TextView.OnEditorActionListener {
    public final ObjectRef titleHolder;
    public final BooleanRef busyFlag;
    public final TimelineEditorActivity activity;
    public final ObjectRef sceneHolder;
    public final IntHolder sceneWriter;
    public final ObjectRef cutHolder;

    public TimelineTitleEditListener(ObjectRef titleHolder, BooleanRef busyFlag, TimelineEditorActivity activity, ObjectRef sceneHolder, IntHolder sceneWriter, ObjectRef cutHolder) {
        this.titleHolder = titleHolder;
        this.busyFlag = busyFlag;
        this.activity = activity;
        this.sceneHolder = sceneHolder;
        this.sceneWriter = sceneWriter;
        this.cutHolder = cutHolder;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The text is trimmed before it is stored, so "  Intro " becomes "Intro".
        String title = StringHelpers.trim(textView.getText().toString()).toString();
        ObjectRef titleHolder = this.titleHolder;
        titleHolder.element = title;
        BooleanRef busyFlag = this.busyFlag;
        // The busy flag is set before the thread starts, so it is already true when the task
        // begins.
        busyFlag.element = true;
        new Thread(new TitleUpdateTask(this.activity, title, busyFlag, titleHolder, this.sceneHolder, this.sceneWriter, this.cutHolder)).start();
        // Returns true whatever actionId is, telling the TextView that the action was handled.
        return true;
    }
}

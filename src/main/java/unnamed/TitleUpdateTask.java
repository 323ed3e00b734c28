package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Renames the editor's project to the entered title and saves it off the main thread, then lowers
 * the busy flag on the main thread. The scene, scene-count and cut holders are the title editor's
 * own state, kept with the task.
 */
public final class TitleUpdateTask implements Runnable {
    public final TimelineEditorActivity activity;
    public final String title;
    public final BooleanRef busyFlag;
    public final ObjectRef titleHolder;
    public final ObjectRef sceneHolder;
    public final IntHolder sceneWriter;
    public final ObjectRef cutHolder;

    public TitleUpdateTask(TimelineEditorActivity activity, String title, BooleanRef busyFlag, ObjectRef titleHolder,
            ObjectRef sceneHolder, IntHolder sceneWriter, ObjectRef cutHolder) {
        this.activity = activity;
        this.title = title;
        this.busyFlag = busyFlag;
        this.titleHolder = titleHolder;
        this.sceneHolder = sceneHolder;
        this.sceneWriter = sceneWriter;
        this.cutHolder = cutHolder;
    }

    @Override
    public void run() {
        Project project = activity.project;
        // An empty title keeps the project's name.
        if (project != null && !title.isEmpty()) {
            project.name = title;
            EditorUtils.saveProject(activity, project);
        }
        activity.runOnUiThread(() -> busyFlag.element = false);
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * The editor's undo history. A pushed edit is applied to the project (ObserverRegistry.removeListener;
 * an edit its caller already made stays as it is) and recorded; undo takes the newest one back
 * (addListener) and redo applies it again.
 */
public final class EditHistory {
    /** The most steps kept; older ones are dropped. */
    public static final int MAX_STEPS = 100;

    public final Project project;
    /** Undo steps, oldest first. */
    public final ArrayList steps = new ArrayList();
    /** Steps taken back, the latest taken back last; a new edit clears them. */
    public final ArrayList undone = new ArrayList();
    /** Rows made for the next edit (TimelineEditorActivity's find-or-create); they go and come back with it. */
    public final ArrayList madeRows = new ArrayList();

    public EditHistory(Project project) {
        this.project = project;
    }

    /** Applies the edit to the project and records it. */
    public void push(ObserverRegistry edit) {
        if (!madeRows.isEmpty()) {
            ArrayList parts = new ArrayList();
            for (Object row : madeRows) {
                parts.add(new EditOperation(0, row, edit.getName()));
            }
            parts.add(edit);
            madeRows.clear();
            edit = new EditOperation(1, parts, edit.getName());
        }
        edit.removeListener(project);
        steps.add(edit);
        while (steps.size() > MAX_STEPS) {
            steps.remove(0);
        }
        undone.clear();
    }

    public void record(ObserverRegistry edit) {
        push(edit);
    }

    public void commit(ObserverRegistry edit) {
        push(edit);
    }

    public void pushSnapshot(ObserverRegistry edit) {
        push(edit);
    }

    public void perform(ObserverRegistry edit) {
        push(edit);
    }

    public boolean canUndo() {
        return !steps.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    /** Takes back the newest edit and returns its name, or null when there is none. */
    public String undo() {
        if (steps.isEmpty()) {
            return null;
        }
        ObserverRegistry edit = (ObserverRegistry) steps.remove(steps.size() - 1);
        edit.addListener(project);
        undone.add(edit);
        return edit.getName();
    }

    /** Applies again the newest edit taken back and returns its name, or null when there is none. */
    public String redo() {
        if (undone.isEmpty()) {
            return null;
        }
        ObserverRegistry edit = (ObserverRegistry) undone.remove(undone.size() - 1);
        edit.removeListener(project);
        steps.add(edit);
        return edit.getName();
    }

    /** Takes back every step up to and including the one at index, counted from the newest (0). */
    public void undoTo(int index) {
        for (int i = 0; i <= index && !steps.isEmpty(); i++) {
            undo();
        }
    }
}

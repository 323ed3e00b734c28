package unnamed;

import com.dranotix.dranotix.editor.NleDraftsActivity;

/**
 * UI-thread step after a cloud item was deleted (kind 1 a render, kind 2 a project): redraws the
 * cloud section at once with the current usage, then reloads the cloud lists, which redraw again.
 */
public final class DraftsUiTask implements Runnable {
    public final NleDraftsActivity activity;
    public final int kind;

    public DraftsUiTask(NleDraftsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NleDraftsActivity a = this.activity;
        a.populateCloud(EditorUtils.listProjects(a));
        new Thread(new CloudRefreshTask(a, this.kind)).start();
    }
}

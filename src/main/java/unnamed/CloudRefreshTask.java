package unnamed;

import android.app.AlertDialog;

import com.dranotix.dranotix.editor.NleDraftsActivity;

import java.util.List;

/**
 * Loads what the drafts page shows from the network, off the main thread, picked by kind: 0 the
 * live challenges (shown by DispatchTask 15; a tap starts a project for the challenge), any other
 * kind the cloud backups, renders and usage, which then redraw the cloud sections (DispatchTask5
 * 19).
 */
public final class CloudRefreshTask implements Runnable {
    public final NleDraftsActivity activity;
    public final int kind;

    public CloudRefreshTask(NleDraftsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NleDraftsActivity a = this.activity;
        if (this.kind == 0) {
            List challenges;
            try {
                challenges = ChallengeRepository.fetchChallenges();
            } catch (Exception e) {
                challenges = EmptyList.INSTANCE;
            }
            a.runOnUiThread(new DispatchTask(15, a, challenges));
            return;
        }
        Object projects;
        try {
            projects = CloudApi.listProjects(a);
        } catch (Throwable e) {
            projects = new Failure(e);
        }
        try {
            List renders = (List) CloudApi.listRenders(a).first;
            a.runOnUiThread(() -> a.renders = renders);
        } catch (Exception e) {
            // The renders shown before stay; the projects' answer below reports the cloud's state.
        }
        a.runOnUiThread(new DispatchTask5(projects, a, EditorUtils.listProjects(a), 19));
    }

    /**
     * Records or picks the challenge's video (DraftsLoadCallback) after the new-project form; the
     * editor adds the challenge's sound to the new project.
     */
    void start(Challenge ch) {
        NleDraftsActivity a = this.activity;
        ChallengeRepository.challenge = ch;
        new AlertDialog.Builder(a).setTitle(ch.title).setItems(new String[]{"Record", "Pick a video"},
                (d, which) -> ProjectDialog.show2(a, ch.title, new DraftsLoadCallback(ch, a, which))).show();
    }
}

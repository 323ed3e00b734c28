package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dranotix.dranotix.editor.NleDraftsActivity;

import java.util.List;

/**
 * Loads what the drafts page shows from the network, off the main thread, picked by kind: 0 the
 * live challenges (a tile each; a tap starts a project for the challenge),
 * any other kind the cloud backups, renders and usage, which then redraw the cloud sections.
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
            List found = challenges;
            a.runOnUiThread(() -> showChallenges(found));
            return;
        }
        try {
            Pair2 projects = CloudApi.listProjects(a);
            Pair2 renders = CloudApi.listRenders(a);
            a.runOnUiThread(() -> {
                a.cloudProjects = (List) projects.first;
                a.renders = (List) renders.first;
                a.cloudState = (CloudStatus) projects.second;
                a.cloudStatus = null;
                a.populateCloud(EditorUtils.listProjects(a));
            });
        } catch (Exception e) {
            String status = e instanceof CloudException && "auth".equals(((CloudException) e).code) ? "auth" : "offline";
            a.runOnUiThread(() -> {
                a.cloudStatus = status;
                a.populateCloud(EditorUtils.listProjects(a));
            });
        }
    }

    private void showChallenges(List challenges) {
        NleDraftsActivity a = this.activity;
        a.challengesRow.removeAllViews();
        int visibility = challenges.isEmpty() ? View.GONE : View.VISIBLE;
        a.challengesHeader.setVisibility(visibility);
        a.challengesRow.setVisibility(visibility);
        for (Object o : challenges) {
            Challenge ch = (Challenge) o;
            a.challengesRow.addView(NleDraftsActivity.createTile(a, "🏆", ch.title + " · " + ChallengeRepository.formatTimeLeft(ch.endsAt),
                    new Action2() {
                        @Override
                        public Object invoke() {
                            start(ch);
                            return KotlinUnit.INSTANCE;
                        }
                    }));
        }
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

package unnamed;

import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.List;

/**
 * Loads what the drafts page shows from the network, off the main thread, picked by kind: 0 the
 * live challenges (a tile each; a tap fetches the challenge's sound and starts a project with it),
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

    /** Fetches the challenge's sound and opens a new project with it on the timeline. */
    void start(Challenge ch) {
        NleDraftsActivity a = this.activity;
        ChallengeRepository.challenge = ch;
        if (ch.audioUrl == null) {
            a.launchOrFinish(new Intent(a, TimelineEditorActivity.class));
            return;
        }
        Pair2 progress = a.showProgress(ch.title);
        new Thread(() -> {
            try {
                File audio = ChallengeRepository.downloadAudio(a, ch);
                a.runOnUiThread(() -> {
                    ((android.app.Dialog) progress.first).dismiss();
                    a.launchOrFinish(new Intent(a, TimelineEditorActivity.class)
                            .putExtra("audio_uri", android.net.Uri.fromFile(audio))
                            .putExtra("audio_title", ch.audioTitle));
                });
            } catch (Exception e) {
                a.runOnUiThread(() -> {
                    ((android.app.Dialog) progress.first).dismiss();
                    a.showCloudError(e);
                });
            }
        }).start();
    }
}

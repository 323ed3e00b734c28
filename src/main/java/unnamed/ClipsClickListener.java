package unnamed;

import android.view.View;

import com.dranotix.dranotix.MainActivity;

/**
 * The clips tab's buttons: kind 0 back (to the feed), 1 mute/unmute. As an Action2 (kind 2) it
 * gives the clip player the screen's context.
 */
public final class ClipsClickListener implements View.OnClickListener, Action2 {
    public final MeetupClipsFragment fragment;
    public final int kind;

    public ClipsClickListener(MeetupClipsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MeetupClipsFragment f = fragment;
        if (kind == 0) {
            MainActivity activity = f.getMainActivity();
            if (activity != null) {
                activity.showFeed();
            }
            return;
        }
        f.autoRefresh.toggleMute();
        view.setSelected(!f.autoRefresh.muted);
        view.setContentDescription(f.autoRefresh.muted ? "Unmute" : "Mute");
    }

    @Override
    public Object invoke() {
        return fragment.requireContext();
    }
}

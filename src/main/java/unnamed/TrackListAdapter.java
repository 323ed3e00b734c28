package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The track list of the player's settings window: mode 0 the audio tracks, any other mode the
 * text tracks. The first row goes back to automatic selection ("Auto", ClickHandler2 kind 25) or
 * turns captions off ("None", kind 27); a track row overrides the selection with that track.
 */
public final class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.Holder> {
    public final PopupHost owner;
    public final int mode;
    /** One entry per playable track: the group and the track's index in it. */
    public final List<Object[]> tracks = new ArrayList<>();

    public TrackListAdapter(PopupHost owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    /** The media3 track type this list shows (1 audio, 3 text). */
    public int trackType() {
        return this.mode == 0 ? 1 : 3;
    }

    /** Rebuilds the rows from the player's current tracks of this list's type. */
    public void refresh() {
        this.tracks.clear();
        Player player = this.owner.player;
        if (player != null && player.isCommandAvailable(30)) {
            for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
                if (group.getType() != trackType()) {
                    continue;
                }
                for (int i = 0; i < group.length; i++) {
                    if (group.isTrackSupported(i)) {
                        this.tracks.add(new Object[]{group, i});
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.tracks.size() + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = Dimens.dpToPx(parent.getContext(), 14);
        row.setPadding(pad, pad, pad, pad);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView row = (TextView) holder.itemView;
        if (position == 0) {
            row.setText(this.owner.getResources().getString(this.mode == 0 ? R.string.exo_track_selection_auto : R.string.exo_track_selection_none));
            row.setOnClickListener(new ClickHandler2(this.mode == 0 ? 25 : 27, this));
            return;
        }
        Object[] track = this.tracks.get(position - 1);
        Tracks.Group group = (Tracks.Group) track[0];
        int index = (Integer) track[1];
        String name = labelOf(group.getTrackFormat(index), position);
        row.setText(name);
        row.setOnClickListener(v -> select(group, index, name));
    }

    /** The track's label, else its language, else "Track N". */
    public static String labelOf(Format format, int position) {
        if (format.label != null) {
            return format.label;
        }
        return format.language != null ? format.language : "Track " + position;
    }

    /** Plays that track of its type; an audio pick also shows its name in the settings list. */
    public void select(Tracks.Group group, int index, String name) {
        Player player = this.owner.player;
        if (player == null || !player.isCommandAvailable(29)) {
            return;
        }
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), index))
                .setTrackTypeDisabled(group.getType(), false)
                .build());
        if (this.mode == 0 && this.owner.settingsAdapter != null) {
            ((String[]) this.owner.settingsAdapter.secondary)[1] = name;
        }
        this.owner.settingsWindow.dismiss();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}

package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

/**
 * One row of the player's settings sub-list (exo_styled_sub_settings_list_item): the whole row
 * takes the clicks and selection, the text names the choice and the check mark shows the chosen one.
 */
public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    /** The row itself. */
    public final View label;
    /** The choice's text. */
    public final TextView check;
    /** The check mark shown on the chosen row. */
    public final View selected;

    public SettingsViewHolder(View view) {
        super(view);
        this.label = view;
        this.check = (TextView) view.findViewById(R.id.exo_text);
        this.selected = view.findViewById(R.id.exo_check);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

/**
 * A person row with one action (layout item_person_action_row): avatar photo or initial, name,
 * a subtitle line, the action button and the progress bar shown while the action runs. Used by
 * the followers and the blocked-handles lists.
 */
public final class PersonActionRowBinding {
    public final LinearLayout container;
    public final ImageView photoView;
    public final TextView initialsView;
    public final TextView nameView;
    public final TextView subtitleView;
    public final TextView actionButton;
    public final ProgressBar progressBar;

    public PersonActionRowBinding(LinearLayout container, ImageView photoView, TextView initialsView, TextView nameView,
                        TextView subtitleView, TextView actionButton, ProgressBar progressBar) {
        this.container = container;
        this.photoView = photoView;
        this.initialsView = initialsView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    public static PersonActionRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_person_action_row, parent, false);
        return new PersonActionRowBinding((LinearLayout) view, view.findViewById(R.id.personRowPhoto), view.findViewById(R.id.personRowInitial),
                view.findViewById(R.id.personRowName), view.findViewById(R.id.personRowSubtitle),
                view.findViewById(R.id.personRowAction), view.findViewById(R.id.personRowProgress));
    }
}

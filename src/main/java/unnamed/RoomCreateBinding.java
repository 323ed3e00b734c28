/*
 * Holds the new-room screen's views, each found once by id in the inflated root, so the activity
 * and its callbacks reach them as fields; RoomCreateCallback, for one, fills usernameInput and
 * toggles progressBar and createButton.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

/** The views of the new-room screen (activity_room_create). */
public final class RoomCreateBinding {
    public final View root;
    public final EditText nameInput;
    public final EditText usernameInput;
    public final TextView createButton;
    public final TextView closeButton;
    public final TextView addPhotoButton;
    public final ImageView photoView;
    public final TextView inviteesLabel;
    public final ViewGroup inviteeChips;
    public final ProgressBar progressBar;

    /**
     * Each lookup searches root's view tree, so root must be the inflated new-room layout; an id
     * not found there leaves its field null.
     */
    public RoomCreateBinding(View root) {
        this.root = root;
        this.nameInput = root.findViewById(R.id.roomCreateName);
        this.usernameInput = root.findViewById(R.id.roomCreateInvite);
        this.createButton = root.findViewById(R.id.roomCreateButton);
        this.closeButton = root.findViewById(R.id.roomCreateClose);
        this.addPhotoButton = root.findViewById(R.id.roomCreateAddPhoto);
        this.photoView = root.findViewById(R.id.roomCreatePhoto);
        this.inviteesLabel = root.findViewById(R.id.roomCreateInvitees);
        this.inviteeChips = root.findViewById(R.id.roomCreateInviteeChips);
        this.progressBar = root.findViewById(R.id.roomCreateProgress);
    }
}

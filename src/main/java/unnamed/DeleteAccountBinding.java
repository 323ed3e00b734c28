package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.meetup.R;

/** The views of the delete-account screen (activity_delete_account). */
public final class DeleteAccountBinding {
    public final View root;
    public final View backButton;
    public final TextView handleText;
    /** Where the user types the handle to confirm. */
    public final EditText inputView;
    public final Button deleteButton;
    public final Button cancelButton;
    public final View progress;

    private DeleteAccountBinding(Activity a) {
        root = a.findViewById(R.id.daRoot);
        backButton = a.findViewById(R.id.daBack);
        handleText = a.findViewById(R.id.daHandleText);
        inputView = a.findViewById(R.id.daConfirmInput);
        deleteButton = a.findViewById(R.id.daDeleteButton);
        cancelButton = a.findViewById(R.id.daCancelButton);
        progress = a.findViewById(R.id.daProgress);
    }

    /** Sets the screen's layout on the activity and finds its views. */
    public static DeleteAccountBinding inflate(Activity activity) {
        activity.setContentView(R.layout.activity_delete_account);
        return new DeleteAccountBinding(activity);
    }
}

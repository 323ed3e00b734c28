/*
 * Binds the set-password screen. inflate puts the layout on the activity first, then the private
 * constructor looks up each of the six views by id, so the views are only sought once the layout
 * is in place.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

/** The views of the set-password screen (activity_set_password). */
public final class PasswordBinding {
    public final LinearLayout root;
    public final android.view.View backButton;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final TextView errorText;
    public final TextView saveButton;

    /**
     * Private, so a binding can only come from inflate, after the content view is set.
     */
    private PasswordBinding(Activity a) {
        root = a.findViewById(R.id.pwRoot);
        backButton = a.findViewById(R.id.pwBack);
        passwordInput = a.findViewById(R.id.pwPassword);
        confirmInput = a.findViewById(R.id.pwConfirm);
        errorText = a.findViewById(R.id.pwError);
        saveButton = a.findViewById(R.id.pwSave);
    }

    /** Sets the screen's layout on the activity and finds its views. */
    public static PasswordBinding inflate(Activity activity) {
        // Has to run before the lookups, because findViewById returns null when the activity has
        // no content view.
        activity.setContentView(R.layout.activity_set_password);
        return new PasswordBinding(activity);
    }
}

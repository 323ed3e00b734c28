/*
 * Gives the handle-claim screen typed access to its views. inflate builds the layout, and the
 * private constructor looks up every view by id once, keeping each in a final field for the
 * screen's code to use. Nothing here sets text, listeners or visibility.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranotix.meetup.R;

/** The views of the handle-claim screen (activity_tv_handle_claim). */
public final class ClaimBinding {
    public final View root;
    public final View closeButton;
    public final View loadingView;
    public final View claimSection;
    public final TextView claimTitle;
    public final EditText handleInput;
    public final TextView handleStatusText;
    public final TextView errorText;
    public final Button claimButton;
    public final View activeHandleSection;
    public final TextView activeHandleText;
    public final View activeHandleButton;
    public final View birthdaySection;
    public final Spinner spinnerDay;
    public final Spinner spinnerMonth;
    public final Spinner spinnerYear;
    public final Button saveBirthdayButton;
    public final TextView logoutText;

    /**
     * Every lookup runs once, at construction, against root. An id missing from the layout leaves
     * its field null. A view of another type fails the implicit cast with a ClassCastException
     * here rather than later.
     */
    private ClaimBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.claimClose);
        loadingView = root.findViewById(R.id.claimLoading);
        claimSection = root.findViewById(R.id.claimSection);
        claimTitle = root.findViewById(R.id.claimTitle);
        handleInput = root.findViewById(R.id.claimHandleInput);
        handleStatusText = root.findViewById(R.id.claimHandleStatus);
        errorText = root.findViewById(R.id.claimError);
        claimButton = root.findViewById(R.id.claimButton);
        activeHandleSection = root.findViewById(R.id.claimActiveSection);
        activeHandleText = root.findViewById(R.id.claimActiveHandle);
        activeHandleButton = root.findViewById(R.id.claimActiveButton);
        birthdaySection = root.findViewById(R.id.claimBirthdaySection);
        spinnerDay = root.findViewById(R.id.claimDay);
        spinnerMonth = root.findViewById(R.id.claimMonth);
        spinnerYear = root.findViewById(R.id.claimYear);
        saveBirthdayButton = root.findViewById(R.id.claimSaveBirthday);
        logoutText = root.findViewById(R.id.claimLogout);
    }

    public static ClaimBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and with attachToRoot false, so the returned root belongs to
        // no view tree until the caller adds it, for example with setContentView(binding.root).
        return new ClaimBinding(inflater.inflate(R.layout.activity_tv_handle_claim, null, false));
    }
}

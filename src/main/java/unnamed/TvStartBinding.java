/*
 * Binds the TV handle start screen: inflate sets its layout on the activity, then the private
 * constructor finds each view once by id and keeps it in a final field for the screen's code.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranotix.meetup.R;

/** The views of the TV handle start screen (phone, password or SMS code, errors). */
public final class TvStartBinding {
    /**
     * The layout's top view, found by id like the rest rather than taken from an inflater.
     */
    public final View root;
    public final View closeButton;
    public final EditText phoneInput;
    public final View passwordRow;
    public final EditText passwordInput;
    public final ImageView passwordToggle;
    public final Button primaryButton;
    public final TextView modeToggle;
    public final TextView errorText;
    public final TextView handleCountText;
    public final View biometricButton;

    /**
     * Private, so the lookups only run after inflate has set the layout.
     */
    private TvStartBinding(Activity a) {
        root = a.findViewById(R.id.tvStartRoot);
        closeButton = a.findViewById(R.id.tvStartClose);
        phoneInput = a.findViewById(R.id.tvStartPhone);
        passwordRow = a.findViewById(R.id.tvStartPasswordRow);
        passwordInput = a.findViewById(R.id.tvStartPassword);
        passwordToggle = a.findViewById(R.id.tvStartPasswordToggle);
        primaryButton = a.findViewById(R.id.tvStartPrimary);
        modeToggle = a.findViewById(R.id.tvStartModeToggle);
        errorText = a.findViewById(R.id.tvStartError);
        handleCountText = a.findViewById(R.id.tvStartHandleCount);
        biometricButton = a.findViewById(R.id.tvStartBiometric);
    }

    /** Sets the screen's layout on the activity and finds its views. */
    public static TvStartBinding inflate(Activity activity) {
        // setContentView must come first: findViewById searches the content view, so the
        // constructor's lookups need this layout already in place.
        activity.setContentView(R.layout.activity_tv_handle_start);
        return new TvStartBinding(activity);
    }
}

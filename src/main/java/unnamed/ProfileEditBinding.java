package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The profile editor's views: photo preview and position, bio, social handles, birthday, gender,
 * county, the two consents, save button and error, the monetization section, password button
 * and bottom navigation. Views a layout lacks stay null.
 */
public final class ProfileEditBinding {
    public View root;
    public View photoPreviewContainer;
    public ImageView photoPreview;
    public ProgressBar photoProgress;
    public TextView savePositionButton;
    /** The photo position controls, hidden once a position is saved. */
    public View positionPanel;
    public EditText bioInput;
    public TextView bioCounter;
    public EditText instagramInput;
    public EditText tiktokInput;
    public EditText xInput;
    public Spinner daySpinner;
    public Spinner monthSpinner;
    public Spinner yearSpinner;
    public Spinner genderSpinner;
    public Spinner countySpinner;
    public CheckBox firstOptionCheckBox;
    public CheckBox secondOptionCheckBox;
    public TextView errorText;
    public TextView saveButton;
    /** The monetization line (tap to open its section) and the section. */
    public TextView monetizationText;
    public LinearLayout expandableSection;
    public TextView passwordButton;
    public BottomNavBinding bottomNav;
    /** The screen title; its parent gets the bottom inset as padding. */
    public TextView titleText;
}

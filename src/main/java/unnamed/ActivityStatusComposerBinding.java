/*
 * Collects the status composer's views into fields after setting its layout on the activity.
 * inflate must be used, because the constructor is private and looks each view up with
 * findViewById, which finds nothing until setContentView has run. Each field's declared type
 * drives the generic findViewById, so a view of another class under that id throws a
 * ClassCastException while the binding is built.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.google.android.material.slider.RangeSlider;

/** The views of the status composer (activity_status_composer). */
public final class ActivityStatusComposerBinding {
    public final FrameLayout root;
    /** Text or media area; padded to clear the top and bottom bars. */
    public final FrameLayout content;
    public final EditText statusText;
    public final ImageView mediaPreview;
    public final LinearLayout header;
    public final LinearLayout topBar;
    public final View closeButton;
    public final TextView colorButton;
    public final ImageView musicButton;
    public final ImageView muteButton;
    public final TextView musicLabel;
    public final LinearLayout footer;
    public final TextView pendingNotice;
    public final TextView statusLabel;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final RangeSlider trimSlider;
    public final LinearLayout bottomBar;
    public final TextView mediaButton;
    public final TextView clearButton;
    public final EditText captionInput;
    public final TextView postButton;

    private ActivityStatusComposerBinding(Activity a) {
        // findViewById returns null for an id absent from the layout, and no check follows, so
        // such a field is left null instead of failing here.
        root = a.findViewById(R.id.scRoot);
        content = a.findViewById(R.id.scContent);
        statusText = a.findViewById(R.id.scStatusText);
        mediaPreview = a.findViewById(R.id.scMediaPreview);
        header = a.findViewById(R.id.scHeader);
        topBar = a.findViewById(R.id.scTopBar);
        // Typed as a plain View, so any view class under this id fits.
        closeButton = a.findViewById(R.id.scClose);
        colorButton = a.findViewById(R.id.scColorButton);
        musicButton = a.findViewById(R.id.scMusicButton);
        muteButton = a.findViewById(R.id.scMuteButton);
        musicLabel = a.findViewById(R.id.scMusicLabel);
        footer = a.findViewById(R.id.scFooter);
        pendingNotice = a.findViewById(R.id.scPendingNotice);
        statusLabel = a.findViewById(R.id.scStatusLabel);
        progressContainer = a.findViewById(R.id.scProgressContainer);
        progressBar = a.findViewById(R.id.scProgressBar);
        progressText = a.findViewById(R.id.scProgressText);
        trimSlider = a.findViewById(R.id.scTrimSlider);
        bottomBar = a.findViewById(R.id.scBottomBar);
        mediaButton = a.findViewById(R.id.scMediaButton);
        clearButton = a.findViewById(R.id.scClearButton);
        captionInput = a.findViewById(R.id.scCaptionInput);
        postButton = a.findViewById(R.id.scPostButton);
    }

    /** Sets the screen's layout on the activity and finds its views. */
    public static ActivityStatusComposerBinding inflate(Activity activity) {
        // This replaces whatever content the activity showed before, so the lookups in the
        // constructor search the new tree.
        activity.setContentView(R.layout.activity_status_composer);
        return new ActivityStatusComposerBinding(activity);
    }
}

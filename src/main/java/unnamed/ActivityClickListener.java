/*
 * Click listener that runs a stored Action2 when a view is tapped, with an integer index choosing
 * a branch of onClick. Every index ends by invoking the action once and ignoring what it returns,
 * including any index outside 0 to 28, which falls to default. The branches differ only in which
 * static field of an activity class they read first. One constructor takes any index and action;
 * the other builds an action that opens the find-people contacts dialog.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.call.CallActivity;
import com.dranotix.dranotix.editor.CollageActivity;
import com.dranotix.dranotix.editor.MusicPickerActivity;
import com.dranotix.dranotix.editor.NleCameraActivity;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveModeratorsActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;
import com.dranotix.dranotix.people.FindPeopleActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Any int is accepted, since values without their own
     * case take the default branch.
     */
    public final int index;
    /**
     * Invoked on every click and its return value is discarded, so an action matters only for its
     * side effects.
     */
    public final Action2 action;

    public ActivityClickListener(int index, Action2 action) {
        this.index = index;
        this.action = action;
    }

    /**
     * The find-people "Show my contacts" pill: explains the contacts check, and its Continue asks
     * for the contacts permission.
     */
    public ActivityClickListener(FindPeopleActivity activity, int index) {
        // Whatever index is given, the click still reaches showContactsDialog, because every
        // branch of onClick invokes the action.
        this(index, new Action2() {
            @Override
            public Object invoke() {
                activity.showContactsDialog();
                // Action2.invoke returns Object, so the unit singleton is returned; onClick never
                // reads it.
                return KotlinUnit.INSTANCE;
            }
        });
    }

    /**
     * The view system calls this on the main thread for each tap, and the action runs
     * synchronously there, so a slow action blocks that thread.
     */
    @Override
    public final void onClick(View view) {
        // No branch reads the view or any changing state, so a click's effect depends only on
        // index and action, and one listener behaves the same on every view it is set on.
        switch (index) {
            case 0: {
                int i = CallActivity.DEFAULT_STATE;
                action.invoke();
                break;
            }
            case 1:
                action.invoke();
                break;
            case 2: {
                int i = CollageActivity.INITIAL_INDEX;
                action.invoke();
                break;
            }
            case 3:
                action.invoke();
                break;
            case 4:
                action.invoke();
                break;
            case 5:
                action.invoke();
                break;
            case 6: {
                int i = GoLiveActivity.FLAG_NONE;
                action.invoke();
                break;
            }
            case 7: {
                int i = GoLiveActivity.FLAG_NONE;
                action.invoke();
                break;
            }
            case 8: {
                int i = LiveModeratorsActivity.DEFAULT_VALUE;
                action.invoke();
                break;
            }
            case 9: {
                int i = LiveViewerActivity.NO_VALUE;
                action.invoke();
                break;
            }
            case 10: {
                boolean z = MainActivity.installChecked;
                action.invoke();
                break;
            }
            case 11:
                action.invoke();
                break;
            case 12: {
                int i = MusicPickerActivity.TAB_FOR_YOU;
                action.invoke();
                break;
            }
            case 13: {
                int i = NleCameraActivity.NO_FLAGS;
                action.invoke();
                break;
            }
            case 14: {
                int i = NleCameraActivity.NO_FLAGS;
                action.invoke();
                break;
            }
            case 15: {
                int i = NleDraftsActivity.DEFAULT_FLAG;
                action.invoke();
                break;
            }
            case 16: {
                int i = PhotoEditorActivity.DEFAULT_VALUE;
                action.invoke();
                break;
            }
            case 17: {
                int i = PhotoEditorActivity.DEFAULT_VALUE;
                action.invoke();
                break;
            }
            case 18: {
                String str = ProfileActivity.EXTRA_KEY;
                action.invoke();
                break;
            }
            case 19:
                action.invoke();
                break;
            case 20:
                action.invoke();
                break;
            case 21:
                action.invoke();
                break;
            case 22:
                action.invoke();
                break;
            case 23:
                action.invoke();
                break;
            case 24:
                action.invoke();
                break;
            case 25:
                action.invoke();
                break;
            case 26: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                action.invoke();
                break;
            }
            case 27: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                action.invoke();
                break;
            }
            case 28: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                action.invoke();
                break;
            }
            // Catches every index other than 0 to 28, such as negative values, and behaves like
            // cases 26 to 28.
            default: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                action.invoke();
                break;
            }
        }
    }
}

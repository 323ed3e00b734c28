/*
 * A two-mode action on a status author, where kind 0 toggles mute and kind 1 asks for confirmation
 * before blocking. The two constructors take the same three values in a different order, and that
 * order alone sets kind. invoke switches on kind and returns KotlinUnit.INSTANCE on both paths.
 */
package unnamed;

import android.app.AlertDialog;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.status.StatusViewerActivity;

public final class MuteOrBlockAction implements Action2 {
    public final int kind;
    public final StatusViewerActivity activity;
    public final String name;
    public final StatusGroup viewModel;

    /**
     * Putting viewModel first selects kind 0, the mute toggle.
     */
    public MuteOrBlockAction(StatusGroup viewModel, StatusViewerActivity activity, String name) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // reading the field keeps StatusViewerActivity's static initialization
                int muteInit = StatusViewerActivity.initFlag;
                // If target.muted is true the unmute call is built, otherwise mute; either is
                // invoked with the user id and a MuteBlockCallback holding the activity, the group
                // and the name.
                StatusGroup target = this.viewModel;
                (target.muted ? new Flow2(2, StatusApi.INSTANCE, StatusApi.class, "unmute",
                    "unmute(ILkotlin/jvm/functions/Function1;)V", 0, 0, 14) : new Flow2(2,
                    StatusApi.INSTANCE, StatusApi.class, "mute",
                    "mute(ILkotlin/jvm/functions/Function1;)V", 0, 0, 15))
                    .invoke(target.userId, new MuteBlockCallback(this.activity, target, this.name));
                return KotlinUnit.INSTANCE;
            default:
                int blockInit = StatusViewerActivity.initFlag;
                StatusGroup blocked = this.viewModel;
                // This branch only shows the dialog: Block gets a DialogClickHandler built with
                // the group, activity, name and 5, and Cancel has no listener.
                new AlertDialog.Builder(this.activity, R.style.DranoTixDialogTheme).setTitle(
                    "Block " + this.name + "?").setMessage(
                    "They won\'t see your posts or status, and you won\'t see theirs.").setPositiveButton(
                    "Block", new DialogClickHandler(blocked, this.activity, this.name, 5)).setNegativeButton(
                    "Cancel", null).show();
                return KotlinUnit.INSTANCE;
        }
    }

    /**
     * Putting activity first selects kind 1, which invoke handles in its default branch, the block
     * dialog.
     */
    public MuteOrBlockAction(StatusViewerActivity activity, String name, StatusGroup viewModel) {
        this.kind = 1;
        this.activity = activity;
        this.name = name;
        this.viewModel = viewModel;
    }
}

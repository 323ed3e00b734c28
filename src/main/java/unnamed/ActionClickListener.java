/*
 * Routes a view click to one of several actions chosen by actionType and applied to target:
 * dismissing a dialog, finishing an activity, launching an image picker, showing the selling-terms
 * dialog or invoking a callback. Both fields are fixed at construction, so one instance runs the
 * same action on the same object on every click. Each branch returns as soon as its action is
 * done.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.dranotix.dranotix.chat.RoomCreateActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.sella.SellaPhotoViewerActivity;
import com.dranotix.dranotix.sella.SellaPostActivity;
import com.dranotix.dranotix.sella.SellaSettingsActivity;

/** Click listener which optionally dismisses or runs an action when clicked. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks which branch of onClick runs. target must be the type that branch casts to, or the
     * click throws ClassCastException. Any value outside 0 to 9 runs target as an Action2 (a
     * FontListRenderer, a gift tap).
     */
    public final int actionType;
    /**
     * Held as a plain Object and cast only inside onClick, so a target that doesn't match
     * actionType fails on the first click, not at construction.
     */
    public final Object target;

    public ActionClickListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int action = this.actionType;
        Object obj = this.target;
        switch (action) {
            case 0:
                ((AlertDialog) obj).dismiss();
                return;
            case 1:
                SpeakAction speakAction = (SpeakAction) obj;
                int z = RoomCreateActivity.STATIC_FLAG;
                speakAction.invoke();
                return;
            case 2:
                ((SellaActionSupplier) ((ClickActionHolder) obj).supplier).invoke();
                return;
            case 3:
                SellaPhotoViewerActivity sellaPhotoViewerActivity = (SellaPhotoViewerActivity) obj;
                int i = SellaPhotoViewerActivity.STATIC_VALUE;
                sellaPhotoViewerActivity.finish();
                return;
            case 4:
                ((SellaPostActivity) obj).photoPicker.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return;
            case 5:
                ((BaseFormActivity) obj).finish();
                return;
            case 6:
                SellaSettingsActivity sellaSettingsActivity = (SellaSettingsActivity) obj;
                int i2 = SellaSettingsActivity.DEFAULT_FLAG;
                // setArguments runs before show(), so the fragment already has its title and path
                // when it is added under the tag legal_webview.
                LegalWebViewDialogFragment legalWebViewDialogFragment = new LegalWebViewDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Selling terms");
                bundle.putString("path", "/terms");
                legalWebViewDialogFragment.setArguments(bundle);
                legalWebViewDialogFragment.show(sellaSettingsActivity.getSupportFragmentManager(), "legal_webview");
                return;
            case 7:
                ((SuggestedPeopleAdapter) obj).onViewMore.invoke();
                return;
            case 8:
                // Cases 8 and 9 invoke target as an Action2, the same as the default branch. For
                // example, actionType 12 also ends up there.
                Action2 viewFactory = (Action2) obj;
                int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                viewFactory.invoke();
                return;
            case 9:
                Action2 viewAction = (Action2) obj;
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                viewAction.invoke();
                return;
            default:
                ((Action2) obj).invoke();
                return;
        }
    }
}

/*
 * Handles a dialog item click for one of two screens, picked by kind: kind 0 acts on a draft in
 * NleDraftsActivity, and any other kind queues a RoomRequestTask for a message in
 * RoomThreadActivity. The owner and payload are cast on each click, so they must match the kind or
 * a ClassCastException follows.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.editor.NleDraftsActivity;

import java.text.SimpleDateFormat;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity owner;
    public final Object payload;
    /**
     * For kind 0, true makes item 3 do nothing; for other kinds, true picks scope everyone over
     * me.
     */
    public final boolean enabled;

    public DialogClickListener2(BaseActivity baseActivity, Object obj, boolean z, int i) {
        this.kind = i;
        this.owner = baseActivity;
        this.payload = obj;
        this.enabled = z;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        boolean z = this.enabled;
        Object obj = this.payload;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                NleDraftsActivity nleDraftsActivity = (NleDraftsActivity) baseActivity;
                MediaInfo draft = (MediaInfo) obj;
                String str = draft.name;
                int defaultFlag = NleDraftsActivity.DEFAULT_FLAG;
                if (which == 0) {
                    // Item 0 prefills the rename field with the draft name and puts the cursor at
                    // its end; Save hands the field, activity and draft to DialogClickHandler with
                    // code 2.
                    EditText editText = new EditText(new ContextThemeWrapper(nleDraftsActivity, R.style.DranoTixDialogTheme));
                    editText.setText(str);
                    editText.setSelection(editText.getText().length());
                    new AlertDialog.Builder(new ContextThemeWrapper(nleDraftsActivity, R.style.DranoTixDialogTheme)).setTitle("Rename project").setView(editText).setNegativeButton("Cancel", null).setPositiveButton("Save", new DialogClickHandler(editText, nleDraftsActivity, draft, 2)).show();
                    return;
                } else if (which != 1) {
                    if (which != 2) {
                        // Item 3 asks to confirm deletion only when enabled is false; item numbers
                        // above 3 fall through to a plain return.
                        if (which == 3 && !z) {
                            new AlertDialog.Builder(new ContextThemeWrapper(nleDraftsActivity, R.style.DranoTixDialogTheme)).setTitle("Delete this draft?").setMessage("\"" + str + "\" will be removed from this phone.").setNegativeButton("Keep", null).setPositiveButton("Delete", new DeleteDraftListener(nleDraftsActivity, draft, 1)).show();
                            return;
                        }
                        return;
                    }
                    // Item 2 shows a progress dialog, then runs TaskRunnable with code 19 on a new
                    // thread, passing that dialog and its text view, so the work stays off the
                    // click thread.
                    Pair2 progress = nleDraftsActivity.showProgress("Saving to cloud");
                    AlertDialog alertDialog = (AlertDialog) progress.first;
                    TextView textView = (TextView) progress.second;
                    new Thread(new TaskRunnable(nleDraftsActivity, draft, textView, alertDialog, 19)).start();
                    return;
                } else {
                    // Item 1 copies the project by id and repopulates the list so the copy shows
                    // before the toast appears.
                    EditorUtils.duplicateProject(nleDraftsActivity, draft.id);
                    nleDraftsActivity.populateDrafts();
                    Toast.makeText(nleDraftsActivity, "Copied", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                RoomThreadActivity roomThreadActivity = (RoomThreadActivity) baseActivity;
                MessageItem messageItem = (MessageItem) obj;
                SimpleDateFormat simpleDateFormat = RoomThreadActivity.DATE_FORMAT;
                RoomApi roomApi = RoomApi.INSTANCE;
                long j = roomThreadActivity.roomId;
                long j2 = messageItem.id;
                // For example, enabled false with message id 7 queues a request for 7 in the
                // current room with scope me, and the result reaches a RoomThreadCallback with
                // code 12.
                String scope = z ? "everyone" : "me";
                RoomThreadCallback roomThreadCallback = new RoomThreadCallback(roomThreadActivity, 12);
                RoomApi.NETWORK_EXECUTOR.execute(new RoomRequestTask(4, j, j2, roomThreadCallback, scope));
                return;
        }
    }
}

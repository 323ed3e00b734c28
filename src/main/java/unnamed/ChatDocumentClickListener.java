/*
 * A click handler for the document viewer whose mode picks the action: mode 0 closes the activity,
 * and any other mode starts the save flow.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.chat.ChatDocumentViewerActivity;

public final class ChatDocumentClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatDocumentViewerActivity activity;

    public ChatDocumentClickListener(final ChatDocumentViewerActivity chatDocumentViewerActivity, final int n) {
        this.mode = n;
        this.activity = chatDocumentViewerActivity;
    }

    @Override
    public final void onClick(final View obj) {
        final ChatDocumentViewerActivity chatDocumentViewerActivity = this.activity;
        switch (this.mode) {
            case 0: {
                final int n = ChatDocumentViewerActivity.VIEWER_MODE;
                chatDocumentViewerActivity.finish();
                return;
            }
            default:
                // Saving waits until the document has loaded. While loadedFile is null, only a
                // short toast appears and the click is otherwise ignored, so the user must tap
                // again.
                if (chatDocumentViewerActivity.loadedFile != null) {
                    chatDocumentViewerActivity.saveLauncher.launch(chatDocumentViewerActivity.saveInput);
                    break;
                }
                Toast.makeText(chatDocumentViewerActivity, "Still loading — try again in a moment.", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

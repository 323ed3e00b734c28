/*
 * One click handler whose target is fixed by the constructor used. With a video-note screen, kind
 * 0 closes it and any other kind switches the camera. Otherwise kind picks a chat composer action:
 * 0 clears the reply target, 1 hides the keyboard, 2 toggles the emoji panel, and any other value
 * sends the message. invoke forwards to onClick with a null view, which no branch reads.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.VideoNoteActivity;

/**
 * Click handler for the chat composer's buttons, or, built with a video-note screen, for that
 * screen's toolbar (0 close, 1 switch camera); kind selects the action.
 */
public final class ToolbarClickListener implements View.OnClickListener, Action2 {
    public final int kind;
    public final ChatComposer owner;
    public final VideoNoteActivity videoNote;

    public ToolbarClickListener(ChatComposer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.videoNote = null;
    }

    public ToolbarClickListener(VideoNoteActivity videoNote, int kind) {
        this.kind = kind;
        this.owner = null;
        this.videoNote = videoNote;
    }

    /** As an icon button's action: the same as a click. */
    @Override
    public final Object invoke() {
        onClick(null);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        // videoNote is checked first; the composer constructor leaves it null, so owner is used
        // only in that case.
        if (videoNote != null) {
            if (kind == 0) {
                videoNote.finish();
            } else if (videoNote.recorder == null) {
                // The camera switches only while not recording; recordEnabled picks the lens.
                videoNote.recordEnabled = !videoNote.recordEnabled;
                videoNote.startCamera();
            }
            return;
        }
        ChatComposer c = owner;
        switch (kind) {
            case 0 -> c.setReplyTarget(null);
            case 1 -> c.hideKeyboard();
            case 2 -> {
                // With the panel already open the button returns to the keyboard; otherwise it
                // opens the panel in place of the keyboard.
                if (c.panelOpen) {
                    c.showKeyboard();
                } else {
                    c.panelOpen = true;
                    // If the system service is not an InputMethodManager, hiding the keyboard is
                    // skipped but the panel still opens.
                    InputMethodManager imm = c.context.getSystemService(Context.INPUT_METHOD_SERVICE) instanceof InputMethodManager m ? m : null;
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(c.inputField.getWindowToken(), 0);
                    }
                    c.panelContainer.setVisibility(View.VISIBLE);
                    // The icon and description switch to the keyboard, matching what the next
                    // press does while panelOpen is true.
                    c.emojiButton.setImageResource(R.drawable.ic_keyboard);
                    c.emojiButton.setContentDescription("Show keyboard");
                    c.updateButtons();
                }
            }

            default -> c.sendMessage();
        }
    }
}

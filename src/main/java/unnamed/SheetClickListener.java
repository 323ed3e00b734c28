package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupMenu;

import com.dranotix.meetup.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener for sheet buttons; kind picks the action on target. On a CommentsSheet: 0 closes
 * it, 1 offers the sort orders (Top, Newest), 2 cancels the reply, 3 sends, 4 opens or closes the
 * emoji panel. On a dialog, any kind closes it (a sheet's Done/close button).
 */
public final class SheetClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SheetClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!(target instanceof CommentsSheet)) {
            ((Dialog) target).dismiss();
            return;
        }
        CommentsSheet sheet = (CommentsSheet) target;
        switch (kind) {
            case 0:
                sheet.dismiss();
                return;
            case 1: {
                // Item ids as MenuItemClickListener reads them: 2 is Newest, any other Top.
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.getMenu().add(0, 1, 0, "Top");
                menu.getMenu().add(0, 2, 1, "Newest");
                menu.setOnMenuItemClickListener(new MenuItemClickListener(0, sheet));
                menu.show();
                return;
            }
            case 2:
                sheet.resetReplyState();
                return;
            case 3:
                sheet.submitComment();
                return;
            default:
                if (sheet.isEmojiPanelOpen) {
                    sheet.closeEmojiPanel();
                    return;
                }
                // The panel takes the keyboard's place; the sheet grows by the panel's height and
                // stops dragging so swipes reach the panel.
                sheet.isEmojiPanelOpen = true;
                sheet.hideKeyboard();
                sheet.binding.keyboardContainer.setVisibility(View.VISIBLE);
                sheet.binding.emojiToggleButton.setImageResource(R.drawable.ic_keyboard);
                sheet.updateSheetHeight(sheet.getKeyboardPanelHeight());
                Dialog dialog = sheet.getDialog();
                if (dialog instanceof BottomSheetDialog) {
                    ((BottomSheetDialog) dialog).getBehavior().setDraggable(false);
                }
                return;
        }
    }
}

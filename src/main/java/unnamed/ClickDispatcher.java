/*
 * Routes a click on a room row to one of two adapter actions, chosen by kind. Kind 0 calls the
 * primary action with the row. Any other kind calls the secondary action with the row and the
 * clicked view.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final ConversationAdapter holder;
  public final RoomRow item;

  public ClickDispatcher(ConversationAdapter holder, RoomRow item, int kind) {
    this.kind = kind;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    int currentKind = kind;
    RoomRow row = item;
    ConversationAdapter adapter = holder;
    switch (currentKind) {
      case 0:
        {
          ((RequestCallback) adapter.onPrimaryAction).invoke(row);
          return;
        }
      default:
        {
          ChatMenuBuilder menu = (ChatMenuBuilder) adapter.onSecondaryAction;
          menu.invoke(row, view);
          return;
        }
    }
  }
}

/*
 * Builds and shows one of two bottom action sheets for the author of a live comment, with kind
 * choosing which. Kind 0 offers two mute entries, each a ModerationAction over the presenter and
 * comment carrying 5 or 0. Any other kind offers Cancel and a Block entry whose ModerationAction
 * carries 1; it is the only entry flagged true. The sheet is shown on the stored activity each
 * time invoke runs, and invoke always returns the Kotlin unit value.
 */
package unnamed;

import com.dranotix.meetup.R;

import java.util.List;

/** Opens the mute or block action sheet for a live comment's author. */
public final class BlockMenuProvider implements Action2 {
    public final int kind;
    public final LiveComment user;
    public final BaseActivity activity;
    public final LiveChatClient presenter;

    public BlockMenuProvider(BaseActivity activity, LiveComment user, LiveChatClient presenter, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.user = user;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        LiveChatClient lcp = presenter;
        LiveComment msg = user;
        BaseActivity b1 = activity;
        // Only 0 selects the mute sheet; every other value, negative ones included, falls to the
        // block sheet, whose title is a fixed warning rather than the author's name.
        switch (kind) {
            case 0 -> {
                List<ActionSheetItem> items = ListUtils.listOf(new ActionSheetItem[]{
                        new ActionSheetItem(R.drawable.ic_video_muted, "Mute for 5 minutes", false, new ModerationAction(lcp, msg, 5)),
                        new ActionSheetItem(R.drawable.ic_video_muted, "Mute for this Live", false, new ModerationAction(lcp, msg, 0))});
                BottomSheets.show(b1, items, "Mute ".concat(msg.user.displayName()));
            }

            default -> {
                List<ActionSheetItem> items = ListUtils.listOf(new ActionSheetItem[]{
                        new ActionSheetItem(R.drawable.ic_close, "Cancel", false, new MediaConfigFactory(11)),
                        new ActionSheetItem(R.drawable.ic_block, "Block ".concat(msg.user.displayName()), true, new ModerationAction(lcp, msg, 1))});
                BottomSheets.show(b1, items, "They won't be able to watch or comment on your Lives.");
            }
        }
        return unit;
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of another member's room bubble: as {@link MyBubbleHolder}, plus onLinkClick (opens a
 * profile by handle, from the sender's name or avatar) and linkHandler (a tapped @handle in the
 * text opens that profile).
 */
public final class TheirBubbleHolder extends RecyclerView.ViewHolder {
    public final TheirBubbleViews views;
    public final ActionDispatcher2 onMessageAction;
    public final ActionDispatcher2 onMenu;
    public final RoomThreadCallback onLinkClick;
    public final Function2 reactionHandler;
    public final BubbleVoiceViews mediaViews;
    public final ResultCallback9 linkHandler;

    public TheirBubbleHolder(TheirBubbleViews views, ActionDispatcher2 onMessageAction, ActionDispatcher2 onMenu,
                             RoomThreadCallback onLinkClick, SwitchCallback2 reactionHandler) {
        super(views.root);
        this.views = views;
        this.onMessageAction = onMessageAction;
        this.onMenu = onMenu;
        this.onLinkClick = onLinkClick;
        this.reactionHandler = reactionHandler;
        this.mediaViews = new BubbleVoiceViews(views.root);
        this.linkHandler = onLinkClick;
    }
}

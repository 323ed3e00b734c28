package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the user's own room bubble: onMessageAction opens a message's media, onMenu shows its
 * menu (long press) and reactionHandler sends a reaction.
 */
public final class MyBubbleHolder extends RecyclerView.ViewHolder {
    public final MyBubbleViews views;
    public final ActionDispatcher2 onMessageAction;
    public final ActionDispatcher2 onMenu;
    public final Function2 reactionHandler;
    public final BubbleVoiceViews mediaViews;

    public MyBubbleHolder(MyBubbleViews views, ActionDispatcher2 onMessageAction, ActionDispatcher2 onMenu, SwitchCallback2 reactionHandler) {
        super(views.root);
        this.views = views;
        this.onMessageAction = onMessageAction;
        this.onMenu = onMenu;
        this.reactionHandler = reactionHandler;
        this.mediaViews = new BubbleVoiceViews(views.root);
    }
}

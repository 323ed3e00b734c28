/*
 * Applies one playlist edit, chosen by kind, to an Event dispatcher, passing the stored index
 * through the target's resolveIndex for the given controller before each call. write handles
 * actions with no item payload: removal for kind 0 and a seek for any other kind. writeList
 * handles actions that carry media items: replacement for kind 2, and insertion for kind 1 or any
 * other kind.
 */
package unnamed;

import java.util.List;

public final class ContentActionDispatcher implements PlayerTask, MediaItemsTask
{
    public final int kind;
    public final SessionCommandHandler target;
    public final int index;

    public ContentActionDispatcher(SessionCommandHandler target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public void write(Event dispatcher, ControllerInfo controller)
    {
        switch (kind)
        {
            case 0:
                dispatcher.removeItem(target.resolveIndex(controller, dispatcher, index));
                break;
            default:
                dispatcher.seekToItem(target.resolveIndex(controller, dispatcher, index));
                break;
        }
    }

    @Override
    public void writeList(Event dispatcher, ControllerInfo controller, List items)
    {
        switch (kind)
        {
            case 1:
                dispatcher.insertItems(target.resolveIndex(controller, dispatcher, index), items);
                break;
            case 2:
                // One item goes through replaceItem. Otherwise the span from index to index + 1,
                // each end resolved separately, is replaced by the whole list; for example, index
                // 4 with three items replaces the resolved range 4 to 5.
                if (items.size() == 1)
                {
                    dispatcher.replaceItem(target.resolveIndex(controller, dispatcher, index), (androidx.media3.common.MediaItem) items.get(0));
                } else
                {
                    dispatcher.replaceItems(target.resolveIndex(controller, dispatcher, index), target.resolveIndex(controller, dispatcher, index + 1), items);
                }
                break;
            default:
                dispatcher.insertItems(target.resolveIndex(controller, dispatcher, index), items);
                break;
        }
    }
}

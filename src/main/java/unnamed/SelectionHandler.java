/*
 * Holds a MessageAdapter and a mode. Mode 0 reads selectedIds, and other modes change it, refresh
 * the adapter and report the new count through panelE.
 */
package unnamed;

import java.util.AbstractCollection;

/**
 * Selection callback for the MessageAdapter. Mode 0 tells whether an id (Long) is selected;
 * any other mode toggles the selection of a ChatMessage, up to 30 selected items.
 */
public final class SelectionHandler implements ResultCallback9 {

    public final int mode;
    public final MessageAdapter session;

    public SelectionHandler(MessageAdapter session, int mode) {
        this.mode = mode;
        this.session = session;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        MessageAdapter self = this.session;
        switch (mode) {
            case 0:
                ((Long) arg).getClass();
                return self.selectedIds.contains((Long) arg);
            default:
                ChatMessage msg = (ChatMessage) arg;
                msg.getClass();
                AbstractCollection selection = self.selectedIds;
                long cid = msg.id;
                // When selection is disabled, nothing changes and the call still returns
                // KotlinUnit.INSTANCE.
                if (self.selectionEnabled) {
                    // Deselecting is always allowed, even at the cap.
                    if (selection.contains(cid)) {
                        selection.remove(cid);
                        self.refresh();
                        self.panelE.invoke(selection.size());
                    } else if (selection.size() >= 30) {
                        self.threadAction.invoke();
                    } else {
                        selection.add(cid);
                        self.refresh();
                        self.panelE.invoke(selection.size());
                    }
                }
                return KotlinUnit.INSTANCE;
        }
    }
}

/*
 * Hands a list to the builder's ListSink instance, calling ensureOpen before it is passed on.
 */
package unnamed;

import java.util.ArrayList;

public final class ListForwarder extends MessageBuilder {

    public final void forwardList(ArrayList list) {
        ensureOpen();
        ((ListSink) this.instance).accept(list);
    }

    public ListForwarder(Delegate config) {
        super(config);
    }
}

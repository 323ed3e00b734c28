/*
 * Builds a two-level upload tree. Kind 0, and any kind other than 1, holds a list with one kind-1
 * child. Kind 1 holds a lazily created uploader built on a CCT transport. load forwards the state
 * to each child of a list node. A kind-1 node wraps the state's bytes in a PendingEvent and hands
 * it to the uploader.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageLoaderNode {
    public final int kind;
    public final Object payload;

    public ImageLoaderNode(Context context, FontSource fontProvider, int kind) {
        this.kind = kind;
        switch (kind) {
        case 0:
        default:
            this.payload = new ArrayList();
            ((ArrayList) this.payload).add(new ImageLoaderNode(context, fontProvider, 1));
            break;
        case 1:
            {
                CctDestination encoding = CctDestination.INSTANCE;
                // The runtime must be initialized with the context before getInstance is called.
                CctTransportRuntime.initialize(context);
                EventTransport transport = CctTransportRuntime.getInstance().createTransport(encoding);
                if (CctDestination.SUPPORTED_ENCODINGS.contains(new Transport("json"))) {
                    new LazyValue(new TransportSupplier(transport, 4));
                }
                // LazyValue postpones running the TransportSupplier until load first calls get.
                this.payload = new LazyValue(new TransportSupplier(transport, 5));
                break;
            }
        }
    }

    public final void load(HmacState state) {
        int currentKind = this.kind;
        Object payload = this.payload;
        switch (currentKind) {
        case 0:
            Iterator iterator = ((ArrayList) payload).iterator();
            while (iterator.hasNext()) {
                ((ImageLoaderNode) iterator.next()).load(state);
            }
            break;
        // A priority of 0 sends the event as VERY_LOW; any other value sends it as DEFAULT.
        default:
            ((Uploader) ((LazyValue) payload).get()).upload(state.priority != 0 ? new PendingEvent(state.toBytes(), Priority.DEFAULT) : new PendingEvent(state.toBytes(), Priority.VERY_LOW));
            break;
        }
    }
}

/*
 * Writes an iterator's values for a repeated metadata key into an encoding context, or does
 * nothing, depending on a mode fixed at construction; mode 0 does nothing and every other mode
 * writes.
 */
package unnamed;

import java.util.Iterator;

public final class KeyedIteratorDispatch {
    public final int mode;

    public KeyedIteratorDispatch(int i) {
        this.mode = i;
    }

    private final void discardEntries(MetadataKey fieldDescriptor2, Iterator it, EncodingContext encodingContext) {
    }

    public final void dispatch(MetadataKey fieldDescriptor2, Iterator it, EncodingContext encodingContext) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // A non-repeated key is reported through an illegal-state message, and the
                // iterator is left unread.
                if (!fieldDescriptor2.repeated) {
                    DispatchingAdapter.throwIllegalStateMessage("non repeating key");
                    return;
                } else {
                    // deep nesting: write values one by one instead of through the descriptor
                    if (fieldDescriptor2.packed && ((RecursionGuard) RecursionGuard.DEPTH_PROVIDER.get()).depth > 20) {
                        // The depth test is strict: a packed key at depth 21 writes here, while at
                        // depth 20 it goes to writeAll.
                        while (it.hasNext()) {
                            encodingContext.writeValue(fieldDescriptor2.label, it.next());
                        }
                        return;
                    }
                    fieldDescriptor2.writeAll(it, encodingContext);
                    return;
                }
        }
    }
}

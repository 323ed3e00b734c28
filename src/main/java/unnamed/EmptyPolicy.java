/*
 * An encoder policy that does nothing: processing is a no-op, the maximum count is zero and the
 * supported set is empty.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyPolicy extends EncoderPolicy {
    @Override
    public final void process(ObjectEncoderRegistry registry, EncodingContext context) {
    }

    @Override
    public final int getMaxCount() {
        return 0;
    }

    @Override
    public final Set supports() {
        return Collections.emptySet();
    }
}

/*
 * Writes one value to a ValueSink2, with kind choosing the type. Kind 0 writes a String, and every
 * other kind writes a Boolean.
 */
package unnamed;

import java.io.IOException;

public final class ValueConsumerAdapter implements ValueConsumer {
    public final int kind;

    public ValueConsumerAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                // A value of the wrong type causes a ClassCastException at this cast, and also at
                // the Boolean cast below.
                String consoleMessage = (String) obj;
                ((ValueSink2) obj2).putString(consoleMessage);
                return;
            default:
                Boolean progress = (Boolean) obj;
                ((ValueSink2) obj2).putBoolean(progress);
                return;
        }
    }
}

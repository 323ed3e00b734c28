/*
 * Class initialization builds an encoder registry for the single cause field and copies its object
 * and value encoder maps into two local maps; FLAGS is 0.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class LookupTables {
    public static final int FLAGS;

    static {
        FLAGS = 0;
        ObjectEncoderRegistry protobuf = DeepLinkRouter.buildKeyedPlan(Collections.singleton(LogFields.cause));
        HashMap objectEncoders = new HashMap<>();
        HashMap valueEncoders = new HashMap<>();
        objectEncoders.putAll(protobuf.objectEncoders);
        valueEncoders.putAll(protobuf.valueEncoders);
    }
}

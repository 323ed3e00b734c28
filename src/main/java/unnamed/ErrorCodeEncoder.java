/*
 * Singleton encoder that writes one field, errorCode, from a StateHolder4's state into the given
 * EncodingContext.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements ProcessorMarker {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    public static final FieldDescriptor ERROR_CODE;

    static {
        // The descriptor's properties map holds a ProtobufAnnotation(1) under the ConfigOption
        // class key.
        HashMap properties = Registry.mapOf(ConfigOption.class, new ProtobufAnnotation(1));
        ERROR_CODE = new FieldDescriptor("errorCode", DrawableFactory.immutableMap(properties));
    }

    @Override
    public void accept(Object obj, Object context) throws IOException {
        // Both arguments are cast without checks, so an argument of any other type throws
        // ClassCastException.
        StateHolder4 holder = (StateHolder4) obj;
        ((EncodingContext) context).add(ERROR_CODE, holder.state);
    }
}

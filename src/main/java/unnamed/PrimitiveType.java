package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names a field's number in the encoders' wire format. */
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimitiveType {
    int tag();
}

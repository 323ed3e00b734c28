package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field with its protobuf tag number and how its integers are encoded.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    int tag();

    NumberSignMode intEncoding() default NumberSignMode.DEFAULT;
}

package unnamed;

import java.util.HashMap;

/**
 * Typed keys created once in the static initializer. Each key accepts the value class given at
 * creation: Integer, Object or Boolean.
 */
public abstract class Camera2CaptureKeys {
    /** Extension mode of an extension camera. */
    public static final TypedKey extensionModeKey;

    /** Tag used to identify individual capture requests. */
    public static final TypedKey captureRequestTagKey;

    /** Whether missing 3A required parameters are ignored. */
    public static final TypedKey ignore3aKey;

    static {
        HashMap registry = TypedKey.registry;
        extensionModeKey =
                KeyFactory.create("androidx.camera.camera2.pipe.extensionMode",
                        KotlinClasses.of(Integer.class));
        captureRequestTagKey =
                KeyFactory.create(
                        "androidx.camera.camera2.pipe.captureRequestTag",
                        KotlinClasses.of(Object.class));
        ignore3aKey =
                KeyFactory.create(
                        "androidx.camera.camera2.pipe.ignore3ARequiredParameters",
                        KotlinClasses.of(Boolean.class));
    }
}

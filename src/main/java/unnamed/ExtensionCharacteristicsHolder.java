/*
 * Wraps one camera's CameraExtensionCharacteristics together with its name and position, and
 * answers type lookups for those characteristics through find. The constructor sets up four lazily
 * computed values from CharacteristicsInitializer indexes 0 to 3 and keeps only index 2, as
 * lazyMetadata.
 */
package unnamed;

import android.hardware.camera2.CameraExtensionCharacteristics;

import java.util.LinkedHashMap;

public final class ExtensionCharacteristicsHolder implements StateTransform, ExtensionLookup {

    public final String name;

    public final int position;

    public final CameraExtensionCharacteristics characteristics;

    public final Lazy lazyMetadata;

    public ExtensionCharacteristicsHolder(
            String name,
            int position,
            CameraExtensionCharacteristics characteristics
    ) {
        this.name = name;
        this.position = position;
        this.characteristics = characteristics;
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        CharacteristicsInitializer images = new CharacteristicsInitializer(this, 0);
        // PUBLICATION mode lets concurrent first reads each run the initializer but publishes only
        // the first value returned.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        LazyUtils.lazy(mode, images);
        LazyUtils.lazy(mode, new CharacteristicsInitializer(this, 1));
        lazyMetadata = LazyUtils.lazy(mode, new CharacteristicsInitializer(this, 2));
        LazyUtils.lazy(mode, new CharacteristicsInitializer(this, 3));
    }

    @Override
    public final Object find(ClassKey key) {
        // Returns the characteristics only for the class key of CameraExtensionCharacteristics;
        // any other key yields null.
        return key.equals(Reflection.classOf(CameraExtensionCharacteristics.class))
                ? characteristics
                : null;
    }

}

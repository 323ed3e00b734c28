/*
 * Abstract base combining an image-available callback, extension lookup and closing.
 */
package unnamed;

import android.media.ImageReader;

public abstract class AbstractImageListener implements ExtensionLookup, AutoCloseable, ImageReader.OnImageAvailableListener {
}

package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * An entry of a cache. Colour role: a ColorStateList with the configuration and theme it was
 * resolved for (themeHashCode 0 without a theme). Disk-cache role: the entry's key.
 */
public final class CacheEntry {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public final int themeHashCode;
    public final String key;
    /** Closable role: guards closed; an entry is closed once. */
    public final Object lock = new Object();
    public boolean closed;
    /** The store this entry belongs to; its backing is closed with the entry. */
    public Owner owner;

    /** A cache entry's store: what it is backed by (a CacheBacking), set once opened. */
    public static final class Owner {
        public final java.util.concurrent.atomic.AtomicReference<Object> backing = new java.util.concurrent.atomic.AtomicReference<>();
    }

    public CacheEntry(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        this.themeHashCode = theme == null ? 0 : theme.hashCode();
        this.key = null;
    }

    public CacheEntry(String key) {
        this.colorStateList = null;
        this.configuration = null;
        this.themeHashCode = 0;
        this.key = key;
    }
}

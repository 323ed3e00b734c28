package unnamed;

import android.net.Uri;

/**
 * Adds nothing to AbstractBase for its subclasses. Made directly, it is the subtitle
 * configuration of a media item: a side-loaded subtitle file and how its track is labelled.
 */
public class BaseWrapper extends AbstractBase {
    public static final String KEY_URI = "0";
    public static final String KEY_MIME_TYPE = "1";
    public static final String KEY_LANGUAGE = "2";
    public static final String KEY_SELECTION_FLAGS = "3";
    public static final String KEY_ROLE_FLAGS = "4";
    public static final String KEY_LABEL = "5";
    public static final String KEY_ID = "6";

    public Uri uri;
    public String mimeType;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public String label;
    public String id;
    /** The RFC 6381 codecs string of the subtitle, or null. */
    public String codecs;

    public BaseWrapper() {
    }

    /** The subtitle configuration a builder holds (uri, MIME type, language, flags, label, id). */
    public BaseWrapper(ComponentBuilder builder) {
        this.uri = (Uri) builder.interfaces;
        this.mimeType = builder.scope;
        this.language = (String) builder.dependencies;
        this.selectionFlags = builder.subcomponentMode;
        this.roleFlags = builder.flags;
        this.label = (String) builder.subcomponents;
        this.id = (String) builder.factory;
    }
}

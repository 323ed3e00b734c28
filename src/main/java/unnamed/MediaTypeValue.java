package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * A content type such as "text/plain; charset=utf-8": its type, subtype and parameters as
 * alternating names and values.
 */
public final class MediaTypeValue {
    /** Matches the "type/subtype" part of a content type. */
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String[] parameterNamesAndValues;

    public MediaTypeValue(String mediaType, String type, String subtype, String[] parameterNamesAndValues) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.parameterNamesAndValues = parameterNamesAndValues;
    }

    /** The charset parameter as a Charset, or defaultValue when it is absent or unknown. */
    public Charset charset(Charset defaultValue) {
        for (int i = 0; i + 1 < parameterNamesAndValues.length; i += 2) {
            if (parameterNamesAndValues[i].equalsIgnoreCase("charset")) {
                try {
                    return Charset.forName(parameterNamesAndValues[i + 1]);
                } catch (IllegalArgumentException e) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}

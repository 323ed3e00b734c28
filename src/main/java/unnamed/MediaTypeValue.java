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

    /**
     * Parses "type/subtype" followed by ";name=value" parameters (values may be quoted). Throws
     * IllegalArgumentException when the text is not a media type.
     */
    public static MediaTypeValue parse(String text) {
        java.util.regex.Matcher typeSubtype = PATTERN.matcher(text);
        if (!typeSubtype.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        }
        String type = typeSubtype.group(1).toLowerCase(java.util.Locale.ROOT);
        String subtype = typeSubtype.group(2).toLowerCase(java.util.Locale.ROOT);
        java.util.ArrayList<String> parameters = new java.util.ArrayList<>();
        for (String part : text.substring(typeSubtype.end()).split(";")) {
            String trimmed = part.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            int eq = trimmed.indexOf('=');
            if (eq <= 0) {
                throw new IllegalArgumentException("Parameter is not formatted correctly: \"" + trimmed + "\" for: \"" + text + '"');
            }
            String value = trimmed.substring(eq + 1).trim();
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            parameters.add(trimmed.substring(0, eq).trim());
            parameters.add(value);
        }
        return new MediaTypeValue(text, type, subtype, parameters.toArray(new String[0]));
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

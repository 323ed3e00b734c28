package unnamed;

import android.text.TextUtils;

import androidx.media3.common.util.Util;

/**
 * The track selector: whether the multichannel-audio constraint is bypassed and the device's
 * spatializer, with the helpers its track scores use (language and label matching, the order of
 * format values).
 */
public final class MediaSupport {
    /** Format values ascending, unknown (-1) first. */
    public static final ValueOrdering VALUE_ORDERING = new ValueOrdering(false);

    /** Whether the audio channel-count constraint is bypassed; null counts as not bypassed. */
    public Boolean bypassChannelConstraint;
    /** The device's spatializer, or null before API 32 or when none was looked up. */
    public SpatializerWrapper spatializerWrapper;
    /** The audio attributes playback uses, for the spatializer check. */
    public AudioAttributesWrapper audioAttributes;

    /** The language, or null when it is empty or undetermined ("und"). */
    public static String normalizeLanguage(String language) {
        return TextUtils.isEmpty(language) || "und".equals(language) ? null : language;
    }

    /**
     * How well format's language matches language: 4 the same tag, 3 one tag a prefix of the
     * other ("en" and "en-US"), 2 the same main language, 1 both undetermined when
     * allowUndetermined, 0 otherwise.
     */
    public static int languageScore(TrackFormat format, String language, boolean allowUndetermined) {
        if (!TextUtils.isEmpty(language) && language.equals(format.language)) {
            return 4;
        }
        String wanted = normalizeLanguage(language);
        String own = normalizeLanguage(format.language);
        if (own == null || wanted == null) {
            return allowUndetermined && own == null ? 1 : 0;
        }
        wanted = Util.normalizeLanguageCode(wanted);
        own = Util.normalizeLanguageCode(own);
        if (own.startsWith(wanted) || wanted.startsWith(own)) {
            return 3;
        }
        return own.split("-", 2)[0].equals(wanted.split("-", 2)[0]) ? 2 : 0;
    }

    /**
     * The index of the first preferred label that format carries (its label or one of its
     * localized labels), or Integer.MAX_VALUE when it carries none.
     */
    public static int labelIndex(TrackFormat format, java.util.List preferredLabels) {
        for (int i = 0; i < preferredLabels.size(); i++) {
            Object wanted = preferredLabels.get(i);
            if (wanted.equals(format.label)) {
                return i;
            }
            for (Object item : format.captionParamsList) {
                if (wanted.equals(((LocalizedLabel) item).value)) {
                    return i;
                }
            }
        }
        return Integer.MAX_VALUE;
    }
}

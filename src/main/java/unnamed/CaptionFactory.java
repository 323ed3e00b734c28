package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Captions: text clips on the project's caption track, all drawn in one style (position, size,
 * preset font, colour and background box) that is read from and written to their text payloads.
 */
public final class CaptionFactory {
    public static final CaptionFactory INSTANCE = new CaptionFactory();

    /** Preset font ids with their names. */
    public static final List presets = Arrays.asList(
            new Pair2("classic", "Classic"), new Pair2("bold", "Bold"), new Pair2("typewriter", "Typewriter"),
            new Pair2("neon", "Neon"));

    /** Caption colours (RRGGBB) with their names. */
    public static final List COLOURS = Arrays.asList(
            new Pair2("FFFFFF", "White"), new Pair2("FFE34D", "Yellow"), new Pair2("7CF6FF", "Cyan"),
            new Pair2("FF2D91", "Pink"), new Pair2("000000", "Black"));

    private CaptionFactory() {
    }

    /** The caption track of the project, or null. */
    public static Track findCaptionTrack(Project project) {
        for (Object t : project.tracks) {
            if (((Track) t).type == TrackType.CAPTION) {
                return (Track) t;
            }
        }
        return null;
    }

    public static Track findCaptionRow(Project project) {
        return findCaptionTrack(project);
    }

    public static Track trackOf(Project project) {
        return findCaptionTrack(project);
    }

    /** The caption track, added above every other track when the project has none. */
    public static Track trackFor(Project project) {
        Track track = findCaptionTrack(project);
        if (track != null) {
            return track;
        }
        int order = 0;
        for (Object t : project.tracks) {
            order = Math.max(order, ((Track) t).order + 1);
        }
        track = new Track("t_" + UUID.randomUUID().toString().substring(0, 8), TrackType.CAPTION, "Captions", order, false,
                false, false, false, false, 1008);
        project.tracks.add(track);
        return track;
    }

    /** A caption clip with text from startUs to endUs in style. */
    public static Clip create(String text, long startUs, long endUs, CaptionStyle style) {
        Clip clip = new Clip("c_" + UUID.randomUUID().toString().substring(0, 8), ElementType.CAPTION, null, 0L,
                endUs - startUs, startUs, endUs, 1.0f, false, null, 1.0f, null, null, 0x7C84);
        clip.text = new TextPayload(text, null, null, null, null, null, 0.0f, 0.0f, null, null, null, null, 0.0f, 0.0f, null,
                0xBFFE);
        INSTANCE.applyStyle(clip, style);
        return clip;
    }

    /** The style a caption clip is drawn in; the default style when clip is null or has no text. */
    public static CaptionStyle styleFor(Clip clip) {
        CaptionStyle style = new CaptionStyle();
        if (clip == null || clip.text == null) {
            return style;
        }
        TextPayload t = clip.text;
        style.position = clip.transform.cy < 0.5f ? "top" : "bottom";
        style.size = t.sizeFraction < 0.06f ? "s" : t.sizeFraction > 0.08f ? "l" : "m";
        style.preset = t.fontId;
        style.colour = t.colorHex;
        style.background = t.background == HighlightStyle.FILLED;
        style.enabled = clip.opacity > 0.0f;
        return style;
    }

    /** Writes style into the caption clip's text payload and placement. */
    public void applyStyle(Clip clip, CaptionStyle style) {
        if (clip.text == null) {
            return;
        }
        TextPayload t = clip.text;
        clip.transform.cy = "top".equals(style.position) ? 0.12f : 0.85f;
        t.sizeFraction = "s".equals(style.size) ? 0.05f : "l".equals(style.size) ? 0.09f : 0.07f;
        t.fontId = style.preset;
        t.colorHex = style.colour != null ? style.colour : "FFFFFF";
        t.background = style.background ? HighlightStyle.FILLED : HighlightStyle.NONE;
        t.backgroundHex = "000000";
        clip.opacity = style.enabled ? 1.0f : 0.0f;
    }

    /** m:ss.t, as the caption list shows times. */
    public static String formatTime(long us) {
        long tenths = Math.max(0L, us) / 100_000L;
        return String.format(Locale.US, "%d:%02d.%d", tenths / 600, (tenths / 10) % 60, tenths % 10);
    }
}

package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A node of a timed-text document: an element (tag "p", "span", "br", "div", ...) or a text run,
 * shown from startUs to endUs (-1 when open), in its own region or its parent's.
 */
public final class TimedNode {
    public final String tag;
    /** The text of a text run; null for elements. */
    public final String text;
    public final long startUs;
    public final long endUs;
    /** The ids of the styles the node takes, in order; may be empty. */
    public final String[] styleIds;
    /** The region the node shows in; "" to show in its parent's. */
    public final String regionId;
    /** The id of the image a "div" shows; null when it shows none. */
    public final String imageId;
    public final List<TimedNode> children = new ArrayList<>();
    /** Where the node's text starts and ends in each region's cue, set by traverseForText. */
    private final HashMap<String, Integer> starts = new HashMap<>();
    private final HashMap<String, Integer> ends = new HashMap<>();

    public TimedNode(String tag, String text, long startUs, long endUs, String[] styleIds, String regionId, String imageId) {
        this.tag = tag;
        this.text = text;
        this.startUs = startUs;
        this.endUs = endUs;
        this.styleIds = styleIds != null ? styleIds : new String[0];
        this.regionId = regionId != null ? regionId : "";
        this.imageId = imageId;
    }

    public boolean isActive(long timeUs) {
        return (startUs == -1 || startUs <= timeUs) && (endUs == -1 || timeUs < endUs);
    }

    /** Adds the node's and its descendants' start and end times; times inside a "p" only when inside. */
    public void collectEventTimes(TreeSet<Long> out, boolean descendsPNode) {
        boolean isP = "p".equals(tag);
        if (descendsPNode || isP || "div".equals(tag) && imageId != null) {
            if (startUs != -1) {
                out.add(startUs);
            }
            if (endUs != -1) {
                out.add(endUs);
            }
        }
        for (TimedNode child : children) {
            child.collectEventTimes(out, descendsPNode || isP);
        }
    }

    private String regionOf(String inherited) {
        return regionId.isEmpty() ? inherited : regionId;
    }

    /** Adds (region, image id) for each active "div" showing an image. */
    public void traverseForImage(long timeUs, String inheritedRegion, List<Object> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionOf(inheritedRegion);
        if ("div".equals(tag) && imageId != null) {
            out.add(new Pair<>(region, imageId));
            return;
        }
        for (TimedNode child : children) {
            child.traverseForImage(timeUs, region, out);
        }
    }

    /** Appends the active text to the cue builder of its region (made on first use), by region id. */
    public void traverseForText(long timeUs, boolean descendsPNode, String inheritedRegion, TreeMap<Object, Object> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionOf(inheritedRegion);
        SubtitleCueBuilder builder = (SubtitleCueBuilder) out.get(region);
        if (builder == null) {
            builder = new SubtitleCueBuilder();
            out.put(region, builder);
        }
        SpannableStringBuilder textOut = (SpannableStringBuilder) builder.text;
        starts.put(region, textOut.length());
        if (text != null) {
            // Line breaks in the source count as spaces; "br" makes the line breaks.
            textOut.append(descendsPNode ? text.replace('\n', ' ') : text);
        } else if ("br".equals(tag)) {
            textOut.append('\n');
        } else {
            boolean isP = "p".equals(tag);
            for (TimedNode child : children) {
                child.traverseForText(timeUs, descendsPNode || isP, region, out);
            }
            if (isP) {
                textOut.append('\n');
            }
        }
        ends.put(region, textOut.length());
    }

    /** Puts the style spans of the active nodes (styles maps a style id to a CharacterStyle) on their text. */
    public void traverseForStyle(long timeUs, Map<?, ?> styles, HashMap<Object, Object> regions, String inheritedRegion,
            TreeMap<Object, Object> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionOf(inheritedRegion);
        SubtitleCueBuilder builder = (SubtitleCueBuilder) out.get(region);
        Integer start = starts.get(region);
        Integer end = ends.get(region);
        if (builder != null && start != null && end != null && start < end) {
            SpannableStringBuilder textOut = (SpannableStringBuilder) builder.text;
            for (String id : styleIds) {
                Object style = styles.get(id);
                if (style instanceof CharacterStyle) {
                    textOut.setSpan(CharacterStyle.wrap((CharacterStyle) style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        for (TimedNode child : children) {
            child.traverseForStyle(timeUs, styles, regions, region, out);
        }
    }
}

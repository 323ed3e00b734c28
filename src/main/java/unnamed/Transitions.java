package unnamed;

import java.util.Arrays;
import java.util.List;

/** Transition types between clips on one track, and the neighbours a transition joins. */
public final class Transitions {
    /** The transition types ClipRenderer draws. */
    public static final List all = Arrays.asList("dissolve", "blurdissolve", "fadeblack", "flip", "slide", "push", "wipe",
            "zoom", "spin", "circle", "glitch");

    private Transitions() {
    }

    /** The name shown for a transition type. */
    public static String label(String type) {
        switch (type) {
            case "dissolve":
                return "Dissolve";
            case "blurdissolve":
                return "Blur dissolve";
            case "slide":
                return "Slide";
            case "push":
                return "Push";
            case "zoom":
                return "Zoom";
            case "fadeblack":
                return "Fade through black";
            case "flip":
                return "Flip";
            case "wipe":
                return "Wipe";
            case "spin":
                return "Spin";
            case "circle":
                return "Circle";
            case "glitch":
                return "Glitch";
            default:
                return type;
        }
    }

    /** The clip on track that starts soonest at or after clip's end, or null. */
    public static Clip nextClipOf(Track track, Clip clip) {
        Clip next = null;
        for (Clip c : track.clips) {
            if (c != clip && c.startUs >= clip.endUs && (next == null || c.startUs < next.startUs)) {
                next = c;
            }
        }
        return next;
    }

    /** The clip on track that ends latest at or before clip's start, or null. */
    public static Clip previousClipOf(Track track, Clip clip) {
        Clip prev = null;
        for (Clip c : track.clips) {
            if (c != clip && c.endUs <= clip.startUs && (prev == null || c.endUs > prev.endUs)) {
                prev = c;
            }
        }
        return prev;
    }
}

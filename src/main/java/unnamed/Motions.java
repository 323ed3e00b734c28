package unnamed;

import java.util.List;

/**
 * The clip motions ClipAnimator plays: enter, loop and exit names ("none" means no motion).
 */
public final class Motions {
    public static final List presets = ListUtils.listOf("fade", "slide_l", "slide_r", "zoom", "pop", "drop", "rise", "blur_in",
            "spin", "typewriter", "heartbeat", "wobble", "swing", "blink", "pulse", "float", "shake", "sink");

    private Motions() {
    }

    /** True when the clip has an enter, loop or exit motion other than "none". */
    public static boolean hasMotion(Clip clip) {
        ClipAnimation animation = clip.animation;
        return animation != null && (isSet(animation.enter) || isSet(animation.loop) || isSet(animation.exit));
    }

    private static boolean isSet(String motion) {
        return motion != null && !motion.equals("none");
    }
}

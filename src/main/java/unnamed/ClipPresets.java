/*
 * Defines the fixed list of slideshow presets, each a TimelineTemplate built once when the class
 * loads and shared through PRESETS.
 */
package unnamed;

import java.util.List;

public final class ClipPresets {
    /**
     * Each entry pairs an id and title with a label; the duration figures follow the labels at a
     * million per second, so "1.2 s cuts" is 1200000L, "0.6 s" is 600000L, and vlog's "keep clip
     * lengths" goes with 0L. The beat, gallery and plain entries pass a null Transition, and
     * cinematic calls a different constructor with three booleans.
     */
    public static final List PRESETS = ListFactory.fromArray(new TimelineTemplate[]{new TimelineTemplate("classic", "Classic slideshow", "3 s per photo · dissolve · gentle zoom · title", 3000000L, new Transition(600000L, "dissolve"), ListFactory.fromArray(new String[]{"zoom_in", "zoom_out"}), null, true, 256), new TimelineTemplate("reel", "Quick reel", "1.2 s cuts · slide · punchy zooms · vivid", 1200000L, new Transition(300000L, "slide"), ListFactory.singleton("zoom_in"), "vivid", false, 768), new TimelineTemplate("beat", "Beat cuts", "0.6 s hard cuts · chrome look", 600000L, null, EmptyList.INSTANCE, "chrome", false, 768), new TimelineTemplate("story", "Story", "4 s each · fade to black · slow pan · title", 4000000L, new Transition(500000L, "fadeblack"), ListFactory.singleton("pan"), "film", true, 768), new TimelineTemplate("cinematic", "Cinematic", "3.5 s · long dissolves · widescreen bars · cinema look", 3500000L, new Transition(1000000L, "dissolve"), ListFactory.singleton("zoom_out"), "cinema", true, true, true), new TimelineTemplate("gallery", "Fade gallery", "2.5 s · each photo fades in and out · noir", 2500000L, null, ListFactory.singleton("fade_in"), "noir", false, 768), new TimelineTemplate("vlog", "Vlog", "keep clip lengths · quick dissolves · title", 0L, new Transition(400000L, "dissolve"), EmptyList.INSTANCE, null, true, 768), new TimelineTemplate("plain", "Plain", "3 s each · no transitions, motion or looks", 3000000L, null, EmptyList.INSTANCE, "none", false, 768)});
}

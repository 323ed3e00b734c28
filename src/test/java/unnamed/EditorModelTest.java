/*
 * Checks rules of the timeline model. It covers how a clip maps timeline time to source time at a
 * constant speed or along a ramp curve, and how EditHistory performs, undoes and redoes edits. It
 * also covers how EffectChains stores parameters in a text chain and how ClipAnimator samples
 * keyframes. Edits are anonymous ObserverRegistry objects that add or remove one clip on a track,
 * so each step of the history can be read off the track's clip count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Rules of the timeline editor's model: speed ramps, undo history and audio effect chains. */
public class EditorModelTest {

    /**
     * Builds a video clip with no source, from the given source out point and timeline end; the
     * other arguments stay fixed.
     */
    private static Clip videoClip(long sourceOutUs, long endUs) {
        return new Clip("c1", ElementType.VIDEO, null, 0L, sourceOutUs, 0L, endUs, 1.0f, false, null, 1.0f, null, null, 0x5C00);
    }

    @Test
    public void rampMapsTimelineTimeThroughTheCurve() {
        // Four seconds of source over two seconds of timeline, matching the speed of 2 set next.
        Clip clip = videoClip(4_000_000L, 2_000_000L);
        clip.speed = 2.0f;
        // Constant speed: half a second in reads a second of source.
        assertEquals(1_000_000L, clip.sourceTimeAt(500_000L));
        // A curve slow at the start and fast at the end reads less than half the source by mid-clip,
        // and the whole source by the clip's end.
        clip.ramp = Arrays.asList(new RampPoint(0f, 0.5f), new RampPoint(1f, 1.5f));
        // The ramp rates rise from 0.5 to 1.5, so the slower first half of the clip reads between
        // one and two seconds of source. By the end the clip reaches all four seconds, within the
        // 4000 us tolerance.
        long mid = clip.sourceTimeAt(1_000_000L);
        assertTrue("mid " + mid, mid < 2_000_000L && mid > 1_000_000L);
        assertEquals(4_000_000.0, clip.sourceTimeAt(2_000_000L), 4_000.0);
        // findPresetId matches a point list against the presets. The third preset is bullet, and
        // the custom ramp matches none, so it gives null.
        assertEquals("bullet", Curves.findPresetId(Curves.PRESETS.get(2).points));
        assertNull(Curves.findPresetId(clip.ramp));
    }

    @Test
    public void undoTakesBackTheNewestEditAndANewEditDropsRedo() {
        Project project = new Project("p1", "Test", 0, 0, 0L, 2044);
        Track track = new Track("t1", TrackType.VIDEO, "Video", 0, false, false, false, false, false, 1008);
        project.tracks.add(track);
        // Each perform applies its edit at once, which is why the track already holds two clips
        // after the second one.
        EditHistory history = new EditHistory(project);
        history.perform(addClip(track, videoClip(1_000_000L, 1_000_000L)));
        history.perform(addClip(track, videoClip(1_000_000L, 2_000_000L)));
        assertEquals(2, track.clips.size());

        // undo returns the name of the edit it took back and removes only the newest clip.
        assertEquals("Add clip", history.undo());
        assertEquals(1, track.clips.size());
        assertTrue(history.canRedo());
        history.redo();
        assertEquals(2, track.clips.size());

        history.undo();
        // A new edit after an undo discards the step that redo would have replayed.
        history.perform(addClip(track, videoClip(1_000_000L, 3_000_000L)));
        assertFalse(history.canRedo());
        // undoTo(1) takes back both remaining edits. A further undo then finds nothing and returns
        // null.
        history.undoTo(1);
        assertTrue(track.clips.isEmpty());
        assertNull(history.undo());
    }

    /**
     * In this edit removeListener adds the clip and addListener removes it. The clip counts above
     * show that perform and redo call removeListener, while undo calls addListener.
     */
    private static ObserverRegistry addClip(Track track, Clip clip) {
        return new ObserverRegistry() {
            @Override
            public String getName() {
                return "Add clip";
            }

            @Override
            public void addListener(Project project) {
                track.clips.remove(clip);
            }

            @Override
            public void removeListener(Project project) {
                track.clips.add(clip);
            }
        };
    }

    @Test
    public void effectChainKeepsOnlyEffectsThatAreOn() {
        String chain = EffectChains.setParam("", "hp", 80.0);
        chain = EffectChains.setParam(chain, "gain", -3.5);
        assertEquals(80.0, EffectChains.getParam(chain, "hp"), 0.0);
        assertEquals(-3.5, EffectChains.getParam(chain, "gain"), 0.0);
        // Setting hp back to 0 removes its entry entirely, so only the gain entry remains in the
        // text.
        chain = EffectChains.setParam(chain, "hp", 0.0);
        assertEquals("gain=-3.5", chain);
        // An unparsable value, an empty entry and a nameless entry all read as 0 instead of
        // throwing.
        assertEquals(0.0, EffectChains.getParam("hp=abc;;=2", "hp"), 0.0);
    }

    @Test
    public void keyframesAreSampledBetweenKeysWithTheirEasing() {
        Clip clip = videoClip(4_000_000L, 4_000_000L);
        clip.startUs = 1_000_000L;
        // Keys at 0 and 1 s after the clip's start, with the clip starting at 1 s, cover timeline
        // times 1 s to 2 s.
        ClipAnimator.addKeyframe(clip, "transform.scale", 0L, 1.0f, Easing.LINEAR);
        ClipAnimator.addKeyframe(clip, "transform.scale", 1_000_000L, 3.0f, Easing.LINEAR);
        // Key times are from the clip's start, the sample time is on the timeline.
        assertEquals(2.0f, ClipAnimator.sampleTrack(1.0f, 1_500_000L, clip, "transform.scale"), 0.001f);
        // Before the first key the value holds at 1, and past the last key it holds at 3.
        assertEquals(1.0f, ClipAnimator.sampleTrack(1.0f, 0L, clip, "transform.scale"), 0.0f);
        assertEquals(3.0f, ClipAnimator.sampleTrack(1.0f, 9_000_000L, clip, "transform.scale"), 0.0f);
        // A property with no track keeps its base value.
        assertEquals(0.5f, ClipAnimator.sampleTrack(0.5f, 1_500_000L, clip, "opacity"), 0.0f);
        // After switching to EASE_IN, the halfway value falls below the linear 2, because ease-in
        // starts slow.
        ClipAnimator.setInterpolation(clip, Easing.EASE_IN);
        assertTrue(ClipAnimator.sampleTrack(1.0f, 1_500_000L, clip, "transform.scale") < 2.0f);
    }
}

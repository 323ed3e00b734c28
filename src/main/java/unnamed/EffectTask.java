/*
 * A no-argument action whose behaviour is fixed by the constructor used. Kind 0 walks the clips of
 * the caption track in the editor's project. When enabled is true it removes each clip's karaoke
 * flag. Otherwise it sets the flag and, for clips without word entries, splits the text on spaces
 * and stores a pipe-joined words entry built from an even share of the clip's duration. Kind 1
 * writes an invert value of 0 or 1 into a mask layer's params. Both kinds return the unit
 * instance.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EffectTask implements Action2 {
    public final int kind; // 0: karaoke on the editor's project, 1: mask invert
    public final boolean enabled;
    public final Object target;  // TimelineEditorActivity for kind 0, MaskLayer for kind 1

    // Constructor for kind 0: (TimelineEditorActivity, boolean)
    public EffectTask(TimelineEditorActivity activity, boolean enabled) {
        this.kind = 0;
        CaptionFactory captions = CaptionFactory.INSTANCE;
        this.target = activity;
        this.enabled = enabled;
    }

    // Constructor for kind 1: (MaskLayer, isChecked)
    public EffectTask(MaskLayer clip, boolean isChecked) {
        this.kind = 1;
        this.target = clip;
        this.enabled = isChecked;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CaptionFactory captions = CaptionFactory.INSTANCE;
                Project project = ((TimelineEditorActivity) target).project;
                if (project == null) {
                    // The throw null after this call stops the branch from falling through: if the
                    // call ever returns, a NullPointerException is raised.
                    Intrinsics.throwUninitialized("project");
                    throw null;
                }
                // With no caption track or no clip list there is nothing to change, so the action
                // ends with the unit value.
                Track track = CaptionFactory.findCaptionTrack(project);
                if (track == null) {
                    return KotlinUnit.INSTANCE;
                }
                List<Clip> clips = track.clips;
                if (clips == null) {
                    return KotlinUnit.INSTANCE;
                }

                for (Clip clip : clips) {
                    Map meta = clip.meta;
                    if (this.enabled) {
                        // Turning karaoke off removes only the flag; any words entry stored
                        // earlier stays in the clip's meta.
                        meta.remove("karaoke");
                        continue;
                    }

                    meta.put("karaoke", "1");
                    CharSequence existingWords = (CharSequence) meta.get("words");
                    // A clip that already has a non-blank words entry keeps its timings; only its
                    // flag was set.
                    if (existingWords != null && !Strings.isBlank(existingWords)) {
                        continue;
                    }

                    TextPayload text = clip.text;
                    if (text == null) continue;

                    String tText = text.text;
                    if (tText == null) continue;

                    char[] delimiter = {' '};
                    // Runs of spaces can produce blank pieces, which the filter below drops before
                    // the words are counted.
                    Iterable words = (Iterable) StringUtil.split(tText, delimiter, 6);
                    List<String> filtered = new ArrayList<>();
                    for (Object element : words) {
                        String word = (String) element;
                        if (!Strings.isBlank(word)) {
                            filtered.add((String) element);
                        }
                    }

                    // Text made only of blanks yields no words; skipping it also keeps the
                    // division below from dividing by zero.
                    if (filtered.isEmpty()) {
                        continue;
                    }

                    long durationUs = clip.durationUs();
                    // Integer division gives every word an equal share, e.g. 1,000,000 over 3
                    // words gives 333,333 each, with the remainder of 1 dropped.
                    long wordDuration = durationUs / filtered.size();

                    // Each word is passed through a RangeKeyFunction built from the clip and the
                    // per-word duration, and the results are joined with '|'.
                    meta.put("words", ListUtils.joinToString(ListUtils.toList(filtered), "|", null, null, new RangeKeyFunction(clip, wordDuration, 0), 30));
                }

                return KotlinUnit.INSTANCE;

            default:
                MaskLayer maskLayer = (MaskLayer) target;
                int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;

                // A checked box stores 0.0F and an unchecked one 1.0F, boxed as a Float in the
                // params map.
                float value = enabled ? 0.0F : 1.0F;
                Map properties = maskLayer.params;
                properties.put("invert", value);

                return KotlinUnit.INSTANCE;
        }
    }
}

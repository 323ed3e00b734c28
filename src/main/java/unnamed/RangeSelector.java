package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * The captions panel's word-highlighting chips: index 1 turns karaoke on for every caption (the
 * "karaoke" extra set to "1"), index 0 turns it off; picking the current state changes nothing.
 */
public final class RangeSelector implements ResultCallback9 {
    public final TimelineEditorActivity activity;
    public final boolean karaoke;

    public RangeSelector(TimelineEditorActivity activity, boolean karaoke) {
        this.activity = activity;
        this.karaoke = karaoke;
    }

    @Override
    public final Object invoke(Object index) {
        boolean on = ((Integer) index) == 1;
        Track track = CaptionFactory.findCaptionTrack(this.activity.project);
        if (on == this.karaoke || track == null) {
            return KotlinUnit.INSTANCE;
        }
        TimelineEditorActivity.commitHistoryEdit(this.activity, new ObjectRef(), on ? "Karaoke captions" : "Plain captions",
                (java.util.function.Function<Object, Object>) s -> {
                    for (Clip clip : track.clips) {
                        if (on) {
                            clip.meta.put("karaoke", "1");
                        } else {
                            clip.meta.remove("karaoke");
                        }
                    }
                    return null;
                });
        TimelineEditorActivity.refreshPreview(this.activity);
        return KotlinUnit.INSTANCE;
    }
}

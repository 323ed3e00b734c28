/*
 * A single-argument function whose mode, fixed at construction, selects one of seventeen branches
 * in invoke. Modes 0 and 1 turn a Float fraction into a whole percentage, 2 joins a pair with a
 * colon, and 3 and 8 test an Effect's type. Modes 4 to 7 change an OffsetSettings in place and
 * return the Unit instance. Modes 9, 10 and the default read a field or wrap a track's clips,
 * while 11 to 15 only cast and null-check their argument. Passing the wrong argument type for the
 * mode throws ClassCastException.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.concurrent.ExecutorService;

// Small single-argument functions; the mode picks which one runs. Some format or
// read a value, others reset or toggle settings and return Unit.
public final class ActionMapper implements ResultCallback9 {
    /**
     * Set once in the constructor. Any value outside 0 to 15, negatives included, takes the
     * default branch, which treats the argument as a Handle2.
     */
    public final int mode;

    public ActionMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (i) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The cast truncates toward zero before the sign is added. For example, 0.256f
                // times 100 is about 25.6, so 25 and "%" are passed to concatIntString.
                return StringHelpers.concatIntString((int) (floatValue * 100.0f), "%");
            case 1:
                float floatValue2 = ((Float) obj).floatValue();
                int pickMediaRequest2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return StringHelpers.concatIntString((int) (floatValue2 * 100.0f), "%");
            case 2:
                Pair2 pair2 = (Pair2) obj;
                int pickMediaRequest3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // getClass() is called only so that a null pair throws NullPointerException before
                // its fields are read. The later cases use it the same way.
                pair2.getClass();
                return pair2.first + ":" + pair2.second;
            case 3:
                Effect effect = (Effect) obj;
                int pickMediaRequest4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                effect.getClass();
                // Answers whether the effect's type equals "adjust.color", boxed as a Boolean.
                return Boolean.valueOf(Intrinsics.areEqual(effect.type, "adjust.color"));
            case 4:
                OffsetSettings offsetSettings = (OffsetSettings) obj;
                int pickMediaRequest5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                offsetSettings.getClass();
                // Returns the transform to its neutral state: unit scale, centre at 0.5 and 0.5,
                // no rotation and no flips. The crop is left as it is, because mode 6 resets that
                // separately.
                offsetSettings.scale = 1.0f;
                offsetSettings.cx = 0.5f;
                offsetSettings.cy = 0.5f;
                offsetSettings.rotation = 0.0f;
                offsetSettings.flipX = false;
                offsetSettings.flipY = false;
                return unit;
            case 5:
                OffsetSettings offsetSettings2 = (OffsetSettings) obj;
                int pickMediaRequest6 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                offsetSettings2.getClass();
                // Inverts the vertical flip on each call, so two calls restore the starting state.
                offsetSettings2.flipY = !offsetSettings2.flipY;
                return unit;
            case 6:
                OffsetSettings offsetSettings3 = (OffsetSettings) obj;
                int pickMediaRequest7 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                offsetSettings3.getClass();
                // Replaces the crop with a newly constructed CropRect instead of changing the
                // existing one.
                offsetSettings3.crop = new CropRect();
                return unit;
            case 7:
                OffsetSettings offsetSettings4 = (OffsetSettings) obj;
                int pickMediaRequest8 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                offsetSettings4.getClass();
                offsetSettings4.flipX = !offsetSettings4.flipX;
                return unit;
            case 8:
                Effect effect2 = (Effect) obj;
                int pickMediaRequest9 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                effect2.getClass();
                return Boolean.valueOf(Intrinsics.areEqual(effect2.type, "chroma.key"));
            case 9:
                BeatMarker beatMarker = (BeatMarker) obj;
                int pickMediaRequest10 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                beatMarker.getClass();
                return beatMarker.beat;
            case 10:
                Track timelineRow = (Track) obj;
                timelineRow.getClass();
                Iterable items = (Iterable) timelineRow.clips;
                items.getClass();
                // Wraps the track's clips in a new IterableAdapter with 0 as its first argument.
                // The items.getClass() check above makes null clips fail here first.
                return new IterableAdapter(0, items);
            case 11:
                ((SourceItem) obj).getClass();
                return unit;
            case 12:
                ((TvAd) obj).getClass();
                return unit;
            case 13:
                ((TvAd) obj).getClass();
                return unit;
            case 14:
                ((String) obj).getClass();
                return unit;
            case 15:
                ((Boolean) obj).getClass();
                ExecutorService executorService = HttpJsonClient.BACKGROUND_EXECUTOR;
                return unit;
            // Reached by every mode not listed above, and returns the handle's source.
            default:
                Handle2 handle2 = (Handle2) obj;
                handle2.getClass();
                return handle2.source;
        }
    }
}

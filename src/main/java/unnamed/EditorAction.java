/*
 * Runs one of two timeline-editor actions on a clip, chosen by which constructor built it. The
 * (clip, activity, renderer) order sets kind 0, automatic colour enhancement; the (activity, clip,
 * renderer) order sets kind 1, deletion. Both read fields the activity sets later and report a
 * missing one through Checks.throwUninitialized. renderer is a shared ObjectRef whose element must
 * hold an Action2 that redraws the editor: the delete path invokes it directly, and auto-enhance
 * passes it to updateAdjustColor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EditorAction implements Action2 {
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final ObjectRef renderer;
    public final int kind;

    public EditorAction(Clip clip, TimelineEditorActivity activity, ObjectRef renderer) {
        this.kind = 0;
        List adjustments = PhotoAdjuster.adjustments;
        this.clip = clip;
        this.activity = activity;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke() {
        Bitmap frame;
        switch (this.kind) {
            case 0:
                List adjustments = PhotoAdjuster.adjustments;
                int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                SourceRef mediaSource = this.clip.source;
                Clip clip = this.clip;
                TimelineView timelineView = this.activity.timeline;
                if (timelineView == null) {
                    Checks.throwUninitialized("timeline");
                    throw null;
                }
                // The playhead is read even for clips without a source. A video clip maps it to
                // source time so the analysed frame is the one under the playhead; other kinds
                // sample time 0.
                long playheadUs = timelineView.getPlayheadUs();
                if (mediaSource == null) {
                    frame = null;
                } else {
                    MediaProvider fileStore2 = this.activity.provider;
                    if (fileStore2 == null) {
                        Checks.throwUninitialized("provider");
                        throw null;
                    }
                    ElementType kind = clip.kind;
                    frame = fileStore2.frameAt(mediaSource, kind == ElementType.VIDEO ? clip.sourceTimeAt(playheadUs) : 0L);
                }
                // With no source or no frame, only a toast is shown and no effect is created or
                // changed.
                if (frame == null) {
                    Toast.makeText(this.activity, "Select a photo or video clip", Toast.LENGTH_SHORT).show();
                    return KotlinUnit.INSTANCE;
                }
                Effect effect = TimelineEditorActivity.getOrCreateAdjustColor(this.clip);
                int width = frame.getWidth();
                int height = frame.getHeight();
                int[] histogram = new int[256];
                int pixelCount = width * height;
                // Samples at most about 40000 pixels by striding through the flat array: a
                // 1920x1080 frame has 2073600 pixels, so the step is 51 and 40659 pixels are
                // sampled.
                int step = Math.max(1, pixelCount / 40000);
                int[] pixels = new int[pixelCount];
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                int index = 0;
                int sampled = 0;
                while (index < pixelCount) {
                    // The weights sum to 1000, so the bin index stays within 0..255 for any pixel.
                    int pixel = pixels[index];
                    // Luma histogram with Rec. 601 weights
                    histogram[((((pixel >> 16) & 255) * 299) + (((pixel >> 8) & 255) * 587) + ((pixel & 255) * 114)) / 1000]++;
                    sampled++;
                    index += step;
                }
                Map map;
                // sampled is 0 only for a zero-width or zero-height frame. Then no parameter is
                // written, but the preview is still refreshed and the success toast still shows.
                if (sampled == 0) {
                    map = EmptyMap.INSTANCE;
                } else {
                    // Each walk stops one bin past the point where 1% of samples have gathered
                    // from its end, which gives the black and white points. For example, low 51
                    // gives blacks -0.5 and high 204 gives whites 0.5.
                    int low = 0;
                    int lowCount = 0;
                    while (low < 255 && lowCount < sampled * 0.01) {
                        lowCount += histogram[low];
                        low++;
                    }
                    int high = 255;
                    int highCount = 0;
                    while (high > 0 && highCount < sampled * 0.01) {
                        highCount += histogram[high];
                        high--;
                    }
                    float blacks = MathUtils2.clamp((-(low / 255.0f)) * 2.5f, -1.0f, 0.0f);
                    float whites = MathUtils2.clamp(((255 - high) / 255.0f) * 2.5f, 0.0f, 1.0f);
                    long lumaSum = 0;
                    for (int level = 0; level < 256; level++) {
                        lumaSum = ((long) level * histogram[level]) + lumaSum;
                    }
                    // Shadows lift dark frames and darken bright ones around a mean luma of 0.42:
                    // a mean of 76.5 gives (0.42 - 0.3) * 1.2 = 0.144, inside the -0.2..0.35
                    // clamp.
                    float shadowAmount = (0.42f - ((float) lumaSum) / sampled / 255.0f) * 1.2f;
                    float shadows = MathUtils2.clamp(shadowAmount, -0.2f, 0.35f);
                    map = MapFactory.mapOf(new Pair2("blacks", Float.valueOf(blacks)), new Pair2("whites", Float.valueOf(whites)), new Pair2("shadows", Float.valueOf(shadows)), new Pair2("contrast", Float.valueOf(0.08f)), new Pair2("vibrance", Float.valueOf(0.15f)));
                }
                // Values overwrite same-named keys in the clip's colour effect and leave its other
                // parameters as they were.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    effect.params.put((String) entry.getKey(), ((Number) entry.getValue()).floatValue());
                }
                TimelineEditorActivity.refreshPreview2(this.activity);
                TimelineEditorActivity.updateAdjustColor(this.clip, this.activity, this.renderer, "Auto enhance");
                Toast.makeText(this.activity, "Auto enhance applied", Toast.LENGTH_SHORT).show();
                return KotlinUnit.INSTANCE;
            default:
                String clipId = this.clip.id;
                // History is checked before any track is touched, so a missing history leaves the
                // project unmodified.
                EditHistory editHistory = this.activity.history;
                if (editHistory == null) {
                    Checks.throwUninitialized("history");
                    throw null;
                }
                // The before snapshot must be taken ahead of the removal, since the entry records
                // the state on each side of it.
                String before = this.activity.snapshot();
                for (Track track : this.activity.project.tracks) {
                    // Removes every clip with this id from every track.
                    track.clips.removeIf(c -> Intrinsics.areEqual(c.id, clipId));
                }
                editHistory.push(new HistoryEntry("Delete", before, this.activity.snapshot()));
                TimelineView timelineView2 = this.activity.timeline;
                if (timelineView2 == null) {
                    Checks.throwUninitialized("timeline");
                    throw null;
                }
                // Clears the selection only if it pointed at the deleted clip.
                if (Intrinsics.areEqual(timelineView2.getSelectedClipId(), clipId)) {
                    TimelineView timelineView3 = this.activity.timeline;
                    if (timelineView3 == null) {
                        Checks.throwUninitialized("timeline");
                        throw null;
                    }
                    timelineView3.setSelectedClipId(null);
                }
                Object render = this.renderer.element;
                if (render != null) {
                    ((Action2) render).invoke();
                    return KotlinUnit.INSTANCE;
                }
                Checks.throwUninitialized("render");
                throw null;
        }
    }

    public EditorAction(TimelineEditorActivity timelineEditorActivity, Clip clip, ObjectRef renderer) {
        this.kind = 1;
        this.activity = timelineEditorActivity;
        this.clip = clip;
        this.renderer = renderer;
    }
}

/*
 * Routes a RangeSlider change to one of four screens by mode, casting target to the matching type.
 * Mode 0 stores the slideshow interval, 1 clamps the status video trim range, 2 scrolls a trim
 * timeline, and any other mode resizes the selected timeline sticker. Modes 1, 2 and the default
 * act only on user changes, while mode 0 also takes programmatic ones. A target of the wrong type
 * fails the cast at the first event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.slider.RangeSlider;
import com.dranotix.dranotix.editor.SlideshowActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;

import java.util.List;

/**
 * Slider change listener shared by the slideshow, status composer, trim timeline
 * and timeline editor screens; mode selects the handler.
 */
public final class SliderChangeListener implements ProgressListener2 {
    public final KeyEvent.Callback target;
    public final int mode;

    public SliderChangeListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onProgress(RangeSlider event, float value, boolean fromUser) {
        switch (mode) {
            case 0 -> {
                SlideshowActivity b1 = (SlideshowActivity) target;
                // Slider seconds become milliseconds, truncated toward zero: 2.5 gives 2500.
                b1.intervalMs = (long) (value * 1000);
            }
            case 1 -> {
                RangeSlider slider = event;
                StatusComposerActivity b1 = (StatusComposerActivity) target;
                if (fromUser) {
                    List<?> values = slider.getValues();
                    // values holds start then end in seconds; both are converted to whole
                    // milliseconds before clamping.
                    long s = (long) (((Number) values.get(0)).floatValue() * 1000);
                    long e = (long) (((Number) values.get(1)).floatValue() * 1000);

                    // The limit is read on every event, so the current StatusConfig always
                    // applies.
                    long maxMs = StatusConfig.current.videoMaxSeconds * 1000L;

                    boolean movedStart = false;
                    // Keep the range within the maximum length, moving the end the user did not drag
                    if (e - s > maxMs) {
                        // Example with a 30 s maximum and a stored start of 0: values of 0 and 40
                        // s keep the start, so start becomes 10000; dragging the start to 5 s with
                        // the end at 40 s gives an end of 35000.
                        if (s != b1.trimStartMs) {
                            e = s + maxMs;
                        } else {
                            s = e - maxMs;
                        }
                    }
                    // Enforces a minimum length of one second: a moved start is pulled back to end
                    // minus 1000, floored at 0; otherwise the end is pushed to start plus 1000.
                    if (e - s < 1000) {
                        if (s != b1.trimStartMs) {
                            s = e - 1000;
                            if (s < 0) {
                                s = 0;
                            }
                        } else {
                            e = s + 1000;
                        }
                    }
                    long newRange = s;
                    // Compared before trimStartMs is overwritten; only a changed start seeks the
                    // player.
                    movedStart = newRange != b1.trimStartMs;
                    b1.trimStartMs = newRange;
                    b1.trimEndMs = e;
                    ActivityStatusComposerBinding b2 = b1.binding;
                    if (b2 != null) {
                        // Writes the clamped values back so the thumbs show the corrected range
                        // rather than where the user dragged them.
                        b2.trimSlider.setValues(newRange / 1000.0f, e / 1000.0f);
                        if (movedStart) {
                            ExoPlayerHandle player = b1.player;
                            if (player != null) {
                                // Seeks to the new start so playback shows the trim point; with no
                                // player the seek is skipped.
                                player.seekTo(b1.trimStartMs);
                            }
                        }
                        // Runs on every user change that reaches this point, even when only the
                        // end moved.
                        b1.onTrimChanged();
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }

                }
            }
            case 2 -> {
                TrimTimelineView b1 = (TrimTimelineView) target;
                if (fromUser) {
                    // The slider value is passed straight through as the timeline's scroll
                    // fraction.
                    b1.setScrollFraction(value);
                }
            }
            default -> {
                TimelineEditorActivity b1 = (TimelineEditorActivity) target;
                if (fromUser) {
                    Clip c = TimelineEditorActivity.findSelectedSticker(b1);
                    if (c != null) {
                        StickerData sp = c.sticker;
                        if (sp != null) {
                            // The size is written only when a sticker is selected, but the
                            // preview and gestures are redrawn in every case.
                            c.sticker = StickerData.retimed(sp, value, sp.timeUs, 4);
                        }
                    }
                    // The preview is checked before the gestures view; if either is missing the
                    // method throws, after any sticker change has already been stored.
                    TimelinePreviewView preview = b1.preview;
                    if (preview == null) {
                        Intrinsics.throwUninitialized("preview");
                        throw null;
                    }
                    preview.invalidatePreview();
                    View gestures = b1.gestures;
                    if (gestures == null) {
                        Intrinsics.throwUninitialized("gestures");
                        throw null;
                    }
                    gestures.invalidate();
                }
            }
        }
    }
}

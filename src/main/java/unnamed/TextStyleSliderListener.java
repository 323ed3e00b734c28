/*
 * Applies slider values to a text payload: mode 0 sets its tracking and any other mode sets its
 * curve. Each change rewrites the label and refreshes the editor's preview and timeline.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TextStyleSliderListener implements ProgressListener2 {
    public final TextView label;
    public final TimelineEditorActivity activity;
    public final int mode;
    public final TextPayload state;

    public TextStyleSliderListener(TextPayload textPayload, TextView textView, TimelineEditorActivity timelineEditorActivity, int i) {
        this.mode = i;
        this.state = textPayload;
        this.label = textView;
        this.activity = timelineEditorActivity;
    }

    @Override
    public final void onProgress(RangeSlider seekBar, float f, boolean z) {
        switch (this.mode) {
            case 0:
                // Nothing happens unless the boolean argument is true.
                if (z) {
                    this.state.tracking = f;
                    // The label shows tracking times 100, truncated, so 0.257 reads as 25.
                    this.label.setText("Letter spacing  ·  " + ((int) (f * 100.0f)));
                    TimelineEditorActivity.refreshPreviewAndTimeline(this.activity);
                    return;
                }
                return;
            default:
                if (z) {
                    String concat;
                    // Values within 0.05 of zero snap to 0 so the curve can return to exactly
                    // straight: 0.03 stores 0 and the label shows "straight".
                    if (Math.abs(f) < 0.05f) {
                        f = 0.0f;
                    }
                    this.state.curve = f;
                    TextView textView = this.label;
                    if (f == 0.0f) {
                        concat = "straight";
                    } else {
                        // Other values show as a truncated percentage, so -0.4 shows -40 with a
                        // percent sign.
                        concat = StringHelpers.concatIntString((int) (f * 100.0f), "%");
                    }
                    textView.setText("Curve the line  ·  " + concat + "  ·  single line");
                    TimelineEditorActivity.refreshPreviewAndTimeline(this.activity);
                    return;
                }
                return;
        }
    }
}

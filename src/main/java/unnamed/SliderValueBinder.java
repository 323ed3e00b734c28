/*
 * Drives a label, a stored value and a preview from one slider's progress events, choosing by
 * kind: 0 shows the value with two decimals, 1 as a signed whole percent, 2 moves a
 * ColorWheelView. The five-argument constructor takes kind 0 or 1 with a caption and the
 * TimelineEditorActivity; the four-argument one fixes kind 2 with a color wheel and a View. Kinds
 * 0 and 1 refresh the label on every event, but values are pushed and previews refreshed only when
 * the boolean flag is true.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.Arrays;

public final class SliderValueBinder implements ProgressListener2 {
    public final int kind;
    public final TextView label;
    public final ResultCallback9 slider;
    public final Object value;
    public final KeyEvent.Callback view;

    public SliderValueBinder(ColorWheelView colorWheelView, View view, TextView textView, ResultCallback9 resultCallback9) {
        this.kind = 2;
        this.value = colorWheelView;
        this.view = view;
        this.label = textView;
        this.slider = resultCallback9;
    }

    @Override
    public final void onProgress(RangeSlider sliderBase, float f, boolean z) {
        int i = this.kind;
        ResultCallback9 resultCallback9 = this.slider;
        TextView textView = this.label;
        KeyEvent.Callback callback = this.view;
        Object obj = this.value;
        // The slider is cast to ValueSlider before the kind is checked, so a plain RangeSlider
        // fails here with ClassCastException.
        ValueSlider valueSlider = (ValueSlider) sliderBase;
        switch (i) {
            case 0:
                bindDecimal((String) obj, (TimelineEditorActivity) callback, textView, resultCallback9, valueSlider, f, z);
                return;
            case 1:
                bindPercent((String) obj, (TimelineEditorActivity) callback, textView, resultCallback9, valueSlider, f, z);
                return;
            default:
                bindColor((ColorWheelView) obj, (View) callback, textView, resultCallback9, valueSlider, f, z);
                return;
        }
    }

    public SliderValueBinder(TextView textView, String str, ResultCallback9 resultCallback9, TimelineEditorActivity activity, int i) {
        this.kind = i;
        this.label = textView;
        this.value = str;
        this.slider = resultCallback9;
        this.view = activity;
    }

    public static final void bindPercent(String str, TimelineEditorActivity activity, TextView textView, ResultCallback9 resultCallback9, ValueSlider valueSlider, float f, boolean z) {
        int tool = TimelineEditorActivity.DEFAULT_TOOL;
        // f is scaled by 100 and printed with a sign and no decimals: with caption "Gain", 0.25
        // shows "Gain  ·  +25" and -0.1 shows "Gain  ·  -10"; String.format uses the default
        // locale.
        textView.setText(str + "  ·  " + String.format("%+.0f", Arrays.copyOf(new Object[]{Float.valueOf(100.0f * f)}, 1)));
        if (z) {
            // The callback gets the raw slider value, not the percent, and refreshPreview2 runs
            // only after the callback has it.
            resultCallback9.invoke(Float.valueOf(f));
            TimelineEditorActivity.refreshPreview2(activity);
        }
    }

    public static final void bindDecimal(String str, TimelineEditorActivity activity, TextView textView, ResultCallback9 resultCallback9, ValueSlider valueSlider, float f, boolean z) {
        int tool = TimelineEditorActivity.DEFAULT_TOOL;
        // Two decimals in the default locale: 1.5 shows "Gain  ·  1.50", which some locales print
        // with a comma.
        textView.setText(str + "  ·  " + String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1)));
        if (z) {
            resultCallback9.invoke(Float.valueOf(f));
            // Unlike the percent binder, this path refreshes both the preview and the timeline.
            TimelineEditorActivity.refreshPreviewAndTimeline(activity);
        }
    }

    public static final void bindColor(ColorWheelView colorWheelView, View view, TextView textView, ResultCallback9 resultCallback9, ValueSlider valueSlider, float f, boolean z) {
        int tool = TimelineEditorActivity.DEFAULT_TOOL;
        // When the flag is false the wheel and swatch stay unchanged; otherwise the swatch is
        // updated from the wheel's color after setValue.
        if (z) {
            colorWheelView.setValue(f);
            TimelineEditorActivity.applyColorSwatch(view, textView, resultCallback9, colorWheelView.getColor());
        }
    }
}

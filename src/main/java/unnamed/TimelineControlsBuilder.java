/*
 * Runs one of three timeline-editor UI actions when invoked, chosen by the mode that each
 * constructor fixes. Mode 0 refreshes the transport controls and, while paused, the trim view's
 * playhead. Mode 1 rebuilds the hue swatches and the HSL slider rows, and any other mode rebuilds
 * the curve-channel swatches plus a reset button. The types held in primary, secondary and payload
 * depend on mode, and invoke casts them back. Shared ObjectRef holders carry the selected name and
 * the listeners into every click handler it creates.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TimelineControlsBuilder implements Action2 {

    /**
     * Selects the branch in invoke: 0 for playback, 1 for hue and HSL controls, and any other
     * value for curve controls.
     */
    public final int mode;
    public final View secondary;
    public final TimelineEditorActivity activity;
    /**
     * Its element is the currently selected name, compared with each swatch name to pick the
     * highlighted stroke, and it is shared with the listeners created here.
     */
    public final ObjectRef state;
    public final ObjectRef listener;
    public final Clip clip;
    public final ObjectRef resetListener;
    /**
     * primary, secondary and payload are untyped because their types vary by mode; invoke casts
     * them to what the matching constructor stored, so a mismatch throws ClassCastException.
     */
    public final Object primary;
    public final Object payload;

    @Override
    public final Object invoke() {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (mode) {
            case 0:
                PlaybackController controller = (PlaybackController) primary;
                TrimTimelineView trimView = (TrimTimelineView) secondary;
                TextView timeLabel = (TextView) payload;
                // Transport controls are updated first; the trim view is only resynced afterwards,
                // and only while playback is stopped.
                TimelineEditorActivity.updateTransportControls(controller, clip, state, listener, resetListener, timeLabel, activity);
                if (!controller.isPlaying()) {
                    TimelineView tl = activity.timeline;
                    // A null timeline is reported as an uninitialized "timeline" property instead
                    // of going on.
                    if (tl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timeline");
                        throw null;
                    }
                    // The timeline playhead is mapped through the clip's sourceTimeAt before it
                    // reaches the trim view.
                    trimView.setPlayheadUs(clip.sourceTimeAt(tl.getPlayheadUs()));
                }
                return unit;
            case 1:
                LinearLayout swatchRow = (LinearLayout) primary;
                // Clearing first makes a repeated invocation redraw the swatches rather than
                // append duplicates.
                swatchRow.removeAllViews();
                // Each (name, hue) pair becomes one 30dp circular swatch with an 8dp right margin.
                Iterator iterator = ((Iterable) PhotoAdjuster.hueRanges).iterator();
                while (iterator.hasNext()) {
                    Pair2 pair = (Pair2) iterator.next();
                    String name = (String) pair.first;
                    float hue = ((Number) pair.second).floatValue();
                    View swatch = new View(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.dpToPx(30), activity.dpToPx(30));
                    params.rightMargin = activity.dpToPx(8);
                    swatch.setLayoutParams(params);
                    // Saturation and value are fixed, so swatches differ only in hue; for example,
                    // hue 120 yields a green swatch.
                    float[] hsv = new float[]{hue, 0.85f, 0.95f};
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // Shape 1 is GradientDrawable.OVAL.
                    gradientDrawable.setShape(1);
                    gradientDrawable.setColor(Color.HSVToColor(hsv));
                    // The selected swatch gets a 3dp stroke in a different colour from the 1dp
                    // stroke that the others get.
                    gradientDrawable.setStroke(activity.dpToPx(Intrinsics.areEqual(name, state.element) ? 3 : 1), Intrinsics.areEqual(name, state.element) ? -1 : 1728053247);
                    swatch.setBackground(gradientDrawable);
                    swatch.setOnClickListener(new ChipClickListener(state, name, this.listener, 2));
                    swatchRow.addView(swatch);
                }
                LinearLayout sliderColumn = (LinearLayout) secondary;
                sliderColumn.removeAllViews();
                // One slider row for each channel key h, s and l, each paired with its display
                // label.
                Pair2[] channels = new Pair2[]{new Pair2("h", "Hue"), new Pair2("s", "Saturation"), new Pair2("l", "Luminance")};
                for (Pair2 pair : ListUtils.listOf(channels)) {
                    String name = (String) pair.first;
                    String label = (String) pair.second;
                    String selected = (String) state.element;
                    // The first character of the selected name is upper-cased with Locale.ROOT for
                    // the title, so "red" becomes "Red"; an empty selection is left as it is.
                    if (selected.length() > 0) {
                        String first = String.valueOf(selected.charAt(0));
                        first.getClass();
                        String upper = first.toUpperCase(Locale.ROOT);
                        upper.getClass();
                        selected = upper + selected.substring(1);
                    }
                    String title = StringHelpers.concat3(selected, " ", label);
                    Clip sliderClip = clip;
                    // Each row gets two callbacks built from the state holder, the channel key and
                    // the clip.
                    TimelineEditorActivity.addSliderRow(activity, resetListener, sliderClip, (ObjectRef) payload, sliderColumn, title, -1.0f, new TaskSwitch(state, name, sliderClip, 22), new SwitchingConsumer(state, name, sliderClip, 26));
                }
                return unit;
            default:
                LinearLayout buttonRow = (LinearLayout) primary;
                // The row is cleared here too, so rebuilding never duplicates the buttons.
                buttonRow.removeAllViews();
                // Each curve channel key is paired with a colour int that serves as the swatch
                // fill and is also handed to its ClickHandler.
                Pair2[] curveChannels = new Pair2[]{new Pair2("rgb", -1), new Pair2("r", -1754827), new Pair2("g", -12345273), new Pair2("b", -14776091)};
                for (Pair2 pair : ListUtils.listOf(curveChannels)) {
                    String name = (String) pair.first;
                    int channel = ((Number) pair.second).intValue();
                    View swatch = new View(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.dpToPx(30), activity.dpToPx(30));
                    // A 12dp margin spaces these swatches wider than the 8dp used for the hue row.
                    params.rightMargin = activity.dpToPx(12);
                    swatch.setLayoutParams(params);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(1);
                    gradientDrawable.setColor(channel);
                    gradientDrawable.setStroke(activity.dpToPx(Intrinsics.areEqual(name, state.element) ? 3 : 1), Intrinsics.areEqual(name, state.element) ? -1 : 1728053247);
                    swatch.setBackground(gradientDrawable);
                    Clip swatchClip = clip;
                    swatch.setOnClickListener(new ClickHandler(state, name, (CurveEditor) secondary, channel, listener, swatchClip));
                    buttonRow.addView(swatch);
                }
                // The reset button is added after the swatches, so it ends up at the end of the
                // row.
                TextView resetButton = new TextView(activity);
                resetButton.setText("Reset curve");
                resetButton.setTextColor(activity.secondaryTextColor);
                resetButton.setTextSize(11.0f);
                resetButton.setPadding(activity.dpToPx(10), activity.dpToPx(6), activity.dpToPx(10), activity.dpToPx(6));
                resetButton.setOnClickListener(new TimelineClickListener2(state, (CurveEditor) secondary, resetListener, clip, activity, (ObjectRef) payload));
                buttonRow.addView(resetButton);
                return unit;
        }
    }

    /**
     * Mode 0: primary is the playback controller, secondary the trim view and payload the time
     * label.
     */
    public TimelineControlsBuilder(PlaybackController controller, TrimTimelineView trimView, Clip clip, TimelineEditorActivity activity, ObjectRef state, ObjectRef listener, TextView label, ObjectRef resetListener) {
        mode = 0;
        primary = controller;
        secondary = trimView;
        this.clip = clip;
        this.activity = activity;
        this.state = state;
        this.listener = listener;
        payload = label;
        this.resetListener = resetListener;
    }

    /**
     * Mode 1: primary is the swatch row and secondary the slider column, while payload is an
     * ObjectRef passed on to addSliderRow.
     */
    public TimelineControlsBuilder(LinearLayout swatchRow, LinearLayout sliderColumn, TimelineEditorActivity activity, ObjectRef state, ObjectRef listener, Clip clip, ObjectRef resetListener, ObjectRef payload) {
        mode = 1;
        List defaults = PhotoAdjuster.adjustments;
        primary = swatchRow;
        secondary = sliderColumn;
        this.activity = activity;
        this.state = state;
        this.listener = listener;
        this.clip = clip;
        this.resetListener = resetListener;
        this.payload = payload;
    }

    /**
     * Mode 2: primary is the button row and secondary the curve editor, while payload is an
     * ObjectRef passed to the reset listener.
     */
    public TimelineControlsBuilder(LinearLayout buttonRow, TimelineEditorActivity activity, ObjectRef state, CurveEditor curveEditor, ObjectRef listener, Clip clip, ObjectRef resetListener, ObjectRef payload) {
        mode = 2;
        List defaults = PhotoAdjuster.adjustments;
        primary = buttonRow;
        this.activity = activity;
        this.state = state;
        secondary = curveEditor;
        this.listener = listener;
        this.clip = clip;
        this.resetListener = resetListener;
        this.payload = payload;
    }
}

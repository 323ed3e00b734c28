/*
 * Fills a LinearLayout with one of nine text-effect editing panels, or, in its fallback mode,
 * applies a picked stroke placement. The mode is fixed when the binder is built, and invoke
 * switches on it, so one class serves as the builder for every panel. Each panel adds colour rows
 * and slider rows through the activity's static helpers, each row bound to the shared TextEffects
 * by a getter and setter built with the same integer selector. Case 0 creates a second binder in
 * mode 9 and hands it to the position picker, so a selection there comes back into the default
 * branch.
 */
package unnamed;

import android.widget.LinearLayout;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;

public final class EffectPanelBinder implements ResultCallback9 {

    // Selects which effect panel is built; 9 handles the outline position picker.
    public final int mode;
    /**
     * Editor whose static row helpers build every panel; it is also refreshed after a placement
     * change.
     */
    public final TimelineEditorActivity activity;
    /**
     * TextEffects object shared by every getter and setter this binder creates, so a slider edit
     * writes straight into it.
     */
    public final TextEffects state;

    /**
     * Always selects mode 0, the stroke panel; use the three-argument constructor for any other
     * panel.
     */
    public EffectPanelBinder(TimelineEditorActivity activity, TextEffects state) {
        this.mode = 0;
        this.activity = activity;
        this.state = state;
    }

    /**
     * Returns KotlinUnit in every branch; only the side effects on the panel or on the effect
     * state matter.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object object) {
        // Any value outside 0 to 8 falls to the default branch, which treats the argument as an
        // Integer, not a panel.
        int i = this.mode;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        TextEffects textEffects = this.state;
        switch (i) {
            case 0:
                LinearLayout panel = (LinearLayout) object;
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Fails fast with a NullPointerException on a null panel, before any row is added.
                panel.getClass();
                TimelineEditorActivity timelineEditorActivity = this.activity;
                // The number given to a getter and its setter must match so both address the same
                // property; the Supplier/Writer pair here uses a different numbering from the
                // Getter/Setter pair, so a selector is only meaningful together with its class.
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity, panel, "Colour", new TimelineValueSupplier(textEffects, 29), new PropertyWriter(textEffects, 29));
                panel.addView(timelineEditorActivity.createLabel("Position"));
                // The current placement is passed as an ordinal and the default branch maps the
                // returned integer through OutlinePlacement.values(), so these labels follow the
                // enum's declaration order.
                List list = ListUtils.listOf(new String[]{"Outside", "Centre", "Inside"});
                // The nested binder gets mode 9 and the same state and activity, so a picker
                // selection changes this panel's stroke.
                panel.addView(timelineEditorActivity.runPipeline(textEffects.stroke.placement.ordinal(), new EffectPanelBinder(textEffects, timelineEditorActivity, 9), list));
                // Width has a nonzero minimum of 0.01, unlike the other sliders, whose ranges
                // start at 0.
                TimelineEditorActivity.addSliderRow(timelineEditorActivity, panel, "Width", 0.01f, 0.25f, new TimelineValueGetter(textEffects, 0), new TimelineValueSetter(textEffects, 0));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity, panel, "Opacity", 0.0f, 1.0f, new TimelineValueGetter(textEffects, 1), new TimelineValueSetter(textEffects, 1));
                return kotlinUnit;
            case 1:
                LinearLayout panel2 = (LinearLayout) object;
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                panel2.getClass();
                TimelineEditorActivity timelineEditorActivity2 = this.activity;
                // Numbers 2 to 6 here overlap none of the Getter/Setter numbers used by case 0, 4
                // or 7.
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity2, panel2, "Colour", new TimelineValueGetter(textEffects, 2), new TimelineValueSetter(textEffects, 2));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity2, panel2, "Opacity", 0.0f, 1.0f, new TimelineValueGetter(textEffects, 3), new TimelineValueSetter(textEffects, 3));
                // Angle sliders always span 0 to 360, while distance and size are small fractions
                // whose upper bound differs from panel to panel.
                TimelineEditorActivity.addSliderRow(timelineEditorActivity2, panel2, "Angle", 0.0f, 360.0f, new TimelineValueGetter(textEffects, 4), new TimelineValueSetter(textEffects, 4));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity2, panel2, "Distance", 0.0f, 0.4f, new TimelineValueGetter(textEffects, 5), new TimelineValueSetter(textEffects, 5));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity2, panel2, "Size", 0.0f, 0.4f, new TimelineValueGetter(textEffects, 6), new TimelineValueSetter(textEffects, 6));
                return kotlinUnit;
            case 2:
                LinearLayout panel3 = (LinearLayout) object;
                int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                panel3.getClass();
                TimelineEditorActivity timelineEditorActivity3 = this.activity;
                // Case 2 uses Supplier/Writer numbers 16 to 18; the other Supplier/Writer panels
                // use 9 to 15, 19 to 23 and 24 to 29, with no overlap.
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity3, panel3, "Colour", new TimelineValueSupplier(textEffects, 16), new PropertyWriter(textEffects, 16));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity3, panel3, "Opacity", 0.0f, 1.0f, new TimelineValueSupplier(textEffects, 17), new PropertyWriter(textEffects, 17));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity3, panel3, "Size", 0.0f, 0.5f, new TimelineValueSupplier(textEffects, 18), new PropertyWriter(textEffects, 18));
                return kotlinUnit;
            case 3:
                LinearLayout panel4 = (LinearLayout) object;
                int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                panel4.getClass();
                TimelineEditorActivity timelineEditorActivity4 = this.activity;
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity4, panel4, "Colour", new TimelineValueSupplier(textEffects, 19), new PropertyWriter(textEffects, 19));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity4, panel4, "Opacity", 0.0f, 1.0f, new TimelineValueSupplier(textEffects, 20), new PropertyWriter(textEffects, 20));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity4, panel4, "Angle", 0.0f, 360.0f, new TimelineValueSupplier(textEffects, 21), new PropertyWriter(textEffects, 21));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity4, panel4, "Distance", 0.0f, 0.3f, new TimelineValueSupplier(textEffects, 22), new PropertyWriter(textEffects, 22));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity4, panel4, "Size", 0.0f, 0.3f, new TimelineValueSupplier(textEffects, 23), new PropertyWriter(textEffects, 23));
                return kotlinUnit;
            case 4:
                LinearLayout panel5 = (LinearLayout) object;
                int i6 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                panel5.getClass();
                TimelineEditorActivity timelineEditorActivity5 = this.activity;
                // Getter/Setter numbers 11 to 13 are also used as Supplier/Writer numbers by case
                // 8, yet they belong to a different accessor family.
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity5, panel5, "Colour", new TimelineValueGetter(textEffects, 11), new TimelineValueSetter(textEffects, 11));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity5, panel5, "Opacity", 0.0f, 1.0f, new TimelineValueGetter(textEffects, 12), new TimelineValueSetter(textEffects, 12));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity5, panel5, "Size", 0.0f, 0.4f, new TimelineValueGetter(textEffects, 13), new TimelineValueSetter(textEffects, 13));
                return kotlinUnit;
            case 5:
                LinearLayout panel6 = (LinearLayout) object;
                int i7 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                panel6.getClass();
                TimelineEditorActivity timelineEditorActivity6 = this.activity;
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity6, panel6, "Colour", new TimelineValueSupplier(textEffects, 24), new PropertyWriter(textEffects, 24));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity6, panel6, "Opacity", 0.0f, 1.0f, new TimelineValueSupplier(textEffects, 25), new PropertyWriter(textEffects, 25));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity6, panel6, "Angle", 0.0f, 360.0f, new TimelineValueSupplier(textEffects, 26), new PropertyWriter(textEffects, 26));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity6, panel6, "Distance", 0.0f, 0.4f, new TimelineValueSupplier(textEffects, 27), new PropertyWriter(textEffects, 27));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity6, panel6, "Size", 0.0f, 0.4f, new TimelineValueSupplier(textEffects, 28), new PropertyWriter(textEffects, 28));
                return kotlinUnit;
            case 6:
                LinearLayout panel7 = (LinearLayout) object;
                int i8 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                panel7.getClass();
                TimelineEditorActivity timelineEditorActivity7 = this.activity;
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity7, panel7, "Colour", new TimelineValueSupplier(textEffects, 9), new PropertyWriter(textEffects, 9));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity7, panel7, "Opacity", 0.0f, 1.0f, new TimelineValueSupplier(textEffects, 10), new PropertyWriter(textEffects, 10));
                return kotlinUnit;
            case 7:
                LinearLayout panel8 = (LinearLayout) object;
                int i9 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                panel8.getClass();
                TimelineEditorActivity timelineEditorActivity8 = this.activity;
                // This panel has two labelled rows, Start and End, in place of the single Colour
                // row the other panels show.
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity8, panel8, "Start", new TimelineValueGetter(textEffects, 7), new TimelineValueSetter(textEffects, 7));
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity8, panel8, "End", new TimelineValueGetter(textEffects, 8), new TimelineValueSetter(textEffects, 8));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity8, panel8, "Angle", 0.0f, 360.0f, new TimelineValueGetter(textEffects, 9), new TimelineValueSetter(textEffects, 9));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity8, panel8, "Opacity", 0.0f, 1.0f, new TimelineValueGetter(textEffects, 10), new TimelineValueSetter(textEffects, 10));
                return kotlinUnit;
            case 8:
                LinearLayout panel9 = (LinearLayout) object;
                int i10 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                panel9.getClass();
                TimelineEditorActivity timelineEditorActivity9 = this.activity;
                // Two labelled rows, Highlight and Shadow, share one opacity, angle and size set
                // below.
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity9, panel9, "Highlight", new TimelineValueSupplier(textEffects, 11), new PropertyWriter(textEffects, 11));
                TimelineEditorActivity.addLabeledRow(timelineEditorActivity9, panel9, "Shadow", new TimelineValueSupplier(textEffects, 12), new PropertyWriter(textEffects, 12));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity9, panel9, "Opacity", 0.0f, 1.0f, new TimelineValueSupplier(textEffects, 13), new PropertyWriter(textEffects, 13));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity9, panel9, "Angle", 0.0f, 360.0f, new TimelineValueSupplier(textEffects, 14), new PropertyWriter(textEffects, 14));
                TimelineEditorActivity.addSliderRow(timelineEditorActivity9, panel9, "Size", 0.0f, 0.3f, new TimelineValueSupplier(textEffects, 15), new PropertyWriter(textEffects, 15));
                return kotlinUnit;
            default:
                // Position picker: stores the chosen outline placement and refreshes the editor.
                int intValue = ((Integer) object).intValue();
                int i11 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                OutlineStyle outlineStyle = textEffects.stroke;
                OutlinePlacement[] values = OutlinePlacement.values();
                // Mutates the stroke object held by the shared state, so every view reading
                // textEffects.stroke sees the new placement.
                outlineStyle.placement = values[intValue];
                // Runs only after the placement is stored, so the preview and the timeline show
                // the new value.
                TimelineEditorActivity.refreshPreviewAndTimeline(this.activity);
                return kotlinUnit;
        }
    }

    /**
     * Parameter order differs from the two-argument constructor: state comes before activity, and
     * mode comes last.
     */
    public EffectPanelBinder(TextEffects state, TimelineEditorActivity activity, int mode) {
        this.mode = mode;
        this.state = state;
        this.activity = activity;
    }
}

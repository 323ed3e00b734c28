/*
 * Builds crop and layout controls inside a LinearLayout owned by the editor activity, or applies a
 * chosen position to a clip, depending on the mode fixed at construction. Each control gets a
 * listener object that shares the same activity, clip and width/height pair. Choice rows come from
 * activity.runPipeline, which takes a starting index, a callback and a list of labels. Mode 1 uses
 * a second builder in mode 2 as the callback for its position row. A pick from that row comes back
 * into invoke and is applied through activity.applyClipEffect.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds one of three panels chosen by mode. In modes 0 and 1, item is the LinearLayout to fill;
 * in any other mode it is the chosen position index as an Integer. Always returns KotlinUnit.INSTANCE.
 */
public final class CropPanelBuilder implements ResultCallback9 {
    public final int mode;
    public final TimelineEditorActivity activity;
    public final Clip cropSettings;
    /**
     * Its first and second values are read as int width and height in mode 1. The pair is also
     * handed to the aspect and position actions.
     */
    public final Pair2 cropState;

    @Override
    public final Object invoke(Object item) {
        KotlinUnit result = KotlinUnit.INSTANCE;
        OffsetSettings transform;
        TextView rotationLabel;
        // mode 0 builds the aspect panel, mode 1 the layout panel, any other mode applies a position choice
        switch (this.mode) {
            case 0:
                ((LinearLayout) item).addView(this.activity.createLabel("Aspect"));
                // Matched by index to aspectLabels below; the null first entry lines up with
                // "Full", so both lists must keep the same length and order.
                List aspectRatios = ListUtils.listOf(new Float[]{null, 1.0F, 0.8F, 0.5625F, 1.7777778F, 0.75F, 1.3333334F});
                HorizontalScrollView aspectScroll = new HorizontalScrollView(this.activity);
                aspectScroll.setHorizontalScrollBarEnabled(false);
                List aspectLabels = ListUtils.listOf(new String[]{"Full", "1:1", "4:5", "9:16", "16:9", "3:4", "4:3"});
                // Mode 1 passes its matched index in this first slot, so the aspect row here
                // always starts at index 0.
                aspectScroll.addView(this.activity.runPipeline(0, new AspectSelectAction(this.activity, this.cropSettings, this.cropState, aspectRatios), aspectLabels));
                ((LinearLayout) item).addView(aspectScroll);
                ((LinearLayout) item).addView(this.activity.createLabel("Then drag the picture to pan the crop and pinch to zoom in. Crops never change the timeline."));
                TextView resetButton = new TextView(this.activity);
                StringHelpers.styleText(resetButton, "Reset crop", -1, 11.0F);
                resetButton.setTypeface(FontDefaults.bold);
                GradientDrawable background = Registry.createPaddedBackground(resetButton, this.activity.dpToPx(12), this.activity.dpToPx(8), this.activity.dpToPx(12), this.activity.dpToPx(8));
                background.setColor(352321535);
                background.setCornerRadius(this.activity.dpToPx(10));
                resetButton.setBackground(background);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.topMargin = this.activity.dpToPx(10);
                resetButton.setLayoutParams(params);
                resetButton.setOnClickListener(new PresetSaveAction(this.activity, this.cropSettings, 2));
                ((LinearLayout) item).addView(resetButton);
                break;
            case 1:
                ((LinearLayout) item).addView(this.activity.createLabel("Size"));
                transform = this.cropSettings.transform;
                int imageWidth = ((Number) this.cropState.first).intValue();
                int imageHeight = ((Number) this.cropState.second).intValue();
                Project project = this.activity.project;
                // Mode 1 needs the project for the canvas size. If the call below ever returns,
                // throw null raises NullPointerException, so the code never continues without a
                // project.
                if (project == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }

                // Matched by index to the labels "Fill", "Fit", "50%", "35%" and "25%". Entry 1 is
                // computed from the clip's transform, the image size and the canvas size.
                final List sizes = ListUtils.listOf(new Float[]{1.0F, CropUtils.computeFillScale(transform, imageWidth, imageHeight, project.canvas.width, project.canvas.height), 0.5F, 0.35F, 0.25F});
                // Picks the first size within 0.01 of the current scale. For example, a scale of
                // 0.355 matches 0.35 and gives index 3. A scale of 0.6 matches nothing and falls
                // back to index 0. If the computed fit scale is also 1.0, index 0 wins because it
                // comes first.
                int index = -1;
                int idx = 0;
                Iterator iter = sizes.iterator();

                while (iter.hasNext()) {
                    float size = ((Number) iter.next()).floatValue();
                    if (Math.abs(size - transform.scale) < 0.01F) {
                        index = idx;
                        break;
                    }

                    ++idx;
                }

                if (index < 0) {
                    index = 0;
                }

                ((LinearLayout) item).addView(this.activity.runPipeline(index, new RoleSelectListener(this.activity, this.cropSettings, sizes), ListUtils.listOf(new String[]{"Fill", "Fit", "50%", "35%", "25%"})));
                ((LinearLayout) item).addView(this.activity.createLabel("Position"));
                HorizontalScrollView positionScroll = new HorizontalScrollView(this.activity);
                positionScroll.setHorizontalScrollBarEnabled(false);
                Iterable positions = CropUtils.positions;
                ArrayList labels = new ArrayList(ListUtils.sizeHint(positions, 10));
                iter = positions.iterator();

                while (iter.hasNext()) {
                    String pos = (String) iter.next();
                    String label;
                    // Maps each position code to a label by checking the hash, then equals. Any
                    // code other than the four corners, including one whose hash matches but whose
                    // text differs, becomes "Centre".
                    switch (pos.hashCode()) {
                        case 3146:
                            if (pos.equals("bl")) {
                                label = "Bottom left";
                            } else {
                                label = "Centre";
                            }
                            break;
                        case 3152:
                            if (pos.equals("br")) {
                                label = "Bottom right";
                            } else {
                                label = "Centre";
                            }
                            break;
                        case 3704:
                            if (pos.equals("tl")) {
                                label = "Top left";
                            } else {
                                label = "Centre";
                            }
                            break;
                        case 3710:
                            if (pos.equals("tr")) {
                                label = "Top right";
                            } else {
                                label = "Centre";
                            }
                            break;
                        default:
                            label = "Centre";
                    }

                    labels.add(label);
                }

                // The nested builder runs in mode 2, so a tap on this row calls invoke again with
                // the picked index as an Integer. The row starts with index 4 selected.
                positionScroll.addView(this.activity.runPipeline(4, new CropPanelBuilder(this.activity, this.cropSettings, this.cropState, 2), labels));
                ((LinearLayout) item).addView(positionScroll);
                // The int cast truncates toward zero, so 45.7 shows "45°" and -12.9 shows "-12°".
                rotationLabel = this.activity.createLabel("Rotation  ·  " + (int) transform.rotation + '\u00b0');
                ((LinearLayout) item).addView(rotationLabel);
                // A fresh holder given only to the touch listener, so any value it stores lasts
                // between that listener's calls.
                final ObjectRef rotateSave = new ObjectRef();
                ValueSlider slider = new ValueSlider(this.activity.getThemeWrapper());
                SliderStyles.applyDefaultStyle(slider);
                slider.setValueFrom(-180.0F);
                slider.setValueTo(180.0F);
                slider.setStepSize(1.0F);
                // Clamping first keeps the start value inside the slider's -180 to 180 bounds; for
                // example, 200.4 becomes 180 before it is snapped to the 1-degree step.
                slider.setValue(SliderStyles.snapToStep(MathUtils2.clamp(transform.rotation, -180.0F, 180.0F), -180.0F, 180.0F, 1.0F));
                slider.addChangeListener(new RotationListener(this.cropSettings, this.activity, rotationLabel, 1));
                slider.addTouchListener(new TimelineChangeListener(rotateSave, this.cropSettings, this.activity));
                ((LinearLayout) item).addView(slider);
                LinearLayout buttonRow = new LinearLayout(this.activity);
                buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                buttonRow.setPadding(0, this.activity.dpToPx(12), 0, 0);
                buttonRow.addView(TimelineEditorActivity.createPresetChip(this.activity, "Flip ↔", new ClipAction(this.activity, this.cropSettings, 29, false)));
                buttonRow.addView(TimelineEditorActivity.createPresetChip(this.activity, "Flip ↕", new TimelineLayoutAction(this.activity, this.cropSettings, 0)));
                buttonRow.addView(TimelineEditorActivity.createPresetChip(this.activity, "Reset layout", new TimelineLayoutAction(this.activity, this.cropSettings, 1)));
                ((LinearLayout) item).addView(buttonRow);
                ((LinearLayout) item).addView(this.activity.createLabel("Tip: drag the picture on the preview to move it, pinch to resize, twist to rotate."));
                break;
            default:
                // In this mode item must be an Integer. A null item fails on unboxing, and another
                // type fails on the cast.
                int position = (Integer) item;
                this.activity.applyClipEffect(this.cropSettings, "Position", new TimelineTask(this.cropState, this.activity, position));
        }

        return result;
    }

    /**
     * The argument order (activity, clip, pair, mode) differs from the field order. Mode 2 is the
     * value that mode 1 passes for its position callback.
     */
    public CropPanelBuilder(TimelineEditorActivity activity, Clip cropSettings, Pair2 cropState, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.cropSettings = cropSettings;
        this.cropState = cropState;
    }
}

/*
 * Builds or refreshes parts of the timeline editor UI as one no-argument action whose behavior is
 * picked by mode, which each constructor fixes. Mode 0 records a browse option's id and rebuilds
 * that option list. Mode 1 toggles playback looping and refreshes the transport controls. Mode 2
 * rebuilds the font picker's category chips and font grid, mode 3 fills the adjustment panel, and
 * mode 4 lays out chroma-key color swatches. The eight fields are untyped slots whose meaning
 * depends on mode, and the ObjectRef slots are mutable holders shared with the listeners this task
 * creates. Modes 2, 3 and 4 clear their containers before adding views, so invoking again redraws
 * instead of stacking copies.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdjustmentPanelTask implements Action2 {
    /**
     * Fixed by the constructor that ran; 0, 1, 2 and 3 have their own cases in invoke, and 4 is
     * handled by the default branch.
     */
    public final int mode;
    /**
     * Mutable holders shared with the listeners built here; in mode 0 fontState receives the
     * picked option id, and in mode 2 fontState holds the FontEntry list while colorState holds
     * the selected category name.
     */
    public final ObjectRef fontState;
    /**
     * Plain Object slots cast per mode inside invoke, so a constructor and branch that disagree on
     * a slot's type fail with ClassCastException only when invoke runs.
     */
    public final Object activity;
    public final ObjectRef callback;
    public final Object argument;
    public final ObjectRef colorState;
    public final Object container;
    public final Object payload;

    @Override
    public final Object invoke() {
        // Each case returns KotlinUnit.INSTANCE, so callers get no data back and rely only on the
        // side effects.
        switch (this.mode) {
            case 0:
                BrowseOption option = (BrowseOption) this.activity;
                LinearLayout optionList = (LinearLayout) this.container;
                DialogBuilder dialogBuilder = (DialogBuilder) this.argument;
                BrowseFragment fragment = (BrowseFragment) this.payload;
                // Writing the id before rebuildList means the shared holder already carries the
                // new selection when the list is rebuilt with it.
                this.fontState.element = option.id;
                BrowseFragment.rebuildList(optionList, dialogBuilder, fragment, this.fontState, this.colorState, this.callback);
                return KotlinUnit.INSTANCE;
            case 1:
                PlaybackController playbackController = (PlaybackController) this.activity;
                // Flips the loop flag first, then refreshes the transport controls so
                // they show the new state.
                boolean z = !playbackController.looping;
                playbackController.looping = z;
                TimelineEditorActivity.updateTransportControls(playbackController, (Clip) this.container, this.fontState, this.colorState, this.callback, (TextView) this.payload, (TimelineEditorActivity) this.argument);
                return KotlinUnit.INSTANCE;
            case 2:
                LinearLayout sfxRow = (LinearLayout) this.container;
                TimelineEditorActivity activity = (TimelineEditorActivity) this.activity;
                LinearLayout grid = (LinearLayout) this.argument;
                TextPayload item2 = (TextPayload) this.payload;
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The chip labels start with the two fixed entries All and Bundled, followed by
                // the categories of the entries in fontState after passing through toSet, toList
                // and sorted.
                List<String> options = ListUtils.listOf(new String[]{"All", "Bundled"});
                Iterable<FontEntry> fonts = (Iterable<FontEntry>) this.fontState.element;
                ArrayList<String> categories = new ArrayList<>(ListUtils.sizeHint(fonts, 10));
                for (FontEntry fontEntry : fonts) {
                    categories.add(fontEntry.category);
                }
                List<String> options2 = ListUtils.plus(options, ListUtils.sorted(ListUtils.toList(ListUtils.toSet(categories))));
                // The row is emptied first so a repeated invocation replaces it, and the download
                // button is added before the category chips, so it is always the first view.
                sfxRow.removeAllViews();
                TextView downloadBtn = new TextView(activity);
                downloadBtn.setText("Download more fonts");
                downloadBtn.setTextSize(11.0f);
                downloadBtn.setTypeface(FontDefaults.regular);
                downloadBtn.setTextColor(-1);
                GradientDrawable dlDrawable = StringHelpers.paddedBackground(downloadBtn, activity.dpToPx(12), activity.dpToPx(6), activity.dpToPx(12), activity.dpToPx(6));
                dlDrawable.setColor(872361361);
                dlDrawable.setCornerRadius((float) activity.dpToPx(10));
                dlDrawable.setStroke(activity.dpToPx(1), activity.accentColor);
                downloadBtn.setBackground(dlDrawable);
                // -2 is LayoutParams.WRAP_CONTENT for both width and height; the 6dp right margin
                // spaces the button from the first chip.
                LinearLayout.LayoutParams dlLp = new LinearLayout.LayoutParams(-2, -2);
                dlLp.rightMargin = activity.dpToPx(6);
                downloadBtn.setLayoutParams(dlLp);
                downloadBtn.setOnClickListener(new EditorClickHandler(1, item2, activity));
                sfxRow.addView(downloadBtn);
                TextPayload item3 = item2;
                TimelineEditorActivity activity2 = activity;
                LinearLayout grid2 = grid;
                for (String str : options2) {
                    TextView label = new TextView(activity2);
                    label.setText(str);
                    label.setTextSize(11.0f);
                    label.setTypeface(FontDefaults.regular);
                    // The chip whose text equals colorState.element is the selected one: it gets
                    // the accent text color and its own background color, while the others get the
                    // secondary text color.
                    label.setTextColor(Intrinsics.areEqual(str, this.colorState.element) ? activity2.accentColor : activity2.secondaryTextColor);
                    GradientDrawable bd = StringHelpers.paddedBackground(label, activity2.dpToPx(12), activity2.dpToPx(6), activity2.dpToPx(12), activity2.dpToPx(6));
                    bd.setColor(Intrinsics.areEqual(str, this.colorState.element) ? 872361361 : 352321535);
                    bd.setCornerRadius((float) activity2.dpToPx(10));
                    label.setBackground(bd);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
                    lp.rightMargin = activity2.dpToPx(6);
                    label.setLayoutParams(lp);
                    // Each chip's listener receives colorState, this chip's text and callback, the
                    // same holders this task reads when redrawing.
                    label.setOnClickListener(new ChipClickListener(this.colorState, str, this.callback, 0));
                    sfxRow.addView(label);
                }
                // Bundled FontProvider.FONTS go in only when the selection is All or Bundled;
                // FontEntry items follow when the selection is All or equals the entry's category.
                // Example: selecting Serif shows only entries whose category is Serif, while
                // selecting Bundled shows the bundled fonts plus any entry whose category is
                // literally Bundled.
                ArrayList<View> pills = new ArrayList<>();
                if (Intrinsics.areEqual(this.colorState.element, "All") || Intrinsics.areEqual(this.colorState.element, "Bundled")) {
                    for (FontOption font : (List<FontOption>) FontProvider.FONTS) {
                        pills.add(TimelineEditorActivity.createOptionChip(activity2, item3, font.id, font.label, FontProvider.loadTypeface(activity2, font.id), false, new LambdaTask(item3, font, this.callback, activity2, 7)));
                    }
                }
                for (FontEntry entry : (Iterable<FontEntry>) this.fontState.element) {
                    if (Intrinsics.areEqual(this.colorState.element, "All") || entry.category.equals(this.colorState.element)) {
                        // A font not yet downloaded gets a null typeface and true for the
                        // following flag, and its FontChipAction receives dled as false.
                        boolean dled = FontRepository.isFontDownloaded(activity2, entry);
                        TimelineEditorActivity activity3 = activity2;
                        pills.add(TimelineEditorActivity.createOptionChip(activity3, item3, entry.id, entry.name, dled ? FontRepository.loadTypeface(activity3, entry.id) : null, !dled, new FontChipAction(this.callback, entry, item3, activity3, dled)));
                    }
                }
                // Cleared right before the new grid layout is added, so each redraw replaces the
                // previous grid.
                grid2.removeAllViews();
                grid2.addView(activity2.createGridLayout(4, activity2.dpToPx(6), pills));
                return KotlinUnit.INSTANCE;
            case 3:
                // In mode 3, fontState, colorState and callback are passed to every adjustment
                // row, and payload holds the ObjectRef handed to the Reset action.
                LinearLayout adjustPanel = (LinearLayout) this.container;
                List<AdjustmentDef> list = PhotoAdjuster.adjustments;
                TimelineEditorActivity activity4 = (TimelineEditorActivity) this.activity;
                Clip tlClip = (Clip) this.argument;
                ObjectRef applyAll = (ObjectRef) this.payload;
                int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                adjustPanel.removeAllViews();
                ArrayList<View> rows = new ArrayList<>();
                // One row per AdjustmentDef in PhotoAdjuster.adjustments, then the fixed HSL and
                // Graphs rows, then the Reset button, so Reset is always the last view.
                for (AdjustmentDef def : (List<AdjustmentDef>) PhotoAdjuster.adjustments) {
                    rows.add(TimelineEditorActivity.buildAdjustmentRow(tlClip, activity4, this.fontState, this.colorState, this.callback, def.label, def.key));
                }
                rows.add(TimelineEditorActivity.buildAdjustmentRow(tlClip, activity4, this.fontState, this.colorState, this.callback, "HSL", "hsl"));
                rows.add(TimelineEditorActivity.buildAdjustmentRow(tlClip, activity4, this.fontState, this.colorState, this.callback, "Graphs", "graphs"));
                // Reset gets a PanelAction built from the clip, colorState, callback, the activity
                // and the applyAll holder.
                View resetBtn = activity4.createActionButton(R.drawable.ic_adj_reset, new PanelAction(tlClip, this.colorState, this.callback, activity4, applyAll), "Reset");
                rows.add(resetBtn);
                // The list becomes an array for createButtonRow; copying it with its full length
                // yields an array of the same views in the same order.
                View[] views = rows.toArray(new View[0]);
                adjustPanel.addView(activity4.createButtonRow(Arrays.copyOf(views, views.length)));
                return KotlinUnit.INSTANCE;
            default:
                // In mode 4, activity holds a list of pairs of a display name and a hue float, and
                // each pair becomes one swatch column.
                LinearLayout chromaColors = (LinearLayout) this.container;
                List list2 = (List) this.activity;
                TimelineEditorActivity activity5 = (TimelineEditorActivity) this.argument;
                String lastValue = ChromaKeyUtils.lastValue;
                Clip clip = (Clip) this.payload;
                int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                chromaColors.removeAllViews();
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    Pair2 pair = (Pair2) it.next();
                    String str3 = (String) pair.first;
                    float floatValue = ((Number) pair.second).floatValue();
                    // Each column holds the swatch followed by its 9sp centered name label, with
                    // 4dp right padding separating the columns.
                    LinearLayout hSwatchCol = HashUtils.createRow(activity5, 1, 17);
                    hSwatchCol.setPadding(0, 0, activity5.dpToPx(4), 0);
                    String hue = ChromaKeyUtils.hueToHex(floatValue);
                    // The clip's chroma-key effect is looked up again for every swatch; with no
                    // such effect, no swatch is marked active.
                    Effect playChroma = TimelineEditorActivity.findChromaKeyEffect(clip);
                    Map params = playChroma != null ? playChroma.params : null;
                    Float storedHue = params != null ? (Float) params.get("hue") : null;
                    // An effect without a stored hue counts as hue 120
                    boolean active = playChroma != null && Math.abs((storedHue != null ? storedHue : 120.0f) - floatValue) < 1.0f;
                    hSwatchCol.addView(activity5.createColorSwatch(hue, active, new ChromaSwatchAction(floatValue, str3, this.fontState, this.colorState, clip, activity5, this.callback)));
                    TextView lbl = new TextView(activity5);
                    lbl.setText(str3);
                    lbl.setTextColor(activity5.secondaryTextColor);
                    lbl.setTextSize(9.0f);
                    lbl.setGravity(Gravity.CENTER);
                    hSwatchCol.addView(lbl);
                    chromaColors.addView(hSwatchCol);
                }
                // The row ends with one more swatch that has no color and is never active, whose
                // action is a PanelAction over the activity, clip and the three holders.
                chromaColors.addView(activity5.createColorSwatch(null, false, new PanelAction(activity5, clip, this.fontState, this.colorState, this.callback)));
                return KotlinUnit.INSTANCE;
        }
    }

    /**
     * Mode 3 constructor: container is the adjustment panel, activity the editor, argument the
     * clip, and the fourth ObjectRef goes to payload for the Reset action.
     */
    public AdjustmentPanelTask(LinearLayout linearLayout, TimelineEditorActivity timelineEditorActivity, Clip clip, ObjectRef objectRef, ObjectRef objectRef2, ObjectRef objectRef3, ObjectRef objectRef4) {
        this.mode = 3;
        List<AdjustmentDef> list = PhotoAdjuster.adjustments;
        this.container = linearLayout;
        this.activity = timelineEditorActivity;
        this.argument = clip;
        this.fontState = objectRef;
        this.colorState = objectRef2;
        this.callback = objectRef3;
        this.payload = objectRef4;
    }

    /**
     * Mode 0 constructor: activity holds the BrowseOption, container the option list, argument the
     * DialogBuilder and payload the BrowseFragment.
     */
    public AdjustmentPanelTask(ObjectRef objectRef, BrowseOption browseOption, LinearLayout linearLayout, DialogBuilder dialogBuilder, BrowseFragment browseFragment, ObjectRef objectRef2, ObjectRef objectRef3) {
        this.mode = 0;
        this.fontState = objectRef;
        this.activity = browseOption;
        this.container = linearLayout;
        this.argument = dialogBuilder;
        this.payload = browseFragment;
        this.colorState = objectRef2;
        this.callback = objectRef3;
    }

    /**
     * Mode 2 constructor: container is the category chip row, argument the font grid, payload the
     * TextPayload item, fontState the FontEntry list and colorState the selected category.
     */
    public AdjustmentPanelTask(ObjectRef objectRef, LinearLayout linearLayout, TimelineEditorActivity timelineEditorActivity, ObjectRef objectRef2, LinearLayout linearLayout2, TextPayload textPayload, ObjectRef objectRef3) {
        this.mode = 2;
        this.fontState = objectRef;
        this.container = linearLayout;
        this.activity = timelineEditorActivity;
        this.colorState = objectRef2;
        this.argument = linearLayout2;
        this.payload = textPayload;
        this.callback = objectRef3;
    }

    /**
     * Mode 1 constructor. activity holds the PlaybackController whose loop flag is toggled.
     */
    public AdjustmentPanelTask(PlaybackController playbackController, Clip clip, ObjectRef objectRef, ObjectRef objectRef2, ObjectRef objectRef3, TextView textView, TimelineEditorActivity timelineEditorActivity) {
        this.mode = 1;
        this.activity = playbackController;
        this.fontState = objectRef;
        this.colorState = objectRef2;
        this.container = clip;
        this.argument = timelineEditorActivity;
        this.payload = textView;
        this.callback = objectRef3;
    }

    /**
     * Mode 4 constructor: activity holds the list of name and hue pairs, argument the editor, and
     * payload the clip whose chroma-key effect decides which swatch is active.
     */
    public AdjustmentPanelTask(LinearLayout chromaColors, List list, TimelineEditorActivity timelineEditorActivity, Clip clip, ObjectRef objectRef, ObjectRef objectRef2, ObjectRef objectRef3) {
        this.mode = 4;
        String lastValue = ChromaKeyUtils.lastValue;
        this.container = chromaColors;
        this.activity = list;
        this.argument = timelineEditorActivity;
        this.payload = clip;
        this.fontState = objectRef;
        this.colorState = objectRef2;
        this.callback = objectRef3;
    }
}

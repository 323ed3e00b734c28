/*
 * Builds the clip editing panels of the timeline editor and applies a few direct clip edits, with
 * the `id` fixed at construction choosing what `invoke` does. For the panel ids, `invoke` receives
 * a container `LinearLayout` and fills it with labels, sliders, chips and buttons. Each control
 * gets a callback object that keeps the shared `Clip` and the activity so it can change the clip
 * and refresh the editor later. Several sub-builders get an `ObjectRef` that is filled with the
 * builder itself, or with a sibling, before their first `invoke`, so they can reach that builder
 * again when they re-render. Ids 5, 6 and 7 take a value instead and edit the clip directly.
 * Fields of the activity such as the timeline, preview, provider and project must already be set,
 * or the matching `Checks.throwUninitialized` path is taken.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Builds the clip editing panels; {@code id} picks which one. */
public final class ClipPanelSection implements ResultCallback9 {
    /**
     * Chooses the branch in `invoke` and, in the first two constructors, which static tables get
     * touched; the value is fixed for the life of the object, so one instance always builds the
     * same panel.
     */
    public final int id;
    /**
     * Host activity that supplies every view factory, dp conversion, colours and playback refresh
     * used here; several panels also write activity fields such as `horizontalMargin`, `playback`
     * and `trackList`.
     */
    public final TimelineEditorActivity activity;
    /**
     * Clip edited by every panel; only the video panel checks it for null, while the filter,
     * adjustment, speed, voice, volume, chroma key and audio branches read its fields directly and
     * therefore need it non-null.
     */
    public final Clip clip;

    /**
     * Clip-first argument order sets it apart from the activity-first constructor further down;
     * both store the same three fields and differ only in which static tables they touch before
     * doing so.
     */
    public ClipPanelSection(Clip clip, TimelineEditorActivity activity, int id) {
        this.id = id;
        // touches the panel's static tables so they are initialised up front
        switch (id) {
            case 3:
                {
                    List entries = VisualEffects.EFFECTS;
                    break;
                }
            case 5:
                {
                    List effects = VoiceEffects.EFFECTS;
                    break;
                }
            case 6:
                break;
            case 7:
                {
                    List kinds = EditKinds.ENTRIES;
                    break;
                }
            // Any id not named above, including the filter, adjustment, speed and audio panels,
            // touches the photo adjustment list.
            default:
                {
                    List adjustments = PhotoAdjuster.adjustments;
                    break;
                }
        }
        this.clip = clip;
        this.activity = activity;
    }

    /**
     * Fills the given root with up to four parts in this order: a preset option row, an "Effects"
     * section, a "Mask" section, and a "Steady the shot" section for video clips only. Without a
     * clip it adds a single hint label. It returns `KotlinUnit.INSTANCE` either way.
     */
    private final Object buildVideoPanel(Object obj) {
        List entries = VisualEffects.EFFECTS;
        LinearLayout root = (LinearLayout) obj;
        int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        Clip clip = this.clip;
        TimelineEditorActivity activity = this.activity;
        KotlinUnit result = KotlinUnit.INSTANCE;
        // A null clip is not an error here: the hint label asks the user to pick a clip, and the
        // method returns before any timeline or overlay field is read.
        if (clip == null) {
            root.addView(activity.createLabel("Select a photo, video, text, sticker or caption first (or park the playhead on a clip)"));
            return result;
        }
        List masks = clip.masks;
        String clipId = clip.id;
        TimelineView timeline = activity.timeline;
        // `throw null` raises a NullPointerException, so execution cannot go on past this point
        // with a null timeline even if the reporting call were to return.
        if (timeline == null) {
            Checks.throwUninitialized("timeline");
            throw null;
        }
        // The timeline and the gesture overlay get the same clip id, so both views agree on which
        // clip this panel edits.
        timeline.setSelectedClipId(clipId);
        TimelineOverlayView gestures = activity.gestures;
        if (gestures == null) {
            Checks.throwUninitialized("gestures");
            throw null;
        }
        gestures.setSelectedClipId(clipId);
        LinearLayout presets = activity.createOptionRow(R.drawable.ic_ed_templates, "Save or apply an effect preset", false,
                new TimelineActionHandler(activity, 25));
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT constants, so the preset row
        // spans the full width at its natural height, 4 dp below what comes before it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = activity.dpToPx(4);
        root.addView(presets, layoutParams);
        SourceRef source = clip.source;
        String subtitle;
        // The subtitle is the source name if it isn't blank. Otherwise it is the clip's text cut
        // by Strings.prefix(24, ...) if that isn't blank, and "clip" as the last resort. A blank
        // source name falls through to the text.
        found: {
            if (source != null) {
                subtitle = source.name;
                if (subtitle != null) {
                    if (Strings.isBlank(subtitle)) {
                        subtitle = null;
                    }
                    if (subtitle != null) {
                        break found;
                    }
                }
            }
            TextPayload text = clip.text;
            String content;
            // The assignment inside the condition only runs once both the text payload and its
            // content are non-null. If either is missing, the short-circuit skips it and
            // `subtitle` becomes null. For example, a clip with a blank source name and no text
            // payload ends up with "clip".
            if (text == null || (content = text.text) == null || Strings.isBlank(subtitle = Strings.prefix(24, content))) {
                subtitle = null;
            }
            if (subtitle == null) {
                subtitle = "clip";
            }
        }
        // Stored on the activity before any collapsible section is added here; the audio branch
        // sets the same 24 dp value before building its sections.
        activity.horizontalMargin = activity.dpToPx(24);
        ViewGroup addCollapsibleSection = activity.addCollapsibleSection(root, "Effects", subtitle, true, true);
        TextView info = activity.createSectionLabel("");
        // The same label object goes to the grid renderer below, so that renderer can update the
        // count that `updateClipCountLabel` writes now.
        TimelineEditorActivity.updateClipCountLabel(info, clip);
        addCollapsibleSection.addView(info);
        LinearLayout row1 = BooleanHashUtils.createRow(activity, 1);
        LinearLayout group1 = BooleanHashUtils.createRow(activity, 1);
        // Both holders exist before either renderer is built because the grid renderer gets a
        // reference to the strength holder as well as its own. The strength holder is filled
        // before the first render, so the grid can already reach the strength renderer when it
        // draws.
        ObjectRef holder3 = new ObjectRef();
        ObjectRef holder4 = new ObjectRef();
        holder3.element = new EditorTaskCallable(row1, activity, clip, holder3, holder4, info);
        holder4.element = new EffectPanelBuilder(group1, clip, activity, holder4, 1);
        // The grid is rendered before the strength row. Both draw into rows that are not yet
        // attached; the rows are added to the section only afterwards, in the same order.
        Object renderable = holder3.element;
        if (renderable == null) {
            Checks.throwUninitialized("renderGrid");
            throw null;
        }
        ((Action2) renderable).invoke();
        Object renderable2 = holder4.element;
        if (renderable2 == null) {
            Checks.throwUninitialized("renderStrength");
            throw null;
        }
        ((Action2) renderable2).invoke();
        addCollapsibleSection.addView(row1);
        addCollapsibleSection.addView(group1);
        addCollapsibleSection.addView(activity.createSectionLabel("Face blur (AI) lives in the AI tab. Effects stack top to bottom with the filter, adjustments and chroma key \u2014 hold the clip to re-order or switch any off."));
        // Only the first mask sets the section's subtitle; with no masks the subtitle is "None"
        // and the fourth argument is false, since it is true only when the mask list is non-empty.
        MaskLayer first = (MaskLayer) ListUtils.firstOrNull(masks);
        ViewGroup addCollapsibleSection2 = activity.addCollapsibleSection(root, "Mask",
                first != null ? VisualEffects.shapeLabel(first.type) : "None", !((Collection) masks).isEmpty(), true);
        addCollapsibleSection2.addView(activity.createSectionLabel("Show only part of this clip"));
        LinearLayout col = new LinearLayout(activity);
        col.setOrientation(LinearLayout.VERTICAL);
        ObjectRef holder5 = new ObjectRef();
        // Mode 2 of the builder fills the mask column. It gets a holder that already contains
        // itself by the time `invoke` runs, which gives it a handle on itself for later renders.
        EffectPanelBuilder autoBuild = new EffectPanelBuilder(col, clip, activity, holder5, 2);
        holder5.element = autoBuild;
        autoBuild.invoke();
        addCollapsibleSection2.addView(col);
        // Only `ElementType.VIDEO` clips get the stabilise section; stills, text and sticker clips
        // end after the mask section.
        if (clip.kind == ElementType.VIDEO) {
            ViewGroup addCollapsibleSection3 = activity.addCollapsibleSection(root, "Steady the shot", null, false, true);
            addCollapsibleSection3.addView(activity.createSectionLabel("Measures the camera shake and counter-moves the picture with a slight zoom. Undo brings the original back."));
            addCollapsibleSection3.addView(activity.createButtonRow(activity.createActionButton(R.drawable.ic_ed_animate,
                    new ClipAction(activity, clip, 20, false), "Stabilise")));
        }
        return result;
    }

    /**
     * Fills the container with a speed info label, a row of preset speeds, a fine speed slider
     * with an explanation, a video-only block of speed ramps and smooth slow-mo, and finally a
     * reverse or forward button. Every control that can change the speed gets the same info label
     * so it can update it.
     */
    private final Object buildSpeedPanel(Object obj) {
        ViewGroup linearLayout = (LinearLayout) obj;
        int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        TimelineEditorActivity activity = this.activity;
        TextView info = activity.createLabel("");
        Clip clip = this.clip;
        // The info label is filled now and then handed to the preset menu, the slider listener and
        // the ramp callback, which share it.
        TimelineEditorActivity.updateClipInfo(clip, info, activity);
        linearLayout.addView(info);
        linearLayout.addView(activity.createLabel("Presets"));
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(activity);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        List speedPresets = activity.speedPresets;
        ArrayList labels = new ArrayList<>(ListUtils.sizeHint(speedPresets, 10));
        // Each preset number becomes a label through `formatMultiplier(floatValue())`, so the
        // labels list has one entry per preset, in the same order as the presets.
        for (Number preset : (Iterable<Number>) speedPresets) {
            labels.add(TimelineEditorActivity.formatMultiplier(preset.floatValue()));
        }
        // `indexOf` compares with `Float.equals`, so a preset is marked only when the list holds a
        // Float of exactly the clip's speed. A speed of 1.55 with presets of 1.5 and 2 gives -1,
        // and so does a preset stored as a Double.
        horizontalScrollView.addView(activity.runPipeline(speedPresets.indexOf(Float.valueOf(clip.speed)),
                new ClipMenuAction(clip, info, activity), labels));
        linearLayout.addView(horizontalScrollView);
        linearLayout.addView(activity.createLabel("Fine  \u00b7  0.1\u00d7 \u2013 8\u00d7  (pitch is kept)"));
        ValueSlider speedSlider = new ValueSlider(activity.getThemeWrapper());
        SliderStyles.applyDefaultStyle(speedSlider);
        speedSlider.setValueFrom(0.1F);
        speedSlider.setValueTo(8.0F);
        speedSlider.setStepSize(0.05F);
        // The stored speed is clamped to the slider's 0.1–8 range before it is snapped to the 0.05
        // grid, so a speed of 12 shows as 8 and a speed of 0.03 shows as 0.1.
        speedSlider.setValue(SliderStyles.snapToStep(MathUtils2.clamp(clip.speed, 0.1F, 8.0F), 0.1F, 8.0F, 0.05F));
        speedSlider.setLabelFormatter(new Log2(7, activity));
        speedSlider.addChangeListener(new TimelineChangeListener(clip, info, activity));
        activity.unusedSlot = speedSlider;
        linearLayout.addView(speedSlider);
        linearLayout.addView(activity.createLabel("The source stays the same: a faster clip gets shorter and the clips after it move up; slower gets longer and they move on. Sound keeps its pitch."));
        if (clip.kind == ElementType.VIDEO) {
            linearLayout.addView(activity.createLabel("Speed ramps  \u00b7  the speed changes across the clip"));
            // The ramp labels are "None" followed by every preset name, so label i+1 belongs to
            // preset i, and label 0 stands for a clip without a ramp.
            Collection none = (Collection) ListFactory.singletonList("None");
            Iterable curvePresets = (Iterable) Curves.PRESETS;
            ArrayList curveNames = new ArrayList<>(ListUtils.sizeHint(curvePresets, 10));
            for (CurvePreset curve : (Iterable<CurvePreset>) curvePresets) {
                curveNames.add(curve.name);
            }
            // The same list is passed to `runPipeline` and to the ramp callback, so the callback
            // can map a picked label index back to a preset.
            ArrayList rampLabels = ListUtils.plus(none, curveNames);
            CurveEditView rampView = new CurveEditView(activity);
            rampView.setPoints(clip.ramp);
            GradientDrawable rampBackground = new GradientDrawable();
            rampBackground.setColor(352321535);
            rampBackground.setCornerRadius(activity.dpToPx(10));
            rampView.setBackground(rampBackground);
            List curves = Curves.PRESETS;
            // `findPresetId` gives the id that the current ramp points map to; the loop below
            // turns that id into a label index.
            String rampLabel = Curves.findPresetId(clip.ramp);
            int preset;
            if (!clip.ramp.isEmpty()) {
                Iterator iterator = Curves.PRESETS.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    // A null `rampLabel` never equals a preset id, so an unmatched ramp runs off
                    // the end of the list and gets index -1.
                    if (((CurvePreset) iterator.next()).id.equals(rampLabel)) {
                        break;
                    }
                    index++;
                }
                // The +1 skips the leading "None". For example, a match on the third preset (index
                // 2) selects label 3, while no match (-1) selects label 0, "None". An empty ramp
                // goes straight to 0 without a search.
                int position = index + 1;
                preset = position < 0 ? 0 : position;
            } else {
                preset = 0;
            }
            // Mode 3 of the callback gets the labels, the curve view and the info label, so
            // picking a ramp can redraw the curve and the speed text.
            linearLayout.addView(activity.runPipeline(preset, new EditorActionCallback(activity, rampLabels, rampView, clip, info, 3), rampLabels));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, activity.dpToPx(72));
            layoutParams.topMargin = activity.dpToPx(8);
            linearLayout.addView(rampView, layoutParams);
            linearLayout.addView(activity.createLabel("Montage: slow \u2192 fast \u2192 slow  \u00b7  Hero: fast \u2192 slow \u2192 fast  \u00b7  Bullet: a slow-motion beat in the middle  \u00b7  Jump cut / Flash: quick in or out. Sound plays at the average speed."));
            // Smooth slow-mo is on only when the clip's meta has "smooth" set to exactly "1"; any
            // other value, or no entry, counts as off. The action gets the current state so it can
            // act on it.
            boolean smooth = Intrinsics.areEqual(clip.meta.get("smooth"), "1");
            String smoothBtnAction = smooth ? "Smooth slow-mo on" : "Smooth slow-mo";
            View smoothBtn = activity.createActionButton(R.drawable.ic_ed_speed, new SmoothSlowMoAction(activity, smooth, clip), smoothBtnAction);
            // When the option is on, the button gets an accent-stroked background and the label
            // "Smooth slow-mo on", so its state is visible.
            if (smooth) {
                GradientDrawable gd = DrawableFactory.solid(872361361);
                gd.setCornerRadius(activity.getCornerRadius());
                gd.setStroke(activity.dpToPx(1), activity.accentColor);
                smoothBtn.setBackground(gd);
            }
            linearLayout.addView(activity.createButtonRow(smoothBtn));
            linearLayout.addView(activity.createLabel("Smooth slow-mo blends neighbouring frames so slowed video glides instead of stepping."));
        }
        // The reverse row is added for every clip kind, after the video-only block.
        LinearLayout linearLayout2 = BooleanHashUtils.createRow(activity, 0);
        linearLayout2.setPadding(0, activity.dpToPx(10), 0, 0);
        boolean reversed = clip.reversed;
        // The label names the action a tap will take: a reversed clip shows "Forward" with the
        // forward icon, and a normal clip shows "Reverse".
        String reverseBtnAction = reversed ? "Forward" : "Reverse";
        linearLayout2.addView(activity.createActionButton(reversed ? R.drawable.ic_ed_forward : R.drawable.ic_ed_reverse,
                new ClipAction(activity, clip, 26, false), reverseBtnAction));
        linearLayout.addView(linearLayout2);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Used for id 7. `obj` is an Integer edit type, and a null one fails when it is unboxed. The
     * type goes into a `ClipEditFunction` in mode 1, which the activity's `applyClipEdit` then
     * runs against this clip.
     */
    private final Object applyEdit(Object obj) {
        List kinds = EditKinds.ENTRIES;
        int type = (Integer) obj;
        ClipEditFunction edit = new ClipEditFunction(type, 1);
        TimelineEditorActivity.applyClipEdit(this.clip, this.activity, edit);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Fills the container with an explanation, a filter row, a row of key colour swatches and two
     * sliders for tolerance and softness. All of them share `holder2`, which holds the renderer,
     * and `filterState`, which holds copies of the existing chroma key parameters.
     */
    private final Object buildChromaKeyPanel(Object obj) {
        String defaultId = EffectIds.DEFAULT_ID;
        ViewGroup linearLayout = (LinearLayout) obj;
        int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        TimelineEditorActivity activity = this.activity;
        linearLayout.addView(activity.createLabel("Makes one colour see-through so the row underneath shows: put this clip on a row ABOVE your background, then pick the screen's colour."));
        ObjectRef filterState = new ObjectRef();
        Clip clip = this.clip;
        Iterator it = ((Iterable) clip.effects).iterator();
        Pair2 saved;
        Object found;
        // Linear search for the first effect whose type is "chroma.key". It ends with `found` set
        // to null when nothing matches. `saved` is set to null inside the loop, so it has a value
        // on both ways out.
        do {
            boolean hasNext = it.hasNext();
            saved = null;
            if (!hasNext) {
                found = null;
                break;
            }
            found = it.next();
        } while (!Intrinsics.areEqual(((Effect) found).type, "chroma.key"));
        Effect effect = (Effect) found;
        if (effect != null) {
            // `HashMap`'s copy constructor makes shallow copies, so later changes to the effect's
            // maps don't show up in `filterState`, and changes made through `filterState` don't
            // reach the effect.
            HashMap params = new HashMap<>(effect.params);
            HashMap stringParams = new HashMap<>(effect.stringParams);
            saved = new Pair2(params, stringParams);
        }
        filterState.element = saved;
        // `row1` takes the first render; `row2` gets vertically centred contents (16 is
        // `Gravity.CENTER_VERTICAL`) and a little padding above and below for the swatches.
        LinearLayout row1 = BooleanHashUtils.createRow(activity, 1);
        LinearLayout row2 = BooleanHashUtils.createRowWithGravity(activity, 0, 16);
        row2.setPadding(0, activity.dpToPx(6), 0, activity.dpToPx(4));
        ObjectRef holder2 = new ObjectRef();
        ObjectRef callback = new ObjectRef();
        // The renderer receives the callback holder while it is still empty and renders at once.
        // The swatch task is only put in that holder further down, so this first render runs while
        // callback.element is null.
        TimelineSectionRenderer renderer = new TimelineSectionRenderer(row1, activity, clip, holder2, callback, filterState);
        holder2.element = renderer;
        renderer.invoke();
        linearLayout.addView(row1);
        linearLayout.addView(activity.createLabel("Key colour"));
        // Each swatch name is paired with a hue in degrees on the 0–360 colour wheel; red sits at
        // 0.
        Pair2[] colours = new Pair2[5];
        colours[0] = new Pair2("Green", Float.valueOf(120.0F));
        colours[1] = new Pair2("Blue", Float.valueOf(220.0F));
        colours[2] = new Pair2("Cyan", Float.valueOf(180.0F));
        colours[3] = new Pair2("Magenta", Float.valueOf(300.0F));
        colours[4] = new Pair2("Red", Float.valueOf(0.0F));
        List keyColours = ListFactory.listOf(colours);
        LinearLayout swatchRow = row2;
        // The swatch task gets the renderer's holder and the callback holder, which gets filled
        // with the swatch task itself before the task first runs. From then on the renderer can
        // reach the swatches through the holder it was given earlier.
        AdjustmentPanelTask swatches = new AdjustmentPanelTask(swatchRow, keyColours, activity, clip, holder2, callback, filterState);
        callback.element = swatches;
        swatches.invoke();
        linearLayout.addView(swatchRow);
        // Both sliders work through the same renderer holder and `filterState`; they edit the
        // "tol" and "soft" parameters of the chroma key.
        linearLayout.addView(TimelineEditorActivity.createEffectSlider(activity, clip, holder2, filterState, "tol", "Tolerance"));
        linearLayout.addView(TimelineEditorActivity.createEffectSlider(activity, clip, holder2, filterState, "soft", "Softness"));
        linearLayout.addView(activity.createLabel("Tolerance widens the band of colour that disappears; softness feathers its edge. Shadows and greys are always kept."));
        return KotlinUnit.INSTANCE;
    }

    /**
     * Wraps everything in its own vertical column inside the container. The column holds a
     * keyframe summary label, a presets menu, motion options, five keyframe sliders and a row of
     * key chips. The summary label goes to every slider and chip action so each can refresh it.
     */
    private final Object buildKeyframePanel(Object obj) {
        ClipAnimator clipAnimator = ClipAnimator.INSTANCE;
        ViewGroup linearLayout = (LinearLayout) obj;
        int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        TimelineEditorActivity activity = this.activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(root);
        TextView info = activity.createLabel("");
        Clip clip = this.clip;
        TimelineEditorActivity.updateKeyframeSummary(clipAnimator, clip, info, activity);
        root.addView(info);
        root.addView(activity.createLabel("Presets"));
        HorizontalScrollView presetScroll = new HorizontalScrollView(activity);
        presetScroll.setHorizontalScrollBarEnabled(false);
        Iterable presetNames = (Iterable) ClipAnimator.presetNames;
        ArrayList arrayList = new ArrayList<>(ListUtils.sizeHint(presetNames, 10));
        for (String name : (Iterable<String>) presetNames) {
            arrayList.add(ClipAnimator.presetLabel(name));
        }
        // Unlike the speed presets, the animation presets always open with index 0 selected,
        // whatever the clip currently uses.
        presetScroll.addView(activity.runPipeline(0, new ClipMenuAction(clip, activity, info, 2), arrayList));
        root.addView(presetScroll);
        root.addView(activity.createLabel("Motion"));
        root.addView(activity.buildClipOptions(clip));
        root.addView(activity.createLabel("At the playhead  (moving a slider sets a key here)"));
        // One list is passed to all five slider calls, so every keyframe slider of this panel ends
        // up reachable through the same collection.
        ArrayList sliders = new ArrayList<>();
        // Ranges used: scale 0.25–3 in steps of 0.01 with a "×" suffix, position X and Y 0–1 in
        // steps of 0.01, rotation -180–180 in whole degrees, and opacity 0–1.
        TimelineEditorActivity.addKeyframeSlider(activity, root, clip, sliders, info, "Scale", "transform.scale", 0.25F, 3.0F, 0.01F,
                "\u00d7");
        ClipAnimator animator = ClipAnimator.INSTANCE;
        TimelineEditorActivity.addKeyframeSlider(activity, root, clip, sliders, info, "Position X", "transform.cx", 0.0F, 1.0F, 0.01F,
                "");
        TimelineEditorActivity.addKeyframeSlider(activity, root, clip, sliders, info, "Position Y", "transform.cy", 0.0F, 1.0F, 0.01F,
                "");
        TimelineEditorActivity.addKeyframeSlider(activity, root, clip, sliders, info, "Rotation", "transform.rotation", -180.0F, 180.0F,
                1.0F, "\u00b0");
        TimelineEditorActivity.addKeyframeSlider(activity, root, clip, sliders, info, "Opacity", "opacity", 0.0F, 1.0F, 0.01F, "");
        FlowLayout keyButtons = activity.createHandleView();
        keyButtons.setPadding(0, activity.dpToPx(12), 0, 0);
        // The two key chips use modes 2 and 3 of `ClipKeyAction`, one to key every property at the
        // playhead and one to remove the key there; "Linear" and "Ease" use `ClipAction` modes 27
        // and 28.
        keyButtons.addView(TimelineEditorActivity.createChip(activity, "\u25c6 Key all here", new ClipKeyAction(clip, activity, info, 2)));
        keyButtons.addView(TimelineEditorActivity.createChip(activity, "Remove key here", new ClipKeyAction(clip, activity, info, 3)));
        keyButtons.addView(TimelineEditorActivity.createChip(activity, "Linear", new ClipAction(clip, activity, 27)));
        keyButtons.addView(TimelineEditorActivity.createChip(activity, "Ease", new ClipAction(clip, activity, 28)));
        root.addView(keyButtons);
        return KotlinUnit.INSTANCE;
    }

    /**
     * obj depends on id. Ids 0–4, 8, 9 and any other value receive the LinearLayout to fill. Ids 5
     * and 7 receive an Integer choice, and 6 receives a Float volume. A value of the wrong type
     * fails with ClassCastException at the cast. Every branch returns KotlinUnit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        KotlinUnit result = KotlinUnit.INSTANCE;
        // Ids 3, 4, 7, 8 and 9 go to the private helpers above; the other ids are handled inline.
        switch (id) {
            case 0:
                {
                    ViewGroup viewGroup = (LinearLayout) obj;
                    int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    TimelineEditorActivity timelineEditorActivity = this.activity;
                    // Case 0 puts a vertical column into the container and lets mode 0 of
                    // `EffectPanelBuilder` fill it.
                    LinearLayout linearLayout = new LinearLayout(timelineEditorActivity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    viewGroup.addView(linearLayout);
                    ObjectRef holder = new ObjectRef();
                    // The builder's holder is filled with the builder before `invoke`, so the
                    // builder can already reach itself during its first render.
                    EffectPanelBuilder builder = new EffectPanelBuilder(linearLayout, timelineEditorActivity, this.clip, holder, 0);
                    holder.element = builder;
                    builder.invoke();
                    return result;
                }
            case 1:
                {
                    List adjustments = PhotoAdjuster.adjustments;
                    ViewGroup viewGroup2 = (LinearLayout) obj;
                    int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    TimelineEditorActivity timelineEditorActivity2 = this.activity;
                    LinearLayout panel = new LinearLayout(timelineEditorActivity2);
                    panel.setOrientation(LinearLayout.VERTICAL);
                    viewGroup2.addView(panel);
                    // The thumbnail is a square of 84 dp. It comes from one of three places, tried
                    // in order: a frame of the clip's own source, a rendered preview frame that
                    // isn't almost black, or a drawn fallback.
                    int thumb = timelineEditorActivity2.dpToPx(84);
                    Clip clip = this.clip;
                    SourceRef src = clip.source;
                    Bitmap base;
                    picked: {
                        if (src != null) {
                            TimelineView timeline = timelineEditorActivity2.timeline;
                            if (timeline == null) {
                                Checks.throwUninitialized("timeline");
                                throw null;
                            }
                            // The playhead is clamped into the clip's span. With a clip from 3 s
                            // to 8 s and the playhead at 12 s, the frame is taken at 8 s.
                            long time = MathUtils2.clampLong(timeline.getPlayheadUs(), clip.startUs, clip.endUs);
                            MediaProvider countedCallbackOwner = timelineEditorActivity2.provider;
                            if (countedCallbackOwner == null) {
                                Checks.throwUninitialized("provider");
                                throw null;
                            }
                            // For video, the clamped timeline time is mapped to source time with
                            // `sourceTimeAt`; every other kind asks for the frame at 0. A null
                            // frame falls through to the preview path below.
                            Bitmap frame = countedCallbackOwner.frameAt(src, clip.kind == ElementType.VIDEO ? clip.sourceTimeAt(time) : 0L);
                            if (frame != null) {
                                base = TimelineEditorActivity.centerCropSquare(thumb, frame);
                                break picked;
                            }
                        }
                        Object renderFrame;
                        // Everything in this block is caught and turned into a Failure,
                        // including the missing-preview check. A preview that can't render
                        // therefore falls through to the drawn thumbnail instead of failing the
                        // whole panel.
                        try {
                            TimelinePreviewView preview = timelineEditorActivity2.preview;
                            if (preview == null) {
                                Checks.throwUninitialized("preview");
                                throw null;
                            }
                            renderFrame = preview.renderFrame(240);
                        } catch (Throwable e) {
                            renderFrame = new Failure(e);
                        }
                        // A Failure becomes null here, which skips the sampling and goes
                        // straight to the drawn fallback.
                        Bitmap bitmap2 = (Bitmap) (renderFrame instanceof Failure ? null : renderFrame);
                        if (bitmap2 != null) {
                            // use the preview frame only if some of an 8x8 grid of samples isn't near black
                            int[] samples = new int[64];
                            for (int s = 0; s < 64; s++) {
                                // Sample s is taken from column s % 8 and row s / 8. Multiplying
                                // before dividing keeps the integer maths exact: for a width of
                                // 240 the x positions are 0, 30, … 210, so the right and bottom
                                // edges are not sampled.
                                samples[s] = bitmap2.getPixel(bitmap2.getWidth() * (s % 8) / 8, bitmap2.getHeight() * (s / 8) / 8);
                            }
                            for (int i = 0; i < 64; i++) {
                                int pixel = samples[i];
                                // Red, green and blue are summed while alpha is ignored. A pixel
                                // of (25, 20, 10) gives 55 and counts as dark, while (30, 20, 15)
                                // gives 65 and is enough to accept the preview.
                                if ((pixel >> 16 & 0xff) + (pixel >> 8 & 0xff) + (pixel & 0xff) > 60) {
                                    base = TimelineEditorActivity.centerCropSquare(thumb, bitmap2);
                                    break picked;
                                }
                            }
                        }
                        // fallback thumbnail: a small drawn landscape
                        Bitmap out = Bitmap.createBitmap(thumb, thumb, Bitmap.Config.ARGB_8888);
                        Canvas cv = new Canvas(out);
                        Paint bg = new Paint();
                        float size = thumb;
                        bg.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, size, -12878888, -867477, Shader.TileMode.CLAMP));
                        cv.drawRect(0.0F, 0.0F, size, size, bg);
                        // All positions are fractions of the thumbnail size, so the drawing scales
                        // with `dpToPx(84)`. The sun sits at 68% across and 34% down, with a
                        // radius of 13% of the size.
                        cv.drawCircle(size * 0.68F, 0.34F * size, 0.13F * size, HashUtils.createPaint(1, -8054));
                        // Both hill ovals extend past the left, right or bottom edge, and the
                        // canvas clips them, which leaves rounded hilltops.
                        RectF leftHill = new RectF(-size * 0.2F, size * 0.62F, 0.75F * size, 1.15F * size);
                        Paint leftPaint = new Paint(1);
                        leftPaint.setColor(-13726889);
                        cv.drawOval(leftHill, leftPaint);
                        RectF rightHill = new RectF(size * 0.4F, 0.7F * size, 1.3F * size, 1.2F * size);
                        Paint rightPaint = new Paint(1);
                        rightPaint.setColor(-14718145);
                        cv.drawOval(rightHill, rightPaint);
                        cv.drawCircle(size * 0.25F, 0.55F * size, 0.09F * size, HashUtils.createPaint(1, -2079121));
                        base = out;
                    }
                    LinearLayout row = BooleanHashUtils.createRow(timelineEditorActivity2, 1);
                    ObjectRef holder2 = new ObjectRef();
                    TimelineTask4 timelineTask4 = new TimelineTask4(row, timelineEditorActivity2, clip, base, holder2);
                    holder2.element = timelineTask4;
                    timelineTask4.invoke();
                    panel.addView(row);
                    // The percentage is truncated, not rounded: an intensity of 0.675 shows as
                    // "67%".
                    TextView percentLabel = timelineEditorActivity2.createLabel("Intensity  \u00b7  "
                            + (int) (TimelineEditorActivity.getFilterIntensity(clip) * 100.0F) + "%");
                    panel.addView(percentLabel);
                    ValueSlider slider = new ValueSlider(timelineEditorActivity2.getThemeWrapper());
                    SliderStyles.applyDefaultStyle(slider);
                    slider.setValueFrom(0.0F);
                    slider.setValueTo(1.0F);
                    slider.setStepSize(0.05F);
                    // The slider covers 0–1 in steps of 0.05, and the current intensity is snapped
                    // to that grid before it is set.
                    slider.setValue(SliderStyles.snapToStep(TimelineEditorActivity.getFilterIntensity(clip), 0.0F, 1.0F, 0.05F));
                    // The value listener gets the percent label so it can update it while
                    // dragging; the change listener uses mode 1 of `TimelineEventListener` on the
                    // activity.
                    slider.addValueListener(new IntensityListener(clip, timelineEditorActivity2, percentLabel, 0));
                    slider.addChangeListener(new TimelineEventListener(timelineEditorActivity2, 1));
                    panel.addView(slider);
                    return result;
                }
            case 2:
                {
                    List adjustments2 = PhotoAdjuster.adjustments;
                    ViewGroup viewGroup3 = (LinearLayout) obj;
                    int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // `holder3` holds copies of the parameters of the first "adjust.color" effect,
                    // or null when there is none. The auto enhance action, the enhance row task,
                    // the cards and the panel renderer all share it.
                    ObjectRef holder3 = new ObjectRef();
                    Clip clip = this.clip;
                    Iterator it = ((Iterable) clip.effects).iterator();
                    Object previous;
                    do {
                        if (!it.hasNext()) {
                            previous = null;
                            break;
                        }
                        previous = it.next();
                    } while (!Intrinsics.areEqual(((Effect) previous).type, "adjust.color"));
                    Effect prev = (Effect) previous;
                    Pair2 p;
                    if (prev != null) {
                        HashMap params = new HashMap<>(prev.params);
                        HashMap stringParams = new HashMap<>(prev.stringParams);
                        p = new Pair2(params, stringParams);
                    } else {
                        p = null;
                    }
                    holder3.element = p;
                    TimelineEditorActivity timelineEditorActivity3 = this.activity;
                    LinearLayout row2 = BooleanHashUtils.createRow(timelineEditorActivity3, 1);
                    ArrayList autoButtons = new ArrayList<>();
                    autoButtons.add(timelineEditorActivity3.createActionButton(R.drawable.ic_ed_sparkle,
                            new EditorAction(clip, timelineEditorActivity3, holder3), "Auto enhance"));
                    ObjectRef controls = new ObjectRef();
                    EditorTaskCallable enhance = new EditorTaskCallable(row2, autoButtons, timelineEditorActivity3, clip, controls, holder3, 3);
                    controls.element = enhance;
                    enhance.invoke();
                    LinearLayout cardsCol = new LinearLayout(timelineEditorActivity3);
                    cardsCol.setOrientation(LinearLayout.VERTICAL);
                    GradientDrawable gradientDrawable = Registry.createPaddedBackground(cardsCol, timelineEditorActivity3.dpToPx(12),
                            timelineEditorActivity3.dpToPx(10), timelineEditorActivity3.dpToPx(12), timelineEditorActivity3.dpToPx(10));
                    gradientDrawable.setColor(268435455);
                    gradientDrawable.setCornerRadius(timelineEditorActivity3.dpToPx(14));
                    gradientDrawable.setStroke(timelineEditorActivity3.dpToPx(1), 352321535);
                    cardsCol.setBackground(gradientDrawable);
                    LinearLayout cards = new LinearLayout(timelineEditorActivity3);
                    cards.setOrientation(LinearLayout.VERTICAL);
                    // The selected adjustment starts as "brightness". The cards task and the panel
                    // renderer share this holder, so picking a card changes what the panel shows.
                    ObjectRef selected = new ObjectRef();
                    selected.element = "brightness";
                    ObjectRef renderCards = new ObjectRef();
                    ObjectRef renderPanel = new ObjectRef();
                    // The cards task gets the `renderPanel` holder while it is still empty, and
                    // the panel renderer, built next, gets the filled `renderCards` holder. Both
                    // holders are filled before either render runs, so each can reach the other.
                    AdjustmentPanelTask cardsTask = new AdjustmentPanelTask(cards, timelineEditorActivity3, clip, selected, renderCards,
                            renderPanel, holder3);
                    renderCards.element = cardsTask;
                    renderPanel.element = new TimelineSectionRenderer(cardsCol, timelineEditorActivity3, selected, clip, renderCards, holder3);
                    // The cards render before the panel renderer. The views are then added in this
                    // order: the detail panel, the cards, the "Enhance" label and the auto button
                    // row, which was filled earlier.
                    Object obj2 = renderCards.element;
                    if (obj2 == null) {
                        Checks.throwUninitialized("renderCards");
                        throw null;
                    }
                    ((Action2) obj2).invoke();
                    Object obj3 = renderPanel.element;
                    if (obj3 == null) {
                        Checks.throwUninitialized("renderPanel");
                        throw null;
                    }
                    ((Action2) obj3).invoke();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.topMargin = timelineEditorActivity3.dpToPx(4);
                    layoutParams.bottomMargin = timelineEditorActivity3.dpToPx(6);
                    // The detail panel spans the full width, with 4 dp above it and 6 dp below it.
                    viewGroup3.addView(cardsCol, layoutParams);
                    viewGroup3.addView(cards);
                    viewGroup3.addView(timelineEditorActivity3.createLabel("Enhance"));
                    viewGroup3.addView(row2);
                    return result;
                }
            case 3:
                return buildVideoPanel(obj);
            case 4:
                return buildSpeedPanel(obj);
            case 5:
                {
                    List effects = VoiceEffects.EFFECTS;
                    // `obj` is the picked voice effect index. A null one fails when it is unboxed.
                    int choice = (Integer) obj;
                    int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    Clip clip = this.clip;
                    // Choice 0 means no voice effect and removes the meta entry. Choice n stores
                    // the id of `EFFECTS[n-1]`, so choice 3 stores the third effect's id. A choice
                    // beyond the list size throws `IndexOutOfBoundsException`.
                    if (choice == 0) {
                        clip.meta.remove("voiceFX");
                    } else {
                        Map map = clip.meta;
                        List list = VoiceEffects.EFFECTS;
                        choice--;
                        map.put("voiceFX", ((VoiceEffect) list.get(choice)).id);
                    }
                    TimelineEditorActivity timelineEditorActivity = this.activity;
                    NlePlaybackController playback = timelineEditorActivity.playbackController;
                    // The media items are rebuilt only when a playback controller exists;
                    // `refreshPlayback` runs either way.
                    if (playback != null) {
                        playback.rebuildMediaItems();
                    }
                    timelineEditorActivity.refreshPlayback();
                    return result;
                }
            case 6:
                {
                    // `obj` is the new volume as a Float. It is stored without clamping, and
                    // playback is refreshed straight away.
                    float value = (Float) obj;
                    int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    this.clip.audio.volume = value;
                    this.activity.refreshPlayback();
                    return result;
                }
            case 7:
                return applyEdit(obj);
            case 8:
                return buildChromaKeyPanel(obj);
            case 9:
                return buildKeyframePanel(obj);
            default:
                {
                    // The default branch builds the audio editor: "Listen and trim", "Fades",
                    // "Volume and envelope", "Equaliser", "Audio effects" and "Dynamics and
                    // clean-up", added to the container in that order.
                    LinearLayout linearLayout2 = (LinearLayout) obj;
                    int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    TimelineEditorActivity timelineEditorActivity5 = this.activity;
                    int margin = timelineEditorActivity5.dpToPx(24);
                    int accent = timelineEditorActivity5.accentColor;
                    timelineEditorActivity5.horizontalMargin = margin;
                    Clip clip2 = this.clip;
                    SourceRef mediaSource = clip2.source;
                    String subtitle;
                    // The subtitle is the source name passed through Strings.beforeLast(name, '.').
                    // A missing source, a missing name or a blank result all give "Audio".
                    if (mediaSource != null) {
                        String name = mediaSource.name;
                        if (name != null) {
                            subtitle = Strings.beforeLast(name, '.');
                            if (Strings.isBlank(subtitle)) {
                                subtitle = null;
                            }
                            if (subtitle == null) {
                                subtitle = "Audio";
                            }
                        } else {
                            subtitle = "Audio";
                        }
                    } else {
                        subtitle = "Audio";
                    }
                    ViewGroup addCollapsibleSection = timelineEditorActivity5.addCollapsibleSection(linearLayout2, "Listen and trim", subtitle, true, false);
                    TrimTimelineView trim = new TrimTimelineView(timelineEditorActivity5);
                    SourceRef src2 = clip2.source;
                    long naturalDuration;
                    if (src2 != null) {
                        naturalDuration = src2.naturalDurationUs;
                    } else {
                        naturalDuration = 0L;
                    }
                    Long knownDuration = naturalDuration;
                    // A duration of 0 or less counts as unknown. The trim view then falls back to
                    // the clip's out point, raised to at least 1 µs. For example, a clip without a
                    // source and with `sourceOutUs` 0 gets a duration of 1.
                    if (naturalDuration <= 0L) {
                        knownDuration = null;
                    }
                    trim.setSourceDurationUs(knownDuration != null ? knownDuration.longValue() : Math.max(clip2.sourceOutUs, 1L));
                    trim.setInUs(clip2.sourceInUs);
                    trim.setOutUs(clip2.sourceOutUs);
                    ExportSession cacheManager = timelineEditorActivity5.exportSession;
                    float[] fArr;
                    // The envelope always receives an array: the cached amplitudes when there are
                    // any, or an empty array when there is no export session, no cached waveform
                    // or no amplitudes.
                    if (cacheManager != null) {
                        WaveData loadCached = cacheManager.getCachedWaveform(clip2);
                        if (loadCached != null) {
                            fArr = loadCached.amplitudes;
                        } else {
                            fArr = null;
                        }
                        if (fArr == null) {
                            fArr = new float[0];
                        }
                    } else {
                        fArr = new float[0];
                    }
                    trim.setEnvelope(fArr);
                    ExportSession cacheManager2 = timelineEditorActivity5.exportSession;
                    // Unlike the envelope, the wave itself is given null when there is no session
                    // or nothing cached.
                    trim.setWave(cacheManager2 != null ? cacheManager2.getCachedWaveform(clip2) : null);
                    TimelineView timeline2 = timelineEditorActivity5.timeline;
                    if (timeline2 == null) {
                        Checks.throwUninitialized("timeline");
                        throw null;
                    }
                    // The trim view works in source time, so the timeline playhead is mapped
                    // through `sourceTimeAt` before it is shown.
                    trim.setPlayheadUs(clip2.sourceTimeAt(timeline2.getPlayheadUs()));
                    trim.setGainAt(new TimelineSetter(clip2, 2));
                    Iterator tracks = ((Iterable) clip2.keyframes).iterator();
                    Object element;
                    do {
                        if (!tracks.hasNext()) {
                            element = null;
                            break;
                        }
                        element = tracks.next();
                    } while (!Intrinsics.areEqual(((KeyframeTrack) element).property, "audio.volume"));
                    KeyframeTrack pm = (KeyframeTrack) element;
                    Collection keys;
                    boolean showEnvelope;
                    // The envelope is shown only when a keyframe track for "audio.volume" exists
                    // and has at least one key. A missing track, a null key list and an empty list
                    // all hide it.
                    if (pm != null && (keys = pm.keys) != null && !keys.isEmpty()) {
                        showEnvelope = true;
                    } else {
                        showEnvelope = false;
                    }
                    trim.setShowEnvelope(showEnvelope);
                    // Mode 0 of `WaveformUpdater` is added to the activity's `trackList`, and the
                    // same object is handed to the sheet listener below.
                    WaveformUpdater ua = new WaveformUpdater(trim, timelineEditorActivity5, clip2, 0);
                    timelineEditorActivity5.trackList.add(ua);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, timelineEditorActivity5.dpToPx(118));
                    layoutParams2.topMargin = timelineEditorActivity5.dpToPx(8);
                    addCollapsibleSection.addView(trim, layoutParams2);
                    // The controller moves the trim cursor through `setPlayheadUs` and replaces
                    // whatever was in the activity's `playback` field before.
                    PlaybackController pc = new PlaybackController(timelineEditorActivity5, trim::setPlayheadUs);
                    timelineEditorActivity5.playback = pc;
                    BottomPanelDialog disposable3 = timelineEditorActivity5.activeSheet;
                    // The listener is attached only when a bottom sheet is active. It gets the
                    // updater and the controller together, so both can be handled when the sheet
                    // reports.
                    if (disposable3 != null) {
                        disposable3.listener = new TaskSwitch(timelineEditorActivity5, ua, pc, 13);
                    }
                    LinearLayout transport = BooleanHashUtils.createRowWithGravity(timelineEditorActivity5, 0, 16);
                    transport.setPadding(0, timelineEditorActivity5.dpToPx(8), 0, 0);
                    TextView timeLabel = new TextView(timelineEditorActivity5);
                    timeLabel.setTextColor(timelineEditorActivity5.secondaryTextColor);
                    timeLabel.setTextSize(11.0F);
                    timeLabel.setFontFeatureSettings("tnum");
                    // The play, stop and loop holders are handed to the controls builder and the
                    // loop task before the buttons exist. Each is filled as its button is created,
                    // and the checks further down confirm that all three were filled before they
                    // are added.
                    ObjectRef playKey = new ObjectRef();
                    ObjectRef stopKey = new ObjectRef();
                    ObjectRef loopKey = new ObjectRef();
                    pc.updater = new ViewUpdater(timeLabel, 2);
                    // The controller receives both the time label updater and the controls
                    // builder, so playback can move the time readout and the button states as well
                    // as the cursor.
                    TimelineControlsBuilder bc = new TimelineControlsBuilder(pc, trim, clip2, timelineEditorActivity5, playKey, stopKey,
                            timeLabel, loopKey);
                    pc.controls = bc;
                    LambdaTask playTask = new LambdaTask(pc, clip2, timelineEditorActivity5, trim, 4);
                    playKey.element = TimelineEditorActivity.createIconButton(timelineEditorActivity5, R.drawable.ic_au_play, 38, true, playTask);
                    View rw = TimelineEditorActivity.createIconButton(timelineEditorActivity5, R.drawable.ic_au_rewind, 34, false,
                            new NudgeTask(pc, clip2, timelineEditorActivity5, trim, timeLabel, 0));
                    // The seek buttons use `NudgeTask` modes 0 and 1, and their content
                    // descriptions give the one-second step for accessibility.
                    rw.setContentDescription("Back 1 second");
                    View ff = TimelineEditorActivity.createIconButton(timelineEditorActivity5, R.drawable.ic_au_forward, 34, false,
                            new NudgeTask(pc, clip2, timelineEditorActivity5, trim, timeLabel, 1));
                    ff.setContentDescription("Forward 1 second");
                    // The flag is shared with the scrub handler, which also gets the controller,
                    // the time label and the trim view.
                    BooleanRef scrubWorker = new BooleanRef();
                    EditorAction2 scrub = new EditorAction2(scrubWorker, pc, clip2, timelineEditorActivity5, timeLabel, trim);
                    trim.setOnScrub(scrub);
                    stopKey.element = TimelineEditorActivity.createIconButton(timelineEditorActivity5, R.drawable.ic_au_stop, 34, false,
                            new EditorCallback(pc, 1));
                    AdjustmentPanelTask loopTask = new AdjustmentPanelTask(pc, clip2, playKey, stopKey, loopKey, timeLabel,
                            timelineEditorActivity5);
                    loopKey.element = TimelineEditorActivity.createIconButton(timelineEditorActivity5, R.drawable.ic_au_repeat, 34, false, loopTask);
                    View hint1 = timelineEditorActivity5.createSectionLabel("Volume points: tap the wave to add one, drag it up or down (or sideways), hold it to remove.");
                    // The volume-point hint starts hidden.
                    hint1.setVisibility(View.GONE);
                    ObjectRef dragPoint = new ObjectRef();
                    EnvelopeAddListener envAdd = new EnvelopeAddListener(dragPoint, clip2, timelineEditorActivity5, trim, 2);
                    trim.setOnEnvAdd(envAdd);
                    trim.setOnEnvMove(new EnvelopeMoveListener(clip2, dragPoint, timelineEditorActivity5, trim));
                    DispatchingContinuation envRemove = new DispatchingContinuation(clip2, dragPoint, timelineEditorActivity5, trim, 6);
                    trim.setOnEnvRemove(envRemove);
                    TimelineEditorActivity.applyVolumeEnvelope(trim, clip2);
                    // The envelope toggle gets the hidden hint and its own button's holder, which
                    // is filled right after with the button it sits behind.
                    ObjectRef envKey = new ObjectRef();
                    LambdaTask envToggle = new LambdaTask(trim, envKey, timelineEditorActivity5, hint1, 3);
                    envKey.element = TimelineEditorActivity.createIconButton(timelineEditorActivity5, R.drawable.ic_au_envelope, 34, false, envToggle);
                    // Transport order from left to right: rewind, play, forward, stop, time label,
                    // a flexible spacer, loop and envelope.
                    transport.addView(rw);
                    Object playButton = playKey.element;
                    if (playButton == null) {
                        Checks.throwUninitialized("playKey");
                        throw null;
                    }
                    transport.addView((ImageView) playButton);
                    transport.addView(ff);
                    Object stopButton = stopKey.element;
                    if (stopButton == null) {
                        Checks.throwUninitialized("stopKey");
                        throw null;
                    }
                    transport.addView((ImageView) stopButton);
                    transport.addView(timeLabel);
                    // The spacer has width 0 and weight 1, so it takes up the remaining width and
                    // pushes the loop and envelope buttons to the right edge.
                    transport.addView(new View(timelineEditorActivity5), new LinearLayout.LayoutParams(0, 1, 1.0F));
                    Object envButton = envKey.element;
                    if (envButton == null) {
                        Checks.throwUninitialized("envKey");
                        throw null;
                    }
                    // The envelope button is the last one in the row, so its right margin is set
                    // to 0. This assumes `createIconButton` already gave it
                    // `LinearLayout.LayoutParams`; null params or another type fail here.
                    ViewGroup.LayoutParams layoutParams3 = ((ImageView) envButton).getLayoutParams();
                    ((LinearLayout.LayoutParams) layoutParams3).rightMargin = 0;
                    Object loopButton = loopKey.element;
                    if (loopButton == null) {
                        Checks.throwUninitialized("loopKey");
                        throw null;
                    }
                    transport.addView((ImageView) loopButton);
                    Object envButton2 = envKey.element;
                    if (envButton2 == null) {
                        Checks.throwUninitialized("envKey");
                        throw null;
                    }
                    transport.addView((ImageView) envButton2);
                    LinearLayout timeControls = new LinearLayout(timelineEditorActivity5);
                    timeControls.setOrientation(LinearLayout.HORIZONTAL);
                    timeControls.setGravity(Gravity.CENTER_VERTICAL);
                    timeControls.setPadding(0, timelineEditorActivity5.dpToPx(6), 0, 0);
                    timeControls.addView(timelineEditorActivity5.createSectionLabel("Drag the white cursor (or the strip above the wave) to scrub and hear it."),
                            new LinearLayout.LayoutParams(0, -2, 1.0F));
                    LinearLayout zoomPill = BooleanHashUtils.createRowWithGravity(timelineEditorActivity5, 0, 16);
                    GradientDrawable zp = DrawableFactory.solid(402653183);
                    zp.setCornerRadius(timelineEditorActivity5.getCornerRadius());
                    zp.setStroke(timelineEditorActivity5.dpToPx(1), 452984831);
                    zoomPill.setBackground(zp);
                    // "Fit" is created before the other zoom buttons because the scroll and zoom
                    // listeners below need it. It is still added last, so the pill reads "−", "+",
                    // "Fit", with 1 × 18 dp dividers in between.
                    TextView zoomFit = TimelineEditorActivity.createTextButton(timelineEditorActivity5, "Fit", 42, new ZoomAction(trim, 0));
                    zoomPill.addView(TimelineEditorActivity.createTextButton(timelineEditorActivity5, "\u2212", 36, new ZoomAction(trim, 1)));
                    View divider = new View(timelineEditorActivity5);
                    divider.setBackgroundColor(452984831);
                    divider.setLayoutParams(new LinearLayout.LayoutParams(timelineEditorActivity5.dpToPx(1), timelineEditorActivity5.dpToPx(18)));
                    zoomPill.addView(divider);
                    zoomPill.addView(TimelineEditorActivity.createTextButton(timelineEditorActivity5, "+", 36, new ZoomAction(trim, 2)));
                    View divider2 = new View(timelineEditorActivity5);
                    divider2.setBackgroundColor(452984831);
                    divider2.setLayoutParams(new LinearLayout.LayoutParams(timelineEditorActivity5.dpToPx(1), timelineEditorActivity5.dpToPx(18)));
                    zoomPill.addView(divider2);
                    zoomPill.addView(zoomFit);
                    timeControls.addView(zoomPill);
                    addCollapsibleSection.addView(transport, new LinearLayout.LayoutParams(-1, -2));
                    addCollapsibleSection.addView(timeControls, new LinearLayout.LayoutParams(-1, -2));
                    addCollapsibleSection.addView(hint1);
                    // Sets the first state of play, stop, loop and the time label only after all
                    // three button holders are filled.
                    TimelineEditorActivity.updateTransportControls(pc, clip2, playKey, stopKey, loopKey, timeLabel, timelineEditorActivity5);
                    LinearLayout rowL = BooleanHashUtils.createRowWithGravity(timelineEditorActivity5, 0, 16);
                    rowL.setPadding(0, timelineEditorActivity5.dpToPx(4), 0, 0);
                    // The slider covers 0–1 and starts at 0. The nudge buttons on either side pass
                    // -0.5 and 0.5 to the trim view.
                    ValueSlider playhead = new ValueSlider(timelineEditorActivity5.getThemeWrapper());
                    SliderStyles.applyDefaultStyle(playhead);
                    playhead.setValueFrom(0.0F);
                    playhead.setValueTo(1.0F);
                    playhead.setValue(0.0F);
                    playhead.addValueListener(new SliderChangeListener(trim, 2));
                    rowL.addView(TimelineEditorActivity.createNudgeButton(timelineEditorActivity5, trim, "\u25c0", -0.5F),
                            new LinearLayout.LayoutParams(timelineEditorActivity5.dpToPx(34), timelineEditorActivity5.dpToPx(30)));
                    rowL.addView(playhead, new LinearLayout.LayoutParams(0, -2, 1.0F));
                    rowL.addView(TimelineEditorActivity.createNudgeButton(timelineEditorActivity5, trim, "\u25b6", 0.5F),
                            new LinearLayout.LayoutParams(timelineEditorActivity5.dpToPx(34), timelineEditorActivity5.dpToPx(30)));
                    // Scrolling and zooming the trim view both refresh the same row, slider and
                    // "Fit" button through `ScrollZoomListener` modes 0 and 1;
                    // `updateZoomControls` sets their first state.
                    trim.setOnScroll(new ScrollZoomListener(trim, rowL, playhead, zoomFit, 0));
                    trim.setOnZoom(new ScrollZoomListener(trim, rowL, playhead, zoomFit, 1));
                    TimelineEditorActivity.updateZoomControls(trim, rowL, playhead, zoomFit);
                    addCollapsibleSection.addView(rowL, new LinearLayout.LayoutParams(-1, -2));
                    String empty = "";
                    TextView selectionInfo = timelineEditorActivity5.createSectionLabel("");
                    addCollapsibleSection.addView(selectionInfo);
                    // `trimBefore` is shared by the live trim listener and the commit handler.
                    // `ssUpdaters` and `fadeRow` are handed over while still empty: the split and
                    // silence rows join the list a little further down, and the fade row is set in
                    // the "Fades" section.
                    ObjectRef trimBefore = new ObjectRef();
                    ArrayList ssUpdaters = new ArrayList<>();
                    ObjectRef fadeRow = new ObjectRef();
                    ClipRangeCallback trimLiveListener = new ClipRangeCallback(timelineEditorActivity5, clip2, trimBefore, trim, selectionInfo,
                            ssUpdaters, fadeRow);
                    trim.setOnTrimLive(trimLiveListener);
                    trim.setOnTrimCommit(new UiActionHandler(timelineEditorActivity5, clip2, trimBefore, 5));
                    trim.setOnSelection(new EditorActionCallback(trim, selectionInfo, clip2, ssUpdaters, fadeRow, 2));
                    trim.setOnSeek(new SwitchingConsumer(clip2, timelineEditorActivity5, trim, 19));
                    EditorTaskCallable keepTask = new EditorTaskCallable(trim, timelineEditorActivity5, selectionInfo, clip2, ssUpdaters,
                            fadeRow, 2);
                    LinearLayout splitRow = timelineEditorActivity5.createOptionRow(R.drawable.ic_ed_split, "Keep selection", false, keepTask);
                    LinearLayout silenceRow = timelineEditorActivity5.createOptionRow(R.drawable.ic_adj_blacks, "Silence selection", false,
                            new WaveformUpdater(trim, timelineEditorActivity5, clip2, 1));
                    // These two rows go into the list that the selection callbacks already hold,
                    // so a selection change on the wave can reach them.
                    ssUpdaters.add(splitRow);
                    ssUpdaters.add(silenceRow);
                    // A two-column grid: "Play on timeline", "Keep selection", "Silence selection"
                    // and "Delete clip".
                    List children = ListFactory.listOf(new View[]{timelineEditorActivity5.createOptionRow(R.drawable.ic_ed_skip_prev,
                            "Play on timeline", false, new TaskSwitch(pc, timelineEditorActivity5, clip2, 12)), splitRow, silenceRow,
                            timelineEditorActivity5.createOptionRow(R.drawable.ic_ed_delete, "Delete clip", false,
                                    new EditorMenuAction(timelineEditorActivity5, 11))});
                    LinearLayout toolsGrid = timelineEditorActivity5.createGridLayout(2, timelineEditorActivity5.dpToPx(6), children);
                    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams4.topMargin = timelineEditorActivity5.dpToPx(4);
                    addCollapsibleSection.addView(toolsGrid, layoutParams4);
                    LinearLayout linearLayout3 = timelineEditorActivity5.addCollapsibleSection(linearLayout2, "Fades", "select a range on the wave", true, false);
                    LinearLayout fadeRowView = BooleanHashUtils.createRow(timelineEditorActivity5, 0);
                    fadeRowView.setPadding(0, timelineEditorActivity5.dpToPx(8), 0, 0);
                    fadeRow.element = fadeRowView;
                    LinearLayout fadeInBtn = TimelineEditorActivity.createActionRow(timelineEditorActivity5, trim, clip2, "Fade in",
                            R.drawable.ic_au_fadein, true);
                    LinearLayout.LayoutParams fadeInParams = new LinearLayout.LayoutParams(0, timelineEditorActivity5.dpToPx(34), 1.0F);
                    fadeInParams.rightMargin = timelineEditorActivity5.dpToPx(6);
                    fadeRowView.addView(fadeInBtn, fadeInParams);
                    LinearLayout fadeOutBtn = TimelineEditorActivity.createActionRow(timelineEditorActivity5, trim, clip2, "Fade out",
                            R.drawable.ic_au_fadeout, false);
                    LinearLayout.LayoutParams fadeOutParams = new LinearLayout.LayoutParams(0, timelineEditorActivity5.dpToPx(34), 1.0F);
                    fadeOutParams.leftMargin = timelineEditorActivity5.dpToPx(6);
                    fadeRowView.addView(fadeOutBtn, fadeOutParams);
                    linearLayout3.addView(fadeRowView);
                    linearLayout3.addView(timelineEditorActivity5.createSectionLabel("Crossfade into the next clip"));
                    Project project = timelineEditorActivity5.project;
                    if (project == null) {
                        Checks.throwUninitialized("project");
                        throw null;
                    }
                    // The crossfade chips appear only when another audio clip follows this one;
                    // otherwise a hint explains how to set one up. Durations are in microseconds,
                    // so 500000 is 0.5 s.
                    if (CrossfadeUtils.findNextAudioClip(project, clip2) != null) {
                        Pair2[] entries = new Pair2[5];
                        entries[0] = new Pair2("Off", Long.valueOf(0L));
                        entries[1] = new Pair2("0.5 s", Long.valueOf(500000L));
                        entries[2] = new Pair2("1 s", Long.valueOf(1000000L));
                        entries[3] = new Pair2("2 s", Long.valueOf(2000000L));
                        entries[4] = new Pair2("3 s", Long.valueOf(3000000L));
                        List choices = ListFactory.listOf(entries);
                        long current = CrossfadeUtils.getCrossfadeDuration(clip2);
                        ArrayList chips = new ArrayList<>(ListUtils.sizeHint(choices, 10));
                        for (Iterator iterator = choices.iterator(); iterator.hasNext(); ) {
                            Pair2 pair = (Pair2) iterator.next();
                            String label = (String) pair.first;
                            long duration = ((Number) pair.second).longValue();
                            TextView chip = new TextView(timelineEditorActivity5);
                            chip.setText(label);
                            chip.setTextSize(12.0F);
                            chip.setGravity(Gravity.CENTER);
                            chip.setTypeface(FontDefaults.bold);
                            chip.setPadding(0, timelineEditorActivity5.dpToPx(8), 0, timelineEditorActivity5.dpToPx(8));
                            // A chip is highlighted only when its duration equals the current
                            // crossfade exactly, so a current value of 750000 highlights no chip.
                            boolean selected = duration == current;
                            chip.setTextColor(selected ? accent : -1);
                            GradientDrawable chipBackground = new GradientDrawable();
                            chipBackground.setColor(selected ? 872361361 : 402653183);
                            chipBackground.setCornerRadius(timelineEditorActivity5.dpToPx(10));
                            chipBackground.setStroke(timelineEditorActivity5.dpToPx(1), selected ? accent : 452984831);
                            chip.setBackground(chipBackground);
                            chip.setOnClickListener(new CrossfadeListener(timelineEditorActivity5, duration, label, clip2));
                            chips.add(chip);
                        }
                        linearLayout3.addView(timelineEditorActivity5.createGridLayout(5, timelineEditorActivity5.dpToPx(6), chips));
                    } else {
                        linearLayout3.addView(timelineEditorActivity5.createSectionLabel("Put another audio clip right after this one on the same row to crossfade between them."));
                    }
                    Project project2 = timelineEditorActivity5.project;
                    if (project2 == null) {
                        Checks.throwUninitialized("project");
                        throw null;
                    }
                    Clip prev2 = CrossfadeUtils.findPreviousAudioClip(project2, clip2);
                    if (prev2 != null) {
                        // Microseconds are divided by 1E06 and formatted to one decimal, so
                        // 1500000 reads "1.5 s". `String.format` without a locale uses the default
                        // locale's decimal separator.
                        linearLayout3.addView(timelineEditorActivity5.createSectionLabel(String.format("Crossfades in from the previous clip over %.1f s.",
                                Arrays.copyOf(new Object[]{Double.valueOf(CrossfadeUtils.getCrossfadeDuration(prev2) / 1E06)}, 1))));
                    }
                    // Both fade sliders cover 0–5 in steps of 0.1. The `InUseToggle`,
                    // `TimelineSetter` and `MediaKeyFunction` modes tie each row to its own clip
                    // setting.
                    TimelineEditorActivity.addSliderRow(timelineEditorActivity5, clip2, linearLayout3, "Fade in from the clip start", 0.0F, 5.0F,
                            0.1F, new InUseToggle(clip2, 0), new TimelineSetter(clip2, 3), new MediaKeyFunction(10));
                    TimelineEditorActivity.addSliderRow(timelineEditorActivity5, clip2, linearLayout3, "Fade out to the clip end", 0.0F, 5.0F, 0.1F,
                            new InUseToggle(clip2, 1), new TimelineSetter(clip2, 4), new MediaKeyFunction(11));
                    // Runs only after the fade row and the split and silence rows are in place, so
                    // the first selection state reaches every control that depends on it.
                    TimelineEditorActivity.updateSelectionLabel(trim, selectionInfo, clip2, ssUpdaters, fadeRow);
                    AudioSettings a = clip2.audio;
                    // The volume is truncated to a whole percent, so 0.5 shows "50%" and 1.25
                    // shows "125%", with " · muted" added for a muted clip.
                    String format = (int) (a.volume * 100.0F) + "%" + (a.muted ? " \u00b7 muted" : empty);
                    LinearLayout row4 = timelineEditorActivity5.addCollapsibleSection(linearLayout2, "Volume and envelope", format, true, true);
                    // Volume covers 0–1.5 in steps of 0.05, so it can go above the source level.
                    TimelineEditorActivity.addSliderRow(timelineEditorActivity5, clip2, row4, "Volume", 0.0F, 1.5F, 0.05F,
                            new InUseToggle(clip2, 2), new TimelineSetter(clip2, 5), new MediaKeyFunction(12));
                    timelineEditorActivity5.addEnvelopeSection(row4, clip2);
                    AudioSettings a2 = clip2.audio;
                    String on = "on";
                    // "flat" only when the low, mid and high bands are all exactly 0.
                    String eqSummary = a2.eqLow == 0.0F && a2.eqMid == 0.0F && a2.eqHigh == 0.0F ? "flat" : "on";
                    LinearLayout row5 = timelineEditorActivity5.addCollapsibleSection(linearLayout2, "Equaliser", eqSummary, false, true);
                    TimelineEditorActivity.addSliderRow(timelineEditorActivity5, clip2, row5, "Bass (low)", -12.0F, 12.0F, 1.0F,
                            new InUseToggle(clip2, 3), new TimelineSetter(clip2, 6), new MediaKeyFunction(13));
                    TimelineEditorActivity.addSliderRow(timelineEditorActivity5, clip2, row5, "Middle", -12.0F, 12.0F, 1.0F,
                            new InUseToggle(clip2, 4), new TimelineSetter(clip2, 7), new MediaKeyFunction(14));
                    TimelineEditorActivity.addSliderRow(timelineEditorActivity5, clip2, row5, "Treble (high)", -12.0F, 12.0F, 1.0F,
                            new InUseToggle(clip2, 5), new TimelineSetter(clip2, 8), new MediaKeyFunction(15));
                    Map presetsMap = EffectChains.PRESET_MAP;
                    String str = clip2.audio.effectChain;
                    // The chain is parsed and serialized again before the test, so a stored chain
                    // that parses to nothing counts as "off". The same test gives `fxOn`.
                    String fxSummary = EffectChains.serialize(EffectChains.parse(str)).length() <= 0 ? "off" : on;
                    String str2 = clip2.audio.effectChain;
                    boolean fxOn = EffectChains.serialize(EffectChains.parse(str2)).length() > 0;
                    LinearLayout row6 = timelineEditorActivity5.addCollapsibleSection(linearLayout2, "Audio effects", fxSummary, fxOn, true);
                    row6.addView(timelineEditorActivity5.createSectionLabel("Presets"));
                    Iterable presets = (Iterable) EffectChains.PRESETS;
                    ArrayList presetRows = new ArrayList<>(ListUtils.sizeHint(presets, 10));
                    // A preset row is checked only when the serialized preset equals the stored
                    // chain string exactly; an equal chain stored in another form leaves every row
                    // unchecked.
                    for (AudioEffectPreset preset : (Iterable<AudioEffectPreset>) presets) {
                        presetRows.add(timelineEditorActivity5.createOptionRow(R.drawable.ic_ed_sparkle, preset.name,
                                EffectChains.serialize(preset.effects).equals(clip2.audio.effectChain),
                                new TaskSwitch(clip2, preset, timelineEditorActivity5)));
                    }
                    // "Clear effects" is put first, ahead of the preset rows, in the two-column
                    // grid.
                    ArrayList fxRows = ListUtils.prepend(timelineEditorActivity5.createOptionRow(R.drawable.ic_adj_reset, "Clear effects", false,
                            new ClipAction(clip2, timelineEditorActivity5, 0, false)), presetRows);
                    row6.addView(timelineEditorActivity5.createGridLayout(2, timelineEditorActivity5.dpToPx(6), fxRows));
                    LinearLayout rowDetail2 = TimelineEditorActivity.addSectionHeader(timelineEditorActivity5, row6, "Clean-up");
                    // Each numeric slider edits the named parameter of the effect chain: "hp"
                    // 0–400, "lp" 0–16000, "ess" 0–1, and so on through "gain" at -24–24.
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail2, "hp", "High-pass (cuts rumble below)", 0.0F,
                            400.0F, new MediaKeyFunction(16));
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail2, "lp", "Low-pass (cuts hiss above)", 0.0F,
                            16000.0F, new MediaKeyFunction(17));
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail2, "ess", "De-esser (softens harsh S sounds)",
                            0.0F, 1.0F, PercentFormatter.PCT_FUNCTION);
                    // The hum row is checked when the chain's "hum" parameter is above 0.
                    LinearLayout humRow = timelineEditorActivity5.createOptionRow(R.drawable.ic_adj_blacks, "Remove 50 Hz hum",
                            EffectChains.getParam(clip2.audio.effectChain, "hum") > 0.0, new ClipAction(clip2, timelineEditorActivity5, 1));
                    LinearLayout.LayoutParams humParams = new LinearLayout.LayoutParams(-1, -2);
                    humParams.topMargin = timelineEditorActivity5.dpToPx(6);
                    rowDetail2.addView(humRow, humParams);
                    LinearLayout rowDetail3 = TimelineEditorActivity.addSectionHeader(timelineEditorActivity5, row6, "Voice");
                    PercentFormatter2 vocalFormatter = PercentFormatter2.INSTANCE;
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail3, "voc",
                            "Vocal enhancer (clear, present voice)", 0.0F, 1.0F, vocalFormatter);
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail3, "pitch", "Pitch shift (keeps the timing)",
                            -12.0F, 12.0F, new MediaKeyFunction(18));
                    LinearLayout rowDetail4 = TimelineEditorActivity.addSectionHeader(timelineEditorActivity5, row6, "Space");
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail4, "rev", "Reverb", 0.0F, 1.0F, PercentFormatter2.INSTANCE);
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail4, "room", "Room size", 0.0F, 1.0F, new MediaKeyFunction(19));
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail4, "dly", "Echo", 0.0F, 1.0F, PercentFormatter2.INSTANCE);
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail4, "dlyMs", "Echo time", 50.0F, 1000.0F,
                            new MediaKeyFunction(20));
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail4, "fb", "Echo repeats", 0.0F, 0.9F, new MediaKeyFunction(21));
                    LinearLayout rowDetail9 = TimelineEditorActivity.addSectionHeader(timelineEditorActivity5, row6, "Character");
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail9, "cho", "Chorus", 0.0F, 1.0F, PercentFormatter3.PERCENT);
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail9, "flg", "Flanger", 0.0F, 1.0F, PercentFormatFunction.PCT_FORMATTER);
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail9, "dist", "Distortion", 0.0F, 1.0F, PercentFormatFunction2.INSTANCE);
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail9, "width", "Stereo width", 0.0F, 2.0F,
                            new MediaKeyFunction(22));
                    LinearLayout rowDetail6 = TimelineEditorActivity.addSectionHeader(timelineEditorActivity5, row6, "Loudness");
                    ExportSession cm = timelineEditorActivity5.exportSession;
                    WaveData data;
                    if (cm != null) {
                        data = cm.getCachedWaveform(clip2);
                    } else {
                        data = null;
                    }
                    // The readout appears only when a cached waveform exists and its peak is above
                    // 0, because `log10(0)` would be negative infinity.
                    if (data != null) {
                        float peak = data.peak;
                        if (peak > 0.0F) {
                            Object[] values = new Object[2];
                            // Both values include the chain's gain. For example, a peak of 0.5
                            // with a gain of 0 gives 20·log10(0.5) ≈ -6.0 dB.
                            double gain = EffectChains.getParam(clip2.audio.effectChain, "gain");
                            values[0] = Math.log10(peak) * 20.0 + gain;
                            // Loudness is clamped at 1e-6 (-120 dB) before the log, and 3 is
                            // added. A loudness of 0.1 with a gain of 0 gives -20 + 3 = -17, shown
                            // as "-17 LUFS".
                            values[1] = Math.log10(Math.max(1e-06, data.loudness)) * 20.0 + gain + 3.0;
                            rowDetail6.addView(timelineEditorActivity5.createSectionLabel(String.format("Peak %.1f dB  \u00b7  loudness about %.0f LUFS",
                                    Arrays.copyOf(values, 2))));
                        }
                    }
                    TimelineEditorActivity.addNumericSlider(clip2, timelineEditorActivity5, rowDetail6, "gain", "Gain", -24.0F, 24.0F, new MediaKeyFunction(23));
                    List levelRows = ListFactory.listOf(new View[]{timelineEditorActivity5.createOptionRow(R.drawable.ic_adj_whites, "Normalize", false,
                            new ClipAction(timelineEditorActivity5, clip2, 2)),
                            timelineEditorActivity5.createOptionRow(R.drawable.ic_ed_audio, "Match loudness", false,
                                    new ClipAction(timelineEditorActivity5, clip2, 3))});
                    LinearLayout rowDetail17 = timelineEditorActivity5.createGridLayout(2, timelineEditorActivity5.dpToPx(6), levelRows);
                    LinearLayout.LayoutParams levelParams = new LinearLayout.LayoutParams(-1, -2);
                    levelParams.topMargin = timelineEditorActivity5.dpToPx(4);
                    rowDetail6.addView(rowDetail17, levelParams);
                    AudioSettings a3 = clip2.audio;
                    // Only the enabled stages are named, joined with ", ". For example, a
                    // compression of 0.3 with the limiter on gives "compressor, limiter".
                    String fxParts = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{a3.compression > 0.0F ? "compressor" : null,
                            a3.limiter ? "limiter" : null, a3.noiseReduction ? "noise reduction" : null}), ", ", null, null, null, 62);
                    // An empty join, meaning no compression, no limiter and no noise reduction, is
                    // shown as "off".
                    String dynamicsSummary = fxParts.length() == 0 ? "off" : fxParts;
                    LinearLayout row7 = timelineEditorActivity5.addCollapsibleSection(linearLayout2, "Dynamics and clean-up", dynamicsSummary, false, true);
                    TimelineEditorActivity.addSliderRow(timelineEditorActivity5, clip2, row7, "Compressor", 0.0F, 1.0F, 0.05F,
                            new InUseToggle(clip2, 6), new TimelineSetter(clip2, 9), new MediaKeyFunction(24));
                    // The limiter, noise reduction and mute rows are toggles that read through
                    // `InUseToggle` modes 7–9 and write through `TimelineSetter` modes 10–12, next
                    // to a "Reset effects" row in a two-column grid.
                    LinearLayout view2 = TimelineEditorActivity.createToggleRow(timelineEditorActivity5, clip2, R.drawable.ic_adj_whites,
                            "Limiter \u22121 dB", new InUseToggle(clip2, 7), new TimelineSetter(clip2, 10));
                    LinearLayout view3 = TimelineEditorActivity.createToggleRow(timelineEditorActivity5, clip2, R.drawable.ic_adj_blacks,
                            "Noise reduction", new InUseToggle(clip2, 8), new TimelineSetter(clip2, 11));
                    LinearLayout view4 = TimelineEditorActivity.createToggleRow(timelineEditorActivity5, clip2, R.drawable.ic_au_stop, "Mute",
                            new InUseToggle(clip2, 9), new TimelineSetter(clip2, 12));
                    List dynamicsRows = ListFactory.listOf(new View[]{view2, view3, view4,
                            timelineEditorActivity5.createOptionRow(R.drawable.ic_adj_reset, "Reset effects", false,
                                    new ClipAction(clip2, timelineEditorActivity5, 4, false))});
                    LinearLayout rowDetail21 = timelineEditorActivity5.createGridLayout(2, timelineEditorActivity5.dpToPx(6), dynamicsRows);
                    LinearLayout.LayoutParams dynamicsParams = new LinearLayout.LayoutParams(-1, -2);
                    dynamicsParams.topMargin = timelineEditorActivity5.dpToPx(6);
                    row7.addView(rowDetail21, dynamicsParams);
                    return result;
                }
        }
    }

    /**
     * Activity-first argument order; id 8 touches the chroma key defaults, id 9 the animator, and
     * every other id the photo adjustment list.
     */
    public ClipPanelSection(TimelineEditorActivity activity, Clip clip, int id) {
        this.id = id;
        // touches the panel's static tables so they are initialised up front
        switch (id) {
            case 8:
                {
                    String defaultId = EffectIds.DEFAULT_ID;
                    break;
                }
            case 9:
                {
                    ClipAnimator animator = ClipAnimator.INSTANCE;
                    break;
                }
            default:
                {
                    List adjustments = PhotoAdjuster.adjustments;
                    break;
                }
        }
        this.activity = activity;
        this.clip = clip;
    }

    /**
     * Sets the three fields without touching any static table; the boolean is not stored.
     */
    public ClipPanelSection(TimelineEditorActivity activity, Clip clip, int id, boolean unused) {
        this.id = id;
        this.activity = activity;
        this.clip = clip;
    }
}

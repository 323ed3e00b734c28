/*
 * Rebuilds the contents of one LinearLayout as an editing panel for a single clip, choosing the
 * panel from kind when invoke runs. Kind 0 summarises everything applied to the clip and splits
 * the items into "fx:" pixel effects and the rest. Kind 1 shows a strength slider for the clip's
 * fx looks. Kind 2 shows mask shape chips and mask sliders. Any other kind lists every applied
 * item with an on/off switch. Every branch first clears the layout, so each call replaces the
 * panel instead of appending to it; the handle is passed on unchanged to each row, chip, toggle
 * and invert handler that the panels create.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class EffectPanelBuilder implements Action2 {
    /**
     * Selects the panel in invoke: 0, 1 or 2 pick those branches, and any other value falls
     * through to the default switch list.
     */
    public final int kind;
    public final LinearLayout layout;
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final ObjectRef handle;

    /**
     * Takes layout, clip, activity; the constructor at the end takes activity before clip and sets
     * the same fields.
     */
    public EffectPanelBuilder(LinearLayout layout, Clip clip, TimelineEditorActivity activity, ObjectRef handle, int kind) {
        this.kind = kind;
        List entries = VisualEffects.EFFECTS;
        this.layout = layout;
        this.clip = clip;
        this.activity = activity;
        this.handle = handle;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        ViewGroup group = layout;
        switch (kind) {
            case 0: {
                int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Clearing first makes repeated calls replace the panel; without it every rebuild
                // would stack a second copy under the first.
                group.removeAllViews();
                TimelineEditorActivity activity = this.activity;
                Project project = activity.project;
                // Case 0 needs the activity's project; when it is unset the branch throws before
                // adding anything, leaving the layout empty.
                if (project == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                Clip clip = this.clip;
                // Both passes below walk this same list with complementary tests, so each item
                // lands in exactly one group and keeps its order; e.g. keys "fx:blur", "speed",
                // "fx:grain" give pixel [fx:blur, fx:grain] and other [speed].
                ArrayList fx = Timer2.buildMenuItems(project, clip);
                ArrayList pixelEffects = new ArrayList<>();
                int count = fx.size();
                int i = 0;
                while (i < count) {
                    Object item = fx.get(i);
                    i++;
                    if (StringMatcher.startsWith(((ClipMenuItem) item).key, "fx:", false)) {
                        pixelEffects.add(item);
                    }
                }
                ArrayList otherEffects = new ArrayList<>();
                int otherCount = fx.size();
                int j = 0;
                while (j < otherCount) {
                    Object item = fx.get(j);
                    j++;
                    if (!StringMatcher.startsWith(((ClipMenuItem) item).key, "fx:", false)) {
                        otherEffects.add(item);
                    }
                }

                // Clip label: the source name, or the capitalised clip kind when it has none
                SourceRef source = clip.source;
                String label = source != null ? source.name : null;
                // A blank source name is treated the same as a missing one.
                if (label != null && Strings.isBlank(label)) {
                    label = null;
                }
                if (label == null) {
                    // Example: a clip of kind VIDEO with no usable name is labelled "video", then
                    // "Video"; the length check keeps charAt(0) off an empty string.
                    label = clip.kind.name().toLowerCase(Locale.ROOT);
                    if (label.length() > 0) {
                        label = String.valueOf(label.charAt(0)).toUpperCase(Locale.ROOT) + label.substring(1);
                    }
                }

                // Orientation of the source, swapped when the clip is rotated by 90 or 270 degrees
                SourceRef dimensions = clip.source;
                String orientation;
                if (dimensions != null) {
                    int naturalWidth = dimensions.naturalWidth;
                    int naturalHeight = dimensions.naturalHeight;
                    String shape;
                    // A zero or negative dimension gives no shape, and the orientation part is
                    // then left out of the header.
                    if (naturalWidth > 0 && naturalHeight > 0) {
                        if (naturalWidth == naturalHeight) {
                            shape = "Square";
                        } else if (naturalHeight > naturalWidth) {
                            shape = "Portrait";
                        } else {
                            shape = "Landscape";
                        }
                    } else {
                        shape = null;
                    }
                    if (shape != null) {
                        // Any orientation that is not a multiple of 180 swaps the shape: a
                        // 1920×1080 source is Landscape, becomes Portrait at 90 or -90 (Java's %
                        // keeps the sign, so -90 % 180 is still non-zero), and stays Landscape at
                        // 180; Square never swaps.
                        if (clip.transform.orientation % 180 != 0 && !shape.equals("Square")) {
                            orientation = shape.equals("Portrait") ? "Landscape" : "Portrait";
                        } else {
                            orientation = shape;
                        }
                    } else {
                        orientation = null;
                    }
                } else {
                    orientation = null;
                }
                // Header example: "Video  ·  Landscape  ·  3 applied"; the count is fx.size(),
                // both groups together, and "nothing applied yet" replaces it when fx is empty.
                group.addView(activity.createLabel(label + (orientation != null ? "  ·  ".concat(orientation) : "") + "  ·  "
                        + (fx.isEmpty() ? "nothing applied yet" : StringUtils.concatIntString(fx.size(), " applied"))));
                // With nothing applied, a hint and four shortcut buttons are shown instead of any
                // rows.
                if (fx.isEmpty()) {
                    group.addView(activity.createLabel("Add a filter, adjust the colour, key a colour, rotate, speed up or animate this clip and it shows up here."));
                    LinearLayout filters = activity.createActionButton(R.drawable.ic_ed_filters, new TimelineActionHandler(activity, 22), "Filters");
                    LinearLayout adjust = activity.createActionButton(R.drawable.ic_ed_adjust, new TimelineActionHandler(activity, 23), "Adjust");
                    group.addView(activity.createButtonRow(filters, adjust,
                            activity.createActionButton(R.drawable.ic_ed_chroma, new ClipAction(activity, clip, 18, false), "Chroma key"),
                            activity.createActionButton(R.drawable.ic_ed_animate, new ClipAction(activity, clip, 19, false), "Animate")));
                }
                ObjectRef handle = this.handle;
                // Pixel rows get their position 0, 1, 2… in list order, matching the "applied top
                // to bottom" label, plus true; rows under "Also on this clip" get null and false
                // instead.
                if (!pixelEffects.isEmpty()) {
                    group.addView(activity.createLabel("Pixel effects  ·  applied top to bottom  ·  ▲ ▼ to re-layer"));
                    int pixelCount = pixelEffects.size();
                    int index = 0;
                    int k = 0;
                    while (k < pixelCount) {
                        Object item = pixelEffects.get(k);
                        k++;
                        int next = index + 1;
                        // This can only trip if the counter wrapped past Integer.MAX_VALUE.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        group.addView(TimelineEditorActivity.createEffectRow(activity, clip, handle, (ClipMenuItem) item, Integer.valueOf(index), true));
                        index = next;
                    }
                }
                if (!otherEffects.isEmpty()) {
                    group.addView(activity.createLabel("Also on this clip"));
                    int remaining = otherEffects.size();
                    int k = 0;
                    while (k < remaining) {
                        Object item = otherEffects.get(k);
                        k++;
                        group.addView(TimelineEditorActivity.createEffectRow(activity, clip, handle, (ClipMenuItem) item, null, false));
                    }
                }
                // The footer is added in every case 0 build, whether or not anything is applied.
                group.addView(activity.createLabel("Off keeps the settings; on brings them back. Every change is one undo step. Hold any clip on the timeline to open this list."));
                return unit;
            }
            case 1: {
                List entries = VisualEffects.EFFECTS;
                int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                group.removeAllViews();
                Clip clip = this.clip;
                // Only effects whose type passes isFxKey take part; when none do, the panel stays
                // empty after being cleared.
                Iterable looks = (Iterable) clip.effects;
                ArrayList strengthLooks = new ArrayList<>();
                for (Object look : looks) {
                    if (VisualEffects.isFxKey(((Effect) look).type)) {
                        strengthLooks.add(look);
                    }
                }
                if (!strengthLooks.isEmpty()) {
                    TimelineEditorActivity activity = this.activity;
                    Effect current = null;
                    int size = strengthLooks.size();
                    // The look whose type equals the activity's selectedLookId wins; when none
                    // matches, for example after that look was removed, the first fx look is used.
                    for (int i = 0; i < size; i++) {
                        Effect look = (Effect) strengthLooks.get(i);
                        if (Intrinsics.areEqual(look.type, activity.selectedLookId)) {
                            current = look;
                            break;
                        }
                    }
                    Effect selected = current == null ? (Effect) ListUtils.first(strengthLooks) : current;
                    String id = selected.type;
                    Map params = selected.params;
                    // Writing the id back keeps the same look selected on the next rebuild and
                    // replaces a stale id.
                    activity.selectedLookId = id;
                    // The chip row appears only when there are two or more looks; its selected
                    // chip is the chosen look's index, and a look with no label shows its raw
                    // type.
                    if (strengthLooks.size() > 1) {
                        HorizontalScrollView scroller = new HorizontalScrollView(activity);
                        scroller.setHorizontalScrollBarEnabled(false);
                        ArrayList names = new ArrayList<>(ListUtils.sizeHint(strengthLooks, 10));
                        int count = strengthLooks.size();
                        int i = 0;
                        while (i < count) {
                            Effect look = (Effect) strengthLooks.get(i);
                            i++;
                            String name = VisualEffects.effectLabel(look.type);
                            if (name == null) {
                                name = look.type;
                            }
                            names.add(name);
                        }
                        scroller.addView(activity.createChipRow(strengthLooks.indexOf(selected), new ChipSelectHandler(activity, strengthLooks, this.handle, 25), names));
                        group.addView(scroller);
                    }
                    String name = VisualEffects.effectLabel(id);
                    if (name == null) {
                        name = id;
                    }
                    // A missing amount counts as 0.5, shown as "50%"; the cast truncates, so 0.25
                    // shows "25%" and 0.999 shows "99%".
                    Float amount = (Float) params.get("amount");
                    float fallback = 0.5F;
                    TextView strengthLabel = activity.createLabel(name + " strength  ·  "
                            + (int) ((amount != null ? amount.floatValue() : 0.5F) * 100.0F) + "%");
                    group.addView(strengthLabel);

                    // Copy of the look's parameters before the slider changes them
                    ValueHolder before = new ValueHolder();
                    // Searches clip.effects again for the first effect with the chosen type and
                    // copies both its float and string parameter maps into new HashMaps, so later
                    // slider edits to the live maps do not change the snapshot; it is null when no
                    // effect matches.
                    Iterator iterator = ((Iterable) clip.effects).iterator();
                    Effect found = null;
                    while (iterator.hasNext()) {
                        Effect look = (Effect) iterator.next();
                        if (Intrinsics.areEqual(look.type, id)) {
                            found = look;
                            break;
                        }
                    }
                    Pair2 snapshot;
                    if (found != null) {
                        HashMap paramsCopy = new HashMap<>(found.params);
                        HashMap extrasCopy = new HashMap<>(found.stringParams);
                        snapshot = new Pair2(paramsCopy, extrasCopy);
                    } else {
                        snapshot = null;
                    }
                    before.value = snapshot;
                    ValueSlider slider = new ValueSlider(activity.themedContext());
                    SliderStyles.applyDefaultStyle(slider);
                    slider.setValueFrom(0.0F);
                    slider.setValueTo(1.0F);
                    slider.setStepSize(0.05F);
                    Float value = (Float) params.get("amount");
                    // The stored amount is clamped to 0–1 and passed to snapToStep with the
                    // slider's range and 0.05 step before becoming the slider value, so
                    // out-of-range values never reach setValue.
                    slider.setValue(SliderStyles.snapToStep(MathUtils2.clamp(value != null ? value.floatValue() : fallback, 0.0F, 1.0F), 0.0F, 1.0F, 0.05F));
                    slider.addChangeListener(new StrengthLabelUpdater(selected, strengthLabel, activity, 1));
                    // The touch listener receives the clip, the selected look and the pre-edit
                    // snapshot held in before.
                    slider.addTouchListener(new TimelineStrengthAction(clip, selected, activity, before, 0));
                    group.addView(slider);
                    return unit;
                }
                return unit;
            }
            case 2: {
                List entries = VisualEffects.EFFECTS;
                int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                group.removeAllViews();
                Clip clip = this.clip;
                // Only the clip's first mask is shown or edited; with no masks the panel shows
                // just the chip row.
                MaskLayer mask = (MaskLayer) ListUtils.firstOrNull(clip.masks);
                Collection none = (Collection) ListUtils.listOf("None");
                Iterable shapes = (Iterable) VisualEffects.SHAPE_NAMES;
                ArrayList shapeLabels = new ArrayList<>(ListUtils.sizeHint(shapes, 10));
                for (String shape : (Iterable<String>) shapes) {
                    shapeLabels.add(VisualEffects.shapeLabel(shape));
                }
                ArrayList options = ListUtils.plus(none, shapeLabels);
                // Index 0 is "None"; shapes follow
                int selectedIndex = mask != null ? VisualEffects.SHAPE_NAMES.indexOf(mask.type) + 1 : 0;
                ObjectRef handle = this.handle;
                TimelineEditorActivity activity = this.activity;
                EditorActionCallback shapeHandler = new EditorActionCallback(options, clip, mask, activity, handle);
                group.addView(activity.createChipRow(selectedIndex, shapeHandler, options));
                if (mask != null) {
                    String shape = mask.type;
                    Map maskParams = mask.params;
                    Float width = (Float) maskParams.get("w");
                    float maskWidth = width != null ? width.floatValue() : 0.6F;
                    Float height = (Float) maskParams.get("h");
                    // Writes "size" into the mask's live parameters on every rebuild as the larger
                    // of w and h, each defaulting to 0.6; e.g. w 0.8 with h missing gives size
                    // 0.8, which the size slider then starts from.
                    maskParams.put("size", Math.max(maskWidth, height != null ? height.floatValue() : 0.6F));
                    // The "linear" shape gets an angle slider (0–360 in steps of 5) instead of
                    // size; every shape gets feather and both position sliders.
                    if (!shape.equals("linear")) {
                        group.addView(TimelineEditorActivity.createMaskSlider(activity, mask, "size", "Size", 0.1F, 1.5F, 0.05F,
                                new ValueFormatters(27)));
                    }
                    group.addView(TimelineEditorActivity.createMaskSlider(activity, mask, "feather", "Feather", 0.0F, 1.0F, 0.05F,
                            new ValueFormatters(28)));
                    if (shape.equals("linear")) {
                        group.addView(TimelineEditorActivity.createMaskSlider(activity, mask, "angle", "Angle", 0.0F, 360.0F, 5.0F,
                                new ValueFormatters(29)));
                    }
                    group.addView(TimelineEditorActivity.createMaskSlider(activity, mask, "cx", "Left ↔ right", 0.0F, 1.0F, 0.02F,
                            new PositionFormatters(0)));
                    group.addView(TimelineEditorActivity.createMaskSlider(activity, mask, "cy", "Top ↕ bottom", 0.0F, 1.0F, 0.02F,
                            new PositionFormatters(1)));
                    // Any non-zero stored invert value counts as inverted, and a missing value as
                    // not inverted; the toggle is built with the current inverted state.
                    Float invert = (Float) maskParams.get("invert");
                    boolean notInverted;
                    if ((invert != null ? invert.floatValue() : 0.0F) == 0.0F) {
                        notInverted = true;
                    } else {
                        notInverted = false;
                    }
                    String text = !notInverted ? "Inverted" : "Invert";
                    View invertButton = activity.createActionButton(R.drawable.ic_ed_invert, new InvertToggle(!notInverted, mask, activity, handle, 1), text);
                    // When inverted, the button gets a filled background with a 1 dp
                    // accent-coloured stroke, and its text reads "Inverted".
                    if (!notInverted) {
                        GradientDrawable background = DrawableFactory.solid(872361361);
                        background.setCornerRadius(activity.getCornerRadius());
                        background.setStroke(activity.dpToPx(1), activity.accentColor);
                        invertButton.setBackground(background);
                    }
                    group.addView(activity.createButtonRow(invertButton));
                }
                return unit;
            }
            default: {
                int request = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                group.removeAllViews();
                TimelineEditorActivity activity = this.activity;
                Project project = activity.project;
                int mutedColor = activity.mutedTextColor;
                if (project == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                Clip clip = this.clip;
                // Unlike case 0, every applied item is listed here in one group, without splitting
                // on the "fx:" prefix.
                ArrayList effects = Timer2.buildMenuItems(project, clip);
                if (!effects.isEmpty()) {
                    group.addView(activity.createLabel("Applied effects  ·  switch any off and back on"));
                    int count = effects.size();
                    int i = 0;
                    while (i < count) {
                        Object item = effects.get(i);
                        i++;
                        ClipMenuItem effect = (ClipMenuItem) item;
                        LinearLayout row = BooleanHashUtils.createRowWithGravity(activity, 0, 16);
                        GradientDrawable background = Registry.createPaddedBackground(row, activity.dpToPx(12), activity.dpToPx(8), activity.dpToPx(8), activity.dpToPx(8));
                        boolean enabled = effect.enabled;
                        // Enabled and disabled rows get different background colours; a disabled
                        // title uses the muted colour.
                        background.setColor(enabled ? 352321535 : 184549375);
                        background.setCornerRadius(activity.dpToPx(12));
                        row.setBackground(background);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the panel
                        // width.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        params.topMargin = activity.dpToPx(6);
                        row.setLayoutParams(params);
                        LinearLayout texts = new LinearLayout(activity);
                        texts.setOrientation(LinearLayout.VERTICAL);
                        TextView title = new TextView(activity);
                        title.setText(effect.name);
                        title.setTextColor(enabled ? -1 : mutedColor);
                        title.setTextSize(13.0F);
                        title.setTypeface(FontDefaults.bold);
                        texts.addView(title);
                        TextView subtitle = new TextView(activity);
                        subtitle.setText(effect.detail);
                        subtitle.setTextColor(mutedColor);
                        subtitle.setTextSize(11.0F);
                        // The detail line is cut to one line with a trailing ellipsis so long
                        // details cannot grow the row.
                        subtitle.setMaxLines(1);
                        subtitle.setEllipsize(TextUtils.TruncateAt.END);
                        texts.addView(subtitle);
                        // Zero width with weight 1 gives the text column all leftover space,
                        // pushing the switch to the row's end.
                        row.addView(texts, new LinearLayout.LayoutParams(0, -2, 1.0F));
                        Switch toggle = new Switch(activity.themedContext());
                        toggle.setChecked(enabled);
                        // ColorStateList uses the first matching state set, so checked switches
                        // take the first colour and the empty set matches every other state.
                        toggle.setThumbTintList(new ColorStateList(new int[][]{{android.R.attr.state_checked},
                                new int[0]}, new int[]{activity.accentColor, -4342339}));
                        toggle.setTrackTintList(new ColorStateList(new int[][]{{android.R.attr.state_checked},
                                new int[0]}, new int[]{1727999377, 872415231}));
                        // A click listener rather than a checked-change listener is used, so the
                        // setChecked call during the build does not fire it.
                        toggle.setOnClickListener(new TrackToggleListener(activity, effect, clip, this.handle, 1));
                        row.addView(toggle);
                        group.addView(row);
                    }
                }
                return unit;
            }
        }
    }

    public EffectPanelBuilder(LinearLayout layout, TimelineEditorActivity activity, Clip clip, ObjectRef handle, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.activity = activity;
        this.clip = clip;
        this.handle = handle;
    }
}

/*
 * Runs a video editing screen. It takes a source video URI from the launching intent, builds a
 * one-clip timeline from it, and plays that timeline on a looping player under an overlay canvas.
 * The mutable fields (clips, selectedClipIndex, overlays, filter, adjustments and audio settings)
 * are the shared edit state. Each show*Tool method empties the tool host and builds a new panel
 * from that state. applyTimeline turns the clips into clipped media items, and applyEffects turns
 * the adjustments and filter into a renderer effect list. Thumbnails come from one lazily opened
 * frame retriever, backed by a cache. View fields are bound in onCreate, and the accessors throw
 * an uninitialized-property exception if they are still null, so onCreate must run before any
 * panel or control method.
 */
package com.dranotix.dranotix.editor;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.ui.PlayerView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.Action2;
import unnamed.Adjustments;
import unnamed.Assertions;
import unnamed.AudioPlaybackUtil;
import unnamed.BaseActivity;
import unnamed.BrightnessMatrixEffect;
import unnamed.CallMediaUtils;
import unnamed.ChipClickListener;
import unnamed.ClaimRequestTask;
import unnamed.ClickActionListener;
import unnamed.ClipInfo;
import unnamed.ColorPalette;
import unnamed.ContextWrapperUtils;
import unnamed.ContrastEffect;
import unnamed.DispatchRunnable2;
import unnamed.VideoTextSizeListener;
import unnamed.EditorCallback3;
import unnamed.EditorOptionClickListener;
import unnamed.EditorFlagSupplier;
import unnamed.EditorLayer;
import unnamed.EditorSliderListener;
import unnamed.EditorSliderListener2;
import unnamed.EditorToolClickListener;
import unnamed.ExoPlayerHandle;
import unnamed.ExporterFactory;
import unnamed.Failure;
import unnamed.FilterPreset;
import unnamed.FilterEffect;
import unnamed.FilterFactory;
import unnamed.FilterRegistry;
import unnamed.FontOption;
import unnamed.FontProvider;
import unnamed.IntentContract;
import unnamed.Intrinsics;
import unnamed.LazyValue;
import unnamed.ListUtils;
import unnamed.MathUtils2;
import unnamed.MultiActionClickListener;
import unnamed.MultiplexListener;
import unnamed.OverlayType;
import unnamed.VideoEditorPlayerListener;
import unnamed.PlayerBuilder;
import unnamed.PresetMenuAction;
import unnamed.ResultCallback9;
import unnamed.SaturationEffect;
import unnamed.SliderStyles;
import unnamed.SourceInfo;
import unnamed.SourceInfoLoader;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.StyleChipClickListener;
import unnamed.StyleToggleListener;
import unnamed.TextEffects;
import unnamed.TextPayload;
import unnamed.TextWatcherAdapter;
import unnamed.ToolPanelAction;
import unnamed.UndoStepAction;

/**
 * Activity that owns the editor state, the player and the tool panels; every method here runs on
 * the main thread, because the methods touch views and the player.
 */
public final class VideoEditorActivity extends BaseActivity {

    public static final int ZERO_VALUE = 0;
    public PlayerView playerView;
    public OverlayCanvasView overlayCanvas;
    public TextView editTextButton;
    public RangeSlider trimSlider;
    public ViewGroup toolHost;
    public ProgressBar loadingBar;
    public ExoPlayerHandle player;
    public Uri sourceUri;
    public SourceInfo sourceInfo;
    /**
     * Whole-source length in milliseconds, taken from the loaded SourceInfo; it is 0 when the info
     * could not be loaded. updateTrimControls treats any value under 200 ms as 200 ms.
     */
    public long sourceDurationMs;
    /**
     * Index into clips. It is not re-clamped when the clips list changes, so readers go through
     * getOrNull or clamp it first.
     */
    public int selectedClipIndex;
    public boolean muted;
    public Uri musicUri;
    public String musicTitle;
    /**
     * Non-null while the text panel is open for that overlay id; updateEditTextButton hides the
     * edit button whenever it is set.
     */
    public String selectedOverlayId;
    /**
     * Opened on the first loadFrame call and bound to sourceUri, then reused for every later
     * frame; onDestroy releases it and sets it to null.
     */
    public MediaMetadataRetriever frameRetriever;
    /**
     * Lazily built themed context; the EditText and the Material sliders are created with it and
     * not with the bare activity.
     */
    public final LazyValue themeContext;
    /**
     * Timeline clips in play order. onCreate seeds one clip that spans the whole source, and
     * applyTimeline maps each entry to one media item.
     */
    public final ArrayList clips;
    /**
     * Filter key; the value "none" hides the intensity row in showFiltersTool.
     */
    public String filterName;
    /**
     * Filter strength; the intensity slider limits it to the 0..1 range.
     */
    public float filterIntensity;
    public float musicVolume;
    public float originalVolume;
    public final Adjustments adjustments;
    /**
     * This same list instance is handed to the overlay canvas in onCreate, so the editor and the
     * canvas see the same layers.
     */
    public final ArrayList overlays;
    /**
     * Registered during construction, since result launchers have to be registered before the
     * activity reaches the started state.
     */
    public final ActivityResultLauncher musicPickerLauncher;
    /**
     * Thumbnail cache keyed by "clipId:startMs". A frame that failed to load is stored as null,
     * which get cannot tell apart from a missing key, so the load is tried again on the next call.
     */
    public final HashMap frameCache;

    /**
     * Sets the initial edit state: no filter at full intensity, music volume 0.85, original volume
     * 1.0, zeroed adjustments and no overlays.
     */
    public VideoEditorActivity() {
        ToolPanelAction themeFactory = new ToolPanelAction(this, 0);
        themeContext = new LazyValue(themeFactory::invoke);
        clips = new ArrayList<>();
        filterName = "none";
        filterIntensity = 1.0F;
        musicVolume = 0.85F;
        originalVolume = 1.0F;
        adjustments = new Adjustments(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1023);
        overlays = new ArrayList<>();
        IntentContract contract = new IntentContract(6);
        // Registering here, in the constructor, meets the rule that the launcher must exist before
        // the activity starts.
        musicPickerLauncher = (ActivityResultLauncher) registerForResult(new MultiplexListener(15, (Object) this), contract);
        frameCache = new HashMap<>();
    }

    /**
     * Does a linear search of overlays for the first layer whose layerId equals id. It returns
     * that layer's text effects, or null when no layer matches or the matching layer has no text
     * payload. With an empty list the loop exits at once with found set to null.
     */
    public static final TextEffects findOverlayStyle(VideoEditorActivity activity, String id) {
        ArrayList overlays = activity.overlays;
        int size = overlays.size();
        int i = 0;
        Object found;
        do {
            if (i >= size) {
                found = null;
                break;
            }
            found = overlays.get(i);
            i++;
        } while (!Intrinsics.areEqual(((EditorLayer) found).layerId, id));
        EditorLayer layer = (EditorLayer) found;
        if (layer != null) {
            TextPayload payload = layer.text;
            if (payload != null) {
                return payload.effects;
            }
        }
        return null;
    }

    /**
     * Builds one toggle chip, paints it from the current isOn value, and adds it to parent. The
     * chip's listener gets onToggle, isOn, the chip and its label, so a click can flip the flag
     * and restyle the chip through styleChip.
     */
    public static final void addStyleChip(
            LinearLayout parent,
            VideoEditorActivity activity,
            String label,
            Action2 isOn,
            ResultCallback9 onToggle
    ) {
        TextView chip = new TextView(activity);
        chip.setTextSize(12.5F);
        chip.setPadding(activity.dp(12), activity.dp(7), activity.dp(12), activity.dp(7));
        // Wrap-content size with a right margin of 8 dp, so the chips in a row stay apart.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(0, 0, activity.dp(8), 0);
        chip.setLayoutParams(params);
        // Paints the starting state before the chip is shown, so it matches the flag from the
        // start.
        styleChip(chip, label, isOn, activity);
        chip.setOnClickListener(new StyleChipClickListener(onToggle, isOn, activity, chip, label, 6));
        parent.addView(chip);
    }

    /**
     * Sets the text, then picks the text color and the pill background from isOn, which is queried
     * once for each. An on chip gets a different color pair from an off chip, and both use a 20 dp
     * corner radius.
     */
    public static final void styleChip(
            TextView chip,
            String label,
            Action2 isOn,
            VideoEditorActivity activity
    ) {
        chip.setText(label);
        chip.setTextColor(((Boolean) isOn.invoke()).booleanValue() ? -53871 : -1275068417);
        chip.setBackground(roundedBackground(((Boolean) isOn.invoke()).booleanValue() ? 872361361 : 352321535, activity.dp(20)));
    }

    /**
     * Plain filled rectangle with rounded corners; the radius is in pixels, so callers pass
     * dp(...) values.
     */
    public static GradientDrawable roundedBackground(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Truncates to whole seconds, then formats as minutes and zero-padded seconds. For example,
     * 125.7 gives total 125, which is 2 minutes and 5 seconds, shown as "2:05"; 59.99 shows as
     * "0:59".
     */
    public static String formatTime(float seconds) {
        Object[] parts = new Object[2];
        int total = (int) seconds;
        parts[0] = total / 60;
        parts[1] = total % 60;
        return String.format("%d:%02d", Arrays.copyOf(parts, 2));
    }

    /**
     * Rebuilds the whole effect list from the current state and hands it to the player. It does
     * nothing when there is no player. The order is brightness, contrast, saturation and then the
     * filter, and any adjustment equal to exactly 0 is left out.
     */
    public final void applyEffects() {
        ExoPlayerHandle pl = this.player;
        if (pl != null) {
            ArrayList eff = new ArrayList<>();
            Adjustments adjustments = this.adjustments;

            float b = adjustments.brightness;
            if (b != 0.0F) {
                // The value is clamped to -1..1 first, so out-of-range stored adjustments still
                // give a valid effect.
                eff.add(new BrightnessMatrixEffect(MathUtils2.clamp(b, -1.0F, 1.0F)));
            }

            float c = adjustments.contrast;
            if (c != 0.0F) {
                eff.add(new ContrastEffect(MathUtils2.clamp(c, -1.0F, 1.0F)));
            }

            float s = adjustments.saturation;
            if (s != 0.0F) {
                // Maps -1..1 onto -100..100; for example 0.4 becomes 40. After the clamp the check
                // below cannot fail.
                float mapped = MathUtils2.clamp(s, -1.0F, 1.0F) * 100.0F;
                Assertions.checkArgument(-100.0F <= mapped && mapped <= 100.0F,
                        "Can adjust the saturation by only 100 in either direction, but provided %s", mapped);
                eff.add(new SaturationEffect(mapped));
            }

            // A null result adds no filter effect.
            FilterEffect filterFx = FilterFactory.create(filterName, filterIntensity);
            if (filterFx != null) {
                eff.add(filterFx);
            }

            // Hands the effects to the video renderer; any failure leaves playback without effects.
            try {
                // The player may only be driven from its own application thread, so this check
                // comes before the message is sent.
                pl.verifyApplicationThread();
                try {
                    // Probes for the effect library before sending, so a build without it raises
                    // an exception here, which the catch below swallows.
                    Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory");
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("Could not find required lib-effect dependencies.", e);
                }
                // The list is sent even when it is empty, so clearing every adjustment still sends
                // an update.
                pl.sendRendererMessage(2, 13, eff);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Fits the trim slider to the selected clip and does nothing when the selection index has no
     * clip. The range is 0 to the source duration in seconds, with a floor of 0.2 s. The start is
     * clamped to [0, duration − 0.1], and the end to [min(start + 0.1, duration), duration]. For
     * example, with duration 10 s and a clip of 0..12000 ms, the thumbs land on 0 and 10 and the
     * labels read "0:00" and "0:10".
     */
    public final void updateTrimControls() {
        ClipInfo clip = (ClipInfo) ListUtils.getOrNull(selectedClipIndex, clips);
        if (clip == null) {
            return;
        }
        float duration = sourceDurationMs / 1000.0F;
        if (duration < 0.2F) {
            duration = 0.2F;
        }
        RangeSlider slider = trimSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trim");
            throw null;
        }
        slider.setValueFrom(0.0F);
        RangeSlider slider1 = trimSlider;
        if (slider1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trim");
            throw null;
        }
        slider1.setValueTo(duration);
        // The 0.1 s margin keeps the start thumb below the end, so the two thumbs never meet.
        float start = MathUtils2.clamp(clip.startMs / 1000.0F, 0.0F, duration - 0.1F);
        float end = MathUtils2.clamp(clip.endMs / 1000.0F, Math.min(0.1F + start, duration), duration);
        RangeSlider slider2 = trimSlider;
        if (slider2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trim");
            throw null;
        }
        // Both values are already inside [valueFrom, valueTo], which the RangeSlider requires of
        // its thumbs.
        slider2.setValues(Float.valueOf(start), Float.valueOf(end));
        ((TextView) findViewById(R.id.veStart)).setText(formatTime(start));
        ((TextView) findViewById(R.id.veEnd)).setText(formatTime(end));
    }

    /**
     * Builds a vertical icon-over-caption button. Its width is 0 with weight 1, so every button in
     * a row gets an equal share of the row width. The caption color is fixed; only the icon color
     * comes from iconTint.
     */
    public final LinearLayout createToolButton(
            String emoji,
            String label,
            int iconTint,
            Action2 onClick
    ) {
        LinearLayout button = new LinearLayout(this);
        button.setOrientation(LinearLayout.VERTICAL);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));

        TextView icon = new TextView(this);
        icon.setText(emoji);
        icon.setTextSize(18.0F);
        icon.setTextColor(iconTint);
        icon.setGravity(Gravity.CENTER);
        button.addView(icon);

        TextView caption = new TextView(this);
        caption.setText(label);
        caption.setTextSize(11.0F);
        caption.setTextColor(-1275068417);
        caption.setPadding(0, dp(3), 0, 0);
        button.addView(caption);
        button.setPadding(dp(4), dp(6), dp(4), dp(6));
        button.setBackground(roundedBackground(352321535, dp(10)));
        // The click is passed to onClick through the listener wrapper.
        button.setOnClickListener(new ChipClickListener(15, onClick));
        return button;
    }

    /**
     * Converts dp to pixels by truncating; for example, at a density of 2.75, dp(7) is 19.25 and
     * becomes 19.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds a filter tile: a 58 dp preview frame with the filter's color matrix over it, plus a
     * caption. The selected key gets a thicker border and a different caption color. A click
     * passes the key to the listener.
     */
    public final LinearLayout createFilterItem(String key, String label) {
        boolean selected = key.equals(filterName);
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(0, 0, dp(8), 0);
        item.setLayoutParams(params);
        ImageView preview = new ImageView(this);
        preview.setLayoutParams(new LinearLayout.LayoutParams(dp(58), dp(58)));
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The preview uses the first clip's frame. When the clip list is empty, a temporary clip
        // over the whole source stands in.
        ClipInfo clip = (ClipInfo) ListUtils.firstOrNull(clips);
        if (clip == null) {
            Uri uri = sourceUri;
            if (uri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("source");
                throw null;
            }
            clip = new ClipInfo(uri, sourceDurationMs);
        }
        preview.setImageBitmap(loadFrame(clip));
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp(8));
        border.setStroke(dp(selected ? 2 : 1), selected ? -53871 : 872415231);
        preview.setBackground(border);
        // Clips the bitmap to the rounded border outline, so the preview corners match the border.
        preview.setClipToOutline(true);
        // A key that the registry does not know, such as "none" when it is not registered, yields
        // no matrix, and the color filter is cleared.
        FilterPreset filter = FilterRegistry.findFilter(key);
        ColorMatrix matrix;
        if (filter != null) {
            matrix = (ColorMatrix) filter.matrix.getValue();
        } else {
            matrix = null;
        }
        preview.setColorFilter(matrix != null ? new ColorMatrixColorFilter(matrix) : null);
        item.addView(preview);
        TextView caption = new TextView(this);
        caption.setText(label);
        caption.setTextSize(11.0F);
        caption.setTextColor(selected ? -53871 : -1275068417);
        caption.setPadding(0, dp(3), 0, 0);
        item.addView(caption);
        item.setOnClickListener(new EditorOptionClickListener(this, key));
        return item;
    }

    public final ContextThemeWrapper getThemeContext() {
        return (ContextThemeWrapper) themeContext.getValue();
    }

    /**
     * Moves the selected clip by delta places by swapping it with its neighbor. A target outside
     * [0, size) is ignored. For example, with 3 clips and the selection at 0, delta −1 does
     * nothing.
     */
    public final void moveClip(int delta) {
        int target = selectedClipIndex + delta;
        if (target >= 0) {
            ArrayList list = clips;
            if (target < list.size()) {
                Collections.swap(list, selectedClipIndex, target);
                // The selection follows the moved clip, so applyTimeline(true) starts playback at
                // its new position and the redrawn strip highlights it.
                selectedClipIndex = target;
                applyTimeline(true);
                showClipsTool();
            }
        }
    }

    /**
     * Returns one more than the highest zIndex among the overlays, or 0 when there are no
     * overlays. For example, with zIndex values 0, 3 and 2 it returns 4.
     */
    public final int nextOverlayZIndex() {
        Iterator iterator = overlays.iterator();
        Integer highest;
        if (!iterator.hasNext()) {
            highest = null;
        } else {
            highest = ((EditorLayer) iterator.next()).zIndex;
            while (iterator.hasNext()) {
                Integer next = ((EditorLayer) iterator.next()).zIndex;
                // Compares the boxed Integer values, not their references, so equal indexes are
                // never mistaken for larger ones.
                if (((Comparable) highest).compareTo((Object) next) < 0) {
                    highest = next;
                }
            }
        }
        int top;
        if (highest != null) {
            top = highest;
        } else {
            top = -1;
        }
        return top + 1;
    }

    /**
     * Opens the text panel for the overlay with this id. The id is recorded and the canvas
     * selection is set before updateEditTextButton runs, so the floating edit button is hidden
     * while the panel is open. The panel holds a text input with Done, color swatches, a size
     * slider, font chips and style toggles; each control writes back through a listener that
     * carries the same id.
     */
    public final void showTextTool(String id) {
        this.selectedOverlayId = id;
        OverlayCanvasView canvas = overlayCanvas;
        if (canvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlays");
            throw null;
        }
        canvas.setSelectedId(id);
        updateEditTextButton();
        ViewGroup host = toolHost;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolHost");
            throw null;
        }
        host.removeAllViews();
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(12), dp(10), dp(12), dp(8));
        // Supplier of this overlay's text payload; it is called each time the current text or size
        // is needed, not cached.
        EditorFlagSupplier payload = new EditorFlagSupplier(this, id, 0);
        LinearLayout inputRow = new LinearLayout(this);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        EditText input = new EditText(getThemeContext());
        input.setText(((TextPayload) payload.invoke()).text);
        input.setHint("Enter text");
        input.setTextColor(-1);
        input.setHintTextColor(1946157055);
        input.setBackground(roundedBackground(352321535, dp(12)));
        input.setPadding(dp(14), dp(10), dp(14), dp(10));
        input.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
        // Edits are pushed to the overlay as they are typed, keyed by id.
        input.addTextChangedListener(new TextWatcherAdapter(3, this, id));
        TextView done = new TextView(this);
        done.setText("Done");
        done.setTextColor(-53871);
        done.setTextSize(15.0F);
        done.setPadding(dp(14), dp(10), dp(6), dp(10));
        done.setOnClickListener(new MultiActionClickListener(this, input, payload, id, 12));
        inputRow.addView(input);
        inputRow.addView(done);
        panel.addView(inputRow);
        StyleToggleListener pickColor = new StyleToggleListener(this, id, 7);
        LinearLayout swatches = new LinearLayout(this);
        swatches.setOrientation(LinearLayout.HORIZONTAL);
        swatches.setPadding(0, dp(8), 0, 0);
        // Each palette entry is normalized to exactly one leading '#' before it is parsed. An
        // entry that fails to parse draws its dot with the fallback int, and the raw string is
        // still what the click passes on.
        for (String color : (List<String>) ColorPalette.PALETTE) {
            View swatch = new View(this);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dp(30), dp(30));
            params.setMargins(0, 0, dp(10), 0);
            swatch.setLayoutParams(params);
            GradientDrawable dot = new GradientDrawable();
            // Shape constant 1 makes the drawable an oval, so each 30 dp swatch shows as a circle.
            dot.setShape(1);
            Object parsed;
            try {
                parsed = Color.parseColor("#".concat(Strings.removePrefix(color, "#")));
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            Integer fallback = -1;
            if (parsed instanceof Failure) {
                parsed = fallback;
            }
            dot.setColor(((Number) parsed).intValue());
            dot.setStroke(dp(1), -2130706433);
            swatch.setBackground(dot);
            swatch.setOnClickListener(new PresetMenuAction(13, pickColor, color));
            swatches.addView(swatch);
        }
        HorizontalScrollView swatchScroll = new HorizontalScrollView(this);
        swatchScroll.setHorizontalScrollBarEnabled(false);
        swatchScroll.addView(swatches);
        panel.addView(swatchScroll);
        Slider sizeSlider = new Slider(getThemeContext());
        SliderStyles.applyDefaultStyle(sizeSlider);
        // The size is a fraction in the range 0.03..0.32.
        sizeSlider.setValueFrom(0.03F);
        sizeSlider.setValueTo(0.32F);
        // The stored size is clamped into the slider range first, because a Material Slider
        // rejects a value outside valueFrom..valueTo.
        sizeSlider.setValue(MathUtils2.clamp(((TextPayload) payload.invoke()).sizeFraction, 0.03F, 0.32F));
        sizeSlider.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        sizeSlider.addOnChangeListener(new VideoTextSizeListener(this, id));
        panel.addView(sizeSlider);
        LinearLayout fontRow = new LinearLayout(this);
        fontRow.setOrientation(LinearLayout.HORIZONTAL);
        // Offers at most the first 8 fonts, each chip shown in its own typeface.
        for (FontOption font : (List<FontOption>) ListUtils.take((Iterable) FontProvider.FONTS, 8)) {
            TextView fontChip = new TextView(this);
            fontChip.setText(font.label);
            fontChip.setTextSize(15.0F);
            fontChip.setTypeface(FontProvider.loadTypeface(this, font.id));
            fontChip.setTextColor(-1);
            fontChip.setPadding(dp(12), dp(8), dp(12), dp(8));
            fontChip.setBackground(roundedBackground(352321535, dp(10)));
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins(0, dp(8), dp(8), 0);
            fontChip.setLayoutParams(params);
            fontChip.setOnClickListener(new ClickActionListener(this, font, id, 17));
            fontRow.addView(fontChip);
        }
        HorizontalScrollView fontScroll = new HorizontalScrollView(this);
        fontScroll.setHorizontalScrollBarEnabled(false);
        fontScroll.addView(fontRow);
        panel.addView(fontScroll);
        LinearLayout styleRow = new LinearLayout(this);
        styleRow.setOrientation(LinearLayout.HORIZONTAL);
        styleRow.setPadding(0, dp(8), 0, 0);
        // Each style chip pairs a flag supplier, which reports whether the style is on, with a
        // toggle listener for the same overlay id; the numeric arguments select which style each
        // pair handles.
        addStyleChip(styleRow, this, "Stroke", new EditorFlagSupplier(this, id, 7), new StyleToggleListener(this, id, 8));
        addStyleChip(styleRow, this, "Inner Shadow", new EditorFlagSupplier(this, id, 8), new StyleToggleListener(this, id, 9));
        addStyleChip(styleRow, this, "Inner Glow", new EditorFlagSupplier(this, id, 9), new StyleToggleListener(this, id, 0));
        addStyleChip(styleRow, this, "Satin", new EditorFlagSupplier(this, id, 1), new StyleToggleListener(this, id, 1));
        addStyleChip(styleRow, this, "Color", new EditorFlagSupplier(this, id, 2), new StyleToggleListener(this, id, 2));
        addStyleChip(styleRow, this, "Gradient", new EditorFlagSupplier(this, id, 3), new StyleToggleListener(this, id, 3));
        addStyleChip(styleRow, this, "Outer Glow", new EditorFlagSupplier(this, id, 4), new StyleToggleListener(this, id, 4));
        addStyleChip(styleRow, this, "Drop Shadow", new EditorFlagSupplier(this, id, 5), new StyleToggleListener(this, id, 5));
        addStyleChip(styleRow, this, "Bevel", new EditorFlagSupplier(this, id, 6), new StyleToggleListener(this, id, 6));
        HorizontalScrollView styleScroll = new HorizontalScrollView(this);
        styleScroll.setHorizontalScrollBarEnabled(false);
        styleScroll.addView(styleRow);
        panel.addView(styleScroll);
        ViewGroup host1 = toolHost;
        if (host1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolHost");
            throw null;
        }
        host1.addView(panel);
        // Focus goes to the input once the panel is attached; the follow-up task is posted so it
        // runs after the current layout pass.
        input.requestFocus();
        input.post(new ClaimRequestTask(11, this, input));
    }

    /**
     * Replaces the player's playlist with one clipped media item per clip and does nothing when
     * there is no player. Playback starts at position 0 of the chosen item, and that item's clip
     * speed becomes the playback speed.
     */
    public final void applyTimeline(boolean keepSelection) {
        ExoPlayerHandle pl = this.player;
        if (pl != null) {
            ArrayList clips = this.clips;
            ArrayList items = new ArrayList<>(ListUtils.sizeHint(clips, 10));
            int size = clips.size();
            int i = 0;
            while (i < size) {
                ClipInfo clip = (ClipInfo) clips.get(i);
                i++;
                Uri uri = clip.uri;
                MediaItem.ClippingConfiguration.Builder clipping = new MediaItem.ClippingConfiguration.Builder();
                long start = clip.startMs;
                // Negative starts are raised to 0.
                if (start < 0L) {
                    start = 0L;
                }
                clipping.setStartPositionMs(start);
                long end = clip.endMs;
                // The end is kept at least 50 ms past the raw start; for example, start 2000 with
                // end 2010 is played as 2000..2050.
                long minEnd = clip.startMs + 50L;
                if (end < minEnd) {
                    end = minEnd;
                }
                clipping.setEndPositionMs(end);
                items.add(new MediaItem.Builder().setMediaId("").setUri(uri)
                        .setClippingConfiguration(clipping.build()).build());
            }

            int startIndex;
            int lastIndex;
            // keepSelection starts at the clip the editor has selected; otherwise playback stays
            // on the item the player is on now. In both cases the index is clamped below.
            if (keepSelection) {
                startIndex = selectedClipIndex;
                // With an empty clip list, lastIndex falls back to 0 so the clamp range stays
                // valid.
                lastIndex = clips.size() - 1;
                if (lastIndex < 0) {
                    lastIndex = 0;
                }
            } else {
                startIndex = pl.getCurrentMediaItemIndex();
                lastIndex = clips.size() - 1;
                if (lastIndex < 0) {
                    lastIndex = 0;
                }
            }

            int idx = MathUtils2.clampInt(startIndex, 0, lastIndex);
            pl.setMediaItems(items, idx, 0L);
            pl.prepare();

            ClipInfo current = (ClipInfo) ListUtils.getOrNull(idx, clips);
            if (current != null) {
                // Only the starting clip's speed is applied here; when the list is empty, the
                // speed is left as it was.
                pl.setPlaybackParameters(new PlaybackParameters(current.speed));
            }
        }
    }

    /**
     * Rebuilds the clips panel: a scrolling strip with one card per clip, followed by a row of six
     * clip actions. Each card shows a thumbnail, a speed badge when the speed is not 1, and the
     * clip's playback length. The selected index gets a thicker, differently colored border, and
     * each card's listener gets its own index.
     */
    public final void showClipsTool() {
        ViewGroup host = toolHost;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolHost");
            throw null;
        }
        host.removeAllViews();
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(10), dp(10), dp(10), dp(10));
        LinearLayout strip = new LinearLayout(this);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        ArrayList list = clips;
        int size = list.size();
        int index = 0;
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            int nextIndex = index + 1;
            // Guards the running index against int overflow before it is used as a position.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            ClipInfo clip = (ClipInfo) item;
            boolean selected = index == selectedClipIndex;
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER_HORIZONTAL);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins(0, 0, dp(8), 0);
            card.setLayoutParams(params);
            FrameLayout frame = new FrameLayout(this);
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(8));
            border.setColor(-16777216);
            border.setStroke(dp(selected ? 2 : 1), selected ? -53871 : 872415231);
            frame.setBackground(border);
            frame.setPadding(dp(2), dp(2), dp(2), dp(2));
            ImageView thumb = new ImageView(this);
            thumb.setLayoutParams(new FrameLayout.LayoutParams(dp(58), dp(58)));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setImageBitmap(loadFrame(clip));
            thumb.setClipToOutline(true);
            thumb.setBackground(roundedBackground(-15658735, dp(6)));
            frame.addView(thumb);
            // The badge shows the speed to one decimal place followed by a multiplication sign,
            // for example "1.5×", pinned to the top-start corner of the frame.
            if (clip.speed != 1.0F) {
                TextView badge = new TextView(this);
                badge.setText(String.format("%.1f\u00d7", Arrays.copyOf(new Object[]{Float.valueOf(clip.speed)}, 1)));
                badge.setTextSize(9.0F);
                badge.setTextColor(-1);
                badge.setTypeface(badge.getTypeface(), 1);
                badge.setPadding(dp(4), dp(1), dp(4), dp(1));
                badge.setBackground(roundedBackground(-855691887, dp(6)));
                FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(-2, -2);
                badgeParams.gravity = Gravity.TOP | Gravity.START;
                badgeParams.setMargins(dp(2), dp(2), 0, 0);
                badge.setLayoutParams(badgeParams);
                frame.addView(badge);
            }
            card.addView(frame);
            TextView durationView = new TextView(this);
            // Shown length = max(50, max(50, end − start) / speed) milliseconds. For example, 6000
            // ms at speed 2.0 gives 3000, shown as "0:03", and at 0.5 it gives 12000, shown as
            // "0:12".
            long length = clip.endMs - clip.startMs;
            long shown = 50L;
            if (length < 50L) {
                length = 50L;
            }
            long scaled = (long) (length / clip.speed);
            if (scaled >= 50L) {
                shown = scaled;
            }
            durationView.setText(formatTime(shown / 1000.0F));
            durationView.setTextSize(10.0F);
            durationView.setTextColor(-1275068417);
            durationView.setPadding(0, dp(3), 0, 0);
            card.addView(durationView);
            card.setOnClickListener(new UndoStepAction(this, index, 5));
            strip.addView(card);
            index = nextIndex;
        }
        HorizontalScrollView stripScroll = new HorizontalScrollView(this);
        stripScroll.setHorizontalScrollBarEnabled(false);
        stripScroll.addView(strip);
        panel.addView(stripScroll);
        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setPadding(0, dp(10), 0, 0);
        // Each action is a ToolPanelAction on this activity with its own variant number; only the
        // Delete button has a different icon color.
        actions.addView(createToolButton("\u2702\ufe0e", "Split", -1, new ToolPanelAction(this, 4)));
        actions.addView(createToolButton("\u23f1", "Speed", -1, new ToolPanelAction(this, 5)));
        actions.addView(createToolButton("\u29c9", "Duplicate", -1, new ToolPanelAction(this, 6)));
        actions.addView(createToolButton("\u25c0", "Left", -1, new ToolPanelAction(this, 7)));
        actions.addView(createToolButton("\u25b6", "Right", -1, new ToolPanelAction(this, 8)));
        actions.addView(createToolButton("\ud83d\uddd1", "Delete", -50384, new ToolPanelAction(this, 9)));
        panel.addView(actions);
        ViewGroup host1 = toolHost;
        if (host1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolHost");
            throw null;
        }
        host1.addView(panel);
    }

    /**
     * Rebuilds the audio panel from the current state: an original-sound row with a mute toggle
     * and a volume slider, then a music row. The remove button and the music volume slider appear
     * only when a music URI is set, and the pick button's label changes with it. The panel reads
     * the state only once, when it is built, so a change to musicUri needs another call to update
     * it.
     */
    public final void showAudioTool() {
        ViewGroup host = toolHost;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolHost");
            throw null;
        }
        host.removeAllViews();
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(16), dp(10), dp(16), dp(10));
        LinearLayout soundRow = new LinearLayout(this);
        soundRow.setOrientation(LinearLayout.HORIZONTAL);
        soundRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView soundLabel = new TextView(this);
        soundLabel.setText("Original sound");
        soundLabel.setTextColor(-1);
        soundLabel.setTextSize(14.0F);
        soundLabel.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
        soundRow.addView(soundLabel);
        TextView muteToggle = new TextView(this);
        muteToggle.setText(muted ? "Muted" : "On");
        muteToggle.setTextColor(muted ? -50384 : -13318311);
        muteToggle.setTextSize(14.0F);
        muteToggle.setTypeface(muteToggle.getTypeface(), 1);
        muteToggle.setPadding(dp(16), dp(8), dp(16), dp(8));
        muteToggle.setBackground(roundedBackground(352321535, dp(20)));
        // The listener receives the toggle view so it can relabel it in place.
        muteToggle.setOnClickListener(new PresetMenuAction(12, this, muteToggle));
        soundRow.addView(muteToggle);
        panel.addView(soundRow);
        Slider originalSlider = new Slider(getThemeContext());
        SliderStyles.applyDefaultStyle(originalSlider);
        originalSlider.setValueFrom(0.0F);
        originalSlider.setValueTo(1.0F);
        // The original-volume slider covers 0..1, which matches the range of originalVolume.
        originalSlider.setValue(originalVolume);
        originalSlider.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        originalSlider.addOnChangeListener(new EditorSliderListener2(this, 1));
        panel.addView(originalSlider);
        LinearLayout musicRow = new LinearLayout(this);
        musicRow.setOrientation(LinearLayout.HORIZONTAL);
        musicRow.setGravity(Gravity.CENTER_VERTICAL);
        musicRow.setPadding(0, dp(8), 0, 0);
        TextView musicLabel = new TextView(this);
        String title = this.musicTitle;
        // Falls back to "No music" when no title is stored, even if a music URI is set.
        musicLabel.setText(title == null ? "No music" : title);
        musicLabel.setTextColor(-1);
        musicLabel.setTextSize(14.0F);
        musicLabel.setMaxLines(1);
        musicLabel.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
        musicRow.addView(musicLabel);
        if (musicUri != null) {
            TextView remove = new TextView(this);
            remove.setText("\u2715");
            remove.setTextColor(-1275068417);
            remove.setTextSize(16.0F);
            remove.setPadding(dp(10), dp(6), dp(12), dp(6));
            remove.setOnClickListener(new EditorToolClickListener(this, 4));
            musicRow.addView(remove);
        }
        TextView pickMusic = new TextView(this);
        pickMusic.setText(musicUri == null ? "Add music" : "Change");
        pickMusic.setTextColor(-1);
        pickMusic.setTextSize(13.0F);
        pickMusic.setTypeface(pickMusic.getTypeface(), 1);
        pickMusic.setPadding(dp(16), dp(8), dp(16), dp(8));
        pickMusic.setBackground(pickMusic.getResources().getDrawable(R.drawable.bg_ds_gradient_pill, getTheme()));
        pickMusic.setOnClickListener(new EditorToolClickListener(this, 5));
        musicRow.addView(pickMusic);
        panel.addView(musicRow);
        if (musicUri != null) {
            Slider musicSlider = new Slider(getThemeContext());
            SliderStyles.applyDefaultStyle(musicSlider);
            musicSlider.setValueFrom(0.0F);
            musicSlider.setValueTo(1.0F);
            musicSlider.setValue(musicVolume);
            musicSlider.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            musicSlider.addOnChangeListener(new EditorSliderListener2(this, 2));
            panel.addView(musicSlider);
        }
        ViewGroup host1 = toolHost;
        if (host1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolHost");
            throw null;
        }
        host1.addView(panel);
    }

    /**
     * Rebuilds the filters panel: an intensity slider, present only while a filter other than
     * "none" is chosen, above a scrolling row of tiles that starts with "None" and goes on with
     * the registry filters in order. Every tile calls loadFrame for the same first clip, so after
     * the first tile the thumbnail comes from frameCache.
     */
    public final void showFiltersTool() {
        ViewGroup host = toolHost;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolHost");
            throw null;
        }
        host.removeAllViews();
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(10), dp(10), dp(10), dp(10));
        if (!Intrinsics.areEqual(filterName, "none")) {
            LinearLayout intensityRow = new LinearLayout(this);
            intensityRow.setOrientation(LinearLayout.HORIZONTAL);
            intensityRow.setGravity(Gravity.CENTER_VERTICAL);
            intensityRow.setPadding(0, 0, 0, dp(4));
            TextView intensityLabel = new TextView(this);
            intensityLabel.setText("Intensity");
            intensityLabel.setTextColor(-1275068417);
            intensityLabel.setTextSize(12.0F);
            intensityRow.addView(intensityLabel);
            Slider intensitySlider = new Slider(getThemeContext());
            SliderStyles.applyDefaultStyle(intensitySlider);
            intensitySlider.setValueFrom(0.0F);
            intensitySlider.setValueTo(1.0F);
            intensitySlider.setValue(filterIntensity);
            intensitySlider.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            intensitySlider.addOnChangeListener(new EditorSliderListener2(this, 3));
            intensityRow.addView(intensitySlider);
            panel.addView(intensityRow);
        }
        LinearLayout filterRow = new LinearLayout(this);
        filterRow.setOrientation(LinearLayout.HORIZONTAL);
        filterRow.addView(createFilterItem("none", "None"));
        for (FilterPreset filter : (List<FilterPreset>) FilterRegistry.filters.getValue()) {
            filterRow.addView(createFilterItem(filter.id, filter.label));
        }
        HorizontalScrollView filterScroll = new HorizontalScrollView(this);
        filterScroll.setHorizontalScrollBarEnabled(false);
        filterScroll.addView(filterRow);
        panel.addView(filterScroll);
        ViewGroup host1 = toolHost;
        if (host1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolHost");
            throw null;
        }
        host1.addView(panel);
    }

    /**
     * Every resource and configuration lookup in this activity goes through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ContextWrapperUtils.wrap(context));
    }

    /**
     * Returns a small thumbnail for the clip's start time, caching it by clip id and start so that
     * moving the start makes a new entry. The frame is always read from sourceUri; the clip's own
     * uri is not consulted. An error from setDataSource is not caught, so it propagates to the
     * caller.
     */
    public final Bitmap loadFrame(ClipInfo clip) {
        String key = clip.id + ":" + clip.startMs;
        HashMap fc = this.frameCache;
        Object cached = fc.get(key);
        if (cached == null) {
            MediaMetadataRetriever r = this.frameRetriever;
            if (r == null) {
                r = new MediaMetadataRetriever();
                Uri src = this.sourceUri;
                if (src == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    throw null;
                }
                r.setDataSource(this, src);
                this.frameRetriever = r;
            }

            Bitmap bmp;
            try {
                // The retriever takes times in microseconds, hence startMs × 1000. The scaled
                // frame is requested at 64 dp square.
                bmp = CallMediaUtils.getSyncFrameAtTime(r, clip.startMs * 1000L, this.dp(64), this.dp(64));
            } catch (Throwable t) {
                bmp = null;
                try {
                    // If the scaled call throws, one unscaled frame at the same time is tried. A
                    // failure there leaves the result null.
                    bmp = r.getFrameAtTime(clip.startMs * 1000L, 2);
                } catch (Throwable ignored) {
                }
            }
            fc.put(key, bmp);
            return bmp;
        }
        return (Bitmap) cached;
    }

    /**
     * Finds the overlay whose layerId equals the canvas's current selection; a null selection
     * matches only a layer whose id is null. It then shows or hides the edit-text button from that
     * overlay's kind together with selectedOverlayId.
     */
    public final void updateEditTextButton() {
        ArrayList list = this.overlays;
        int size = list.size();
        int i = 0;
        Object found = null;
        while (i < size) {
            Object candidate = list.get(i);
            i++;
            String candidateId = ((EditorLayer) candidate).layerId;
            OverlayCanvasView canvas = overlayCanvas;
            if (canvas == null) {
                Intrinsics.throwUninitializedPropertyAccessException("overlays");
                throw null;
            }
            if (Intrinsics.areEqual(candidateId, canvas.getSelectedId())) {
                found = candidate;
                break;
            }
        }
        EditorLayer selected = (EditorLayer) found;
        TextView button = editTextButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextBtn");
            throw null;
        }
        // Shown only while a text layer is selected and no text is being edited.
        button.setVisibility(selectedOverlayId != null || (selected != null ? selected.kind : null) != OverlayType.TEXT ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets up the editor in order: it binds views, reads the source URI and finishes the activity
     * at once if there is none, and seeds the single full-length clip. It then wires the tool and
     * canvas callbacks, builds the looping player, loads the timeline and starts playback. The
     * trim slider is filled in before its listeners are added, so that first setValues call does
     * not trigger the change listener.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stops the live audio service before the editor's own player is created.
        AudioPlaybackUtil.stopLiveAudioService();
        setContentView(R.layout.activity_video_editor);
        playerView = (PlayerView) findViewById(R.id.vePlayer);
        overlayCanvas = (OverlayCanvasView) findViewById(R.id.veOverlays);
        editTextButton = (TextView) findViewById(R.id.veEditTextBtn);
        trimSlider = (RangeSlider) findViewById(R.id.veTrim);
        toolHost = (ViewGroup) findViewById(R.id.veToolHost);
        loadingBar = (ProgressBar) findViewById(R.id.veLoading);
        Uri source = (Uri) getIntent().getParcelableExtra("source_uri");
        if (source == null) {
            finish();
            return;
        }
        sourceUri = source;
        SourceInfo info = SourceInfoLoader.load(this, source);
        sourceInfo = info;
        long duration;
        if (info != null) {
            duration = info.durationMs;
        } else {
            duration = 0L;
        }
        // The duration is 0 when the source info is missing; later code treats that as the 0.2 s
        // slider floor.
        sourceDurationMs = duration;
        Uri uri = sourceUri;
        if (uri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("source");
            throw null;
        }
        clips.add(new ClipInfo(uri, duration));
        findViewById(R.id.veCancel).setOnClickListener(new EditorToolClickListener(this, 2));
        findViewById(R.id.veNext).setOnClickListener(new EditorToolClickListener(this, 6));
        ((TextView) findViewById(R.id.veToolClips)).setOnClickListener(new EditorToolClickListener(this, 8));
        ((TextView) findViewById(R.id.veToolFilters)).setOnClickListener(new EditorToolClickListener(this, 9));
        ((TextView) findViewById(R.id.veToolText)).setOnClickListener(new EditorToolClickListener(this, 10));
        ((TextView) findViewById(R.id.veToolStickers)).setOnClickListener(new EditorToolClickListener(this, 11));
        ((TextView) findViewById(R.id.veToolAdjust)).setOnClickListener(new EditorToolClickListener(this, 0));
        ((TextView) findViewById(R.id.veToolAudio)).setOnClickListener(new EditorToolClickListener(this, 1));
        OverlayCanvasView canvas = overlayCanvas;
        if (canvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlays");
            throw null;
        }
        // The canvas is given the editor's own overlays list, so both refer to the same layers.
        canvas.setLayers(overlays);
        OverlayCanvasView canvas1 = overlayCanvas;
        if (canvas1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlays");
            throw null;
        }
        canvas1.setOnDelete(new EditorCallback3(this, 0));
        OverlayCanvasView canvas2 = overlayCanvas;
        if (canvas2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlays");
            throw null;
        }
        canvas2.setOnSelect(new EditorCallback3(this, 1));
        OverlayCanvasView canvas3 = overlayCanvas;
        if (canvas3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlays");
            throw null;
        }
        canvas3.setOnEditText(new EditorCallback3(this, 2));
        TextView editButton = editTextButton;
        if (editButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextBtn");
            throw null;
        }
        editButton.setOnClickListener(new EditorToolClickListener(this, 3));
        ExoPlayerHandle pl = new PlayerBuilder(this).build();
        AudioPlaybackUtil.applyPlaybackParams(pl, true);
        player = pl;
        PlayerView view = playerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        view.setPlayer(pl.exoPlayer);
        pl.setRepeatMode(2);
        VideoEditorPlayerListener listener = new VideoEditorPlayerListener(pl, this);
        pl.listeners.add(listener);
        // With false, the start index comes from the newly built player, and the clamp keeps it in
        // range for the single seeded clip.
        applyTimeline(false);
        pl.setPlayWhenReady(true);
        // Needs the seeded clip and sourceDurationMs, so it runs after both are set.
        updateTrimControls();
        RangeSlider slider = trimSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trim");
            throw null;
        }
        slider.addOnChangeListener(new EditorSliderListener2(this, 0)::onProgress0);
        RangeSlider slider1 = trimSlider;
        if (slider1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trim");
            throw null;
        }
        slider1.addOnSliderTouchListener(new EditorSliderListener(this, 1));
        PlayerView view1 = playerView;
        if (view1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        // Posted so that it runs after the player view has been laid out.
        view1.post(new DispatchRunnable2(2, this));
    }

    /**
     * Releases the player and clears the field, so later calls such as applyEffects and
     * applyTimeline do nothing. It then releases the frame retriever, ignoring anything its
     * release throws, and clears that field too.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayerHandle pl = player;
        if (pl != null) {
            pl.release();
        }
        player = null;
        try {
            MediaMetadataRetriever retriever = this.frameRetriever;
            if (retriever != null) {
                retriever.release();
            }
        } catch (Throwable ignored) {
        }
        this.frameRetriever = null;
    }

    /**
     * Only pauses the player; no resume handler here restarts playback.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ExoPlayerHandle pl = player;
        if (pl != null) {
            pl.pause();
        }
    }
}

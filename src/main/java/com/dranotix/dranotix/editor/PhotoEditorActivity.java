/*
 * An Android activity that edits one photo. The photo is loaded on a background thread from a
 * draft id or a source URI, and it is shown in an image view stacked with a vignette view, a crop
 * view and an overlay-layer view. Every edit lives in the single editState object. applyEditState
 * pushes its colour matrix, vignette amount and layers to the views, all placed with the rect from
 * fittedImageRect. applyTransform rebuilds renderedBitmap from the untouched sourceBitmap each
 * time, so rotations and flips never stack up, and that bitmap must exist before fittedImageRect
 * returns a non-empty rect. selectTool and showTextTool clear toolHost and rebuild the panel for
 * the chosen tool, and the crop fraction is written back into editState only when the crop tool is
 * left.
 */
package com.dranotix.dranotix.editor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.compose.CropOverlayView;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.view.Gravity;

import unnamed.Action2;
import unnamed.ActivityClickListener;
import unnamed.CallbackAdapter2;
import unnamed.AdjustmentSpec;
import unnamed.BaseActivity;
import unnamed.Adjustments;
import unnamed.BitmapFilters;
import unnamed.ClickActionListener;
import unnamed.ColorPalette;
import unnamed.ContextWrapperUtils;
import unnamed.CropState;
import unnamed.DispatchTask;
import unnamed.EditorFlagReader;
import unnamed.EditorLayer;
import unnamed.PhotoEditorTask2;
import unnamed.EditorSliderListener;
import unnamed.SliderTouchAdapter;
import unnamed.EditorTemplate;
import unnamed.EditorTextWatcher;
import unnamed.EditorToolbarClickListener;
import unnamed.EditorTool;
import unnamed.FilterPreset;
import unnamed.FilterPresets;
import unnamed.FilterRegistry;
import unnamed.FontOption;
import unnamed.FontProvider;
import unnamed.HighlightStyle;
import unnamed.Mapper;
import unnamed.MapFactory;
import unnamed.LazyValue;
import unnamed.Logger2;
import unnamed.ImageLoader2;
import unnamed.ImageRequestBuilder;
import unnamed.CachePolicy;
import unnamed.ResultCallback9;
import unnamed.PhotoEditorAction;
import unnamed.PhotoEditorClickListener;
import unnamed.MultiActionClickListener;
import unnamed.ClickActionListener3;
import unnamed.OverlayChangeListener;
import unnamed.OverlayEventListener;
import unnamed.OverlayToggleCallback;
import unnamed.OverlayType;
import unnamed.PhotoAspectRatio;
import unnamed.PhotoEditState;
import unnamed.PhotoEditorTask;
import unnamed.RetouchSpec;
import unnamed.SliderStyles;
import unnamed.PhotoEditorSliderListener;
import unnamed.StringHelpers;
import unnamed.SubtitleBubbleRenderer;
import unnamed.TaskSwitch;
import unnamed.TextEffects;
import unnamed.TextPayload;
import unnamed.TextSizeSliderListener;
import unnamed.ListUtils;
import unnamed.Failure;
import unnamed.Strings;
import unnamed.Pair2;
import unnamed.MathUtils2;
import com.google.android.material.slider.Slider;

/**
 * The views and bitmaps bound here are shared by every panel builder. Most listeners built below
 * are handed this activity and read or write its public fields directly.
 */
public final class PhotoEditorActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public ViewGroup toolHost;
    public EditorTool activeTool;
    public TextView editTextBtn;
    /**
     * Holds the id of the text layer whose editing panel is open, as set by showTextTool. While it
     * is non-null, updateEditTextButton keeps the toolbar edit-text button hidden.
     */
    public String selectedTextId;
    public String draftId;
    public final ActivityResultLauncher<Intent> pickerLauncher;
    public ImageView image;
    /**
     * The bitmap as loaded, before any rotation or flip. applyTransform always starts from it, so
     * the transform stored in CropState is applied once rather than on top of an earlier result.
     */
    public Bitmap sourceBitmap;
    /**
     * The transformed bitmap actually shown. fittedImageRect measures against it, so overlays and
     * the crop rect follow the rotated size.
     */
    public Bitmap renderedBitmap;
    /**
     * A small copy used as the thumbnail in filter and template tiles. When it is still null,
     * those tiles show only their colour filter and ring.
     */
    public Bitmap thumbnailBitmap;
    public VignetteOverlayView vignette;
    public CropOverlayView crop;
    public OverlayCanvasView overlays;
    public ProgressBar loadingBar;
    /**
     * The single editable model. Its layers list is the same object handed to the overlay view,
     * and its crop, adjust, filter and retouch parts are read by the panels below.
     */
    public PhotoEditState editState = new PhotoEditState();
    public Slider adjustSlider;
    public Slider filterSlider;
    /**
     * Key of the adjustment the adjust slider currently edits. It must match some AdjustmentSpec
     * key, or syncAdjustSlider throws.
     */
    public String selectedAdjustKey;
    /**
     * Built on the first call to getThemeWrapper and reused afterwards. Sliders and edit fields
     * are created with this themed context instead of the activity itself.
     */
    public final LazyValue themeWrapperLazy;
    /**
     * Despite its name, this holds a key from RetouchSpec.PRESETS, and the retouch panel reads and
     * highlights it.
     */
    public String selectedFilterKey;

    static {
        DEFAULT_VALUE = 0;
    }

    public PhotoEditorActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The result launcher is registered while the activity is being constructed, which is
        // early enough for the activity-result API, as it requires registration before the
        // activity starts.
        this.pickerLauncher = this.registerForActivityResult(contract, new CallbackAdapter2(19, this)::onActivityResult);
        this.activeTool = EditorTool.NONE;
        // The adjust panel opens on the first adjustment spec, and the retouch panel (below) opens
        // on the first retouch preset.
        this.selectedAdjustKey = ((AdjustmentSpec) ListUtils.first(Adjustments.ADJUSTMENT_SPECS)).key;
        PhotoEditorAction themeFactory = new PhotoEditorAction(this, 0);
        this.themeWrapperLazy = new LazyValue(themeFactory);
        this.selectedFilterKey = (String) ((Pair2) ListUtils.first(RetouchSpec.PRESETS)).first;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Every resource and configuration lookup in this activity goes through the wrapped base
        // context.
        super.attachBaseContext(ContextWrapperUtils.wrap(context));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each view below is looked up once and cast to its concrete type. A layout missing one of
        // these ids would fail on the first use of that field.
        this.setContentView(R.layout.activity_photo_editor);
        View imageView = this.findViewById(R.id.editorImage);
        this.image = (ImageView) imageView;
        View vignetteView = this.findViewById(R.id.editorVignette);
        this.vignette = (VignetteOverlayView) vignetteView;
        View cropView = this.findViewById(R.id.editorCrop);
        this.crop = (CropOverlayView) cropView;
        View overlaysView = this.findViewById(R.id.editorOverlays);
        this.overlays = (OverlayCanvasView) overlaysView;
        View loadingView = this.findViewById(R.id.editorLoading);
        this.loadingBar = (ProgressBar) loadingView;
        View toolHostView = this.findViewById(R.id.editorToolHost);
        this.toolHost = (ViewGroup) toolHostView;
        // Tool panels differ in height, so the photo area resizes when one opens; the fitted rect
        // is taken again after that layout (the crop keeps its fraction of the image).
        this.image.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Only a change in width or height counts. A view that merely moves with the same size
            // is skipped; for example, a panel opening that shrinks the image from 1200 to 900
            // pixels high triggers a refit.
            if (r - l != or - ol || b - t != ob - ot) {
                // The work is posted so that it runs after the current layout pass, when getWidth
                // and getHeight already report the new size used by fittedImageRect.
                v.post(() -> {
                    // The crop fraction is read before the image rect changes and restored
                    // afterwards, so the crop stays on the same part of the photo.
                    RectF fraction = this.crop.getCropFraction();
                    this.crop.setImageRect(this.fittedImageRect());
                    this.crop.setCropFraction(fraction);
                    this.applyEditState();
                });
            }
        });
        // The overlay view gets the very list held by editState, so it draws the current layers
        // without a copy being pushed after each edit.
        this.overlays.setLayers(this.editState.layers);
        View editTextView = this.findViewById(R.id.editorEditTextBtn);
        TextView textView = (TextView) editTextView;
        this.editTextBtn = textView;
        // Each toolbar button shares one listener class and differs only by the integer passed
        // with this activity.
        textView.setOnClickListener(new EditorToolbarClickListener(this, 5));

        this.overlays.setOnChange(new OverlayChangeListener(1));
        this.overlays.setOnSelect(new OverlayEventListener(this, 0));
        this.overlays.setOnDelete(new OverlayEventListener(this, 1));
        this.overlays.setOnEditText(new OverlayEventListener(this, 2));

        this.findViewById(R.id.editorCancel).setOnClickListener(new EditorToolbarClickListener(this, 0));

        this.findViewById(R.id.editorDone).setOnClickListener(new EditorToolbarClickListener(this, 1));

        this.findViewById(R.id.editorSaveDraft).setOnClickListener(new EditorToolbarClickListener(this, 2));

        this.findViewById(R.id.editorDrafts).setOnClickListener(new EditorToolbarClickListener(this, 3));

        ((TextView) this.findViewById(R.id.toolFilters)).setOnClickListener(new EditorToolbarClickListener(this, 4));

        ((TextView) this.findViewById(R.id.toolAdjust)).setOnClickListener(new EditorToolbarClickListener(this, 6));

        ((TextView) this.findViewById(R.id.toolCrop)).setOnClickListener(new EditorToolbarClickListener(this, 7));

        ((TextView) this.findViewById(R.id.toolText)).setOnClickListener(new EditorToolbarClickListener(this, 8));

        ((TextView) this.findViewById(R.id.toolStickers)).setOnClickListener(new EditorToolbarClickListener(this, 9));

        ((TextView) this.findViewById(R.id.toolTags)).setOnClickListener(new EditorToolbarClickListener(this, 10));

        ((TextView) this.findViewById(R.id.toolTemplates)).setOnClickListener(new EditorToolbarClickListener(this, 11));

        ((TextView) this.findViewById(R.id.toolRetouch)).setOnClickListener(new EditorToolbarClickListener(this, 12));

        // A draft id takes priority over a source URI. Loading happens on a plain background
        // thread so the blocking image load stays off the UI thread.
        String draft = this.getIntent().getStringExtra("draft_id");
        if (draft != null) {
            this.draftId = draft;
            Thread loader = new Thread(new DispatchTask(19, this, draft));
            loader.start();
        } else {
            Uri source = (Uri) this.getIntent().getParcelableExtra("source_uri");
            if (source == null) {
                // With neither a draft id nor a source URI there is nothing to edit, so the
                // activity closes at once.
                this.finish();
            } else {
                Thread loader = new Thread(new PhotoEditorTask(this, source, 0));
                loader.start();
            }
        }

    }

    /**
     * Switches the bottom panel to the given tool. The crop fraction is committed first when
     * leaving the crop tool, then the host is emptied and the panel for the new tool is built from
     * the current editState.
     */
    public final void selectTool(EditorTool tool) {
        EditorTool prev = this.activeTool;
        // Committing only on the way out of crop means edits made inside the crop view reach
        // editState.crop when another tool is chosen, not while the user is still dragging.
        if (prev == EditorTool.CROP && tool != EditorTool.CROP) {
            this.commitCropRect();
        }

        this.activeTool = tool;
        this.toolHost.removeAllViews();
        // This method never shows the crop overlay and the
        // layer overlay at the same time.
        this.crop.setVisibility(tool == EditorTool.CROP ? View.VISIBLE : View.GONE);
        this.overlays.setVisibility(tool == EditorTool.CROP ? View.GONE : View.VISIBLE);
        // The highlights and the edit-text button depend on activeTool, so they are refreshed only
        // after it is updated.
        this.updateToolHighlights();
        this.updateEditTextButton();
        // The branch is chosen by the tool's ordinal. Ordinals 0 and 4 build no panel, and any
        // ordinal not listed reaches the unreachable handler.
        switch (tool.ordinal()) {
            case 0:
            case 4:
                break;
            case 1: {
                ViewGroup host = this.toolHost;
                LinearLayout panel = new LinearLayout(this);
                panel.setOrientation(LinearLayout.VERTICAL);
                panel.setPadding(0, this.dpToPx(8), 0, this.dpToPx(8));
                // The intensity slider appears only when a filter other than "none" is applied.
                // Its value is clamped into the slider's 0 to 1 range so an out-of-range stored
                // intensity cannot be rejected by the slider.
                if (!Objects.equals(this.editState.filterId, "none")) {
                    Slider slider = new Slider(this.getThemeWrapper());
                    SliderStyles.applyDefaultStyle(slider);
                    slider.setValueFrom(0.0F);
                    slider.setValueTo(1.0F);
                    slider.setValue(MathUtils2.clamp(this.editState.filterIntensity, 0.0F, 1.0F));
                    LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(-1, -2);
                    sliderParams.setMargins(this.dpToPx(18), 0, this.dpToPx(18), 0);
                    slider.setLayoutParams(sliderParams);
                    slider.addOnChangeListener(new PhotoEditorSliderListener(this, 0));
                    panel.addView(slider);
                }

                HorizontalScrollView filterScroller = new HorizontalScrollView(this);
                filterScroller.setHorizontalScrollBarEnabled(false);
                LinearLayout filterRow = new LinearLayout(this);
                filterRow.setOrientation(LinearLayout.HORIZONTAL);
                filterRow.setPadding(this.dpToPx(12), this.dpToPx(4), this.dpToPx(12), this.dpToPx(4));
                // A "none" tile always comes first, followed by one tile per registered filter
                // preset in registry order.
                filterRow.addView(this.makeFilterTile("none", "None"));

                for (FilterPreset f : (List<FilterPreset>) FilterRegistry.filters.getValue()) {
                    filterRow.addView(this.makeFilterTile(f.id, f.label));
                }

                filterScroller.addView(filterRow);
                panel.addView(filterScroller);
                host.addView(panel);
                break;
            }
            case 2: {
                ViewGroup host = this.toolHost;
                LinearLayout panel = new LinearLayout(this);
                panel.setOrientation(LinearLayout.VERTICAL);
                panel.setPadding(0, this.dpToPx(10), 0, this.dpToPx(8));
                Slider slider = new Slider(this.getThemeWrapper());
                SliderStyles.applyDefaultStyle(slider);
                LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(-1, -2);
                sliderParams.setMargins(this.dpToPx(18), 0, this.dpToPx(18), this.dpToPx(4));
                slider.setLayoutParams(sliderParams);
                slider.addOnChangeListener(new PhotoEditorSliderListener(this, 1));
                // The field is set before syncAdjustSlider runs, because that method configures
                // the slider through this field.
                this.adjustSlider = slider;
                this.syncAdjustSlider();
                panel.addView(this.adjustSlider);
                HorizontalScrollView adjScroller = new HorizontalScrollView(this);
                adjScroller.setHorizontalScrollBarEnabled(false);
                LinearLayout adjRow = new LinearLayout(this);
                adjRow.setOrientation(LinearLayout.HORIZONTAL);
                adjRow.setPadding(this.dpToPx(12), this.dpToPx(6), this.dpToPx(12), this.dpToPx(4));

                for (AdjustmentSpec s : (List<AdjustmentSpec>) Adjustments.ADJUSTMENT_SPECS) {
                    // The chip for the adjustment now being edited gets the highlight text and
                    // pill colours, and the others get the muted pair.
                    boolean sel = s.key.equals(this.selectedAdjustKey);
                    TextView chip = new TextView(this);
                    chip.setText(s.label);
                    chip.setTextSize(12.5F);
                    chip.setTextColor(sel ? -53871 : -1275068417);
                    chip.setPadding(this.dpToPx(12), this.dpToPx(7), this.dpToPx(12), this.dpToPx(7));
                    LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(-2, -2);
                    chipParams.setMargins(0, 0, this.dpToPx(8), 0);
                    chip.setLayoutParams(chipParams);
                    GradientDrawable pill = new GradientDrawable();
                    pill.setCornerRadius((float) this.dpToPx(20));
                    pill.setColor(sel ? 872361361 : 352321535);
                    chip.setBackground(pill);
                    // Each chip's listener is given the spec it stands for, so tapping it can
                    // select that adjustment.
                    chip.setOnClickListener(new PhotoEditorClickListener(17, this, s));
                    adjRow.addView(chip);
                }

                adjScroller.addView(adjRow);
                panel.addView(adjScroller);
                host.addView(panel);
                break;
            }
            case 3: {
                // The crop view gets the photo's on-screen rect before its fraction, so the stored
                // fraction maps onto the image as currently fitted.
                this.crop.setImageRect(this.fittedImageRect());
                CropState cropState = this.editState.crop;
                // CropState stores left, top, width and height, while the crop view takes a rect
                // with right and bottom. For example, left 0.1 and width 0.5 become right 0.6, and
                // commitCropRect turns this back into a width.
                this.crop.setCropFraction(new RectF(cropState.left, cropState.top, cropState.left + cropState.width, cropState.top + cropState.height));
                ViewGroup host = this.toolHost;
                LinearLayout panel = new LinearLayout(this);
                panel.setOrientation(LinearLayout.VERTICAL);
                panel.setPadding(0, this.dpToPx(8), 0, this.dpToPx(8));
                LinearLayout buttonRow = new LinearLayout(this);
                buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                buttonRow.setGravity(Gravity.CENTER);
                buttonRow.setPadding(0, 0, 0, this.dpToPx(8));
                // Rotate and Flip are built with makeChipButton, each wrapping its own
                // PhotoEditorAction.
                TextView rotBtn = this.makeChipButton("Rotate", new PhotoEditorAction(this, 1));
                buttonRow.addView(rotBtn);
                TextView flipBtn = this.makeChipButton("Flip", new PhotoEditorAction(this, 2));
                buttonRow.addView(flipBtn);
                panel.addView(buttonRow);
                HorizontalScrollView ratioScroller = new HorizontalScrollView(this);
                ratioScroller.setHorizontalScrollBarEnabled(false);
                LinearLayout ratioRow = new LinearLayout(this);
                ratioRow.setOrientation(LinearLayout.HORIZONTAL);
                ratioRow.setPadding(this.dpToPx(12), this.dpToPx(2), this.dpToPx(12), this.dpToPx(4));

                for (PhotoAspectRatio ef : PhotoAspectRatio.values()) {
                    // The ratio chip equal to the stored aspect ratio is highlighted, with one
                    // chip for every PhotoAspectRatio value in declaration order.
                    boolean selx = this.editState.crop.aspectRatio == ef;
                    TextView chip = new TextView(this);
                    chip.setText(ef.label);
                    chip.setTextSize(12.5F);
                    chip.setTextColor(selx ? -53871 : -1275068417);
                    chip.setPadding(this.dpToPx(14), this.dpToPx(7), this.dpToPx(14), this.dpToPx(7));
                    LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(-2, -2);
                    chipParams.setMargins(0, 0, this.dpToPx(8), 0);
                    chip.setLayoutParams(chipParams);
                    GradientDrawable pill = new GradientDrawable();
                    pill.setCornerRadius((float) this.dpToPx(20));
                    pill.setColor(selx ? 872361361 : 352321535);
                    chip.setBackground(pill);
                    chip.setOnClickListener(new PhotoEditorClickListener(15, this, ef));
                    ratioRow.addView(chip);
                }

                ratioScroller.addView(ratioRow);
                panel.addView(ratioScroller);
                host.addView(panel);
                break;
            }
            case 5: {
                ViewGroup host = this.toolHost;
                // A fixed list of glyph strings. Each one becomes a large tappable text view that
                // passes its own string to the click listener.
                String[] emojis = new String[]{"\ud83d\ude00", "\ud83d\ude0d", "\ud83e\udd73", "\ud83d\ude0e",
                        "\ud83d\ude2d", "\ud83d\udd25", "\u2728", "\u2b50", "\ud83d\udcaf", "\u2764\ufe0f",
                        "\ud83d\udc95", "\ud83d\udc4d", "\ud83d\ude4f", "\ud83c\udf89", "\ud83c\udf08",
                        "\u2600\ufe0f", "\ud83c\udf19", "\u26a1", "\ud83d\udc90", "\ud83c\udf38", "\ud83c\udf40",
                        "\ud83c\udfb6", "\ud83d\udcf8", "\ud83d\udc83", "\ud83d\udd7a", "\ud83d\udc51",
                        "\ud83d\udc8e", "\ud83e\udd8b", "\ud83d\udc3e", "\ud83c\udf51", "\ud83c\udf55", "\u26bd",
                        "\ud83c\udfc6", "\ud83d\ude80", "\ud83d\udcab", "\ud83d\ude05", "\ud83e\udd29",
                        "\ud83d\ude07", "\ud83e\udd70", "\ud83d\ude02"};
                List glyphs = ListUtils.listOf(emojis);
                HorizontalScrollView scroller = new HorizontalScrollView(this);
                scroller.setHorizontalScrollBarEnabled(false);
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(this.dpToPx(12), this.dpToPx(10), this.dpToPx(12), this.dpToPx(10));

                for (String glyph : (List<String>) glyphs) {
                    TextView c = new TextView(this);
                    c.setText(glyph);
                    c.setTextSize(26.0F);
                    c.setPadding(this.dpToPx(8), this.dpToPx(6), this.dpToPx(8), this.dpToPx(6));
                    c.setOnClickListener(new ClickActionListener3(this, glyph));
                    row.addView(c);
                }

                scroller.addView(row);
                host.addView(scroller);
                break;
            }
            case 6: {
                ViewGroup host = this.toolHost;
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(this.dpToPx(14), this.dpToPx(12), this.dpToPx(14), this.dpToPx(12));
                // The single-line field that takes the tag text. The Add button's listener
                // receives this field, so it can read whatever was typed when tapped.
                EditText active = new EditText(this.getThemeWrapper());
                active.setHint("@handle or place");
                active.setTextColor(-1);
                active.setHintTextColor(1946157055);
                active.setTextSize(15.0F);
                active.setSingleLine(true);
                active.setBackground(makeRoundedBackground(352321535, this.dpToPx(12)));
                active.setPadding(this.dpToPx(14), this.dpToPx(10), this.dpToPx(14), this.dpToPx(10));
                active.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
                TextView addBtn = new TextView(this);
                StringHelpers.styleText(addBtn, "Add", -1, 15.0F);
                addBtn.setPadding(this.dpToPx(18), this.dpToPx(10), this.dpToPx(18), this.dpToPx(10));
                addBtn.setBackground(addBtn.getResources().getDrawable(R.drawable.bg_ds_gradient_pill, this.getTheme()));
                LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(-2, -2);
                addParams.setMargins(this.dpToPx(10), 0, 0, 0);
                addBtn.setLayoutParams(addParams);
                addBtn.setOnClickListener(new PhotoEditorClickListener(13, this, active));
                row.addView(active);
                row.addView(addBtn);
                host.addView(row);
                break;
            }
            case 7: {
                ViewGroup host = this.toolHost;
                LinearLayout panel = new LinearLayout(this);
                panel.setOrientation(LinearLayout.VERTICAL);
                panel.setPadding(0, this.dpToPx(8), 0, this.dpToPx(8));
                TextView hint = new TextView(this);
                hint.setText("One-tap looks \u2014 fine-tune in Filters or Adjust.");
                hint.setTextSize(11.5F);
                hint.setTextColor(-1275068417);
                hint.setGravity(Gravity.CENTER);
                hint.setPadding(this.dpToPx(12), 0, this.dpToPx(12), this.dpToPx(6));
                panel.addView(hint);
                // Only the filter id and adjustments are compared when matching a template.
                // Intensity is not part of the match.
                PhotoEditState state = this.editState;
                String filterId = state.filterId;
                Adjustments adjust = state.adjust;

                // The template whose filter and adjustments match the current state is highlighted.
                EditorTemplate match = null;
                for (EditorTemplate it : (List<EditorTemplate>) FilterPresets.presets) {
                    // The match depends on Adjustments.equals, so only an exact match of every
                    // adjustment counts, and the first matching template wins.
                    if (it.filterId.equals(filterId) && it.adjust.equals(adjust)) {
                        match = it;
                        break;
                    }
                }

                // When no template matches, matchedId stays null and no tile is highlighted.
                String matchedId = match != null ? match.id : null;
                HorizontalScrollView scroll = new HorizontalScrollView(this);
                scroll.setHorizontalScrollBarEnabled(false);
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(this.dpToPx(12), this.dpToPx(2), this.dpToPx(12), this.dpToPx(4));

                for (EditorTemplate t : (List<EditorTemplate>) FilterPresets.presets) {
                    boolean selx = t.id.equals(matchedId);
                    LinearLayout tile = new LinearLayout(this);
                    tile.setOrientation(LinearLayout.VERTICAL);
                    tile.setGravity(Gravity.CENTER_HORIZONTAL);
                    tile.setPadding(this.dpToPx(6), 0, this.dpToPx(6), 0);
                    ImageView thumb = new ImageView(this);
                    thumb.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(62), this.dpToPx(62)));
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (this.thumbnailBitmap != null) {
                        thumb.setImageBitmap(this.thumbnailBitmap);
                    }

                    // Each template tile previews its own filter, adjustments and intensity on the
                    // shared thumbnail, whatever the current edit state is.
                    thumb.setColorFilter(new ColorMatrixColorFilter(BitmapFilters.buildColorMatrix(t.adjust, t.filterId, t.intensity)));
                    // Only the selected tile gets a ring. The others get a null background, which
                    // clears any previous one.
                    GradientDrawable ring = selx ? new GradientDrawable() : null;
                    if (selx) {
                        ring.setStroke(this.dpToPx(2), -53871);
                        ring.setCornerRadius((float) this.dpToPx(8));
                    }

                    thumb.setBackground(ring);
                    tile.addView(thumb);
                    TextView label = new TextView(this);
                    label.setText(t.name);
                    label.setTextSize(10.5F);
                    label.setGravity(Gravity.CENTER);
                    label.setPadding(0, this.dpToPx(4), 0, 0);
                    label.setMaxLines(1);
                    label.setTextColor(selx ? -53871 : -1275068417);
                    tile.addView(label);
                    tile.setOnClickListener(new PhotoEditorClickListener(14, this, t));
                    row.addView(tile);
                }

                scroll.addView(row);
                panel.addView(scroll);
                host.addView(panel);
                break;
            }
            case 8: {
                ViewGroup host = this.toolHost;
                LinearLayout panel = new LinearLayout(this);
                panel.setOrientation(LinearLayout.VERTICAL);
                panel.setPadding(0, this.dpToPx(10), 0, this.dpToPx(8));
                Slider slider = new Slider(this.getThemeWrapper());
                SliderStyles.applyDefaultStyle(slider);
                slider.setValueFrom(0.0F);
                slider.setValueTo(1.0F);
                // The slider starts at the stored retouch value for the preset key now selected.
                slider.setValue(this.editState.retouch.getValue(this.selectedFilterKey));
                LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(-1, -2);
                sliderParams.setMargins(this.dpToPx(18), 0, this.dpToPx(18), this.dpToPx(4));
                slider.setLayoutParams(sliderParams);
                slider.addOnChangeListener(new PhotoEditorSliderListener(this, 2));
                // Besides value changes, the slider reports touch start and stop through a
                // separate adapter.
                slider.addOnSliderTouchListener(new SliderTouchAdapter(new EditorSliderListener(this, 0)));
                this.filterSlider = slider;
                panel.addView(slider);
                HorizontalScrollView presetScroller = new HorizontalScrollView(this);
                presetScroller.setHorizontalScrollBarEnabled(false);
                LinearLayout presetRow = new LinearLayout(this);
                presetRow.setOrientation(LinearLayout.HORIZONTAL);
                presetRow.setPadding(this.dpToPx(12), this.dpToPx(6), this.dpToPx(12), this.dpToPx(4));

                for (Pair2 preset : (List<Pair2>) RetouchSpec.PRESETS) {
                    String key = (String) preset.first;
                    String label = (String) preset.second;
                    // The chip whose key equals selectedFilterKey is highlighted, and the chip
                    // listener receives that key.
                    boolean activex = Objects.equals(key, this.selectedFilterKey);
                    TextView chip = new TextView(this);
                    chip.setText(label);
                    chip.setTextSize(12.5F);
                    chip.setTextColor(activex ? -53871 : -1275068417);
                    chip.setPadding(this.dpToPx(12), this.dpToPx(7), this.dpToPx(12), this.dpToPx(7));
                    LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(-2, -2);
                    chipParams.setMargins(0, 0, this.dpToPx(8), 0);
                    chip.setLayoutParams(chipParams);
                    chip.setBackground(makeRoundedBackground(activex ? 872361361 : 352321535, this.dpToPx(20)));
                    chip.setOnClickListener(new ClickActionListener3(this, key, 1));
                    presetRow.addView(chip);
                }

                presetScroller.addView(presetRow);
                panel.addView(presetScroller);
                host.addView(panel);
                break;
            }
            default:
                // Reached only for an ordinal that no case above handles.
                Logger2.unreachable();
        }

    }

    /**
     * Opens the text-editing panel for one text layer. The panel edits the layer's text, size,
     * colour, alignment, highlight style, font and effects, and every control is bound to
     * selectedId.
     */
    public final void showTextTool(String selectedId) {
        // selectedTextId is set before updateEditTextButton runs at the end, so the toolbar
        // edit-text button is hidden while this panel is open.
        this.selectedTextId = selectedId;
        this.overlays.setSelectedId(selectedId);
        this.activeTool = EditorTool.TEXT;
        // Unlike selectTool, this changes only the crop view's visibility. The overlay view keeps
        // whatever visibility it had.
        this.crop.setVisibility(View.GONE);
        this.updateToolHighlights();
        this.toolHost.removeAllViews();
        ViewGroup host = this.toolHost;

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(this.dpToPx(12), this.dpToPx(10), this.dpToPx(12), this.dpToPx(8));
        // The reader is invoked again each time a value is needed, so it returns the layer's
        // current payload rather than a copy taken when the panel opened.
        EditorFlagReader payloadSource = new EditorFlagReader(this, selectedId, 0);
        LinearLayout sizeRow = new LinearLayout(this);
        sizeRow.setOrientation(LinearLayout.HORIZONTAL);
        sizeRow.setGravity(Gravity.CENTER_VERTICAL);
        EditText etv = new EditText(this.getThemeWrapper());
        etv.setText(((TextPayload) payloadSource.invoke()).text);
        etv.setHint("Enter text");
        etv.setTextColor(-1);
        etv.setHintTextColor(1946157055);
        etv.setTextSize(16.0F);
        etv.setSingleLine(false);
        etv.setMaxLines(3);
        etv.setBackground(makeRoundedBackground(352321535, this.dpToPx(12)));
        etv.setPadding(this.dpToPx(14), this.dpToPx(10), this.dpToPx(14), this.dpToPx(10));
        etv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
        // The watcher is bound to the layer id, so typing updates that layer as the text changes.
        EditorTextWatcher watcher = new EditorTextWatcher(0, this, selectedId);
        etv.addTextChangedListener(watcher);
        TextView doneBtn2 = new TextView(this);
        doneBtn2.setText("Done");
        doneBtn2.setTextColor(-53871);
        doneBtn2.setTextSize(15.0F);
        doneBtn2.setPadding(this.dpToPx(14), this.dpToPx(10), this.dpToPx(6), this.dpToPx(10));
        // The Done button's listener gets the field, the payload reader and the layer id.
        doneBtn2.setOnClickListener(new MultiActionClickListener(this, etv, payloadSource, selectedId, 3));
        sizeRow.addView(etv);
        sizeRow.addView(doneBtn2);
        panel.addView(sizeRow);
        Slider sizeSlider = new Slider(this.getThemeWrapper());
        SliderStyles.applyDefaultStyle(sizeSlider);
        sizeSlider.setValueFrom(0.03F);
        sizeSlider.setValueTo(0.32F);
        // The slider's range is 0.03 to 0.32, and the payload's sizeFraction is passed through
        // MathUtils2.clamp with those same bounds before being set.
        sizeSlider.setValue(MathUtils2.clamp(((TextPayload) payloadSource.invoke()).sizeFraction, 0.03F, 0.32F));
        LinearLayout.LayoutParams sizeParams = new LinearLayout.LayoutParams(-1, -2);
        sizeParams.setMargins(0, this.dpToPx(4), 0, 0);
        sizeSlider.setLayoutParams(sizeParams);
        TextSizeSliderListener sizeListener = new TextSizeSliderListener(0, this, selectedId);
        sizeSlider.addOnChangeListener(sizeListener);
        panel.addView(sizeSlider);
        List palette = ColorPalette.PALETTE;
        // The one colour callback is shared by every swatch, and each swatch passes its own
        // palette string to it.
        OverlayToggleCallback setColor = new OverlayToggleCallback(this, selectedId, 8);
        LinearLayout dots = new LinearLayout(this);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        dots.setPadding(0, this.dpToPx(8), 0, 0);

        for (String hex : (List<String>) palette) {
            View swatch = new View(this);
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(this.dpToPx(30), this.dpToPx(30));
            swatchParams.setMargins(0, 0, this.dpToPx(10), 0);
            swatch.setLayoutParams(swatchParams);
            GradientDrawable d = new GradientDrawable();
            d.setShape(1);
            // Falls back to white when the palette entry is not a valid color.
            Object parsed;
            try {
                // Any leading "#" is stripped and one is added back, so "12ab34" and "#12ab34"
                // parse the same way. Any exception from parsing is caught and turned into a
                // Failure.
                parsed = Color.parseColor("#".concat(Strings.removePrefix(hex, "#")));
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            if (parsed instanceof Failure) {
                parsed = -1;
            }
            d.setColor(((Number) parsed).intValue());
            d.setStroke(this.dpToPx(1), -2130706433);
            swatch.setBackground(d);
            // The raw palette string, not the parsed int, is handed on to the colour callback.
            swatch.setOnClickListener(new PhotoEditorClickListener(16, setColor, hex));
            dots.addView(swatch);
        }

        HorizontalScrollView colorScroll = new HorizontalScrollView(this);
        colorScroll.setHorizontalScrollBarEnabled(false);
        colorScroll.addView(dots);
        panel.addView(colorScroll);
        LinearLayout alignRow = new LinearLayout(this);
        alignRow.setOrientation(LinearLayout.HORIZONTAL);
        alignRow.setPadding(0, this.dpToPx(8), 0, 0);
        alignRow.setGravity(Gravity.CENTER_VERTICAL);
        // The Align chip uses its own reader selector on the layer, and one chip per
        // HighlightStyle value follows it.
        alignRow.addView(this.makeToolChip("Align", new EditorFlagReader(this, selectedId, 8)));

        for (HighlightStyle pill : HighlightStyle.values()) {
            TextView b2 = this.makeToolChip(pill.label, new TaskSwitch(this, selectedId, pill, 7));
            alignRow.addView(b2);
        }

        HorizontalScrollView alignScroll = new HorizontalScrollView(this);
        alignScroll.setHorizontalScrollBarEnabled(false);
        alignScroll.addView(alignRow);
        panel.addView(alignScroll);
        LinearLayout fontRow = new LinearLayout(this);
        fontRow.setOrientation(LinearLayout.HORIZONTAL);
        fontRow.setPadding(0, this.dpToPx(8), 0, 0);

        for (FontOption f : (List<FontOption>) FontProvider.FONTS) {
            TextView c = new TextView(this);
            c.setText(f.label);
            c.setTextSize(15.0F);
            // Each font chip is drawn in its own typeface, so the label previews that font.
            c.setTypeface(FontProvider.loadTypeface(this, f.id));
            c.setTextColor(-1);
            c.setPadding(this.dpToPx(12), this.dpToPx(8), this.dpToPx(12), this.dpToPx(8));
            LinearLayout.LayoutParams fontParams = new LinearLayout.LayoutParams(-2, -2);
            fontParams.setMargins(0, 0, this.dpToPx(8), 0);
            c.setLayoutParams(fontParams);
            c.setBackground(makeRoundedBackground(352321535, this.dpToPx(10)));
            // The listener is given the layer id, the font option and a false flag.
            c.setOnClickListener(new ClickActionListener(this, selectedId, f, false, 7));
            fontRow.addView(c);
        }

        HorizontalScrollView fontScroll = new HorizontalScrollView(this);
        fontScroll.setHorizontalScrollBarEnabled(false);
        fontScroll.addView(fontRow);
        panel.addView(fontScroll);
        TextView effLabel = new TextView(this);
        StringHelpers.styleText(effLabel, "Effects", -1929379841, 11.5F);
        effLabel.setPadding(this.dpToPx(2), this.dpToPx(10), 0, this.dpToPx(2));
        panel.addView(effLabel);
        LinearLayout effectRow = new LinearLayout(this);
        effectRow.setOrientation(LinearLayout.HORIZONTAL);
        effectRow.setPadding(0, this.dpToPx(2), 0, 0);
        // Every effect toggle pairs a reader with a toggle callback, both bound to the layer id.
        // The two integer selectors differ from one effect to the next, so each pair must be
        // changed together.
        effectRow.addView(this.makeEffectToggle("Stroke", new EditorFlagReader(this, selectedId, 9), new OverlayToggleCallback(this, selectedId, 9)));
        effectRow.addView(this.makeEffectToggle("Inner Shadow", new EditorFlagReader(this, selectedId, 10), new OverlayToggleCallback(this, selectedId, 0)));
        effectRow.addView(this.makeEffectToggle("Inner Glow", new EditorFlagReader(this, selectedId, 1), new OverlayToggleCallback(this, selectedId, 1)));
        effectRow.addView(this.makeEffectToggle("Satin", new EditorFlagReader(this, selectedId, 2), new OverlayToggleCallback(this, selectedId, 2)));
        effectRow.addView(this.makeEffectToggle("Color", new EditorFlagReader(this, selectedId, 3), new OverlayToggleCallback(this, selectedId, 3)));
        effectRow.addView(this.makeEffectToggle("Gradient", new EditorFlagReader(this, selectedId, 4), new OverlayToggleCallback(this, selectedId, 4)));
        effectRow.addView(this.makeEffectToggle("Outer Glow", new EditorFlagReader(this, selectedId, 5), new OverlayToggleCallback(this, selectedId, 5)));
        effectRow.addView(this.makeEffectToggle("Drop Shadow", new EditorFlagReader(this, selectedId, 6), new OverlayToggleCallback(this, selectedId, 6)));
        effectRow.addView(this.makeEffectToggle("Bevel", new EditorFlagReader(this, selectedId, 7), new OverlayToggleCallback(this, selectedId, 7)));
        HorizontalScrollView effectScroll = new HorizontalScrollView(this);
        effectScroll.setHorizontalScrollBarEnabled(false);
        effectScroll.addView(effectRow);
        panel.addView(effectScroll);
        // Focus is requested at once, and a task is posted with the field so it runs after the
        // field has been attached and laid out.
        etv.requestFocus();
        etv.post(new DispatchTask(20, this, etv));
        host.addView(panel);
        this.updateEditTextButton();
    }

    /**
     * Colours each of the eight tool tabs. The tab whose tool equals activeTool gets the highlight
     * colour on its text and icon tint, and all others are drawn with -1; a tool not among the
     * eight leaves every tab unhighlighted.
     */
    public final void updateToolHighlights() {
        Pair2[] ids = new Pair2[]{new Pair2(R.id.toolFilters, EditorTool.FILTERS), new Pair2(R.id.toolAdjust, EditorTool.ADJUST), new Pair2(R.id.toolCrop, EditorTool.CROP), new Pair2(R.id.toolText, EditorTool.TEXT), new Pair2(R.id.toolStickers, EditorTool.STICKERS), new Pair2(R.id.toolTags, EditorTool.TAGS), new Pair2(R.id.toolTemplates, EditorTool.TEMPLATES), new Pair2(R.id.toolRetouch, EditorTool.RETOUCH)};
        Map<Integer, EditorTool> map = MapFactory.mapOf(ids);

        for (Map.Entry<Integer, EditorTool> entry : map.entrySet()) {
            int id = ((Number) entry.getKey()).intValue();
            boolean active = entry.getValue() == this.activeTool;
            TextView toolView = (TextView) this.findViewById(id);
            toolView.setTextColor(active ? -53871 : -1);
            // The compound drawables are tinted as well as the text, so the tab icon follows the
            // same active state.
            toolView.setCompoundDrawableTintList(ColorStateList.valueOf(active ? -53871 : -1));
        }

    }

    /**
     * Shows the toolbar edit-text button only when three things hold: the crop tool is not active,
     * no text panel is open, and the layer selected in the overlay view is a text layer.
     */
    public final void updateEditTextButton() {
        EditorLayer layer = this.findLayerById(this.overlays.getSelectedId());
        // When no layer's id equals the selected id, kind stays null and the button is hidden.
        OverlayType kind = layer != null ? layer.kind : null;
        boolean visible = this.activeTool != EditorTool.CROP && this.selectedTextId == null && kind == OverlayType.TEXT;
        this.editTextBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns where the rendered bitmap sits inside the image view, scaled to fit and centred. For
     * example, a 1000x800 view with a 1600x900 bitmap gives scale 0.625, a size of 1000x562.5, and
     * top 118.75.
     */
    public final RectF fittedImageRect() {
        Bitmap bitmap = this.renderedBitmap;
        if (bitmap == null) {
            // With no bitmap yet, or a view not yet laid out, this returns an empty rect, and
            // callers set that on the vignette, crop and overlay views.
            return new RectF();
        } else {
            float vw = (float) this.image.getWidth();
            float vh = (float) this.image.getHeight();
            if (!(vw <= 0.0F) && !(vh <= 0.0F)) {
                // The smaller of the two ratios is used so the whole bitmap fits, leaving bars on
                // the other axis.
                float scale = Math.min(vw / bitmap.getWidth(), vh / bitmap.getHeight());
                float fittedWidth = bitmap.getWidth() * scale;
                float fittedHeight = bitmap.getHeight() * scale;
                float left = (vw - fittedWidth) / 2.0F;
                float top = (vh - fittedHeight) / 2.0F;
                return new RectF(left, top, fittedWidth + left, fittedHeight + top);
            }
            return new RectF();
        }
    }

    /**
     * Draws every layer onto the given bitmap in place, mapping layer coordinates onto the
     * bitmap's full size. The target must be mutable, because a Canvas cannot wrap an immutable
     * bitmap.
     */
    public final void drawOverlays(Bitmap target) {
        // With no layers the bitmap is left untouched and no canvas is created.
        if (!this.editState.layers.isEmpty()) {
            Canvas c = new Canvas(target);
            RectF rect = new RectF(0.0F, 0.0F, (float) target.getWidth(), (float) target.getHeight());

            // Layers are drawn in the order given by the Mapper(27) comparator, not in list order,
            // so later layers in that order paint over earlier ones.
            for (EditorLayer l : (List<EditorLayer>) ListUtils.sortedWith((Iterable) this.editState.layers, new Mapper(27))) {
                SubtitleBubbleRenderer.draw(c, this, l, rect);
            }

        }
    }

    /**
     * Loads the image at the URI synchronously, bounded to 1600 by 1600, so it must run off the UI
     * thread. It returns null when the result is not a BitmapDrawable.
     */
    public final Bitmap loadBitmapFromUri(Uri uri) {
        ImageRequestBuilder builder = new ImageRequestBuilder(this);
        builder.data = uri;
        builder.size(1600, 1600);
        // Hardware bitmaps are turned off, since a hardware bitmap cannot be drawn into or have
        // its pixels read, and both are done to these bitmaps.
        builder.allowHardware = Boolean.FALSE;
        // Caching is off for this request, so each call decodes the URI again.
        builder.cachePolicy = CachePolicy.DISABLED;
        Drawable loaded = ImageLoader2.get(this).execute(builder.build()).getDrawable();
        BitmapDrawable bitmapDrawable;
        if (loaded instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) loaded;
        } else {
            bitmapDrawable = null;
        }

        BitmapDrawable drawable = bitmapDrawable;
        return drawable != null ? drawable.getBitmap() : null;
    }

    /**
     * Rebuilds renderedBitmap from sourceBitmap using the rotation and flips stored in
     * editState.crop, then shows it. When no transform applies, the source bitmap itself is used
     * without a copy.
     */
    public final void applyTransform() {
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null) {
            CropState cropState = this.editState.crop;
            int rot = cropState.rotation;
            boolean fv = cropState.flipVertical;
            if (rot % 4 != 0 || cropState.flipHorizontal || fv) {
                Matrix m = new Matrix();
                boolean fh = cropState.flipHorizontal;
                if (fh || fv) {
                    // The flip is added to the matrix before the rotation, so it acts along the
                    // bitmap's original axes and is then turned with the image.
                    m.postScale(fh ? -1.0F : 1.0F, fv ? -1.0F : 1.0F);
                }

                // Rotation is counted in quarter turns and normalised into 0 to 3, so negative
                // counts work. For example, -1 gives ((-1 % 4) + 4) % 4 = 3, which is 270 degrees,
                // and 5 gives 1, which is 90 degrees.
                int quarterTurns = (cropState.rotation % 4 + 4) % 4;
                if (quarterTurns != 0) {
                    m.postRotate(quarterTurns * 90.0F);
                }

                // createBitmap applies the matrix and sizes the result to the transformed bounds,
                // so a quarter turn swaps width and height. Passing true filters the pixels during
                // the transform.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            }

            this.renderedBitmap = bitmap;
            this.image.setImageBitmap(bitmap);
            // Follow-up work is posted to the image view so it runs after the new bitmap has been
            // laid out, once fittedImageRect can measure it.
            this.image.post(new PhotoEditorTask2(this, 0));
        }
    }

    /**
     * Pushes the whole edit state to the views. One colour matrix covers adjustments, filter and
     * intensity. The vignette and overlay views get the same fitted rect, so both line up with the
     * photo.
     */
    public final void applyEditState() {
        PhotoEditState state = this.editState;
        this.image.setColorFilter(new ColorMatrixColorFilter(BitmapFilters.buildColorMatrix(state.adjust, state.filterId, state.filterIntensity)));
        RectF imgRect = this.fittedImageRect();
        this.vignette.setImageRect(imgRect);
        this.vignette.setAmount(this.editState.adjust.vignette);
        this.overlays.setImageRect(imgRect);
        // The layers list is set again, then the view is asked to redraw, so changes made to the
        // list in place are painted.
        this.overlays.setLayers(this.editState.layers);
        this.overlays.invalidate();
    }

    /**
     * Sets the adjust slider's range and value for selectedAdjustKey. The range runs from that
     * spec's defaultValue up to 1, and the stored value is clamped into it so the slider always
     * accepts it.
     */
    public final void syncAdjustSlider() {
        for (AdjustmentSpec spec : (List<AdjustmentSpec>) Adjustments.ADJUSTMENT_SPECS) {
            if (spec.key.equals(this.selectedAdjustKey)) {
                // The lower bound is set before the value, so the clamped value below always lies
                // inside the range the slider then holds.
                this.adjustSlider.setValueFrom(spec.defaultValue);
                this.adjustSlider.setValueTo(1.0F);
                Adjustments adjust = this.editState.adjust;
                String key = this.selectedAdjustKey;
                float value;
                switch (key) {
                    case "brightness":
                        value = adjust.brightness;
                        break;
                    case "contrast":
                        value = adjust.contrast;
                        break;
                    case "exposure":
                        value = adjust.exposure;
                        break;
                    case "vignette":
                        value = adjust.vignette;
                        break;
                    case "saturation":
                        value = adjust.saturation;
                        break;
                    case "grain":
                        value = adjust.grain;
                        break;
                    case "tint":
                        value = adjust.tint;
                        break;
                    case "temperature":
                        value = adjust.temperature;
                        break;
                    case "vibrance":
                        value = adjust.vibrance;
                        break;
                    default:
                        // A key with no field below falls back to 0, which the clamp then raises
                        // to the spec's lower bound if needed.
                        value = 0.0F;
                }

                this.adjustSlider.setValue(MathUtils2.clamp(value, spec.defaultValue, 1.0F));
                return;
            }
        }
        // Reached only when no AdjustmentSpec has selectedAdjustKey as its key.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Copies the crop view's fractional rect into editState.crop, turning right and bottom into
     * width and height. For example, a rect of 0.1 to 0.6 across gives left 0.1 and width 0.5.
     */
    public final void commitCropRect() {
        RectF r = this.crop.getCropFraction();
        CropState cropState = this.editState.crop;
        cropState.left = r.left;
        cropState.top = r.top;
        cropState.width = r.right - r.left;
        cropState.height = r.bottom - r.top;
    }

    public final int dpToPx(int dp) {
        // The product is truncated, not rounded. For example, 8 dp at density 2.75 gives 22 px.
        return (int) ((float) dp * this.getResources().getDisplayMetrics().density);
    }

    /**
     * A rounded rectangle filled with one colour, the pill background shared by chips, edit fields
     * and toggles.
     */
    public static GradientDrawable makeRoundedBackground(int color, int radiusPx) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius((float) radiusPx);
        background.setColor(color);
        return background;
    }

    // Downscales so the longer side is at most 140 px, for preview thumbnails.
    public static Bitmap scaleToThumbnail(Bitmap bitmap) {
        float scale = 140.0F / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A bitmap whose longer side is already 140 or less comes back as the same object, with no
        // copy made.
        if (scale >= 1.0F) {
            return bitmap;
        }
        // For example, 1600x900 gives scale 0.0875 and 140x78 after truncation.
        int width = (int) (bitmap.getWidth() * scale);
        int height = (int) (bitmap.getHeight() * scale);
        // Each side is kept at least 1 px wide for extreme shapes. For example, 10000x50 would
        // otherwise give a height of 0.7, truncated to 0.
        return Bitmap.createScaledBitmap(bitmap, width < 1 ? 1 : width, height < 1 ? 1 : height, true);
    }

    /**
     * Restyles a toggle chip from the reader's current answer, using the same highlight and muted
     * colour pairs as the selection chips.
     */
    public static final void applyToggleStyle(Action2 isOn, TextView view, PhotoEditorActivity activity) {
        boolean on = (Boolean) isOn.invoke();
        view.setTextColor(on ? -53871 : -1275068417);
        view.setBackground(makeRoundedBackground(on ? 872361361 : 352321535, activity.dpToPx(20)));
    }

    /**
     * Builds one filter tile: the shared thumbnail previewing filter id at full intensity, plus
     * its label. The tile is ringed and highlighted when id equals the filter now applied in
     * editState.
     */
    public final LinearLayout makeFilterTile(String id, String label) {
        LinearLayout tile = new LinearLayout(this);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        tile.setPadding(this.dpToPx(6), 0, this.dpToPx(6), 0);
        ImageView thumb = new ImageView(this);
        thumb.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(60), this.dpToPx(60)));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (this.thumbnailBitmap != null) {
            thumb.setImageBitmap(this.thumbnailBitmap);
        }

        // Previews the filter on default adjustments.
        thumb.setColorFilter(new ColorMatrixColorFilter(BitmapFilters.buildColorMatrix(new Adjustments(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1023), id, 1.0F)));
        // The comparison allows nulls, so a null filterId simply matches no tile.
        boolean sel = Objects.equals(this.editState.filterId, id);
        GradientDrawable ring = sel ? new GradientDrawable() : null;
        if (sel) {
            ring.setStroke(this.dpToPx(2), -53871);
            ring.setCornerRadius((float) this.dpToPx(8));
        }

        thumb.setBackground(ring);
        tile.addView(thumb);
        TextView nameV = new TextView(this);
        nameV.setText(label);
        nameV.setTextSize(10.5F);
        nameV.setTextColor(sel ? -53871 : -1275068417);
        nameV.setGravity(Gravity.CENTER);
        nameV.setPadding(0, this.dpToPx(4), 0, 0);
        // The click listener is handed the filter id this tile stands for.
        tile.setOnClickListener(new ClickActionListener3(this, id, 2));
        tile.addView(nameV);
        return tile;
    }

    /**
     * Builds an unselected pill chip with the muted colours. A tap is routed through
     * ActivityClickListener to the given action.
     */
    public final TextView makeToolChip(String label, Action2 onClick) {
        TextView tv = new TextView(this);
        tv.setText(label);
        tv.setTextSize(12.5F);
        tv.setTextColor(-1275068417);
        tv.setPadding(this.dpToPx(12), this.dpToPx(7), this.dpToPx(12), this.dpToPx(7));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(0, 0, this.dpToPx(8), 0);
        tv.setLayoutParams(params);
        tv.setBackground(makeRoundedBackground(352321535, this.dpToPx(20)));
        tv.setOnClickListener(new ActivityClickListener(17, onClick));
        return tv;
    }

    /**
     * Builds a centred pill button with white text. Unlike makeToolChip, it has side margins on
     * both edges and uses a different ActivityClickListener selector.
     */
    public final TextView makeChipButton(String label, Action2 onClick) {
        TextView tv = new TextView(this);
        tv.setText(label);
        tv.setTextSize(13.0F);
        tv.setTextColor(-1);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(this.dpToPx(16), this.dpToPx(8), this.dpToPx(16), this.dpToPx(8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(this.dpToPx(6), 0, this.dpToPx(6), 0);
        tv.setLayoutParams(params);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius((float) this.dpToPx(20));
        bg.setColor(352321535);
        tv.setBackground(bg);
        tv.setOnClickListener(new ActivityClickListener(16, onClick));
        return tv;
    }

    /**
     * Builds an effect chip styled from the reader's current state. The click listener is handed
     * the toggle callback, the reader, this view and the activity.
     */
    public final TextView makeEffectToggle(String label, Action2 isOn, ResultCallback9 toggle) {
        TextView tv = new TextView(this);
        tv.setText(label);
        tv.setTextSize(12.5F);
        tv.setPadding(this.dpToPx(12), this.dpToPx(7), this.dpToPx(12), this.dpToPx(7));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(0, 0, this.dpToPx(8), 0);
        tv.setLayoutParams(params);
        applyToggleStyle(isOn, tv, this);
        tv.setOnClickListener(new MultiActionClickListener(toggle, isOn, tv, this, 4));
        return tv;
    }

    /**
     * Returns the effects of the layer with the given id. It returns null when no layer matches or
     * when that layer carries no text payload.
     */
    public static final TextEffects findTextEffects(PhotoEditorActivity activity, String id) {
        EditorLayer layer = activity.findLayerById(id);
        if (layer != null) {
            TextPayload text = layer.text;
            if (text != null) {
                return text.effects;
            }
        }
        return null;
    }

    /**
     * Linear search that returns the first layer whose id equals the given one, or null. Because
     * Objects.equals is used, a null id matches a layer whose layerId is also null.
     */
    public final EditorLayer findLayerById(String id) {
        for (EditorLayer layer : (Iterable<EditorLayer>) this.editState.layers) {
            if (Objects.equals(layer.layerId, id)) {
                return layer;
            }
        }
        return null;
    }

    /**
     * Always returns the one themed wrapper held by themeWrapperLazy, creating it on the first
     * call.
     */
    public final ContextThemeWrapper getThemeWrapper() {
        return (ContextThemeWrapper) this.themeWrapperLazy.getValue();
    }
}

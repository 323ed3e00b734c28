/*
 * Builds the collage editor screen in code: a header with Cancel and Save, a preview that fills
 * the space left, and a control panel beneath it. The picked URIs fix photoCount, and photoCount
 * decides which tile layouts RectLayouts offers. collageSpec holds the current background, gap
 * ratio, corner ratio, shape and tiles, and the preview view and buildControls both read it. After
 * a change, buildControls redraws the panel so the highlighted chips match the spec. The photos
 * decode on a separate thread while the spinner sits over the preview.
 */
package com.dranotix.dranotix.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityClickListener;
import unnamed.BaseActivity;
import unnamed.ClickHandler3;
import unnamed.CollageAspect;
import unnamed.CollageClickListener;
import unnamed.CollageSpec;
import unnamed.CollageView;
import unnamed.ContextWrapperUtils;
import unnamed.DispatchTask8;
import unnamed.EmptyList;
import unnamed.IndexedAction;
import unnamed.RectLayouts;
import unnamed.SpecValueSetter;
import unnamed.TaskRunner;

/**
 * Collage editor: lays the picked photos ("uris" extra, two or more) out in one of the tile
 * layouts for that count, with the collage shape, gap, corner rounding and background colour as
 * controls. Save renders a 1600 px JPEG and returns its content URI in the "result_uri" extra.
 */
public final class CollageActivity extends BaseActivity {
  public static final int INITIAL_INDEX = 0;

  /** Background swatches offered under the preview. */
  private static final String[] BACKGROUNDS = {"#ffffff", "#000000", "#1f1f2b", "#f4e1c1", "#ff5a7a", "#3d7bff"};

  /** The loaded photos, one bitmap (or null when it failed to load) per picked URI. */
  public List layouts = EmptyList.INSTANCE;

  /**
   * Null until onCreate passes the photo-count check; shape chips prepare copies of it rather than
   * changing it in place.
   */
  public CollageSpec collageSpec;

  public CollageView collageView;

  public View loading;

  public LinearLayout controlsHost;

  /**
   * The size of the "uris" extra, so at least 2 once set; it chooses the layout list and so the
   * number of layout chips.
   */
  public int photoCount;

  /**
   * Index into RectLayouts.getLayouts(photoCount); the chip whose index equals it is drawn as
   * selected.
   */
  public int selectedLayout = INITIAL_INDEX;

  /**
   * Truncates toward zero: 16 dp at density 2.75 gives 44 px.
   */
  public final int dpToPx(int i) {
    return (int) (i * getResources().getDisplayMetrics().density);
  }

  @Override
  public final void attachBaseContext(Context context) {
    // Every resource and string lookup in this screen goes through the wrapped context.
    super.attachBaseContext(ContextWrapperUtils.wrap(context));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Null when the extra is absent, and the check below handles that.
    ArrayList uris = getIntent().getParcelableArrayListExtra("uris");
    // A collage needs at least two photos; anything less closes the screen before a view exists.
    if (uris == null || uris.size() < 2) {
      setResult(0);
      finish();
      return;
    }
    photoCount = uris.size();
    // A background of -1 equals Color.parseColor("#ffffff"), so the first swatch starts
    // highlighted; 0.02 and 0.04 put the sliders at steps 4 and 8; the tiles come from the first
    // layout for this count.
    collageSpec = new CollageSpec(-1, 0.02f, 0.04f, (List) RectLayouts.getLayouts(photoCount).get(selectedLayout));

    Context ctx = this;
    LinearLayout root = EditorHeader.page(ctx);

    FrameLayout header = EditorHeader.header(ctx, "Cancel", new CollageClickListener(this, 0), "Collage");
    TextView save = new TextView(ctx);
    save.setText("Save");
    save.setTextColor(-1);
    save.setTextSize(15.0f);
    save.setTypeface(save.getTypeface(), Typeface.BOLD);
    save.setPadding(dpToPx(22), dpToPx(9), dpToPx(22), dpToPx(9));
    save.setBackground(getResources().getDrawable(R.drawable.bg_ds_gradient_pill, getTheme()));
    // Wrap-content size (-2), centred vertically against the header's end edge.
    FrameLayout.LayoutParams saveLp = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.END);
    saveLp.rightMargin = dpToPx(10);
    save.setLayoutParams(saveLp);
    save.setOnClickListener(new CollageClickListener(this, 1));
    header.addView(save);
    root.addView(header);

    FrameLayout previewFrame = new FrameLayout(ctx);
    // Height 0 with weight 1: the preview takes all the height the header and the controls leave.
    previewFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
    CollageView view = new CollageView(ctx);
    view.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
    view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    view.setSpec(collageSpec);
    collageView = view;
    previewFrame.addView(view);
    ProgressBar progress = new ProgressBar(ctx);
    progress.setLayoutParams(new FrameLayout.LayoutParams(dpToPx(48), dpToPx(48), Gravity.CENTER));
    loading = progress;
    previewFrame.addView(progress);
    root.addView(previewFrame);

    LinearLayout host = new LinearLayout(ctx);
    host.setOrientation(LinearLayout.VERTICAL);
    host.setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(16));
    controlsHost = host;
    // The controls keep their natural height at the bottom, so only the preview shrinks on small
    // screens.
    root.addView(host, new LinearLayout.LayoutParams(-1, -2));
    setContentView(root);

    // Must run after controlsHost is set, or buildControls returns without drawing anything.
    buildControls();
    // The photos load off the main thread; the result comes back through DispatchTask8 case 3.
    new Thread(new DispatchTask8(2, uris, this)).start();
  }

  /** Rebuilds the controls so the chosen layout, shape and values are the highlighted ones. */
  public final void buildControls() {
    LinearLayout host = controlsHost;
    // Guards calls that come before onCreate has built the panel.
    if (host == null) {
      return;
    }
    host.removeAllViews();
    CollageSpec spec = collageSpec;

    host.addView(label("Layout"));
    LinearLayout layoutRow = chipRow(host);
    List options = RectLayouts.getLayouts(photoCount);
    for (int i = 0; i < options.size(); i++) {
      TextView chip = chip("Layout " + (i + 1), i == selectedLayout);
      chip.setOnClickListener(new ActivityClickListener(2, new IndexedAction(this, i, 0)));
      layoutRow.addView(chip);
    }

    host.addView(label("Shape"));
    LinearLayout shapeRow = chipRow(host);
    for (CollageAspect aspect : CollageAspect.values()) {
      // A snapshot of the spec's values at the moment the panel is built, differing only in
      // aspect; the live spec is not touched until the chip is tapped.
      CollageSpec next = new CollageSpec(spec.backgroundColor, spec.gapRatio, spec.cornerRatio, spec.tiles);
      next.aspectRatio = aspect;
      TextView chip = chip(aspect.label, aspect == spec.aspectRatio);
      chip.setOnClickListener(new ActivityClickListener(2, new TaskRunner(7, this, next)));
      shapeRow.addView(chip);
    }

    // Gap 0..10% and corners 0..25% of the shorter side, in steps of 0.5%.
    host.addView(label("Spacing"));
    // The starting position rounds the ratio to a step: 0.02 / 0.005 gives step 4 of 20.
    host.addView(slider(20, spec.gapRatio, 0.005f, new SpecValueSetter(this, 0)));
    host.addView(label("Corners"));
    host.addView(slider(50, spec.cornerRatio, 0.005f, new SpecValueSetter(this, 1)));

    host.addView(label("Background"));
    LinearLayout colourRow = chipRow(host);
    for (String hex : BACKGROUNDS) {
      TextView swatch = new TextView(this);
      GradientDrawable dot = new GradientDrawable();
      dot.setShape(GradientDrawable.OVAL);
      dot.setColor(android.graphics.Color.parseColor(hex));
      // Compares parsed ARGB ints, so a background that matches no swatch leaves every swatch
      // unselected.
      boolean selected = android.graphics.Color.parseColor(hex) == spec.backgroundColor;
      // The selected swatch gets a 3 dp ring and the others a 1 dp ring.
      dot.setStroke(dpToPx(selected ? 3 : 1), selected ? 0xFFFF5A7A : 0x66FFFFFF);
      swatch.setBackground(dot);
      // The hex string is the only label a screen reader gets for the swatch.
      swatch.setContentDescription(hex);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(32), dpToPx(32));
      lp.rightMargin = dpToPx(10);
      swatch.setLayoutParams(lp);
      swatch.setOnClickListener(new ClickHandler3(17, this, hex));
      colourRow.addView(swatch);
    }
  }

  /** Called after a new spec (another shape) is in place. */
  public final void onSpecChanged() {
    // Rebuilds only the panel, so the highlights and the snapshot copies in the shape chips
    // reflect the new spec.
    buildControls();
  }

  private TextView label(String text) {
    TextView label = new TextView(this);
    label.setText(text);
    label.setTextColor(-1275068417);
    label.setTextSize(12.0f);
    label.setPadding(0, dpToPx(8), 0, dpToPx(4));
    return label;
  }

  private LinearLayout chipRow(LinearLayout host) {
    // Long chip rows scroll sideways instead of wrapping or clipping; callers add chips to the
    // inner row that is returned.
    HorizontalScrollView scroll = new HorizontalScrollView(this);
    scroll.setHorizontalScrollBarEnabled(false);
    LinearLayout row = new LinearLayout(this);
    row.setOrientation(LinearLayout.HORIZONTAL);
    scroll.addView(row);
    host.addView(scroll, new LinearLayout.LayoutParams(-1, -2));
    return row;
  }

  private TextView chip(String text, boolean selected) {
    TextView chip = new TextView(this);
    chip.setText(text);
    chip.setTextSize(13.0f);
    chip.setTextColor(selected ? -16777216 : -1);
    GradientDrawable bg = new GradientDrawable();
    bg.setCornerRadius(dpToPx(16));
    bg.setColor(selected ? -1 : 0x33FFFFFF);
    chip.setBackground(bg);
    chip.setPadding(dpToPx(14), dpToPx(7), dpToPx(14), dpToPx(7));
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
    lp.rightMargin = dpToPx(8);
    chip.setLayoutParams(lp);
    return chip;
  }

  /** A bar of max steps of size step; each move hands the value (a Float) to setter. */
  private SeekBar slider(int max, float value, final float step, final SpecValueSetter setter) {
    SeekBar bar = new SeekBar(this);
    bar.setMax(max);
    // Rounding absorbs float error: 0.04f / 0.005f lands on 8 instead of 7.99.
    bar.setProgress(Math.round(value / step));
    bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores changes not made by the user, so only drags and taps reach the spec setter.
        if (fromUser) {
          // Turns a step into a ratio, for example progress 7 times 0.005 gives 0.035.
          setter.invoke(progress * step);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
    return bar;
  }
}

/*
 * Shows a slideshow preview of the photo URIs passed in the launching intent. The screen has a
 * header with close, title and Next controls, a preview image with a hidden spinner, and a control
 * strip below. onCreate builds the views, stores the preview and controls host in fields, fills
 * the strip through buildControls, shows the first photo and posts slideRunnable on a main-looper
 * handler after intervalMs. showNextPhoto advances the shared photoIndex through photoUris.
 * buildControls clears and recreates the strip from the current intervalMs, musicUri and
 * musicName, so it can be run again after they change. onDestroy removes the pending slide
 * callback.
 */
package com.dranotix.dranotix.editor;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ContextWrapperUtils;
import unnamed.ControlClickListener;
import unnamed.EmptyList;
import unnamed.ImageLoader2;
import unnamed.ImageRequestBuilder;
import unnamed.IntentContract;
import unnamed.Intrinsics;
import unnamed.LazyColor;
import unnamed.MultiplexListener;
import unnamed.SliderChangeListener;
import unnamed.SliderStyles;
import unnamed.TaskRunnable2;
import unnamed.ThemedContextFactory;
import unnamed.ValueSlider;

/**
 * Slideshow preview: cycles the chosen photos, lets the user set the seconds per photo and pick
 * optional music, with a Next button in the header.
 */
public final class SlideshowActivity extends BaseActivity {
  /**
   * Holds the themed context used to build the seconds-per-photo slider; buildControls casts its
   * value to ContextThemeWrapper.
   */
  public final LazyColor themedContext = new LazyColor(new ThemedContextFactory(8, this));

  /**
   * Registered as a field initializer, so the launcher exists before onCreate runs; results go to
   * the MultiplexListener built with this activity.
   */
  public final ActivityResultLauncher pickMusicLauncher = (ActivityResultLauncher) registerForResult(
                      new MultiplexListener(0, this), new IntentContract(6));

  /**
   * Starts as the shared empty list so isEmpty and size calls work before onCreate replaces it
   * with the intent's URIs.
   */
  public List photoUris = EmptyList.INSTANCE;

  public LinearLayout controlsHost;

  public ImageView previewImage;

  public ProgressBar loadingBar;

  /**
   * Counts photos shown so far; showNextPhoto takes it modulo the list size to pick a photo, so it
   * is not reset when the slideshow wraps.
   */
  public int photoIndex;

  /**
   * Delay between slides in milliseconds; the slider shows it in seconds, so 2500 ms appears as
   * 2.5.
   */
  public long intervalMs = 2500L;

  /**
   * When non-null, the music row shows a remove control and its button reads Change instead of Add
   * music.
   */
  public Uri musicUri;

  public String musicName;

  /**
   * Bound to the main looper, so runnables posted here run on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  public final TaskRunnable2 slideRunnable = new TaskRunnable2(27, this);

  /**
   * Multiplies by the display density and truncates toward zero; at density 2.625, 6 dp gives
   * 15.75 and becomes 15 px.
   */
  public final int dpToPx(int i) {
    return (int) (i * getResources().getDisplayMetrics().density);
  }

  /**
   * (Re)builds the control strip: photo count, the seconds-per-photo slider (1 to 5 s in 0.5 s
   * steps) and the music row.
   */
  public final void buildControls() {
    // onCreate must set controlsHost before this runs; otherwise the uninitialized-property
    // exception is thrown.
    LinearLayout host = controlsHost;
    if (host == null) {
      Intrinsics.throwUninitializedPropertyAccessException("controlsHost");
      throw null;
    }
    // Clearing first lets this method run again without stacking a second copy of every control.
    host.removeAllViews();

    // Info line: count + render hint.
    Context ctx = this;
    TextView info = new TextView(ctx);
    info.setText(photoUris.size() + " photos · tap Next to render");
    info.setTextColor(-1275068417);
    info.setTextSize(12.5f);
    host.addView(info);

    // Per-photo length: label row above the slider.
    TextView timingLabel = new TextView(ctx);
    timingLabel.setText("Seconds per photo");
    timingLabel.setTextColor(-1275068417);
    timingLabel.setTextSize(12.0f);
    timingLabel.setPadding(0, dpToPx(8), 0, 0);
    host.addView(timingLabel);

    ContextThemeWrapper themedCtx = (ContextThemeWrapper) themedContext.getValue();
    ValueSlider timing = new ValueSlider(themedCtx);
    SliderStyles.applyDefaultStyle(timing);
    timing.setValueFrom(1.0f);
    timing.setValueTo(5.0f);
    timing.setStepSize(0.5f);
    // Converts the interval to seconds and snaps it into the slider's 1 to 5 range at 0.5 steps
    // before setting it; 2500 ms passes 2.5.
    timing.setValue(SliderStyles.snapToStep((float) intervalMs / 1000.0f, 1.0f, 5.0f, 0.5f));
    timing.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    timing.addChangeListener(new SliderChangeListener(this, 0));
    host.addView(timing);

    // Music row: current name + Add/Change (+ ✕ remove when a track is set).
    LinearLayout musicRow = new LinearLayout(ctx);
    musicRow.setOrientation(LinearLayout.HORIZONTAL);
    musicRow.setGravity(Gravity.CENTER_VERTICAL);
    musicRow.setPadding(0, dpToPx(6), 0, 0);

    TextView musicLabel = new TextView(ctx);
    String nm = musicName;
    musicLabel.setText(nm == null ? "No music" : nm);
    musicLabel.setTextColor(-1);
    musicLabel.setTextSize(14.0f);
    musicLabel.setMaxLines(1);
    // Zero width with weight 1 gives the label the row's spare width, which pushes the remove and
    // Add/Change controls to the end.
    musicRow.addView(musicLabel, new LinearLayout.LayoutParams(0, -2, 1.0f));

    // The remove control exists only while a track is set, and it sits before the Add/Change
    // button.
    if (musicUri != null) {
      TextView remove = new TextView(ctx);
      remove.setText("✕");
      remove.setTextColor(-1275068417);
      remove.setTextSize(16.0f);
      remove.setPadding(dpToPx(10), dpToPx(6), dpToPx(12), dpToPx(6));
      remove.setOnClickListener(new ControlClickListener(this, 0));
      musicRow.addView(remove);
    }

    TextView change = new TextView(ctx);
    change.setText(musicUri == null ? "Add music" : "Change");
    change.setTextColor(-1);
    change.setTextSize(13.0f);
    Typeface tf = change.getTypeface();
    // Style 1 is Typeface.BOLD.
    change.setTypeface(tf, 1);
    change.setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8));
    change.setBackground(change.getResources().getDrawable(R.drawable.bg_ds_gradient_pill, getTheme()));
    change.setOnClickListener(new ControlClickListener(this, 1));
    musicRow.addView(change);

    host.addView(musicRow);
  }

  /** Loads the next photo into the preview, wrapping around the list. */
  public final void showNextPhoto() {
    // With no photos there is nothing to load, and photoIndex stays unchanged.
    if (photoUris.isEmpty()) return;
    ImageView image = previewImage;
    if (image == null) {
      Intrinsics.throwUninitializedPropertyAccessException("preview");
      throw null;
    }
    List uris = photoUris;
    // Wraps with modulo: with 3 photos, photoIndex 4 picks index 1.
    Object photo = uris.get(photoIndex % uris.size());
    ImageLoader2 loader = ImageLoader2.get(image.getContext());
    ImageRequestBuilder request = new ImageRequestBuilder(image.getContext());
    request.data = photo;
    request.target(image);
    request.allowHardware = Boolean.FALSE;
    // The load is queued, not awaited, so photoIndex moves on before the image arrives.
    loader.enqueue(request.build());
    photoIndex++;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Drops any pending slideRunnable so the handler does not run it after the activity is
    // destroyed.
    handler.removeCallbacks(slideRunnable);
  }

  public static final int DEFAULT_STATE = 0;

  @Override
  public final void attachBaseContext(Context context) {
    super.attachBaseContext(ContextWrapperUtils.wrap(context));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing extra becomes the empty list, which the size check below then rejects.
    List uris = getIntent().getParcelableArrayListExtra("uris");
    if (uris == null) {
      uris = EmptyList.INSTANCE;
    }
    this.photoUris = uris;
    // With fewer than two photos the activity finishes before building any views.
    if (uris.size() < 2) {
      finish();
      return;
    }

    Context ctx = this;
    LinearLayout root = new LinearLayout(ctx);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(-16054763);
    root.setFitsSystemWindows(true);

    FrameLayout header = new FrameLayout(ctx);
    header.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(56)));

    TextView close = new TextView(ctx);
    close.setText("✕");
    close.setTextColor(-1);
    close.setTextSize(20.0f);
    close.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12));
    close.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.START));
    close.setOnClickListener(new ControlClickListener(this, 2));
    header.addView(close);

    TextView title = new TextView(ctx);
    title.setText("Slideshow");
    title.setTextColor(-1);
    title.setTextSize(16.0f);
    Typeface titleTf = title.getTypeface();
    title.setTypeface(titleTf, 1);
    title.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    header.addView(title);

    TextView next = new TextView(ctx);
    next.setText("Next");
    next.setTextColor(-1);
    next.setTextSize(15.0f);
    Typeface nextTf = next.getTypeface();
    next.setTypeface(nextTf, 1);
    next.setPadding(dpToPx(22), dpToPx(9), dpToPx(22), dpToPx(9));
    next.setBackground(next.getResources().getDrawable(R.drawable.bg_ds_gradient_pill, getTheme()));
    FrameLayout.LayoutParams nextLp = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.END);
    nextLp.rightMargin = dpToPx(10);
    next.setLayoutParams(nextLp);
    next.setOnClickListener(new ControlClickListener(this, 3));
    header.addView(next);

    root.addView(header);

    FrameLayout previewFrame = new FrameLayout(ctx);
    // Zero height with weight 1 lets the preview fill the space left between the header and the
    // controls.
    previewFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));

    ImageView image = new ImageView(ctx);
    image.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    previewImage = image;
    previewFrame.addView(image);

    ProgressBar spinner = new ProgressBar(ctx);
    FrameLayout.LayoutParams spinnerLp = new FrameLayout.LayoutParams(-2, -2);
    spinnerLp.gravity = Gravity.CENTER;
    spinner.setLayoutParams(spinnerLp);
    // The spinner starts hidden, and this method does not show it.
    spinner.setVisibility(View.GONE);
    loadingBar = spinner;
    previewFrame.addView(spinner);

    root.addView(previewFrame);

    LinearLayout controls = new LinearLayout(ctx);
    controls.setOrientation(LinearLayout.VERTICAL);
    controls.setBackgroundColor(-14609613);
    controls.setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(14));
    // This field must be set before the buildControls call below, which reads it.
    controlsHost = controls;
    root.addView(controls);

    buildControls();
    setContentView(root);

    // Show the first photo, then start the slide loop.
    showNextPhoto();
    // Uses intervalMs as it stands now, 2500 ms by default, as the delay before the first slide
    // change.
    handler.postDelayed(slideRunnable, intervalMs);
  }
}

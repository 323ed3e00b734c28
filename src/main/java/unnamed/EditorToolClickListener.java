/*
 * One click listener class serves many editor buttons, and the action code given at construction
 * picks which branch of onClick runs. Some branches rebuild the activity's toolHost panel, either
 * as adjustment sliders or as a scrolling row of option labels. Others open the audio, clips,
 * filters or text tools, clear or pick music, add a text overlay, or close the editor. The export
 * branch reads the activity's clips, adjustments, filter, overlays and volumes, and draws all
 * overlays into one bitmap shared by every clip. It builds a composition of a clip sequence plus
 * an optional music sequence, starts a transformer writing into a cache file, and posts a poll to
 * the main looper.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.audio.ChannelMixingAudioProcessor;
import androidx.media3.common.audio.ChannelMixingMatrix;
import androidx.media3.common.audio.SonicAudioProcessor;
import com.google.android.material.slider.Slider;

import com.dranotix.dranotix.editor.MusicPickerActivity;
import com.dranotix.dranotix.editor.OverlayCanvasView;
import com.dranotix.dranotix.editor.VideoEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class EditorToolClickListener implements android.view.View.OnClickListener {
    public final VideoEditorActivity activity;
    /**
     * Selects the onClick branch. Codes 0 to 10 have their own cases, and any other value falls to
     * the default branch that builds the option row.
     */
    public final int action;

    public EditorToolClickListener(VideoEditorActivity videoEditorActivity, int i) {
        this.action = i;
        this.activity = videoEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoEditorActivity videoEditorActivity = this.activity;
        switch (action) {
            // Replaces the tool panel with labelled sliders for brightness, contrast and
            // saturation, each spanning -1 to 1.
            case 0: {
                ViewGroup viewGroup = videoEditorActivity.toolHost;
                if (viewGroup == null) {
                    // This call throws when toolHost has not been set yet, so the throw null after
                    // it is never reached and only ends the branch.
                    Intrinsics.throwUninitialized("toolHost");
                    throw null;
                }
                viewGroup.removeAllViews();
                LinearLayout linearLayout = new LinearLayout(videoEditorActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(videoEditorActivity.dp(14), videoEditorActivity.dp(10), videoEditorActivity.dp(14), videoEditorActivity.dp(8));
                // Each row pairs a label, a supplier of the current value (ToolPanelAction codes 1
                // to 3) and a change callback (EditorCallback3 codes 3 to 5).
                Triple[] rows = new Triple[3];
                ToolPanelAction brightnessValue = new ToolPanelAction(videoEditorActivity, 1);
                EditorCallback3 brightnessChange = new EditorCallback3(videoEditorActivity, 3);
                rows[0] = new Triple("Brightness", brightnessValue, brightnessChange);
                ToolPanelAction contrastValue = new ToolPanelAction(videoEditorActivity, 2);
                EditorCallback3 contrastChange = new EditorCallback3(videoEditorActivity, 4);
                rows[1] = new Triple("Contrast", contrastValue, contrastChange);
                ToolPanelAction saturationValue = new ToolPanelAction(videoEditorActivity, 3);
                EditorCallback3 saturationChange = new EditorCallback3(videoEditorActivity, 5);
                rows[2] = new Triple("Saturate", saturationValue, saturationChange);
                for (Triple triplesVar : ListFactory.listOf(rows)) {
                    String str2 = (String) triplesVar.first;
                    Action2 feature3 = (Action2) triplesVar.second;
                    ResultCallback9 combinedAction2 = (ResultCallback9) triplesVar.third;
                    TextView textView2 = new TextView(videoEditorActivity);
                    textView2.setText(str2);
                    textView2.setTextColor(-1275068417);
                    textView2.setTextSize(12.0f);
                    textView2.setPadding(0, videoEditorActivity.dp(6), 0, 0);
                    linearLayout.addView(textView2);
                    ContextThemeWrapper context = videoEditorActivity.getThemeContext();
                    Slider slider = new Slider(context);
                    SliderStyles.applyDefaultStyle(slider);
                    slider.setValueFrom(-1.0f);
                    slider.setValueTo(1.0f);
                    // The slider starts from the value the row's supplier returns, so reopening
                    // the panel shows the adjustment already applied.
                    slider.setValue(((Number) feature3.invoke()).floatValue());
                    // Full width, with the height wrapping the slider.
                    slider.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    // Value changes go through AdjustSliderListener with the row's callback and
                    // the activity.
                    slider.addOnChangeListener(new AdjustSliderListener(combinedAction2, videoEditorActivity));
                    linearLayout.addView(slider);
                }
                ViewGroup viewGroup2 = videoEditorActivity.toolHost;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitialized("toolHost");
                    throw null;
                }
                viewGroup2.addView(linearLayout);
                return;
            }
            case 1: {
                int i = VideoEditorActivity.ZERO_VALUE;
                videoEditorActivity.showAudioTool();
                return;
            }
            // Closes the editor with result code 0, which is Activity.RESULT_CANCELED.
            case 2: {
                int i2 = VideoEditorActivity.ZERO_VALUE;
                videoEditorActivity.setResult(0);
                videoEditorActivity.finish();
                return;
            }
            // Opens the text tool for the overlay currently selected on the canvas. With no
            // selection the click does nothing.
            case 3: {
                OverlayCanvasView overlayCanvasView = videoEditorActivity.overlayCanvas;
                if (overlayCanvasView == null) {
                    Intrinsics.throwUninitialized("overlays");
                    throw null;
                }
                String selectedId = overlayCanvasView.getSelectedId();
                if (selectedId != null) {
                    videoEditorActivity.showTextTool(selectedId);
                }
                return;
            }
            // Forgets the chosen music track, then rebuilds the audio tool so it shows that no
            // track is set.
            case 4:
                videoEditorActivity.musicUri = null;
                videoEditorActivity.musicTitle = null;
                videoEditorActivity.showAudioTool();
                return;
            // Starts MusicPickerActivity through the activity's registered result launcher.
            case 5:
                videoEditorActivity.musicPickerLauncher.launch(new Intent(videoEditorActivity, (Class<?>) MusicPickerActivity.class));
                return;
            // Exports the edit. When sourceInfo is null the source could not be read, so the
            // branch only shows a toast.
            case 6: {
                SourceInfo sourceInfo = videoEditorActivity.sourceInfo;
                if (sourceInfo == null) {
                    Toast.makeText(videoEditorActivity, "Couldn't read that video.", Toast.LENGTH_SHORT).show();
                } else {
                    View view2 = videoEditorActivity.loadingBar;
                    if (view2 == null) {
                        Intrinsics.throwUninitialized("loading");
                        throw null;
                    }
                    // The loading bar is shown and playback is paused before export starts. A null
                    // player is allowed and simply skipped.
                    view2.setVisibility(View.VISIBLE);
                    ExoPlayerHandle exoPlayerHandle = videoEditorActivity.player;
                    if (exoPlayerHandle != null) {
                        exoPlayerHandle.setPlayWhenReady(false);
                    }
                    List listW = ListUtils.toList(videoEditorActivity.clips);
                    // Portrait sources export at height 1280 and others at 720, see outputHeight
                    // below.
                    boolean zA = sourceInfo.isPortrait();
                    boolean muted = videoEditorActivity.muted;
                    Adjustments adjustments = videoEditorActivity.adjustments;
                    String filterName = videoEditorActivity.filterName;
                    float filterIntensity = videoEditorActivity.filterIntensity;
                    ArrayList overlays = videoEditorActivity.overlays;
                    boolean noOverlays = overlays.isEmpty();
                    int outputHeight = 720;
                    // Smallest overlay canvas width; it is kept when the scaled width comes out
                    // below 2.
                    int canvasWidth = 2;
                    SourceInfo overlaySource;
                    Bitmap bitmapCreateBitmap;
                    // The overlay bitmap is built only when there are overlays. Otherwise it stays
                    // null and no clip gets an OverlayEffect.
                    if (!noOverlays && (overlaySource = videoEditorActivity.sourceInfo) != null) {
                        int height = overlaySource.height;
                        int width = overlaySource.width;
                        boolean zA2 = overlaySource.isPortrait();
                        int rotation = overlaySource.rotation;
                        // Swap the dimensions for sources stored rotated by a quarter turn.
                        int displayWidth;
                        if (rotation != 90 && rotation != 270) {
                            displayWidth = width;
                        } else {
                            displayWidth = height;
                        }
                        // Example: a 1920x1080 source with rotation 90 gives displayWidth 1080 and
                        // height 1920.
                        if (rotation == 90 || rotation == 270) {
                            height = width;
                        }
                        // Display aspect ratio, width over height. If either side is zero or
                        // negative, it falls back to 9:16 (0.5625) for portrait or 16:9 otherwise.
                        float f = displayWidth > 0 && height > 0 ? (float) displayWidth / height : zA2 ? 0.5625f : 1.7777778f;
                        int canvasHeight;
                        // Canvas height matches the export height chosen for the same orientation.
                        if (zA2) {
                            canvasHeight = 1280;
                        } else {
                            canvasHeight = 720;
                        }
                        float canvasHeightF = canvasHeight;
                        // Truncated to an int. Portrait 0.5625 × 1280 gives 720; landscape
                        // 1.7777778 × 720 gives 1280.
                        int scaledWidth = (int) (f * canvasHeightF);
                        if (scaledWidth >= 2) {
                            canvasWidth = scaledWidth;
                        }
                        bitmapCreateBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmapCreateBitmap);
                        RectF frame2 = new RectF(0.0f, 0.0f, canvasWidth, canvasHeightF);
                        // Overlays are drawn onto one canvas in the order KeyComparator(3) sorts
                        // them, so later layers can cover earlier ones.
                        for (EditorLayer overlay : (List<EditorLayer>) ListUtils.sortedWith(overlays, new KeyComparator(3))) {
                            SubtitleBubbleRenderer.draw(canvas, videoEditorActivity, overlay, frame2);
                        }
                    } else {
                        bitmapCreateBitmap = null;
                    }
                    Uri audioUri = videoEditorActivity.musicUri;
                    float musicVolume = videoEditorActivity.musicVolume;
                    float dialogueVolume = videoEditorActivity.originalVolume;
                    // One completion callback, handed to both the transformer listener and the
                    // poll runnable.
                    TypedDelegate doneBlock = new TypedDelegate(23, videoEditorActivity);
                    File cacheDirCacheDir = videoEditorActivity.getCacheDir();
                    // Output goes under cache/status_video with a random UUID name, so each export
                    // writes a new file.
                    File file = new File(cacheDirCacheDir, "status_video");
                    file.mkdirs();
                    String name = UUID.randomUUID() + "";
                    File file2 = new File(file, name);
                    Looper looperMyLooper = Looper.getMainLooper();
                    // Main-looper handler used by the listener and for the delayed poll.
                    Handler handler = new Handler(looperMyLooper);
                    if (zA) {
                        outputHeight = 1280;
                    }
                    // The filter effect may be null; it is added to each clip only when present.
                    FilterEffect juch = FilterFactory.create(filterName, filterIntensity);
                    Iterable segments = (Iterable) listW;
                    int capacity = ListUtils.sizeHint(segments, 10);
                    ArrayList arrayList2 = new ArrayList<>(capacity);
                    // Each clip becomes one media item with its own clipping, video effects and
                    // audio processors.
                    for (ClipInfo mt5Var : (Iterable<ClipInfo>) segments) {
                        MediaItem.ClippingConfiguration.Builder clippingPropertiesBuilder = new MediaItem.ClippingConfiguration.Builder();
                        long j = mt5Var.startMs;
                        // Negative start times are clamped to 0.
                        if (j < 0L) {
                            j = 0L;
                        }
                        clippingPropertiesBuilder.setStartPositionMs(j);
                        long j2 = mt5Var.endMs;
                        // The end is at least 50 ms after the start. Example: start 1000 and end
                        // 1020 give end 1050.
                        long j3 = mt5Var.startMs + 50L;
                        if (j2 >= j3) {
                            j3 = j2;
                        }
                        clippingPropertiesBuilder.setEndPositionMs(j3);
                        Uri clipUri = mt5Var.uri;
                        MediaItem mediaItem5 = new MediaItem.Builder().setMediaId("").setUri(clipUri)
                                .setClippingConfiguration(clippingPropertiesBuilder.build()).build();
                        // Video effects run in list order: brightness, contrast and saturation,
                        // then the filter, speed, output height and finally the overlay, so the
                        // overlay is not tinted by the colour changes.
                        ArrayList arrayList3 = new ArrayList<>();
                        float f4 = adjustments.brightness;
                        // A zero adjustment adds no effect. Non-zero values are clamped to -1 to
                        // 1.
                        if (f4 != 0.0f) {
                            float f3 = MathUtils2.clamp(f4, -1.0f, 1.0f);
                            arrayList3.add(new BrightnessMatrixEffect(f3));
                        }
                        float f5 = adjustments.contrast;
                        if (f5 != 0.0f) {
                            float f6 = MathUtils2.clamp(f5, -1.0f, 1.0f);
                            arrayList3.add(new ContrastEffect(f6));
                        }
                        float f7 = adjustments.saturation;
                        if (f7 != 0.0f) {
                            // Saturation is scaled to -100 to 100, so 0.25 becomes 25. After the
                            // clamp the range check below cannot fail.
                            float f8 = MathUtils2.clamp(f7, -1.0f, 1.0f) * 100.0f;
                            Assertions.checkArgument(-100.0f <= f8 && f8 <= 100.0f, "Can adjust the saturation by only 100 in either direction, but provided %s", f8);
                            arrayList3.add(new SaturationEffect(f8));
                        }
                        if (juch != null) {
                            arrayList3.add(juch);
                        }
                        float f9 = mt5Var.speed;
                        if (f9 != 1.0f) {
                            // Speed is clamped to 0.1 to 8, so 12 becomes 8. The same clamp is
                            // used for the audio speed below, which keeps picture and sound at one
                            // rate.
                            float f10 = MathUtils2.clamp(f9, 0.1f, 8.0f);
                            arrayList3.add(new AspectRatioStrategy(f10));
                        }
                        // Added to every clip, so all clips share one output height.
                        arrayList3.add(Resolution.forHeight(outputHeight));
                        // Every clip gets an OverlayEffect over the same bitmap, which
                        // BitmapSource returns for every timestamp.
                        if (bitmapCreateBitmap != null) {
                            int i15 = BitmapTexture.DEFAULT_MODE;
                            ColumnBatch immutableList3 = ImmutableList2.of(new BitmapSource(bitmapCreateBitmap));
                            arrayList3.add(new OverlayEffect(immutableList3));
                        }
                        ArrayList arrayList4 = new ArrayList<>();
                        if (mt5Var.speed != 1.0f) {
                            SonicAudioProcessor opacity2 = new SonicAudioProcessor();
                            opacity2.setSpeed(MathUtils2.clamp(mt5Var.speed, 0.1f, 8.0f));
                            arrayList4.add(opacity2);
                        }
                        // Clip audio is scaled only when it is kept and the volume is not 1. A
                        // mono matrix and a stereo matrix are both scaled by the volume clamped to
                        // 0 to 4, so 0.5 halves each channel.
                        if (!muted && dialogueVolume != 1.0f) {
                            ChannelMixingAudioProcessor channelMixer = new ChannelMixingAudioProcessor();
                            for (int i16 = 1; i16 < 3; i16++) {
                                ChannelMixingMatrix matrix = ChannelMixingMatrix.create(i16, i16).scaleBy(MathUtils2.clamp(dialogueVolume, 0.0f, 4.0f));
                                int bandIndex = matrix.getInputChannelCount();
                                channelMixer.putChannelMixingMatrix(matrix);
                            }
                            arrayList4.add(channelMixer);
                        }
                        MediaItemHolderBuilder builder2 = new MediaItemHolderBuilder(mediaItem5);
                        // A muted clip drops its audio entirely, which is why the volume mixer is
                        // skipped in that case.
                        builder2.removeAudio = muted;
                        builder2.effects = new EffectSet(arrayList4, arrayList3);
                        arrayList2.add(new MediaItemHolder(builder2));
                    }
                    // All clips go into a single sequence in clip-list order.
                    SessionState2 sessionSequence = new SessionState2((MediaItemHolder[]) arrayList2.toArray(new MediaItemHolder[0]));
                    ItemSequence sequenceFactory = new ItemSequence(sessionSequence);
                    ArrayList sequences = new ArrayList<>();
                    sequences.add(sequenceFactory);
                    // When music is chosen, it becomes a second sequence. It starts at 0, has its
                    // video removed and no video effects, and gets the same mono and stereo
                    // scaling by musicVolume clamped to 0 to 4.
                    if (audioUri != null) {
                        MediaItem mediaItem2 = new MediaItem.Builder().setMediaId("").setUri(audioUri)
                                .setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder().setStartPositionMs(0L).build()).build();
                        MediaItemHolderBuilder builder = new MediaItemHolderBuilder(mediaItem2);
                        builder.removeVideo = true;
                        Object noEffects = EffectSet.DEFAULT;
                        ChannelMixingAudioProcessor channelMixer2 = new ChannelMixingAudioProcessor();
                        for (int i17 = 1; i17 < 3; i17++) {
                            ChannelMixingMatrix matrix2 = ChannelMixingMatrix.create(i17, i17).scaleBy(MathUtils2.clamp(musicVolume, 0.0f, 4.0f));
                            int bandIndex2 = matrix2.getInputChannelCount();
                            channelMixer2.putChannelMixingMatrix(matrix2);
                        }
                        List audioProcessors = ListFactory.singletonList(channelMixer2);
                        EmptyList noVideoEffects = EmptyList.INSTANCE;
                        builder.effects = new EffectSet(audioProcessors, noVideoEffects);
                        MediaItemHolder[] mediaItemData = {new MediaItemHolder(builder)};
                        SessionState2 sessionUnit = new SessionState2(mediaItemData);
                        // The music sequence is flagged as looping.
                        sessionUnit.looping = true;
                        sequences.add(new ItemSequence(sessionUnit));
                    }
                    Composition composition = new Composition(sequences).build();
                    EncoderFactory encoderBuilder = new EncoderFactory(videoEditorActivity);
                    encoderBuilder.videoSettings = new VideoEncoderSettings(3500000, 1, -1, -1, 1.0f, -1, -1, -1L, -1, -1, -1);
                    EncoderFactory encoderFactory = new EncoderFactory(encoderBuilder);
                    CompletionFlag decodeParams = new CompletionFlag();
                    TransformerBuilder transformerBuilder = new TransformerBuilder(videoEditorActivity);
                    transformerBuilder.configureVideoDefaults();
                    transformerBuilder.configureAudioDefaults();
                    transformerBuilder.encoderFactory = encoderFactory;
                    // The same CompletionFlag instance goes to this listener and to the poll
                    // runnable, so both work on one shared state.
                    FileCallback transformerListener = new FileCallback(decodeParams, handler, doneBlock, file2, 4);
                    transformerBuilder.listeners.add(transformerListener);
                    ClipAdapter exporterTask = transformerBuilder.build();
                    // Export writes to the absolute path of the cache file named above.
                    exporterTask.start(composition, file2.getAbsolutePath());
                    KeyParameters decodeParams2 = new KeyParameters();
                    // The first poll runs on the main looper 250 ms after start, with the
                    // exporter, the shared flag and the done callback.
                    handler.postDelayed(new PollRunnable(decodeParams, exporterTask, decodeParams2, doneBlock, handler, 1), 250L);
                }
                return;
            }
            // Codes 7 and 8 both open the clips tool.
            case 7: {
                int i4 = VideoEditorActivity.ZERO_VALUE;
                videoEditorActivity.showClipsTool();
                return;
            }
            case 8: {
                int i5 = VideoEditorActivity.ZERO_VALUE;
                videoEditorActivity.showClipsTool();
                return;
            }
            case 9: {
                int i6 = VideoEditorActivity.ZERO_VALUE;
                videoEditorActivity.showFiltersTool();
                return;
            }
            // Adds a new text overlay with default style and the next z index, selects it, redraws
            // the canvas, and opens the text tool for its id.
            case 10: {
                int i7 = VideoEditorActivity.ZERO_VALUE;
                TextPayload textStyle = new TextPayload(null, null, null, null, null, null, 0.0f, 0.0f, null, null, null, null, 0.0f, 0.0f,
                        null, 65535);
                int zIndex = videoEditorActivity.nextOverlayZIndex();
                OverlayType type = OverlayType.TEXT;
                EditorLayer overlay = new EditorLayer(null, type, null, 0.0f, zIndex, textStyle, null, null, 205);
                // The overlay is added to the activity's list before selection, so the canvas can
                // find the selected id.
                videoEditorActivity.overlays.add(overlay);
                OverlayCanvasView overlayCanvasView = videoEditorActivity.overlayCanvas;
                if (overlayCanvasView == null) {
                    Intrinsics.throwUninitialized("overlays");
                    throw null;
                }
                String id = overlay.layerId;
                overlayCanvasView.setSelectedId(id);
                View canvasView = videoEditorActivity.overlayCanvas;
                if (canvasView == null) {
                    Intrinsics.throwUninitialized("overlays");
                    throw null;
                }
                // Redraws the canvas so the new overlay and its selection are shown.
                canvasView.invalidate();
                videoEditorActivity.showTextTool(id);
                return;
            }
            // Replaces the tool panel with a row of large option labels. Each label passes its own
            // string to EditorOptionClickListener.
            default: {
                ViewGroup viewGroup = videoEditorActivity.toolHost;
                if (viewGroup == null) {
                    Intrinsics.throwUninitialized("toolHost");
                    throw null;
                }
                viewGroup.removeAllViews();
                List listE = ListFactory.listOf(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
                LinearLayout linearLayout = new LinearLayout(videoEditorActivity);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setPadding(videoEditorActivity.dp(12), videoEditorActivity.dp(10), videoEditorActivity.dp(12), videoEditorActivity.dp(10));
                for (String str : (List<String>) listE) {
                    TextView textView = new TextView(videoEditorActivity);
                    textView.setText(str);
                    textView.setTextSize(26.0f);
                    textView.setPadding(videoEditorActivity.dp(8), videoEditorActivity.dp(6), videoEditorActivity.dp(8), videoEditorActivity.dp(6));
                    textView.setOnClickListener(new EditorOptionClickListener(str, videoEditorActivity));
                    linearLayout.addView(textView);
                }
                ViewGroup viewGroup2 = videoEditorActivity.toolHost;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitialized("toolHost");
                    throw null;
                }
                // A horizontal scroll view lets the row run wider than the screen, with its scroll
                // bar hidden.
                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(videoEditorActivity);
                horizontalScrollView.setHorizontalScrollBarEnabled(false);
                horizontalScrollView.addView(linearLayout);
                viewGroup2.addView(horizontalScrollView);
                return;
            }
        }
    }
}

/*
 * Packs many unrelated callbacks into one Action2. Each instance stores four untyped arguments
 * plus a kind, and invoke casts the arguments to whatever that kind expects. Kinds 0 and 1 build
 * camera objects, an AppComponent and a CameraPipe, and time the work with trace sections and
 * debug logs. Kind 2 opens a county picker on the seller settings screen. The remaining kinds
 * drive timeline-editor actions: the envelope toggle, preview playback, colour and font chips,
 * closing a panel, and an AI write job. Callers must fill the slots in the order their kind reads
 * them; a mismatch only surfaces as a ClassCastException when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.sella.SellaSettingsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

// Runs one of several deferred actions, picked by kind, on the four captured arguments.
public final class LambdaTask implements Action2 {
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;
   /**
    * Selects the branch in invoke. Kinds 0 through 10 have their own branch; every other value
    * takes the default branch, which starts the AI write.
    */
   public final int kind;

   /**
    * Shortcut for kind 1. The holder goes into arg3 and the context into arg1, matching the slots
    * that case 1 reads.
    */
   public LambdaTask(VarHolder holder, Context context, AppContainer container, PipeConfig config) {
      this.kind = 1;
      this.arg3 = holder;
      this.arg1 = context;
      this.arg2 = container;
      this.arg4 = config;
   }

   /**
    * General form. Slot meaning depends entirely on kind, so the same argument type can sit in
    * different slots for different kinds.
    */
   public LambdaTask(Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
      this.kind = kind;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Builds the AppComponent. The pipe comes from the builder's LazyValue, and the lens and
         // sensor configs come from the same builder. All of these, plus the context, container
         // and holder, go into one AudioEffectStore.
         case 0: {
            Context context = (Context) this.arg1;
            AppContainer container = (AppContainer) this.arg2;
            ComponentBuilder builder = (ComponentBuilder) this.arg3;
            TripleHolder holder = (TripleHolder) this.arg4;
            Trace.beginSection("CameraFactoryAdapter#appComponent");
            long startNanos = SystemClock.elapsedRealtimeNanos();
            PipeHandle pipe = (PipeHandle) ((LazyValue) builder.pipeLazy).getValue();
            LensConfig lensConfig = (LensConfig) builder.cameraConfig;
            SensorConfig sensorConfig = (SensorConfig) builder.sensorConfig;
            AudioEffectStore store = new AudioEffectStore(context, container, pipe, holder, lensConfig, sensorConfig);
            AppComponent component = new AppComponent(store);
            if (DebugLog.isEnabled("CXCP")) {
               // Elapsed nanoseconds divided by 1E06 give milliseconds printed to three decimals.
               // For example, 2,345,000 ns prints as "2.345 ms". The log line is built only when
               // the CXCP tag is enabled.
               Log.d(
                  "CXCP",
                  "Created CameraFactoryAdapter in "
                     .concat(String.format(null, "%.3f ms",
                        Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - startNanos) / 1E06)}, 1)))
               );
            }
            Trace.endSection();
            return component;
         }
         // Creates the CameraPipe. The try/finally ensures the "Create CameraPipe" trace section
         // is closed even when creation throws.
         case 1: {
            VarHolder holder = (VarHolder) this.arg3;
            Context context = (Context) this.arg1;
            AppContainer container = (AppContainer) this.arg2;
            PipeConfig config = (PipeConfig) this.arg4;
            PipeHandle pipe;

            try {
               Trace.beginSection("Create CameraPipe");
               long startNanos = SystemClock.elapsedRealtimeNanos();
               Context appContext = ContextCache.wrapContext(context);
               Executor executor = container.executor;
               AudioStreamListener listener = new AudioStreamListener(executor);
               ThreadConfig threadConfig = new ThreadConfig(listener, 119);
               // components.first supplies the backend and components.second a nested
               // TripleHolder. Both go into the GraphFactory together with the pipe config.
               TripleHolder components = holder.components;
               BackendHandle backend = (BackendHandle) components.first;
               TripleHolder nested = (TripleHolder) components.second;
               GraphFactory graphFactory = new GraphFactory(backend, nested, config);
               // The pipe is built from three inputs: the wrapped app context, a thread config
               // around a listener on the container's executor, and the graph factory.
               pipe = CameraPipes.create(new CameraPipeInputs(appContext, threadConfig, graphFactory));
               if (DebugLog.isEnabled("CXCP")) {
                  Log.d(
                     "CXCP",
                     "Created CameraPipe in "
                        .concat(String.format(null, "%.3f ms",
                           Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - startNanos) / 1E06)}, 1)))
                  );
               }
            } finally {
               Trace.endSection();
            }

            return pipe;
         }
         // Opens a single-choice county sheet. The names are the county labels in iteration order.
         // The preselected row comes from the search below.
         case 2: {
            SellaSettingsActivity activity = (SellaSettingsActivity) this.arg1;
            SellerProfile options = (SellerProfile) this.arg2;
            LinearLayout layout = (LinearLayout) this.arg3;
            DialogBuilder builder = (DialogBuilder) this.arg4;
            Iterable counties = (Iterable) options.counties;
            int capacity = ListUtils.sizeHint(counties, 10);
            ArrayList names = new ArrayList<>(capacity);
            for (IntStringPair county : (Iterable<IntStringPair>) counties) {
               names.add(county.label);
            }
            // Finds the position of the county whose id matches countyId, or -1 if none
            // does. For example, ids [4, 7, 9] with a selected id of 7 give 1. The index lines up
            // with names only if both iterations see the same order.
            int selectedIndex = 0;
            Iterator iterator = options.counties.iterator();
            while (true) {
               if (!iterator.hasNext()) {
                  selectedIndex = -1;
                  break;
               }
               if (((IntStringPair) iterator.next()).code == activity.countyId) {
                  break;
               }
               selectedIndex++;
            }
            // SettingsCallback kind 3 handles the pick and receives the activity, the profile, the
            // layout and the dialog builder.
            SettingsCallback callback = new SettingsCallback(activity, options, layout, builder, 3);
            ChoiceSheetSpec spec = new ChoiceSheetSpec(activity, "Your county", names, selectedIndex, callback);
            // Showing a fragment after its manager has saved state throws IllegalStateException,
            // so a finishing activity or saved state means no sheet is shown at all.
            if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
               SellaSheet sheet = new SellaSheet();
               // The spec is assigned before show commits the transaction.
               sheet.spec = spec;
               sheet.show(activity.getSupportFragmentManager(), "sella_sheet");
            }
            return KotlinUnit.INSTANCE;
         }
         // Flips the envelope mode, then updates the views to match. While the mode is on, the
         // envelope key is tinted with the accent colour and the label is visible. While it is
         // off, the key is tinted white (-1 is 0xFFFFFFFF) and the label is gone.
         case 3: {
            TrimTimelineView trimView = (TrimTimelineView) this.arg1;
            ObjectRef envKeyRef = (ObjectRef) this.arg2;
            TimelineEditorActivity activity = (TimelineEditorActivity) this.arg3;
            View envelopeLabel = (TextView) this.arg4;
            trimView.setEnvelopeMode(!trimView.getEnvelopeMode());
            // The ref is read at invoke time, not at construction, so it only needs to be filled
            // before the first run. If it is still null, Checks.throwUninitialized is called.
            Object envKey = envKeyRef.element;
            if (envKey == null) {
               Checks.throwUninitialized("envKey");
               throw null;
            }
            ((ImageView) envKey).setImageTintList(ColorStateList.valueOf(trimView.getEnvelopeMode() ? activity.accentColor : -1));
            envelopeLabel.setVisibility(!trimView.getEnvelopeMode() ? View.GONE : View.VISIBLE);
            return KotlinUnit.INSTANCE;
         }
         // Acts as the preview play button. It stops while playing and resumes while paused.
         // Otherwise it starts a new preview from a computed start time.
         case 4: {
            PlaybackController playback = (PlaybackController) this.arg1;
            Clip clip = (Clip) this.arg2;
            TimelineEditorActivity activity = (TimelineEditorActivity) this.arg3;
            TrimTimelineView trimView = (TrimTimelineView) this.arg4;
            if (playback.playing) {
               playback.stop();
            } else if (playback.paused) {
               playback.resume();
            } else {
               TimelineView timeline = activity.timeline;
               if (timeline == null) {
                  Checks.throwUninitialized("timeline");
                  throw null;
               }
               // The default start is the timeline playhead mapped into the clip's source time.
               long startUs = clip.sourceTimeAt(timeline.getPlayheadUs());
               Pair2 selection = trimView.getSelection();
               // An active trim selection overrides the default: playback starts at the
               // selection's first value.
               if (selection != null) {
                  startUs = ((Number) selection.first).longValue();
               } else {
                  long clipStartUs = clip.startUs;
                  // outside the clip or within 50 ms of its end: start from the clip start
                  if (startUs <= clipStartUs || startUs >= clip.endUs - 50000L) {
                     startUs = clipStartUs;
                  }
               }
               // Preview starts first, then the trim view's playhead moves to the same start.
               TimelineEditorActivity.playPreview(clip, activity, trimView, playback, startUs);
               trimView.setPlayheadUs(startUs);
            }
            return KotlinUnit.INSTANCE;
         }
         // Rebuilds the colour chip row from scratch. It has a leading chip for the current value,
         // followed by one chip per preset name.
         case 5: {
            ViewGroup row = (LinearLayout) this.arg1;
            TextPayload payload = (TextPayload) this.arg2;
            TimelineEditorActivity activity = (TimelineEditorActivity) this.arg3;
            ObjectRef ref = (ObjectRef) this.arg4;
            // Clearing the row first keeps repeated calls from stacking duplicate chips.
            row.removeAllViews();
            String current = payload.colorHex;
            // the first chip is selected when the current value matches none of the presets
            boolean noneSelected = true;
            for (String name : (Iterable<String>) PresetCatalog.names) {
               if (StringMatcher.matches(name, current)) {
                  noneSelected = false;
                  break;
               }
            }
            // The leading chip has a null name and carries the current value in its
            // TextColorAction.
            row.addView(activity.makeOptionChip(null, noneSelected, new TextColorAction(activity, current, payload, ref)));
            for (String name : (List<String>) PresetCatalog.names) {
               // A preset chip is marked selected whenever StringMatcher.matches reports that its
               // name matches the current value.
               row.addView(activity.makeOptionChip(name, StringMatcher.matches(name, current), new TextColorAction(payload, name, ref, activity, 2)));
            }
            return KotlinUnit.INSTANCE;
         }
         // Closes the overlay only once. The BooleanRef latch turns later calls into no-ops, both
         // while the fade runs and after it ends.
         case 6: {
            BooleanRef closing = (BooleanRef) this.arg1;
            View panel = (View) this.arg2;
            View overlay = (FrameLayout) this.arg3;
            ViewGroup parent = (ViewGroup) this.arg4;
            if (!closing.element) {
               closing.element = true;
               // The panel's running animation is cancelled before the overlay starts fading.
               panel.animate().cancel();
               // withEndAction runs only if the 250 ms fade ends normally. If the fade is
               // cancelled, BackgroundTask never runs.
               overlay.animate().alpha(0.0F).setDuration(250L).withEndAction(new BackgroundTask(25, parent, overlay)).start();
            }
            return KotlinUnit.INSTANCE;
         }
         // Applies the picked font id to the payload and redraws the text layer. It then reruns
         // renderFonts so the font list reflects the new choice.
         case 7: {
            TextPayload payload = (TextPayload) this.arg1;
            FontOption font = (FontOption) this.arg2;
            ObjectRef renderFontsRef = (ObjectRef) this.arg3;
            TimelineEditorActivity activity = (TimelineEditorActivity) this.arg4;
            payload.fontId = font.id;
            TimelineEditorActivity.refreshTextLayer(activity);
            // As with the other refs, the stored render action must be set before this runs, or
            // Checks.throwUninitialized is called.
            Object renderFonts = renderFontsRef.element;
            if (renderFonts == null) {
               Checks.throwUninitialized("renderFonts");
               throw null;
            }
            ((Action2) renderFonts).invoke();
            return KotlinUnit.INSTANCE;
         }
         // Opens the colour picker seeded with whatever currentColor returns at click time, not at
         // construction. The pick is handed to SwitchingConsumer kind 27 together with onPicked,
         // the ref and the activity.
         case 8: {
            TimelineEditorActivity activity = (TimelineEditorActivity) this.arg1;
            Action2 currentColor = (Action2) this.arg2;
            ResultCallback9 onPicked = (ResultCallback9) this.arg3;
            ObjectRef ref = (ObjectRef) this.arg4;
            activity.openColorPicker((String) currentColor.invoke(), new SwitchingConsumer(onPicked, ref, activity, 27));
            return KotlinUnit.INSTANCE;
         }
         // Stores the chosen value, then reruns renderCards before renderPanel. Both refs must be
         // filled before this runs.
         case 9: {
            ObjectRef selectedRef = (ObjectRef) this.arg1;
            String value = (String) this.arg2;
            ObjectRef renderCardsRef = (ObjectRef) this.arg3;
            ObjectRef renderPanelRef = (ObjectRef) this.arg4;
            selectedRef.element = value;
            Object renderCards = renderCardsRef.element;
            if (renderCards == null) {
               Checks.throwUninitialized("renderCards");
               throw null;
            }
            ((Action2) renderCards).invoke();
            Object renderPanel = renderPanelRef.element;
            if (renderPanel == null) {
               Checks.throwUninitialized("renderPanel");
               throw null;
            }
            ((Action2) renderPanel).invoke();
            return KotlinUnit.INSTANCE;
         }
         // Records the drawing colour in two places, the shared ref and the overlay's setDrawHex.
         // It then reruns renderRow so the row's selection follows the new colour.
         case 10: {
            ObjectRef drawHexRef = (ObjectRef) this.arg1;
            String hex = (String) this.arg2;
            TimelineEditorActivity activity = (TimelineEditorActivity) this.arg3;
            ObjectRef renderRowRef = (ObjectRef) this.arg4;
            drawHexRef.element = hex;
            TimelineOverlayView gestures = activity.gestures;
            if (gestures == null) {
               Checks.throwUninitialized("gestures");
               throw null;
            }
            gestures.setDrawHex(hex);
            Object renderRow = renderRowRef.element;
            if (renderRow == null) {
               Checks.throwUninitialized("renderRow");
               throw null;
            }
            ((Action2) renderRow).invoke();
            return KotlinUnit.INSTANCE;
         }
         // Starts an AI write. It shows a busy indicator, captures the input text and the selected
         // value, then runs AiWriteTask on a new Thread. EditorPanelRenderer kinds 19 and 20 are
         // the two outcome callbacks.
         default: {
            TimelineEditorActivity activity = (TimelineEditorActivity) this.arg1;
            EditText input = (EditText) this.arg2;
            String target = (String) this.arg3;
            ObjectRef ref = (ObjectRef) this.arg4;
            activity.showBusy("Writing\u2026", true);
            // The text and the selection are read here, on the calling thread, so the job works on
            // the values as they were at click time.
            String text = input.getText().toString();
            String selected = (String) ref.element;
            EditorPanelRenderer onSuccess = new EditorPanelRenderer(activity, 19);
            EditorPanelRenderer onFailure = new EditorPanelRenderer(activity, 20);
            AiWriteTask job = new AiWriteTask(activity, text, target, selected, onSuccess, onFailure, 1);
            // No reference to the thread is kept.
            new Thread(job).start();
            return KotlinUnit.INSTANCE;
         }
      }
   }
}

/*
 * Runs one of twenty small jobs, picked by kind, on the two untyped payloads it carries. Several
 * kinds post a URL-encoded form to a tv-handle endpoint, turn the JSON reply into a result object
 * and hand it to an observer through postOnMain. Other kinds handle UI callbacks for the video
 * editor and video note screens, player session hooks and waveform caching. Kind 5 does no work
 * itself and queues a new kind-1 task on the background executor. Each kind casts first and second
 * to fixed types, so the caller must pair kind with matching payloads or run fails with
 * ClassCastException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dranotix.dranotix.auth.TvHandleClaimActivity;
import com.dranotix.dranotix.chat.VideoNoteActivity;
import com.dranotix.dranotix.editor.VideoEditorActivity;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

// Bundles a (kind, first, second) triple into one Runnable whose run() body switches on the kind.
public final class ClaimRequestTask implements Runnable {
  /**
   * Values 0 to 19 each have a case; any other value runs the default waveform branch.
   */
  public final int kind;
  /**
   * Cast inside run to the type the chosen kind expects; nothing is checked at construction.
   */
  public final Object first;
  public final Object second;

  public ClaimRequestTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    // The outer catch sends every throwable, including the checked UnsupportedEncodingException
    // that URLEncoder declares, through sneakyThrow without wrapping it.
    try {
      switch (kind) {
        case 0: {
          ComposerHost fragment = (ComposerHost) first;
          Pair2 pair = (Pair2) second;
          // A null binding means the fragment's view is gone, so the result is dropped silently; a
          // null pair means sticker preparation failed.
          if (fragment.binding == null) return;
          if (pair == null) { fragment.showStatus("Couldn't send that sticker — try again.", true); return; }
          File file = (File) pair.first;
          String caption = (String) pair.second;
          // The authority is the package name plus ".fileprovider", and FileProvider only accepts
          // an authority that a provider declares in the manifest.
          Uri uri = FileProvider.getUriForFile(
              fragment.requireContext(),
              fragment.requireContext().getPackageName() + ".fileprovider",
              file);
          // The emoji panel is closed before the photo is attached.
          fragment.closeEmojiPanel();
          fragment.attachPhoto(uri, caption);
          return;
        }

        case 1: {
          String handle = (String) first;
          ClaimActivityObserver observer = (ClaimActivityObserver) second;
          // The handle is URL-encoded as UTF-8, so "a b&c" is sent as "a%20b%26c" is not what
          // happens: URLEncoder gives "a+b%26c".
          JSONObject body = HttpJsonClient.postForm(
              "/tv-handle/check",
              "handle=" + URLEncoder.encode(handle, "UTF-8"));
          // out stays null when there is no body or parsing throws, and a null result is how the
          // observer learns the check failed.
          HandleCheckResult out = null;
          if (body != null) {
            try {
              boolean ok = body.optBoolean("ok");
              String checkedHandle = JsonStrings.optStringOrNull("handle", body);
              String err = JsonStrings.optStringOrNull("error", body);
              out = new HandleCheckResult(checkedHandle, err, ok);
            } catch (Throwable t) {
              out = null;
            }
          }
          HttpJsonClient.postOnMain(observer, out);
          return;
        }

        case 2: {
          String token = (String) first;
          TvHandleStartResultHandler handler = (TvHandleStartResultHandler) second;
          JSONObject body = HttpJsonClient.postForm(
              "/tv-handle/device-login",
              "token=" + URLEncoder.encode(token, "UTF-8") + "&keep=1");
          // EMPTY is delivered both when there is no response and when parsing fails, so the
          // handler cannot tell these apart.
          LoginResult r = LoginResult.EMPTY;
          if (body != null) {
            try {
              boolean ok = body.optBoolean("ok");
              String dest = JsonStrings.optStringOrNull("dest", body);
              boolean expired = body.optBoolean("tokenExpired");
              String err = JsonStrings.optStringOrNull("error", body);
              r = new LoginResult(dest, err, ok, expired);
            } catch (Throwable t) {
              // ignore → stays EMPTY
            }
          }
          HttpJsonClient.postOnMain(handler, r);
          return;
        }

        case 3: {
          String handle = (String) first;
          ClaimActivityObserver observer = (ClaimActivityObserver) second;
          JSONObject body = HttpJsonClient.postForm(
              "/tv-handle/claim",
              "handle=" + URLEncoder.encode(handle, "UTF-8"));
          // Same pattern as login: EMPTY unless the body parses into all six fields.
          ClaimResult r = ClaimResult.EMPTY;
          if (body != null) {
            try {
              boolean ok = body.optBoolean("ok");
              String claimedHandle = JsonStrings.optStringOrNull("handle", body);
              String dest = JsonStrings.optStringOrNull("dest", body);
              String message = JsonStrings.optStringOrNull("message", body);
              String err = JsonStrings.optStringOrNull("error", body);
              String fallback = JsonStrings.optStringOrNull("webFallback", body);
              r = new ClaimResult(ok, claimedHandle, dest, message, err, fallback);
            } catch (Throwable t) {
              // ignore → stays EMPTY
            }
          }
          HttpJsonClient.postOnMain(observer, r);
          return;
        }

        case 4: {
          String phone = (String) first;
          TvHandleStartResultHandler handler = (TvHandleStartResultHandler) second;
          JSONObject body = HttpJsonClient.postForm(
              "/tv-handle/otp/start",
              "phone=" + URLEncoder.encode(phone, "UTF-8"));
          // Unlike the other endpoints, the default here is a named NETWORK_ERROR result, which
          // also covers a parse failure.
          OtpStartResult r = OtpStartResult.NETWORK_ERROR;
          if (body != null) {
            try {
              boolean ok = body.optBoolean("ok");
              String masked = JsonStrings.optStringOrNull("masked", body);
              String err = JsonStrings.optStringOrNull("error", body);
              r = new OtpStartResult(masked, err, ok);
            } catch (Throwable t) {
              // ignore → stays NETWORK_ERROR
            }
          }
          HttpJsonClient.postOnMain(handler, r);
          return;
        }

        case 5: {
          String handle = (String) first;
          TvHandleClaimActivity act = (TvHandleClaimActivity) second;
          // The check runs off this thread through a new kind-1 task whose observer wraps the
          // activity with variant 0.
          HttpJsonClient.BACKGROUND_EXECUTOR.execute(new ClaimRequestTask(1, handle, new ClaimActivityObserver(act, 0)));
          return;
        }

        case 6: {
          ((TaskDispatcher) first).invoke((Task) second);
          return;
        }

        case 7: {
          ThreadGuard self = (ThreadGuard) first;
          Runnable task = (Runnable) second;
          ThreadLocal local = self.flag;
          // The thread-local flag is set only while the task runs; the finally block removes it
          // even when the task throws, so a pooled thread never keeps it.
          local.set(Boolean.TRUE);
          try {
            task.run();
          } finally {
            local.remove();
          }
          return;
        }

        case 8: {
          Set<String> handles = (Set<String>) first;
          Context ctx = (Context) second;
          // The static in-memory set is replaced first; apply then persists the same set
          // asynchronously under the "handles" key.
          VerifiedBadges.verifiedHandles = handles;
          ctx.getSharedPreferences("verified_handles", Activity.MODE_PRIVATE)
              .edit()
              .putStringSet("handles", handles)
              .apply();
          return;
        }

        case 9: {
          CaptureSessionHolder self = (CaptureSessionHolder) first;
          DeferrableSurface ds = (DeferrableSurface) second;
          // The session is closed only if this surface is still the holder's current one, so a
          // callback for a replaced surface does nothing.
          if (ds == self.surface) self.closeSession();
          return;
        }

        case 10: {
          ViewEntry entry = (ViewEntry) first;
          BindingTarget target = (DefaultBindingTarget) second;
          ((ArrayList) target.bindings.items).remove(entry);
          target.lookup.remove(entry);
          return;
        }

        case 11: {
          VideoEditorActivity act = (VideoEditorActivity) first;
          EditText editor = (EditText) second;
          InputMethodManager imm =
              (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
          // SHOW_IMPLICIT asks for the keyboard as a soft request rather than a forced one.
          imm.showSoftInput(editor, InputMethodManager.SHOW_IMPLICIT);
          return;
        }

        case 12: {
          TypedDelegate delegate = (TypedDelegate) first;
          ExportException e = (ExportException) second;
          VideoEditorActivity act = (VideoEditorActivity) delegate.target;
          String msg = e.getMessage();
          // A null exception message falls back to a generic text so the toast never reads "Export
          // failed: null".
          if (msg == null) msg = "Could not process that video.";
          View loading = act.loadingBar;
          loading.setVisibility(View.GONE);
          Toast.makeText(act, "Export failed: " + msg, Toast.LENGTH_LONG).show();
          ExoPlayerHandle player = act.player;
          // Playback resumes only if a player exists.
          if (player != null) player.setPlayWhenReady(true);
          return;
        }

        case 13: {
          TypedDelegate delegate = (TypedDelegate) first;
          File file = (File) second;
          VideoEditorActivity act = (VideoEditorActivity) delegate.target;
          View loading = act.loadingBar;
          loading.setVisibility(View.GONE);
          Uri uri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileprovider", file);
          // The content URI is returned to the caller under the "result_uri" extra before the
          // activity finishes.
          act.setResult(Activity.RESULT_OK, new Intent().putExtra("result_uri", uri));
          act.finish();
          return;
        }

        case 14: {
          ExceptionReporter self = (ExceptionReporter) first;
          ThrowingRunnable task = (ThrowingRunnable) second;
          try {
            task.run();
          } catch (Exception e) {
            self.report(e);
          }
          return;
        }

        case 15: {
          VideoNoteActivity act = (VideoNoteActivity) first;
          ListenableFuture future = (ListenableFuture) second;
          Object r;
          try {
            // get blocks until the future completes; any failure becomes a Failure, which later
            // makes opts null and ends the branch quietly.
            r = (VoidResult) future.get();
          } catch (Throwable t) {
            r = new Failure(t);
          }
          VoidResult opts = (VoidResult) (r instanceof Failure ? null : r);
          if (opts == null) return;
          act.cameraOptions = opts;
          opts.camera.start();
          PreviewUseCase preview = new PreviewBuilder(1)
              .buildPreview();
          ViewPortHost viewPort = act.cameraView;
          preview.setSurfaceProvider(viewPort.getSurfaceProvider());
          ContextLoader executor = VideoRecorder.DEFAULT_CONTEXT;
          ContextLoader callback = VideoRecorder.SCHEDULER_CONTEXT;
          ContextLoader errorHandler = VideoRecorder.COMPLEX_CONTEXT;
          ComplexColor specFactory = VideoRecorder.DEFAULT_SETUP.create();
          SizeSpec qualitySpec = SizeSpec.DEFAULT;
          SizeSpec fallbackStrategy = qualitySpec;
          FallbackStrategy strategy = new FallbackStrategy(fallbackStrategy, 1);
          // The default quality must be in the supported set, or checkArgument fails with the
          // "Invalid quality" message.
          boolean supported = SizeSpec.SUPPORTED.contains(fallbackStrategy);
          Preconditions5.checkArgument("Invalid quality: " + fallbackStrategy, supported);
          QualitySelector quality = new QualitySelector(Collections.singletonList(fallbackStrategy), strategy);
          VideoSpec videoSpec = (VideoSpec) specFactory.videoSpec;
          int bitrate = videoSpec.bitrate;
          int frameRate = videoSpec.aspectRatio;
          String videoType = videoSpec.mimeType;
          specFactory.videoSpec = new VideoSpec(quality, bitrate, frameRate, videoType);
          // This second assignment replaces the first, so the spec that is used keeps quality,
          // frame rate and mime type but sets bitrate to 1000000.
          specFactory.videoSpec = new VideoSpec(quality, 1000000, frameRate, videoType);
          videoSpec = (VideoSpec) specFactory.videoSpec;
          AudioSpec audioRef = (AudioSpec) specFactory.audioSpec;
          int channelCountRef = specFactory.channelCount;
          RecordingSpec recordingSpec = new RecordingSpec(videoSpec, audioRef, channelCountRef);
          VideoRecorder recorder =
              new VideoRecorder(recordingSpec, executor, executor, callback, errorHandler);
          CaptureConfigBuilder builder = new CaptureConfigHolder(recorder).builder;
          builder.set(OptionKey.KEY, 2);
          VideoCaptureUseCase controller =
              new VideoCaptureUseCase(new CameraAdapter(CaptureOptions.from(builder)));
          act.cameraController = controller;
          // Audio is recorded only when recordEnabled is true.
          RecordMode mode = act.recordEnabled
              ? RecordMode.WITH_AUDIO
              : RecordMode.WITHOUT_AUDIO;
          Object o;
          try {
            // Binding failures are caught as a Failure value rather than thrown.
            o = opts.bind(act, mode, preview, controller);
          } catch (Throwable t) {
            o = new Failure(t);
          }
          // Only a failed bind gives feedback, as a toast; success needs no further step here.
          boolean failed = Result.exceptionOrNull(o) != null;
          if (failed) {
            BiometricLoginHelper.showToast(act, "Couldn't open the camera.");
          }
          return;
        }

        case 16: {
          TextureView self = (TextureView) first;
          androidx.media3.common.VideoSize data = (androidx.media3.common.VideoSize) second;
          // A width of 0, before the view is laid out, skips scaling entirely.
          float w = self.getWidth();
          Float target = (w > 0.0f) ? w : null;
          if (target != null) {
            float t = target;
            float scaleW = data.width * data.pixelWidthHeightRatio;
            float scaleH = data.height;
            // s scales the video so its shorter side fills the view width; the matrix scale then
            // reduces to scaleW / min and scaleH / min.
            float s = t / Math.min(scaleW, scaleH);
            Matrix m = new Matrix();
            float half = t / 2.0f;
            // Example: a 1920x1080 video with pixel ratio 1 in a 500-wide view gives min 1080 and
            // scales of about 1.78 and 1.0 around the point (250, 250), which crops the long side
            // evenly; the width stands in for the height too.
            m.setScale((scaleW * s) / t, (scaleH * s) / t, half, half);
            self.setTransform(m);
          }
          return;
        }

        case 17: {
          SessionHolder3 self = (SessionHolder3) first;
          ProgressSink sink = (ProgressSink) second;
          // Connects the progress sink to the ExoPlayer held by the session's callback target.
          DataSourceFactory2.attach(self.callbacks.target.exoPlayer, sink);
          return;
        }

        case 18: {
          SessionHolder3 self = (SessionHolder3) first;
          androidx.media3.common.VideoSize surface = (androidx.media3.common.VideoSize) second;
          ExoPlayerHandle p = self.callbacks.target;
          // The size is stored before event 25 is posted, so listeners that read pendingMessage
          // see the new value.
          p.pendingMessage = surface;
          p.listeners.post(25, new CaptureUpdate(surface));
          return;
        }

        case 19: {
          SessionHolder3 self = (SessionHolder3) first;
          Gate guard = (Gate) second;
          // Waits for any writer currently holding the guard's lock.
          synchronized (guard) {
          }
          Player p = self.callbacks.target.mainPlayer;
          PlaybackInfo info = p.createPlayback((PlayerState) p.store.current);
          // Playback info is built from the store's current state and dispatched with code 1020
          // together with the guard.
          p.dispatch(info, 1020, new SampleQueue2(info, guard));
          return;
        }

        default: {
          ExportSession self = (ExportSession) first;
          String id = (String) second;
          Object rRaw;
          try {
            rRaw = self.extractWaveform(id);
          } catch (Throwable t) {
            rRaw = new Failure(t);
          }
          // A failed extraction becomes null, which the next step replaces with empty arrays, so
          // the id always gets a cache entry.
          Object boxUnbox = (rRaw instanceof Failure) ? null : rRaw;
          WaveData data = (WaveData) boxUnbox;
          if (data == null) {
            float[] empty = new float[0];
            float[] tuned = new float[0];
            data = new WaveData(empty, tuned);
          }
          ((ConcurrentHashMap<String, WaveData>) self.keys).
              put(id, data);
          ((ConcurrentHashMap.KeySetView) self.state).remove(id);
          ((ProgressListener2) self.params).onComplete();
          return;
        }
      }
    } catch (Throwable t) {
      // The original throwable propagates unchanged to the thread or executor that ran this task.
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure the cast to T is never checked at runtime, so the original throwable is
    // thrown as is.
    throw (T) thrown;
  }
}

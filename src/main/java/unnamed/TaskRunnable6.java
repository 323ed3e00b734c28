/*
 * Runs one of seven actions chosen by kind, casting target and argument to the types that action
 * needs. The actions forward an entry or a capture result, bump a pending count, swap an EGL
 * surface description, report a size, release a tracked key, or clear a running flag and count
 * down a latch. A target or argument of the wrong type for its kind fails with ClassCastException
 * when run.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.SparseArray;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class TaskRunnable6 implements ThrowingRunnable {
   public final int kind;
   public final Object target;
   public final Object argument;

   public TaskRunnable6(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0: {
            EntryRelay cachedValue = (EntryRelay) this.target;
            Entry eventArgs = (Entry) this.argument;
            EntryRelay.Sink sink = cachedValue.sink;
            sink.dispatch(eventArgs);
            return;
         }
         case 1: {
            CaptureSession session = (CaptureSession) this.target;
            CaptureResult2 result = (CaptureResult2) this.argument;
            session.onCaptureResult(result, true);
            return;
         }
         case 2: {
            AssetLoaderSession sessionHolder = (AssetLoaderSession) this.target;
            FrameProcessorListener callback = (FrameProcessorListener) this.argument;
            // The count changes only if the callback is still the session's current listener, so
            // calls from a replaced listener are ignored.
            if (callback == sessionHolder.listener) {
               sessionHolder.pendingCount++;
               sessionHolder.refresh();
            }
            return;
         }
         case 3: {
            EglSurfaceHolder holder = (EglSurfaceHolder) this.target;
            SurfaceInfo newSurface = (SurfaceInfo) this.argument;

            // Nothing happens while a surface change is pending, or when the new info equals the
            // current one (including both being null).
            if (holder.pendingSurface != null || Objects.equals(holder.info, newSurface)) {
               break;
            }

            SurfaceInfo oldSurface = holder.info;
            boolean requiresRecreation = false;

            // Recreation is needed only if there was an old surface and its id differs from the
            // new id. A null new surface gives a null id, which never matches.
            if (oldSurface != null) {
               String oldId = oldSurface.id;
               String newId = newSurface != null ? newSurface.id : null;
               requiresRecreation = !oldId.equals(newId);
            }

            if (requiresRecreation) {
               Executor executor = holder.executor;
               EGLDisplay display = holder.display;

               // The old surface is destroyed with the holder's context current, after the
               // listener is released. GL errors and frame errors are posted to the executor as
               // RunnableTask kinds 13 and 14 instead of propagating. The finally block clears
               // pendingDestroy either way, so the same surface is never destroyed twice.
               if (holder.pendingDestroy != null) {
                  try {
                     if (holder.listener != null) {
                        holder.listener.onRelease();
                        holder.listener = null;
                     }

                     EGLContext context = holder.eglContext;
                     EGLSurface surface = holder.eglSurface;
                     EGL14.eglMakeCurrent(display, surface, surface, context);
                     GlUtils.checkError("Error making context current");
                     GlUtils.setDefaults(0, 1, 1);
                     GlUtils.destroySurface(display, holder.pendingDestroy);
                  } catch (GlException e) {
                     executor.execute(new RunnableTask(13, holder, e));
                  } catch (FrameError e) {
                     executor.execute(new RunnableTask(14, holder, e));
                  } finally {
                     holder.pendingDestroy = null;
                  }
               }
            }

            // A missing surface or a size or format difference marks the surface as changed
            SurfaceInfo oldInfo = holder.info;
            boolean dimensionsChanged = true;

            // If either side is null the surface counts as changed. The non-short-circuit |
            // evaluates all three comparisons. For example, two 1920×1080 surfaces of the same
            // format give false.
            if (oldInfo != null && newSurface != null) {
               dimensionsChanged = oldInfo.width != newSurface.width
                     | oldInfo.height != newSurface.height
                     | oldInfo.format != newSurface.format;
            }

            holder.changed = dimensionsChanged;
            holder.info = newSurface;
            break;
         }
         case 4: {
            AssetLoaderSession session = (AssetLoaderSession) this.target;
            Dimensions dimens = (Dimensions) this.argument;
            // The session's sink and request are cast here and receive the reported width and
            // height.
            SizeRequestSink sink2 = (SizeRequestSink) session.sink;
            sink2.handle((SizeRequest) session.request, dimens.width, dimens.height);
            return;
         }
         case 5: {
            SessionFrameProcessor entryDispatcher = (SessionFrameProcessor) this.target;
            Entry eventArgs = (Entry) this.argument;
            SessionListener listener = entryDispatcher.listener;
            listener.getClass();
            int id = eventArgs.key;

            // Leftover GL error state is cleared before the key is released.
            GlUtils.clearGlError();

            EntryTracker registry = listener.owner;
            SparseArray entries = registry.entriesByKey;

            // The key must be present, or Checks.check fails. It is then released with its stored
            // timestamp, removed, and the registry is updated.
            Checks.check(AtomTypeNames.hasKey(entries, id));
            TimedKey timedKey = (TimedKey) entries.get(id);
            timedKey.key.release(timedKey.timestamp);
            entries.remove(id);
            registry.update();
            return;
         }
         default: {
            FlagHolder flagHolder = (FlagHolder) this.target;
            CountDownLatch latch = (CountDownLatch) this.argument;

            // running is cleared under the lock. The latch is counted down after the lock is
            // released, so a waiter wakes only once the flag is false.
            synchronized (flagHolder.lock) {
               flagHolder.running = false;
            }
            latch.countDown();
            break;
         }
      }
   }
}

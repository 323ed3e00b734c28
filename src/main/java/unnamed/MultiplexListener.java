/*
 * Routes callbacks from window insets, activity results, media, logging and task APIs into one
 * small object. The kind field selects the behaviour, and the target field holds the object that
 * behaviour acts on. Methods with several behaviours switch on kind and cast target to the type
 * that branch expects. Each default branch takes every kind not listed, so pairing a kind with the
 * wrong target type fails with ClassCastException. attach, onImageAvailable and onSample ignore
 * kind and always cast target to one fixed type.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dranotix.dranotix.auth.TvHandleClaimActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.auth.TvHandleVerifyActivity;
import com.dranotix.dranotix.chat.VideoNoteActivity;
import com.dranotix.dranotix.editor.SlideshowActivity;
import com.dranotix.dranotix.editor.VideoEditorActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiplexListener implements ResultCallback10, OnApplyWindowInsetsListener, Resolver3, ValueListener, TimestampedListener, TaskCompleteListener, CloseListener, Runnable {
    /**
     * Selects the branch in every switching method; both fields are final, so an instance keeps
     * one behaviour for its whole life.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; its runtime type must match what the branch for
     * kind expects.
     */
    public final Object target;


    /**
     * Every branch returns the incoming insets unchanged, so padding is applied here without
     * consuming them.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            case 1:
                StatusViewerActivity statusViewer = (StatusViewerActivity) this.target;
                int backLauncherReq = StatusViewerActivity.STABLE;
                // getClass() is called only to fail fast with NullPointerException on a null
                // value; the same idiom guards the insets below.
                view.getClass();
                WindowInsetsCompat insetsHolder = windowInsets;
                // Type masks 519 and 8 are read separately: 519 supplies the edge clearances, and
                // the bottom of 8 is treated as the height of the typing area.
                Insets systemBarClearing = insetsHolder.getInsets(519);
                systemBarClearing.getClass();
                Insets imeClearance = insetsHolder.getInsets(8);
                imeClearance.getClass();
                int typingHeight = imeClearance.bottom;

                StatusViewBinding viewBindingReq = statusViewer.binding;
                if (viewBindingReq == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // Only the header's top padding is replaced; the other three sides keep their
                // current values, so repeated inset passes don't accumulate.
                viewBindingReq.header.setPadding(viewBindingReq.header.getPaddingLeft(), systemBarClearing.top, viewBindingReq.header.getPaddingRight(), viewBindingReq.header.getPaddingBottom());

                StatusViewBinding viewBindingA = statusViewer.binding;
                if (viewBindingA == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The footer clears whichever is taller, bar or typing area, plus dp(6): bottom 48
                // with typing height 300 gives 300 + dp(6), and typing height 0 gives 48 + dp(6).
                viewBindingA.footer.setPadding(viewBindingA.footer.getPaddingLeft(), viewBindingA.footer.getPaddingTop(), viewBindingA.footer.getPaddingRight(),
                        Math.max(systemBarClearing.bottom, typingHeight) + statusViewer.dp(6));

                // Requires both isVisible(8) and a positive height, so a visible mask with a zero
                // bottom still counts as hidden.
                boolean hasSystemKeyboard = insetsHolder.isVisible(8) && typingHeight > 0;
                // Acts only on a change, so onKeyboardVisibilityChanged fires once per transition
                // rather than on every insets pass.
                if (hasSystemKeyboard != statusViewer.keyboardVisible) {
                    statusViewer.keyboardVisible = hasSystemKeyboard;
                    // Focus is cleared before the change callback runs, so that callback already
                    // sees the reply input unfocused.
                    if (!statusViewer.keyboardVisible) {
                        StatusViewBinding vB = statusViewer.binding;
                        if (vB != null) {
                            vB.replyInput.clearFocus();
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    statusViewer.onKeyboardVisibilityChanged();
                }
                return windowInsets;

            case 5:
                InsetsDispatcher boardGuard = (InsetsDispatcher) this.target;
                ArrayList insetConsumers = boardGuard.consumers;
                WindowInsetsCompat internalHolder = windowInsets;
                // Insets.max takes the larger value on each side; for example, bottoms of 48 and
                // 60 give 60.
                Insets barsClearanceInfo = Insets.max(internalHolder.getInsets(519), internalHolder.getInsets(64));
                // Uses the visibility-ignoring variant, so this value stays fixed while bars are
                // hidden.
                Insets softKeysLayoutInfo = Insets.max(internalHolder.getInsetsIgnoringVisibility(519), internalHolder.getInsetsIgnoringVisibility(64));

                // Consumers are updated only when the visible pair or the stable pair differs from
                // the stored pair, so an unchanged pass does nothing.
                if (!barsClearanceInfo.equals(boardGuard.insets) || !softKeysLayoutInfo.equals(boardGuard.stableInsets)) {
                    boardGuard.insets = barsClearanceInfo;
                    boardGuard.stableInsets = softKeysLayoutInfo;
                    // Walks from the last consumer to the first; each consumer receives both
                    // stored values before its apply() runs.
                    for (int i = insetConsumers.size() - 1; i >= 0; i--) {
                        InsetsConsumer tiledController = (InsetsConsumer) insetConsumers.get(i);
                        tiledController.insets = boardGuard.insets;
                        tiledController.stableInsets = boardGuard.stableInsets;
                        tiledController.apply();
                    }
                }
                return windowInsets;

            // Same layout rule as kind 10 and the default branch: the root gets left, top and
            // right from mask 519, and a bottom of max(519 bottom, 8 bottom).
            case 9:
                TvHandleClaimActivity claimInstance = (TvHandleClaimActivity) this.target;
                int ignored = TvHandleClaimActivity.STABLE;
                view.getClass();
                WindowInsetsCompat holderInfo = windowInsets;
                Insets typeSysBars = holderInfo.getInsets(519);
                typeSysBars.getClass();
                Insets extraTypePlacement = holderInfo.getInsets(8);
                extraTypePlacement.getClass();

                ClaimBinding localClaimBindings = claimInstance.binding;
                if (localClaimBindings != null) {
                    localClaimBindings.root.setPadding(typeSysBars.left, typeSysBars.top, typeSysBars.right, Math.max(typeSysBars.bottom, extraTypePlacement.bottom));
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                return windowInsets;

            case 10:
                TvHandleStartActivity startInstance = (TvHandleStartActivity) this.target;
                int ignore2 = TvHandleStartActivity.STABLE;
                view.getClass();
                WindowInsetsCompat physicalSafeRegion = windowInsets;
                Insets statusClearanceInfo = physicalSafeRegion.getInsets(519);
                statusClearanceInfo.getClass();
                Insets overtypeSpacing = physicalSafeRegion.getInsets(8);
                overtypeSpacing.getClass();

                TvStartBinding uiBindingsSafe = startInstance.binding;
                if (uiBindingsSafe != null) {
                    uiBindingsSafe.root.setPadding(statusClearanceInfo.left, statusClearanceInfo.top, statusClearanceInfo.right, Math.max(statusClearanceInfo.bottom, overtypeSpacing.bottom));
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                return windowInsets;

            // Takes every kind other than 1, 5, 9 and 10, so target must then be a
            // TvHandleVerifyActivity.
            default:
                TvHandleVerifyActivity verifyInstance = (TvHandleVerifyActivity) this.target;
                int ignore3 = TvHandleVerifyActivity.STABLE;
                view.getClass();
                WindowInsetsCompat appHolderInfo = windowInsets;
                Insets safeSysArea = appHolderInfo.getInsets(519);
                safeSysArea.getClass();
                Insets filledImeArea = appHolderInfo.getInsets(8);
                filledImeArea.getClass();

                BottomNavBinding navLayoutLocal = verifyInstance.binding;
                if (navLayoutLocal != null) {
                    ((LinearLayout) navLayoutLocal.content).setPadding(safeSysArea.left, safeSysArea.top, safeSysArea.right, Math.max(safeSysArea.bottom, filledImeArea.bottom));
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                return windowInsets;
        }
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            // Every range is added to pending first. It is also emitted at once only when
            // endTimeUs equals the sentinel -9223372036854775807 or the range ends at or after it.
            // With endTimeUs 10,000,000, a range ending at 9,500,000 is only queued, while one
            // ending at 10,000,000 is queued and emitted.
            case 3:
                SegmentQueue mediaQueue = (SegmentQueue) this.target;
                TimeRange segmentRange = (TimeRange) event;
                SequencedPayload packetPayload = new SequencedPayload(segmentRange.startUs, ContinuationKey.of(segmentRange.items, segmentRange.durationUs));
                mediaQueue.pending.add(packetPayload);
                long maxTimeStamp = mediaQueue.endTimeUs;
                if (maxTimeStamp == -9223372036854775807L || segmentRange.endUs >= maxTimeStamp) {
                    mediaQueue.emit(packetPayload);
                    return;
                }
                return;
            case 4:
                ArgBuilder args = (ArgBuilder) this.target;
                args.add((TimeRange) event);
                return;
            // Any kind but 3 and 4 treats the event as an ExportError and forwards it to the
            // listener.
            default:
                ExportListener listener = (ExportListener) this.target;
                listener.onError((ExportError) event);
                return;
        }
    }

    /** Posted as a task (kind 20, DispatchRunnable2): runs {@link #execute()}. */
    @Override
    public final void run() {
        // The return value of execute is discarded here, and anything it throws propagates out of
        // run.
        execute();
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            // Both statements run in one transaction: one clears the dropped-event table, and the
            // other stamps the current clock time.
            case 12:
                LogStore store = (LogStore) ((AudioPreview) this.target).store;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is concatenated straight into the SQL as a numeric literal.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    // Must be reached before endTransaction in finally for the changes to commit;
                    // if either statement throws, the transaction ends without this mark and both
                    // changes roll back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            // Any kind but 12 runs the ContextLoader(25) query inside the store's transaction,
            // then hands each returned item to the scheduler with 1 and false, in iteration order.
            default:
                ExportTask exportTaskState = (ExportTask) this.target;
                Iterator<EventBuilder> iterator = ((Iterable<EventBuilder>) ((LogStore) exportTaskState.store).inTransaction(new ContextLoader(25))).iterator();
                while (iterator.hasNext()) {
                    ((RequestMetadataBuilder) exportTaskState.scheduler).schedule(iterator.next(), 1, false);
                }
                return null;
        }
    }

    /**
     * Ignores kind and always treats target as a BindingTarget; the returned string is only a
     * descriptive label.
     */
    @Override
    public final Object attach(DeferredHolder metadata) {
        String formatString;
        BindingTarget bindingHandle = (BindingTarget) this.target;
        // The boxed hash of metadata goes into the session's tag map under a fixed key, so a later
        // attach overwrites it.
        Integer hash = metadata.hashCode();
        bindingHandle.session.tags.values.put("androidx.camera.video.VideoCapture.streamUpdate", hash);

        // Starts false and is shared by StreamCallback and the cancellation StreamListener, so
        // both coordinate through this one flag.
        AtomicBoolean lockTracker = new AtomicBoolean(false);
        StreamCallback targetListener = new StreamCallback(lockTracker, metadata, bindingHandle);
        // The cancellation listener runs on the main-thread executor and is registered before the
        // callback joins the session.
        metadata.addCancellationListener(new StreamListener(lockTracker, bindingHandle, targetListener, 1), MainThread.executor());
        bindingHandle.session.addCallback(targetListener);

        // For example, a hash of 0x1f4a gives
        // "androidx.camera.video.VideoCapture.streamUpdate[0x1f4a]"; %x prints lowercase hex
        // without padding.
        formatString = String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(metadata.hashCode()));
        return formatString;
    }

    @Override
    public final void onImageAvailable(ImageSource reader) {
        FrameQueue frameController = (FrameQueue) this.target;
        reader.getClass();
        try {
            // Only the newest image is taken; a null result means nothing is ready and is ignored.
            ImageProxy2 packet = reader.acquireLatest();
            if (packet != null) {
                frameController.output.offer(packet);
                return;
            }
        } catch (IllegalStateException exception) {
            if (DebugFlags.isLoggable()) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }

    @Override
    public final void onSample(long timestampValue, ByteReader data) {
        TsTrackContext channelContext = (TsTrackContext) this.target;
        // Writes the sample with its timestamp to every output held by the track context.
        SampleWriter.write(timestampValue, data, channelContext.outputs);
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        switch (this.kind) {
            case 0:
                SlideshowActivity slideshowInstance = (SlideshowActivity) this.target;
                ActivityResult androidResult = (ActivityResult) activityResult;
                int aspectRatioConst = SlideshowActivity.DEFAULT_STATE;
                androidResult.getClass();
                Intent intentResult = androidResult.getData();
                // -1 is Activity.RESULT_OK; any other code, cancel included, leaves the previous
                // music choice and the controls untouched.
                if (androidResult.getResultCode() == -1) {
                    // With no data intent, both music fields become null, yet buildControls still
                    // runs.
                    slideshowInstance.musicUri = intentResult != null ? (Uri) intentResult.getParcelableExtra("result_uri") : null;
                    slideshowInstance.musicName = intentResult != null ? intentResult.getStringExtra("title") : null;
                    slideshowInstance.buildControls();
                }
                return;

            case 15:
                VideoEditorActivity editor = (VideoEditorActivity) this.target;
                ActivityResult parsedResponse = (ActivityResult) activityResult;
                int ignored = VideoEditorActivity.ZERO_VALUE;
                parsedResponse.getClass();
                Intent payloadInfo = parsedResponse.getData();
                if (parsedResponse.getResultCode() == -1) {
                    editor.musicUri = payloadInfo != null ? (Uri) payloadInfo.getParcelableExtra("result_uri") : null;
                    editor.musicTitle = payloadInfo != null ? payloadInfo.getStringExtra("title") : null;
                    // The player may be null; otherwise its volume is set to 0 when muted, or to
                    // originalVolume, before the audio tool opens.
                    ExoPlayerHandle player = editor.player;
                    if (player != null) {
                        player.setVolume(editor.muted ? 0.0f : editor.originalVolume);
                    }
                    editor.showAudioTool();
                }
                return;

            // Every kind other than 0 and 15 receives a permission-request result map here.
            default:
                VideoNoteActivity recorderNote = (VideoNoteActivity) this.target;
                Map permissionsResults = (Map) activityResult;
                int dummyFlag = VideoNoteActivity.NO_FLAGS;
                permissionsResults.getClass();
                // Only an explicit Boolean.TRUE for the camera permission starts the camera; false
                // or a missing entry shows the toast and closes the screen.
                if (Intrinsics.areEqual(permissionsResults.get("android.permission.CAMERA"), Boolean.TRUE)) {
                    recorderNote.startCamera();
                } else {
                    BiometricLoginHelper.showToast(recorderNote, "Allow the camera to record a video note.");
                    recorderNote.finish();
                }
                return;
        }
    }

    /**
     * General constructor; the caller must pair kind with a target of the type that kind's branch
     * casts to.
     */
    public MultiplexListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 14 and stores only the binding target, the type attach casts to; kind 14 has no
     * case of its own, so the switching methods would use their default branches.
     */
    public MultiplexListener(Host host_ref, BindingTarget binding_ref) {
        this.kind = 14;
        this.target = binding_ref;
    }


    /**
     * The task's result is never read, so each branch acts the same whether the task succeeded or
     * failed.
     */
    @Override
    public final void onComplete(Task taskStatus) {
        switch (this.kind) {
            case 17:
                WakefulServiceHelper.completeWakefulIntent((Intent) this.target);
                return;
            case 18:
                ((TaskListenerLatch) this.target).metrics.set(null);
                return;
            // cancel(false) lets a run already in progress finish instead of interrupting it.
            default:
                ((ScheduledFuture) this.target).cancel(false);
        }
    }
}

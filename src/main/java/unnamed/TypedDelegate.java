/*
 * Adapts one stored target to many unrelated interfaces: RecyclerView scroll, fling and
 * child-measure helpers; a start-sorted list of TimeRange entries answering seek, frame and
 * keyframe queries; protobuf-style group and message writers; MediaCodec input queuing;
 * media-session custom actions; profile-installer result logging; and a live-stream controller
 * that fans encoded video and codec parameter sets out to its rtmp, rtsp, srt and udp holders.
 * Constructors fix kind and target together, and the writer constructors point the writer's
 * adapter back at this delegate.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.app.Notification;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.status.StatusViewerActivity;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Each method casts target to the one type it needs, so a delegate only serves the methods
 * matching the kind it was built with; other calls throw ClassCastException. The time-range
 * methods rely on the list staying sorted by startUs, which addFrame maintains.
 */
public class TypedDelegate implements ValueFlow, ProgressListener, Seekable, ChildViewHelper, PlaybackBuffer, Shutdownable, FrameRenderer, ValueSupplier, Tracker, MediaCodecAdapter, PlaybackCallback, TaskSuccessListener {
    public static TypedDelegate instance;
    public final Object target;
    /**
     * Kind number set by the constructor; here only hideView and showImage read it, treating 14 as
     * an ImageView target and every other value as a StatusViewerActivity.
     */
    public final int type;

    /**
     * Pairs any kind with any target without a check, so the caller must supply the type that the
     * kind's methods will cast to.
     */
    public TypedDelegate(int value, Object target) {
        this.type = value;
        this.target = target;
    }

    /**
     * Kind 4; getClass() throws NullPointerException for a null notification before anything is
     * stored.
     */
    public TypedDelegate(Notification notification){
        this.type = 4;
        notification.getClass();
        this.target = notification;
    }

    /**
     * Kind 28. Setting codedWriter.adapter to this lets the SchemaWriter overloads of writeGroup
     * and writeMessage pass writer.adapter to schema.writeTo, so nested fields come back through
     * this delegate.
     */
    public TypedDelegate(CodedWriter codedWriter) {
        this.type = 28;
        Charset charset = InternalDefaults.CHARSET;
        this.target = codedWriter;
        codedWriter.adapter = this;
    }

    /**
     * Kind 29, the CodedOutput counterpart of the constructor above, serving the MessageLayout
     * overloads.
     */
    public TypedDelegate(CodedOutput output) {
        this.type = 29;
        Charset charset = InternalDefaults.CHARSET;
        this.target = output;
        output.adapter = this;
    }

    /**
     * Kind 16; scope and text are null-checked, and the target is whatever ServiceFactory.create
     * returns for these arguments.
     */
    public TypedDelegate(LaunchScope scope, String text, int i, long value){
        this.type = 16;
        scope.getClass();
        text.getClass();
        this.target = ServiceFactory.create(scope, text, i, value, null, 1500, null, 176);
    }

    // The kind decides what the target holds.
    public TypedDelegate(int i){
        this.type = i;
        switch (i) {
            case 12:
                // This empty ArrayList is the type that addFrame, seekTo, getFrame and the
                // keyframe lookups cast target to.
                this.target = new ArrayList();
                return;
            case 15:
                this.target = new Object();
                // The target is a bare Object; the main-looper Handler is given this delegate
                // through HandlerCallback kind 0.
                new Handler(Looper.getMainLooper(), new HandlerCallback(0, this));
                return;
            case 19:
                this.target = new SwitchableComponent(10);
                return;
            case 27:
                this.target = new HashMap();
                return;
            default:
                // The third argument true makes the map iterate in access order, least recently
                // accessed first, so each get moves an entry to the end; every kind not listed
                // lands here.
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
        }
    }

    /**
     * Only a string of exactly one character reaches Hex.forChar; null, empty or longer input
     * gives ValueEnum.UNINITIALIZED. For example "7" looks up '7', while "77" yields
     * UNINITIALIZED; either result is wrapped as kind 26.
     */
    public static TypedDelegate fromChar(String char_) {
        ValueEnum canonical = !TextUtils.isEmpty(char_) && char_.length() <= 1 ? Hex.forChar(char_.charAt(0)) : ValueEnum.UNINITIALIZED;
        return new TypedDelegate(26, canonical);
    }

    private final void onAdResult(SuccessResult successResult) {

    }

    @Override
    public float getScrollFactor() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        float factor;
        // Vertical is tested before horizontal, so when both hold, the vertical factor is used; when neither holds the
        // result is 0 with no sign change.
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            factor = ViewConfiguration.get(recyclerView.getContext()).getScaledVerticalScrollFactor();
        } else {
            if (!recyclerView.getLayoutManager().canScrollHorizontally()) {
                return 0.0f;
            }
            factor = ViewConfiguration.get(recyclerView.getContext()).getScaledHorizontalScrollFactor();
        }
        // The chosen factor is negated, so a vertical factor of 64 is returned as -64.
        return -factor;
    }

    @Override
    public void stopFling() {
        ((RecyclerView)this.target).stopScroll();
    }

    /**
     * Trims entries the playhead has passed. findSampleIndex counts the ranges starting at or
     * before timeUs, and the last of those is kept if its end is unset or not yet passed. With
     * starts 0, 10, 20 and ends 5, 15, unset: timeUs 12 gives index 2, range 1 ends at 15 >= 12,
     * so only range 0 is removed; timeUs 17 removes ranges 0 and 1.
     */
    @Override
    public void seekTo(long timeUs) {
        ArrayList list = (ArrayList) this.target;
        int sampleIndex = this.findSampleIndex(timeUs);
        if(sampleIndex == 0){
            return;
        }
        // -9223372036854775807L marks an unset time.
        long endTimeUs = ((TimeRange)list.get(sampleIndex - 1)).endUs;
        int i = endTimeUs == -9223372036854775807L || endTimeUs >= timeUs ? sampleIndex - 1 : sampleIndex;
        // subList(0, i).clear() removes the first i entries in place; when i is 0 nothing is
        // removed.
        list.subList(0, i).clear();
    }

    /**
     * Activation and lookup run inside one synchronized block on the cache, so other code locking
     * the same cache cannot interleave between them. A miss returns null; a hit is wrapped as
     * CacheSnapshot kind 1.
     */
    public CacheSnapshot findCachedEntry() {
        NowPlayingAnimator holder = (NowPlayingAnimator) this.target;
        EntryCache cache = (EntryCache) holder.store;
        CacheEntry cacheEntry;
        synchronized (cache) {
            holder.setActive(true);
            cacheEntry = cache.lookup(((CacheKey) holder.target).id);
        }
        if (cacheEntry != null) {
            return new CacheSnapshot(cacheEntry, 1);
        }
        return null;
    }

    /**
     * Returns how many leading ranges start at or before timeUs, which is also the index of the
     * first range starting after it; this holds only because addFrame keeps starts sorted. Starts
     * 0, 10, 20 with timeUs 10 give 2; an empty list gives 0.
     */
    public int findSampleIndex(long timeUs) {
        ArrayList list = (ArrayList) this.target;
        for (int i = 0; i < list.size(); i++) {
            if (timeUs < ((TimeRange) list.get(i)).startUs) {
                return i;
            }
        }
        return list.size();
    }

    public SecurityParameters getRawBuffer() {
        return ((ConnectionInfo) this.target).rawBuffer();
    }

    /**
     * Position must be non-negative or the unset marker, and size positive or -1, so a size of 0
     * is rejected. Both fields are written before the muxer is prepared and messaged, so whatever
     * handles that message sees the new values.
     */
    public void setPositionAndSize(long position, long size) {
        ClipAdapter clip = (ClipAdapter)this.target;
        FileConfig fileConfig = clip.fileConfig;
        fileConfig.getClass();
        ArgumentChecks.checkArgument(position >= 0 || position == -9223372036854775807L);
        fileConfig.startPosition = position;
        ArgumentChecks.checkArgument(size, "Invalid file size = %s", size > 0 || size == -1);
        fileConfig.fileSize = size;
        MuxerHolder s = clip.muxer;
        s.getClass();
        s.prepare();
        s.messenger.obtainMessageArgs(null, 4, 0, 0).send();
    }

    /**
     * Any action other than FOLLOW or UNFOLLOW, null included, is forwarded with its bundle as
     * given.
     */
    public void sendCustomAction(String str, Bundle bundle) {
        MediaController.TransportControls controls;
        if (str == null || (!str.equals("android.support.v4.media.session.action.FOLLOW") && !str.equals("android.support.v4.media.session.action.UNFOLLOW"))) {
            controls = (MediaController.TransportControls)this.target;
            controls.sendCustomAction(str, bundle);
            return;
        }
        controls = (MediaController.TransportControls)this.target;
        // FOLLOW and UNFOLLOW must carry ARGUMENT_MEDIA_ATTRIBUTE; without it the action is
        // reported through Logger2.fail and not sent.
        if (bundle == null || !bundle.containsKey("android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE")) {
            Logger2.fail(BooleanHashUtils.concat("An extra field android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE is required for this action ", str, "."));
        } else {
            controls.sendCustomAction(str, bundle);
        }
    }

    /**
     * Wraps the speed in a SET_PLAYBACK_SPEED custom action, which is neither FOLLOW nor UNFOLLOW,
     * so sendCustomAction forwards it directly. Only zero is rejected, through Logger2.fail;
     * negative speeds are sent.
     */
    public void setPlaybackSpeed(float speed) {
        if (speed != 0.0) {
            Bundle bundle = new Bundle();
            bundle.putFloat("android.support.v4.media.session.action.ARGUMENT_PLAYBACK_SPEED", speed);
            this.sendCustomAction("android.support.v4.media.session.action.SET_PLAYBACK_SPEED", bundle);
            return;
        }
        Logger2.fail("speed must not be zero");
    }

    /**
     * Group encoding: a start tag of wire type 3 and an end tag of wire type 4 bracket the nested
     * fields, which schema.writeTo writes through writer.adapter, this same delegate. No length is
     * written, unlike writeMessage.
     */
    public void writeGroup(int fieldNumber, Object value, SchemaWriter schema) throws InvalidProtocolBufferException {
        LazyMessage message = (LazyMessage)value;
        CodedWriter writer = (CodedWriter)this.target;
        writer.writeTag(fieldNumber, 3);
        schema.writeTo(message, writer.adapter);
        writer.writeTag(fieldNumber, 4);
    }

    /**
     * Length-delimited encoding: the key is fieldNumber << 3 | 2, so field 5 gives 42, then the
     * serialized size, then the body; the size has to be known before the body is written.
     */
    public void writeMessage(int fieldNumber, Object value, MessageLayout schema) throws InvalidProtocolBufferException {
        LiteMessage message = (LiteMessage)value;
        CodedOutput output = (CodedOutput)this.target;
        output.writeUInt32(fieldNumber << 3 | 2);
        output.writeUInt32(message.getSerializedSize(schema));
        schema.writeTo(message, output.adapter);
    }

    /**
     * Same bracketing as the SchemaWriter overload, for a LiteMessage written to a CodedOutput.
     */
    public void writeGroup(int fieldNumber, Object value, MessageLayout schema) throws InvalidProtocolBufferException {
        LiteMessage message = (LiteMessage)value;
        CodedOutput output = (CodedOutput)this.target;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.adapter);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Same layout as the MessageLayout overload; here the size comes from casting the message to
     * Sizer.
     */
    public void writeMessage(int fieldNumber, Object value, SchemaWriter schema) throws InvalidProtocolBufferException {
        LazyMessage message = (LazyMessage)value;
        CodedWriter writer = (CodedWriter)this.target;
        writer.writeUInt32(fieldNumber << 3 | 2);
        writer.writeUInt32(((Sizer)message).getSerializedSize(schema));
        schema.writeTo(message, writer.adapter);
    }

    /**
     * Returns the nearest range boundary strictly after timeUs, or Long.MIN_VALUE when there is
     * none. With ranges [0,5) and [10,15): timeUs 3 gives 5, the previous end lying between timeUs
     * and the next start; 7 gives 10; 10 and 12 give 15, since a range starting exactly at timeUs
     * is passed over; 20 gives Long.MIN_VALUE. An unset end is never returned.
     */
    @Override
    public long nearestKeyframe(long timeUs) {
        ArrayList list = (ArrayList) this.target;
        if(list.isEmpty()){
            return -9223372036854775808L;
        }
        if(timeUs < ((TimeRange)list.get(0)).startUs){
            return ((TimeRange)list.get(0)).startUs;
        }
        int i = 1;
        while(i < list.size()){
            TimeRange timeRange = (TimeRange)list.get(i);
            long start = timeRange.startUs;
            long startTimeUs = timeRange.startUs;
            if(timeUs < start){
                long previousEndUs = ((TimeRange)list.get(i - 1)).endUs;
                if(previousEndUs != -9223372036854775807L && previousEndUs > timeUs && previousEndUs < startTimeUs){
                    return previousEndUs;
                }
                return startTimeUs;
            }
            ++i;
        }
        long lastEndUs = ((TimeRange)CollectionsKt.last(list)).endUs;
        if(lastEndUs != -9223372036854775807L && timeUs < lastEndUs){
            return lastEndUs;
        }
        return -9223372036854775808L;
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec)this.target).setParameters(bundle);
    }

    /**
     * The value is only cast to Void; the call stops the service reached through the CallSource
     * target.
     */
    @Override
    public void accept2(Object value) {
        Void result = (Void)value;
        ((ForegroundTracker2)((CallSource)this.target).target).service.stop();
    }

    @Override
    public void clear() {
        ((ArrayList) this.target).clear();
    }

    /**
     * Inserts the range after every entry with an equal or smaller start, keeping the list sorted,
     * and returns whether the new range is the one getFrame would pick at timeUs. The result
     * starts true when the range covers timeUs, and each later-starting entry already at or before
     * timeUs clears it. With starts 0 and 8 plus a new open-ended range at 5: timeUs 6 returns
     * true, timeUs 9 returns false because the range at 8 shadows it.
     */
    @Override
    public boolean addFrame(TimeRange timeRange, long timeUs) {
        boolean needsRender = false;
        ArrayList list = (ArrayList) this.target;
        long startTimeUs = timeRange.startUs;
        // An unset start cannot be ordered among the others, so it is rejected before insertion.
        ArgumentChecks.checkArgument(startTimeUs != -9223372036854775807L);
        if (startTimeUs <= timeUs) {
            long endTimeUs = timeRange.endUs;
            if (endTimeUs == -9223372036854775807L || timeUs < endTimeUs) {
                needsRender = true;
            }
        }

        for (int insertIndex = list.size() - 1; insertIndex >= 0; insertIndex--) {
            if (startTimeUs >= ((TimeRange) list.get(insertIndex)).startUs) {
                list.add(insertIndex + 1, timeRange);
                return needsRender;
            }
            if (((TimeRange) list.get(insertIndex)).startUs <= timeUs) {
                needsRender = false;
            }
        }

        list.add(0, timeRange);
        return needsRender;
    }

    /**
     * Collects the target flow through a ForwardingCollector of kind 1. A suspension marker is
     * passed back unchanged so the caller suspends; any other result is replaced by
     * KotlinUnit.INSTANCE.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object obj = ((ValueFlow)this.target).collect(new ForwardingCollector(collector, 1), continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : KotlinUnit.INSTANCE;
    }

    /**
     * A new CryptoInfo is built on each call from the data fields, with a pattern of
     * encryptedBlocks then clearBlocks, and the buffer offset is always 0. CryptoInfo.setPattern
     * exists only from API 24.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoInfoData data, long timestampUs, int flags) {
        MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
        cryptoInfo.set(data.numSubSamples, data.numBytesOfClearData, data.numBytesOfEncryptedData, data.key, data.iv, data.mode);
        cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(data.encryptedBlocks, data.clearBlocks));
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfo, timestampUs, flags);
    }

    @Override
    public void flush() {

    }

    /**
     * Reorders the arguments into MediaCodec's index, offset, size, presentation time, flags; the
     * offset is always 0.
     */
    @Override
    public void queueInputBuffer(int index, int size, int flags, long timestampUs) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, timestampUs, flags);
    }

    /**
     * Each call builds a new EventDatabaseHelper from the Context that the wrapped supplier
     * returns, with the schema version and the fixed database name.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ValueSupplier) this.target).get();
        int intValue = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        return new EventDatabaseHelper(intValue, context, "com.google.android.datatransport.events");
    }

    /**
     * Start edge including decoration inset and margin: left 100, inset 4 and margin 8 give 88.
     */
    @Override
    public int getViewStart(View child) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParamsEx)child.getLayoutParams();
        return child.getLeft() - ((LayoutParamsEx)child.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    /**
     * deliver and complete forward straight to the ProgressCallback target.
     */
    @Override
    public void deliver(int i) {
        ((ProgressCallback)this.target).onProgress(i);
    }

    @Override
    public void complete() {
        ((ProgressCallback)this.target).onFinished();
    }

    @Override
    public void onFinished() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /** No kind reacts to state changes. */
    @Override
    public void onStateChanged(int newState) {
    }


    /**
     * Kind 14 only hides the image. Any other kind hides the ad container, resets lastAdTime to 0
     * and resumes the viewer; a binding that was never set is reported through
     * Intrinsics.throwUninitialized instead.
     */
    @Override
    public void hideView() {
        switch (type) {
            case 14:
                ImageView imageView = (ImageView) this.target;
                imageView.setVisibility(View.GONE);
                return;
            default:
                StatusViewerActivity statusViewerActivity = (StatusViewerActivity) this.target;
                StatusViewBinding binding = statusViewerActivity.binding;
                if (binding != null) {
                    binding.adContainer.setVisibility(View.GONE);

                    statusViewerActivity.lastAdTime = 0;

                    statusViewerActivity.resumeAfterAd();
                } else {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }

        }
    }

    /**
     * Maps known result codes to their log names; code 9 and unknown codes log an empty message.
     * Codes 6, 7 and 8 are logged as errors with extras cast to Throwable, so extras must be a
     * Throwable or null for them; every other code is logged at debug. Both paths pass the code to
     * the receiver's setResultCode.
     */
    @Override
    public void onEvent(int resultCode, Object extras) {
        String data = "";
        if (resultCode == 1) {
            data = "RESULT_INSTALL_SUCCESS";
        } else if (resultCode == 2) {
            data = "RESULT_ALREADY_INSTALLED";
        } else if (resultCode == 3) {
            data = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (resultCode == 4) {
            data = "RESULT_NOT_WRITABLE";
        } else if (resultCode == 5) {
            data = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (resultCode == 6) {
            data = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (resultCode == 7) {
            data = "RESULT_IO_EXCEPTION";
        } else if (resultCode == 8) {
            data = "RESULT_PARSE_EXCEPTION";
        } else if (resultCode == 10) {
            data = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (resultCode == 11) {
            data = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }
        if ((resultCode != 6 && resultCode != 7)) {
            if (resultCode != 8) {
                Log.d("ProfileInstaller", data);
                ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
                return;
            }
        }
        Log.e("ProfileInstaller", data, (Throwable) extras);
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public int getSpace() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    /**
     * Picks the last range starting at or before timeUs and returns its values only while timeUs
     * is before its end, or when the end is unset. A range ending exactly at timeUs gives the
     * empty list here, though seekTo still keeps it.
     */
    @Override
    public ImmutableList2 getFrame(long timeUs) {
        int sampleIndex = this.findSampleIndex(timeUs);
        if(sampleIndex == 0){
            IndexedListIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
            return ColumnBatch.EMPTY;
        }
        ArrayList list = (ArrayList) this.target;
        TimeRange timeRange = (TimeRange)list.get(sampleIndex - 1);
        long endTimeUs = timeRange.endUs;
        // With a range [10,15), timeUs 12 returns its items while timeUs 15 returns
        // ColumnBatch.EMPTY.
        if(endTimeUs != -9223372036854775807L && timeUs >= endTimeUs){
            IndexedListIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
            return ColumnBatch.EMPTY;
        }
        return timeRange.items;
    }

    /**
     * Sends one encoded video sample to the sink chosen by the ordinal of streamState: 1 uses the
     * rtmp holder, 2 rtsp, 3 srt and 4 udp, and any other ordinal drops the sample. Each sink is
     * skipped while its state flag is set, paused for the first three and closed for udp. A null
     * buffer or info throws NullPointerException first.
     */
    @Override
    public void writeSample(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        buffer.getClass();
        info.getClass();
        LiveStreamController controller = (LiveStreamController)this.target;
        TimestampHolder timestamps = controller.startTimer;
        timestamps.getClass();
        // The timestamp advances at most once per 1000 ms of elapsed realtime.
        if(SystemClock.elapsedRealtime() - timestamps.lastUpdateNanos >= 1000L) {
            timestamps.lastUpdateNanos = SystemClock.elapsedRealtime();
        }
        // When not streaming, only stateListener is null-checked; the sample is still routed
        // below.
        if (!controller.streaming) {
            controller.stateListener.getClass();
        }
        int ordinal = controller.streamState.ordinal();
        if(ordinal == 1) {
            ContinuationOwner rtmp = controller.rtmp;
            rtmp.getClass();
            if(rtmp.state.paused) {
                return;
            }
            rtmp.sender.send(buffer, MediaBufferUtils.toSample(info), MediaKind.VIDEO);
            return;
        }
        if(ordinal == 2) {
            RtspClient rtsp = controller.rtsp;
            rtsp.getClass();
            if(rtsp.params.paused) {
                return;
            }
            rtsp.sender.send(buffer, MediaBufferUtils.toSample(info), MediaKind.VIDEO);
            return;
        }
        if(ordinal == 3) {
            ClientHolder srt = controller.srt;
            srt.getClass();
            if(((VideoStreamSettings)srt.state).paused) {
                return;
            }
            ((SrtSink)srt.client).send(buffer, MediaBufferUtils.toSample(info), MediaKind.VIDEO);
            return;
        }
        if(ordinal != 4) {
            return;
        }
        ClientHolder udp = controller.udp;
        udp.getClass();
        if(((NowPlayingAnimator)udp.state).closed) {
            return;
        }
        ((LoadScope)udp.client).send(buffer, MediaBufferUtils.toSample(info), MediaKind.VIDEO);
    }
    
    /**
     * Kind 14 does nothing; other kinds hide the ad container and log "adLoaded", or report an
     * unset binding through Intrinsics.throwUninitialized.
     */
    @Override
    public void showImage(SuccessResult success) {
        switch (type){
            case 14:
                return;
            default:
                StatusViewerActivity activity = (StatusViewerActivity) this.target;
                StatusViewBinding binding = activity.binding;
                if (binding != null) {
                    binding.adContainer.setVisibility(View.GONE);
                    activity.logEvent("adLoaded");
                    return;
                } else {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
        }
    }

    /**
     * Right content edge: width 1080 with right padding 16 gives 1064.
     */
    @Override
    public int getEndPadding() {
        RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager) this.target;
        return layout.getWidth() - layout.getPaddingRight();
    }

    @Override
    public void shutdown() {

    }

    @Override
    public void start() {

    }

    @Override
    public void maybeThrowException() {

    }

    /**
     * Only null-checks the format and, when not streaming, stateListener; the format's contents
     * are not read.
     */
    @Override
    public void onVideoFormat(MediaFormat mediaFormat) {
        mediaFormat.getClass();
        LiveStreamController controller = (LiveStreamController)this.target;
        if (!controller.streaming) {
            controller.stateListener.getClass();
        }
    }

    /**
     * Only one axis gets the velocity, chosen in the same order as getScrollFactor. The float is
     * truncated toward zero, so a velocity between -1 and 1 returns false without calling stopScroll().
     */
    @Override
    public boolean startFling(float velocity) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int velocityY;
        int velocityX;
        if(recyclerView.getLayoutManager().canScrollVertically()) {
            velocityY = (int) velocity;
            velocityX = 0;
        }
        else if(recyclerView.getLayoutManager().canScrollHorizontally()) {
            velocityX = (int) velocity;
            velocityY = 0;
        }
        else {
            velocityX = 0;
            velocityY = 0;
        }
        if(velocityX == 0 && velocityY == 0) {
            return false;
        }
        // Any scroll in progress is stopped before the new fling starts.
        recyclerView.stopScroll();
        return recyclerView.fling(velocityX, velocityY);
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    /**
     * Returns the nearest range boundary at or before timeUs, or the unset marker when the list is
     * empty or timeUs precedes every start. With [0,5) and [10,15): timeUs 3 gives 0, 7 gives 5,
     * 10 gives 10, 12 gives 10, 20 gives 15. A previous range's end is chosen over its start once
     * timeUs has reached that end.
     */
    @Override
    public long previousKeyframe(long timeUs) {
        ArrayList list = (ArrayList) this.target;
        if(list.isEmpty() || timeUs < ((TimeRange)list.get(0)).startUs){
            return -9223372036854775807L;
        }
        int i = 1;
        while(i < list.size()){
            long startTimeUs = ((TimeRange)list.get(i)).startUs;
            if(timeUs == startTimeUs){
                return startTimeUs;
            }
            if(timeUs < startTimeUs){
                long previousEndUs = ((TimeRange)list.get(i - 1)).endUs;
                if(previousEndUs != -9223372036854775807L && previousEndUs <= timeUs){
                    return previousEndUs;
                }
                return ((TimeRange)list.get(i - 1)).startUs;
            }
            ++i;
        }
        TimeRange timeRange = (TimeRange)CollectionsKt.last(list);
        long lastEndUs = timeRange.endUs;
        if(lastEndUs != -9223372036854775807L && timeUs >= lastEndUs){
            return lastEndUs;
        }
        return timeRange.startUs;
    }

    /**
     * End edge including decoration inset and margin: right 200, inset 4 and margin 8 give 212.
     */
    @Override
    public int getViewEnd(View child) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParamsEx)child.getLayoutParams();
        return child.getRight() + ((LayoutParamsEx)child.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    /**
     * Hands the codec parameter sets to the clients in the order rtmp, rtsp, srt, udp. Each failed
     * check logs through Logger2.fail and returns, so the clients after it keep their previous
     * configuration; each client's packetizer is replaced only after its own checks pass.
     */
    @Override
    public void onVideoInfo(ByteBuffer spsBuffer, ByteBuffer ppsBuffer, ByteBuffer vpsBuffer) {
        spsBuffer.getClass();
        LiveStreamController controller = (LiveStreamController) this.target;
        // duplicate() shares the bytes but gives an independent position and limit, so later reads
        // here do not move the caller's buffers.
        spsBuffer = spsBuffer.duplicate();
        spsBuffer.getClass();
        ByteBuffer pps = null;
        if(ppsBuffer != null) {
            pps = ppsBuffer.duplicate();
        }
        ByteBuffer vps = null;
        if(vpsBuffer != null) {
            vps = vpsBuffer.duplicate();
        }
        ContinuationOwner rtmp = controller.rtmp;
        rtmp.getClass();
        Log.i("RtmpClient", "send sps and pps");
        RtmpPacketizer rtmpPacketizer = rtmp.sender;
        rtmpPacketizer.getClass();
        PacketizerBase3 packetizerBase3;
        // Ordinal 0, h264 by its message, needs sps and pps; 1, h265, also needs vps; 2 installs a
        // NullPacketizer; 3 keeps the sps buffer as header and 4 its bytes; any other ordinal goes
        // to Logger2.throwUnsupported.
        int ordinal = rtmpPacketizer.config.codec.ordinal();
        if(ordinal == 0) {
            if(pps == null) {
                Logger2.fail("pps can\'t be null with h264");
                return;
            }
            PacketizerBase packetizerBase = new PacketizerBase(0);
            packetizerBase3 = packetizerBase;
            packetizerBase.parameterSets = CollectionsKt.listOf(new ByteBuffer[]{MediaBufferUtils.stripStartCode(spsBuffer), MediaBufferUtils.stripStartCode(pps)});
        }
        else {
            if(ordinal == 1) {
                if(vps == null || pps == null) {
                    Logger2.fail("pps or vps can\'t be null with h265");
                    return;
                }
                PacketizerBase packetizerBase = new PacketizerBase(1);
                packetizerBase3 = packetizerBase;
                packetizerBase.parameterSets = CollectionsKt.listOf(new ByteBuffer[]{MediaBufferUtils.stripStartCode(spsBuffer), MediaBufferUtils.stripStartCode(pps), MediaBufferUtils.stripStartCode(vps)});
            }
            else if(ordinal == 2) {
                packetizerBase3 = new NullPacketizer();
            }
            else if(ordinal == 3) {
                ConfigPacketizer configPacketizer = new ConfigPacketizer(1);
                packetizerBase3 = configPacketizer;
                configPacketizer.header = spsBuffer;
            }
            else {
                if(ordinal != 4) {
                    Logger2.throwUnsupported();
                    return;
                }
                ConfigPacketizer configPacketizer = new ConfigPacketizer(0);
                packetizerBase3 = configPacketizer;
                configPacketizer.header = MediaBufferUtils.toByteArray(spsBuffer);
            }
        }
        rtmpPacketizer.packetizer = packetizerBase3;
        RtspClient rtsp = controller.rtsp;
        rtsp.getClass();
        Log.i("RtspClient", "send sps and pps");
        RtspParams params = rtsp.params;
        params.sps = spsBuffer;
        params.pps = pps;
        params.vps = vps;
        // After the sets are stored, an active rtsp job is cancelled, and anything thrown by the
        // cancel is swallowed.
        if(rtsp.job.isActive()) {
            try {
                rtsp.job.cancel(null);
            }
            catch(Throwable ignored) {
            }
        }
        ClientHolder srt = controller.srt;
        srt.getClass();
        Log.i("SrtClient", "send sps and pps");
        SrtSink srtSink = (SrtSink) srt.client;
        SrtConfig srtConfig = srtSink.srtConfig;
        VideoStreamSettings settings = srtSink.settings;
        ObjectPool srtPacketizer;
        int ordinal1 = settings.codec.ordinal();
        if(ordinal1 == 0) {
            if(pps == null) {
                Logger2.fail("pps can\'t be null with h264");
                return;
            }
            H264Packetizer srtH264 = null;
            // An existing packetizer of the matching class is reused, otherwise a new one is
            // built; either way the current packet size is applied again.
            if(srtSink.packetizer instanceof H264Packetizer) {
                srtH264 = (H264Packetizer)srtSink.packetizer;
            }
            if(srtH264 == null) {
                srtH264 = new H264Packetizer(srtSink.packetSize(), srtConfig);
            }
            srtPacketizer = srtH264;
            srtPacketizer.setPacketSize(srtSink.packetSize());
            // The sets are stored with their start codes stripped, as ByteBuffers wrapping the
            // arrays from toByteArray.
            srtH264.SPS = ByteBuffer.wrap(MediaBufferUtils.toByteArray(MediaBufferUtils.stripStartCode(spsBuffer)));
            srtH264.PPS = ByteBuffer.wrap(MediaBufferUtils.toByteArray(MediaBufferUtils.stripStartCode(pps)));
        }
        else if(ordinal1 == 1) {
            if(vps == null || pps == null) {
                Logger2.fail("pps or vps can\'t be null with h265");
                return;
            }
            H265Packetizer srtH265 = null;
            if(srtSink.packetizer instanceof H265Packetizer) {
                srtH265 = (H265Packetizer)srtSink.packetizer;
            }
            if(srtH265 == null) {
                srtH265 = new H265Packetizer(srtSink.packetSize(), srtConfig);
            }
            srtPacketizer = srtH265;
            srtPacketizer.setPacketSize(srtSink.packetSize());
            srtH265.setParameterSets(spsBuffer, pps, vps);
        }
        else {
            Logger2.fail(Strings.concat("Unsupported codec: ", settings.codec.name()));
            return;
        }
        srtSink.packetizer = srtPacketizer;
        ClientHolder udp = controller.udp;
        udp.getClass();
        Log.i("UdpClient", "send sps and pps");
        LoadScope udpClient = (LoadScope) udp.client;
        SrtConfig udpConfig = udpClient.srtConfig;
        int packetSize = udpClient.packetSize;
        NowPlayingAnimator udpSettings = udpClient.settings;
        ObjectPool udpPacketizer;
        // The udp codec comes from its own settings, independent of the rtmp and srt codec checks
        // above.
        int ordinal2 = ((CodecType) udpSettings.kind).ordinal();
        if(ordinal2 == 0) {
            H264Packetizer udpH264 = null;
            if(udpClient.packetizer instanceof H264Packetizer) {
                udpH264 = (H264Packetizer)udpClient.packetizer;
            }
            if(udpH264 == null) {
                udpH264 = new H264Packetizer(packetSize, udpConfig);
            }
            udpPacketizer = udpH264;
            udpPacketizer.setPacketSize(packetSize);
            udpH264.SPS = ByteBuffer.wrap(MediaBufferUtils.toByteArray(MediaBufferUtils.stripStartCode(spsBuffer)));
            udpH264.PPS = ByteBuffer.wrap(MediaBufferUtils.toByteArray(MediaBufferUtils.stripStartCode(pps)));
        }
        else if(ordinal2 == 1) {
            if(vps == null) {
                Logger2.fail("pps or vps can\'t be null with h265");
                return;
            }
            H265Packetizer udpH265 = null;
            if(udpClient.packetizer instanceof H265Packetizer) {
                udpH265 = (H265Packetizer)udpClient.packetizer;
            }
            if(udpH265 == null) {
                udpH265 = new H265Packetizer(packetSize, udpConfig);
            }
            udpPacketizer = udpH265;
            udpPacketizer.setPacketSize(packetSize);
            udpH265.setParameterSets(spsBuffer, pps, vps);
        }
        else {
            Logger2.fail(Strings.concat("Unsupported codec: ", ((CodecType) udpSettings.kind).name()));
            return;
        }
        udpClient.packetizer = udpPacketizer;
    }

    /** Sets the playback speed on a MediaController.TransportControls target. */
    public void setPlaybackSpeed2(float speed) {
        ((android.media.session.MediaController.TransportControls) this.target).setPlaybackSpeed(speed);
    }
}

/*
 * Routes callbacks from the go-live screen to GoLiveActivity. Each instance is fixed to one kind
 * at construction, and invoke casts its argument to the type that kind expects and then updates
 * the activity. The kinds cover opening a profile, sending a chat comment, resizing the comment
 * list, storing option flags, applying channel state and topic chips, handling the start-live
 * result, handling the cover-upload result, and showing stats or a reply target. The start-live
 * branch is the long path: it stores the session, queues a cover upload answered by a new kind-8
 * instance, starts encoders and capture, and connects the stream client chosen by URL scheme. It
 * then opens the chat client that the comment-sending branch later uses. Most branches read view
 * fields of the activity and throw through throwUninitialized when one is unset.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.SurfaceTexture;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * Implements ResultCallback9 so that one class can serve as each callback the activity registers,
 * with kind deciding the behaviour.
 */
public final class LiveEventHandler implements ResultCallback9 {
    /**
     * The screen that every branch reads views from and writes state to; it is fixed at
     * construction.
     */
    public final GoLiveActivity activity;
    /**
     * Chooses the branch of invoke. Kinds 0 and 1 open a profile, 2 sends a comment, 3 resizes the
     * comment list, 4 and 5 store option flags, 6 applies channel state, 7 handles the start-live
     * result, 8 the cover-upload result, 9 passes stats on and 10 sets the reply target. Any other
     * value renders the stats row.
     */
    public final int kind;
    /** Scope live event updates are applied in. */
    public CoroutineScope scope = GlobalScopeHolder.INSTANCE;
    /**
     * Case 7 builds an instance with kind 8 itself, so kinds are chosen both by the activity and
     * inside this class.
     */
    public LiveEventHandler(GoLiveActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Returns KotlinUnit.INSTANCE on every path except two early exits in case 7, which return
     * null. An argument of the wrong type for the kind fails with ClassCastException at the cast.
     */
    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        // Only case 2 fills this, from the composer's reply target; if it stays null, the comment
        // is sent as no reply.
        Object replyId = null;
        Object unit = KotlinUnit.INSTANCE;
        switch (this.kind) {
            case 0: {
                String handle = (String) obj;
                int marker = GoLiveActivity.COMPANION_MARKER;
                // getClass() serves only to throw NullPointerException on a null handle before the
                // intent is built.
                handle.getClass();
                GoLiveActivity goLiveActivity = this.activity;
                // The profile screen receives the handle under the "handle" extra and is started
                // from the activity's own context.
                Intent intent = new Intent(goLiveActivity, ProfileActivity.class).putExtra("handle", handle);
                goLiveActivity.startActivity(intent);
                return unit;
            }
            // Identical to case 0: this kind also opens the profile screen for the given handle.
            case 1: {
                String handle = (String) obj;
                int marker = GoLiveActivity.COMPANION_MARKER;
                handle.getClass();
                GoLiveActivity goLiveActivity = this.activity;
                Intent intent = new Intent(goLiveActivity, ProfileActivity.class).putExtra("handle", handle);
                goLiveActivity.startActivity(intent);
                return unit;
            }
            case 2: {
                GoLiveActivity goLiveActivity = this.activity;
                String text = (String) obj;
                int marker = GoLiveActivity.COMPANION_MARKER;
                // Null text throws here, before the chat client is checked.
                text.getClass();
                LiveChatClient liveChatClient = goLiveActivity.chatClient;
                // Case 7 assigns chatClient once a live starts; until then the typed text is
                // dropped without any message.
                if (liveChatClient != null) {
                    ChatComposer chatComposer = goLiveActivity.commentBar;
                    if (chatComposer == null) {
                        Intrinsics.throwUninitialized("commentBar");
                        throw null;
                    }
                    // When the composer is replying to a comment, that comment's id is sent with
                    // the text; with no reply target the id passed is null.
                    LiveComment replyTarget = chatComposer.replyTarget;
                    if (replyTarget != null) {
                        replyId = replyTarget.id;
                    }
                    Long replyToId = (Long) replyId;
                    liveChatClient.sendComment(text, replyToId);
                }
                return unit;
            }
            case 3: {
                GoLiveActivity goLiveActivity = this.activity;
                // A null Boolean would throw NullPointerException on unboxing.
                boolean compact = ((Boolean) obj).booleanValue();
                View view = goLiveActivity.commentList;
                if (view == null) {
                    Intrinsics.throwUninitialized("commentList");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Compact mode gives 120 dp and otherwise 210 dp; dpToPx turns each into pixels
                // before it is set as the list height.
                layoutParams.height = LiveChatViewsKt.dpToPx(goLiveActivity, compact ? 120 : 210);
                // Handing the changed params back to the view makes it request a new layout at the
                // new height; changing the params object alone would not.
                view.setLayoutParams(layoutParams);
                androidx.recyclerview.widget.RecyclerView commentListView = goLiveActivity.commentList;
                if (commentListView == null) {
                    Intrinsics.throwUninitialized("commentList");
                    throw null;
                }
                LiveChatViewsKt.loadMoreIfNeeded(commentListView, goLiveActivity.commentAdapter);
                return unit;
            }
            case 4: {
                GoLiveActivity goLiveActivity = this.activity;
                // The value is stored boxed, so a null argument is kept as null rather than
                // unboxed; refreshOptions runs after the store and so sees the new value.
                goLiveActivity.primaryOption = (Boolean) obj;
                goLiveActivity.refreshOptions();
                return unit;
            }
            case 5: {
                GoLiveActivity goLiveActivity = this.activity;
                // Same as case 4, for the second option flag.
                goLiveActivity.secondaryOption = (Boolean) obj;
                goLiveActivity.refreshOptions();
                return unit;
            }
            case 6: {
                GoLiveActivity goLiveActivity = this.activity;
                ChannelState channelState = (ChannelState) obj;
                int marker = GoLiveActivity.COMPANION_MARKER;
                channelState.getClass();
                // Stored before any view is touched, so the flag is updated even if a later view
                // field is unset and throws.
                goLiveActivity.canGoLive = channelState.canGoLive;
                View blockedNoteView = goLiveActivity.blockedNote;
                if (blockedNoteView == null) {
                    Intrinsics.throwUninitialized("blockedNote");
                    throw null;
                }
                // The blocked note is VISIBLE only when going live is not allowed, GONE
                // otherwise.
                blockedNoteView.setVisibility(!channelState.canGoLive ? View.VISIBLE : View.GONE);
                // The same blockedNote field, used here as a TextView to set the reason text.
                TextView blockedNoteText = goLiveActivity.blockedNote;
                if (blockedNoteText == null) {
                    Intrinsics.throwUninitialized("blockedNote");
                    throw null;
                }
                String blockedReason = channelState.blockedReason;
                // A missing reason becomes "", so text from an earlier blocked state does not
                // linger.
                if (blockedReason == null) {
                    blockedReason = "";
                }
                blockedNoteText.setText(blockedReason);
                View goLiveButton = goLiveActivity.goLiveBtn;
                if (goLiveButton == null) {
                    Intrinsics.throwUninitialized("goLiveBtn");
                    throw null;
                }
                // Only the alpha shows the state: full when going live is allowed and 0.45 when it
                // is not. The button's enabled state is not changed here.
                goLiveButton.setAlpha(channelState.canGoLive ? 1.0f : 0.45f);
                ArrayList topics = channelState.topics;
                ViewGroup topicsRow = goLiveActivity.topicsRow;
                if (topicsRow == null) {
                    Intrinsics.throwUninitialized("topicsRow");
                    throw null;
                }
                // Clearing first means each channel state rebuilds the row from scratch, so
                // repeated updates never duplicate chips; an empty topic list leaves the row
                // empty.
                topicsRow.removeAllViews();
                for (Object item : topics) {
                    // Each topic must be a String; anything else fails the cast.
                    String topic = (String) item;
                    LinearLayout chip = new LinearLayout(goLiveActivity);
                    // Horizontal orientation with children centred vertically.
                    chip.setOrientation(LinearLayout.HORIZONTAL);
                    chip.setGravity(Gravity.CENTER_VERTICAL);
                    chip.setTag(topic);
                    // Padding is 11 dp left, 7 dp top, 13 dp right and 7 dp bottom.
                    chip.setPadding(LiveChatViewsKt.dpToPx(goLiveActivity, 11), LiveChatViewsKt.dpToPx(goLiveActivity, 7), LiveChatViewsKt.dpToPx(goLiveActivity, 13), LiveChatViewsKt.dpToPx(goLiveActivity, 7));
                    chip.setBackground(goLiveActivity.pillBackground(false, true));
                    // -2 is LayoutParams.WRAP_CONTENT for both width and height; the 7 dp right
                    // margin spaces out consecutive chips.
                    LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(-2, -2);
                    chipParams.rightMargin = LiveChatViewsKt.dpToPx(goLiveActivity, 7);
                    chip.setLayoutParams(chipParams);
                    Context context = chip.getContext();
                    ImageView iconView = new ImageView(context);
                    // Lowercasing with Locale.ROOT keeps the match independent of the device
                    // language, so "Gaming" and "GAMING" both become "gaming". The original topic
                    // is still used for the tag, the label and the click handler.
                    String key = topic.toLowerCase(Locale.ROOT);
                    key.getClass();
                    int iconRes;
                    // Matches the key by hash first and then confirms with equals. A key whose
                    // hash hits a case but whose text differs, and any key with no case, gets
                    // ic_nav_chat, so "Cooking" shows the chat icon.
                    switch (key.hashCode()) {
                        case -1794858511:
                            if (!key.equals("talk show")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                iconRes = R.drawable.ic_topic_talk;
                                break;
                            }
                        case -1354823015:
                            if (!key.equals("comedy")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                iconRes = R.drawable.ic_topic_comedy;
                                break;
                            }
                        case -1333091896:
                            if (!key.equals("dj set")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                iconRes = R.drawable.ic_topic_dj;
                                break;
                            }
                        case -1253231569:
                            if (!key.equals("gaming")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                iconRes = R.drawable.ic_topic_gaming;
                                break;
                            }
                        case -1077469768:
                            if (!key.equals("fashion")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                iconRes = R.drawable.ic_topic_fashion;
                                break;
                            }
                        case -895760513:
                            if (!key.equals("sports")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                iconRes = R.drawable.ic_topic_sports;
                                break;
                            }
                        // The "chat" case yields ic_nav_chat whether or not equals succeeds.
                        case 3052376:
                            key.equals("chat");
                            iconRes = R.drawable.ic_nav_chat;
                            break;
                        case 3148894:
                            if (!key.equals("food")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                iconRes = R.drawable.ic_topic_food;
                                break;
                            }
                        case 3377875:
                            if (!key.equals("news")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                iconRes = R.drawable.ic_topic_news;
                                break;
                            }
                        case 97193474:
                            if (!key.equals("faith")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                iconRes = R.drawable.ic_topic_faith;
                                break;
                            }
                        case 104263205:
                            if (!key.equals("music")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                // "music" maps to ic_ed_music rather than to an ic_topic_
                                // drawable.
                                iconRes = R.drawable.ic_ed_music;
                                break;
                            }
                        case 1574204190:
                            if (!key.equals("learning")) {
                                iconRes = R.drawable.ic_nav_chat;
                                break;
                            } else {
                                iconRes = R.drawable.ic_topic_learning;
                                break;
                            }
                        default:
                            iconRes = R.drawable.ic_nav_chat;
                            break;
                    }
                    iconView.setImageResource(iconRes);
                    // -1 is the colour int 0xFFFFFFFF, opaque white, applied as a tint to
                    // whichever icon was chosen.
                    iconView.setImageTintList(ColorStateList.valueOf(-1));
                    // The icon is a fixed 15 by 15 dp square with a 6 dp gap before the label.
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LiveChatViewsKt.dpToPx(goLiveActivity, 15), LiveChatViewsKt.dpToPx(goLiveActivity, 15));
                    iconParams.setMarginEnd(LiveChatViewsKt.dpToPx(goLiveActivity, 6));
                    iconView.setLayoutParams(iconParams);
                    chip.addView(iconView);
                    Context labelContext = chip.getContext();
                    TextView label = new TextView(labelContext);
                    // The label shows the topic with its original casing.
                    StringHelpers.styleText(label, topic, -1, 12.5f);
                    label.setTypeface(FontDefaults.semiBold);
                    chip.addView(label);
                    // Each chip gets its own handler, built from kind 26, the activity and that
                    // chip's topic.
                    chip.setOnClickListener(new ClickHandler3(26, goLiveActivity, topic));
                    // The row field is read again for each chip, so this throws through
                    // throwUninitialized if the field has become unset.
                    ViewGroup row = goLiveActivity.topicsRow;
                    if (row == null) {
                        Intrinsics.throwUninitialized("topicsRow");
                        throw null;
                    }
                    row.addView(chip);
                }
                return unit;
            }
            case 7: {
                GoLiveActivity goLiveActivity = this.activity;
                // The argument wraps an outcome in value: a Failure on error, otherwise the
                // LiveSession for the started live.
                Result result = (Result) obj;
                View goLiveButton = goLiveActivity.goLiveBtn;
                if (goLiveButton == null) {
                    Intrinsics.throwUninitialized("goLiveBtn");
                    throw null;
                }
                // The button is re-enabled on both success and failure, so it can be tapped again
                // after an error.
                goLiveButton.setEnabled(true);
                // On failure the error message is shown, or the fixed fallback text when the
                // message is null.
                Throwable error = Outcome.exceptionOrNull(result.value);
                if (error != null) {
                    String message = error.getMessage();
                    BiometricLoginHelper.showToast(goLiveActivity, message == null ? "Couldn't start your Live." : message);
                }
                Object outcomeValue = result.value;
                // Everything below runs only for a success value.
                if (!(outcomeValue instanceof Failure)) {
                    LiveSession streamStartResult = (LiveSession) outcomeValue;
                    goLiveActivity.liveInfo = LiveMetadata.copyOf(streamStartResult.metadata);
                    byte[] coverBytes = goLiveActivity.coverImageBytes;
                    // The cover is uploaded only if image bytes were picked. The upload is queued
                    // for this live's id, and its result comes back through a new handler of kind
                    // 8.
                    if (coverBytes != null) {
                        ExecutorService executorService = LiveCallApi.executor;
                        long liveId = streamStartResult.metadata.id;
                        LiveEventHandler coverUploadHandler = new LiveEventHandler(goLiveActivity, 8);
                        LiveCallApi.submit(new LiveApiTask(coverUploadHandler, liveId, coverBytes, 1));
                    }
                    goLiveActivity.streamConfig = streamStartResult.config;
                    // The host's handle goes into a static field of LiveChatClient, so it is
                    // shared by every chat client rather than held by one.
                    LiveChatClient.sharedToken = streamStartResult.metadata.host.handle;
                    final IngestConfig streamConfig = streamStartResult.config;
                    // Config rates are in kbps and are multiplied by 1000 for the encoders, so
                    // 2500 kbps becomes 2,500,000; audio-only mode uses the audio-only audio rate.
                    // If the encoders fail to start, only a toast is shown and the streaming block
                    // is skipped, yet the chat setup after it still runs.
                    if (!goLiveActivity.startEncoders(streamConfig.width, streamConfig.height, streamConfig.videoBitrateKbps * 1000, streamConfig.fps, streamConfig.iFrameInterval, (goLiveActivity.audioOnly ? streamConfig.audioOnlyBitrateKbps : streamConfig.audioBitrateKbps) * 1000)) {
                        BiometricLoginHelper.showToast(goLiveActivity, "Couldn't start the encoder on this phone.");
                    } else {
                        LiveStreamController previewController = goLiveActivity.stream;
                        if (previewController == null) {
                            Intrinsics.throwUninitialized("stream");
                            throw null;
                        }
                        // A preview starts only when none is running and the surface holder has a
                        // valid surface; otherwise this step is skipped.
                        if (!previewController.previewing) {
                            SurfaceView surfaceView = goLiveActivity.surface;
                            if (surfaceView == null) {
                                Intrinsics.throwUninitialized("surface");
                                throw null;
                            }
                            Surface surface = surfaceView.getHolder().getSurface();
                            if (surface != null && surface.isValid()) {
                                LiveStreamController previewStream = goLiveActivity.stream;
                                if (previewStream == null) {
                                    Intrinsics.throwUninitialized("stream");
                                    throw null;
                                }
                                SurfaceView previewSurfaceView = goLiveActivity.surface;
                                if (previewSurfaceView == null) {
                                    Intrinsics.throwUninitialized("surface");
                                    throw null;
                                }
                                previewStream.startPreviewOn(previewSurfaceView);
                            }
                        }
                        // In audio-only mode, video is switched off on all four protocol clients
                        // before connecting, whichever one the URL later selects.
                        if (goLiveActivity.audioOnly) {
                            LiveStreamController audioOnlyStream = goLiveActivity.stream;
                            if (audioOnlyStream == null) {
                                Intrinsics.throwUninitialized("stream");
                                throw null;
                            }
                            // Turn video off on every protocol client.
                            SourceGroup streamProtocols = audioOnlyStream.sourceGroup;
                            VideoConfig videoConfig = ((ContinuationOwner) streamProtocols.rtmp.client).videoConfig;
                            videoConfig.getClass();
                            videoConfig.videoDisabled = true;
                            RtspCommands rtspCommands = ((RtspClient) streamProtocols.rtsp.client).commands;
                            AudioFormatParams audioFormatParams = rtspCommands.trackIds;
                            audioFormatParams.audioTrack = 0;
                            audioFormatParams.videoTrack = 1;
                            rtspCommands.videoDisabled = true;
                            SrtCommands srtCommands = (SrtCommands) ((ClientHolder) streamProtocols.srt.client).commands;
                            srtCommands.getClass();
                            srtCommands.videoDisabled = true;
                            NowPlayingAnimator udpCommands = (NowPlayingAnimator) ((ClientHolder) streamProtocols.udp.client).commands;
                            udpCommands.getClass();
                            udpCommands.videoDisabled = true;
                        }
                        // Kept in kbps, unlike the bits-per-second value given to the adapter.
                        goLiveActivity.videoBitrateKbps = streamConfig.videoBitrateKbps;
                        GoLiveListener goLiveListener = new GoLiveListener(goLiveActivity, 3);
                        BitrateAdapter bitrateAdapter = new BitrateAdapter();
                        bitrateAdapter.listener = goLiveListener;
                        // The adapter starts at its ceiling: current and targetMax both equal the
                        // config rate in bits per second, so 2500 kbps gives 2,500,000.
                        bitrateAdapter.current = bitrateAdapter.targetMax = streamConfig.videoBitrateKbps * 1000;
                        goLiveActivity.bitrateAdapter = bitrateAdapter;
                        LiveStreamController liveStream = goLiveActivity.stream;
                        if (liveStream == null) {
                            Intrinsics.throwUninitialized("stream");
                            throw null;
                        }
                        // The target is serverUrl, a slash, then streamKey; its scheme decides the
                        // protocol below.
                        final String url = StringHelpers.concat(streamConfig.serverUrl, "/", streamConfig.streamKey);
                        // A second start while streaming goes to throwIllegalStateMessage and this
                        // branch ends there, skipping capture and chat setup.
                        if (liveStream.streaming) {
                            DispatchingAdapter.throwIllegalStateMessage("Stream already started, stopStream before startStream again");
                            return null;
                        }
                        // Set before connecting, so any repeated start hits the guard above.
                        liveStream.streaming = true;
                        final ContinuationOwner rtmpClient = liveStream.rtmp;
                        SourceGroup activeProtocols = liveStream.sourceGroup;
                        activeProtocols.getClass();
                        // Prefixes are tested case-insensitively in the order rtmp, rtsp, srt,
                        // udp, so an "rtmps" URL selects the RTMP group. With no match, active
                        // becomes null.
                        activeProtocols.active = StringMatcher.startsWith(url, "rtmp", true) ? activeProtocols.rtmp : StringMatcher.startsWith(url, "rtsp", true) ? activeProtocols.rtsp : StringMatcher.startsWith(url, "srt", true) ? activeProtocols.srt : StringMatcher.startsWith(url, "udp", true) ? activeProtocols.udp : null;
                        // Same prefix order as above; each branch records its state and connects
                        // only its own client.
                        if (StringMatcher.startsWith(url, "rtmp", true)) {
                            liveStream.streamState = StreamState.RTMP;
                            // A rotation of 90 or 270 swaps the encoder dimensions, so a 1280 by
                            // 720 encoder rotated 90 gives the RTMP client 720 by 1280.
                            Size size = (liveStream.getVideoEncoder().rotation == 90 || liveStream.getVideoEncoder().rotation == 270) ? new Size(liveStream.getVideoEncoder().height, liveStream.getVideoEncoder().width) : new Size(liveStream.getVideoEncoder().width, liveStream.getVideoEncoder().height);
                            int width = size.getWidth();
                            int height = size.getHeight();
                            VideoConfig rtmpVideoConfig = rtmpClient.videoConfig;
                            rtmpVideoConfig.width = width;
                            rtmpVideoConfig.height = height;
                            int fps = liveStream.getVideoEncoder().fps;
                            // The RTMP client gets its dimensions and frame rate before connect;
                            // the other clients get none here.
                            rtmpClient.videoConfig.fps = fps;
                            rtmpClient.connect(url, false);
                        } else if (StringMatcher.startsWith(url, "rtsp", true)) {
                            liveStream.streamState = StreamState.RTSP;
                            liveStream.rtsp.connect(url, false);
                        } else if (StringMatcher.startsWith(url, "srt", true)) {
                            liveStream.streamState = StreamState.SRT;
                            liveStream.srt.connect(url, false);
                        } else if (StringMatcher.startsWith(url, "udp", true)) {
                            liveStream.streamState = StreamState.UDP;
                            liveStream.udp.connect(url, false);
                        } else {
                            // Unknown scheme: no client connects, and the screen is told the
                            // connection failed, on the main thread.
                            Looper mainLooper = Looper.getMainLooper();
                            new Handler(mainLooper).post(() -> liveStream.liveActivity.onConnectionFailed("Unsupported protocol"));
                        }
                        // Capture and encoders are started only when the recorder is not already
                        // active; otherwise the running encoder is just asked for a keyframe
                        // below.
                        if (!liveStream.recorderState.isActive()) {
                            // Each source is started only if it is not already running, so a
                            // camera that is already running is reused.
                            if (!liveStream.cameraSession.running.get()) {
                                liveStream.cameraSession.start();
                            }
                            VideoCaptureSource videoSource = liveStream.textureHolder;
                            if (!((CaptureController) videoSource.controller).running) {
                                // The video source draws from the camera session's surface
                                // texture; getClass() throws if that texture is null.
                                SurfaceTexture surfaceTexture = ((TextureInput) liveStream.cameraSession.refresher.textureInput).surfaceTexture;
                                surfaceTexture.getClass();
                                videoSource.start(surfaceTexture);
                            }
                            MicInput micInput = liveStream.microphone;
                            ServiceAdapter serviceAdapter = liveStream.audioCallback;
                            micInput.getClass();
                            serviceAdapter.getClass();
                            // The audio callback is attached before the microphone starts, so the
                            // first captured samples already have a receiver.
                            micInput.callback = serviceAdapter;
                            // An already running microphone is left as is, and only its callback
                            // is replaced.
                            if (!((Renderer) micInput.manager).running) {
                                if (!((Renderer) micInput.manager).create(0, micInput.sampleRate, micInput.stereo, false, false)) {
                                    Logger2.log("Failed to create microphone audio source");
                                    // Stops the stream just started, then returns null and skips
                                    // the rest of this case, including encoder start and chat
                                    // setup.
                                    liveStream.stopStream();
                                    return null;
                                }
                                AudioRecord audioRecord = ((Renderer) micInput.manager).audioRecord;
                                // A missing AudioRecord is only logged; start() is still called on
                                // the manager.
                                if (audioRecord == null) {
                                    Log.w("MicrophoneManager", "audioRecord not created");
                                } else {
                                    // Passing null clears any preferred input device, so recording
                                    // uses the default routing.
                                    audioRecord.setPreferredDevice(null);
                                }
                                ((Renderer) micInput.manager).start();
                            }
                            // One timestamp, in microseconds from the monotonic nanoTime clock, is
                            // shared by the encoders so their outputs start on the same timeline;
                            // 5,000,000,000 ns becomes 5,000,000 µs.
                            long nowMicros = System.nanoTime() / 1000L;
                            liveStream.getVideoEncoder().start(nowMicros);
                            // The secondary encoder is started only when retainSession is set,
                            // with the same timestamp.
                            if (liveStream.retainSession) {
                                liveStream.getSecondaryVideoEncoder().start(nowMicros);
                            }
                            ((AudioEncoder) liveStream.audioEncoderLazy.getValue()).setStartTime(nowMicros);
                            ((AudioEncoder) liveStream.audioEncoderLazy.getValue()).start();
                            LiveStreamRenderer liveStreamRenderer = liveStream.cameraSession;
                            // The encoder's input surface must exist by now; getClass() throws on
                            // null.
                            Surface encoderSurface = liveStream.getVideoEncoder().inputSurface;
                            encoderSurface.getClass();
                            liveStreamRenderer.getClass();
                            // Attaching the surface is queued on the renderer's executor, with
                            // index 0 for the main encoder; with no executor, nothing is attached.
                            ExecutorService rendererExecutor = liveStreamRenderer.renderExecutor;
                            if (rendererExecutor != null) {
                                rendererExecutor.submit(new SurfaceAttachTask(liveStreamRenderer, encoderSurface, 0));
                            }
                            // The secondary surface is queued the same way, with index 1.
                            if (liveStream.retainSession) {
                                LiveStreamRenderer secondaryRenderer = liveStream.cameraSession;
                                Surface secondarySurface = liveStream.getSecondaryVideoEncoder().inputSurface;
                                secondarySurface.getClass();
                                secondaryRenderer.getClass();
                                ExecutorService secondaryExecutor = secondaryRenderer.renderExecutor;
                                if (secondaryExecutor != null) {
                                    secondaryExecutor.submit(new SurfaceAttachTask(secondaryRenderer, secondarySurface, 1));
                                }
                            }
                        } else {
                            // With the recorder already active, capture keeps running and the
                            // encoder is only asked for a keyframe.
                            liveStream.getVideoEncoder().requestKeyframe();
                        }
                    }
                    // Reached after success whether or not the encoders started; only the two
                    // early returns above skip it.
                    LiveSession startedResult = (LiveSession) outcomeValue;
                    long chatLiveId = startedResult.metadata.id;
                    final LiveChatClient liveChatClient = new LiveChatClient(chatLiveId);
                    // The activity is set as listener before connect, so events from the
                    // connection reach it.
                    liveChatClient.listener = goLiveActivity;
                    liveChatClient.connect();
                    // Stored on the activity, which lets case 2 send comments from now on.
                    goLiveActivity.chatClient = liveChatClient;
                    // Wall-clock time, kept alongside the LIVE state set next.
                    goLiveActivity.liveStartedAt = System.currentTimeMillis();
                    goLiveActivity.liveState = LiveState.LIVE;
                    View composerPanel = goLiveActivity.composerPanel;
                    if (composerPanel == null) {
                        Intrinsics.throwUninitialized("composerPanel");
                        throw null;
                    }
                    // The composer views are hidden and the live panel is shown, switching the
                    // screen to its live layout.
                    composerPanel.setVisibility(View.GONE);
                    View composerTop = goLiveActivity.composerTop;
                    if (composerTop == null) {
                        Intrinsics.throwUninitialized("composerTop");
                        throw null;
                    }
                    composerTop.setVisibility(View.GONE);
                    View livePanel = goLiveActivity.livePanel;
                    if (livePanel == null) {
                        Intrinsics.throwUninitialized("livePanel");
                        throw null;
                    }
                    livePanel.setVisibility(View.VISIBLE);
                    View livePanelView = goLiveActivity.livePanel;
                    if (livePanelView == null) {
                        Intrinsics.throwUninitialized("livePanel");
                        throw null;
                    }
                    // Keep-screen-on is set on the live panel's parent; getClass() throws if the
                    // panel has no parent.
                    ViewParent parent = livePanelView.getParent();
                    parent.getClass();
                    ((View) parent).setKeepScreenOn(true);
                }
                return unit;
            }
            case 8: {
                GoLiveActivity goLiveActivity = this.activity;
                // Same value shape as case 7, here holding the updated live metadata on success.
                Outcome result = (Outcome) obj;
                int marker = GoLiveActivity.COMPANION_MARKER;
                Throwable error = Outcome.exceptionOrNull(result.value);
                if (error != null) {
                    String message = error.getMessage();
                    // A failure shows the error message, or the fixed fallback when the message is
                    // null.
                    BiometricLoginHelper.showToast(goLiveActivity, message == null ? "Couldn't upload your cover." : message);
                }
                Object outcomeValue = result.value;
                if (!(outcomeValue instanceof Failure)) {
                    LiveMetadata liveMetadata = (LiveMetadata) outcomeValue;
                    // A success with null metadata leaves liveInfo unchanged.
                    if (liveMetadata != null) {
                        goLiveActivity.liveInfo = LiveMetadata.copyOf(liveMetadata);
                    }
                }
                return unit;
            }
            case 9: {
                GoLiveActivity goLiveActivity = this.activity;
                LiveStats liveStats = (LiveStats) obj;
                int marker = GoLiveActivity.COMPANION_MARKER;
                // Passed straight to updateStats with no null check, unlike the default branch.
                goLiveActivity.updateStats(liveStats);
                return unit;
            }
            case 10: {
                GoLiveActivity goLiveActivity = this.activity;
                LiveComment liveComment = (LiveComment) obj;
                int marker = GoLiveActivity.COMPANION_MARKER;
                // A null comment throws here; otherwise it becomes the composer's reply target,
                // whose id case 2 then sends.
                liveComment.getClass();
                ChatComposer chatComposer = goLiveActivity.commentBar;
                if (chatComposer != null) {
                    chatComposer.setReplyTarget(liveComment);
                    return unit;
                }
                Intrinsics.throwUninitialized("commentBar");
                throw null;
            }
            // Any kind without a case, such as 11 or higher, lands here.
            default: {
                GoLiveActivity goLiveActivity = this.activity;
                LiveStats liveStats = (LiveStats) obj;
                // Null stats leave the row as it was.
                if (liveStats != null) {
                    ViewGroup statsRow = goLiveActivity.statsRow;
                    if (statsRow == null) {
                        Intrinsics.throwUninitialized("statsRow");
                        throw null;
                    }
                    // The row is emptied first, so each update shows exactly six stats.
                    statsRow.removeAllViews();
                    GoLiveActivity.addStat(goLiveActivity, String.valueOf(liveStats.viewers), "viewers");
                    GoLiveActivity.addStat(goLiveActivity, String.valueOf(liveStats.peakViewers), "peak");
                    GoLiveActivity.addStat(goLiveActivity, String.valueOf(liveStats.reactions), "hearts");
                    // New followers get a leading plus sign, so 4 shows as "+4".
                    GoLiveActivity.addStat(goLiveActivity, "+" + liveStats.newFollowers, "new");
                    GoLiveActivity.addStat(goLiveActivity, String.valueOf(liveStats.gifts), "gifts");
                    GoLiveActivity.addStat(goLiveActivity, String.valueOf(liveStats.shares), "shares");
                }
                return unit;
            }
        }
    }
}

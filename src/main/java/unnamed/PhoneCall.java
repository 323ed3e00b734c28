/*
 * Process-wide static state for one voice call at a time. onIncomingCall and startOutgoingCall
 * enter INCOMING or OUTGOING, answer moves an incoming call to CONNECTING, and hangUp or endCall
 * move the call to ENDED and post a delayed task on the main looper. Each of these entry points
 * updates the static fields and then calls notifyListeners, which makes every registered
 * CallListener refresh its UI. Signalling to the peer is queued on LiveCallApi.executor. play
 * starts microphone capture through FileCacheStore and peer playback through ExoPlayer. Ringtone,
 * wake lock, audio mode and both timeouts live in static fields that releaseResources tears down,
 * and reset calls it before each new call.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.call.CallActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class PhoneCall {
    /**
     * IDLE and ENDED are the only states in which isBusy and isInCall report no call, so only they
     * let a new call start.
     */
    public static CallState state = CallState.IDLE;
    public static CallInfo currentCall;
    public static CallerInfo currentCaller;
    /** The microphone is muted for the current call. */
    public static boolean muted;
    public static boolean speakerOn;
    /**
     * Set by endCall from its reason argument, for example "Declined" when hangUp runs in
     * INCOMING; reset clears it.
     */
    public static String endReason;
    public static long connectTime;
    public static int retryCount;

    /**
     * An ordered set, so each listener is held once and notifyListeners calls them in insertion
     * order.
     */
    public static final LinkedHashSet<CallListener> listeners = new LinkedHashSet<>();
    /**
     * Bound to the main looper. Both timeout tasks and the delayed post-call task run through it,
     * so releaseResources can cancel the timeouts by removing them here.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by initContext. answer, endCall, playSound, enableCallAudio and updateAudioRoute
     * read it directly, so initContext must have run before them; only releaseResources checks it
     * for null.
     */
    public static Context appContext;

    // ── Player state ──────────────────────────────────────────────────────────
    public static MediaSourceInfo pendingSource;
    /**
     * Microphone recorder, created by play and stopped and cleared by releaseResources; while it
     * is non-null, play does not create another.
     */
    public static FileCacheStore player;
    public static MediaSourceInfo playingSource;
    /**
     * Shared policy object handed to every FileCacheStore that play creates.
     */
    public static final RecorderCallback bufferPolicy = new RecorderCallback(9);

    /**
     * Posted 2,000 ms after each play that starts playback; releaseResources removes it, and play
     * removes it before posting it again.
     */
    public static final TimeoutTask connectTimeoutTask = new TimeoutTask(0);

    // ── ExoPlayer state ───────────────────────────────────────────────────────
    public static ExoPlayerHandle exoPlayer;

    // Ring timeout
    public static final TimeoutTask ringTimeoutTask = new TimeoutTask(1);

    // ── Ringtone ──────────────────────────────────────────────────────────────
    public static MediaPlayer ringtonePlayer;
    /**
     * Audio mode saved by enableCallAudio before it switches modes, and restored by
     * releaseResources.
     */
    public static int previousAudioMode;
    /**
     * Non-null only from the moment updateAudioRoute acquires it until updateAudioRoute or
     * releaseResources releases it.
     */
    public static PowerManager.WakeLock wakeLock;

    public static void initContext(Context context) {
        // getClass() here, and on later values in this class, acts only as a null check that
        // throws NullPointerException on null.
        context.getClass();
        // Only the first call stores anything, and what it keeps is the application context rather
        // than the context passed in.
        if (PhoneCall.appContext == null) {
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            PhoneCall.appContext = applicationContext;
        }
    }

    /** True from ringing or dialling until the call ends (any state but IDLE and ENDED). */
    public static boolean isInCall() {
        return state != CallState.IDLE && state != CallState.ENDED;
    }

    public static void onIncomingCall(Context context, CallInfo call) {
        context.getClass();
        call.getClass();

        String callId1 = call.id;
        initContext(context);
        // Only calls whose status is exactly "ringing" are taken.
        if (!call.status.equals("ringing"))
            return;
        CallInfo currentCall = PhoneCall.currentCall;
        // An incoming call with the current call's id is dropped. With no current call the left
        // side is null, so a call whose id is null is dropped too.
        if (Intrinsics.areEqual(currentCall != null ? currentCall.id : null, callId1))
            return; // duplicate
        // A call that arrives while another is in progress is ignored rather than replacing it.
        if (isBusy())
            return;

        // Reset any previous state
        reset();

        // Assigned after reset, because reset clears currentCall and currentCaller and removes the
        // "call" tag that the next lines add back.
        PhoneCall.currentCall = call;
        PhoneCall.currentCaller = call.callerInfo;
        state = CallState.INCOMING;

        // Register the "call" tag, starting the registry if needed
        CallRegistry.tags.add("call");
        if (CallRegistry.session == null) {
            CallRegistry.start();
        }

        // Schedule the ring timeout task
        mainHandler.removeCallbacks(ringTimeoutTask);
        // Removing the task first leaves at most one pending ring timeout; it fires after 4,000 ms
        // unless releaseResources removes it.
        mainHandler.postDelayed(ringTimeoutTask, 4_000L);

        notifyListeners();

        // Play ringtone unless this call is already the active one
        if (!Intrinsics.areEqual(ActiveCallId.id, callId1)) {
            // This plays as a looping ringtone, and playSound skips it when the ringer mode is not
            // normal.
            playSound(R.raw.ringtone, true, true);
        }
        // Open call UI
        appContext.startActivity(
                IntentFactory.create(appContext, true, null, null, 28)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
    }

    public static void startOutgoingCall(CallActivity activity, String targetPubkey, CallerInfo callerInfo) {
        targetPubkey.getClass();

        initContext(activity);
        // A new outgoing call is refused while any other call is in progress.
        if (isBusy()) return;

        reset();

        state = CallState.OUTGOING;
        // Without caller info, a CallerInfo is built from 0L and targetPubkey, with its other two
        // arguments null.
        currentCaller = callerInfo != null ? callerInfo : new CallerInfo(0L, targetPubkey, null, null);
        notifyListeners();

        // Register the "call" tag, starting the registry if needed
        CallRegistry.tags.add("call");
        if (CallRegistry.session == null) {
            CallRegistry.start();
        }

        // Start the foreground call service; failures are ignored
        Context app = appContext;
        // On Android O and later the service goes through ForegroundServices.start, and earlier
        // versions use startService. Any failure is swallowed, so the call goes on without the
        // service.
        try {
            Intent intent = new Intent(app, CallService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ForegroundServices.start(app, intent);
            } else {
                app.startService(intent);
            }
        } catch (Throwable e) {
        }

        DispatchFunction callback = new DispatchFunction(3);
        // Signalling runs on LiveCallApi.executor, so this method returns before the peer is
        // reached.
        LiveCallApi.executor.execute(new CallActionTask(16, targetPubkey, callback));
    }

    public static void answer() {
        CallInfo call = currentCall;
        if (call == null) return;
        String eventId = call.id;
        // Answering works only from INCOMING, and only when a current call exists.
        if (state != CallState.INCOMING)
            return;

        stopRingtone();
        Context app = appContext;
        app.getClass();

        Log.i("VoiceCall", "cancel ringing notification " + eventId);
        String activeId = ActiveCallId.id;
        // ActiveCallId is cleared only when it names this call, so a marker for another call
        // stays.
        if (Intrinsics.areEqual(activeId, eventId)) {
            ActiveCallId.id = null;
        }
        // NotificationManager cancels only a notification posted with this same pair of tag
        // "call_incoming" and the id's hashCode.
        Object systemService = app.getSystemService("notification");
        systemService.getClass();
        ((NotificationManager) systemService).cancel("call_incoming", eventId.hashCode());

        // CONNECTING is set and shown to listeners before the service starts and before the answer
        // request runs on LiveCallApi.executor.
        state = CallState.CONNECTING;
        notifyListeners();

        // Start the foreground call service; failures are ignored
        Context app2 = appContext;
        try {
            Intent intent = new Intent(app2, CallService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ForegroundServices.start(app2, intent);
            } else {
                app2.startService(intent);
            }
        } catch (Throwable e) {
        }

        DispatchFunction callback = new DispatchFunction(4);
        LiveCallApi.executor.execute(new CallActionTask(15, eventId, callback));
    }

    public static void hangUp() {
        CallInfo call = currentCall;
        // Without a current call no peer is notified, but endCall still runs the cleanup and moves
        // to ENDED.
        if (call == null) {
            endCall(null, false, false); // local cleanup only
            return;
        }
        String reason;
        // The reason follows the state: INCOMING gives "Declined", OUTGOING gives "Cancelled", and
        // any other state, such as CONNECTING or ACTIVE, gives "Call ended".
        switch (state) {
            case INCOMING:
                reason = "Declined";
                break;
            case OUTGOING:
                reason = "Cancelled";
                break;
            default:
                reason = "Call ended"; // completed
        }
        endCall(reason, true, false);
    }

    /**
     * The peer is signalled only when notifyPeer is true and a call exists. For any input, the
     * resources are released, state becomes ENDED, listeners are notified, the service is stopped
     * and a delayed task is posted.
     */
    public static void endCall(String reason, boolean notifyPeer, boolean peerInitiated) {
        CallInfo call = currentCall;

        // Fire-and-forget signal to the peer (local cleanup happens below regardless)
        if (notifyPeer && call != null) {
            String eventId = call.id;
            DispatchFunction callback = new DispatchFunction(2);
            LiveCallApi.executor.execute(new Notifier(eventId, peerInitiated, callback, 0));
        }

        // Cancel ringing notification if applicable
        if (call != null) {
            Context app = appContext;
            app.getClass();

            String eventId = call.id;
            Log.i("VoiceCall", "cancel ringing notification " + eventId);
            String activeId = ActiveCallId.id;
            if (Intrinsics.areEqual(activeId, eventId)) {
                ActiveCallId.id = null;
            }
            Object systemService = app.getSystemService("notification");
            systemService.getClass();
            ((NotificationManager) systemService).cancel("call_incoming", eventId.hashCode());
        }

        // Local cleanup (always runs)
        boolean wasActive = (state == CallState.ACTIVE);
        // releaseResources runs before the state change and the listener update, so listeners that
        // see ENDED find the players, timeouts and wake lock already released.
        releaseResources();

        endReason = reason;
        state = CallState.ENDED;
        notifyListeners();

        // wasActive was read before state became ENDED. The end sound plays once and is not marked
        // as a ringtone, so ringer mode does not silence it; it is held in ringtonePlayer, where
        // stopRingtone can stop it.
        if (wasActive) {
            playSound(R.raw.callend, false, false);
        }

        // Stop foreground service
        Context app = appContext;
        // Called even when the service never started or its start failed.
        app.stopService(new Intent(app, CallService.class));

        // Delay full UI cleanup so UI can show ended screen briefly
        mainHandler.postDelayed(new TaskDispatcher2(1), 1_800L);
    }

    public static void reset() {
        // Resources are released first. The call fields are then cleared and state returns to IDLE
        // without notifying listeners; the callers in this class notify after setting their new
        // state.
        releaseResources();
        currentCall = null;
        currentCaller = null;
        muted = false;
        speakerOn = false;
        endReason = null;
        connectTime = 0L;
        retryCount = 0;
        state = CallState.IDLE;

        // Removes the "call" tag that onIncomingCall and startOutgoingCall add.
        CallRegistry.removeCall("call");
    }

    public static boolean isBusy() {
        // This is the same test as isInCall.
        CallState s = state;
        return s != CallState.IDLE && s != CallState.ENDED;
    }

    // ── Audio routing ─────────────────────────────────────────────────────────

    public static void updateAudioRoute() {
        Context app = appContext;
        Object systemService = app.getSystemService("audio");
        systemService.getClass();
        AudioManager audioManager = (AudioManager) systemService;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android S and later, the first available communication device is chosen whose
            // type is 2 when speakerOn is true, or 1 otherwise; if none matches, the communication
            // device is cleared.
            int type = speakerOn ? 2 : 1;
            List<AudioDeviceInfo> devices = audioManager.getAvailableCommunicationDevices();
            devices.getClass();

            AudioDeviceInfo device = null;
            for (Object iter : devices) {
                if (((AudioDeviceInfo) iter).getType() == type) {
                    device = (AudioDeviceInfo) iter;
                    break;
                }
            }

            if (device != null) {
                AudioRouting2.setCommunicationDevice(audioManager, device);
            } else {
                audioManager.clearCommunicationDevice();
            }
        } else {
            // Before S, only the speakerphone flag is switched.
            audioManager.setSpeakerphoneOn(speakerOn);
        }

        // Hold a proximity wake lock while the earpiece is used during a call
        Context app2 = appContext;
        Object systemService2 = app2.getSystemService("power");
        systemService2.getClass();
        PowerManager pm = (PowerManager) systemService2;

        // INCOMING is left out, so ringing alone takes no proximity lock; no state takes one while
        // the speaker is on.
        boolean callInProgress = !speakerOn && (state == CallState.ACTIVE
                || state == CallState.OUTGOING
                || state == CallState.CONNECTING);

        // A lock is created only if none is held and the device supports level 32; if one already
        // exists while the call goes on, it is kept as it is.
        if (callInProgress && wakeLock == null && pm.isWakeLockLevelSupported(32)) {
            PowerManager.WakeLock wakeLock_ = pm.newWakeLock(32, "voiceapp:call");
            // The timeout of 4 × 60 × 60 × 1000 = 14,400,000 ms lets the lock lapse by itself if
            // it is never released.
            wakeLock_.acquire(4 * 60 * 60 * 1000L /* 4 hours */);

            wakeLock = wakeLock_;
        } else if (!callInProgress) {
            PowerManager.WakeLock wakeLock_ = wakeLock;
            if (wakeLock_ != null && wakeLock_.isHeld()) wakeLock_.release();
            wakeLock = null;
        }
    }

    // ── Player ────────────────────────────────────────────────────────────────

    /** The peer's stream as a Media3 item. */
    public static MediaItem buildMediaSource(String url) {
        return MediaItem.fromUri(url);
    }

    public static void play(String streamUrl) {
        // Start microphone capture once a source is pending and no recorder exists yet
        if (player == null) {
            MediaSourceInfo source = pendingSource;
            if (source != null) {
                playingSource = source;

                CallInfo call = PhoneCall.currentCall;

                // Without a current call, 24 kbps and 24,000 Hz are used. The bitrate is
                // multiplied into bits per second below, so 24 becomes 24,000.
                int minBuffer = call != null ? call.kbps : 24;
                int sample = call != null ? call.sampleRate : 24_000;
                FileCacheStore micPlayer = new FileCacheStore(bufferPolicy);
                // The three attempts stop at the first that succeeds: the call's bitrate at the
                // call's sample rate, then the call's bitrate at 44,100 Hz, then 32,000 at 44,100
                // Hz with 1 in place of 7. For kbps 32 and sampleRate 48,000, the first try is
                // 32,000 at 48,000 Hz.
                if (micPlayer.reserveConnection(7, minBuffer * 1000, sample)
                        || micPlayer.reserveConnection(7, minBuffer * 1000, 44_100)
                        || micPlayer.reserveConnection(1, 32_000, 44_100)) {
                    // A mute set before this recorder existed is applied to its target before
                    // recording starts.
                    if (muted) ((Renderer) micPlayer.target).muted = true;
                    player = micPlayer;
                    micPlayer.startRecording(source.url + "/" + source.name);
                } else {
                    // If every attempt fails, the call ends with the peer notified. State is then
                    // ENDED, so isBusy is false and the playback part below returns.
                    endCall("Microphone unavailable", true, false);
                }
            }
        }
        // Playback needs a call in progress and a stream URL, while the recorder part above runs
        // even without them.
        if (!isBusy() || streamUrl == null)
            return;
        // Start peer playback via ExoPlayer
        ExoPlayerHandle exo = exoPlayer;
        // Any earlier player is released, so only one plays; the field is overwritten below.
        if (exo != null) exo.release();

        // Load control with short buffers: playback starts after 150 ms, min 250, max 1500.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(250, 1500, 150, 150)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();
        ExoPlayerHandle newExo = new ExoPlayerHandle(new ExoPlayer.Builder(appContext)
                .setLoadControl(loadControl)
                .build());

        // Speech content with voice-communication usage marks this stream as call audio rather
        // than media.
        newExo.setAudioAttributes(new androidx.media3.common.AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                .setUsage(C.USAGE_VOICE_COMMUNICATION)
                .build(), false);

        // Listener bound to this player and stream
        DelayedPostCallback healthListener = new DelayedPostCallback(newExo, streamUrl);

        newExo.listeners.add(healthListener);

        newExo.setMediaItem(buildMediaSource(streamUrl));
        // The media item is set before prepare, and playWhenReady starts output once the 150 ms
        // start buffer is filled.
        newExo.prepare();
        newExo.setPlayWhenReady(true);

        exoPlayer = newExo;

        mainHandler.removeCallbacks(connectTimeoutTask);
        // Each play restarts the 2,000 ms connect timeout and replaces any pending one.
        mainHandler.postDelayed(connectTimeoutTask, 2_000L);
    }

    public static void enableCallAudio() {
        Context app = appContext;
        Object systemService = app.getSystemService("audio");
        systemService.getClass();

        AudioManager audioManager = (AudioManager) systemService;
        // The old mode is saved first so that releaseResources can set it back; routing then
        // follows speakerOn.
        previousAudioMode = audioManager.getMode();

        audioManager.setMode(3);
        updateAudioRoute();
    }

    public static void notifyListeners() {
        Iterable list = ListUtils.toList(listeners);
        for (Object element : list) {
            CallListener listener = (CallListener) element;
            listener.refreshUi();
        }
    }

    public static void playSound(int resId, boolean isLooping, boolean isRingtone) {
        // Any current ringtone or sound is stopped first, so ringtonePlayer holds at most one
        // player.
        stopRingtone();
        Context app = appContext;
        Object systemService = app.getSystemService("audio");
        systemService.getClass();

        AudioManager audioManager = (AudioManager) systemService;
        // A ringtone is dropped when the ringer mode is not normal, and ringtonePlayer is already
        // null from stopRingtone.
        if (isRingtone && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
            return;

        // Ringtone usage when ringing, signalling usage otherwise
        int usage = isRingtone ? 6 : 3;
        AudioAttributes audioAttributes = (new AudioAttributes.Builder())
                .setUsage(usage)
                .setContentType(4)
                .build();
        Object result;
        try {
            MediaPlayer player = new MediaPlayer();
            result = player;
            player.setAudioAttributes(audioAttributes);

            Context app2 = appContext;
            AssetFileDescriptor afd = app2.getResources().openRawResourceFd(resId);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.setLooping(isLooping);
            player.prepare();
            player.start();
        } catch (Throwable cause) {
            result = new Failure(cause);
        }

        // Only a player that started becomes ringtonePlayer; a caught failure leaves the field
        // null.
        ringtonePlayer = (MediaPlayer) (!(result instanceof Failure) ? result : null);
    }

    public static void stopRingtone() {
        MediaPlayer player = ringtonePlayer;
        if (player != null) {
            // Errors from stop or release are ignored, and the field is cleared in every case.
            try {
                player.stop();
                player.release();
            } catch (Throwable _t) {
            }
        }

        ringtonePlayer = null;
    }

    public static void releaseResources() {
        // Both pending timeouts are cancelled first, so neither fires for the call being torn
        // down.
        mainHandler.removeCallbacks(connectTimeoutTask);
        mainHandler.removeCallbacks(ringTimeoutTask);
        stopRingtone();

        pendingSource = null;

        // Stop microphone capture
        try {
            // Errors while stopping the recorder are ignored, so the rest of the teardown still
            // runs.
            FileCacheStore micPlayer = player;
            if (micPlayer != null) micPlayer.stopRecording();
        } catch (Throwable e) {
        }
        player = null;

        playingSource = null;

        // Stop ExoPlayer
        ExoPlayerHandle exo = exoPlayer;
        if (exo != null) exo.release();

        exoPlayer = null;

        // The wake lock is released here as well as in updateAudioRoute, so ending a call frees it
        // whatever the route.
        PowerManager.WakeLock wakeLock_ = wakeLock;
        if (wakeLock_ != null && wakeLock_.isHeld()) wakeLock_.release();
        wakeLock = null;

        // Restore audio mode and clear routing
        Context app = appContext;
        // Skipped when initContext has never run. Every other step checks for null, so a repeated
        // call repeats only this audio reset.
        if (app != null) {
            Object systemService = app.getSystemService("audio");
            systemService.getClass();

            AudioManager audioManager = (AudioManager) systemService;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                audioManager.clearCommunicationDevice();
            } else {
                audioManager.setSpeakerphoneOn(false);
            }
            // Restores the mode that enableCallAudio saved.
            audioManager.setMode(previousAudioMode);
        }
    }
}

package com.dranotix.dranotix.call;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.dranotix.meetup.R;

import java.util.Locale;

import unnamed.ActivityClickListener;
import unnamed.ApiTask2;
import unnamed.CallInfo;
import unnamed.CallListener;
import unnamed.CallMediaUtils;
import unnamed.CallState;
import unnamed.CallerInfo;
import unnamed.LiveCallApi;
import unnamed.MediaConfigFactory;
import unnamed.PhoneCall;
import unnamed.SwitchingConsumer;

/**
 * The call screen: rings for an incoming call, dials an outgoing one and shows the call while it
 * lasts. Extras: "incoming" with "callId" (and "handle") for a call that rings here, "answer" to
 * answer it at once (the notification's Answer button), "dial" with "handle" (and "photo") to call
 * someone (a "handle" alone does too: a missed call's "Call back"); with none of these it shows
 * the call in progress.
 */
public final class CallActivity extends AppCompatActivity implements CallListener {
    /** Read by helpers that open this screen; carries no state. */
    public static final int DEFAULT_STATE = 0;

    public static final String EXTRA_INCOMING = "incoming";
    public static final String EXTRA_CALL_ID = "callId";
    public static final String EXTRA_HANDLE = "handle";
    public static final String EXTRA_ANSWER = "answer";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView nameView;
    public TextView initialView;
    public TextView statusView;
    public TextView answerButton;
    public TextView declineButton;
    public TextView speakerButton;
    public TextView muteButton;
    /** Waits for the microphone before answering or dialing. */
    public ActivityResultLauncher<String> micPermission;
    public Runnable afterPermission;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            refreshUi();
            if (PhoneCall.state == CallState.ACTIVE) {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    /** The intent that opens this screen. */
    public static Intent newIntent(Context context, boolean incoming, String callId, String handle, boolean answer) {
        return new Intent(context, CallActivity.class)
                .putExtra(EXTRA_INCOMING, incoming)
                .putExtra(EXTRA_CALL_ID, callId)
                .putExtra(EXTRA_HANDLE, handle)
                .putExtra(EXTRA_ANSWER, answer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            CallMediaUtils.showOverLockScreen(this);
            CallMediaUtils.turnScreenOnWhenLocked(this);
        }
        setContentView(R.layout.activity_call);
        nameView = findViewById(R.id.callName);
        initialView = findViewById(R.id.callInitial);
        statusView = findViewById(R.id.callStatus);
        answerButton = findViewById(R.id.callAnswer);
        declineButton = findViewById(R.id.callDecline);
        speakerButton = findViewById(R.id.callSpeaker);
        muteButton = findViewById(R.id.callMute);
        answerButton.setOnClickListener(v -> answerCall());
        declineButton.setOnClickListener(new ActivityClickListener(0, new MediaConfigFactory(4)));
        speakerButton.setOnClickListener(new ActivityClickListener(0, new MediaConfigFactory(2)));
        muteButton.setOnClickListener(new ActivityClickListener(0, new MediaConfigFactory(3)));
        micPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            Runnable next = afterPermission;
            afterPermission = null;
            if (Boolean.TRUE.equals(granted) && next != null) {
                next.run();
            } else if (!Boolean.TRUE.equals(granted)) {
                statusView.setText("Microphone access is needed for calls.");
                if (PhoneCall.state == CallState.INCOMING) {
                    PhoneCall.hangUp();
                }
            }
        });

        PhoneCall.initContext(this);
        PhoneCall.listeners.add(this);
        handle(getIntent());
        refreshUi();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
        refreshUi();
    }

    /** Starts what the intent asks for. */
    public void handle(Intent intent) {
        String callId = intent.getStringExtra(EXTRA_CALL_ID);
        String handle = intent.getStringExtra(EXTRA_HANDLE);
        if (intent.getBooleanExtra(EXTRA_INCOMING, false) && callId != null) {
            CallInfo current = PhoneCall.currentCall;
            if (current != null && callId.equals(current.id)) {
                if (intent.getBooleanExtra(EXTRA_ANSWER, false)) {
                    answerCall();
                }
                return;
            }
            // A call known only from its push: ask the server whether it still rings; the answer
            // starts the ringing (or closes this screen when the call is over).
            LiveCallApi.executor.execute(new ApiTask2(1, new SwitchingConsumer(this, callId, intent, 1), callId));
            return;
        }
        if (wantsDial(intent) && handle != null && !PhoneCall.isBusy()) {
            String photo = intent.getStringExtra("photo");
            withMicrophone(() -> PhoneCall.startOutgoingCall(this, handle, new CallerInfo(0L, handle, photo, null)));
        }
    }

    /** A call to make: "dial", or a "handle" without "incoming" (a missed call's "Call back"). */
    static boolean wantsDial(Intent intent) {
        return intent.getBooleanExtra("dial", false)
                || !intent.getBooleanExtra(EXTRA_INCOMING, false) && intent.getStringExtra(EXTRA_HANDLE) != null;
    }

    /** Answers the ringing call once the microphone may be used. */
    public void answerCall() {
        withMicrophone(PhoneCall::answer);
    }

    private void withMicrophone(Runnable action) {
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            action.run();
            return;
        }
        afterPermission = action;
        micPermission.launch(Manifest.permission.RECORD_AUDIO);
    }

    /** Shows the other person, the call state and the buttons that fit it. */
    @Override
    public void refreshUi() {
        if (isDestroyed()) {
            return;
        }
        CallerInfo caller = PhoneCall.currentCaller;
        String handle = caller != null ? caller.handle : getIntent().getStringExtra(EXTRA_HANDLE);
        String shown = handle == null || handle.isEmpty() ? "member" : handle;
        nameView.setText("@" + shown);
        initialView.setText(shown.substring(0, 1).toUpperCase(Locale.ROOT));

        CallState state = PhoneCall.state;
        String status;
        switch (state) {
            case INCOMING:
                status = "Incoming audio call";
                break;
            case OUTGOING:
                status = "Calling…";
                break;
            case CONNECTING:
                status = "Connecting…";
                break;
            case ACTIVE:
                long seconds = PhoneCall.connectTime > 0 ? (android.os.SystemClock.elapsedRealtime() - PhoneCall.connectTime) / 1000L : 0L;
                status = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
                handler.removeCallbacks(ticker);
                handler.postDelayed(ticker, 1000L);
                break;
            case ENDED:
                status = PhoneCall.endReason != null ? PhoneCall.endReason : "Call ended";
                break;
            default:
                status = "";
                break;
        }
        statusView.setText(status);
        answerButton.setVisibility(state == CallState.INCOMING ? View.VISIBLE : View.GONE);
        declineButton.setText(state == CallState.INCOMING ? R.string.call_decline : R.string.call_end);
        declineButton.setEnabled(state != CallState.ENDED && state != CallState.IDLE);
        speakerButton.setVisibility(state == CallState.INCOMING ? View.GONE : View.VISIBLE);
        speakerButton.setText(PhoneCall.speakerOn ? R.string.call_speaker_on : R.string.call_speaker);
        muteButton.setVisibility(speakerButton.getVisibility());
        muteButton.setText(PhoneCall.muted ? R.string.call_muted : R.string.call_mute);
        // The ended state shows briefly; once the call is cleared away the screen closes.
        if (state == CallState.IDLE && getIntent().getStringExtra(EXTRA_CALL_ID) == null
                && !wantsDial(getIntent())) {
            finish();
        } else if (state == CallState.ENDED) {
            handler.postDelayed(this::finish, 1800L);
        }
    }

    @Override
    protected void onDestroy() {
        PhoneCall.listeners.remove(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

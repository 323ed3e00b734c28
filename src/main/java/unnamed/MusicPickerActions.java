/*
 * Runs one of three music-picker actions for MusicPickerActivity: kind 0 sets up capture of an HLS
 * stream to a WAV file and shows a timer dialog, kind 1 starts voice recording or asks for the
 * microphone permission, and other kinds open the activity's picker for any audio type. The
 * capture path wires a FileCacheStore, a WAV capture stage and a player into the activity, and
 * both dialog buttons receive the same handler, ticker and store. Every kind returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.MusicPickerActivity;

import java.io.File;

public final class MusicPickerActions implements Action2 {
    public final int kind;
    public final MusicPickerActivity activity;

    public MusicPickerActions(MusicPickerActivity musicPickerActivity, int i) {
        this.kind = i;
        this.activity = musicPickerActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MusicPickerActivity musicPickerActivity = this.activity;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (i) {
            case 0:
                showRecordingDialog(musicPickerActivity);
                return kotlinUnit;
            case 1:
                requestRecording(musicPickerActivity);
                return kotlinUnit;
            default:
                musicPickerActivity.pickerLauncher.launch("audio/*");
                return kotlinUnit;
        }
    }

    // Starts recording when the microphone permission is already granted, otherwise asks for it.
    private static final void requestRecording(MusicPickerActivity musicPickerActivity) {
        int i = MusicPickerActivity.TAB_FOR_YOU;
        String str = "android.permission.RECORD_AUDIO";
        // 0 is PackageManager.PERMISSION_GRANTED; any other result launches the activity's
        // permissionLauncher with the same permission name.
        if (ExecutorUtil.checkSelfPermission(musicPickerActivity, str) == 0) {
            musicPickerActivity.startVoiceRecording();
        } else {
            musicPickerActivity.permissionLauncher.launch(str);
        }
    }

    private static final void showRecordingDialog(final MusicPickerActivity musicPickerActivity) {
        int i = MusicPickerActivity.TAB_FOR_YOU;
        FileCacheStore audioCaptureRecorder = new FileCacheStore(musicPickerActivity);
        // The new store replaces whatever the activity held in player, so the activity keeps only
        // the latest recorder.
        musicPickerActivity.player = audioCaptureRecorder;
        // Setup runs only while dirty is false and ends by setting it, so this method never builds
        // a second player or file on the same store.
        if (!audioCaptureRecorder.dirty) {
            // Plays the live stream through an audio sink that also writes the samples to a WAV file.
            File filesDir = musicPickerActivity.getFilesDir();
            File file = new File(filesDir, "editor_music");
            // The boolean from mkdirs is not checked; it is also false when the folder already
            // exists.
            file.mkdirs();
            // The name joins the current time with a fixed prefix and the .wav suffix, so
            // recordings started in different milliseconds get different files.
            File outputFile = new File(file, Registry.concat(System.currentTimeMillis(), "acmefm_", ".wav"));
            audioCaptureRecorder.writer = outputFile;
            WavOutputConfig outputConfig = new WavOutputConfig();
            outputConfig.outputFile = outputFile;
            // The capture stage is given 44100 Hz with two channels.
            outputConfig.sampleRate = 44100;
            outputConfig.channelCount = 2;
            audioCaptureRecorder.files = outputConfig;
            WavCaptureStage captureStage = new WavCaptureStage(outputConfig);
            AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(musicPickerActivity);
            // The processor chain holds only the capture stage.
            sinkBuilder.processorChain = new AudioStageChain(new AudioStage[]{captureStage});
            AudioOutputSink a = sinkBuilder.build();
            SinkRenderersFactory renderersFactory = new SinkRenderersFactory(a, musicPickerActivity);
            ExoPlayerHandle player = new PlayerBuilder(musicPickerActivity, renderersFactory).build();
            audioCaptureRecorder.target = player;
            AudioPreferences preferences = AudioSettings.current;
            // Volume is 0 only when AudioSettings.current exists and reports muted; a null
            // preferences object plays at full volume.
            player.setVolume(preferences != null && preferences.isMuted() ? 0.0f : 1.0f);
            player.setMediaItem(MediaItem.fromUri(AppBackend.url() + "/hls/index.m3u8"));
            player.prepare();
            // Playback begins as soon as the player is ready, without waiting for the dialog.
            player.setPlayWhenReady(true);
            audioCaptureRecorder.dirty = true;
        }
        // The start time is taken after setup, and PollTask gets it together with the timer view
        // and the main-thread handler it is posted on.
        final long currentTimeMillis = System.currentTimeMillis();
        final TextView textView = new TextView(musicPickerActivity);
        // -1 is opaque white (0xFFFFFFFF) and typeface style 1 is BOLD.
        textView.setTextColor(-1);
        textView.setTextSize(30.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(textView.getTypeface(), 1);
        final Handler handler = new Handler(Looper.getMainLooper());
        final PollTask ticker = new PollTask(currentTimeMillis, textView, handler);
        // Posting through the main looper's handler runs the ticker on the UI thread, where it may
        // touch the TextView.
        handler.post(ticker);
        final LinearLayout linearLayout = new LinearLayout(musicPickerActivity);
        // The caption sits above the timer.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(musicPickerActivity.dpToPx(24), musicPickerActivity.dpToPx(24), musicPickerActivity.dpToPx(24), musicPickerActivity.dpToPx(8));
        TextView textView2 = new TextView(musicPickerActivity);
        textView2.setText("Recording Acme FM…");
        textView2.setTextColor(-1275068417);
        textView2.setTextSize(14.0f);
        textView2.setGravity(Gravity.CENTER);
        linearLayout.addView(textView2);
        linearLayout.addView(textView);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(musicPickerActivity, R.style.DranoTixDialogTheme);
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so
        // only the two buttons end it; RecordingSaveListener kind 0 is Stop & save and kind 1 is
        // Cancel.
        new AlertDialog.Builder(wrapper).setView(linearLayout).setCancelable(false)
                .setPositiveButton("Stop & save", new RecordingSaveListener(handler, ticker, audioCaptureRecorder, musicPickerActivity, 0))
                .setNegativeButton("Cancel", new RecordingSaveListener(handler, ticker, audioCaptureRecorder, musicPickerActivity, 1)).create().show();
    }
}

/*
 * Shows a compact bar that mirrors the shared static state of AudioPlayerController: a title,
 * progress, elapsed and total time, and a play or pause icon. onFinishInflate binds the child
 * views by id and wires the two buttons. onAttachedToWindow claims the controller's single
 * completion callback and refreshes the bar, and updateView rereads the player on each call. The
 * view hides itself whenever the controller has no player or no current id.
 */
package com.dranotix.dranotix.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.ViewFeedback;
import unnamed.Failure;
import unnamed.Intrinsics;
import unnamed.VoicePlayerClickListener;
import unnamed.FontSet;
import unnamed.AudioPlayerController;

public final class VoiceMiniPlayerView extends LinearLayout {

    public ImageButton playButton;

    public TextView titleLabel;

    public ProgressBar progressBar;

    public TextView timeLabel;

    public ImageButton closeButton;

    /**
     * The callback this view placed in the controller; detaching compares it by identity, so a
     * callback set by another view is left alone.
     */
    private FontSet ownCallback;

    /**
     * Default-argument constructor: bit 2 of mask replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0. Example: the one-argument constructor passes mask 6, which clears both.
     */
    public VoiceMiniPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Formats int milliseconds as minutes and zero-padded seconds: 125000 gives 125 s, so "2:05";
     * negative values show "0:00".
     */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        if (seconds < 0) {
            seconds = 0;
        }
        int min = seconds / 60;
        int sec = seconds % 60;
        Object[] args = new Object[2];
        args[0] = min;
        args[1] = sec;
        return String.format("%d:%02d", Arrays.copyOf(args, 2));
    }

    /**
     * Reads the controller's state afresh on each call. Each MediaPlayer read is wrapped, so an
     * exception, such as one thrown in an invalid player state, becomes a Failure and then counts
     * as no value: duration and position fall back to 0, and playing falls back to false. It
     * throws if called before onFinishInflate has bound the child views.
     */
    public final void updateView() {
        if (AudioPlayerController.player == null || AudioPlayerController.currentId == null) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);
        TextView label = this.titleLabel;
        if (label == null) {
            Intrinsics.throwUninitialized("label");
            throw null;
        }
        String s = AudioPlayerController.currentTitle;
        if (s == null) {
            s = "Voice message";
        }
        label.setText(s);
        // A player call that throws is treated as having no value
        Object durationResult;
        try {
            MediaPlayer mediaPlayer = AudioPlayerController.player;
            durationResult = mediaPlayer == null ? null : mediaPlayer.getDuration();
        }
        catch(Throwable e) {
            durationResult = new Failure(e);
        }
        if (durationResult instanceof Failure) {
            durationResult = null;
        }
        Integer durationValue = (Integer)durationResult;
        int duration = durationValue == null ? 0 : (int)durationValue;
        Object positionResult;
        try {
            MediaPlayer mediaPlayer = AudioPlayerController.player;
            positionResult = mediaPlayer == null ? null : mediaPlayer.getCurrentPosition();
        }
        catch(Throwable e) {
            positionResult = new Failure(e);
        }
        if (positionResult instanceof Failure) {
            positionResult = null;
        }
        Integer positionValue = (Integer)positionResult;
        int position = positionValue == null ? 0 : (int)positionValue;
        // A zero duration leaves the bar's previous max in place instead of setting the max to 0.
        if (duration > 0) {
            ProgressBar bar = this.progressBar;
            if (bar != null) {
                bar.setMax(duration);
            }
            else {
                Intrinsics.throwUninitialized("progress");
                throw null;
            }
        }
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            // ProgressBar clamps the progress to its current max.
            bar.setProgress(position);
            TextView timeText = this.timeLabel;
            if (timeText != null) {
                timeText.setText(VoiceMiniPlayerView.formatTime(position) + " / " + VoiceMiniPlayerView.formatTime(duration));
                ImageView playIcon = this.playButton;
                if (playIcon != null) {
                    Object playingResult;
                    try {
                        MediaPlayer mediaPlayer = AudioPlayerController.player;
                        playingResult = mediaPlayer == null ? null : mediaPlayer.isPlaying();
                    }
                    catch(Throwable e) {
                        playingResult = new Failure(e);
                    }
                    // Only a successful read of true shows the pause icon; null, false or a
                    // Failure show the play icon.
                    if (Intrinsics.areEqual(playingResult instanceof Failure ? Boolean.FALSE : playingResult, Boolean.TRUE)) {
                        playIcon.setImageResource(R.drawable.ic_pause_bars);
                        return;
                    }
                    playIcon.setImageResource(R.drawable.ic_play_triangle);
                    return;
                }
                Intrinsics.throwUninitialized("playBtn");
                throw null;
            }
            Intrinsics.throwUninitialized("time");
            throw null;
        }
        Intrinsics.throwUninitialized("progress");
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The controller has a single callback slot. The most recently attached view owns it, and
        // detaching sets it back to null, if this view still owns it, so the controller does not
        // keep a detached view.
        this.ownCallback = new FontSet(13, this);
        AudioPlayerController.completionCallback = this.ownCallback;
        this.updateView();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (AudioPlayerController.completionCallback == this.ownCallback) {
            AudioPlayerController.completionCallback = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View playView = this.findViewById(R.id.miniVoicePlayBtn);
        playView.getClass();
        this.playButton = (ImageButton)playView;
        View labelView = this.findViewById(R.id.miniVoiceLabel);
        labelView.getClass();
        this.titleLabel = (TextView)labelView;
        View progressView = this.findViewById(R.id.miniVoiceProgress);
        progressView.getClass();
        this.progressBar = (ProgressBar)progressView;
        View timeView = this.findViewById(R.id.miniVoiceTime);
        timeView.getClass();
        this.timeLabel = (TextView)timeView;
        View closeView = this.findViewById(R.id.miniVoiceCloseBtn);
        closeView.getClass();
        this.closeButton = (ImageButton)closeView;
        TextView label = this.titleLabel;
        if (label != null) {
            // Selecting the label lets it scroll when its layout sets marquee ellipsizing.
            label.setSelected(true);
            ImageButton play = this.playButton;
            if (play != null) {
                ViewFeedback.enableFeedback(play);
                ImageButton close = this.closeButton;
                if (close != null) {
                    ViewFeedback.enableFeedback(close);
                    View playTarget = this.playButton;
                    if (playTarget != null) {
                        // Both buttons use VoicePlayerClickListener, told apart by the 0 and 1
                        // argument.
                        playTarget.setOnClickListener(new VoicePlayerClickListener(this, 0));
                        View closeTarget = this.closeButton;
                        if (closeTarget != null) {
                            closeTarget.setOnClickListener(new VoicePlayerClickListener(this, 1));
                            return;
                        }
                        Intrinsics.throwUninitialized("closeBtn");
                        throw null;
                    }
                    Intrinsics.throwUninitialized("playBtn");
                    throw null;
                }
                Intrinsics.throwUninitialized("closeBtn");
                throw null;
            }
            Intrinsics.throwUninitialized("playBtn");
            throw null;
        }
        Intrinsics.throwUninitialized("label");
        throw null;
    }

    public VoiceMiniPlayerView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public VoiceMiniPlayerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public VoiceMiniPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

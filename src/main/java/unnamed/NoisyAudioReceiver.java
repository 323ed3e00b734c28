/*
 * BroadcastReceiver that reacts only to the audio-becoming-noisy broadcast, sent for example when
 * headphones are unplugged. It posts TaskRunnable9(3, this) to the dispatcher and ignores every
 * other action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final NowPlayingAnimator owner;
    public final VideoSurfaceCallbacks audioPolicy;
    public final MessageFactory dispatcher;

    public NoisyAudioReceiver(NowPlayingAnimator owner, MessageFactory messageFactory, VideoSurfaceCallbacks videoSurfaceCallbacks) {
        super();
        this.owner = owner;
        this.dispatcher = messageFactory;
        this.audioPolicy = videoSurfaceCallbacks;
    }

    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            TaskRunnable9 taskRunnable9 = new TaskRunnable9(3, this);
            // The work is posted rather than run inline, so onReceive returns at once, and the
            // task gets this receiver as its argument.
            this.dispatcher.post(taskRunnable9);
        }
    }
}

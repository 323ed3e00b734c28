/*
 * Runs one of two state changes for an AudioRecordingConfig. Kind 0 starts the source, then queues
 * a kind 1 task with the same flag on the source's executor; kind 1 stores the flag as the muted
 * value. Both read the ordinal of the source's state first and report a "released" assertion when
 * it is 2.
 */
package unnamed;

public final class AudioSourceTask implements Runnable {
    public final int kind;
    public final AudioRecordingConfig owner;
    public final boolean flag;

    public AudioSourceTask(AudioRecordingConfig owner, boolean z, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = z;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean z = this.flag;
        AudioRecordingConfig audioSource = this.owner;
        switch (kind) {
            case 0: {
                int C = DrawableFactory.ordinal(audioSource.state);
                if (C != 0) {
                    if (C == 2) {
                        DispatchingAdapter.throwAssertion("AudioSource is released");
                        return;
                    }
                    return;
                }
                // Only from ordinal 0: the pending callback and the silence-reported flag are
                // cleared before moving to state 2, so neither carries over into the new state.
                audioSource.pendingCallback.set(null);
                audioSource.silenceReported.set(false);
                audioSource.setState(2);
                // Queued after setState(2), so the mute update is applied on the executor once the
                // state has already changed.
                audioSource.executor.execute(new AudioSourceTask(audioSource, z, 1));
                audioSource.refresh();
                return;
            }
            default: {
                int C2 = DrawableFactory.ordinal(audioSource.state);
                if (C2 != 0 && C2 != 1) {
                    if (C2 == 2) {
                        DispatchingAdapter.throwAssertion("AudioSource is released");
                        return;
                    } else {
                        return;
                    }
                } else if (audioSource.muted != z) {
                    audioSource.muted = z;
                    if (audioSource.state == 2) {
                        audioSource.notifyMuteChanged();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
        }
    }
}

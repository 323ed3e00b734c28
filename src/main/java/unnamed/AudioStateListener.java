package unnamed;

/** Passes the live audio state to the TV chat tab's play button and reception waves. */
public final class AudioStateListener {
    public final ComposerHost host;

    public AudioStateListener(ComposerHost host) {
        this.host = host;
    }

    public void onState(boolean playing, boolean buffering) {
        host.updateAudioState(playing, buffering);
    }
}

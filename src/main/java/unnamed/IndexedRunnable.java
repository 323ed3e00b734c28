package unnamed;

import java.util.concurrent.Future;

/**
 * A completion task; kind 29 runs when the live audio session's connection finished (target is
 * its future): the connected session becomes the shared one (none when connecting failed) and the
 * listeners hear the new state.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        AudioSession session;
        try {
            session = (AudioSession) ((Future) target).get();
        } catch (Exception e) {
            session = null;
        }
        LiveAudioHolder.session = session;
        LiveAudioHolder.connecting = false;
        LiveAudioHolder.dispatchState();
    }
}

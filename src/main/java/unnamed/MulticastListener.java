/*
 * Fans player events out to registered listeners, each running on the executor it was registered
 * with. Every callback walks the current snapshot and wraps the call for each listener in a task
 * submitted to that listener's executor, so delivery is asynchronous and its thread depends on the
 * executor. register and unregister change the LinkedHashMap under its own monitor and then
 * publish a new map into the volatile snapshot, so dispatch never reads the mutable map.
 */
package unnamed;

import androidx.media3.common.Metadata;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MulticastListener implements PlayerEventListener2 {

    /**
     * Keys are listeners and values are their executors. The map is read and written only while
     * holding its own monitor.
     */
    public final LinkedHashMap listeners = new LinkedHashMap<>();

    // Copy of the listeners, replaced on every change so dispatching can iterate without locking.
    public volatile Map listenerSnapshot = EmptyMapHolder.EMPTY;

    @Override
    public final void onBufferingEnded(final Action playableMedia, final long j, final long j2) {
        playableMedia.getClass();
        // Reading the volatile field once fixes which map this loop walks. A later register or
        // unregister assigns a new map to the field rather than changing this one.
        Iterator it = this.listenerSnapshot.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            final PlayerEventListener2 playerEventListener2 = (PlayerEventListener2) entry.getKey();
            ((Executor) entry.getValue()).execute(new BufferingEndedTask(playerEventListener2, playableMedia, j, j2));
        }
    }

    @Override
    public final void onDecoderInputFormatChanged(Action playableMedia, long j, DecoderInputFormat decoderInputFormat) {
        // Like onSeekStarted, onMetadataReceived and onVideoSizeChanged, this callback does not
        // null-check its media argument, so a null is passed on to listeners instead of throwing
        // here as most other callbacks do.
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            ((Executor) entry.getValue()).execute(new ScheduledCall((PlayerEventListener2) entry.getKey(), playableMedia, j, decoderInputFormat, 1));
        }
    }

    @Override
    public final void onLoadCompleted(Action playableMedia, long j, CameraFrameData cameraFrameData) {
        playableMedia.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            ((Executor) entry.getValue()).execute(new NamedTask((PlayerEventListener2) entry.getKey(), playableMedia, j, cameraFrameData, 2));
        }
    }

    @Override
    public final void onMetadataReceived(Action playableMedia, long j, Metadata metadata) {
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            ((Executor) entry.getValue()).execute(new NamedTask((PlayerEventListener2) entry.getKey(), playableMedia, j, metadata, 1));
        }
    }

    @Override
    public final void onPlayerIdle(Action playableMedia) {
        playableMedia.getClass();
        // The same task type serves the idle, stopped and released events, told apart only by its
        // last argument (0, 1 and 2).
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            ((Executor) entry.getValue()).execute(new EventRunnable((PlayerEventListener2) entry.getKey(), playableMedia, 0));
        }
    }

    @Override
    public final void onPlayerReleased(Action playableMedia) {
        playableMedia.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            ((Executor) entry.getValue()).execute(new EventRunnable((PlayerEventListener2) entry.getKey(), playableMedia, 2));
        }
    }

    @Override
    public final void onPlayerStopped(Action playableMedia) {
        playableMedia.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            ((Executor) entry.getValue()).execute(new EventRunnable((PlayerEventListener2) entry.getKey(), playableMedia, 1));
        }
    }

    @Override
    public final void onPositionDiscontinuity(Action playableMedia, long j) {
        playableMedia.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            ((Executor) entry.getValue()).execute(new BackgroundTask2((PlayerEventListener2) entry.getKey(), playableMedia, j, 4));
        }
    }

    @Override
    public final void onSeekStarted(Action playableMedia, long j, DecoderInputFormat decoderInputFormat) {
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            ((Executor) entry.getValue()).execute(new ScheduledCall((PlayerEventListener2) entry.getKey(), playableMedia, j, decoderInputFormat, 0));
        }
    }

    @Override
    public final void onTimelineChanged(Metadata3 metadata3) {
        metadata3.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            ((Executor) entry.getValue()).execute(new DispatchTask8(5, (PlayerEventListener2) entry.getKey(), metadata3));
        }
    }

    @Override
    public final void onVideoSizeChanged(final Action playableMedia, final long j, final int i, final int i2) {
        Iterator it = this.listenerSnapshot.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            final PlayerEventListener2 playerEventListener2 = (PlayerEventListener2) entry.getKey();
            ((Executor) entry.getValue()).execute(new Runnable() {
                public final void run() {
                    playerEventListener2.onVideoSizeChanged(playableMedia, j, i, i2);
                }
            });
        }
    }

    /**
     * A listener already present in the snapshot is rejected with
     * IllegalStateException("<listener> was already registered!"). The getClass call makes a null
     * executor throw before anything changes.
     */
    public final void register(PlayerEventListener2 playerEventListener2, HandlerThreadExecutor handler3) {
        handler3.getClass();
        if (!this.listenerSnapshot.containsKey(playerEventListener2)) {
            synchronized (this.listeners) {
                this.listeners.put(playerEventListener2, handler3);
                LinkedHashMap linkedHashMap = this.listeners;
                // The new map is published only after the put, so dispatch sees either the old set
                // or the complete new one, never a half-updated map.
                this.listenerSnapshot = MapFactory.copyOfMap(linkedHashMap);
            }
        } else {
            String valueOf = String.valueOf(playerEventListener2);
            StringBuilder sb = new StringBuilder(valueOf.length() + 24);
            sb.append(valueOf);
            sb.append(" was already registered!");
            throw new IllegalStateException(sb.toString());
        }
    }

    /**
     * Removing a listener that was never registered leaves the map unchanged but still republishes
     * the snapshot. A null listener throws NullPointerException before the lock is taken.
     */
    public final void unregister(PlayerEventListener2 playerEventListener2) {
        playerEventListener2.getClass();
        synchronized (this.listeners) {
            this.listeners.remove(playerEventListener2);
            LinkedHashMap linkedHashMap = this.listeners;
            this.listenerSnapshot = MapFactory.copyOfMap(linkedHashMap);
        }
    }
}

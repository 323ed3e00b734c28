/*
 * Base for a media source shared by several callers. It prepares the real source once on the first
 * caller's looper and releases it when the last caller leaves. Subclasses supply period creation
 * and release plus the internal prepare and release steps. The onEnabled and onDisabled hooks fire
 * only when the enabled set changes between empty and non-empty. refreshSourceInfo stores each new
 * timeline and pushes it to every registered caller, and prepareSource hands the stored timeline
 * straight to callers that join later.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase {
    public CodecKeys eventDispatcher;
    /**
     * Looper of the first prepareSource; null means the source is not prepared, and later calls
     * must come from this same looper.
     */
    public Looper looper;
    /**
     * Last timeline from refreshSourceInfo, replayed to late joiners; null before one arrives and
     * after the final release.
     */
    public Timeline playerTimeline;
    /**
     * Subset of callers currently enabled; its transitions between empty and non-empty drive
     * onEnabled and onDisabled.
     */
    public final HashSet enabledCallers = new HashSet(1);
    /**
     * Every caller between prepareSource and releaseSource; the source is released once this list
     * empties.
     */
    public final ArrayList callers = new ArrayList(1);
    public final EventDispatcher eventListeners = new EventDispatcher(new CopyOnWriteArrayList(), 0, null);
    public final SessionConfig drmEventListeners = new SessionConfig(new CopyOnWriteArrayList(), 0, null);

    public boolean canUpdateMediaItem(MediaItem mediaItem) {
        return false;
    }

    public abstract MediaPeriod createPeriod(PlayerState playerState, CachedValue cachedValue, long j);

    public abstract MediaItem getMediaItem();

    public abstract void checkSourceError();

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    public void onUpdateMediaItem(MediaItem mediaItem) {
    }

    public abstract void prepareSourceInternal(TransferListener transferListener);

    public abstract void releasePeriod(MediaPeriod mediaPeriod);

    public abstract void releaseSourceInternal();

    public MediaSourceBase() {
    }

    /**
     * onDisabled runs only when this removal empties a set that was non-empty; removing from an
     * already empty set does nothing.
     */
    public final void disable(SourceCaller caller) {
        HashSet hashSet = this.enabledCallers;
        boolean wasEmpty = hashSet.isEmpty();
        hashSet.remove(caller);
        if (!wasEmpty && hashSet.isEmpty()) {
            onDisabled();
        }
    }

    public final void enableCaller(SourceCaller caller) {
        // A NullPointerException is thrown here if the source was never prepared.
        this.looper.getClass();
        HashSet hashSet = this.enabledCallers;
        boolean wasEmpty = hashSet.isEmpty();
        hashSet.add(caller);
        if (wasEmpty) {
            onEnabled();
        }
    }

    public Timeline getInitialTimeline() {
        return null;
    }

    public boolean isSingleWindow() {
        return true;
    }

    public final void prepareSource(SourceCaller sourceCaller, TransferListener transferListener, CodecKeys eventDispatcher) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // The check passes on the first prepare, or when the call comes from the same looper as
        // before.
        Assertions.check(looper == null || looper == myLooper);
        this.eventDispatcher = eventDispatcher;
        Timeline timeline = this.playerTimeline;
        this.callers.add(sourceCaller);
        if (this.looper == null) {
            this.looper = myLooper;
            // The first caller is added directly rather than through enableCaller, so onEnabled
            // does not fire for it.
            this.enabledCallers.add(sourceCaller);
            prepareSourceInternal(transferListener);
        } else {
            // A caller that joins before any timeline exists is neither enabled nor notified here;
            // it receives the timeline later from refreshSourceInfo.
            if (timeline != null) {
                enableCaller(sourceCaller);
                sourceCaller.onSourceInfoRefreshed(this, timeline);
            }
        }
    }

    public final void refreshSourceInfo(Timeline newTimeline) {
        this.playerTimeline = newTimeline;
        ArrayList arrayList = this.callers;
        int size = arrayList.size();
        int i = 0;
        // Size is read once, so callers added during this loop are not notified in this pass.
        while (i < size) {
            Object caller = arrayList.get(i);
            i++;
            ((SourceCaller) caller).onSourceInfoRefreshed(this, newTimeline);
        }
    }

    public final void releaseSource(SourceCaller sourceCaller) {
        ArrayList arrayList = this.callers;
        arrayList.remove(sourceCaller);
        // When the last caller leaves, all shared state is reset, so a later prepareSource starts
        // over and may use a new looper.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.playerTimeline = null;
            this.eventDispatcher = null;
            this.enabledCallers.clear();
            releaseSourceInternal();
        } else {
            // With other callers remaining, only this caller's enabled state is dropped.
            disable(sourceCaller);
        }
    }

    public final void removeDrmEventListener(DrmEventListener taskListener2) {
        Iterator it = this.drmEventListeners.listeners.iterator();
        while (it.hasNext()) {
            DrmHolder drmHolder = (DrmHolder) it.next();
            // Matches by identity, so every holder that wraps this exact listener is removed.
            if (drmHolder.listener == taskListener2) {
                this.drmEventListeners.listeners.remove(drmHolder);
            }
        }
    }

    public final void removeEventListener(MediaSourceEventListener itemListener2) {
        Iterator it = this.eventListeners.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder handlerHolder = (HandlerHolder) it.next();
            // Matches by identity, so every holder wrapping this exact listener object is removed.
            if (handlerHolder.listener == itemListener2) {
                this.eventListeners.listeners.remove(handlerHolder);
            }
        }
    }
}

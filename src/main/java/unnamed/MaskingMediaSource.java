/*
 * Wraps a child media source and exposes a placeholder timeline until the child reports a real
 * one. It holds back at most one period, pendingPeriod, until that happens. Period uids are
 * translated between the placeholder id and the child's real first period uid: mapChildPeriodId
 * maps real to placeholder, while createPeriod and onChildSourceInfoRefreshed map placeholder to
 * real. The first non-empty timeline resolves the pending period's start position and creates it,
 * and later timelines only rewrap with the ids already chosen.
 */
package unnamed;

import android.util.Pair;

public final class MaskingMediaSource extends ForwardingMediaSource {

    /**
     * A second createPeriod before the timeline is ready replaces any earlier pending period.
     * releasePeriod clears this field.
     */
    public MaskingPeriod pendingPeriod;
    public PlaceholderTimeline timeline;
    /**
     * Once true, new timelines keep the existing originalId and placeholderId instead of choosing
     * new ones.
     */
    public boolean hasSourceTimeline;
    public final TimelineWindow window;
    public final Period period;
    /**
     * When true, prepareSource skips the child, and preparation starts from the first createPeriod
     * instead.
     */
    public final boolean singleWindow;
    /**
     * Guards against calling prepareChildSource twice.
     */
    public boolean preparing;
    public boolean timelineReady;

    public MaskingMediaSource(MediaSourceBase mediaSource, boolean useLazyPreparation) {
        super(mediaSource);
        // Lazy preparation is honoured only when the child also reports a single window.
        this.singleWindow = useLazyPreparation && mediaSource.isSingleWindow();
        this.window = new TimelineWindow();
        this.period = new Period();
        Timeline initialTimeline = mediaSource.getInitialTimeline();
        // A child-supplied initial timeline is used as is, with null ids, so no uid translation
        // happens for it.
        if (initialTimeline != null) {
            this.timeline = new PlaceholderTimeline(initialTimeline, null, null);
            hasSourceTimeline = true;
        } else {
            MediaItem mediaItem = mediaSource.getMediaItem();
            Object obj = TimelineWindow.SINGLE_UID;
            Object obj2 = PlaceholderTimeline.PLACEHOLDER_ID;
            this.timeline = new PlaceholderTimeline(new SingleItemTimeline(mediaItem), obj, obj2);
        }
    }

    @Override
    public final void prepareSource() {
        if (!this.singleWindow) {
            this.preparing = true;
            prepareChildSource();
        }
    }

    @Override
    public final PlayerState mapChildPeriodId(PlayerState windowIndex) {
        PlaceholderTimeline timeline = this.timeline;
        Object obj = windowIndex.periodUid;
        // Maps the child's real period uid back to the placeholder id that the player was given.
        if (timeline.placeholderId != null && timeline.placeholderId.equals(obj)) {
            obj = PlaceholderTimeline.PLACEHOLDER_ID;
        }
        return windowIndex.copyWithPeriodUid(obj);
    }

    @Override
    public final MaskingPeriod createPeriod(PlayerState id, CachedValue cache, long startPositionUs) {
        MaskingPeriod mediaPeriod = new MaskingPeriod(id, cache, startPositionUs);
        Assertions.checkState(mediaPeriod.source == null);
        mediaPeriod.source = this.mediaSource;
        // Once the timeline is ready, a placeholder uid is swapped for the real one and the child
        // period is made now. Otherwise the period is parked until the child reports a timeline.
        if (this.timelineReady) {
            PlaceholderTimeline timeline = this.timeline;
            Object obj = id.periodUid;
            if (timeline.placeholderId != null && obj.equals(PlaceholderTimeline.PLACEHOLDER_ID)) {
                obj = timeline.placeholderId;
            }
            mediaPeriod.createPeriod(id.copyWithPeriodUid(obj));
        } else {
            this.pendingPeriod = mediaPeriod;
            if (!this.preparing) {
                this.preparing = true;
                prepareChildSource();
            }
        }
        return mediaPeriod;
    }

    @Override
    public final boolean canUpdateMediaItem(MediaItem mediaItem) {
        return this.mediaSource.canUpdateMediaItem(mediaItem);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MaskingPeriod mediaPeriod2 = (MaskingPeriod) mediaPeriod;
        MediaPeriod child = mediaPeriod2.childPeriod;
        // A child period exists only if createPeriod on the masking period already ran.
        if (child != null) {
            MediaSourceBase source = mediaPeriod2.source;
            source.releasePeriod(child);
        }
        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final void releaseSourceInternal() {
        // Both flags are cleared so a later preparation starts again from a placeholder state.
        this.timelineReady = false;
        this.preparing = false;
        super.releaseSourceInternal();
    }

    @Override
    public final void onUpdateMediaItem(MediaItem mediaItem) {
        // Keeps the real timeline structure and ids, changing only the media item.
        if (this.hasSourceTimeline) {
            PlaceholderTimeline timeline = this.timeline;
            UpdatedTimeline d2 = new UpdatedTimeline(this.timeline.timeline, mediaItem);
            this.timeline = new PlaceholderTimeline(d2, timeline.originalId, timeline.placeholderId);
        } else {
            this.timeline = new PlaceholderTimeline(new SingleItemTimeline(mediaItem), TimelineWindow.SINGLE_UID, PlaceholderTimeline.PLACEHOLDER_ID);
        }
        this.mediaSource.onUpdateMediaItem(mediaItem);
    }

    @Override
    public final void onChildSourceInfoRefreshed(Timeline timeline) {
        PlayerState mediaPeriodId;
        // After the first timeline, the new timeline is only rewrapped, and the pending period's
        // override is clamped again against it.
        if (this.timelineReady) {
            PlaceholderTimeline timeline2 = this.timeline;
            this.timeline = new PlaceholderTimeline(timeline, timeline2.originalId, timeline2.placeholderId);
            MaskingPeriod mediaPeriod = this.pendingPeriod;
            if (mediaPeriod != null) {
                long a = mediaPeriod.positionOverrideUs;
                seekToPeriodPosition(a);
            }
            mediaPeriodId = null;
        } else if (timeline.isEmpty()) {
            PlaceholderTimeline nVar;
            if (this.hasSourceTimeline) {
                PlaceholderTimeline nVar2 = this.timeline;
                nVar = new PlaceholderTimeline(timeline, nVar2.originalId, nVar2.placeholderId);
            } else {
                Object obj = TimelineWindow.SINGLE_UID;
                Object obj2 = PlaceholderTimeline.PLACEHOLDER_ID;
                nVar = new PlaceholderTimeline(timeline, obj, obj2);
            }
            this.timeline = nVar;
            mediaPeriodId = null;
        } else {
            TimelineWindow window = this.window;
            timeline.getWindow(0, window);
            long j = window.defaultPositionUs;
            Object obj3 = window.uid;
            MaskingPeriod mediaPeriod2 = this.pendingPeriod;
            long a2;
            // The pending start plus its period's offset in the placeholder window is the
            // requested position. If it equals the placeholder's default position, the real
            // window's default is used. For example, a placeholder default of 0 with start 0 and
            // offset 0 gives j, say 5_000_000.
            if (mediaPeriod2 != null) {
                a2 = mediaPeriod2.startPositionUs;
                Period period = this.period;
                Object obj4 = mediaPeriod2.id.periodUid;
                this.timeline.getPeriodByUid(obj4, period);
                a2 += period.positionInWindow;
                this.timeline.getWindow(0, window, 0L);
                if (a2 == window.defaultPositionUs) {
                    a2 = j;
                }
            } else {
                a2 = j;
            }
            Period period2 = this.period;
            // Turns the window position into a period uid and a position inside that period.
            Pair pair = timeline.getPeriodPosition(this.window, period2, 0, a2);
            Object obj5 = pair.first;
            long longValue = (Long) pair.second;
            PlaceholderTimeline nVar3;
            if (this.hasSourceTimeline) {
                PlaceholderTimeline nVar4 = this.timeline;
                nVar3 = new PlaceholderTimeline(timeline, nVar4.originalId, nVar4.placeholderId);
            } else {
                // Records the real window uid and the resolved period uid, which later lookups
                // substitute for the placeholder ids.
                nVar3 = new PlaceholderTimeline(timeline, obj3, obj5);
            }
            this.timeline = nVar3;
            MaskingPeriod mediaPeriod3 = this.pendingPeriod;
            // The pending period is created only if its uid resolves in the new timeline.
            if (mediaPeriod3 != null && seekToPeriodPosition(longValue)) {
                PlayerState mediaPeriodId2 = mediaPeriod3.id;
                mediaPeriodId = mediaPeriodId2.copyWithPeriodUid(this.timeline.placeholderId != null && mediaPeriodId2.periodUid.equals(PlaceholderTimeline.PLACEHOLDER_ID) ? this.timeline.placeholderId : mediaPeriodId2.periodUid);
            } else {
                mediaPeriodId = null;
            }
            this.hasSourceTimeline = true;
            this.timelineReady = true;
            // The timeline is published before the child period is created.
            refreshSourceInfo(this.timeline);
            if (mediaPeriodId != null) {
                MaskingPeriod mediaPeriod4 = this.pendingPeriod;
                mediaPeriod4.getClass();
                mediaPeriod4.createPeriod(mediaPeriodId);
                return;
            }
            return;
        }
        this.hasSourceTimeline = true;
        this.timelineReady = true;
        refreshSourceInfo(this.timeline);
        if (mediaPeriodId != null) {
            MaskingPeriod mediaPeriod42 = this.pendingPeriod;
            mediaPeriod42.getClass();
            mediaPeriod42.createPeriod(mediaPeriodId);
        }
    }

    /**
     * Returns false when the pending period's uid is not in the current timeline, and otherwise
     * stores a clamped override.
     */
    public final boolean seekToPeriodPosition(long positionUs) {
        MaskingPeriod mediaPeriod = this.pendingPeriod;
        Object obj = mediaPeriod.id.periodUid;
        PlaceholderTimeline timeline = this.timeline;
        int b = timeline.getIndexOfPeriod(obj);
        if (b == -1) {
            return false;
        }
        timeline.getPeriod(b, this.period, false);
        long j2 = positionUs;
        long j = this.period.durationUs;
        // Unless the duration is that special value, a position at or past the end moves to one
        // microsecond before it. For example, duration 10_000_000 and position 12_000_000 give
        // 9_999_999, and duration 0 gives 0.
        if (j != -9223372036854775807L && positionUs >= j) {
            j2 = Math.max(0L, j - 1);
        }
        mediaPeriod.positionOverrideUs = j2;
        return true;
    }
}

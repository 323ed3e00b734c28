package unnamed;

/**
 * The TV chat tab's repeating tasks, posted on their handlers from onResume and removed in
 * onPause: 0 polls for newer comments every 5 s, 1 moves the now-playing title's marquee a frame,
 * 2 refreshes what is playing, its vote counts and the viewer's vote every 10 s. A task whose view is gone
 * stops its chain.
 */
public final class FrameTask implements Runnable {
    public final ComposerHost host;
    public final int kind;

    /** Frame-error role: a frame processing error and the format (a TrackFormat) of the input it hit. */
    public FrameError error;
    public TrackFormat format;

    public FrameTask(FrameError error, TrackFormat format) {
        this(null, -1);
        this.error = error;
        this.format = format;
    }

    /**
     * Audio-track role: the renderer, the track group and the track's index in it, the parameters,
     * the track's support flags, whether offload is enabled, the channel-count check and the
     * renderer's preferred support.
     */
    public int rendererIndex;
    public Shape trackGroup;
    public int trackIndex;
    public SelectorParameters parameters;
    public int support;
    public boolean offloadEnabled;
    public AudioSupportPredicate channelCheck;
    public int preferredSupport;

    public FrameTask(int rendererIndex, Shape trackGroup, int trackIndex, SelectorParameters parameters, int support, boolean offloadEnabled, AudioSupportPredicate channelCheck, int preferredSupport) {
        this(null, -1);
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.offloadEnabled = offloadEnabled;
        this.channelCheck = channelCheck;
        this.preferredSupport = preferredSupport;
    }

    public FrameTask(ComposerHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        ComposerHost h = host;
        if (h == null || h.binding == null) {
            return;
        }
        switch (kind) {
            case 0:
                h.pollAttempts++;
                h.lastPollAt = System.currentTimeMillis();
                h.pollNewer();
                h.pollHandler.postDelayed(this, 5000L);
                return;
            case 1: {
                // The title marquee: a title wider than its scroller moves 1 px a frame and starts
                // over after reaching its end.
                android.widget.HorizontalScrollView scroller = h.binding.nowHeader.nowPlayingTitleScroll;
                int overflow = h.binding.nowHeader.nowPlayingTitle.getWidth() - scroller.getWidth();
                if (overflow > 0) {
                    scroller.scrollTo(scroller.getScrollX() >= overflow ? 0 : scroller.getScrollX() + 1, 0);
                }
                h.nowPlayingHandler.postDelayed(this, 32L);
                return;
            }
            default:
                if (h.sessionId != null) {
                    TvApi.executor.execute(new BackgroundTask(28, h.sessionId, new FeedActionHandler(h, 22)));
                }
                h.refreshHandler.postDelayed(this, 10000L);
                return;
        }
    }
}

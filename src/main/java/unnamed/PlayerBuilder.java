/*
 * Gathers media player settings with defaults and hands itself to ExoPlayerHandle on build. The
 * convenience constructors supply the renderer and media source factories, either as a fixed
 * RenderersFactory wrapped in a ValueSupplier or as numbered ContextProvider instances. The main
 * constructor fills in every other default. setLoadControl swaps the load control supplier for one
 * that returns a given instance, and both it and build refuse to run after the first build.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl;
import androidx.media3.exoplayer.LivePlaybackSpeedControl;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.SeekParameters;

/**
 * Single-use player builder. The built flag is checked through Assertions.requireState(!built) by build and
 * setLoadControl.
 */
public final class PlayerBuilder {
    public boolean built;
    public final Context context;
    public final MultiTaskHandler analyticsCollectorFactory;
    public final ContextProvider bandwidthMeterFactory;
    public final AudioAttributes clock;
    public Clock clockSource;
    public Looper looper;
    public ValueSupplier mediaSourceFactory;
    public int maxPlayerTimeout;
    public boolean throwWhenStuckBuffering;
    public final ValueSupplier renderersFactory;
    public final String tag;
    public ValueSupplier trackSelectorFactory;
    public int wakeMode;
    public final int priorityLevel = -1000;
    /**
     * Created per builder with a maximum live offset error of 20 ms at unit speed and a target
     * offset increase of 500 ms on rebuffer.
     */
    public final LivePlaybackSpeedControl liveTargetOffsetConfig = new DefaultLivePlaybackSpeedControl.Builder().setMaxLiveOffsetErrorMsForUnitSpeed(20L).setTargetLiveOffsetIncrementOnRebufferMs(500L).build();

    /**
     * The given factory is wrapped so every get returns that same instance. The media source
     * factory is ContextProvider code 5.
     */
    public PlayerBuilder(Context context, RenderersFactory factory) {
        this(context, new ValueSupplier() {
            @Override
            public Object get() {
                return factory;
            }
        }, new ContextProvider(context, 5));
    }

    /**
     * Uses ContextProvider codes 1 and 2 for the renderer and media source factories.
     */
    public PlayerBuilder(Context context) {
        this(context, new ContextProvider(context, 1), new ContextProvider(context, 2));
    }

    /**
     * A null context is rejected by context.getClass() before it is stored. The four factories
     * above it are created from context before that check runs.
     */
    public PlayerBuilder(Context context, ValueSupplier renderersFactory, ValueSupplier mediaSourceFactory) {
        this.trackSelectorFactory = new ContextProvider(context, 3);
        this.loadControlFactory = new LazyValueFactory(2);
        this.bandwidthMeterFactory = new ContextProvider(context, 4);
        this.analyticsCollectorFactory = new MultiTaskHandler(7);
        context.getClass();
        this.context = context;
        this.renderersFactory = renderersFactory;
        this.mediaSourceFactory = mediaSourceFactory;
        // The looper is resolved once here at construction, not at build.
        this.looper = ArrayUtils.currentOrMainLooper();
        this.clock = AudioAttributes.DEFAULT;
        this.extensionRendererMode = 1;
        this.useLazyPreparation = true;
        this.seekParameters = SeekParameters.DEFAULT;
        this.seekBackIncrementMs = 5000L;
        this.seekForwardIncrementMs = 15000L;
        this.maxSeekToPreviousPositionMs = 3000L;
        this.videoChangeFrameRateStrategy = CapabilitySet.DEFAULT;
        this.clockSource = Clock.DEFAULT;
        this.minPlaybackBufferMs = 500L;
        this.playbackRebufferMs = 2000L;
        this.maxBufferMs = 600000;
        this.wakeMode = C.WAKE_MODE_NONE;
        this.maxPlayerTimeout = 60000;
        this.maxBackgroundMs = 600000;
        this.throwWhenStuckBuffering = true;
        this.tag = "";
    }

    /**
     * Holds the LazyValueFactory(2) set by the constructor until setLoadControl replaces it.
     */
    public ValueSupplier loadControlFactory;
    public final SeekParameters seekParameters;
    public final long seekBackIncrementMs;
    public final long seekForwardIncrementMs;
    public final long maxSeekToPreviousPositionMs;
    public final long minPlaybackBufferMs;
    public final long playbackRebufferMs;
    public int maxBufferMs;
    public final int maxBackgroundMs;
    public final int extensionRendererMode;
    public final boolean useLazyPreparation;
    public final CapabilitySet videoChangeFrameRateStrategy;

    /**
     * Checking !built before setting it makes any second build call fail in requireState. The
     * handle receives this builder itself.
     */
    public final ExoPlayerHandle build() {
        Assertions.requireState(!this.built);
        this.built = true;
        return new ExoPlayerHandle(this);
    }

    /**
     * The new supplier returns the same LoadControl instance on every get, and no null check is
     * made on it here.
     */
    public final void setLoadControl(final LoadControl loadControlConfig) {
        Assertions.requireState(!this.built);
        this.loadControlFactory = new ValueSupplier() {
            @Override
            public Object get() {
                return loadControlConfig;
            }
        };
    }
}

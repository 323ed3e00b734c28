/*
 * The fields primary, secondary, tertiary and value mean different things in each role. Each
 * method reads them in the layout that one constructor sets up, so calling a method on an instance
 * built for another role fails with ClassCastException or works on unrelated data. Roles shown: a
 * shared IPC client (kind 0) that queues ServiceRequests on an IpcConnection; a bounded, locked
 * deque of ImageProxy2 entries (kind 1); a supplier of a fallback audio encoder config (kind 2); a
 * lazy provider for one CommentItemBinding camera slot (kind 4). There is also a holder whose
 * release lowers a count and stops a HandlerThread at zero.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.HandlerThread;
import android.util.Log;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

import com.dranotix.meetup.R;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// Shared holder class; kind selects which role an instance plays.
public class MessengerIpcClient implements ValueSupplier, GraphBuilder, androidx.media3.session.MediaSessionService.Listener {

    /**
     * Shared by every getInstance caller and written only inside the synchronized getInstance.
     */
    public static MessengerIpcClient instance;

    public final int kind;

    /**
     * By role: the application context (kinds 0 and 5), the ArrayDeque (kind 1), the mime type
     * (kind 2), the ProviderHolder2 (kind 4), the Context (kind 6), the lock object used by
     * release (kind 7), a string (kind 11).
     */
    public Object primary;

    /**
     * By role: the executor (kind 0), the deque's lock (kind 1), the AudioSpec (kind 2), the
     * Packet (kind 4), the NotificationManager (kind 6), a list (kind 11); release sets it to null
     * when the count reaches zero.
     */
    public Object secondary;

    /**
     * By role: the current IpcConnection (kind 0), the SwitchDispatcher (kind 1), the
     * AudioSourceSettings (kind 2), the owning CommentItemBinding (kind 4), the HandlerThread that
     * release quits, a byte array (kind 11).
     */
    public Object tertiary;

    /**
     * By role: deque capacity (kind 1), encoder profile (kind 2), slot index 0 to 11 (kind 4), the
     * release count, the small-icon drawable id (kind 6); kind 0 starts it at 1.
     */
    public int value;

    public MessengerIpcClient(BackgroundEffectHandler backgroundEffectHandler) {
        this.kind = 6;
        Context context = backgroundEffectHandler.context;
        this.primary = context;
        // getClass on the result acts as a null check, so a missing notification service fails
        // here with NullPointerException.
        NotificationManager systemService = (NotificationManager) context.getSystemService("notification");
        systemService.getClass();
        this.secondary = systemService;
        this.value = R.drawable.media3_notification_small_icon;
    }

    /**
     * Only the first call's context is used; later callers get that same instance whatever context
     * they pass. The pool has one thread and is wrapped as unconfigurable, so holders of the
     * executor cannot reconfigure the pool.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(
                    Executors.newScheduledThreadPool(1, new NamedThreadFactory(Executors.defaultThreadFactory(), "MessengerIpcClient", new Duration2(0)))));
        }
        return instance;
    }

    /**
     * Takes the oldest entry from the back; ArrayDeque.removeLast throws NoSuchElementException
     * when the deque is empty. Java monitors are reentrant, so add can call this while it already
     * holds the lock.
     */
    public Object removeLast() {
        synchronized (this.secondary) {
            return ((ArrayDeque) this.primary).removeLast();
        }
    }

    /**
     * Newest entries go to the front; once size reaches the capacity in value, the oldest is
     * evicted first. Example with capacity 2 holding [B, A]: adding C evicts A and leaves [C, B].
     */
    public void add(Object element) throws Exception {
        Object objRemoveLast;
        synchronized (this.secondary) {
            if (((ArrayDeque) this.primary).size() >= this.value) {
                objRemoveLast = removeLast();
            } else {
                objRemoveLast = null;
            }
            ((ArrayDeque) this.primary).addFirst(element);
        }
        // The evicted ImageProxy2 is closed after the lock is released, and only when a
        // SwitchDispatcher was supplied.
        if ((SwitchDispatcher) this.tertiary != null && objRemoveLast != null) {
            ((ImageProxy2) objRemoveLast).close();
        }
    }

    /**
     * Maps value 2 to 2048 and value 3 to 512; any other value, including 0 and 1, gives 0.
     */
    public int getFlags() {
        int i = this.value;
        if (i != 2) {
            if (i != 3) {
                return 0;
            }
            return 512;
        }
        return 2048;
    }

    public boolean isEmpty() {
        synchronized (this.secondary) {
            return ((ArrayDeque) this.primary).isEmpty();
        }
    }

    /**
     * value counts current holders and must be above zero here, or checkState fails. Example: at
     * 2, one release leaves 1 and the thread keeps running; the next release reaches 0, quits the
     * HandlerThread and clears both slots.
     */
    public void release() {
        synchronized (this.primary) {
            Assertions.checkState(this.value > 0);
            if (--this.value == 0) {
                HandlerThread handlerThread = (HandlerThread) this.tertiary;
                if (handlerThread != null) {
                    handlerThread.quit();
                    this.tertiary = null;
                    this.secondary = null;
                }
            }
        }
    }

    /**
     * Expects the kind-0 layout, with an IpcConnection in tertiary. The returned Task completes
     * through the request's own taskSource, not through this method.
     */
    public synchronized Task enqueue(ServiceRequest serviceRequest) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(serviceRequest.toString()));
        }
        // When send returns false, the current connection did not take the request, so a fresh
        // IpcConnection replaces it in tertiary and receives the request.
        if (!((IpcConnection) this.tertiary).send(serviceRequest)) {
            IpcConnection connection = new IpcConnection(this);
            this.tertiary = connection;
            connection.send(serviceRequest);
        }
        return serviceRequest.taskSource.task;
    }

    @Override
    public Object get() {
        // Only kind 2 has its own branch; every other kind takes the provider path, which expects
        // the kind-4 slot layout.
        switch (this.kind) {
            case 2: {
                ((AudioSpec) this.secondary).getClass();
                LogUtil.debug("AudioEncCfgDefaultRslvr", "Using fallback AUDIO bitrate");
                AudioSourceSettings settings = (AudioSourceSettings) this.tertiary;
                int channelCount = settings.channelCount;
                int sampleRate = settings.sampleRate;
                // BitrateUtil.scaleBitrate derives the bitrate from the 156000 base and the
                // source's channel count and sample rate, set against the reference values 2 and
                // 48000.
                int bitrate = BitrateUtil.scaleBitrate(156000, channelCount, 2, sampleRate, 48000);
                AudioEncoderConfigBuilder builder = new AudioEncoderConfigBuilder(0);
                // The -1 is overwritten two lines later, so the profile is always the one given to
                // the constructor.
                builder.profile = -1;
                builder.mimeType = (String) this.primary;
                builder.profile = this.value;
                builder.timebase = TaskListener.UPTIME;
                builder.channelCount = channelCount;
                builder.format = settings.format;
                builder.sampleRate = sampleRate;
                builder.bitrate = bitrate;
                return builder.build();
            }
            default: {
                ProviderHolder2 holder = (ProviderHolder2) this.primary;
                CommentItemBinding binding = (CommentItemBinding) this.tertiary;
                Packet packet = (Packet) this.secondary;
                // i is the slot index the owning binding passed, and each case below builds that
                // slot. Cases that call get() on a sibling resolve it now; cases that pass the
                // ValueSupplier itself leave it unresolved. An eager get that leads back to the
                // same index would therefore recurse without end.
                int i = this.value;
                Object o = null;
                switch (i) {
                    case 0: {
                        GraphContext context = (GraphContext) ((ValueSupplier) binding.commentButton).get();
                        CameraThreads threads = (CameraThreads) packet.threadsProvider.get();
                        // Case 2 yields null, so this branch builds the component; any other value
                        // goes to ErrorUtil.fail instead.
                        if (((ValueSupplier) binding.commentCount).get() == null) {
                            RequestProcessor processor = (RequestProcessor) ((ValueSupplier) binding.shareButton).get();
                            ValueSupplier repostCount = (ValueSupplier) binding.repostCount;
                            ValueSupplier repostButton = (ValueSupplier) binding.repostButton;
                            ValueSupplier likeIcon = (ValueSupplier) binding.likeIcon;
                            o = new CameraGraphComponent(context, threads, processor, repostCount, repostButton, likeIcon);
                            break;
                        }
                        ErrorUtil.fail();
                        break;
                    }
                    case 1: {
                        GraphConfig config = (GraphConfig) binding.root;
                        CameraHandle handle = (CameraHandle) packet.cameraHandleProvider.get();
                        config.getClass();
                        handle.getClass();
                        // Logs only when the CXCP debug flag is on; the GraphContext is built
                        // either way.
                        if (DebugFlags.isDebugEnabled("CXCP")) {
                            Log.d("CXCP", "Prepared UseCaseGraphContext (Deferred)");
                        }
                        // The two callbacks over the same config differ only in their role number,
                        // 0 or 1.
                        GraphConfigCallback first = new GraphConfigCallback(config, 0);
                        GraphConfigCallback second = new GraphConfigCallback(config, 1);
                        SessionState state = config.sessionState;
                        o = new GraphContext(first, handle, state, second);
                        break;
                    }
                    case 2: {
                        ((GraphConfig) binding.root).getClass();
                        break;
                    }
                    case 3: {
                        ValueSupplier repostIcon = (ValueSupplier) binding.repostIcon;
                        CameraThreads threads = (CameraThreads) packet.threadsProvider.get();
                        o = new DeferredComponent(repostIcon, threads);
                        break;
                    }
                    case 4:
                        o = new CaptureSessionComponent((ValueSupplier) binding.likeIcon,
                                (ValueSupplier) binding.giftCount,
                                (GraphContext) ((ValueSupplier) binding.commentButton).get(),
                                (ValueSupplier) binding.repostCount,
                                (CameraThreads) packet.threadsProvider.get(),
                                holder.config.captureCallbacks);
                        break;
                    case 5: {
                        ValueSupplier likeButton = (ValueSupplier) binding.likeButton;
                        ValueSupplier likeCount = (ValueSupplier) binding.likeCount;
                        likeButton.getClass();
                        likeCount.getClass();
                        // The static flag is read each time this case runs: when it is set, the
                        // likeCount handler (slot 9) is chosen, otherwise the likeButton handler
                        // (slot 6). The chosen value is null-checked before the cast.
                        if (CameraCaptureController.preferSecondaryHandler) {
                            Object handler = likeCount.get();
                            handler.getClass();
                            o = (CaptureHandler) handler;
                            break;
                        }
                        Object handler = likeButton.get();
                        handler.getClass();
                        o = (CaptureHandler) handler;
                        break;
                    }
                    case 6: {
                        CameraStateController stateController =
                                (CameraStateController) ((ValueSupplier) binding.giftButton).get();
                        CameraFocusController focus = (CameraFocusController) packet.focusProvider.get();
                        TorchController torch = (TorchController) packet.torchProvider.get();
                        FlashController flash = (FlashController) packet.flashProvider.get();
                        CameraThreads threads = (CameraThreads) packet.threadsProvider.get();
                        ExposureController exposure =
                                (ExposureController) packet.exposureProvider.get();
                        CameraQuirks quirks = (CameraQuirks) packet.quirksProvider.get();
                        CameraMetadata metadata = packet.providerHolder.getMetadata();
                        TorchStateMonitor torchState =
                                (TorchStateMonitor) packet.torchStateProvider.get();
                        quirks.getClass();
                        torchState.getClass();
                        // With UseTorchAsFlashQuirk present, the policy is built from quirks,
                        // metadata and torch state; without it, the shared
                        // NoTorchAsFlashPolicy.INSTANCE is used.
                        TorchAsFlashPolicy policy = quirks.getQuirks().contains(UseTorchAsFlashQuirk.class)
                                ? new TorchAsFlashPolicyImpl(quirks, metadata, torchState)
                                : NoTorchAsFlashPolicy.INSTANCE;
                        CameraGraphHandle graph =
                                (CameraGraphHandle) packet.cameraGraphProvider.get();
                        ValueSupplier giftCount = (ValueSupplier) binding.giftCount;
                        GraphContext context = (GraphContext) ((ValueSupplier) binding.commentButton).get();
                        o = new CapturePipelineComponent(stateController, focus, torch, flash, threads, exposure,
                                policy, graph, giftCount, context);
                        break;
                    }
                    case 7: {
                        CameraGraphHandle graph =
                                (CameraGraphHandle) packet.cameraGraphProvider.get();
                        GraphContext context = (GraphContext) ((ValueSupplier) binding.commentButton).get();
                        CameraStateListener listener =
                                (CameraStateListener) packet.stateListenerProvider.get();
                        CameraThreads threads = (CameraThreads) packet.threadsProvider.get();
                        CameraDispatcher dispatcher = packet.getDispatcher();
                        o = new CameraStateController(graph, context, listener, threads, dispatcher);
                        break;
                    }
                    case 8: {
                        GraphContext context = (GraphContext) ((ValueSupplier) binding.commentButton).get();
                        CameraDispatcher dispatcher = packet.getDispatcher();
                        o = new GraphContextRunner(context, dispatcher);
                        break;
                    }
                    case 9:
                        o = new CameraCaptureController(
                                (CameraGraphHandle) packet.cameraGraphProvider.get(),
                                (ValueSupplier) binding.likeButton,
                                (CameraThreads) packet.threadsProvider.get(),
                                (TorchController) packet.torchProvider.get());
                        break;
                    case 10: {
                        CameraThreads threads = (CameraThreads) packet.threadsProvider.get();
                        CameraCharacteristicsInfo info = holder.config.cameraInfo;
                        // The holder's config must carry camera info before slot 10 can be built.
                        ProvisionChecks.checkNotNull(info);
                        CameraQuirks quirks = (CameraQuirks) packet.quirksProvider.get();
                        quirks.getClass();
                        QuirkSet quirkSet = quirks.getQuirks();
                        // Any one of the three quirks picks a new ForcedSurfaceCloseWorkaround;
                        // only with none of them is the shared NoSurfaceCloseWorkaround.INSTANCE
                        // used. Example: a device reporting just TextureViewIsClosedQuirk gets the
                        // forced workaround.
                        SurfaceCloseWorkaround workaround =
                                !quirkSet.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class)
                                        && !quirkSet.contains(PreviewOrientationIncorrectQuirk.class)
                                        && !quirkSet.contains(TextureViewIsClosedQuirk.class)
                                        ? NoSurfaceCloseWorkaround.INSTANCE : new ForcedSurfaceCloseWorkaround();
                        SurfaceRegistry registry = (SurfaceRegistry) ((ValueSupplier) binding.repostButton).get();
                        o = new CaptureSessionFactory(threads, info, workaround, registry);
                        break;
                    }
                    case 11:
                        o = ((GraphConfig) binding.root).settings;
                        break;
                    default:
                        // Indices outside 0 to 11 are caught only here, when the slot is first
                        // resolved, not when the client is constructed.
                        throw new AssertionError(i);
                }
                return o;
            }
        }
    }

    /**
     * tertiary holds an optional child builder and secondary a required one; primary must be a
     * non-null GraphScope. A scope handle is made only when the child produced a graph, so no
     * child gives a null graph and a null handle. value passes to CompositeGraph unchanged.
     */
    @Override
    public Graph buildGraph() {
        GraphBuilder child = (GraphBuilder) this.tertiary;
        GraphScopeHandle handle = null;
        Graph graph;
        if (child != null) {
            graph = child.buildGraph();
        } else {
            graph = null;
        }
        int i = this.value;
        GraphScope scope = (GraphScope) this.primary;
        scope.getClass();
        GraphScopeHandle scopeHandle = graph != null ? new GraphScopeHandle(scope) : handle;
        return new CompositeGraph(scope, graph, ((GraphBuilder) this.secondary).buildGraph(), scopeHandle, i);
    }

    /**
     * General form for roles whose kind the caller chooses; the Serializable goes to secondary.
     */
    public MessengerIpcClient(Object primary, int value, Serializable serializable, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.value = value;
        this.secondary = serializable;
        this.tertiary = tertiary;
    }

    /**
     * Starts with one IpcConnection in tertiary and value 1; the application context is kept
     * rather than the caller's context.
     */
    public MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.kind = 0;
        this.tertiary = new IpcConnection(this);
        this.value = 1;
        this.secondary = executor;
        this.primary = context.getApplicationContext();
    }

    public MessengerIpcClient(String str, int i, AudioSpec audioSpec, AudioSourceSettings settings) {
        this.kind = 2;
        audioSpec.getClass();
        this.primary = str;
        this.value = i;
        this.secondary = audioSpec;
        this.tertiary = settings;
    }

    /**
     * i is both the deque's initial capacity and the eviction limit that add checks; secondary is
     * a fresh lock object shared by removeLast, add and isEmpty.
     */
    public MessengerIpcClient(int i, SwitchDispatcher switchDispatcher) {
        this.kind = 1;
        this.secondary = new Object();
        this.value = i;
        this.primary = new ArrayDeque<>(i);
        this.tertiary = switchDispatcher;
    }

    /**
     * Starts with count 0 and no thread; primary is the lock that release synchronizes on.
     */
    public MessengerIpcClient() {
        this.kind = 7;
        this.primary = new Object();
        this.secondary = null;
        this.tertiary = null;
        this.value = 0;
    }

    public MessengerIpcClient(Context context) {
        this.kind = 5;
        this.primary = context.getApplicationContext();
        this.secondary = new ConfigRegistry(18);
        this.value = -2000;
        this.tertiary = ConfigDefaults.DEFAULTS;
    }

    /**
     * Sets only kind; every slot stays null and value stays 0 until the caller assigns them.
     */
    public MessengerIpcClient(int i) {
        this.kind = i;
    }

    /**
     * A null list becomes Collections.EMPTY_LIST; otherwise secondary is an unmodifiable view, so
     * later changes to arrayList still show through it.
     */
    public MessengerIpcClient(int i, String str, int i1, ArrayList arrayList, byte[] bytes) {
        this.kind = 11;
        this.primary = str;
        this.value = i1;
        this.secondary = arrayList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(arrayList);
        this.tertiary = bytes;
    }

    /**
     * CommentItemBinding builds one of these for each of its twelve slots; i selects the case in
     * get.
     */
    public MessengerIpcClient(ProviderHolder2 providerHolder2, Packet packet, CommentItemBinding binding, int i) {
        this.kind = 4;
        this.primary = providerHolder2;
        this.secondary = packet;
        this.tertiary = binding;
        this.value = i;
    }
}

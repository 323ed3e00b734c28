package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Handler;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The inside of a media session as its notification reads it: whether a play button shows while
 * playback is suppressed, how artwork is loaded (on handler), the session's uri and the intent
 * that opens the app.
 */
public class MediaSessionImpl {
    /** Show the play button while playback is suppressed. */
    public boolean playWhenReady;
    public ArtworkLoader artworkLoader;
    /** The session's thread. */
    public Handler handler;
    public Uri uri;
    /** Opens the app from the notification; may be null. */
    public PendingIntent contentIntent;
    /** Library subscriptions: the controller subscribed to each parent id. */
    public final ConcurrentHashMap<Object, Object> subscriptions = new ConcurrentHashMap<>();
    /** The parent id each controller (by its callback) is subscribed to. */
    public final ConcurrentHashMap<Object, Object> subscribedKeys = new ConcurrentHashMap<>();
    /** The value a reply future takes when its controller goes away (result code 1, skipped). */
    public static final Object CLOSE_RESULT = new ErrorCode(1);

    /** Player role: the session's player (an Event whose target is the Player). */
    public Event event;
    /** Library role: the browse tree, answering the controller attached to it. */
    public BrowserTree tree;

    /** Library role: the browse tree answers controller from now on. */
    public void attach(ControllerInfo controller) {
        if (tree != null) {
            tree.controller = controller;
        }
    }

    /** The session's binder side and its connected controllers. */
    public SessionBinder stub;

    /** Connects controllers: each is registered with its callback's binder and attached. */
    public final class Callbacks {
        public void register(MediaControllerInterface callback, ControllerInfo controller) {
            if (stub != null) {
                stub.controllers.registerController(callback.asBinder(), controller, CommandSet.EMPTY, CommandSet.EMPTY);
            }
            attach(controller);
        }
    }

    public final Callbacks callbacks = new Callbacks();

    /** Whether controller is connected to this session. */
    /** Items a controller asks to add; with no callback deciding otherwise they are added as given. */
    public Object addMediaItems(ControllerInfo controller, ImmutableList2 items) {
        return new ImmediateFuture(items);
    }

    /** A controller rates the current item; the session does not take ratings (-6: not supported). */
    public Object setRating(ControllerInfo controller, Handle rating) {
        return new ImmediateFuture(new ErrorCode(-6));
    }

    public boolean isKnownController(ControllerInfo controller) {
        return stub != null && stub.controllers.findController(controller) != null;
    }

    /** Library role: the app's library callback, and the session object it is handed. */
    public LibraryCallback libraryCallback;
    public Object instance;

    /** The connected controller matching controller; controller itself when none is registered. */
    public ControllerInfo resolveController(ControllerInfo controller) {
        ControllerEntry entry = stub != null ? stub.controllers.findController(controller) : null;
        return entry != null ? entry.controller : controller;
    }

    /** Library role: the context library params are read with. */
    public android.content.Context converter;

    /** Library subscribe: records that controller follows parentId (params are the controller's options). */
    public void handleItemCommand(ControllerInfo controller, String parentId, android.os.Bundle params) {
        subscriptions.put(parentId, controller);
        if (controller.callback != null) {
            subscribedKeys.put(controller.callback, parentId);
        }
    }

    /**
     * Library unsubscribe: controller no longer follows parentId, in both maps; answers with a
     * done future holding a successful result with no value.
     */
    public Object handleRequest(ControllerInfo controller, String parentId) {
        subscriptions.remove(parentId, controller);
        if (controller.callback != null) {
            subscribedKeys.remove(controller.callback, parentId);
        }
        return new ImmediateFuture(new MessageEnvelope(0, android.os.SystemClock.elapsedRealtime(), null, null, null, MessageEnvelope.TYPE_VOID));
    }

    /** Hands the events queued for controller to its callback, oldest first. */
    public void notifyController(ControllerInfo controller) {
        if (!(controller.callback instanceof CallbackHolder)) {
            return;
        }
        CallbackHolder holder = (CallbackHolder) (Object) controller.callback;
        java.util.List events;
        synchronized (holder.lock) {
            events = new java.util.ArrayList(holder.pendingEvents);
            holder.pendingEvents.clear();
        }
        for (Object event : events) {
            holder.callback.invoke(event);
        }
    }

    /** Connection role: answers a connecting controller. */
    public SessionConnector connector;
    public PlayerState playerState;
    public LegacySessionStub legacyStub;
    /** The session's own platform session, for its extras. */
    public SessionCompat legacyHolder;
    /** The layout and media buttons a controller gets when its connection names none. */
    public ItemList defaultCustomLayout;
    public ItemList defaultMediaButtons;
    /** The session's binder stub handed to controllers. */
    public Object sessionStub;
    public PendingIntent sessionActivity;
    public android.os.Bundle sessionExtras = android.os.Bundle.EMPTY;
    /** When set, a system controller (System UI) connecting is not told to the session's callback. */
    public boolean checkSystemController;
    /** The session's callback. */
    public Object callback;

    public ConnectionResult onConnect(ControllerInfo controller) {
        return connector.onConnect(controller);
    }

    /** Whether the controller is the system's (System UI), by its package. */
    public static boolean isSystemController(ControllerInfo controller) {
        return controller != null && controller.remoteUser != null
                && "com.android.systemui".equals(controller.remoteUser.packageName);
    }

    /** The session's own side: runs a platform controller's commands (a MediaSessionCore). */
    public MediaSessionCore sessionImpl;

    /** The session's player. */
    public PlayerWrapper playerWrapper;

    /** Set once the session is released; a stopped session drops work that arrives late. */
    public volatile boolean stopped;

    public boolean isStopped() {
        return stopped;
    }

    /** The future's value when it has completed normally; null while pending, failed or cancelled. */
    public static Object getDoneOrNull(java.util.concurrent.Future future) {
        if (!future.isDone() || future.isCancelled()) {
            return null;
        }
        try {
            return future.get();
        } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
            return null;
        }
    }

    /** The last error result a system (notification) controller got, or null after a success. */
    public MessageEnvelope legacyError;

    /** Keeps the legacy error state for a system controller in step with a library result it got. */
    public void sendResult(ControllerInfo controller, MessageEnvelope result) {
        if (!isSystemController(controller)) {
            return;
        }
        legacyError = result.code < 0 ? result : null;
    }

    /** Checks a successful item-list result holds at most pageSize items. */
    public static void postResult(int pageSize, MessageEnvelope result) {
        if (result.code == 0 && result.payloadType == MessageEnvelope.TYPE_ITEM_LIST && pageSize > 0) {
            int size = ((java.util.List) result.payload).size();
            if (size > pageSize) {
                throw new IllegalStateException("Invalid size=" + size + ", pageSize=" + pageSize);
            }
        }
    }

    /**
     * Handles a media key from a connected controller on the session's player: play, pause,
     * play/pause, next, previous and stop; returns whether it was handled.
     */
    public boolean dispatchKey(android.view.KeyEvent key, boolean fromMediaButton, boolean isDoubleTap) {
        if (playerWrapper == null || key.getAction() != android.view.KeyEvent.ACTION_DOWN) {
            return false;
        }
        PlayerControl player = playerWrapper.player;
        switch (key.getKeyCode()) {
            case android.view.KeyEvent.KEYCODE_MEDIA_PLAY:
                player.play();
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.pause();
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case android.view.KeyEvent.KEYCODE_HEADSETHOOK:
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_NEXT:
                player.seekToNextItem();
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                player.seekToPreviousItem();
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_STOP:
                player.pause();
                player.seekToDefaultPosition();
                return true;
            default:
                return false;
        }
    }
}

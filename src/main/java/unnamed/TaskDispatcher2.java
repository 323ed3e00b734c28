package unnamed;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

/**
 * Small posted jobs, picked by kind: 1 = clear the ended call (the ended screen has shown long
 * enough), 3 = reopen the call socket after a drop, 5 = a chat push arrived: the chat inboxes on
 * screen reload their list, 6 = a surface joined a sync group (nothing more to do), 9 = hand a
 * capture's postview bitmap to the app's callback, 11 = hand the final captured image to it.
 */
public final class TaskDispatcher2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher2(int kind) {
        this(kind, null, null);
    }

    public TaskDispatcher2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // A new call may have started meanwhile; only a still-ended call is cleared.
                if (PhoneCall.state == CallState.ENDED) {
                    PhoneCall.reset();
                    PhoneCall.notifyListeners();
                }
                return;
            case 3:
                CallRegistry.openSession();
                return;
            case 5: {
                // Runs on ChatApi.executor: the listeners are copied under the hub's lock, and each
                // inbox reloads on the main thread.
                List<Object> listeners;
                synchronized (PresenceHub.lock) {
                    listeners = new ArrayList<>(PresenceHub.listeners);
                }
                for (Object listener : listeners) {
                    if (listener instanceof ServiceWrapper) {
                        ChatApi.mainHandler.post(new TaskDispatcher2(7, ((ServiceWrapper) listener).delegate, null));
                    }
                }
                return;
            }
            case 6:
                // The sync group's callback for the joined surface; the caller applies the
                // transaction itself.
                return;
            case 7: {
                // Main thread: reload whichever chat list is shown, unless it is loading already.
                ChatInboxFragment f = (ChatInboxFragment) first;
                if (f.binding == null || !"chats".equals(f.selectedSegment)) {
                    return;
                }
                if ("rooms".equals(f.inboxMode)) {
                    if (!f.roomsLoading) {
                        f.loadRooms();
                    }
                } else if (!f.loadingInbox) {
                    f.loadInbox();
                }
                return;
            }
            case 9: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) first;
                if (dispatcher.callback != null) {
                    dispatcher.callback.onPostviewBitmapAvailable((Bitmap) second);
                }
                return;
            }
            case 11: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) first;
                AutoCloseable image = (AutoCloseable) second;
                if (dispatcher.callback != null) {
                    dispatcher.callback.onCaptureSuccess(image);
                } else {
                    // Nobody takes the image, so it is released here.
                    try {
                        image.close();
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            default:
                throw new IllegalArgumentException("TaskDispatcher2 kind " + kind);
        }
    }
}

/*
 * Routes callbacks from many interfaces through one object. kind is fixed at construction and
 * picks the body for methods that have several, and target is the object each body casts and acts
 * on. Methods with a single body ignore kind. The largest path is accept, where a media controller
 * adapter receives a connection result, a position update, a session activity or new extras, and
 * may rebuild its button layout. Each branch casts target without checking, so a kind must be
 * paired with a target of the class its branch expects.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.graphics.Insets;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dranotix.dranotix.editor.NleCameraActivity;
import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;
import com.dranotix.dranotix.live.LiveEarningsActivity;
import com.dranotix.dranotix.profile.ProfilePhotoActivity;
import com.dranotix.dranotix.profile.SetPasswordActivity;
import com.dranotix.dranotix.profile.SettingsActivity;
import com.dranotix.dranotix.sella.SellaPostActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Shared callback object; kind selects which callback body runs against target.
public final class CallbackAdapter2 implements ControllerPlayerTask, ListenerAction, ResultListener, Applier, Runnable2, ImageCloseListener, ValueSetter,
        TimestampedListener, ControllerSessionTask, OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, TwoArgFunction, EventReceiver,
        Renderer.FrameSink {

    /**
     * Selects the branch in onApplyWindowInsets, accept, run(session, controller, seq), onRefresh
     * and onActivityResult. Any value that no case matches falls to that method's default branch.
     */
    public final int kind;
    /**
     * Each body casts this to the class its branch expects. A target of any other class throws
     * ClassCastException at the cast.
     */
    public final Object target;

    // Always creates the pending-intent callback (kind 6).
    public CallbackAdapter2(final int ignored, final PendingIntent intent) {
        // The int argument is not stored. Only the intent is kept, as target.
        this.kind = 6;
        this.target = intent;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        // Every branch returns the insets it received, unchanged, so this listener does not
        // consume them.
        switch (kind) {
            case 20: {
                ProfilePhotoActivity activity = (ProfilePhotoActivity) target;
                Insets bars = insets.getInsets(519);
                ScreenBinding binding = activity.binding;
                // With a null binding this branch never returns normally:
                // Intrinsics.throwUninitialized is called, and null is thrown if it returns.
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                View header = (FrameLayout) binding.header;
                // Only the top padding of the header changes. Its left, right and bottom padding
                // are kept.
                header.setPadding(header.getPaddingLeft(), bars.top, header.getPaddingRight(), header.getPaddingBottom());
                ScreenBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ((NativeBottomNavView) binding2.bottomBar.bottomNav).setPadding(0, 0, 0, bars.bottom);
                return insets;
            }
            case 25: {
                View navView = (NativeBottomNavView) target;
                // Here target is the nav view itself. As above, only the bottom padding keeps an
                // inset value, and the other three sides become zero.
                navView.setPadding(0, 0, 0, insets.getInsets(519).bottom);
                return insets;
            }
            case 28: {
                SetPasswordActivity activity = (SetPasswordActivity) target;
                WindowInsetsCompat impl = insets;
                Insets bars = impl.getInsets(519);
                Insets ime = impl.getInsets(8);
                PasswordBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                View root = binding.root;
                // Bottom padding takes the larger of the two bottoms. For example, bars.bottom 48
                // and ime.bottom 300 give 300, while ime.bottom 0 leaves 48, so the two values are
                // never added together.
                root.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, ime.bottom));
                return insets;
            }
            // Any kind other than 20, 25 and 28 treats target as a SettingsActivity and pads its
            // root on all four sides from bars.
            default: {
                SettingsActivity activity = (SettingsActivity) target;
                Insets bars = insets.getInsets(519);
                SettingsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                View root = binding.root;
                root.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
        }
    }

    /**
     * Target must be a Consumer. The controller argument is ignored, and only the player is passed
     * on.
     */
    @Override
    public void run(final PlayerWrapper player, final ControllerInfo controller) {
        ((java.util.function.Consumer) target).accept(player);
    }

    @Override
    public void dispatch(final Object listener) {
        // The listener, cast to ValueObserver, receives the value currently held by the owner's
        // state node.
        StateEventSource owner = (StateEventSource) target;
        ((ValueObserver) listener).onValue(((StateNode) owner.state.valueNode).value);
    }

    @Override
    public void onResult(final Object result) {
        ((OperationResultListener) target).onResult(result);
    }

    @Override
    public void accept(final Object value) {
        // value must be a MediaListAdapter, and target carries the data that the chosen kind
        // applies to it.
        MediaListAdapter controller = (MediaListAdapter) value;
        // Kind 4 applies a connection result. Kinds 5, 6 and the default only change state while
        // controller.isConnected() is true.
        switch (kind) {
            case 4: {
                ConnectionAccepted state = (ConnectionAccepted) target;
                SessionToken token = controller.sessionToken;
                ControllerHost instance = controller.host;
                // A second connection result is not applied. instance.release() is called and the stored
                // state is left as it was.
                if (controller.sessionBinder != null) {
                    LogUtil.warn("MCImplBase",
                            "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    instance.release();
                } else {
                    // Storing the binder below marks the controller as connected to a session, so
                    // any later result takes the warning branch above.
                    IInterface session = (IInterface) state.sessionBinder;
                    List buttons = (List) (Object) state.mediaButtons;
                    Bundle extras = state.sessionExtras;
                    controller.sessionBinder = session;
                    controller.sessionActivity = state.sessionActivity;
                    controller.sessionCommands = state.sessionCommands;
                    // The intersected commands come first, because both resolved lists are built from them.
                    CommandSet commands = controller.intersectedCommands = MediaListAdapter.intersect(controller.playerCommands = state.playerCommandsFromSession, controller.playerCommandsFromPlayer = state.playerCommandsFromPlayer);
                    // buttons is stored as buttonPreferences and also serves as the layout input
                    // for the resolution below.
                    List layout = controller.buttonPreferences = buttons;
                    // The layout must exist before the preferences, since they are computed from it.
                    controller.resolvedPreferences = MediaListAdapter.resolvePreferences(controller.resolvedLayout = MediaListAdapter.resolveLayout(controller.customLayout = (List) (Object) state.customLayout, layout, controller.sessionCommands, controller.playerCommands, commands),
                            controller.buttonPreferences, commands, controller.sessionCommands, controller.playerCommands);
                    java.util.HashMap builder = new java.util.HashMap();
                    // Only buttons whose command code is 0 (custom) are registered, keyed by that
                    // command's custom action.
                    for (int index = 0; index < buttons.size(); index++) {
                        CommandButton button = (CommandButton) buttons.get(index);
                        SessionCommandSpec command = button.sessionCommand;
                        if (command != null && command.commandCode == 0) {
                            builder.put(command.customAction, button);
                        }
                    }
                    controller.playerState = state.playerState;
                    MediaSession.Token platformToken = state.platformToken;
                    // Falls back to the token from controller.sessionToken. If both are null, no
                    // MediaController is created.
                    if (platformToken == null) {
                        platformToken = token.platformToken;
                    }
                    if (platformToken != null) {
                        // Built only when a platform token is available. Otherwise
                        // platformController keeps its previous value.
                        controller.platformController = new MediaController(controller.context, platformToken);
                    }
                    // If linking to death fails, instance.release() runs and the connected token, the extras and
                    // notifyAccepted() are skipped.
                    try {
                        // Registers controller.deathRecipient on the session's binder, with flags
                        // 0, so the binder's death can be reported.
                        session.asBinder().linkToDeath(controller.deathRecipient, 0);
                    } catch (RemoteException e) {
                        instance.release();
                        return;
                    }
                    // The connected token keeps uid and packageName from the original token. It
                    // takes the version numbers, token extras and binder from the accepted state,
                    // and it uses the platform token chosen above, which may be null.
                    controller.connectedToken = new SessionToken(token.uid, state.libraryVersion, state.sessionInterfaceVersion, token.packageName, session, state.tokenExtras, platformToken);
                    controller.sessionExtras = extras;
                    // Runs only after every field above has been assigned, so whatever the host
                    // notifies sees the full connection state.
                    instance.notifyAccepted();
                }
                return;
            }
            case 5: {
                DrawConfig info = (DrawConfig) target;
                // Example: if current.eventTimeMs is 1000, an info of 1500 for the same period or
                // ad replaces the state, while 1000 or 900 is dropped.
                if (controller.isConnected() && controller.pendingResults.isEmpty()) {
                    DrawConfig current = controller.playerState.positionInfo;
                    // The state is replaced only when no result is pending, the new event time is strictly
                    // greater and both snapshots are of the same period or ad. Older or equal updates are dropped.
                    if (current.eventTimeMs < info.eventTimeMs && DrawConfig.samePeriodOrAd(info, current)) {
                        controller.playerState = controller.playerState.withPositionInfo(info);
                    }
                }
                return;
            }
            case 6: {
                PendingIntent intent = (PendingIntent) target;
                // Objects.equals treats two nulls as equal, so a null intent over a null
                // sessionActivity changes nothing.
                if (controller.isConnected() && !Objects.equals(controller.sessionActivity, intent)) {
                    controller.sessionActivity = intent;
                    ControllerHost instance = controller.host;
                    // Runs only after a change is stored. It checks that the current thread's
                    // looper is the looper of the host's application handler.
                    Preconditions2.checkState(Looper.myLooper() == instance.applicationHandler.getLooper());
                }
                return;
            }
            // Any kind other than 4, 5 and 6 treats target as the new session extras.
            default: {
                Bundle bundle = (Bundle) target;
                if (controller.isConnected()) {
                    // oldCommands holds the resolved layout from before the rebuild, and oldLayout
                    // holds the resolved preferences.
                    ColumnBatch oldCommands = controller.resolvedLayout;
                    ColumnBatch oldLayout = controller.resolvedPreferences;
                    controller.sessionExtras = bundle;
                    // The layout is rebuilt before the preferences, which are computed from it.
                    controller.resolvedPreferences = MediaListAdapter.resolvePreferences(controller.resolvedLayout = MediaListAdapter.resolveLayout(controller.customLayout, controller.buttonPreferences, controller.sessionCommands, controller.playerCommands, controller.intersectedCommands),
                            controller.buttonPreferences, controller.intersectedCommands, controller.sessionCommands, controller.playerCommands);
                    // The rebuilt layout is compared with the layout captured before the extras
                    // were stored.
                    boolean unchanged = controller.resolvedLayout.equals(oldCommands);
                    controller.resolvedPreferences.equals(oldLayout);
                    ControllerHost instance = controller.host;
                    Preconditions2.checkState(Looper.myLooper() == instance.applicationHandler.getLooper());
                    ControllerHost.Listener listener = instance.listener;
                    // onButtonsChanged() fires only when the rebuilt layout differs from the old one.
                    if (!unchanged) {
                        listener.onButtonsChanged();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void execute() {
        // Target must be a ScreenFlashWrapper, and its lock guards the pending listener.
        ScreenFlashWrapper wrapper = (ScreenFlashWrapper) target;
        // completePendingListener() runs under wrapper.lock even when no listener is pending.
        // That case is only logged.
        synchronized (wrapper.lock) {
            if (wrapper.pendingListener == null) {
                Logger.w("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            wrapper.completePendingListener();
        }
    }

    @Override
    public void onImageClose(final ImageProxy2 image) {
        ClosedImageTracker owner = (ClosedImageTracker) target;
        // closedCount is incremented under lock, while onImageClosed runs outside it.
        synchronized (owner.lock) {
            // With the increment inside the lock, concurrent close callbacks are counted without
            // losing any.
            owner.closedCount++;
        }
        owner.onImageClosed(image);
    }

    @Override
    public void set(final Object value) {
        ((ValueSlot) target).value = value;
    }

    @Override
    public void onSample(final long timeUs, final ByteReader data) {
        // The sample time in microseconds and its data reader go to SampleWriter.write together
        // with the outputs of the TS track context.
        SampleWriter.write(timeUs, data, ((TsTrackContext) target).outputs);
    }

    @Override
    public Object run(final MediaSessionImpl session, final ControllerInfo controller, final int seq) {
        // Kinds 8 and 9 return whatever the session call returns. Any other kind treats target as
        // a ControllerPlayerTask and runs it against the session's player.
        switch (kind) {
            case 8:
                return session.addMediaItems(controller, (ImmutableList2) target);
            case 9:
                return session.setRating(controller, (Handle) target);
            default: {
                ControllerPlayerTask task = (ControllerPlayerTask) target;
                ImmediateFuture result = ImmediateFuture.NULL;
                // The task is skipped when session.isStopped() is true. ImmediateFuture.NULL is returned
                // either way.
                if (!session.isStopped()) {
                    task.run(session.playerWrapper, controller);
                    // Sends ErrorCode(0) tagged with the seq passed in. When the session is
                    // stopped, no result is sent.
                    SessionBinder.sendSessionResult(controller, seq, new ErrorCode(0));
                }
                return result;
            }
        }
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 0: {
                LiveEarningsActivity activity = (LiveEarningsActivity) target;
                // The activity is wrapped twice, as MultiActionCallback kind 19 and then
                // RunnableAdapter kind 22, and the work runs on LiveCallApi.executor instead of
                // the calling thread.
                MultiActionCallback callback = new MultiActionCallback(19, activity);
                LiveCallApi.executor.execute(new RunnableAdapter(22, callback));
                return;
            }
            case 12: {
                MeetupBrowseFragment store = (MeetupBrowseFragment) target;
                // Reloads profiles for the query the fragment currently holds, so a pull refresh
                // keeps the active search.
                store.loadProfiles(store.searchQuery);
                return;
            }
            case 13: {
                MeetupFeedFragment fragment = (MeetupFeedFragment) target;
                // If a load is already in progress, the refresh indicator is only turned off, so
                // pulling again does not start a second load.
                if (fragment.loading) {
                    FeedBinding binding = fragment.binding;
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    fragment.loadFeed(fragment.currentTab);
                }
                return;
            }
            default:
                ((SellaBrowseFragment) target).loadListings();
                return;
        }
    }

    @Override
    public void onActivityResult(final Object result) {
        switch (kind) {
            case 16: {
                NleCameraActivity activity = (NleCameraActivity) target;
                Map map = (Map) result;
                // Comparing with Boolean.TRUE means a missing camera key and a false value both
                // count as denied.
                if (Intrinsics.areEqual(map.get("android.permission.CAMERA"), Boolean.TRUE)) {
                    activity.bindCamera();
                } else {
                    Toast.makeText(activity, "Camera permission is needed to record", Toast.LENGTH_LONG).show();
                    // The activity closes whenever the permission is not granted.
                    activity.finish();
                }
                return;
            }
            case 19: {
                PhotoEditorActivity activity = (PhotoEditorActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                String draftId;
                if (data != null) {
                    draftId = data.getStringExtra("draft_id");
                } else {
                    draftId = null;
                }
                // Both conditions must hold: a result code of -1 and a draft_id extra. Any other
                // result leaves the current editor open.
                if (activityResult.getResultCode() == -1 && draftId != null) {
                    Intent intent = new Intent(activity, PhotoEditorActivity.class)
                            .putExtra("draft_id", draftId);
                    activity.startActivity(intent);
                    // A new editor instance is started for the returned draft_id, and then the
                    // current instance finishes, so the new one replaces it.
                    activity.finish();
                }
                return;
            }
            default: {
                SellaPostActivity activity = (SellaPostActivity) target;
                ArrayList photos = activity.selectedPhotos;
                List picked = (List) result;
                // An empty pick keeps the current photos. Otherwise they are replaced by
                // ListUtils.take applied to the pick with 6.
                if (!((Collection) picked).isEmpty()) {
                    photos.clear();
                    photos.addAll((Collection) ListUtils.take((Iterable) picked, 6));
                    // Thumbnails are refreshed only after the list has been replaced, and never
                    // for an empty pick.
                    activity.refreshThumbnails();
                }
                return;
            }
        }
    }

    @Override
    public Object apply(final Object key, final Object values) {
        // target must be a ValueMapperHolder and values must be a List, otherwise the casts throw.
        ValueMapperHolder owner = (ValueMapperHolder) target;
        List list = (List) values;
        KeyValueMapper source = owner.mapper;
        // The key and mapper go into a MappingCallback, which is applied to each value of the list.
        return ListUtils.map(list, new MappingCallback(17, source, key));
    }

    @Override
    public void onEvent(final Object event) {
        ((EventTarget) ((EventReceiverHolder) target).receiver).onEvent(event);
    }

    /** Kind 18: a microphone frame of a stream's audio (target a FileCacheStore) goes to its encoder. */
    @Override
    public void push(final AudioFrame frame) {
        ((AudioEncoder) ((FileCacheStore) target).files).enqueueFrame(frame);
    }

    /**
     * Accepts any kind without checking it. Passing kind 6 with a PendingIntent gives the same
     * object as the two-argument PendingIntent constructor.
     */
    public CallbackAdapter2(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}

/*
 * Runs one of two deferred jobs, chosen by mode, which each constructor fixes. Mode 0 starts a
 * live chat fetch for an event id. Mode 1 executes a predefined custom media-session command for a
 * controller. The five Object fields and index are shared slots whose meaning depends on the mode,
 * and run casts them back to the types its constructor stored.
 */
package unnamed;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

public final class DeferredActionRunnable implements Runnable {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    /**
     * In mode 0 this is passed on to ListResultHandler. In mode 1 it is the int handed to
     * sendErrorResult, dispatch, sendCommand and handleBuiltIn.
     */
    public final int index;

    /**
     * Sets mode 0; primary holds the event id, secondary the fragment, tertiary the counter,
     * quaternary the list and quinary the text field.
     */
    public DeferredActionRunnable(int i, ChatInboxFragment chatInboxFragment, IntHolder intHolder, EditText editText, RecyclerView recyclerView, String str) {
        this.mode = 0;
        this.primary = str;
        this.secondary = chatInboxFragment;
        this.index = i;
        this.tertiary = intHolder;
        this.quaternary = recyclerView;
        this.quinary = editText;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                String eventId = (String) this.primary;
                ChatInboxFragment chatInboxFragment = (ChatInboxFragment) this.secondary;
                IntHolder moreComments = (IntHolder) this.tertiary;
                RecyclerView comments = (RecyclerView) this.quaternary;
                EditText comment = (EditText) this.quinary;
                ChatApi chatApi = ChatApi.INSTANCE;
                // The fetch result goes to a ListResultHandler built from the same fragment,
                // counter, views and event id, with the text field passed before the list.
                ChatApi.fetchLive(eventId, new ListResultHandler(this.index, chatInboxFragment, moreComments, comment, comments, eventId));
                return;
            }
            default: {
                final MediaSessionStub this_ = (MediaSessionStub) this.primary;
                final ControllerInfo controller = (ControllerInfo) this.secondary;
                final CustomCommandDescriptor command = (CustomCommandDescriptor) this.tertiary;
                final String customAction = command.name;
                final MediaSessionImpl request = (MediaSessionImpl) this.quaternary;
                final int controllerNotAuthorized = this.index;
                final MediaControllerInterface notImpl = (MediaControllerInterface) this.quinary;
                ConnectedControllers refresher = this_.manager;
                // A controller that the manager does not allow is dropped without any error result
                // being sent.
                if (!refresher.isAllowed(controller)) {
                    return;
                }
                Dispatcher fromCommand;
                try {
                    fromCommand = Dispatcher.fromCommand(command);
                }
                catch (RuntimeException e) {
                    LogUtil.warn("MediaSessionStub", "Failed to convert predefined custom command: " + customAction, e);
                    MediaSessionStub.sendErrorResult(request, controller, controllerNotAuthorized, new ErrorCode(-3));
                    return;
                }
                final Object commandValue = fromCommand.value;
                final int playerCommandCode = fromCommand.playerCommand;
                if (fromCommand.isValid()) {
                    final CustomCommandDescriptor code = fromCommand.code;
                    if (code != null) {
                        // Commands that carry their own descriptor must have code 40010 and are
                        // dispatched under that code instead of going through sendCommand.
                        Checks.checkArgument(code.code == 40010);
                        ConsumerAdapter consumerAdapter = new ConsumerAdapter(fromCommand);
                        this_.dispatch(notImpl, controllerNotAuthorized, null, 40010, new ResultCallback7(consumerAdapter, 1));
                    }
                    else {
                        final Event event = request.event;
                        boolean b;
                        // b is true only for player command 1. An explicit Boolean value decides
                        // it; with no value, it is true when event.isAvailable() is false. For
                        // example, command 1 with a null value and an available event gives b
                        // false, so sendCommand runs with code 1.
                        if (playerCommandCode == 1) {
                            if (commandValue != null) {
                                b = (Boolean) commandValue;
                            }
                            else {
                                b = true ^ event.isAvailable();
                            }
                        }
                        else {
                            b = false;
                        }
                        if (b) {
                            this_.handleBuiltIn(controller, controllerNotAuthorized);
                        }
                        else if (playerCommandCode == 31) {
                            // Command 31 expects commandValue to be a non-null MediaItem; getClass
                            // fails on null before the cast.
                            final Object o2 = commandValue;
                            o2.getClass();
                            final MediaItem mediaItem = (MediaItem)o2;
                            final FailureListener playerCommand = new FailureListener(0, mediaItem, true);
                            final MetadataMapper metadataMapper = new MetadataMapper(18);
                            final Callback22 callback22 = new Callback22(27, playerCommand, metadataMapper);
                            this_.sendCommand(controller, controllerNotAuthorized, 31, new ResultCallback7(callback22, 1));
                        }
                        else {
                            this_.sendCommand(controller, controllerNotAuthorized, playerCommandCode, MediaSessionStub.wrap(new ConsumerAdapter(fromCommand)));
                        }
                        // onCommandDone follows all three non-descriptor branches, but not the
                        // 40010 dispatch or either error path.
                        refresher.onCommandDone(controller);
                    }
                }
                else {
                    LogUtil.warn("MediaSessionStub", "Can't execute predefined custom command: " + customAction);
                    // A command that converts but is not valid is answered with error code -6.
                    MediaSessionStub.sendErrorResult(request, controller, controllerNotAuthorized, new ErrorCode(-6));
                }
            }
        }
    }

    /**
     * Sets mode 1; request is the session whose event is consulted for player command 1.
     */
    public DeferredActionRunnable(final MediaSessionStub stub, final ControllerInfo controllerInfo, final CustomCommandDescriptor customCommandDescriptor, final MediaSessionImpl request, final int controllerNotAuthorized, final MediaControllerInterface notImpl) {
        this.mode = 1;
        this.primary = stub;
        this.secondary = controllerInfo;
        this.tertiary = customCommandDescriptor;
        this.quaternary = request;
        this.index = controllerNotAuthorized;
        this.quinary = notImpl;
    }
}

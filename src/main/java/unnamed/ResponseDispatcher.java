/*
 * Runnable that checks whether a controller may issue a player command and then hands the command
 * on. When the command is denied, it sends an error result carrying ErrorCode -4 under the
 * request's sequence number and stops. When allowed, it attaches the controller to the request,
 * then resolves the command through ConnectedControllers.dispatch.
 */
package unnamed;

public final class ResponseDispatcher implements Runnable {
    public final MediaSessionStub stub;
    public final ControllerInfo controller;
    public final int commandCode;
    public final MediaSessionImpl request;
    public final int sequence;
    public final Consumer command;

    public ResponseDispatcher(MediaSessionStub sessionStub, ControllerInfo controllerHandle, int commandCode, MediaSessionImpl request3, int sequence, Consumer controllerCommand) {
        this.stub = sessionStub;
        this.controller = controllerHandle;
        this.commandCode = commandCode;
        this.request = request3;
        this.sequence = sequence;
        this.command = controllerCommand;
    }

    @Override
    public final void run() {
        ConnectedControllers refresher = this.stub.manager;
        ControllerInfo controllerHandle = this.controller;
        int code = this.commandCode;
        boolean allowed = refresher.hasPlayerCommand(controllerHandle, code);
        MediaSessionImpl request3 = this.request;
        int seq = this.sequence;
        if (!allowed) {
            MediaSessionStub.sendErrorResult(request3, controllerHandle, seq, new ErrorCode(-4));
            return;
        }
        BrowserTree browserTree = request3.tree;
        // The controller is attached before any resolve call, so the command runs with it in
        // place.
        request3.attach(controllerHandle);
        // A null tree throws here, after the attach has already happened.
        browserTree.getClass();
        Consumer controllerCommand = this.command;
        // Command 27 is executed right away; the others run once dispatched
        if (code == 27) {
            controllerCommand.resolve(request3, controllerHandle, seq);
            // dispatch still runs, with a task that does nothing, so every allowed command passes
            // through it.
            refresher.dispatch(controllerHandle, code, new NoOpTask());
            return;
        }
        refresher.dispatch(controllerHandle, code, () -> controllerCommand.resolve(request3, controllerHandle, seq));
    }
}

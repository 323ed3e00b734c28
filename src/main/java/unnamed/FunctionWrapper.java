/*
 * Adapts two callback kinds to one invoke method chosen by callbackType. With type 0, frame is a
 * FrameSource: its frame is wrapped with the stored state machine into a CameraFrame, and a
 * FrameTask for the machine's action is returned as an immediate future. Any other type treats
 * frame as a Throwable, completes the stored continuation with Unit and returns Unit.
 */
package unnamed;

public final class FunctionWrapper implements ResultCallback9 {
    public final int callbackType;
    public final Object callback;

    public FunctionWrapper(int type, Object data) {
        this.callbackType = type;
        this.callback = data;
    }

    @Override
    public final Object invoke(Object frame) {
        if (this.callbackType == 0) {
            FrameSource source = (FrameSource) frame;
            CoroutineStateMachine sink = (CoroutineStateMachine) this.callback;
            CameraFrameData received = source.getFrame();
            CameraFrame cameraFrame = new CameraFrame(received, sink);
            PassthroughAction action = sink.action;
            received.result.getFrameNumber();
            return FutureFactory.immediate(new FrameTask(action, cameraFrame), true);
        }
        Throwable th = (Throwable) frame;
        CancellableContinuationImpl dispatcher = (CancellableContinuationImpl) this.callback;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        dispatcher.complete(unit);
        return unit;
    }
}

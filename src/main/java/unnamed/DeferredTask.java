/*
 * Action that schedules a background job for a StyledViewFactory on Network.executor and returns
 * KotlinUnit at once, without waiting. Kind 0 runs a SwitchCallback2 (code 2) through a
 * CallbackRunnable; every other kind runs a MultiActionCallback (code 22) through an
 * EndActionListener (code 26).
 */
package unnamed;

public final class DeferredTask implements Action2 {
    public final int kind;
    public final StyledViewFactory target;

    public DeferredTask(StyledViewFactory styledViewFactory, int kind) {
        this.kind = kind;
        this.target = styledViewFactory;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        StyledViewFactory styledViewFactory = target;
        switch (kind) {
            case 0:
                SwitchCallback2 continuation = new SwitchCallback2(2, styledViewFactory);
                Network.executor.execute(new CallbackRunnable(continuation, 0));
                return unit;
            default:
                MultiActionCallback continuation2 = new MultiActionCallback(22, styledViewFactory);
                Network.executor.execute(new EndActionListener(26, continuation2));
                return unit;
        }
    }
}

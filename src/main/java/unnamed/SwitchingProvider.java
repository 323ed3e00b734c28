/*
 * Builds one new object per invoke, chosen by id: 0 makes a ManagedObject and registers it with
 * the owner graph's module registry before returning it; any other id makes a BackPressDispatcher.
 */
package unnamed;

public final class SwitchingProvider implements Action2 {
    public final int id;
    public final AppGraph owner;

    public SwitchingProvider(AppGraph graph, int i) {
        this.id = i;
        this.owner = graph;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ManagedObject instance = new ManagedObject();
                this.owner.root().modules().registry.register(instance);
                return instance;
            default:
                return new BackPressDispatcher(new TaskRunnable9(26, this.owner));
        }
    }
}

/*
 * Singleton supplier whose get returns the GbraidCampaignFlags held by an InstanceHolder built
 * with a new instance when the singleton is created.
 */
package unnamed;

public final class StatefulProvider implements ValueSupplier {
    public static final StatefulProvider INSTANCE = new StatefulProvider();
    public final InstanceHolder holder = new InstanceHolder(new GbraidCampaignFlags());

    @Override
    public final Object get() {
        return (GbraidCampaignFlags) holder.instance;
    }
}

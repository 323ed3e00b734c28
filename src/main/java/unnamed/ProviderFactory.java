/*
 * Builds an object on each invoke, chosen by kind. Kind 0 returns SettingsFactory.create applied
 * to the owner's session settings, and any other kind returns a new DefaultEntry. The getClass()
 * calls throw NullPointerException if the factory or the owner config is null.
 */
package unnamed;

public final class ProviderFactory implements Action2 {
    public final int kind;
    public final ProviderModule outer;

    public ProviderFactory(ProviderModule outer, int kind) {
        this.kind = kind;
        this.outer = outer;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ProviderModule module = this.outer;
        switch (i) {
            case 0: {
                SettingsFactory factory = SessionSettings.FACTORY;
                SessionSettings settings = module.owner.settings;
                factory.getClass();
                return SettingsFactory.create(settings);
            }
            default: {
                ProviderConfig config = module.owner;
                config.getClass();
                DefaultEntry entry = new DefaultEntry();
                String name = config.source.name;
                return entry;
            }
        }
    }
}

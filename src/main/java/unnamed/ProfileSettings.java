/*
 * A message-style class with one shared default instance, created and registered when the class
 * loads. dynamicMethod answers numbered requests with that instance, a new instance, an adapter or
 * message info. The two string fields start empty and have only getters.
 */
package unnamed;

public final class ProfileSettings extends Delegate {
    private static final ProfileSettings DEFAULT_INSTANCE;

    private int bitField0;

    static {
        ProfileSettings profileSettings = new ProfileSettings();
        DEFAULT_INSTANCE = profileSettings;
        registerDefaultInstance(ProfileSettings.class, profileSettings);
    }

    private String text = "";
    private String label = "";

    @Override
    public final Object dynamicMethod(int methodToInvoke, Delegate arg) {
        // The switch is on the number minus one, so 1 returns the byte 1, 3 message info, 4 a new
        // instance, 5 an adapter and 6 the default instance; any other number ends at throw null,
        // which raises a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] managedChildren = {
                        "",
                        "",
                        ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", managedChildren);
            case 3:
                return new ProfileSettings();
            case 4:
                return new DelegatingAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    public final String getText() {
        return this.text;
    }

    public final String getLabel() {
        return this.label;
    }

}

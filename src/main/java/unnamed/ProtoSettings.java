/*
 * Protobuf-lite message with two int-backed enum fields, type and mode, whose presence is tracked
 * as bits in zzb. dynamicMethod answers the runtime's method requests with the initialized flag,
 * the message info, a new instance, a builder or the shared default. The getters turn stored
 * values into one-based constants, reading unknown values as 1, and the setters store value minus
 * one.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessageLite {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    // Field names are referenced by the message info and must not change.
    private int zzb;
    /**
     * Stored as setType's argument minus one and read back through getType; zze works the same way
     * for mode.
     */
    private int zzd;
    private int zze;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, ProtoSettings.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Subtracting one maps the runtime's method codes onto the cases; a code with no case
        // throws NullPointerException via throw null.
        switch (method - 1) {
            case 0:
                // Reports the message as initialized.
                return (byte) 1;
            case 2: {
                Object[] newObjects = {
                    "",
                    "",
                    FieldSpecs.typeVerifier,
                    "",
                    FieldSpecs.modeVerifier
                };
                return new RawMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    newObjects);
            }
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final int getType() {
        int i = this.zzd;
        int i2;
        if (i != 0) {
            i2 = 2;
            // Stored 0 to 4 map to 1 to 5; e.g. stored 2 gives 3, and stored 7 falls through to 0
            // and is returned as 1.
            if (i != 1) {
                if (i != 2) {
                    i2 = 4;
                    if (i != 3) {
                        if (i != 4) {
                            i2 = 0;
                        } else {
                            i2 = 5;
                        }
                    }
                } else {
                    i2 = 3;
                }
            }
        } else {
            i2 = 1;
        }
        return i2 == 0 ? 1 : i2;
    }

    public final void setType(int value) {
        this.zzd = value - 1;
        // Bit 0 marks type as set; setMode uses bit 1.
        this.zzb |= 1;
    }

    public final int getMode() {
        int i = this.zze;
        int i2;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                // Stored 0 to 2 map to 1 to 3; any other value returns 1.
                if (i != 2) {
                    i2 = 0;
                } else {
                    i2 = 3;
                }
            }
        } else {
            i2 = 1;
        }
        return i2 == 0 ? 1 : i2;
    }

    public final void setMode(int value) {
        this.zze = value - 1;
        this.zzb |= 2;
    }

    public static ProtoSettingsBuilder newBuilder() {
        // Builders are created from the shared default instance.
        return (ProtoSettingsBuilder) ProtoSettings.DEFAULT_INSTANCE.createBuilder();
    }
}

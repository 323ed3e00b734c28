package unnamed;

/** Checks of {@link ProtoSettings}' enum fields: whether a wire number names a known value. */
public final class FieldSpecs {
    /** Checks one enum field's wire numbers. */
    public interface EnumCheck {
        boolean isInRange(int number);
    }

    /** The type field: wire numbers 0 to 4. */
    public static final EnumCheck typeVerifier = number -> number >= 0 && number <= 4;
    /** The mode field: wire numbers 0 to 2. */
    public static final EnumCheck modeVerifier = number -> number >= 0 && number <= 2;

    private FieldSpecs() {
    }
}

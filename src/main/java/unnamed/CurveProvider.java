package unnamed;

/**
 * A registry of encoders by type: register maps a type to the encoder that writes its values.
 */
public interface CurveProvider {
    /** Maps type to encoder and returns this registry for the next registration. */
    CurveProvider register(Class type, ProcessorMarker encoder);
}

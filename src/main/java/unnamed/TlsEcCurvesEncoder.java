package unnamed;

/**
 * Encoder registered for TlsEcCurves; that type has no fields, so nothing is written.
 */
public final class TlsEcCurvesEncoder implements ProcessorMarker {
    public static final TlsEcCurvesEncoder INSTANCE = new TlsEcCurvesEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TlsEcCurves has no fields to write.
    }
}

package unnamed;

import java.util.List;

/**
 * Class for keeping all supported curve types
 */
public abstract class SupportedCurves
{
    /**
     * Only secp256r1 and secp384r1 are supported; anything not in this list is not accepted.
     */
    public static final List SUPPORTED_CURVES = ListUtils.listOf(new EllipticCurveType[] {
            EllipticCurveType.secp256r1,
            EllipticCurveType.secp384r1,
    });
}

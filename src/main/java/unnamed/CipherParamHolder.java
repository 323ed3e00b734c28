/*
 * Class initialization also initializes the classes behind the default and fallback parameter
 * sets.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class CipherParamHolder extends ParamSpecBase implements AlgorithmParameterSpec {
    static {
        ParamSet defaultParams = DefaultParams.PARAMS;
        ParamSet fallbackParams = FallbackParams.PARAMS;
    }
}

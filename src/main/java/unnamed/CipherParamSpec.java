/*
 * An AlgorithmParameterSpec extending SpecBase that adds no fields or methods of its own.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class CipherParamSpec extends SpecBase implements AlgorithmParameterSpec {
    static {
        SpecValue defaultSpec = DefaultSpecs.DEFAULT;
        SpecValue defaultParams = DefaultParams.DEFAULT;
    }

}

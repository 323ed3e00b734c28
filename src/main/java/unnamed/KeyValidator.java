package unnamed;

import java.security.AlgorithmParameters;
import java.security.Key;

/** Decides whether a key, or an algorithm's parameters, is acceptable. */
public abstract class KeyValidator {
    public abstract boolean isValidParameters(AlgorithmParameters algorithmParameters);

    public abstract boolean isValidKey(Key key);
}

/*
 * Security Provider service that ignores the constructor parameter and gets each new instance from
 * a ServiceCreator. A NoSuchAlgorithmException from the creator is rethrown unchanged. Any other
 * Exception is wrapped in one whose message names the algorithm and the cause's message.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Map;

public final class CreatorProviderService extends Provider.Service {
    public final ServiceCreator creator;

    public CreatorProviderService(SecurityProvider provider, String type, String algorithm, String className, ArrayList aliases, Map attributes, ServiceCreator creator) {
        super(provider, type, algorithm, className, aliases, attributes);
        this.creator = creator;
    }

    @Override
    public final Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
        try {
            return this.creator.create();
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (Exception e2) {
            throw new NoSuchAlgorithmException("Unable to invoke creator for " + getAlgorithm() + ": " + e2.getMessage(), e2);
        }
    }
}

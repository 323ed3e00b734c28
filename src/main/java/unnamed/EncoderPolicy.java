package unnamed;

import java.util.Set;

/**
 * Decides which encoders to register and how many: supports names the types it handles,
 * getMaxCount caps how many may be registered.
 */
public abstract class EncoderPolicy {
    public abstract void process(ObjectEncoderRegistry registry, EncodingContext context);

    public abstract int getMaxCount();

    public abstract Set supports();
}

/*
 * Routes RandomSource calls to the Random that getRandom returns.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSourceBase extends RandomSource {
    public RandomSourceBase() {
        super(0);
    }

    public abstract Random getRandom();

    /**
     * Keeps the top i2 bits of one nextInt, so i2 = 8 yields 0..255. The (-i2) >> 31 mask makes i2
     * = 0 return 0.
     */
    @Override
	public final int nextBits(int i2) {
            return (-i2) >> 31 & getRandom().nextInt() >>> (32 - i2);
	}

    @Override
    public final int nextInt() {
        return this.getRandom().nextInt();
    }
				
    @Override
    public final int nextInt(int i2) {
        return this.getRandom().nextInt(i2);
    }

    public RandomSourceBase(int i) {
        super(0);
    }
}

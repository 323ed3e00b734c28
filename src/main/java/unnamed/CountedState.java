/*
 * Extends ParamsBase with an enabled flag, a count and a last-update time, and copies all three
 * only when the source is also a CountedState.
 */
package unnamed;

import java.util.HashMap;

public final class CountedState extends ParamsBase {
    public boolean enabled;
    public int count;
    public long lastUpdated;

    @Override
    public final void copyFrom(ParamsBase paramsBase) {
        super.copyFrom(paramsBase);
        // From any other ParamsBase only the base fields are copied, and these three keep their
        // current values.
        if (paramsBase instanceof CountedState) {
            CountedState countedState = (CountedState) paramsBase;
            this.enabled = countedState.enabled;
            this.count = countedState.count;
            this.lastUpdated = countedState.lastUpdated;
        }
    }

    public CountedState(HashMap hashMap) {
        super(hashMap);
    }
}

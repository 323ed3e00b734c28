/*
 * Pairs an Intent with its own MetricsCounter, created fresh for each holder.
 */
package unnamed;

import android.content.Intent;

public final class IntentHolder {
    public final MetricsCounter metrics;
    public final Intent intent;

    public IntentHolder(Intent intent2) {
        this.intent = intent2;
        this.metrics = new MetricsCounter();
    }
}

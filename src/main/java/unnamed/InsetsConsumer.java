package unnamed;

import androidx.core.graphics.Insets;

/** Lays itself out for the insets an InsetsDispatcher gives it: both sets are set, then apply runs. */
public abstract class InsetsConsumer {
    public Insets insets = Insets.NONE;
    public Insets stableInsets = Insets.NONE;

    public abstract void apply();
}

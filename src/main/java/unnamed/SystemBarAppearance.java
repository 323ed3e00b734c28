package unnamed;

/** Reads and sets whether the status bar draws dark icons for a light background. */
public abstract class SystemBarAppearance {
    public abstract boolean isLightStatusBar();

    public abstract void setLightStatusBar(boolean light);
}

package unnamed;

/** A menu or list popup that can be shown and dismissed. */
public interface ShowableMenu {
    void show();

    void dismiss();

    boolean isShowing();
}

package unnamed;

/** Told when the app loses audio focus (another app starts playing or a call comes in). */
public interface AudioSessionListener {
    void onFocusLost();
}

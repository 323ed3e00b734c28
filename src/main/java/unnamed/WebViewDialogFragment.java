package unnamed;

/** The in-app browser ({@link BrowserDialog}) under the name post and chat links open it by. */
public final class WebViewDialogFragment extends BrowserDialog {
}

package unnamed;

/** The in-app browser ({@link BrowserDialog}) under the name the status viewer opens an ad's page by. */
public final class StatusAdDialog extends BrowserDialog {
}

/*
 * Lists the navigation tabs: one web tab and seven native ones.
 */
package unnamed;

public enum NavTab {
    WEB,
    NATIVE_FEED,
    NATIVE_BROWSE,
    NATIVE_CLIPS,
    NATIVE_TV,
    NATIVE_CHAT,
    NATIVE_UPDATES,
    NATIVE_SELLA
}

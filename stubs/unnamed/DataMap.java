// Stand-in for the data map of Firebase's RemoteMessage (Firebase Cloud Messaging is not served
// here).
package unnamed;

import java.util.LinkedHashMap;

/** The data pairs of a push message, key to string value, in delivery order. */
public final class DataMap extends LinkedHashMap<String, String> {
}

/*
 * Callback for a package-version event that carries an error, extra bytes and a config map.
 */
package unnamed;

import java.util.Map;

public interface EventCallback{

	void onEvent(String packageName, int versionCode, Throwable error, byte[] extra, Map config);
}

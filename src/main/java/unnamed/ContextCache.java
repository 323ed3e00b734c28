/*
 * Returns a context derived from the application context that carries the caller's device id (API
 * 34 and later) and attribution tag (API 30 and later). The result is cached in CACHE under a key
 * built from the application context's hash code, the device id and the tag. Entries are weak
 * references guarded by LOCK, so a context nobody else holds can be collected; the stale entry is
 * then removed and a new context is built.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class ContextCache {
    public static final Object LOCK = new Object();
    public static final HashMap CACHE = new HashMap();

    public static Context wrapContext(Context context) {
        Context deviceContext;
        String tag;
        Context appContext = context.getApplicationContext();
        int appContextHash = context.getApplicationContext().hashCode();
        int deviceId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            deviceId = ApiCompat.getDeviceId(context);
        } else {
            deviceId = 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            tag = CompatHelper.getAttributionTag(context);
        } else {
            tag = null;
        }
        // For hash 12345, device 0 and no tag the key is "12345-0-null", since %s formats null as
        // "null".
        String key = String.format("%d-%d-%s", new Object[] { appContextHash, deviceId, tag });
        synchronized (LOCK) {
            WeakReference ref = (WeakReference) CACHE.get(key);
            if (ref != null) {
                deviceContext = (Context) ref.get();
                if (deviceContext != null) {
                    return deviceContext;
                }
                CACHE.remove(key);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                int currentDeviceId = ApiCompat.getDeviceId(context);
                deviceContext = ApiCompat.createDeviceContext(appContext, currentDeviceId);
            } else {
                deviceContext = appContext;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String attributionTag = CompatHelper.getAttributionTag(context);
                String applicationContext = CompatHelper.getAttributionTag(deviceContext);
                // An attribution context is created only when the tags differ, so the derived
                // context always ends up with the caller's tag.
                if (!Objects.equals(attributionTag, applicationContext)) {
                    deviceContext = CompatHelper.createAttributionContext(deviceContext, attributionTag);
                }
            }
            CACHE.put(key, new WeakReference(deviceContext));
            return deviceContext;
        }
    }
}

/*
 * Reads strings from a private SharedPreferences file and takes a per-instance lock around each
 * read. A static instance field and a static lock are also declared.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;
    public final SharedPreferences prefs;
    public final ReentrantLock lock;

    public SignInPrefs(Context context) {
        this.lock = new ReentrantLock();
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
        this.prefs = preferences;
    }

    public final String readString(String key) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Returns null when the key is absent.
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}

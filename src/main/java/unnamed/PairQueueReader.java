/*
 * Reads the head of the queue's string deque without removing it and splits it on "!" into a
 * StringPair. Only exactly two parts give a pair: "a!b" gives (a, b) and "a!" gives (a, ""), while
 * an empty head, "a" or "a!b!c" give null.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class PairQueueReader {
    public ExportSession queue;

    public static WeakReference instanceRef;

    public final synchronized StringPair peekPair() {
        ExportSession preferencesManager = queue;
        String first;
        // Locks the deque itself while peeking, the same object that is read.
        synchronized ((ArrayDeque) preferencesManager.state) {
            first = (String) ((ArrayDeque) preferencesManager.state).peek();
        }
        StringPair pair = null;
        if (!TextUtils.isEmpty(first)) {
            String[] parts = first.split("!", -1);
            if (parts.length == 2) {
                pair = new StringPair(parts[0], parts[1]);
            }
        }
        return pair;
    }
}

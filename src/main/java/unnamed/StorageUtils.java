/*
 * Three unrelated static helpers: a walk along a linked chain of segments, a byte-count formatter,
 * and a test for a full disk. Only seekNode uses the CLOSED marker.
 */
package unnamed;

import java.text.DecimalFormat;

public abstract class StorageUtils {
    /**
     * getNext returns this when the chain is closed, and seekNode then hands it back in place of a
     * node.
     */
    public static final MarkerSymbol CLOSED = new MarkerSymbol(2, "CLOSED");

    // Walks forward to the first live node at or past pos, appending new nodes through the factory.
    public static final Object seekNode(LinkedSegment node, long pos, Function2 factory) {
        while (true) {
            // The walk keeps moving while the node's id is below pos or hasMore() is true.
            if (node.id < pos || node.hasMore()) {
                Object next = node.getNext();
                if (next == CLOSED) {
                    return CLOSED;
                }
                LinkedSegment nextNode = (LinkedSegment) next;
                if (nextNode == null) {
                    long nextPosition = node.id + 1;
                    // The factory receives the next id and the node being extended.
                    nextNode = (LinkedSegment) factory.invoke(nextPosition, node);
                    // If linking fails, the loop retries on the same node and re-reads whatever
                    // next it now holds.
                    if (!node.tryLink(nextNode)) continue;
                    if (!node.hasMore()) {
                        node = nextNode;
                        continue;
                    }
                    node.unlink();
                }
                node = nextNode;
                continue;
            }
            return node;
        }
    }

    public static final String formatByteSize(long bytes) {
        if (bytes >= 0) {
            String[] byteNotations = new String[]{"B", "KB", "MB", "GB", "TB"};

            DecimalFormat df = new DecimalFormat("#.##");
            double temp = bytes;
            int c = 0;
            // Counts divisions by 1024, up to 4 (TB).
            while (temp >= 1024 && c < 4) {
                temp /= 1024;
                c++;
            }
            if (c == 0) {
                // Values below 1024 print in bytes: 512 gives "512 B".
                return df.format(temp) + " " + byteNotations[c];
            } else {
                double temp1 = bytes;
                StringBuilder builder = new StringBuilder();
                for (int i = c; -1 < i; i--) {
                    double count = Math.pow(1024, i);
                    // Splits the value into whole units from largest to smallest: 1536 gives "1 KB
                    // 512 B", and units of zero are skipped, so 1048576 gives "1 MB".
                    double factor = Math.floor(temp1 / count);
                    if (factor > 0) {
                        builder.append(df.format(factor));
                        builder.append(" ");
                        builder.append(byteNotations[i]);
                        builder.append(" ");
                        temp1 -= factor * count;
                    }
                }
                return StringHelpers.trim(builder).toString();
            }
        } else {
            Logger2.error("Bytes cannot be negative");
            // A negative count is logged, and the method returns null instead of text.
            return null;
        }
    }

    public static final boolean isOutOfSpace(Throwable e) {
        boolean contains;
        if (e != null) {
            String message = e.getMessage();
            if (message != null && (contains = Strings.contains(message, "No space left on device", false))) {
                return true;
            }
            Throwable cause = e.getCause();
            // Recurses down the cause chain; a null cause ends it with false.
            return isOutOfSpace(cause);
        } else {
            return false;
        }
    }
}

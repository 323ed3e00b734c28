package unnamed;

import android.os.Bundle;

/** Receives the answer (a Bundle, its value under "r") of one measurement call; the caller waits for it. */
public final class BundleResultReceiver {
    private Bundle result;
    private boolean received;

    /** Hands over the answer and wakes the waiting caller. */
    public synchronized void send(Bundle answer) {
        this.result = answer;
        this.received = true;
        notifyAll();
    }

    /** The answer, waiting up to timeoutMs for it; null when none came in time. */
    public synchronized Bundle awaitBundle(long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        long left = timeoutMs;
        while (!received && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            left = deadline - System.currentTimeMillis();
        }
        return result;
    }

    /** The value under "r" in answer as type; null when there is no answer or value. */
    public static Object extract(Bundle answer, Class type) {
        Object value = answer == null ? null : answer.get("r");
        if (value != null && !type.isInstance(value)) {
            throw new ClassCastException("Unexpected object type. Expected, Received: " + type.getCanonicalName() + ", " + value.getClass().getCanonicalName());
        }
        return value;
    }

    /** An answer holding value under "r". */
    public static Bundle answer(Object value) {
        Bundle answer = new Bundle();
        if (value instanceof String) {
            answer.putString("r", (String) value);
        } else if (value instanceof Long) {
            answer.putLong("r", (Long) value);
        } else if (value instanceof Integer) {
            answer.putInt("r", (Integer) value);
        } else if (value instanceof java.util.ArrayList) {
            answer.putParcelableArrayList("r", (java.util.ArrayList) value);
        }
        return answer;
    }
}

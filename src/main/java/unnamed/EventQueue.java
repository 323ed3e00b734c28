/*
 * Serves two uses chosen by the constructor. The no-argument form (kind 0) keeps PendingEntry
 * records under its own lock. onResult adds them, onError releases matching surfaces, and onCancel
 * completes and releases every entry. The one-argument form (kind 1) collects "name=value" strings
 * through add and prints them after the given object's simple class name. entries is a raw list,
 * so each instance must stick to one set of methods, because the loops cast elements to
 * PendingEntry or to String.
 */
package unnamed;

import java.util.ArrayList;

public final class EventQueue implements MessageDecoder {
    public final int kind;
    public final Object lock;
    public final ArrayList entries;

    public EventQueue() {
        this.kind = 0;
        this.lock = new Object();
        this.entries = new ArrayList();
    }

    public EventQueue(Object obj) {
        this.kind = 1;
        // Kind 1 uses this object for the class name that toString prints.
        this.lock = obj;
        this.entries = new ArrayList();
    }

    @Override
    public void onCancel() {
        synchronized (this.lock) {
            ArrayList<PendingEntry> arrayList = this.entries;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                PendingEntry entry = arrayList.get(i);
                // Each handle is completed with its entry's type and a null value before the
                // surface is released. The list is cleared only after every entry is handled, all
                // inside the lock.
                entry.handle.complete(entry.type, null);
                entry.surface.release();
            }
            this.entries.clear();
        }
    }

    public void add(String str, Object obj) {
        // String.valueOf turns a null value into "null". For example, add("a", 1) then add("b", null)
        // stores "a=1" and "b=null".
        String sb = StringHelpers.concat3(str, "=", String.valueOf(obj));
        this.entries.add(sb);
    }

    @Override
    public void onResult(int type, DeferrableSurface deferrableSurface, SessionHandle handle) {
        // Rejects a null surface before taking the lock.
        deferrableSurface.getClass();
        synchronized (this.lock) {
            this.entries.add(new PendingEntry(type, deferrableSurface, handle));
        }
    }

    @Override
    public void onError(DeferrableSurface deferrableSurface) {
        synchronized (this.lock) {
            ArrayList<PendingEntry> arrayList = this.entries;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                PendingEntry entry = arrayList.get(i);
                entry.getClass();
                // Matching entries stay in the list. The given surface is released once for each
                // entry that matches it.
                if (Intrinsics.areEqual(entry.surface, deferrableSurface)) {
                    deferrableSurface.release();
                }
            }
        }
    }

    public String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.lock.getClass().getSimpleName());
                sb.append('{');
                ArrayList arrayList = this.entries;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    // Example: for a Foo object after add("x", 2), the output is Foo{x=2}. With no
                    // entries it is Foo{}.
                    sb.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                // Kind 0 falls back to the default Object form.
                return super.toString();
        }
    }
}

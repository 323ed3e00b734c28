package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Makes a lazily created value for its owner; kind selects which. Used with {@link CacheStore}.
 * Kind 27: the analytics instance of a screen (owner is its Context).
 */
public final class LazyFactory implements Action2 {
    public final int kind;
    public final Object owner;

    public LazyFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 27:
                return FirebaseAnalytics.getInstance((android.content.Context) owner);
            default:
                throw new IllegalStateException("No value of kind " + kind);
        }
    }
}

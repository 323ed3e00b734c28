package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Makes a lazily created value for its owner; kind selects which. Used with {@link CacheStore}.
 * Kind 27: the analytics instance of a screen (owner is its Context). For a LiveStreamController
 * owner, kinds 1 and 2 make its main and secondary video encoders and 3 its audio encoder, all
 * writing to the controller's errorHandler; kind 4 stops its preview.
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
            case 1:
            case 2:
                return new BuildSession((EncoderSink) ((LiveStreamController) owner).errorHandler);
            case 3:
                return new AudioEncoder((EncoderSink) ((LiveStreamController) owner).errorHandler);
            case 4:
                ((LiveStreamController) owner).stopPreview(false);
                return KotlinUnit.INSTANCE;
            case 27:
                return FirebaseAnalytics.getInstance((android.content.Context) owner);
            default:
                throw new IllegalStateException("No value of kind " + kind);
        }
    }
}

package unnamed;

/** The camera component, made over its store. */
public final class AppComponent {
    public final AudioEffectStore store;

    public AppComponent(AudioEffectStore store) {
        this.store = store;
    }
}

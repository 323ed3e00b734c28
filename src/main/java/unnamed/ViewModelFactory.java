/*
 * ViewModel factory that ignores the requested class and extras and returns a new MapHolder on
 * every call.
 */
package unnamed;

public final class ViewModelFactory implements ViewModelProviderFactory {
    @Override
    public final ScopedStore create(Class cls, ExtrasBundle creationExtras) {
        return new MapHolder();
    }
}

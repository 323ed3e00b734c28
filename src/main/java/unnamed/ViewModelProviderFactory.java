package unnamed;

/** Builds the view model of a class from the creation extras (application, owner, saved state). */
public interface ViewModelProviderFactory {
    ScopedStore create(Class cls, ExtrasBundle creationExtras);
}

/*
 * Extends ComponentOwner with access to a NavHandle navigator.
 */
package unnamed;

public interface ScopeProvider extends ComponentOwner {
    NavHandle getNavigator();
}

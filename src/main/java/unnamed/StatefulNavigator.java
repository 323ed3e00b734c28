/*
 * A Navigator whose getState returns whatever NavigatorState was assigned to state.
 */
package unnamed;

public final class StatefulNavigator extends Navigator {
    public NavigatorState state;

    @Override
    public final Asn1Object getState() {
        return state;
    }
}

/*
 * Final subclass of BaseView that adds no fields or methods.
 */
package unnamed;

public final class BaseViewFragment extends BaseView {
}

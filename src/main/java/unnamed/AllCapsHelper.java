/*
 * Declares an abstract contract for an all-caps mode: extending an input filter array, wrapping a
 * transformation method, and holding enabled and updating flags.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class AllCapsHelper {
    public abstract InputFilter[] withAllCapsFilter(InputFilter[] filters);

    public abstract boolean isAllCapsEnabled();

    public abstract void setAllCapsEnabled(boolean enabled);

    public abstract void setAllCapsUpdating(boolean updating);

    public abstract TransformationMethod wrapTransformation(TransformationMethod transformationMethod);
}

/*
 * Used in two ways. The no-argument constructor fills the twelve Object slots with shape defaults:
 * NoOpProcessor corners, FixedCornerSize(0) sizes and EdgeStyle(0) edges. toShapeAppearanceModel
 * then casts and copies those slots into a new ShapeModel. The twelve-argument constructor instead
 * puts views into the same slots, and the int constructor leaves every slot null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Objects;

public final class ShapeState {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomLeftCorner;
    public Object bottomRightCorner;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomLeftSize;
    public Object bottomRightSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    public ShapeState() {
        this.topLeftCorner = new NoOpProcessor();
        this.topRightCorner = new NoOpProcessor();
        this.bottomLeftCorner = new NoOpProcessor();
        this.bottomRightCorner = new NoOpProcessor();
        this.topLeftSize = new FixedCornerSize(0.0f);
        this.topRightSize = new FixedCornerSize(0.0f);
        this.bottomLeftSize = new FixedCornerSize(0.0f);
        this.bottomRightSize = new FixedCornerSize(0.0f);
        this.topEdge = new EdgeStyle(0);
        this.rightEdge = new EdgeStyle(0);
        this.bottomEdge = new EdgeStyle(0);
        this.leftEdge = new EdgeStyle(0);
    }

    /**
     * Each slot is cast to the type the model needs, so this works only when the slots hold those
     * types or null. On an instance built from views the first cast fails with ClassCastException.
     */
    public ShapeModel toShapeAppearanceModel() {
        ShapeModel shapeModel = new ShapeModel(0);
        shapeModel.topLeftCorner = (Processor) this.topLeftCorner;
        shapeModel.topRightCorner = (Processor) this.topRightCorner;
        shapeModel.bottomLeftCorner = (Processor) this.bottomLeftCorner;
        shapeModel.bottomRightCorner = (Processor) this.bottomRightCorner;
        shapeModel.topLeftSize = (CornerSize) this.topLeftSize;
        shapeModel.topRightSize = (CornerSize) this.topRightSize;
        shapeModel.bottomLeftSize = (CornerSize) this.bottomLeftSize;
        shapeModel.bottomRightSize = (CornerSize) this.bottomRightSize;
        shapeModel.topEdge = (EdgeStyle) this.topEdge;
        shapeModel.rightEdge = (EdgeStyle) this.rightEdge;
        shapeModel.bottomEdge = (EdgeStyle) this.bottomEdge;
        shapeModel.leftEdge = (EdgeStyle) this.leftEdge;
        return shapeModel;
    }

    /**
     * Only five arguments are checked for null: view4, imageButton, progressBar, textView3 and
     * textView4. Arguments are not stored in order; for example, imageView goes to bottomEdge and
     * imageButton goes to bottomLeftCorner.
     */
    public ShapeState(View view, ImageView imageView, View view2, View view3, TextView textView, TextView textView2, View view4, ImageButton imageButton, ProgressBar progressBar, TextView textView3, TextView textView4, TextView textView5) {
        Objects.requireNonNull(view4);
        Objects.requireNonNull(imageButton);
        Objects.requireNonNull(progressBar);
        Objects.requireNonNull(textView3);
        Objects.requireNonNull(textView4);
        this.topLeftCorner = view;
        this.bottomEdge = imageView;
        this.topRightCorner = view2;
        this.bottomRightCorner = view3;
        this.topLeftSize = textView;
        this.topRightSize = textView2;
        this.bottomRightSize = view4;
        this.bottomLeftCorner = imageButton;
        this.bottomLeftSize = progressBar;
        this.topEdge = textView3;
        this.rightEdge = textView4;
        this.leftEdge = textView5;
    }

    /**
     * The argument is ignored and every slot stays null. toShapeAppearanceModel still succeeds
     * here, because casting null never fails, and it yields a model whose slots are all null.
     */
    public ShapeState(int n) {}
}

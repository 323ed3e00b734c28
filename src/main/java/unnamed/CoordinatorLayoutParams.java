/*
 * Per-child layout parameters: margins plus gravity, anchor, keyline, inset-edge and behaviour
 * settings. Every constructor first resets the same defaults (keyline and anchorId -1, the gravity
 * and edge fields 0) and allocates its own scratch Rect. The XML constructor then reads the styled
 * attributes. If a behaviour class name is given, it resolves the name and creates the behaviour
 * by reflection through a per-thread constructor cache. Once every field is set, it lets that
 * behaviour attach itself to these params.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect tempRect;
    public boolean didBlockInteraction;
    public boolean didChangeAnchor;
    public View anchorView;
    /**
     * True whenever the attribute is present, even if its value is empty and no behaviour gets
     * created.
     */
    public boolean hasBehavior = false;
    public CoordinatorBehavior behavior;
    public int keyline;
    public int anchorId;
    public int anchorGravity;
    public int gravity = 0;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public View dodgeView;
    public int insetX;
    public int insetY;

    public CoordinatorLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
        super(-2, -2);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        // Only the size and margins come from the source; gravity, anchor, behaviour and the other
        // coordinator fields are reset to defaults, not copied.
        super((ViewGroup.MarginLayoutParams) source);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams margin) {
        super(margin);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
        // The indices read below are positions inside Styleables.CoordinatorLayout_Layout, so they
        // must stay in step with that array's order.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CoordinatorLayout_Layout);
        this.gravity = a.getInteger(0, 0);
        this.anchorId = a.getResourceId(1, -1);
        this.anchorGravity = a.getInteger(2, 0);
        this.keyline = a.getInteger(6, -1);
        this.insetEdge = a.getInt(5, 0);
        this.dodgeInsetEdges = a.getInt(4, 0);
        this.hasBehavior = a.hasValue(3);
        if (this.hasBehavior) {
            String name = a.getString(3);
            CoordinatorBehavior parsed = null;
            if (!TextUtils.isEmpty(name)) {
                // Example with app package a.b: ".MyBehavior" becomes a.b.MyBehavior, a bare
                // "MyBehavior" gets the widget package and a dot in front, and any other dotted
                // name is used as written.
                if (name.startsWith(".")) {
                    // Relative to the app package
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // No package given: use the widget package
                    String widgetPackage = CoordinatorDefaults.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Resolved constructors keyed by fully qualified name, one map per thread,
                    // created on first use so that later inflations skip Class.forName and
                    // getConstructor.
                    ThreadLocal cache = CoordinatorDefaults.sConstructors;
                    Map constructors = (Map) cache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        cache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        // The class is loaded through the context's loader without being
                        // initialized here, and it must declare a public constructor taking
                        // CONSTRUCTOR_PARAMS.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorDefaults.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    // Only the constructor is shared; each params instance gets a new behaviour
                    // object.
                    parsed = (CoordinatorBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any reflective or cast failure is rethrown with the resolved class name in
                    // the message.
                    Errors.rethrow("Could not inflate Behavior subclass ".concat(name), e);
                    throw null;
                }
            }
            this.behavior = parsed;
        }
        a.recycle();
        final CoordinatorBehavior behavior = this.behavior;
        if (behavior != null) {
            // Runs after the TypedArray is recycled and every field is assigned, so the behaviour
            // sees the final values.
            behavior.onAttachedToLayoutParams(this);
        }
    }


    /**
     * Index 0 reports didBlockInteraction, 1 reports didChangeAnchor, and any other index gives
     * false.
     */
    public final boolean hasFlag(int flag) {
        switch (flag) {
            case 0:
                return this.didBlockInteraction;
            case 1:
                return this.didChangeAnchor;
            default:
                return false;
        }
    }
}

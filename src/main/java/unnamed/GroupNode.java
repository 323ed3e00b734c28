package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

/** A group of a vector drawable: its children (groups and paths) and its own transform. */
public final class GroupNode extends OptionalFeature {
    public final ArrayList children = new ArrayList();
    /** The group's transform within its parent. */
    public final Matrix transform = new Matrix();
    /** The transform from the root, set while drawing. */
    public final Matrix matrix = new Matrix();
    public String groupName;

    public GroupNode() {
    }

    /** A deep copy of copy; the copied groups and paths are registered by name in names. */
    public GroupNode(GroupNode copy, NamedObjectMap names) {
        transform.set(copy.transform);
        groupName = copy.groupName;
        if (groupName != null) {
            names.put(groupName, this);
        }
        for (Object child : copy.children) {
            if (child instanceof GroupNode) {
                children.add(new GroupNode((GroupNode) child, names));
                continue;
            }
            VectorPath path = child instanceof StrokedPathNode
                    ? new StrokedPathNode((StrokedPathNode) child) : new DefaultConfig((VectorPath) child);
            children.add(path);
            if (path.pathName != null) {
                names.put(path.pathName, path);
            }
        }
    }
}

package unnamed;

import java.io.File;

/**
 * What a file tree walk visits. Kind 0: every file and folder under start (a File), in direction
 * (a WalkMode). Kind 1: the files of another walk (first) that filter (second, a callback giving a
 * Boolean for a File) accepts.
 */
public final class FileTreeOptions {
    public final Object start;
    public final Object direction;
    public final ResultCallback9 filter;

    public FileTreeOptions(int kind, Object first, Object second) {
        if (kind == 1) {
            FileTreeOptions source = (FileTreeOptions) first;
            ResultCallback9 extra = (ResultCallback9) second;
            ResultCallback9 inner = source.filter;
            this.start = source.start;
            this.direction = source.direction;
            this.filter = inner == null ? extra : new ResultCallback9() {
                @Override
                public Object invoke(Object file) {
                    return Boolean.TRUE.equals(inner.invoke(file)) && Boolean.TRUE.equals(extra.invoke(file));
                }
            };
        } else {
            this.start = first;
            this.direction = second;
            this.filter = null;
        }
    }

    /** Whether the walk hands out file. */
    public boolean accepts(File file) {
        return filter == null || Boolean.TRUE.equals(filter.invoke(file));
    }
}

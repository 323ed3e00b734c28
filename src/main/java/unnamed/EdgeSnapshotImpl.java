package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.List;

/**
 * A recorded outline piece: copies of its steps and of the matrix that placed it.
 */
public final class EdgeSnapshotImpl implements EdgeSnapshot {
    public final List<PathSegment> operations;
    public final Matrix matrix;

    public EdgeSnapshotImpl(List<PathSegment> operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }

    @Override
    public void applyTo(Path path) {
        for (PathSegment operation : operations) {
            operation.applyTo(matrix, path);
        }
    }
}

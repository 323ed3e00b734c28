package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Identifies a camera (or a group of cameras used together) by its camera ids. */
public final class CameraIdentity {
    public final List<String> cameraIds;

    public CameraIdentity(List<String> cameraIds) {
        this.cameraIds = new ArrayList<>(cameraIds);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraIdentity && cameraIds.equals(((CameraIdentity) other).cameraIds);
    }

    @Override
    public int hashCode() {
        return cameraIds.hashCode();
    }

    @Override
    public String toString() {
        return "CameraIdentity" + cameraIds;
    }
}

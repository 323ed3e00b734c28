package unnamed;

import java.util.ArrayList;

/** Loads one page of items (index, size and mode as the caller gives them). */
public interface CameraRequestControl {
    Object load(ArrayList items, int pageIndex, int pageSize, int pageMode);
}

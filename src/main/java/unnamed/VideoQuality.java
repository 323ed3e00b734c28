package unnamed;

import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A recording quality and the frame sizes that give it, the preferred size first. */
public final class VideoQuality {
    public static final VideoQuality SD = new VideoQuality("SD", Arrays.asList(new Size(720, 480), new Size(640, 480)));
    public static final VideoQuality HD = new VideoQuality("HD", Collections.singletonList(new Size(1280, 720)));
    public static final VideoQuality FHD = new VideoQuality("FHD", Arrays.asList(new Size(1920, 1080), new Size(1920, 1088)));
    public static final VideoQuality UHD = new VideoQuality("UHD", Collections.singletonList(new Size(3840, 2160)));
    /** The quality used when none is asked for. */
    public static final VideoQuality DEFAULT = FHD;
    /** Every quality, highest first. */
    public static final List SORTED = Arrays.asList(UHD, FHD, HD, SD);

    public final String name;
    public final List<Size> sizes;

    public VideoQuality(String name, List<Size> sizes) {
        this.name = name;
        this.sizes = sizes;
    }

    @Override
    public String toString() {
        return name;
    }
}

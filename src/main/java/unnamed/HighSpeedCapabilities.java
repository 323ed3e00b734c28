/*
 * Answers constrained high-speed video questions for one camera: which fps ranges a given set of
 * output sizes may use. Each of the four CacheStore fields wraps a CapabilityLoader built from
 * this object and an index 0 to 3. getHighSpeedFpsRangesFor reads the stream configuration map
 * from streamMap, and getHighSpeedFpsRanges filters those ranges by how many surfaces are
 * requested.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HighSpeedCapabilities {
    public final CameraCharacteristicsWrapper characteristics;
    public final CacheStore fpsRanges;
    public final CacheStore highSpeedSizes;
    public final CacheStore streamMap;
    public final CacheStore outputSizes;

    /**
     * A fixed range whose lower and upper bounds are both 120.
     */
    public static final Range HIGH_SPEED_FPS = new Range(
            Integer.valueOf(120),
            Integer.valueOf(120)
    );

    /**
     * The empty input gives EmptyList. Otherwise the first list is copied and retainAll is applied
     * with each later list, so order and duplicates follow the first list. For example,
     * [[a,b,c],[b,c],[c,d]] gives [c].
     */
    public static List intersectAll(List lists) {
        if (lists.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        List first = (List) ListUtils.first((Iterable) lists);
        ArrayList result = ListUtils.toMutableList((Collection) first);
        for (List list : (List<List>) ListUtils.drop((Iterable) lists, 1)) {
            result.retainAll(list);
        }
        return result;
    }

    public HighSpeedCapabilities(CameraCharacteristicsWrapper characteristics) {
        characteristics.getClass();
        this.characteristics = characteristics;
        this.fpsRanges = new CacheStore(new CapabilityLoader(this, 0));
        this.highSpeedSizes = new CacheStore(new CapabilityLoader(this, 1));
        this.streamMap = new CacheStore(new CapabilityLoader(this, 2));
        this.outputSizes = new CacheStore(new CapabilityLoader(this, 3));
    }

    public final Range[] getHighSpeedFpsRanges(List list) {
        // Only one or two sizes are accepted, and they must all be equal. For example, [s,s]
        // passes, while [s,t] and [s,s,s] return null.
        if (list.size() < 1 || list.size() >= 3 || ListUtils.toList(ListUtils.toSet((Iterable) list)).size() != 1) {
            return null;
        }
        Size size = (Size) list.get(0);
        List highSpeedFpsRangesFor = getHighSpeedFpsRangesFor(size);
        if (highSpeedFpsRangesFor.isEmpty()) {
            highSpeedFpsRangesFor = null;
        }
        if (highSpeedFpsRangesFor == null) {
            return null;
        }
        // With two surfaces only fixed ranges, where lower equals upper, are kept. For example,
        // [30,120] and [120,120] leave [120,120]. If filtering removes every range, an empty array
        // is returned, not null.
        if (list.size() == 2) {
            Iterable iterable = (Iterable) highSpeedFpsRangesFor;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                Range range = (Range) obj;
                if (Intrinsics.areEqual(range.getLower(), range.getUpper())) {
                    arrayList.add(obj);
                }
            }
            highSpeedFpsRangesFor = arrayList;
        }
        return (Range[]) highSpeedFpsRangesFor.toArray(new Range[0]);
    }

    public final List getHighSpeedFpsRangesFor(Size size) {
        Object highSpeedVideoFpsRangesFor;
        // A null map or any throwable while reading the cached value yields an empty list, never
        // null.
        try {
            StreamConfigInfo configInfo = (StreamConfigInfo) this.streamMap.getValue();
            StreamMapHolder mapHolder = configInfo.streamConfig;
            StreamConfigurationMap map = (StreamConfigurationMap) mapHolder.map;
            if (map != null) {
                highSpeedVideoFpsRangesFor = map.getHighSpeedVideoFpsRangesFor(size);
            } else {
                highSpeedVideoFpsRangesFor = null;
            }
        } catch (Throwable th) {
            highSpeedVideoFpsRangesFor = new Failure(th);
        }
        if (highSpeedVideoFpsRangesFor instanceof Failure) {
            highSpeedVideoFpsRangesFor = null;
        }
        Range[] rangeArr = (Range[]) highSpeedVideoFpsRangesFor;
        return rangeArr != null ? ListUtils.toList(ArrayUtils.asList(rangeArr)) : EmptyList.INSTANCE;
    }
}

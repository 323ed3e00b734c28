/*
 * Two static lookup tables between camera dynamic range profiles and the long values used by
 * android.hardware.camera2. The first four long values map one-to-one to a profile, while
 * DOLBY_VISION_10_BIT and DOLBY_VISION_8_BIT each own four values. findSupportedProfile reads the
 * reverse table to pick the first value of a profile that a camera's DynamicRangeProfiles reports
 * as supported.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class DynamicRangeProfileMap {
    public static final LinkedHashMap<Long, DynamicRangeProfile> longToProfile;
    public static final LinkedHashMap<DynamicRangeProfile, List<Long>> profileToLongs;

    /**
     * Returns null when the profile has no entry or none of its values is supported. List order is
     * preference order: for DOLBY_VISION_10_BIT with supported values 16 and 128, the loop meets
     * 128 before 16 and returns 128.
     */
    public static Long findSupportedProfile(DynamicRangeProfile profile, DynamicRangeProfiles profiles) {
        final List profileEnums = profileToLongs.get(profile);
        if (profileEnums != null) {
            Set<Long> supportedSet = profiles.getSupportedProfiles();
            for (Object item : profileEnums) {
                long value = ((Number)item).longValue();
                if (supportedSet.contains(value)) {
                    return value;
                }
            }
        }
        return null;
    }

    static {
        longToProfile = new LinkedHashMap<>();
        profileToLongs = new LinkedHashMap<>();
        Long key = (long)1;
        DynamicRangeProfile dynamicProfile = DynamicRangeProfile.SDR;

        longToProfile.put(key, dynamicProfile);
        profileToLongs.put(dynamicProfile, ListUtils.singletonList(key));
        key = (long)2;
        dynamicProfile = DynamicRangeProfile.HLG_10_BIT;
        longToProfile.put(key, dynamicProfile);
        profileToLongs.put(longToProfile.get(key), ListUtils.singletonList(key));
        key = (long)4;
        dynamicProfile = DynamicRangeProfile.HDR10_10_BIT;
        longToProfile.put(key, dynamicProfile);
        profileToLongs.put(dynamicProfile, ListUtils.singletonList(key));
        key = (long)8;
        dynamicProfile = DynamicRangeProfile.HDR10_PLUS_10_BIT;
        longToProfile.put(key, dynamicProfile);
        profileToLongs.put(dynamicProfile, ListUtils.singletonList(key));
        // These four values all map back to DOLBY_VISION_10_BIT in longToProfile, and the list
        // itself, in this order, becomes the reverse entry.
        List profileToLongList = ListUtils.listOf(new Long[]{(long) 64, (long)128, (long)16, (long)32});
        Iterator profileToLongIter = profileToLongList.iterator();

        while(profileToLongIter.hasNext()) {
            Object profileToLongObj = profileToLongIter.next();
            longToProfile.put(((Number) profileToLongObj).longValue(), DynamicRangeProfile.DOLBY_VISION_10_BIT);
        }
        profileToLongs.put(DynamicRangeProfile.DOLBY_VISION_10_BIT, profileToLongList);
        // The variable is reused for the 8-bit list only after the 10-bit list has been stored.
        profileToLongList = ListUtils.listOf(new Long[]{(long) 1024, (long)2048, (long)256, (long)512});

        profileToLongIter = profileToLongList.iterator();

        while(profileToLongIter.hasNext()) {
            Object profileToLongObj = profileToLongIter.next();
            longToProfile.put(((Number)profileToLongObj).longValue(), DynamicRangeProfile.DOLBY_VISION_8_BIT);
        }

        profileToLongs.put(DynamicRangeProfile.DOLBY_VISION_8_BIT, profileToLongList);
    }
}

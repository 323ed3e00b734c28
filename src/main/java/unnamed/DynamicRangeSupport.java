/*
 * Adapts camera2 DynamicRangeProfiles to sets of DynamicRangeProfile objects. Both queries read
 * long profile constants from the platform object and pass them through toDynamicRanges, which
 * maps each one through DynamicRangeProfileMap.longToProfile.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DynamicRangeSupport implements DynamicRangeProvider {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeSupport(DynamicRangeProfiles dynamicRangeProfiles) {
        this.profiles = dynamicRangeProfiles;
    }

    /**
     * Empty input returns the shared EmptySets.EMPTY. Otherwise, values with no mapping are
     * dropped, with a warning when that is loggable. The LinkedHashSet keeps input order, and the
     * result is unmodifiable. For example, two values where only one is mapped yield a one-element
     * set.
     */
    public static Set toDynamicRanges(Set set) {
        if (set.isEmpty()) {
            return EmptySets.EMPTY;
        }
        Set linkedHashSet = new LinkedHashSet();
        for (Number number : (Set<Number>) set) {
            long longValue = number.longValue();
            DynamicRangeProfile dynamicRangeProfile = DynamicRangeProfileMap.longToProfile.get(longValue);
            if (dynamicRangeProfile == null && DebugFlags.isWarnLoggable()) {
                Log.w("CXCP", "Dynamic range profile cannot be converted to a DynamicRange object: " + longValue);
            }
            if (dynamicRangeProfile != null) {
                linkedHashSet.add(dynamicRangeProfile);
            }
        }
        Set unmodifiableSet = Collections.unmodifiableSet(linkedHashSet);
        unmodifiableSet.getClass();
        return unmodifiableSet;
    }

    @Override
    public DynamicRangeProfiles getProfiles() {
        return this.profiles;
    }

    @Override
    public Set getCaptureRequestConstraints(DynamicRangeProfile dynamicRangeProfile) {
        dynamicRangeProfile.getClass();
        LinkedHashMap profileMap = DynamicRangeProfileMap.longToProfile;
        // The profile must first resolve to a long that the device supports. An unsupported range
        // goes to throwIllegalArgumentWithDetail, and the null return is reached only if that call
        // returns.
        Long supportedProfile = DynamicRangeProfileMap.findSupportedProfile(dynamicRangeProfile, this.profiles);
        if (supportedProfile == null) {
            ContextLoader.throwIllegalArgumentWithDetail("DynamicRange is not supported: ", dynamicRangeProfile);
            return null;
        }
        Set<Long> profileCaptureRequestConstraints = this.profiles.getProfileCaptureRequestConstraints(supportedProfile);
        profileCaptureRequestConstraints.getClass();
        return toDynamicRanges(profileCaptureRequestConstraints);
    }

    @Override
    public Set getSupportedDynamicRanges() {
        Set<Long> supportedProfiles = this.profiles.getSupportedProfiles();
        supportedProfiles.getClass();
        return toDynamicRanges(supportedProfiles);
    }
}

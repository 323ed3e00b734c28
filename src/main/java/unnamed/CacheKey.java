/*
 * Immutable key with two forms: a disk-cache form that holds only id, and a camera form that holds
 * a camera id, a config, a recording type and a ModelRegistry. equals and hashCode choose the form
 * by whether cameraConfig is null. The two forms therefore never compare equal, and each form
 * hashes only its own fields.
 */
package unnamed;

public final class CacheKey {
    public final String cameraId;
    public final Object cameraConfig;
    public final int videoRecordingType;
    public final ModelRegistry videoEncoderInfoFinder;
    /** Disk-cache role: the entry's key. */
    public final String id;

    public CacheKey(String id) {
        this.cameraId = null;
        this.cameraConfig = null;
        this.videoRecordingType = 0;
        this.videoEncoderInfoFinder = null;
        this.id = id;
    }

    public CacheKey(String str, Object obj, int i, ModelRegistry modelRegistry) {
        // A null config or registry fails here with NullPointerException. This keeps the camera
        // form's cameraConfig non-null, which equals and hashCode rely on.
        obj.getClass();
        modelRegistry.getClass();
        this.cameraId = str;
        this.cameraConfig = obj;
        this.videoRecordingType = i;
        this.videoEncoderInfoFinder = modelRegistry;
        this.id = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // Disk form: both keys must lack a config and hold equal ids; two null ids count as equal.
        if (this.cameraConfig == null || cacheKey.cameraConfig == null) {
            return this.cameraConfig == cacheKey.cameraConfig && Intrinsics.areEqual(this.id, cacheKey.id);
        }
        if (this.cameraId.equals(cacheKey.cameraId) && Intrinsics.areEqual(this.cameraConfig, cacheKey.cameraConfig) && this.videoRecordingType == cacheKey.videoRecordingType) {
            return Intrinsics.areEqual(this.videoEncoderInfoFinder, cacheKey.videoEncoderInfoFinder);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.cameraConfig == null) {
            // A disk key with a null id hashes to 0.
            return this.id == null ? 0 : this.id.hashCode();
        }
        return this.videoEncoderInfoFinder.hashCode() + StringHelpers.combineStringHash(0, StringHelpers.combineStringHash(this.videoRecordingType, (this.cameraConfig.hashCode() + (this.cameraId.hashCode() * 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "CacheKey(cameraId=" + this.cameraId + ", cameraConfig=" + this.cameraConfig + ", videoRecordingType=" + this.videoRecordingType + ", videoCapabilitiesSource=0, videoEncoderInfoFinder=" + this.videoEncoderInfoFinder + ")";
    }
}

package unnamed;

import java.util.Map;

/**
 * Makes the camera graph configuration for a set of use cases: the operating mode (0 normal,
 * 1 high speed, others custom), the session config (null when the camera is not open), whether
 * it is an extensions session, where the graph goes, the stream configs (null for the defaults)
 * and the session parameters.
 */
public interface CameraFactory {
    Object create(int operatingMode, Event2 sessionConfig, boolean isExtensions, CameraGraphHolder graphHolder,
            Object streamConfigs, Map parameters, Map extraParameters);
}

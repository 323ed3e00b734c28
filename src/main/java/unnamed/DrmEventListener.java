package unnamed;

/**
 * Hears the DRM session events of a media period: keys loaded, or an error.
 */
public interface DrmEventListener {
    void onSuccess(Object windowIndex, Object mediaPeriodId);

    void onError(Object windowIndex, Object mediaPeriodId);
}

/*
 * Builds a CameraInfo that holds another CameraInfo and passes every call straight to it with the
 * same arguments, returning its result unchanged. The wrapper keeps no state of its own beyond the
 * delegate, so every read reflects the delegate's current answer and every setter changes the
 * delegate. Because the delegate is called directly, it never calls back into the wrapper, so an
 * override here changes only what callers of the wrapper see.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Range;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Forwards every CameraInfo call to delegate unchanged. Subclasses can override only the non-final
 * methods: isFocusSupported, getSensorOrientation, isHardwareLevelFull, getCameraId, self and
 * getRotationDegrees.
 */
public abstract class ForwardingCameraInfo implements CameraInfo {
    /**
     * Set once in the constructor and never null-checked, so a null delegate fails with a
     * NullPointerException on the first forwarded call.
     */
    public final CameraInfo delegate;

    @Override
    public final ProfileProvider getCharacteristics() {
        return this.delegate.getCharacteristics();
    }

    @Override
    public final List getSupportedModes() {
        return this.delegate.getSupportedModes();
    }

    @Override
    public final void addListener(final Executor executor, final CameraCallback cameraCallback) {
        // The listener is registered on the delegate itself, and the wrapper keeps no record of
        // it.
        this.delegate.addListener(executor, cameraCallback);
    }

    @Override
    public final TimeSource getTimeSource() {
        return this.delegate.getTimeSource();
    }

    @Override
    public final List getOutputSizes(final int n) {
        return this.delegate.getOutputSizes(n);
    }

    @Override
    public final Set getStreamIds() {
        return this.delegate.getStreamIds();
    }

    @Override
    public final Set getPhysicalIds() {
        return this.delegate.getPhysicalIds();
    }

    @Override
    public boolean isFocusSupported() {
        return this.delegate.isFocusSupported();
    }

    @Override
    public final void setCaptureCallback(final android.hardware.camera2.CameraCaptureSession.CaptureCallback listener) {
        // The callback is stored by the delegate, so any other wrapper around the same delegate
        // sees the change.
        this.delegate.setCaptureCallback(listener);
    }

    @Override
    public final ConnectionHandler getSensorInfo() {
        return this.delegate.getSensorInfo();
    }

    @Override
    public final Set getKeys() {
        return this.delegate.getKeys();
    }

    @Override
    public int getSensorOrientation() {
        return this.delegate.getSensorOrientation();
    }

    @Override
    public final boolean isBackFacing() {
        return this.delegate.isBackFacing();
    }

    @Override
    public boolean isHardwareLevelFull() {
        return this.delegate.isHardwareLevelFull();
    }

    @Override
    public String getCameraId() {
        return this.delegate.getCameraId();
    }

    @Override
    public CameraInfo self() {
        // By default this returns the delegate's own answer, not this wrapper; callers get the
        // wrapper back only if a subclass overrides it.
        return this.delegate.self();
    }

    @Override
    public final List getRanges(final Range range) {
        return this.delegate.getRanges(range);
    }

    @Override
    public final Rect getActiveArraySize() {
        return this.delegate.getActiveArraySize();
    }

    @Override
    public final boolean isSupported() {
        return this.delegate.isSupported();
    }

    @Override
    public final void setGlobalConfig(final TimelineRefresher globalConfig) {
        // Like setCaptureCallback, this changes the delegate's configuration, not the wrapper's.
        this.delegate.setGlobalConfig(globalConfig);
    }

    @Override
    public final int getLensFacing() {
        return this.delegate.getLensFacing();
    }

    @Override
    public final androidx.lifecycle.LiveData getCameraState() {
        return this.delegate.getCameraState();
    }

    @Override
    public final String getImplementationType() {
        return this.delegate.getImplementationType();
    }

    @Override
    public final List getFormats(final int n) {
        return this.delegate.getFormats(n);
    }

    @Override
    public int getRotationDegrees(final int n) {
        // The delegate computes this without consulting the wrapper, so an overridden
        // getSensorOrientation does not affect the result unless this method is overridden as
        // well.
        return this.delegate.getRotationDegrees(n);
    }

    @Override
    public final Object getRawData() {
        return this.delegate.getRawData();
    }

    /**
     * The delegate is the only state a subclass inherits; overridable methods reach it through the
     * public field.
     */
    public ForwardingCameraInfo(final CameraInfo delegate) {
        super();
        this.delegate = delegate;
    }
}

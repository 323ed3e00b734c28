/*
 * Inert TrackHandle: it returns null for the track and false from every query, and it does nothing
 * on setters, events or start.
 */
package unnamed;

public final class NullTrackHandle implements TrackHandle {
    @Override
    public ImageProxy2 getTrack() {
        return null;
    }

    @Override
    public boolean shouldRetry(SurfaceTarget surface, Event2 event) {
        return false;
    }

    @Override
    public void setEnabled(boolean b) {

    }

    @Override
    public void setMuted(boolean b) {

    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onEvent(BindingTarget target) {}

    @Override
    public void onStart() {

    }
}

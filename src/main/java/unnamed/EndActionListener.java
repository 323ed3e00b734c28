package unnamed;

/**
 * Switch-on-kind runnable: each kind is the body of one caller's lambda.
 * Kind 9 (VideoRenderer.queueFrame): tells the sink's listener a frame is available.
 * Kind 13 (TtsUtteranceListener.onError): tells the voice-over error sink that no file was made.
 * Kind 26 (DeferredTask): accepts the updated monetization terms, then tells the callback whether
 * that worked, on the main thread.
 */
public final class EndActionListener implements Runnable {
    public final int kind;
    public final Object target;

    public EndActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9:
                ((VideoRenderer) this.target).inputSignal.onFrameAvailable();
                return;
            case 13:
                ((EditorPanelRenderer) this.target).invoke("Couldn't record the voice-over.");
                return;
            case 26: {
                ResultCallback9 callback = (ResultCallback9) this.target;
                org.json.JSONObject reply = LiveCallApi.request("/meetup/profile/identity/terms", "POST", null);
                Boolean ok = reply != null && reply.optBoolean("ok");
                BackgroundExecutor.mainHandler.post(() -> callback.invoke(ok));
                return;
            }
            default:
                throw new IllegalStateException("EndActionListener kind " + this.kind + " has no body");
        }
    }
}

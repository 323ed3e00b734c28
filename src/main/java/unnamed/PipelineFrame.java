package unnamed;

/**
 * The frame of a fetch pipeline step that FetchPipelineContinuation keeps across a suspension; no caller uses members of it.
 */
public final class PipelineFrame {
}

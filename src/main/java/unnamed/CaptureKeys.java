package unnamed;

/**
 * The keys of an image output's options.
 */
public interface CaptureKeys {
    /** Target aspect ratio (0 is 4:3). */
    OptionKey MODE = new OptionKey("camerax.core.imageOutput.targetAspectRatio");
    /** How the output size is picked (a ResolutionSelector). */
    OptionKey SELECTOR = new OptionKey("camerax.core.imageOutput.resolutionSelector");
    /** Flash mode of a photo capture (0 auto). */
    OptionKey FLASH_MODE = new OptionKey("camerax.core.imageCapture.flashMode");
    /** The size selector of a photo capture's session (a ResolutionSelector). */
    OptionKey SESSION_STATE = new OptionKey("camerax.core.imageCapture.resolutionSelector");
}

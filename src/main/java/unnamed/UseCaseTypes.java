package unnamed;

/**
 * Tells use case kinds apart.
 */
public final class UseCaseTypes {
    private UseCaseTypes() {
    }

    /** True for the video capture use case. */
    public static boolean isVideoCapture(CameraUseCase useCase) {
        return useCase instanceof VideoCaptureUseCase;
    }
}

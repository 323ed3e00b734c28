/*
 * Six close reasons: two prefixed APP_ and four prefixed CAMERA2_.
 */
package unnamed;

public enum CameraCloseReason
{
	APP_CLOSED,
	APP_DISCONNECTED,
	CAMERA2_CLOSED,
	CAMERA2_DISCONNECTED,
	CAMERA2_ERROR,
	CAMERA2_EXCEPTION;
}

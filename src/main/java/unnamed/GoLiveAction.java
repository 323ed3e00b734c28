/*
 * Runs one screen action for a GoLiveActivity, chosen by the case number given at construction.
 * The actions toggle the microphone, switch cameras, show supporters, send chat moderation
 * commands, open the settings sheet or moderators screen, end the stream, close the screen, or
 * toggle the torch. Case 6 builds a sheet whose items each hold a new GoLiveAction for cases 7 to
 * 12, so one class serves both the menu and its entries. Every branch except case 3 returns
 * KotlinUnit.INSTANCE, and any throwable leaves invoke() unwrapped.
 */
package unnamed;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.widget.ImageView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveModeratorsActivity;

import java.util.List;

public final class GoLiveAction implements Callback0, Action2 {
    /**
     * Picks the branch in invoke(). Values 0 to 15 have their own cases, and any other value,
     * negative ones included, runs the torch toggle.
     */
    public final int caseId;
    public final GoLiveActivity activity;

    public GoLiveAction(GoLiveActivity goLiveActivity, int id) {
        this.caseId = id;
        this.activity = goLiveActivity;
    }

    @Override
    public final Object invoke() {
        try {
            // Returned by every branch but case 3, whether or not the action did anything, for
            // example when chatClient or liveInfo is null.
            KotlinUnit unit = KotlinUnit.INSTANCE;
            GoLiveActivity activity = this.activity;

            switch (caseId) {
                case 0: {
                    int flags = GoLiveActivity.FLAG_NONE;
                    // Cases 0 and 4 run the same microphone toggle.
                    activity.toggleMicrophone();
                    return unit;
                }

                case 1:
                    LiveMetadata broadcastSession = activity.liveInfo;
                    // With no session loaded yet, the supporters screen is not opened.
                    if (broadcastSession != null) {
                        LiveActivityRouter.showSupporters(activity, broadcastSession.id);
                    }
                    return unit;

                case 2:
                    LiveChatClient client = activity.chatClient;
                    // While chatClient is null, moderation commands are dropped without notice.
                    // The same holds for cases 7 to 11.
                    if (client != null) {
                        LiveChatClient.sendModeration(client, "unpin", null, null, null, null, 62);
                    }
                    return unit;

                case 3:
                    LiveMetadata metadata = activity.liveInfo;
                    // The only branch whose result is not Unit. It gives the session id, or 0
                    // while liveInfo is null, so callers of case 3 must not treat the result as
                    // Unit.
                    return metadata != null ? metadata.id : 0L;

                case 4: {
                    int flags = GoLiveActivity.FLAG_NONE;
                    activity.toggleMicrophone();
                    return unit;
                }

                case 5: {
                    int flags = GoLiveActivity.FLAG_NONE;
                    activity.switchCamera();
                    return unit;
                }

                case 6:
                    LiveMetadata current = activity.liveInfo;
                    LiveMetadata shareable = null;
                    // The share entry is offered only when the session has a share URL. Otherwise
                    // the list falls back to EmptyList.INSTANCE.
                    if (current != null && current.shareUrl != null) {
                        shareable = current;
                    }
                    List list;
                    if (shareable != null) {
                        // The share item holds the session read at this moment, not one read later
                        // when it is tapped.
                        list = ListUtils.listOf(new ActionSheetItem(R.drawable.ic_share, "Share this Live", false,
                                new TaskRunner(12, activity, shareable)));
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    // Each item wraps a new GoLiveAction on the same activity, so tapping one
                    // re-enters invoke() with a case from 7 to 12.
                    ActionSheetItem[] actions = new ActionSheetItem[] {
                            new ActionSheetItem(R.drawable.ic_comment, "Everyone can comment", false, new GoLiveAction(activity, 7)),
                            new ActionSheetItem(R.drawable.ic_person_plus, "Followers only", false, new GoLiveAction(activity, 8)),
                            new ActionSheetItem(R.drawable.ic_eye_off, "Comments off", false, new GoLiveAction(activity, 9)),
                            new ActionSheetItem(R.drawable.ic_comment, "Slow mode: off", false, new GoLiveAction(activity, 10)),
                            new ActionSheetItem(R.drawable.ic_comment, "Slow mode: 10s", false, new GoLiveAction(activity, 11)),
                            new ActionSheetItem(R.drawable.ic_live_settings, "Moderators & blocked words", false,
                                    new GoLiveAction(activity, 12))
                    };
                    // The share item, when present, comes first, followed by the six settings
                    // items in the order built above.
                    BottomSheets.show(activity, ListUtils.plus(list, ListUtils.listOf(actions)), "Live settings");
                    return unit;

                case 7:
                    LiveChatClient client1 = activity.chatClient;
                    if (client1 != null) {
                        // Cases 7, 8 and 9 differ only in the comment mode string: everyone,
                        // followers or off.
                        LiveChatClient.sendModeration(client1, "comments", null, null, "everyone", null, 46);
                    }
                    return unit;

                case 8:
                    LiveChatClient client2 = activity.chatClient;
                    if (client2 != null) {
                        LiveChatClient.sendModeration(client2, "comments", null, null, "followers", null, 46);
                    }
                    return unit;

                case 9:
                    LiveChatClient client3 = activity.chatClient;
                    if (client3 != null) {
                        LiveChatClient.sendModeration(client3, "comments", null, null, "off", null, 46);
                    }
                    return unit;

                case 10:
                    LiveChatClient client4 = activity.chatClient;
                    if (client4 != null) {
                        // Cases 10 and 11 pass a slow-mode value of 0 or 10 in the sixth argument,
                        // matching the sheet labels "Slow mode: off" and "Slow mode: 10s".
                        LiveChatClient.sendModeration(client4, "comments", null, null, null, 0, 30);
                    }
                    return unit;

                case 11:
                    LiveChatClient client5 = activity.chatClient;
                    if (client5 != null) {
                        LiveChatClient.sendModeration(client5, "comments", null, null, null, 10, 30);
                    }
                    return unit;

                case 12: {
                    int flags = GoLiveActivity.FLAG_NONE;
                    // Opens the moderators screen with an explicit intent and no extras.
                    activity.startActivity(new Intent(activity, LiveModeratorsActivity.class));
                    return unit;
                }

                case 13: {
                    int flags = GoLiveActivity.FLAG_NONE;
                    activity.endLiveStream();
                    return unit;
                }

                case 14: {
                    int flags = GoLiveActivity.FLAG_NONE;
                    // Closes the screen without calling endLiveStream, which only case 13 does.
                    activity.finish();
                    return unit;
                }

                case 15: {
                    int flags = GoLiveActivity.FLAG_NONE;
                    activity.switchCamera();
                    return unit;
                }

                // This is the torch toggle. hasPendingStop flips before the camera is touched, and
                // its old value sets the direction: false turns the torch on, true turns it off.
                // The flag flips even when popup.running is false or a request fails. The icon follows
                // the flag, not the real torch state.
                default:
                    LiveStreamController stream = activity.stream;
                    if (stream == null) {
                        // The stream field must be set before this branch runs. While it is null,
                        // invoke() throws and the torch flag and icon stay unchanged.
                        Intrinsics.throwUninitialized("stream");
                        throw null;
                    }
                    VideoCaptureSource textureHolder = stream.textureHolder;
                    if (textureHolder == null) textureHolder = null;

                    // Without a texture holder nothing changes, not even the flag or the icon.
                    if (textureHolder != null) {
                        boolean pending = activity.hasPendingStop;
                        activity.hasPendingStop = !pending;
                        // If the controller is not a CaptureController, a ClassCastException
                        // escapes after the flag has already flipped.
                        CaptureController popup = (CaptureController) textureHolder.controller;
                        if (!pending) {
                            // Nothing is sent unless popup.running is true and a request builder is
                            // stored.
                            if (popup.running) {
                                CaptureRequest.Builder reqBuilder = (CaptureRequest.Builder) popup.requestBuilder;
                                if (reqBuilder != null) {
                                    // Flash support comes from FLASH_INFO_AVAILABLE. Null
                                    // characteristics, an unsupported key or a false value all
                                    // count as no flash.
                                    boolean hasFlash = false;
                                    CameraCharacteristics chars = popup.characteristics();
                                    if (chars != null) {
                                        Boolean available = null;
                                        try {
                                            available = chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                                        } catch (IllegalArgumentException ignored) {
                                            // key not supported: treated as no flash
                                        }
                                        if (available != null) {
                                            hasFlash = available.booleanValue();
                                        }
                                    }

                                    if (hasFlash) {
                                        try {
                                            reqBuilder.set(CaptureRequest.FLASH_MODE, 2); // TORCH
                                            // The changed builder is stored back so later
                                            // repeating requests built from it keep torch mode.
                                            popup.requestBuilder = reqBuilder;
                                            CameraCaptureSession session = (CameraCaptureSession) popup.captureSession;
                                            if (session != null) {
                                                try {
                                                    // Replacing the repeating request is what applies
                                                    // the new flash mode. A failure is only logged and
                                                    // the flag stays flipped, so the icon may show the
                                                    // torch on when it is not.
                                                    session.setRepeatingRequest(reqBuilder.build(), null, null);
                                                } catch (Exception e) {
                                                    Log.e("Camera2ApiManager", "Error", e);
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.e("Camera2ApiManager", "Error", e);
                                        }
                                    } else {
                                        Log.e("Camera2ApiManager", "Lantern unsupported");
                                        // The flag goes back to its old value, so the icon
                                        // update below shows the torch as off.
                                        activity.hasPendingStop = pending;
                                    }
                                }
                            }
                        } else {
                            // The turn-off checks match the turn-on path in a different order.
                            // Here, missing flash support is neither logged nor undone, and the
                            // flag stays false, which is the off state anyway.
                            if (popup.running) {
                                CameraCharacteristics chars = popup.characteristics();
                                if (chars != null) {
                                    CaptureRequest.Builder reqBuilder = (CaptureRequest.Builder) popup.requestBuilder;
                                    if (reqBuilder != null) {
                                        Boolean available = null;
                                        try {
                                            available = chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                                        } catch (IllegalArgumentException ignored) {
                                            // key not supported: treated as no flash
                                        }
                                        if (available != null && available.booleanValue()) {
                                            try {
                                                // Sets FLASH_MODE to OFF, stores the builder back
                                                // and re-sends the repeating request, mirroring the
                                                // turn-on steps.
                                                reqBuilder.set(CaptureRequest.FLASH_MODE, 0); // OFF
                                                popup.requestBuilder = reqBuilder;
                                                CameraCaptureSession session = (CameraCaptureSession) popup.captureSession;
                                                if (session != null) {
                                                    try {
                                                        session.setRepeatingRequest(reqBuilder.build(), null, null);
                                                    } catch (Exception e) {
                                                        Log.e("Camera2ApiManager", "Error", e);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Log.e("Camera2ApiManager", "Error", e);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        ImageView torchBtn = activity.torchButton;
                        if (torchBtn == null) {
                            // If torchButton is null, the exception comes after the flag, and
                            // possibly the camera, has already changed.
                            Intrinsics.throwUninitialized("setupTorchBtn");
                            throw null;
                        }
                        torchBtn.setImageResource(
                                activity.hasPendingStop ? R.drawable.ic_live_flash : R.drawable.ic_live_flash_off
                        );
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // This lets checked exceptions out of a() without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so the original throwable is thrown
        // as it is. The RuntimeException return type is never produced and only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}

/*
 * Runnable that applies one volume request to an Event player. Mode 0 adjusts the volume by
 * direction. Any other mode maps direction codes to mute, step and toggle calls. Each path first
 * checks that the player reports a needed command. When command 33 (mode 0) or 34 (other modes) is
 * present, it calls the variant that takes an extra argument of 1.
 */
package unnamed;

public final class VolumeKeyRunnable implements Runnable {
   public final int mode;
   public final Event controller;
   public final int direction;

   public VolumeKeyRunnable(Event controller, int direction, int mode) {
      this.mode = mode;
      this.controller = controller;
      this.direction = direction;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            Event player = this.controller;
            // If the player reports neither command, the request is dropped without any log.
            if (player.hasCommand(25) || player.hasCommand(33)) {
               if (player.hasCommand(33)) {
                  player.adjustStreamVolume(this.direction, 1);
               } else {
                  player.adjustVolume(this.direction);
               }
            }
            break;
         }
         default: {
            Event player = this.controller;
            if (player.hasCommand(26) || player.hasCommand(34)) {
               // -100 mute, -1 lower, 1 raise, 100 unmute, 101 toggle mute
               switch (this.direction) {
                  case -100:
                     if (player.hasCommand(34)) {
                        player.setMutedStream(1, true);
                     } else {
                        player.setMuted(true);
                     }
                     break;
                  case -1:
                     if (player.hasCommand(34)) {
                        player.volumeDownBy(1);
                     } else {
                        player.volumeDown();
                     }
                     break;
                  case 1:
                     if (player.hasCommand(34)) {
                        player.volumeUpBy(1);
                     } else {
                        player.volumeUp();
                     }
                     break;
                  case 100:
                     if (player.hasCommand(34)) {
                        player.setMutedStream(1, false);
                     } else {
                        player.setMuted(false);
                     }
                     break;
                  case 101:
                     if (player.hasCommand(34)) {
                        // The toggle reads the current device mute state and writes its inverse.
                        // For example, a muted device becomes unmuted.
                        player.setMutedStream(1, !player.isDeviceMuted());
                     } else {
                        player.setMuted(!player.isDeviceMuted());
                     }
                     break;
                  default:
                     // Unknown codes are logged rather than thrown. For example, a direction of 2
                     // only produces this log line.
                     DrawableFactory.logWithValue(this.direction, "onAdjustVolume: Ignoring unknown direction: ", "VolumeProviderCompat");
               }
            }
         }
      }
   }
}

/*
 * A Runnable built for one LiveAudioService. Action 0 counts an error and starts playback again.
 * Any other action stops playback only if that service is still LiveAudioService.instance, so a
 * task for a replaced service does nothing.
 */
package unnamed;

import com.dranotix.dranotix.tv.LiveAudioService;

public final class LiveAudioTask implements Runnable {
   public final int action;
   public final LiveAudioService service;

   public LiveAudioTask(LiveAudioService service, int action) {
      this.action = action;
      this.service = service;
   }

   @Override
   public final void run() {
      switch(this.action) {
         case 0:
            LiveAudioService svc = this.service;
            // The error is counted before the restart.
            svc.errorCount++;
            this.service.startPlayback();
            break;
         default:
            LiveAudioService current = LiveAudioService.instance;
            if (current != null) {
               LiveAudioService target = current;
               if (current != this.service) {
                  target = null;
               }

               if (target != null) {
                  target.stopPlayback();
               }
            }
      }

   }
}

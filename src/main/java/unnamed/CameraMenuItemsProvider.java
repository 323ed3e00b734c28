/*
 * Rebuilds a LinearLayout of chip buttons for the camera screen, choosing the set by mode. Mode 0
 * shows a "No look" chip and then one chip per LookPreset. Any other mode shows playback speed
 * chips, a spacer, then countdown timer chips. Each chip gets its own click action that carries
 * the activity and the coordinator ref. Each chip's selected state is read from the activity when
 * invoke runs, so the chips reflect the state at build time.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dranotix.dranotix.editor.NleCameraActivity;

import java.util.Iterator;
import java.util.List;

public final class CameraMenuItemsProvider implements Action2 {
   public final int mode;
   public final LinearLayout layout;
   public final NleCameraActivity activity;
   public final ObjectRef coordinator;

   public CameraMenuItemsProvider(LinearLayout layout, NleCameraActivity activity, ObjectRef coordinator, int mode) {
      this.mode = mode;
      this.layout = layout;
      this.activity = activity;
      this.coordinator = coordinator;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Object unit = KotlinUnit.INSTANCE;
      ObjectRef coordinator = this.coordinator;
      NleCameraActivity activity = this.activity;
      ViewGroup group = this.layout;
      switch (mode) {
         case 0:
            int lookFlags = NleCameraActivity.NO_FLAGS;
            // Clears the layout first so that calling invoke again replaces the chips instead of
            // appending to them.
            group.removeAllViews();
            // "No look" is selected only when lookName is the literal "none". Each preset chip is
            // selected when lookName equals its id.
            group.addView(NleCameraActivity.createChipButton(activity, "No look", Intrinsics.areEqual(activity.lookName, "none"), new TaskRunner(29, activity, coordinator)));
            Iterator looks = ((List)LookPresets.ALL.getValue()).iterator();

            while(looks.hasNext()) {
               LookPreset look = (LookPreset)looks.next();
               group.addView(NleCameraActivity.createChipButton(activity, look.title, Intrinsics.areEqual(activity.lookName, look.id), new TaskSwitch(activity, look, coordinator, 6)));
            }

            return unit;
         default:
            int speedFlags = NleCameraActivity.NO_FLAGS;
            group.removeAllViews();
            Iterator speeds = ListUtils.listOf(new Float[]{0.5F, 1.0F, 2.0F}).iterator();

            while(true) {
               String label;
               if (!speeds.hasNext()) {
                  // The 10 dp wide, 1 px high spacer is added only once the speed iterator runs
                  // out, so it sits between the speed and timer groups.
                  group.addView(new View(activity), new LinearLayout.LayoutParams(activity.dp(10), 1));
                  Iterator timers = ListUtils.listOf(new Integer[]{0, 3, 10}).iterator();

                  while(timers.hasNext()) {
                     int seconds = ((Number)timers.next()).intValue();
                     // 0 is labelled "No timer" and other values get an "s" suffix, so 3 becomes
                     // "3s". A chip is selected when countdownSeconds matches exactly.
                     if (seconds == 0) {
                        label = "No timer";
                     } else {
                        label = StringHelpers.concatIntString(seconds, "s");
                     }

                     group.addView(NleCameraActivity.createChipButton(activity, label, activity.countdownSeconds == seconds, new DeferredAction2(activity, seconds, coordinator, 2)));
                  }

                  return unit;
               }

               float speed = ((Number)speeds.next()).floatValue();
               if (speed == 1.0F) {
                  label = "1";
               } else {
                  // Trims trailing zeros and then a trailing dot. 2.0 gives "2.0", then "2.", then
                  // "2". 0.5 stays "0.5".
                  label = StringUtils.trimEnd(StringUtils.trimEnd(String.valueOf(speed), '0'), '.');
               }

               // Appends "×" to the label, giving "0.5×", "1×" or "2×". Selection uses exact float
               // equality with playbackSpeed.
               group.addView(NleCameraActivity.createChipButton(activity, StringHelpers.concatPair(label, "×"), activity.playbackSpeed == speed, new SpeedClickListener(activity, speed, coordinator)));
            }
      }
   }
}

/*
 * Packs several deferred callbacks into one Action2; kind selects the branch, and target, arg and
 * payload mean something different in each. Kind 0 builds camera video capabilities: with mode 2
 * it keeps the camera's own encoder profiles, and otherwise it validates each size spec and layers
 * caches and fallbacks over the provider. Kind 1 refreshes a post's engagement counts, kind 2 sets
 * a camera countdown and reruns a render callback, and kind 3 chains two callbacks. Any other
 * kind, including 4, replaces a clip's mask with a new shape.
 */
package unnamed;

import com.dranotix.dranotix.editor.NleCameraActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class DeferredAction2 implements Action2 {
   public final int kind;
   public final Object target;
   public final int arg;
   public final Object payload;

   /**
    * The two general constructors differ only in where the int sits relative to the payload; both
    * store the same three values.
    */
   public DeferredAction2(Object target, int arg, Object payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
      this.payload = payload;
   }

   public DeferredAction2(Object target, Object payload, int arg, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.arg = arg;
   }

   /**
    * This constructor always sets kind 4, which invoke handles in its default branch: a shapeIndex
    * of 0 clears the masks, and n picks shape n-1.
    */
   public DeferredAction2(Clip clip, int shapeIndex, MaskLayer previous) {
      this.kind = 4;
      List effects = VisualEffects.EFFECTS;
      this.target = clip;
      this.arg = shapeIndex;
      this.payload = previous;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      ValidatedProfiles validated = null;
      switch (kind) {
         case 0: {
            CameraInfo cameraInfo = (CameraInfo)this.target;
            int requested = this.arg;
            ModelRegistry quirks = (ModelRegistry)this.payload;
            int mode;
            // Only a request of exactly 2 keeps mode 2; any other value, e.g. 0 or 3, becomes mode
            // 1.
            if (requested == 2) {
               mode = 2;
            } else {
               mode = 1;
            }
            ProfileProvider provider = cameraInfo.getCharacteristics();
            if (mode == 2) {
               // In mode 2 the raw characteristics are used as they are, or the empty provider if
               // the camera is unsupported, and none of the validation below runs.
               if (!cameraInfo.isSupported()) {
                  provider = ProfileProvider.EMPTY;
               }
            } else {
               // profilesBySpec keeps insertion order, which follows the order of SizeSpec.ALL.
               LinkedHashMap profilesBySpec = new LinkedHashMap<>();
               SizeComparator comparator = new SizeComparator(false);
               TreeMap specsBySize = new TreeMap<>(comparator);
               SizeSpec lowSpec = SizeSpec.LOW;
               List allSpecs = SizeSpec.ALL;
               ArrayList specs = new ArrayList<>(allSpecs);
               int size = specs.size();
               int index = 0;
               while (index < size) {
                  Object item = specs.get(index);
                  index++;
                  SizeSpec spec = (SizeSpec)item;
                  StateChecks.checkState("Currently only support ConstantQuality", spec instanceof SizeSpec);
                  // Specs for which the provider has no profile set are skipped without a warning.
                  ProfileSet profiles = provider.getAll(spec.profileId(mode));
                  if (profiles == null) {
                     continue;
                  }
                  Logger.debug("CapabilitiesByQuality", "profiles = " + profiles);
                  // A set is validated only if it has video profiles: the first video profile and
                  // the first audio profile (null when there are none) represent it, and both
                  // lists are kept as unmodifiable copies.
                  if (!profiles.getVideoProfiles().isEmpty()) {
                     int duration = profiles.getDefaultDuration();
                     int format = profiles.getOutputFormat();
                     List audios = profiles.getAudioProfiles();
                     List videos = profiles.getVideoProfiles();
                     StateChecks.checkArgument("Should contain at least one VideoProfile.", !videos.isEmpty());
                     VideoProfileInfo video = (VideoProfileInfo)videos.get(0);
                     AudioProfileInfo audio = !audios.isEmpty() ? (AudioProfileInfo)audios.get(0) : null;
                     List audioCopy = Collections.unmodifiableList(new ArrayList<>(audios));
                     List videoCopy = Collections.unmodifiableList(new ArrayList<>(videos));
                     validated = new ValidatedProfiles(duration, format, audioCopy, videoCopy, audio, video);
                  }
                  if (validated == null) {
                     Logger.warn("CapabilitiesByQuality",
                           "EncoderProfiles of quality " + spec + " has no video validated profiles.");
                  } else {
                     // Only validated specs are recorded, keyed both by spec and by the resolution
                     // of their first video profile.
                     specsBySize.put(validated.videoProfile.resolution(), spec);
                     profilesBySpec.put(spec, validated);
                  }
                  // Resetting here stops a spec with no video profiles from inheriting the
                  // previous spec's result and being recorded by mistake.
                  validated = null;
               }
               if (profilesBySpec.isEmpty()) {
                  Logger.error("CapabilitiesByQuality", "No supported EncoderProfiles");
               } else {
                  Collection collection = profilesBySpec.values();
                  ArrayDeque sortedProfiles = new ArrayDeque<>(collection);
                  ValidatedProfiles first = (ValidatedProfiles)sortedProfiles.peekFirst();
                  ValidatedProfiles last = (ValidatedProfiles)sortedProfiles.peekLast();
               }
               Set specSet = profilesBySpec.keySet();
               // When no spec survived validation, the provider is replaced by a fallback built
               // for this camera from HIGH, MEDIUM and LOW in that order.
               if (new ArrayList<>(specSet).isEmpty()) {
                  Logger.warn("EncoderProfilesResolver",
                        "Camera EncoderProfilesProvider doesn't contain any supported Quality.");
                  List fallback = ListUtils.listOf(new SizeSpec[]{SizeSpec.HIGH, SizeSpec.MEDIUM, SizeSpec.LOW});
                  provider = new FallbackProfilesProvider(cameraInfo, fallback, quirks);
               }
               QuirkList validator = QuirkList.DEFAULT;
               // The chosen provider, raw or fallback, is wrapped in validation, then a cache,
               // optionally a second cache, then a backup provider; the outermost wrapper is what
               // the capabilities get.
               ValidatedProfilesProvider validatedProvider = new ValidatedProfilesProvider(provider, validator, cameraInfo, quirks);
               EncoderProfilesCache cache = new EncoderProfilesCache(validatedProvider, validator);
               Set ranges = cameraInfo.getKeys();
               // one more cache layer when a range with encoding 3 at 10 bits is present
               rangeCheck: {
                  if (!ranges.isEmpty()) {
                     Iterator iterator = ranges.iterator();
                     DynamicRangeProfile range;
                     do {
                        if (!iterator.hasNext()) {
                           break rangeCheck;
                        }
                        range = (DynamicRangeProfile)iterator.next();
                     } while (range.encoding != 3 || range.bitDepth != 10);
                     cache = new EncoderProfilesCache(cache, quirks);
                  }
               }
               provider = new BackupProfilesProvider(cache, cameraInfo, validator);
            }
            // Both modes end here with the final provider, the mode and the camera's key set,
            // which must not be null.
            return new CameraVideoCapabilities(provider, mode, Objects.requireNonNull(cameraInfo.getKeys()));
         }
         case 1: {
            ImmersivePostActivity activity = (ImmersivePostActivity)this.target;
            ImmersivePost post = (ImmersivePost)this.payload;
            int position = this.arg;
            String tag = ImmersivePostActivity.TAG;
            KotlinUnit unit = KotlinUnit.INSTANCE;
            // Nothing is redrawn once the activity is finishing, but the unit result is returned
            // either way.
            if (!activity.isFinishing()) {
               // The gift count was already raised by the caller (ShareCallback); only the page's
               // counts are redrawn here.
               ImmersivePostAdapter adapter = activity.adapter;
               if (adapter == null) {
                  Intrinsics.throwUninitialized("adapter");
                  throw null;
               }
               adapter.notifyEngagementChanged(position);
            }
            return unit;
         }
         case 2: {
            NleCameraActivity activity = (NleCameraActivity)this.target;
            int selected = this.arg;
            ObjectRef holder = (ObjectRef)this.payload;
            // The countdown is stored before the render callback runs, so that callback already
            // sees the new value.
            activity.countdownSeconds = selected;
            // holder.element is read only when this action runs, so the callback may be assigned
            // after the action is built but must be set before it runs.
            Object renderOpts = holder.element;
            if (renderOpts == null) {
               Intrinsics.throwUninitialized("renderOpts");
               throw null;
            }
            ((Action2)renderOpts).invoke();
            return KotlinUnit.INSTANCE;
         }
         case 3: {
            Action2 before = (Action2)this.target;
            ResultCallback9 callback = (ResultCallback9)this.payload;
            int value = this.arg;
            // before runs first and then callback receives arg; an exception from before means
            // callback is not called.
            before.invoke();
            callback.invoke(value);
            return KotlinUnit.INSTANCE;
         }
         default: {
            Clip clip = (Clip)this.target;
            int shapeIndex = this.arg;
            List effects = VisualEffects.EFFECTS;
            MaskLayer previous = (MaskLayer)this.payload;
            int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
            // The masks are always cleared first, so a shapeIndex of 0 or below leaves the clip
            // with no mask at all.
            clip.masks.clear();
            if (shapeIndex > 0) {
               List masks = clip.masks;
               // Shape names are 0-based while shapeIndex is 1-based: index 1 picks
               // SHAPE_NAMES[0].
               String shape = VisualEffects.SHAPE_NAMES.get(shapeIndex - 1);
               String maskId = HashUtils.randomId(8, "m_");
               // Default parameters: centered at 0.5, 0.6 wide and high, 0.2 feather, invert 0 and
               // angle 0; linkedMapOf keeps this key order.
               Pair2[] defaults = new Pair2[7];
               Float center = 0.5F;
               defaults[0] = new Pair2("cx", center);
               defaults[1] = new Pair2("cy", center);
               Float extent = 0.6F;
               defaults[2] = new Pair2("w", extent);
               defaults[3] = new Pair2("h", extent);
               Float feather = 0.2F;
               defaults[4] = new Pair2("feather", feather);
               Float zero = 0.0F;
               defaults[5] = new Pair2("invert", zero);
               defaults[6] = new Pair2("angle", zero);
               LinkedHashMap params = MapFactory.linkedMapOf(defaults);
               MaskLayer mask = new MaskLayer(maskId, shape, params);
               if (previous != null) {
                  // carry over the previous mask's settings except its angle
                  Map previousParams = previous.params;
                  AbstractMap copied = new LinkedHashMap<>();
                  for (Map.Entry entry : (Set<Map.Entry>) previousParams.entrySet()) {
                     if (!Intrinsics.areEqual((String)entry.getKey(), "angle")) {
                        copied.put(entry.getKey(), entry.getValue());
                     }
                  }
                  // In params, previous values overwrite the matching defaults and extra previous
                  // keys are appended, while angle keeps its default; e.g. a previous cx of 0.3
                  // and angle of 45 leave cx 0.3 and angle 0.
                  params.putAll(copied);
               }
               // A mask is added only when shapeIndex is positive.
               masks.add(mask);
            }
            return KotlinUnit.INSTANCE;
         }
      }
   }
}

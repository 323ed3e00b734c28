/*
 * Packs many small actions into one Action2, chosen by type, with target and argument cast to the
 * types that branch needs. A wrong type for either throws ClassCastException. Most branches return
 * KotlinUnit, but type 0 returns a match result, 4 a PacketInfo, 14 a Boolean and 20 a float.
 * Several branches report a stream or packet error to a listener's onError, prefixed with "Error
 * configure stream, " or "Error send packet, ".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dranotix.dranotix.chat.RoomCreateActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Each instance runs its one action on every call to invoke, so the same instance can be invoked
 * again with the same target and argument.
 */
public final class SpeakAction implements Action2 {
    /**
     * Selects the branch of invoke, from 0 to 23, with any other value handled as a socket packet
     * send error.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public SpeakAction(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for type 15, which sets the captions' colour back to automatic.
     */
    public SpeakAction(TimelineEditorActivity activity, CaptionStyle option) {
        this.type = 15;
        CaptionFactory options = CaptionFactory.INSTANCE;
        this.target = activity;
        this.argument = option;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        boolean supported = false;
        KotlinUnit done = KotlinUnit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0: {
                // Searches the CharSequence with the target's pattern, starting at index 0.
                PatternMatcher patternMatcher = (PatternMatcher) target;
                CharSequence sequence = (CharSequence) argument;
                Matcher matcher = patternMatcher.pattern.matcher(sequence);
                return MatchResults.find(matcher, 0, sequence);
            }
            case 1: {
                RoomCreateActivity activity = (RoomCreateActivity) target;
                String id = (String) argument;
                // The selection is refreshed after the removal so the screen shows the updated set
                // of ids.
                activity.selectedIds.remove(id);
                activity.refreshSelection();
                return done;
            }
            case 2: {
                Context context = (RoomThreadActivity) target;
                String url = (String) argument;
                SimpleDateFormat format = RoomThreadActivity.TIME_FORMAT;
                Object outcome;
                try {
                    // Any failure to start the viewer, such as no app for the URL, is caught as a
                    // Failure and leads to a toast rather than an exception.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    outcome = done;
                } catch (Throwable th) {
                    outcome = new Failure(th);
                }
                if (Result.exceptionOrNull(outcome) != null) {
                    BiometricLoginHelper.showToast(context, "No app found to open this file.");
                }
                return done;
            }
            case 3: {
                StreamClient client = (StreamClient) target;
                Throwable error = (Throwable) argument;
                client.listener.onError("Error configure stream, ".concat(Errors.describe(error)));
                return done;
            }
            case 4: {
                ChunkHeader header = (ChunkHeader) target;
                StreamBufferReader reader = (StreamBufferReader) argument;
                // The packet info records the header with the reader's format and length. For
                // example, an EmptyStreamReader gives AGGREGATE and 0.
                PacketInfo info = new PacketInfo();
                info.header = header;
                info.format = reader.getFormat();
                info.length = reader.getLength();
                return info;
            }
            case 5: {
                PacketSender sender = (MediaPacketSender) target;
                Throwable error = (Throwable) argument;
                sender.listener.onError("Error send packet, ".concat(Errors.describe(error)));
                return done;
            }
            case 6: {
                StreamSession session = (StreamSession) target;
                Throwable error = (Throwable) argument;
                session.listener.onError("Error configure stream, ".concat(Errors.describe(error)));
                return done;
            }
            case 7: {
                PacketSender sender = (DataPacketSender) target;
                Throwable error = (Throwable) argument;
                sender.listener.onError("Error send packet, ".concat(Errors.describe(error)));
                return done;
            }
            case 8: {
                Action2 action = (Action2) target;
                SellaBrowseFragment panel = (SellaBrowseFragment) argument;
                // The action runs first. Then the search is cleared, the filter is rebuilt keeping
                // only its category, and the listings reload.
                action.invoke();
                SellaBrowseBinding views = panel.binding;
                views.searchField.setText("");
                panel.filter = ListingFilter.copy(panel.filter, null, null, null, null, null, "recommended", 2);
                panel.loadListings();
                return done;
            }
            case 9: {
                ListenerHolder holder = (ListenerHolder) target;
                String text = (String) argument;
                ((TextListener) holder.listener).onText(text);
                return done;
            }
            case 10: {
                Action2 action = (Action2) target;
                PopupWindow popup = (PopupWindow) argument;
                // The popup is dismissed only after the action returns; if the action throws, it
                // stays open.
                action.invoke();
                popup.dismiss();
                return done;
            }
            case 11: {
                StreamConnection connection = (StreamConnection) target;
                StreamEvent event = (StreamEvent) argument;
                connection.listener.onError("Error configure stream, " + event.state.name());
                return done;
            }
            case 12: {
                StreamConnection connection = (StreamConnection) target;
                Throwable error = (Throwable) argument;
                connection.listener.onError("Error configure stream, ".concat(Errors.describe(error)));
                return done;
            }
            case 13: {
                PacketSender sender = (StreamPacketSender) target;
                Throwable error = (Throwable) argument;
                sender.listener.onError("Error send packet, ".concat(Errors.describe(error)));
                return done;
            }
            case 14: {
                UseCaseSupport support = (UseCaseSupport) target;
                List list = (List) argument;
                CameraInfoSource camera = support.camera;
                // The result is false on Android versions before TIRAMISU, and when the camera
                // reports no stream use cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                    long[] useCases = (long[]) ((CharacteristicsCameraInfo) camera).getCharacteristic(key);
                    if (useCases != null && useCases.length != 0) {
                        HashSet set = new HashSet<>();
                        for (long useCase : useCases) {
                            set.add(useCase);
                        }
                        // supported only if every requested stream's use case is available
                        Iterator iterator = list.iterator();
                        // For example, available use cases {1, 3} with requested 1 and 3 give
                        // true, while a request for 2 ends the loop with false. An empty request
                        // list gives true whenever the camera lists any use case.
                        do {
                            if (!iterator.hasNext()) {
                                supported = true;
                                break;
                            }
                        } while (set.contains(((StreamSpec) iterator.next()).useCase.value));
                    }
                }
                return supported;
            }
            case 15: {
                TimelineEditorActivity activity = (TimelineEditorActivity) target;
                CaptionStyle option = (CaptionStyle) argument;
                CaptionFactory options = CaptionFactory.INSTANCE;
                int mode = TimelineEditorActivity.editorMode;
                // No colour means the automatic one; the style is applied to every caption.
                option.colour = null;
                // The style is applied to all captions through the activity's static helper.
                TimelineEditorActivity.applyCaptionStyle(options, activity, option);
                return done;
            }
            case 16: {
                List list = (List) target;
                TimelineEditorActivity activity = (TimelineEditorActivity) argument;
                int mode = TimelineEditorActivity.editorMode;
                // The list's items are joined with single spaces into one string, which is
                // inserted into the editor.
                TimelineEditorActivity.insertText(activity, ListUtils.joinToString((Iterable) list, " ", null, null, null, 62));
                return done;
            }
            case 17: {
                ObjectRef fonts = (ObjectRef) target;
                ObjectRef swatches = (ObjectRef) argument;
                int mode = TimelineEditorActivity.editorMode;
                // Fonts render before swatches. Either action still null throws through Intrinsics;
                // after a fonts failure, swatches never run.
                Object renderFonts = fonts.element;
                if (renderFonts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("renderFonts");
                    throw null;
                }
                ((Action2) renderFonts).invoke();
                Object renderSwatches = swatches.element;
                if (renderSwatches == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("renderSwatches");
                    throw null;
                }
                ((Action2) renderSwatches).invoke();
                return done;
            }
            case 18: {
                TimelineEditorActivity activity = (TimelineEditorActivity) target;
                EditText text = (EditText) argument;
                int mode = TimelineEditorActivity.editorMode;
                // The field's current text is read at invoke time, not when the action was built.
                activity.applyText(text.getText().toString());
                return done;
            }
            case 19: {
                List list = (List) target;
                Clip source = (Clip) argument;
                int mode = TimelineEditorActivity.editorMode;
                // copy the source clip's effects, masks and settings onto every other clip, with fresh ids
                for (Clip clip : (List<Clip>) list) {
                    // The source clip is skipped so that its own effect and mask lists are not
                    // cleared while they are being copied from.
                    if (clip == source) {
                        continue;
                    }
                    List effects = clip.effects;
                    List motions = clip.masks;
                    // Effects and masks are rebuilt from the source, so each clip gets its own
                    // parameter maps and new "e_" or "m_" ids.
                    effects.clear();
                    for (Effect effect : source.effects) {
                        clip.effects.add(new Effect(HashUtils.randomId(8, "e_"), effect.type, new HashMap(effect.params),
                                new HashMap(effect.stringParams), effect.enabled, effect.renderOrder, effect.startUs, effect.endUs, 256));
                    }
                    motions.clear();
                    for (MaskLayer motion : source.masks) {
                        motions.add(new MaskLayer(HashUtils.randomId(8, "m_"), motion.type, new HashMap<>(motion.params)));
                    }
                    // Blend and speed are copied as values. The transform is copied together with
                    // a fresh crop, so that clips do not share one crop object.
                    clip.blend = source.blend;
                    clip.speed = source.speed;
                    OffsetSettings transform = source.transform;
                    clip.transform = OffsetSettings.copy(transform, CropRect.copy(transform.crop), 0, 191);
                }
                return done;
            }
            case 20: {
                ValueKey key = (ValueKey) target;
                // The float is read from the clip state's params by the key's name; a missing
                // entry gives 0.0.
                Float value = TimelineEditorActivity.stateOf((Clip) argument).params.get(key.name);
                return value != null ? value.floatValue() : 0.0F;
            }
            case 21: {
                ResultCallback9 callback = (ResultCallback9) target;
                FontEntry selection = (FontEntry) argument;
                int mode = TimelineEditorActivity.editorMode;
                // The chosen font entry is handed to the callback unchanged.
                callback.invoke(selection);
                return done;
            }
            case 22: {
                Context context = (Context) target;
                ChromeController payload = (ChromeController) argument;
                FeedApi api = FeedApi.INSTANCE;
                ActionDispatcher4 task = new ActionDispatcher4(20, context, payload);
                // The work runs on FeedApi's executor, and invoke returns at once.
                FeedApi.executor.execute(new MeetupRequestTask(3, task));
                return done;
            }
            case 23: {
                StreamConnection connection = (StreamConnection) target;
                Throwable error = (Throwable) argument;
                connection.listener.onError("Error configure stream, ".concat(Errors.describe(error)));
                return done;
            }
            default: {
                // The default branch reports a socket packet send error, along with the error's
                // description.
                PacketSender sender = (SocketPacketSender) target;
                Throwable error = (Throwable) argument;
                sender.listener.onError("Error send packet, ".concat(Errors.describe(error)));
                return done;
            }
        }
    }
}

/*
 * Builds the timeline editor's side panels and answers its editor callbacks. Each instance carries
 * an integer kind, and invoke(Object) switches on it. Kinds 0 to 7 and the default each fill the
 * LinearLayout they are given with one panel: edit tools, media and project tools, stickers,
 * premium tools, the media source browser, the audio mixer, undo history, presets or captions.
 * Kinds 8 to 21 instead react to a clip, message, progress value, rectangle, playhead time or JSON
 * result. All state lives in the TimelineEditorActivity passed in, and every branch reads and
 * changes the panels through it. Several builders keep shared state in ObjectRef or BooleanRef
 * holders so that listeners created early see values filled in later.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the one-argument callback interface ResultCallback9, so the activity can pass one
 * instance wherever it expects a panel builder or a result handler. The same object type serves
 * every role, and only the kind chosen at construction decides what invoke does with its argument.
 */
public final class EditorPanelRenderer implements ResultCallback9 {
    /**
     * Selects the branch of invoke. The two-argument constructor sets it directly and the
     * one-argument constructor fixes it at 22. Any value outside 0 to 21 lands in the default
     * branch, which builds the captions panel.
     */
    public final int kind;
    /**
     * The editor activity whose project, views, helpers and colours every branch reads and
     * updates. It is never reassigned after construction.
     */
    public final TimelineEditorActivity activity;

    /**
     * Builds the captions-panel variant: kind 22 has no case of its own, so invoke falls through
     * to the default branch. onClipTypeTapped uses this constructor for caption clips.
     */
    public EditorPanelRenderer(TimelineEditorActivity activity) {
        this.kind = 22;
        CaptionFactory captionFactory = CaptionFactory.INSTANCE;
        this.activity = activity;
    }

    /**
     * Builds the media source browser: type tabs, a search box, a scrolling folder row, a grid and
     * a status line. A MediaPickerBuilder reads and redraws from a set of shared holders. The
     * browser first renders whatever the catalog already holds, then a background thread loads
     * more and renders again through the same holder.
     */
    private final Object buildSourcePanel(Object arg) {
        ViewGroup container = (LinearLayout) arg;
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        // getClass() is called only for its side effect: a null container throws a
        // NullPointerException here, before any view is built.
        container.getClass();
        // The filter state lives in ObjectRef holders rather than locals. The type-tab callback,
        // the text watcher, the renderer and the background loader all receive the same holders,
        // so a change made by one is seen by the others on the next render.
        ObjectRef entries = new ObjectRef();
        TimelineEditorActivity activity = this.activity;
        entries.element = EditorUtils.loadCatalog(activity);
        BooleanRef decodeParams = new BooleanRef();
        ObjectRef typeHolder = new ObjectRef();
        // Starting filters: the "video" type, the "All" kind and an empty query. They match the
        // first tab, which runPipeline is told to select below.
        typeHolder.element = "video";
        ObjectRef kindHolder = new ObjectRef();
        kindHolder.element = "All";
        ObjectRef queryHolder = new ObjectRef();
        queryHolder.element = "";
        TextView statusText = activity.createLabel("");
        ShareHelper shareHelper = ShareHelper.typeTwo;
        ObjectRef indexHolder = new ObjectRef();
        // The index comes from ShareHelper.typeTwo and sits in its own holder, because the type
        // callback and the renderer both receive it and may replace it.
        indexHolder.element = shareHelper.loadIndex(activity);
        List labels = ListFactory.of(new String[]{"Videos", "Photos", "Audio"});
        // The tab callback gets the type, kind and index holders, so choosing Photos or Audio
        // updates what the next render filters on. The labels list order fixes which tab index
        // maps to which media type.
        DispatchingContinuation onTypeSelected = new DispatchingContinuation(typeHolder, kindHolder, indexHolder, activity, 8);
        container.addView(activity.runPipeline(0, onTypeSelected, labels));
        // Built on the activity's theme wrapper rather than the bare activity, so the EditText is
        // inflated with the editor's themed styling.
        EditText searchInput = new EditText(activity.getThemeWrapper());
        searchInput.setHint("Search (title or folder)");
        searchInput.setTextColor(-1);
        searchInput.setHintTextColor(activity.colorOverlay);
        searchInput.setTextSize(13.0f);
        searchInput.setSingleLine();
        GradientDrawable searchBg = new GradientDrawable();
        searchBg.setColor(352321535);
        searchBg.setCornerRadius((float) activity.dpToPx(10));
        searchInput.setBackground(searchBg);
        searchInput.setPadding(activity.dpToPx(12), activity.dpToPx(9), activity.dpToPx(12), activity.dpToPx(9));
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(-1, -2);
        searchParams.topMargin = activity.dpToPx(8);
        searchInput.setLayoutParams(searchParams);
        container.addView(searchInput);
        // Left empty here; MediaPickerBuilder receives folderRow and fills it with folder chips
        // whenever it renders. It sits inside a HorizontalScrollView so a long list of folders
        // scrolls sideways instead of wrapping.
        LinearLayout folderRow = new LinearLayout(activity);
        folderRow.setOrientation(LinearLayout.HORIZONTAL);
        folderRow.setPadding(0, activity.dpToPx(8), 0, activity.dpToPx(4));
        HorizontalScrollView folderScroll = new HorizontalScrollView(activity);
        folderScroll.setHorizontalScrollBarEnabled(false);
        folderScroll.addView(folderRow);
        container.addView(folderScroll);
        LinearLayout gridContainer = new LinearLayout(activity);
        gridContainer.setOrientation(LinearLayout.VERTICAL);
        container.addView(gridContainer);
        container.addView(statusText);
        ObjectRef renderHolder = new ObjectRef();
        activity.mediaPicker = new FontSet(11, renderHolder);
        // MediaPickerBuilder receives renderHolder itself, so the builder can reach itself (for
        // example from chips it creates) to trigger another render.
        renderHolder.element = new MediaPickerBuilder(typeHolder, entries, folderRow, kindHolder, queryHolder, gridContainer, indexHolder, activity, decodeParams, statusText, renderHolder);
        // Each text change writes the new query into queryHolder and then calls the renderer
        // through renderHolder. The watcher is attached only after the holder is filled.
        searchInput.addTextChangedListener(new RenderingTextWatcher(queryHolder, renderHolder, 1));
        Object renderer = renderHolder.element;
        // Checks.throwUninitialized throws, so the following throw null is never reached. Both
        // exist only so that the cast below never sees an empty holder.
        if (renderer == null) {
            Checks.throwUninitialized("render");
            throw null;
        }
        ((Action2) renderer).invoke();
        // The loader runs on a new plain Thread and shares the same entries, decodeParams and
        // renderHolder. It can replace the catalog and redraw after this method has already
        // returned.
        new Thread(new CatalogLoader(activity, decodeParams, entries, renderHolder, 0)).start();
        return KotlinUnit.INSTANCE;
    }

    /**
     * Builds the audio mixer: master volume and auto-ducking sliders first, then one card per
     * audio source. Each card holds the in-use toggle, volume, fades, envelope, three-band EQ,
     * role, voice effect, noise reduction and EQ reset. Every control writes straight into the
     * clip or project settings through the listener objects it is given.
     */
    private final Object buildAudioMixerPanel(Object arg) {
        ViewGroup container = (LinearLayout) arg;
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        container.getClass();
        TimelineEditorActivity activity = this.activity;
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        container.addView(panel);
        // activity.project is read again before every use and checked each time. Each read throws
        // through Checks.throwUninitialized if the project has not been set up.
        Project project = activity.project;
        if (project == null) {
            Checks.throwUninitialized("project");
            throw null;
        }
        // The percentage is truncated, not rounded. A master volume of 1.5 shows "Master volume ·
        // 150%" and 0.25 shows "25%".
        TextView masterLabel = activity.createLabel("Master volume  ·  " + ((int) (project.settings.masterVolume * 100.0f)) + "%");
        panel.addView(masterLabel);
        Project project2 = activity.project;
        if (project2 == null) {
            Checks.throwUninitialized("project");
            throw null;
        }
        // Range 0 to 1.5 in 0.05 steps, so the master can boost up to 150%. MasterVolumeListener
        // kind 0 drives master volume and relabels masterLabel; kind 1 below drives ducking with
        // duckLabel.
        panel.addView(TimelineEditorActivity.createSlider(activity, 0.0f, 1.5f, 0.05f, project2.settings.masterVolume, new MasterVolumeListener(activity, masterLabel, 0)));
        Project project3 = activity.project;
        if (project3 == null) {
            Checks.throwUninitialized("project");
            throw null;
        }
        float duck = project3.settings.ducking;
        // Zero or negative ducking reads "off". Otherwise the whole-percent value goes to surround
        // with the two phrases around it, so a ducking of 0.4 gives a label built from 40 with
        // "music drops " and "% under voices".
        TextView duckLabel = activity.createLabel("Auto-ducking  ·  " + (duck <= 0.0f ? "off" : BooleanHashUtils.surround((int) (duck * 100.0f), "music drops ", "% under voices")));
        panel.addView(duckLabel);
        Project project4 = activity.project;
        if (project4 == null) {
            Checks.throwUninitialized("project");
            throw null;
        }
        panel.addView(TimelineEditorActivity.createSlider(activity, 0.0f, 1.0f, 0.05f, project4.settings.ducking, new MasterVolumeListener(activity, duckLabel, 1)));
        panel.addView(activity.createLabel("A voice is a video's own sound or any clip marked Voice below; everything else dips while it speaks (200 ms ramps), in the preview and the export."));
        // Collects (track, clip) pairs in track order. Within a track, clips keep their list
        // order, so cards appear in the same order as on the timeline data.
        ArrayList audioSources = new ArrayList<>();
        Project project5 = activity.project;
        if (project5 == null) {
            Checks.throwUninitialized("project");
            throw null;
        }
        for (Track row : project5.tracks) {
            TrackType type = row.type;
            List clips = row.clips;
            type.getClass();
            // Tracks whose type is in TrackType.AUDIO_TYPES contribute only their AUDIO-kind
            // clips. Other kinds on those tracks get no card. The continue skips the VIDEO check
            // for these tracks.
            if (TrackType.AUDIO_TYPES.contains(type)) {
                ArrayList audioClips = new ArrayList<>();
                for (Object element : (Iterable) clips) {
                    if (((Clip) element).kind == ElementType.AUDIO) {
                        audioClips.add(element);
                    }
                }
                for (Object next : (Iterable) audioClips) {
                    audioSources.add(new Pair2(row, (Clip) next));
                }
                continue;
            }
            if (row.type == TrackType.VIDEO) {
                // A video's own sound counts only when it has no linked audio clip
                ArrayList videoClips = new ArrayList<>();
                for (Object element : (Iterable) clips) {
                    Clip clip = (Clip) element;
                    if (clip.kind == ElementType.VIDEO) {
                        Project project6 = activity.project;
                        if (project6 == null) {
                            Checks.throwUninitialized("project");
                            throw null;
                        }
                        // A null from findCounterpart means the video has no linked audio clip.
                        // Only then is the video's own sound listed, so no source is shown twice.
                        if (SettingsKey.findCounterpart(project6, clip) == null) {
                            videoClips.add(element);
                        }
                    }
                }
                for (Object next : (Iterable) videoClips) {
                    audioSources.add(new Pair2(row, (Clip) next));
                }
            }
        }
        // The hint is added alongside, not instead of, the card loop; with an empty list the loop
        // simply runs zero times.
        if (audioSources.isEmpty()) {
            panel.addView(activity.createLabel("No audio sources yet — add a video with sound or an audio file."));
        }
        Iterator it = audioSources.iterator();
        it.getClass();
        while (it.hasNext()) {
            Object pairElement = it.next();
            pairElement.getClass();
            Pair2 pair = (Pair2) pairElement;
            Track row2 = (Track) pair.first;
            Clip clip2 = (Clip) pair.second;
            // Each card is a vertical layout (newLinearLayout with 1) whose padding and background
            // come from StringUtils.paddedBackground. The drawable is then given its fill and
            // corner radius before being set back on the card.
            LinearLayout card = BooleanHashUtils.newLinearLayout(activity, 1);
            GradientDrawable cardBg = StringUtils.paddedBackground(card, activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(12));
            cardBg.setColor(268435455);
            cardBg.setCornerRadius((float) activity.dpToPx(12));
            card.setBackground(cardBg);
            LinearLayout cardHeader = new LinearLayout(activity);
            cardHeader.setOrientation(LinearLayout.HORIZONTAL);
            cardHeader.setGravity(Gravity.CENTER_VERTICAL);
            // The title falls back to "Audio" when there is no source, no name, or the name
            // reduced by Strings.beforeLast is blank. The else branch only repeats the starting
            // value.
            SourceRef audioSource = clip2.source;
            String sourceName = "Audio";
            Map extras = clip2.meta;
            if (audioSource != null) {
                String name = audioSource.name;
                if (name != null) {
                    String baseName = Strings.beforeLast(name, '.');
                    String trimmed = Strings.isBlank(baseName) ? null : baseName;
                    sourceName = trimmed == null ? "Audio" : trimmed;
                }
            } else {
                sourceName = "Audio";
            }
            TextView titleView = new TextView(activity);
            String trackTag = activity.getTrackLabel(row2);
            // Names longer than 22 characters are cut to their first 20 plus an ellipsis. A
            // 30-character name becomes 21 characters, while a name of exactly 22 is shown whole.
            if (sourceName.length() > 22) {
                String take = Strings.take(20, sourceName);
                sourceName = take + "…";
            }
            titleView.setText(trackTag + "  ·  " + sourceName);
            titleView.setTextColor(-1);
            titleView.setTextSize(12.0f);
            titleView.setTypeface(FontDefaults.semiBold);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            cardHeader.addView(titleView);
            // Two-state button labelled "In use" or "Off". InUseToggle kind 11 supplies the state
            // for this clip and TimelineSetter kind 16 applies the change.
            cardHeader.addView(TimelineEditorActivity.createPresetButton(activity, "In use", "Off", new InUseToggle(clip2, 11), new TimelineSetter(clip2, 16)));
            card.addView(cardHeader);
            card.addView(activity.createLabel("Volume"));
            // Per-clip volume uses the same 0 to 1.5 range as the master. The two fades are edited
            // in microseconds through buildDurationPicker, and TimelineSetter kinds 17 and 18
            // write them back.
            card.addView(TimelineEditorActivity.createSlider(activity, 0.0f, 1.5f, 0.05f, clip2.audio.volume, new ClipPanelSection(clip2, activity, 6)));
            card.addView(activity.createLabel("Fade in"));
            card.addView(TimelineEditorActivity.buildDurationPicker(activity, clip2.audio.fadeInUs, new TimelineSetter(clip2, 17)));
            card.addView(activity.createLabel("Fade out"));
            card.addView(TimelineEditorActivity.buildDurationPicker(activity, clip2.audio.fadeOutUs, new TimelineSetter(clip2, 18)));
            // The activity appends its own envelope controls to the card, so they sit between the
            // fades and the equaliser.
            activity.addEnvelopeSection(card, clip2);
            card.addView(activity.createLabel("Equaliser  (low · mid · high, dB)"));
            LinearLayout eqRow = new LinearLayout(activity);
            eqRow.setOrientation(LinearLayout.HORIZONTAL);
            TimelineSetter eqLowListener = new TimelineSetter(clip2, 19);
            float eqLow = clip2.audio.eqLow;
            HandleListener eqLowHandle = new HandleListener(eqLowListener, activity);
            // container2 is the same eqRow. It is passed to the Reset EQ listener below so the
            // reset action can reach the three sliders it has to update.
            ViewGroup container2 = eqRow;
            // All three EQ bands share the -12 to 12 dB range in 1 dB steps. Each band is told
            // apart only by its TimelineSetter kind: 19 low, 13 mid, 14 high.
            View eqLowSlider = TimelineEditorActivity.createSlider(activity, -12.0f, 12.0f, 1.0f, eqLow, eqLowHandle);
            eqLowSlider.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            container2.addView(eqLowSlider);
            TimelineSetter eqMidListener = new TimelineSetter(clip2, 13);
            View eqMidSlider = TimelineEditorActivity.createSlider(activity, -12.0f, 12.0f, 1.0f, clip2.audio.eqMid, new HandleListener(eqMidListener, activity));
            eqMidSlider.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            container2.addView(eqMidSlider);
            TimelineSetter eqHighListener = new TimelineSetter(clip2, 14);
            View eqHighSlider = TimelineEditorActivity.createSlider(activity, -12.0f, 12.0f, 1.0f, clip2.audio.eqHigh, new HandleListener(eqHighListener, activity));
            eqHighSlider.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            container2.addView(eqHighSlider);
            card.addView(container2);
            card.addView(activity.createLabel("Role  ·  voices duck the music"));
            List roleLabels = ListFactory.of(new String[]{"Auto", "Voice", "Music"});
            List roleValues = ListFactory.of(new String[]{"", "voice", "music"});
            // A missing role reads as "", which selects Auto. A stored value not in the list, for
            // example "narration", gives indexOf -1 and is also shown as Auto rather than leaving
            // no choice selected.
            String roleLookup = (String) extras.get("role");
            String roleKey = roleLookup == null ? "" : roleLookup;
            int roleIndex = roleValues.indexOf(roleKey);
            if (roleIndex < 0) {
                roleIndex = 0;
            }
            card.addView(activity.runPipeline(roleIndex, new ClipTypeListener(clip2, roleValues, activity), roleLabels));
            card.addView(activity.createLabel("Voice effect"));
            List effects = VoiceEffects.EFFECTS;
            HorizontalScrollView fxScroll = new HorizontalScrollView(activity);
            fxScroll.setHorizontalScrollBarEnabled(false);
            // Labels are "None" followed by each VoiceEffects entry's label in list order, so
            // label index n+1 is effect n.
            Collection labelList = (Collection) ListFactory.singleton("None");
            Iterable mapped = (Iterable) VoiceEffects.EFFECTS;
            ArrayList effectNames = new ArrayList<>(ListUtils.sizeHint(mapped, 10));
            for (VoiceEffect effect : (Iterable<VoiceEffect>) mapped) {
                effectNames.add(effect.label);
            }
            ArrayList effectLabels = ListUtils.plus(labelList, effectNames);
            // Finds the position of the effect whose id equals the clip's voiceFX meta value. With
            // no match, or no value stored, the index becomes -1. For example, a clip whose
            // voiceFX equals the third effect's id gets index 2 and shows label 3, while one with
            // no effect shows label 0, "None".
            Iterator iter = VoiceEffects.EFFECTS.iterator();
            int selectedIndex = 0;
            while (true) {
                if (!iter.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (((VoiceEffect) iter.next()).id.equals(extras.get("voiceFX"))) {
                    break;
                }
                selectedIndex++;
            }
            // Index 0 is the "None" entry
            fxScroll.addView(activity.runPipeline(selectedIndex + 1, new ClipPanelSection(clip2, activity, 5), effectLabels));
            card.addView(fxScroll);
            LinearLayout footerRow = new LinearLayout(activity);
            footerRow.setOrientation(LinearLayout.HORIZONTAL);
            footerRow.setGravity(Gravity.CENTER_VERTICAL);
            footerRow.setPadding(0, activity.dpToPx(8), 0, 0);
            // Second toggle pair for noise reduction: InUseToggle kind 10 supplies the state and
            // TimelineSetter kind 15 applies the change.
            footerRow.addView(TimelineEditorActivity.createPresetButton(activity, "Noise reduction on", "Noise reduction off", new InUseToggle(clip2, 10), new TimelineSetter(clip2, 15)));
            TextView eqResetLabel = new TextView(activity);
            eqResetLabel.setText("Reset EQ");
            eqResetLabel.setTextColor(activity.secondaryTextColor);
            eqResetLabel.setTextSize(11.0f);
            eqResetLabel.setPadding(activity.dpToPx(14), activity.dpToPx(4), 0, activity.dpToPx(4));
            // ClickActionListener kind 15 receives the clip, the activity and the EQ row, so the
            // reset can change the clip's bands and refresh the sliders shown in that row.
            eqResetLabel.setOnClickListener(new ClickActionListener(clip2, activity, container2, 15));
            footerRow.addView(eqResetLabel);
            card.addView(footerRow);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
            cardParams.topMargin = activity.dpToPx(10);
            // Each card is added with a top margin of 10 dp so the cards stand apart in the
            // vertical panel.
            panel.addView(card, cardParams);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Lists the undo history as tappable rows. It takes each step's display name, passes them
     * through HistoryListImpl, and shows at most 40 rows numbered from 1. Each row carries its
     * index to an UndoStepAction.
     */
    private final Object buildHistoryPanel(Object arg) {
        ViewGroup container = (LinearLayout) arg;
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        container.getClass();
        TimelineEditorActivity activity = this.activity;
        EditHistory editHistory = activity.history;
        if (editHistory == null) {
            Checks.throwUninitialized("history");
            throw null;
        }
        // Requires activity.history to exist and throws otherwise. Names come from getName() on
        // each step in the order the steps list holds them.
        AbstractList entries = editHistory.steps;
        ArrayList names = new ArrayList<>(ListUtils.sizeHint(entries, 10));
        for (ObserverRegistry entry : (AbstractList<ObserverRegistry>) entries) {
            names.add(entry.getName());
        }
        // HistoryListImpl wraps the names with the mode value 1. The rows below use its order, and
        // stepIndex counts positions in it, not in editHistory.steps.
        HistoryListImpl descriptions = new HistoryListImpl(1, names);
        if (descriptions.isEmpty()) {
            container.addView(activity.createLabel("Nothing to undo yet"));
        } else {
            container.addView(activity.createLabel("Newest first  ·  tap a step to go back to just before it"));
            // At most the first 40 entries are shown. With 55 steps, rows 1 to 40 appear and the
            // rest are not reachable from this panel.
            Iterable limited = (Iterable) ListUtils.take(descriptions, 40);
            int stepIndex = 0;
            for (Object step : limited) {
                int stepNumber = stepIndex + 1;
                String label = (String) step;
                TextView stepView = new TextView(activity);
                stepView.setText(stepNumber + ".  " + label);
                stepView.setTextColor(-1);
                stepView.setTextSize(13.0f);
                GradientDrawable stepBg = StringHelpers.paddedBackground(stepView, activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10));
                // Only the first row gets the distinct fill; every later row shares the plain card
                // fill.
                stepBg.setColor(stepIndex == 0 ? 872361361 : 268435455);
                stepBg.setCornerRadius((float) activity.dpToPx(10));
                stepView.setBackground(stepBg);
                // The step's zero-based position in the displayed list goes to UndoStepAction kind
                // 4. Row "3." passes 2.
                stepView.setOnClickListener(new UndoStepAction(activity, stepIndex, 4));
                LinearLayout.LayoutParams stepParams = new LinearLayout.LayoutParams(-1, -2);
                stepParams.topMargin = activity.dpToPx(4);
                container.addView(stepView, stepParams);
                // stepIndex advances to stepNumber, so the next row is numbered one higher and
                // passes the next index.
                stepIndex = stepNumber;
            }
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Builds the presets panel. A save section at the top offers to store the selected clip's
     * look. Below it, a card for each saved preset summarises what the preset changes and offers
     * to apply it to the selected clip or to the in/out range.
     */
    private final Object buildPresetPanel(Object arg) {
        LinearLayout container = (LinearLayout) arg;
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        container.getClass();
        TimelineEditorActivity activity = this.activity;
        // The horizontal margin is set before any collapsible section is added. Sticker panel case
        // 2 sets the same 24 dp.
        activity.horizontalMargin = activity.dpToPx(24);
        Clip clip = activity.getSelectedClip();
        ViewGroup savedSection = activity.addCollapsibleSection(container, "Save the selected clip's look", null, true, false);
        // Saving is offered only for a selected clip that passes isDefaultStyle or has an active
        // audio filter. Otherwise the hint says either that nothing is selected or that the clip
        // has nothing to save.
        if (clip != null && (BiometricLoginHelper.isDefaultStyle(clip) || BiometricLoginHelper.hasActiveFilter(clip.audio))) {
            TextView saveButton = new TextView(activity);
            saveButton.setText("Save as a new preset");
            saveButton.setTextColor(-1);
            saveButton.setTextSize(14.0f);
            saveButton.setTypeface(FontDefaults.semiBold);
            saveButton.setGravity(Gravity.CENTER);
            GradientDrawable buttonBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{activity.accentColor, -30147});
            buttonBg.setCornerRadius(activity.getCornerRadius());
            saveButton.setBackground(buttonBg);
            saveButton.setOnClickListener(new PresetSaveAction(activity, clip, 1));
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, activity.dpToPx(46));
            buttonParams.topMargin = activity.dpToPx(8);
            savedSection.addView(saveButton, buttonParams);
            savedSection.addView(activity.createSectionLabel("Saves its effects, adjustments, filters, masks, motion, blend and sound effects — not the media itself."));
        } else {
            String hint = clip == null ? "Select a clip with effects to save them as a preset." : "This clip has no effects yet. Add some, then save them here.";
            savedSection.addView(activity.createSectionLabel(hint));
        }
        // Presets are loaded fresh each time the panel is built. An empty list shows no count in
        // the section header (null badge) and adds the explanatory line.
        List presets = BiometricLoginHelper.loadEditorPresets(activity);
        ViewGroup myPresetsSection = activity.addCollapsibleSection(container, "Your presets", presets.isEmpty() ? null : String.valueOf(presets.size()), true, false);
        if (presets.isEmpty()) {
            myPresetsSection.addView(activity.createSectionLabel("No presets yet. Saved presets stay on this phone and work in every project."));
        }
        // The range clips are read once, outside the loop, so every card's range button shows the
        // same count. When the list is empty, no card gets a range button.
        ArrayList rangeClips = activity.getRangeClips();
        for (ClipLookPreset preset : (List<ClipLookPreset>) presets) {
            LinearLayout card = BooleanHashUtils.newLinearLayout(activity, 1);
            GradientDrawable cardBg = StringUtils.paddedBackground(card, activity.dpToPx(10), activity.dpToPx(10), activity.dpToPx(10), activity.dpToPx(10));
            cardBg.setColor(234881023);
            cardBg.setCornerRadius((float) activity.dpToPx(12));
            card.setBackground(cardBg);
            LinearLayout header = new LinearLayout(activity);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setGravity(Gravity.CENTER_VERTICAL);
            TextView presetName = new TextView(activity);
            StringUtils.styleText(presetName, preset.name, -1, 14.0f);
            presetName.setTypeface(FontDefaults.semiBold);
            presetName.setMaxLines(1);
            presetName.setEllipsize(TextUtils.TruncateAt.END);
            header.addView(presetName, new LinearLayout.LayoutParams(0, -2, 1.0f));
            TextView moreButton = new TextView(activity);
            moreButton.setText("⋯");
            moreButton.setTextColor(activity.secondaryTextColor);
            moreButton.setTextSize(16.0f);
            moreButton.setGravity(Gravity.CENTER);
            GradientDrawable moreBg = new GradientDrawable();
            moreBg.setColor(352321535);
            moreBg.setCornerRadius(activity.getCornerRadius());
            moreButton.setBackground(moreBg);
            moreButton.setOnClickListener(new PresetMenuAction(7, activity, preset));
            header.addView(moreButton, new LinearLayout.LayoutParams(activity.dpToPx(36), activity.dpToPx(30)));
            card.addView(header);
            // Each preset stores its look as a serialised clip. Parsing it back to a Clip lets the
            // summary use the same fields as a live clip.
            Clip presetClip = ProjectJson.parseClip(preset.clip);
            ArrayList changes = new ArrayList<>();
            List adjustments = presetClip.effects;
            Iterable activeEffects = (Iterable) adjustments;
            ArrayList namedEffects = new ArrayList<>();
            // Only effects that VisualEffects.effectLabel can name go into namedEffects. The rest
            // are counted below as unnamed settings.
            for (Effect effect : (Iterable<Effect>) activeEffects) {
                List allEffects = VisualEffects.EFFECTS;
                String name = VisualEffects.effectLabel(effect.id);
                if (name != null) {
                    namedEffects.add(name);
                }
            }
            List effectNames = namedEffects;
            if (!effectNames.isEmpty()) {
                // At most three names are joined with ", ". If there are more, the remainder is
                // appended through appendCount with " +". With five named effects, the first three
                // names are followed by a suffix built from " +" and 2.
                String topNames = ListUtils.joinToString((Iterable) ListUtils.take(effectNames, 3), ", ", null, null, null, 62).concat(effectNames.size() > 3 ? BooleanHashUtils.appendCount(" +", effectNames.size() - 3) : "");
                changes.add(topNames);
            }
            // Effects without a display name are colour / filter adjustments
            int adjustmentCount = adjustments.size() - effectNames.size();
            // Example: a preset with four effects of which one has a label produces "3 colour /
            // filter settings". Exactly one unnamed effect drops the "s".
            if (adjustmentCount > 0) {
                String suffix = adjustmentCount != 1 ? "s" : "";
                changes.add(adjustmentCount + " colour / filter setting" + suffix);
            }
            if (!((Collection) presetClip.masks).isEmpty()) {
                changes.add("mask");
            }
            // Motion counts as a change whenever it differs from a freshly built ClipAnimation, that
            // is, from the defaults.
            if (!Intrinsics.areEqual(presetClip.animation, new ClipAnimation())) {
                changes.add("motion");
            }
            // Any opacity other than exactly 1.0 or any blend mode other than NORMAL counts as a
            // blend change.
            if (presetClip.opacity != 1.0f || presetClip.blend != BlendMode2.NORMAL) {
                changes.add("blend");
            }
            if (BiometricLoginHelper.hasActiveFilter(presetClip.audio)) {
                changes.add("sound");
            }
            // Parts are joined with " · " in this order: effects, unnamed settings, mask, motion,
            // blend, sound. A preset where none of these checks passed shows "No changes".
            String changesLabel = changes.isEmpty() ? "No changes" : ListUtils.joinToString(changes, " · ", null, null, null, 62);
            card.addView(activity.createSectionLabel(changesLabel));
            ArrayList actionButtons = new ArrayList<>();
            actionButtons.add(activity.createOptionRow(R.drawable.ic_ed_sparkle, "Apply to selected clip", false, new PresetDialogAction(preset, activity, 0)));
            // PresetDialogAction kind 0 applies to the selected clip and kind 1 to the range. The
            // range label shows how many clips the range holds, built from that count.
            if (!rangeClips.isEmpty()) {
                String rangeLabel = BooleanHashUtils.surround(rangeClips.size(), "Apply to range (", ")");
                actionButtons.add(activity.createOptionRow(R.drawable.ic_ed_layout, rangeLabel, false, new PresetDialogAction(preset, activity, 1)));
            }
            // The grid receives as many columns as there are buttons, so one or two buttons share
            // a single row.
            card.addView(activity.createGridLayout(actionButtons.size(), activity.dpToPx(6), actionButtons));
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
            cardParams.topMargin = activity.dpToPx(8);
            myPresetsSection.addView(card, cardParams);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Returns Unit in every case. The routing rules and their ordinals are described inside.
     */
    private final Object onClipTypeTapped(Object arg) {
        Clip clip = (Clip) arg;
        int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        clip.getClass();
        // The branches compare ElementType ordinals, so reordering or inserting constants in ElementType
        // silently changes which handler runs. Ordinal 2 edits the text clip, 3 opens the sticker
        // panel (kind 2), 5 opens the caption panel (the one-argument constructor, kind 22), 6
        // opens the audio panel. Every other ordinal does nothing and still returns Unit.
        int ordinal = clip.kind.ordinal();
        TimelineEditorActivity activity = this.activity;
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 5) {
                    if (ordinal == 6) {
                        activity.showAudioPanel(clip);
                    }
                } else {
                    CaptionFactory captionFactory = CaptionFactory.INSTANCE;
                    activity.showPanel("Captions", new EditorPanelRenderer(activity));
                }
            } else {
                activity.showPanel("Stickers", new EditorPanelRenderer(activity, 2));
            }
        } else {
            activity.editTextClip();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Clips of kind VIDEO, PHOTO or AUDIO open the "Effects" panel built by ClipPanelSection.
     * Every other kind opens "Edit" with a kind-0 renderer, which is this class's edit tool row.
     */
    private final Object openClipEditor(Object arg) {
        Clip clip = (Clip) arg;
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        clip.getClass();
        ElementType type = clip.kind;
        ElementType clipType = ElementType.VIDEO;
        TimelineEditorActivity activity = this.activity;
        if (type == clipType || type == ElementType.PHOTO || type == ElementType.AUDIO) {
            activity.showPanel("Effects", new ClipPanelSection(activity, clip, 0, false));
        } else {
            activity.showPanel("Edit", new EditorPanelRenderer(activity, 0));
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Reports how many clips an overwrite replaced, then refreshes playback and views. One clip
     * reads "Overwrote the clip underneath"; three read as "Overwrote ", 3 and " clips underneath"
     * passed to surround.
     */
    private final Object onOverwriteResult(Object arg) {
        int replaced = (Integer) arg;
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        String overwriteMessage = replaced == 1 ? "Overwrote the clip underneath" : BooleanHashUtils.surround(replaced, "Overwrote ", " clips underneath");
        TimelineEditorActivity activity = this.activity;
        Toast.makeText(activity, overwriteMessage, Toast.LENGTH_SHORT).show();
        NlePlaybackController controller = activity.playbackController;
        // The playback controller and effects panel are optional and skipped when absent.
        // audioPreview and preview must exist, and their absence throws after the toast has
        // already been shown and the media rebuilt.
        if (controller != null) {
            controller.rebuildMediaItems();
        }
        AudioPreview counterViews = activity.audioPreview;
        if (counterViews != null) {
            counterViews.reload();
            TimelinePreviewView previewSource2 = activity.preview;
            if (previewSource2 != null) {
                previewSource2.invalidatePreview();
                TimelineRefresher layoutHolder = activity.effectsPanel;
                if (layoutHolder != null) {
                    layoutHolder.refresh();
                }
                // Edit controls are refreshed last, after preview and effects panel, and this is
                // the only path that returns normally.
                activity.refreshEditControls();
                return KotlinUnit.INSTANCE;
            }
            Checks.throwUninitialized("preview");
            throw null;
        }
        Checks.throwUninitialized("audioPreview");
        throw null;
    }

    /**
     * Asks before removing a track row. The title uses the activity's label for the row. "Keep"
     * has no listener, so it only closes the dialog. "Delete" runs DialogClickHandler kind 8 with
     * the activity, the row's label and the row.
     */
    private final Object confirmDeleteRow(Object trackRow) {
        Track trackRow2 = (Track) trackRow;
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        trackRow2.getClass();
        TimelineEditorActivity activity = this.activity;
        String rowName = activity.getTrackLabel(trackRow2);
        ConfirmDialog dialog = new ConfirmDialog(activity.getThemeWrapper()).setTitle("Delete row " + rowName + "?");
        dialog.params.message = "The row is empty. You can undo this.";
        dialog.setNegativeButton("Keep", null);
        dialog.setPositiveButton("Delete", new DialogClickHandler(activity, rowName, trackRow2, 8));
        dialog.show();
        return KotlinUnit.INSTANCE;
    }

    /**
     * Returns the clip's pixel size as a Pair2 of width and height, or null. A VIDEO source with
     * both natural dimensions above zero uses them directly. Any other case decodes the frame at
     * time 0 through the provider and measures the bitmap, so a photo source always takes the
     * decoding path.
     */
    private final Object getMediaSize(Object arg) {
        Clip clip = (Clip) arg;
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        clip.getClass();
        SourceRef source = clip.source;
        if (source != null) {
            int sourceHeight = source.naturalHeight;
            int sourceWidth = source.naturalWidth;
            if (sourceWidth > 0 && sourceHeight > 0 && source.type == MediaKind2.VIDEO) {
                return new Pair2(Integer.valueOf(sourceWidth), Integer.valueOf(sourceHeight));
            }
            // Requires the activity's provider. A missing provider throws rather than returning
            // null, while a provider that returns no frame leads to null.
            MediaProvider provider = this.activity.provider;
            if (provider == null) {
                Checks.throwUninitialized("provider");
                throw null;
            }
            Bitmap bitmap = provider.frameAt(source, 0L);
            if (bitmap != null) {
                return new Pair2(Integer.valueOf(bitmap.getWidth()), Integer.valueOf(bitmap.getHeight()));
            }
        }
        return null;
    }

    /**
     * Handles the JSON produced after rendering. It first clears the progress indicator by calling
     * showProgress with false, as onRenderError does. It then reads title, caption, hashtags and
     * script, and shows them in a "Your copy" panel.
     */
    private final Object onRenderedCopy(Object arg) {
        List hashtagList;
        JSONObject copy = (JSONObject) arg;
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        copy.getClass();
        TimelineEditorActivity activity = this.activity;
        activity.showProgress("Rendering your video", false);
        // optString is the org.json call that yields an empty string rather than throwing when a
        // key is absent, so a partial result still opens the panel.
        String title = copy.optString("title");
        String caption = copy.optString("caption");
        JSONArray hashtags = copy.optJSONArray("hashtags");
        // Hashtags are read by index from 0 to length minus 1 with optString. A missing array
        // gives EmptyList, so the panel always receives a list.
        if (hashtags != null) {
            IntRange indices = MathUtils2.until(0, hashtags.length());
            ArrayList tags = new ArrayList<>(ListUtils.sizeHint(indices, 10));
            hashtagList = tags;
            Iterator iterator = indices.iterator();
            while (true) {
                IntRangeIterator indexIterator = (IntRangeIterator) iterator;
                if (!indexIterator.hasNext) {
                    break;
                }
                tags.add(hashtags.optString(indexIterator.nextInt()));
            }
        } else {
            hashtagList = EmptyList.INSTANCE;
        }
        // The "script" field is passed to the panel as its fourth argument, after the hashtag
        // list.
        String cta = copy.optString("script");
        activity.showPanel("Your copy", new EditorActionCallback(title, caption, hashtagList, cta, activity));
        return KotlinUnit.INSTANCE;
    }

    /**
     * Ends the rendering progress, then chooses the reaction. An error text exactly equal to
     * "PREMIUM" opens the premium dialog. Any other text is shown verbatim in a long toast.
     */
    private final Object onRenderError(Object arg) {
        String renderError = (String) arg;
        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        renderError.getClass();
        TimelineEditorActivity activity = this.activity;
        activity.showProgress("Rendering your video", false);
        if (renderError.equals("PREMIUM")) {
            PremiumDialogs.showPremiumDialog(activity, null);
        } else {
            Toast.makeText(activity, renderError, Toast.LENGTH_LONG).show();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Moves the playhead to a time in microseconds. It updates the preview, stores the time in
     * project settings and refreshes the effects panel. It seeks the playback controller only when
     * the editor is not playing, so positions reported during playback are not fed back as seeks.
     */
    private final Object onPlayheadChanged(Object arg) {
        long positionUs = (Long) arg;
        TimelineEditorActivity activity = this.activity;
        TimelinePreviewView viewport = activity.preview;
        if (viewport != null) {
            // The preview must exist. Without it nothing is updated and the method throws at the
            // end.
            viewport.setPlayheadUs(positionUs);
            Project project = activity.project;
            if (project == null) {
                Checks.throwUninitialized("project");
                throw null;
            }
            project.settings.playheadUs = positionUs;
            TimelineRefresher layoutHolder = activity.effectsPanel;
            if (layoutHolder != null) {
                layoutHolder.refresh();
            }
            if (!activity.isPlaying) {
                NlePlaybackController controller = activity.playbackController;
                if (controller != null) {
                    controller.seekToPosition(positionUs);
                }
            }
            return KotlinUnit.INSTANCE;
        }
        Checks.throwUninitialized("preview");
        throw null;
    }

    /**
     * Dispatches on kind. Panel kinds cast the argument to the LinearLayout they fill, and handler
     * kinds cast it to the clip, string, number, rectangle or JSON they expect. A wrong argument
     * type throws ClassCastException. Every branch returns Unit except getMediaSize, which returns
     * a size pair or null.
     */
    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        String str = null;
        Clip clip = null;
        TimelineEditorActivity activity = this.activity;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        // Stays 0 unless the captions branch finds a caption row with clips.
        int captionCount = 0;
        switch (i) {
            // Edit tool row. Split, Copy, Delete and Ripple are always present. Every other button
            // depends on the current selection, its kind and source, linked clips or a set in/out
            // range. getSelectedClip() is called again before each group, and each group filters
            // that result separately.
            case 0: {
                ViewGroup container = (LinearLayout) arg;
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                container.getClass();
                ArrayList buttons = new ArrayList<>();
                TimelineEditorActivity activity2 = this.activity;
                LinearLayout splitButton = activity2.createActionButton(R.drawable.ic_ed_split, new TimelineEditAction(activity2, 15), "Split");
                int accent = activity2.accentColor;
                buttons.add(splitButton);
                buttons.add(activity2.createActionButton(R.drawable.ic_ed_duplicate, new TimelineEditAction(activity2, 18), "Copy"));
                Clip selected = activity2.getSelectedClip();
                if (selected != null) {
                    Project project = activity2.project;
                    if (project == null) {
                        Checks.throwUninitialized("project");
                        throw null;
                    }
                    // "Duplicate row" appears only when the selected clip's id can be located in
                    // the project. The row is taken from that location, not from the clip.
                    LocatedClip located = SettingsKey.findLocation(project, selected.id);
                    if (located != null) {
                        Track row = located.track;
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_duplicate, new TimelineRowTask(activity2, row, 0), "Duplicate row"));
                    }
                }
                buttons.add(activity2.createActionButton(R.drawable.ic_ed_delete, new TimelineEditAction(activity2, 21), "Delete"));
                buttons.add(activity2.createActionButton(R.drawable.ic_ed_ripple, new TimelineEditAction(activity2, 22), "Ripple"));
                Project project2 = activity2.project;
                if (project2 == null) {
                    Checks.throwUninitialized("project");
                    throw null;
                }
                ProjectSettings settings = project2.settings;
                // The range buttons appear when either end of the in/out range is set; a range
                // with only an in point still shows them.
                if (settings.inUs != null || settings.outUs != null) {
                    buttons.add(activity2.createActionButton(R.drawable.ic_ed_delete, new TimelineEditAction(activity2, 23), "Delete range"));
                    buttons.add(activity2.createActionButton(R.drawable.ic_ed_nudge_left, new TimelineEditAction(activity2, 24), "Range −0.5 s"));
                    buttons.add(activity2.createActionButton(R.drawable.ic_ed_nudge_right, new TimelineEditAction(activity2, 25), "Range +0.5 s"));
                    buttons.add(activity2.createActionButton(R.drawable.ic_ed_templates, new TimelineEditAction(activity2, 26), "Compound"));
                    // "Paste FX to range" depends on the activity's selectedClip field, not on the
                    // getSelectedClip() result used elsewhere in this branch.
                    if (activity2.selectedClip != null) {
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_filters, new TimelineEditAction(activity2, 27), "Paste FX to range"));
                    }
                }
                // Any selected clip that is not AUDIO can be animated.
                Clip animateClip = activity2.getSelectedClip();
                ElementType audioType = ElementType.AUDIO;
                if (animateClip != null) {
                    if (animateClip.kind == audioType) {
                        animateClip = null;
                    }
                    if (animateClip != null) {
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_animate, new ClipAction(activity2, animateClip, 5, false), "Animate"));
                    }
                }
                // An AUDIO clip adds its Audio panel button and a Presets button
                // (TimelineEditAction 16). A visual clip gets its Presets button later (19), so
                // only one Presets button appears.
                Clip audioClip = activity2.getSelectedClip();
                if (audioClip != null) {
                    if (audioClip.kind != audioType) {
                        audioClip = null;
                    }
                    if (audioClip != null) {
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_audio, new ClipAction(activity2, audioClip, 6, false), "Audio"));
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_templates, new TimelineEditAction(activity2, 16), "Presets"));
                    }
                }
                // Speed and reverse need a clip with a source whose kind is VIDEO or AUDIO. The
                // reverse button's label names the direction a tap would switch to.
                Clip speedClip = activity2.getSelectedClip();
                ElementType videoType = ElementType.VIDEO;
                if (speedClip != null) {
                    if (speedClip.source != null) {
                        ElementType type = speedClip.kind;
                        if (type != videoType && type != audioType) {
                            speedClip = null;
                        }
                    } else {
                        speedClip = null;
                    }
                    if (speedClip != null) {
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_speed, new ClipAction(activity2, speedClip, 7, false), "Speed"));
                        String reverseLabel = speedClip.reversed ? "Forward" : "Reverse";
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_reverse, new ClipAction(activity2, speedClip, 8, false), reverseLabel));
                    }
                }
                // Freeze needs a VIDEO clip with a source.
                Clip freezeClip = activity2.getSelectedClip();
                if (freezeClip != null) {
                    if (freezeClip.source == null || freezeClip.kind != videoType) {
                        freezeClip = null;
                    }
                    if (freezeClip != null) {
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_freeze, new ClipAction(activity2, freezeClip, 9, false), "Freeze"));
                    }
                }
                // Photos and videos with a source get Chroma key, Rotate, Effects, Copy FX,
                // optional Paste FX and Presets. Layout and Crop below use the same test.
                Clip chromaClip = activity2.getSelectedClip();
                ElementType photoType = ElementType.PHOTO;
                if (chromaClip != null) {
                    if (chromaClip.source != null) {
                        ElementType type = chromaClip.kind;
                        if (type != photoType && type != videoType) {
                            chromaClip = null;
                        }
                    } else {
                        chromaClip = null;
                    }
                    if (chromaClip != null) {
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_chroma, new ClipAction(activity2, chromaClip, 10, false), "Chroma key"));
                        SourceRef source = chromaClip.source;
                        String orientationLabel;
                        if (source != null) {
                            // Natural shape: equal sides give Square, taller Portrait, wider
                            // Landscape, and unknown sizes give no label. Example: a 1080×1920
                            // source is Portrait. With orientation 90, the quarter-turn test
                            // passes, and because the shape is Portrait the label keeps its
                            // starting "Landscape". With orientation 180 it stays Portrait.
                            int imageWidth = source.naturalWidth;
                            int imageHeight = source.naturalHeight;
                            orientationLabel = "Landscape";
                            String naturalLabel;
                            if (imageWidth > 0 && imageHeight > 0) {
                                if (imageWidth == imageHeight) {
                                    naturalLabel = "Square";
                                } else if (imageHeight > imageWidth) {
                                    naturalLabel = "Portrait";
                                } else {
                                    naturalLabel = "Landscape";
                                }
                            } else {
                                naturalLabel = null;
                            }
                            if (naturalLabel != null) {
                                // A quarter turn swaps portrait and landscape
                                if (chromaClip.transform.orientation % 180 != 0 && !naturalLabel.equals("Square")) {
                                    if (!naturalLabel.equals("Portrait")) {
                                        orientationLabel = "Portrait";
                                    }
                                } else {
                                    orientationLabel = naturalLabel;
                                }
                            } else {
                                orientationLabel = null;
                            }
                        } else {
                            orientationLabel = null;
                        }
                        String rotateLabel = orientationLabel != null ? "Rotate · ".concat(orientationLabel) : "Rotate";
                        View rotateView = activity2.createActionButton(R.drawable.ic_ed_reverse, new ClipAction(activity2, chromaClip, 11, false), rotateLabel);
                        // Any non-zero rotation gives the Rotate button the outlined highlight in
                        // the accent colour. The fill and stroke match the Effects highlight
                        // below.
                        if (chromaClip.transform.rotation != 0) {
                            GradientDrawable rotateBg = DrawableFactory.solid(872361361);
                            rotateBg.setCornerRadius(activity2.getCornerRadius());
                            rotateBg.setStroke(activity2.dpToPx(1), accent);
                            rotateView.setBackground(rotateBg);
                        }
                        buttons.add(rotateView);
                        View effectsView = activity2.createActionButton(R.drawable.ic_ed_layout, new ClipAction(activity2, chromaClip, 12, false), "Effects");
                        if (!((Collection) chromaClip.effects).isEmpty()) {
                            GradientDrawable effectsBg = DrawableFactory.solid(872361361);
                            effectsBg.setCornerRadius(activity2.getCornerRadius());
                            effectsBg.setStroke(activity2.dpToPx(1), accent);
                            effectsView.setBackground(effectsBg);
                        }
                        // A clip that ChromaKeyUtils.find matches is highlighted even when its effect
                        // list is empty. If both conditions hold, this drawable replaces the one
                        // set just above with the same look.
                        if (ChromaKeyUtils.findChromaKeyEffect(chromaClip) != null) {
                            GradientDrawable activePresetBg = DrawableFactory.solid(872361361);
                            activePresetBg.setCornerRadius(activity2.getCornerRadius());
                            activePresetBg.setStroke(activity2.dpToPx(1), accent);
                            effectsView.setBackground(activePresetBg);
                        }
                        buttons.add(effectsView);
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_duplicate, new ClipAction(activity2, chromaClip, 13, false), "Copy FX"));
                        if (activity2.selectedClip != null) {
                            buttons.add(activity2.createActionButton(R.drawable.ic_ed_filters, new ClipAction(activity2, chromaClip, 14, false), "Paste FX"));
                        }
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_templates, new TimelineEditAction(activity2, 19), "Presets"));
                    }
                }
                Clip layoutClip = activity2.getSelectedClip();
                if (layoutClip != null) {
                    if (layoutClip.source != null) {
                        ElementType type = layoutClip.kind;
                        if (type != photoType && type != videoType) {
                            layoutClip = null;
                        }
                    } else {
                        layoutClip = null;
                    }
                    if (layoutClip != null) {
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_layout, new ClipAction(activity2, layoutClip, 15, false), "Layout"));
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_crop, new ClipAction(activity2, layoutClip, 16, false), "Crop"));
                    }
                }
                // Unlink appears only when findCounterpart returns a linked clip. When the
                // selection is AUDIO, the action receives the selection itself. Otherwise it
                // receives the linked clip.
                Clip unlinkSource = activity2.getSelectedClip();
                if (unlinkSource != null) {
                    Project project3 = activity2.project;
                    if (project3 == null) {
                        Checks.throwUninitialized("project");
                        throw null;
                    }
                    Clip linked = SettingsKey.findCounterpart(project3, unlinkSource);
                    if (linked != null) {
                        Clip unlinkTarget = unlinkSource.kind != audioType ? linked : unlinkSource;
                        buttons.add(activity2.createActionButton(R.drawable.ic_ed_unlink, new ClipAction(activity2, unlinkTarget, 17, false), "Unlink"));
                    }
                }
                // The collected views are copied into an array because createButtonRow takes
                // varargs. The array keeps the order in which the buttons were added above.
                View[] viewArr = (View[]) buttons.toArray(new View[0]);
                container.addView(activity2.createButtonRow(Arrays.copyOf(viewArr, viewArr.length)));
                if (activity2.getSelectedClip() == null) {
                    container.addView(activity2.createLabel("Select a clip to see Animate, Layout, Crop and Unlink."));
                }
                // ClipDetailSection receives a holder that is then filled with the section itself,
                // so it can call itself again to rebuild its content. It is invoked once before
                // being attached.
                Clip detailClip = activity2.getSelectedClip();
                if (detailClip != null) {
                    LinearLayout section = BooleanHashUtils.newLinearLayout(activity2, 1);
                    ObjectRef mediaSubPanel = new ObjectRef();
                    ClipDetailSection subPanel = new ClipDetailSection(section, activity2, detailClip, mediaSubPanel);
                    mediaSubPanel.element = subPanel;
                    subPanel.invoke();
                    container.addView(section);
                }
                return unit;
            }
            // Media, graphics, project and canvas tools. Rows of action buttons open pickers,
            // drawing and shape tools, and project commands. A marker check flips the Marker
            // button to "Remove marker". The canvas row preselects the preset matching the
            // project's current size.
            case 1: {
                ViewGroup section2 = (LinearLayout) arg;
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The two sizes used by the canvas presets below: 1080 short side, 1920 long side.
                Integer longSide = 1920;
                Integer shortSide = 1080;
                section2.getClass();
                section2.addView(activity.createLabel("Media  ·  from the gallery, the camera, or the audio page"));
                section2.addView(activity.createButtonRow(activity.createActionButton(R.drawable.ic_ed_clips, new TimelineEditAction(activity, 28), "Video"),
                        activity.createActionButton(R.drawable.ic_ed_photo, new TimelineActionHandler(activity, 8), "Photo"),
                        activity.createActionButton(R.drawable.ic_ed_gif, new TimelineActionHandler(activity, 9), "GIF"),
                        activity.createActionButton(R.drawable.ic_ed_file, new TimelineActionHandler(activity, 10), "GIF file"),
                        activity.createActionButton(R.drawable.ic_ed_camera, new TimelineActionHandler(activity, 11), "Camera"),
                        activity.createActionButton(R.drawable.ic_ed_record, new TimelineActionHandler(activity, 12), "Record video"),
                        activity.createActionButton(R.drawable.ic_ed_camera, new TimelineActionHandler(activity, 13), "Take photo"),
                        activity.createActionButton(R.drawable.ic_ed_music, new TimelineActionHandler(activity, 14), "Audio"),
                        activity.createActionButton(R.drawable.ic_ed_file, new TimelineActionHandler(activity, 15), "Audio file"),
                        activity.createActionButton(R.drawable.ic_ed_resources, new TimelineActionHandler(activity, 16), "Resources")));
                section2.addView(activity.createLabel("Graphics"));
                // New shapes are drawn white, their stroke thin, medium or thick (TaskDispatcher 14) as a
                // share of the canvas width; medium to start.
                ObjectRef shapeColour = new ObjectRef();
                shapeColour.element = "FFFFFF";
                FloatValue shapeWidth = new FloatValue();
                shapeWidth.kind = 0.012f;
                section2.addView(activity.createButtonRow(activity.createActionButton(R.drawable.ic_ed_retouch, new TimelineEditAction(activity, 29), "Draw"),
                        activity.createActionButton(R.drawable.ic_ed_photo, new TimelineActionHandler(activity, 0), "Watermark"),
                        activity.createActionButton(R.drawable.ic_ed_layout, new ShapeInsertAction(activity, shapeColour, shapeWidth, 0), "Line"),
                        activity.createActionButton(R.drawable.ic_ed_forward, new ShapeInsertAction(activity, shapeColour, shapeWidth, 1), "Arrow"),
                        activity.createActionButton(R.drawable.ic_ed_crop, new ShapeInsertAction(activity, shapeColour, shapeWidth, 2), "Rectangle"),
                        activity.createActionButton(R.drawable.ic_ed_adjust, new ShapeInsertAction(activity, shapeColour, shapeWidth, 3), "Ellipse")));
                // The initial selection 1 is "Medium", matching the 0.012 starting width.
                // TaskDispatcher 14 writes the chosen width into shapeWidth, which every shape
                // action shares.
                section2.addView(activity.runPipeline(1, new TaskDispatcher(14, shapeWidth), ListUtils.listOf(new String[]{"Thin", "Medium", "Thick"})));
                Project project1 = activity.project;
                if (project1 == null) {
                    Checks.throwUninitialized("project");
                    throw null;
                }
                String name = project1.name;
                // A blank project name is shown as "Untitled".
                section2.addView(activity.createLabel("Project  ·  ".concat(Strings.isBlank(name) ? "Untitled" : name)));
                Project project2 = activity.project;
                if (project2 == null) {
                    Checks.throwUninitialized("project");
                    throw null;
                }
                // A visible marker within 0.1 s of the playhead can be removed
                Iterable markers = (Iterable) project2.markers;
                boolean nearMarker;
                search: {
                    // An empty collection skips the loop and falls through to false.
                    // Non-collection iterables are always iterated.
                    if (!(markers instanceof Collection) || !((Collection) markers).isEmpty()) {
                        for (BeatMarker marker : (Iterable<BeatMarker>) markers) {
                            if (!marker.beat) {
                                long markerUs = marker.timeUs;
                                TimelineView timeline = activity.timeline;
                                if (timeline == null) {
                                    Checks.throwUninitialized("timeline");
                                    throw null;
                                }
                                // Example: a visible marker at 2,050,000 µs with the playhead at
                                // 2,000,000 µs differs by 50,000, under the limit, so the button
                                // reads "Remove marker". At 2,200,000 µs it does not.
                                if (Math.abs(markerUs - timeline.getPlayheadUs()) < 100000L) {
                                    nearMarker = true;
                                    break search;
                                }
                            }
                        }
                    }
                    nearMarker = false;
                }
                LinearLayout saveButton = activity.createActionButton(R.drawable.ic_ed_save, new TimelineActionHandler(activity, 1), "Save draft");
                LinearLayout draftsButton = activity.createActionButton(R.drawable.ic_ed_drafts, new TimelineActionHandler(activity, 2), "Drafts");
                LinearLayout historyButton = activity.createActionButton(R.drawable.ic_ed_undo, new TimelineActionHandler(activity, 3), "History");
                LinearLayout coverButton = activity.createActionButton(R.drawable.ic_ed_photo, new TimelineActionHandler(activity, 4), "Set cover");
                String markerLabel = nearMarker ? "Remove marker" : "Marker";
                View markerButton = activity.createActionButton(R.drawable.ic_ed_marker, new TimelineActionHandler(activity, 5), markerLabel);
                if (nearMarker) {
                    GradientDrawable markerBg = DrawableFactory.solid(872361361);
                    markerBg.setCornerRadius((float) activity.dpToPx(14));
                    markerBg.setStroke(activity.dpToPx(1), activity.accentColor);
                    markerButton.setBackground(markerBg);
                }
                section2.addView(activity.createButtonRow(saveButton, draftsButton, historyButton, coverButton, markerButton,
                        activity.createActionButton(R.drawable.ic_ed_text, new TimelineActionHandler(activity, 6), "Rename"),
                        activity.createActionButton(R.drawable.ic_ed_duplicate, new TimelineActionHandler(activity, 7), "Duplicate")));
                Project project3 = activity.project;
                if (project3 == null) {
                    Checks.throwUninitialized("project");
                    throw null;
                }
                Iterable allMarkers = (Iterable) project3.markers;
                // The count label is shown only when at least one visible marker exists. The
                // do-while skips beat markers and breaks out when it runs out. Only on finding a
                // non-beat marker does it go on to count.
                countMarkers: {
                    if (!(allMarkers instanceof Collection) || !((Collection) allMarkers).isEmpty()) {
                        Iterator it = allMarkers.iterator();
                        do {
                            if (!it.hasNext()) {
                                break countMarkers;
                            }
                        } while (((BeatMarker) it.next()).beat);
                        Project project4 = activity.project;
                        if (project4 == null) {
                            Checks.throwUninitialized("project");
                            throw null;
                        }
                        Iterable markers2 = (Iterable) project4.markers;
                        int visibleCount;
                        if (markers2 instanceof Collection && ((Collection) markers2).isEmpty()) {
                            visibleCount = 0;
                        } else {
                            visibleCount = 0;
                            for (BeatMarker marker : (Iterable<BeatMarker>) markers2) {
                                // Counts non-beat markers. The negative check catches int overflow
                                // through ListFactory.throwCountOverflow. Two visible markers
                                // among five beats give "2 markers on the ruler".
                                if (!marker.beat && ++visibleCount < 0) {
                                    ListFactory.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        section2.addView(activity.createLabel(visibleCount + " markers on the ruler  ·  the playhead snaps to them"));
                    }
                }
                section2.addView(activity.createLabel("Canvas"));
                Integer tallSide = 1350;
                // Each preset pairs a label with a width-height pair and an aspect value: 9:16 is
                // 1080×1920, 1:1 1080×1080, 16:9 1920×1080, 4:5 1080×1350. ActionDispatcher4
                // receives the whole list.
                Triple[] presets = {new Triple("9:16", new Pair2(shortSide, longSide), PhotoAspectRatio.PORTRAIT_9_16), new Triple("1:1", new Pair2(shortSide, shortSide), PhotoAspectRatio.SQUARE), new Triple("16:9", new Pair2(longSide, shortSide), PhotoAspectRatio.LANDSCAPE_16_9), new Triple("4:5", new Pair2(shortSide, tallSide), PhotoAspectRatio.PORTRAIT_4_5)};
                List canvasPairs = ListFactory.of(presets);
                Iterable canvasItems = (Iterable) canvasPairs;
                ArrayList canvasLabels = new ArrayList<>(ListUtils.sizeHint(canvasItems, 10));
                for (Triple item : (Iterable<Triple>) canvasItems) {
                    canvasLabels.add((String) item.first);
                }
                // The selection is the first preset whose width and height both equal the canvas.
                // A canvas of 1920×1080 selects index 2; a custom 720×1280 matches none and gives
                // -1, so no label is selected.
                Iterator iter = canvasPairs.iterator();
                int currentCanvasIndex = 0;
                while (true) {
                    if (iter.hasNext()) {
                        Triple canvasResult = (Triple) iter.next();
                        int width = ((Number) ((Pair2) canvasResult.second).first).intValue();
                        Project project4 = activity.project;
                        if (project4 == null) {
                            Checks.throwUninitialized("project");
                            throw null;
                        }
                        if (width == project4.canvas.width) {
                            int height = ((Number) ((Pair2) canvasResult.second).second).intValue();
                            Project project5 = activity.project;
                            if (project5 == null) {
                                Checks.throwUninitialized("project");
                                throw null;
                            }
                            if (height == project5.canvas.height) {
                                break;
                            }
                        }
                        currentCanvasIndex++;
                        continue;
                    }
                    currentCanvasIndex = -1;
                    break;
                }
                section2.addView(activity.runPipeline(currentCanvasIndex, new ActionDispatcher4(16, activity, canvasPairs), canvasLabels));
                return unit;
            }
            // Sticker panel. A collapsible "Add a sticker" section holds a pack row, a grid and a
            // status line. A size slider is passed to the builder, and a pack-name row sits under
            // the section. StickerPanelBuilder renders from shared holders, and a background fetch
            // later fills the full sticker list.
            case 2: {
                ViewGroup listContainer = (LinearLayout) arg;
                int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                listContainer.getClass();
                TimelineEditorActivity stickerActivity = this.activity;
                LinearLayout panel = new LinearLayout(stickerActivity);
                panel.setOrientation(LinearLayout.VERTICAL);
                listContainer.addView(panel);
                stickerActivity.horizontalMargin = stickerActivity.dpToPx(24);
                ViewGroup searchSection = stickerActivity.addCollapsibleSection(panel, "Add a sticker", "emoji · official packs · GIFs", true, false);
                ViewGroup stickerPanel = panel;
                // The full and shown sticker lists start empty and share the same EmptyList. The
                // query starts empty. The builder, the fetch consumer and the listeners all
                // receive these holders.
                StickerPanelState filterState = new StickerPanelState();
                ObjectRef allStickers = new ObjectRef();
                EmptyList empty = (EmptyList) (allStickers.element = EmptyList.INSTANCE);
                ObjectRef shownStickers = new ObjectRef();
                shownStickers.element = empty;
                ObjectRef queryState = new ObjectRef();
                queryState.element = "";
                BooleanRef cursorState = new BooleanRef();
                stickerActivity.createLabel("Size");
                ContextThemeWrapper sliderContext = stickerActivity.getThemeWrapper();
                com.google.android.material.slider.Slider stickerSlider = new com.google.android.material.slider.Slider(sliderContext);
                SliderStyles.applyDefaultStyle(stickerSlider);
                // Sticker size is a share between 0.08 and 0.6 in 0.01 steps. The value is snapped
                // because the slider accepts only values on a step.
                stickerSlider.setValueFrom(0.08f);
                stickerSlider.setValueTo(0.6f);
                stickerSlider.setStepSize(0.01f);
                Clip selectedSticker = TimelineEditorActivity.findSelectedSticker(stickerActivity);
                StickerData sticker;
                float defaultSize;
                // The slider starts from the selected sticker's size, or 0.22 when no sticker clip
                // is selected or it has no sticker data.
                if (selectedSticker != null && (sticker = selectedSticker.sticker) != null) {
                    defaultSize = sticker.size;
                } else {
                    defaultSize = 0.22f;
                }
                stickerSlider.setValue(SliderStyles.snapToStep(defaultSize, 0.08f, 0.6f, 0.01f));
                // One StickerSizeListener serves as both change and touch listener, so it sees
                // value changes as well as the start and end of a drag.
                StickerSizeListener sizeListener = new StickerSizeListener(stickerActivity);
                stickerSlider.addOnChangeListener(sizeListener);
                stickerSlider.addOnSliderTouchListener(sizeListener);
                LinearLayout packRow = new LinearLayout(stickerActivity);
                packRow.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout grid = BooleanHashUtils.newLinearLayout(stickerActivity, 1);
                ObjectRef renderHolder = new ObjectRef();
                TextView statusLabel = stickerActivity.createLabel("");
                LinearLayout packNameRow = BooleanHashUtils.newLinearLayout(stickerActivity, 1);
                // The builder is stored in renderHolder before its first invoke, so anything it
                // creates during that render can already reach it.
                StickerPanelBuilder stickerBuilder = new StickerPanelBuilder(packRow, grid, filterState, stickerActivity, shownStickers, cursorState, queryState, allStickers, renderHolder, stickerSlider, statusLabel, packNameRow);
                renderHolder.element = stickerBuilder;
                stickerBuilder.invoke();
                HorizontalScrollView packScroll = new HorizontalScrollView(stickerActivity);
                packScroll.setHorizontalScrollBarEnabled(false);
                packScroll.addView(packRow);
                searchSection.addView(packScroll);
                LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(-1, -2);
                gridParams.topMargin = stickerActivity.dpToPx(8);
                searchSection.addView(grid, gridParams);
                searchSection.addView(statusLabel);
                stickerPanel.addView(packNameRow);
                // Called after packNameRow is attached, with the status label, that row and the
                // slider.
                TimelineEditorActivity.rebuildStickerPanel(statusLabel, packNameRow, stickerActivity, stickerSlider);
                // The fetch runs on BackgroundExecutor. Its SwitchingConsumer, kind 20, receives
                // the allStickers holder, the builder's tab and renderHolder, so the result can be
                // stored and drawn on arrival.
                SwitchingConsumer fetch = new SwitchingConsumer(allStickers, stickerBuilder.tab, renderHolder, 20);
                BackgroundExecutor.executor.execute(new StickerFetchTask(false, fetch));
                return unit;
            }
            // Premium tools. The status line depends on the premium flag in the "editor_cloud"
            // preferences. The tools row holds captions, writing, beat cutting, scene detection,
            // reframe, cut-out and face blur, plus Go Premium when that flag is off. The voiceover
            // field and its Speak button follow.
            case 3: {
                ViewGroup aiSection = (LinearLayout) arg;
                int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                aiSection.getClass();
                Clip selectedClip2 = activity.getSelectedClip();
                int accentColor = activity.accentColor;
                // clip keeps the selection only when it is a PHOTO or VIDEO with a source;
                // otherwise it stays null. The reframe, cut-out and face-blur actions then receive
                // null.
                if (selectedClip2 != null && selectedClip2.source != null) {
                    ElementType type2 = selectedClip2.kind;
                    if (type2 == ElementType.PHOTO || type2 == ElementType.VIDEO) {
                        clip = selectedClip2;
                    }
                }
                String aiStatus = activity.getSharedPreferences("editor_cloud", 0).getBoolean("premium", false) ? "Premium tools  ·  everything runs on this phone" : "Premium tools  ·  subscribe to use them";
                aiSection.addView(activity.createLabel(aiStatus));
                ArrayList aiButtons = new ArrayList<>();
                aiButtons.add(activity.createActionButton(R.drawable.ic_ed_captions, new TimelineActionHandler(activity, 26), "Auto captions"));
                aiButtons.add(activity.createActionButton(R.drawable.ic_ed_text, new TimelineActionHandler(activity, 27), "Write for me"));
                aiButtons.add(activity.createActionButton(R.drawable.ic_ed_music, new TimelineActionHandler(activity, 28), "Cut to beat"));
                // Detect scenes receives the unfiltered selection, which may be any kind or null,
                // unlike the three tools after it.
                aiButtons.add(activity.createActionButton(R.drawable.ic_ed_split, new ClipAction(selectedClip2, activity, 21, false), "Detect scenes"));
                aiButtons.add(activity.createActionButton(R.drawable.ic_ed_layout, new ClipAction(clip, activity, 22, false), "Auto reframe"));
                View maskView = activity.createActionButton(R.drawable.ic_ed_chroma, new ClipAction(clip, activity, 23, false), "Cut out");
                if (clip != null) {
                    MediaAudioUtils mediaAudio = MediaAudioUtils.INSTANCE;
                    // Cut-out and face blur are outlined in the accent colour when the clip
                    // already has a layer with the "ai.cutout" or "fx.faceblur" id.
                    if (MediaAudioUtils.findLayer(clip, "ai.cutout") != null) {
                        GradientDrawable maskBg = DrawableFactory.solid(872361361);
                        maskBg.setCornerRadius(activity.getCornerRadius());
                        maskBg.setStroke(activity.dpToPx(1), accentColor);
                        maskView.setBackground(maskBg);
                    }
                }
                aiButtons.add(maskView);
                View blurView = activity.createActionButton(R.drawable.ic_ed_retouch, new ClipAction(clip, activity, 24, false), "Face blur");
                if (clip != null) {
                    MediaAudioUtils mediaAudio = MediaAudioUtils.INSTANCE;
                    if (MediaAudioUtils.findLayer(clip, "fx.faceblur") != null) {
                        GradientDrawable blurBg = DrawableFactory.solid(872361361);
                        blurBg.setCornerRadius(activity.getCornerRadius());
                        blurBg.setStroke(activity.dpToPx(1), accentColor);
                        blurView.setBackground(blurBg);
                    }
                }
                aiButtons.add(blurView);
                // The flag is read from preferences again here rather than reusing the value from
                // the status line.
                if (!activity.getSharedPreferences("editor_cloud", 0).getBoolean("premium", false)) {
                    aiButtons.add(activity.createActionButton(R.drawable.ic_ed_sparkle, new TimelineActionHandler(activity, 29), "Go Premium"));
                }
                View[] aiViews = (View[]) aiButtons.toArray(new View[0]);
                aiSection.addView(activity.createButtonRow(Arrays.copyOf(aiViews, aiViews.length)));
                aiSection.addView(activity.createLabel("Voiceover  ·  typed words become a voice clip at the playhead"));
                ContextThemeWrapper themeContext = activity.getThemeWrapper();
                EditText voiceInput = new EditText(themeContext);
                voiceInput.setHint("What should the voice say?");
                voiceInput.setTextColor(-1);
                voiceInput.setHintTextColor(activity.colorOverlay);
                voiceInput.setTextSize(13.0f);
                GradientDrawable voiceBg = new GradientDrawable();
                voiceBg.setColor(352321535);
                voiceBg.setCornerRadius((float) activity.dpToPx(10));
                voiceInput.setBackground(voiceBg);
                voiceInput.setPadding(activity.dpToPx(12), activity.dpToPx(9), activity.dpToPx(12), activity.dpToPx(9));
                aiSection.addView(voiceInput);
                // SpeakAction kind 18 receives the EditText itself and reads its text when tapped,
                // not when the row is built.
                aiSection.addView(activity.createButtonRow(activity.createActionButton(R.drawable.ic_ed_audio, new SpeakAction(18, activity, voiceInput), "Speak it")));
                aiSection.addView(activity.createLabel("Auto captions listen to every clip with sound (Android 13+). Cut to beat times photos to the music and splits videos on the beats. Detect scenes splits a video where the picture changes. Auto reframe follows the largest face. Cut out keeps only the people. Face blur hides every face."));
                return unit;
            }
            case 4:
                return buildSourcePanel(arg);
            case 5:
                return buildAudioMixerPanel(arg);
            case 6:
                return buildHistoryPanel(arg);
            case 7:
                return buildPresetPanel(arg);
            // Rendering failure with a ready-to-show message: clears the rendering status, then
            // shows the text in a long toast.
            case 8: {
                String friendlyError = (String) arg;
                int i6 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                friendlyError.getClass();
                TimelineEditorActivity.showRenderingStatus(activity, false);
                Toast.makeText(activity, friendlyError, Toast.LENGTH_LONG).show();
                return unit;
            }
            // Keeps the gesture overlay on the same clip the timeline has selected, after
            // refreshing the edit controls. Both views must exist or this throws.
            case 9: {
                String message = (String) arg;
                int i7 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                activity.refreshEditControls();
                TimelineOverlayView gestureHandler = activity.gestures;
                if (gestureHandler == null) {
                    Checks.throwUninitialized("gestures");
                    throw null;
                }
                TimelineView timeline = activity.timeline;
                if (timeline == null) {
                    Checks.throwUninitialized("timeline");
                    throw null;
                }
                gestureHandler.setSelectedClipId(timeline.getSelectedClipId());
                return unit;
            }
            // Both transition cases open the same dialog for the clip. Kind 10 passes false, kind
            // 11 passes true.
            case 10: {
                Clip clip1 = (Clip) arg;
                int i8 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip1.getClass();
                activity.showTransitionDialog(clip1, false);
                return unit;
            }
            case 11: {
                Clip clip2 = (Clip) arg;
                int i9 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                clip2.getClass();
                activity.showTransitionDialog(clip2, true);
                return unit;
            }
            case 12:
                return onClipTypeTapped(arg);
            // The update is posted through runOnUiThread, so this kind may be called from a worker
            // thread with a progress value.
            case 13: {
                float progress = (Float) arg;
                int i10 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                activity.runOnUiThread(new ProgressUpdateTask(activity, progress, 0));
                return unit;
            }
            case 14:
                return openClipEditor(arg);
            case 15:
                return onOverwriteResult(arg);
            case 16:
                return confirmDeleteRow(arg);
            // Hands the rectangle to the activity's applyPreviewRect unchanged.
            case 17: {
                RectF frame = (RectF) arg;
                int i11 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                frame.getClass();
                activity.applyPreviewRect(frame);
                return unit;
            }
            case 18:
                return getMediaSize(arg);
            case 19:
                return onRenderedCopy(arg);
            case 20:
                return onRenderError(arg);
            case 21:
                return onPlayheadChanged(arg);
            // Captions panel. The current style comes from the earliest caption. Three cards
            // follow: adding captions; style (position, size, colour, background, word
            // highlighting); and the list of existing captions with its count. Every style control
            // writes through EditorSettingsUpdater into the shared style object.
            default: {
                CaptionFactory captionFactory = CaptionFactory.INSTANCE;
                LinearLayout captionSection = (LinearLayout) arg;
                int i12 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                captionSection.getClass();
                Project project = activity.project;
                if (project == null) {
                    Checks.throwUninitialized("project");
                    throw null;
                }
                Track textRow = CaptionFactory.findCaptionRow(project);
                List rowClips;
                Clip referenceClip;
                if (textRow != null && (rowClips = textRow.clips) != null) {
                    // The earliest caption supplies the current style
                    Iterator iterator = ((Iterable) rowClips).iterator();
                    Object earliest;
                    if (!iterator.hasNext()) {
                        earliest = null;
                    } else {
                        earliest = iterator.next();
                        if (iterator.hasNext()) {
                            long earliestStart = ((Clip) earliest).startUs;
                            do {
                                Object candidate = iterator.next();
                                long candidateStart = ((Clip) candidate).startUs;
                                if (earliestStart > candidateStart) {
                                    earliest = candidate;
                                    earliestStart = candidateStart;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    referenceClip = (Clip) earliest;
                } else {
                    referenceClip = null;
                }
                CaptionStyle style = CaptionFactory.styleFor(referenceClip);
                ViewGroup addSection = TimelineEditorActivity.addSectionCard(activity, captionSection, "Add captions", null);
                FlowLayout captionsRow = activity.createFlowRow();
                captionsRow.setPadding(0, activity.dpToPx(8), 0, 0);
                // The pill row is sized to the screen width minus 56 dp, in pixels. This is set
                // explicitly because a FlowLayout needs a width to wrap against.
                int rowWidth = captionsRow.getResources().getDisplayMetrics().widthPixels - activity.dpToPx(56);
                captionsRow.setLayoutParams(new ViewGroup.MarginLayoutParams(rowWidth, -2));
                addSection.addView(captionsRow);
                addSection.addView(activity.createLabel("Automatic captions: the phone listens to every clip with sound and writes the lines for you (Premium)."));
                ViewGroup styleSection = TimelineEditorActivity.addSectionCard(activity, captionSection, "Style", "applies to all captions");
                styleSection.addView(activity.createLabel("Position on screen"));
                List positions = ListFactory.of(new String[]{"Bottom", "Top"});
                // Only a position exactly equal to "top" selects Top. Anything else, including
                // null, shows Bottom.
                int positionSelection = Intrinsics.areEqual(style.position, "top") ? 1 : 0;
                FlowLayout positionRow = activity.runPipeline(positionSelection, new EditorSettingsUpdater(style, activity, 0), positions);
                TimelineEditorActivity.setFullWidthLayout(activity, positionRow);
                styleSection.addView(positionRow);
                styleSection.addView(activity.createLabel("Text size"));
                List sizes = ListFactory.of(new String[]{"Small", "Medium", "Large"});
                // Sizes are stored as "s", "m" and "l". An unknown or missing size shows Small
                // rather than no selection.
                int sizeSelection = ListFactory.of(new String[]{"s", "m", "l"}).indexOf(style.size);
                if (sizeSelection < 0) {
                    sizeSelection = 0;
                }
                FlowLayout sizeRow = activity.runPipeline(sizeSelection, new EditorSettingsUpdater(style, activity, 1), sizes);
                TimelineEditorActivity.setFullWidthLayout(activity, sizeRow);
                styleSection.addView(sizeRow);
                styleSection.addView(activity.createLabel("Text colour"));
                LinearLayout colourRow = new LinearLayout(activity);
                colourRow.setOrientation(LinearLayout.HORIZONTAL);
                colourRow.setGravity(Gravity.CENTER_VERTICAL);
                // The automatic swatch is selected when no listed colour matches
                Iterable colours = (Iterable) CaptionFactory.COLOURS;
                // The automatic swatch compares each listed colour with StringMatcher.matches. The
                // named row below finds its index with exact equality. A style colour with no
                // match gives the automatic swatch the selection and the named row index -1.
                boolean autoSelected;
                matched: {
                    unmatched: {
                        if (!(colours instanceof Collection) || !((Collection) colours).isEmpty()) {
                            Iterator it3 = colours.iterator();
                            do {
                                if (!it3.hasNext()) {
                                    break unmatched;
                                }
                            } while (!StringMatcher.matches((String) ((Pair2) it3.next()).first, style.colour));
                            autoSelected = false;
                            break matched;
                        }
                    }
                    autoSelected = true;
                }
                colourRow.addView(activity.createColorSwatch(null, autoSelected, new SpeakAction(activity, style)));
                Iterable colourItems = (Iterable) CaptionFactory.COLOURS;
                ArrayList labels = new ArrayList<>(ListUtils.sizeHint(colourItems, 10));
                for (Pair2 colourPair : (Iterable<Pair2>) colourItems) {
                    labels.add((String) colourPair.second);
                }
                // Example: a style colour equal to the second entry's key gives index 1. The
                // labels shown are each entry's second value.
                Iterator iter3 = CaptionFactory.COLOURS.iterator();
                int colourSelection = 0;
                while (true) {
                    if (!iter3.hasNext()) {
                        colourSelection = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((Pair2) iter3.next()).first, style.colour)) {
                        break;
                    }
                    colourSelection++;
                }
                if (colourSelection < 0) {
                    colourSelection = -1;
                }
                colourRow.addView(activity.runPipeline(colourSelection, new EditorSettingsUpdater(style, activity, 2), labels));
                HorizontalScrollView colourScroll = new HorizontalScrollView(activity);
                colourScroll.setHorizontalScrollBarEnabled(false);
                colourScroll.addView(colourRow);
                styleSection.addView(colourScroll);
                styleSection.addView(activity.createLabel("Background"));
                List backgrounds = ListFactory.of(new String[]{"Background box", "No background"});
                // The style's background flag selects "Background box" when true and "No
                // background" when false.
                int backgroundSelection = !style.background ? 1 : 0;
                FlowLayout backgroundRow = activity.runPipeline(backgroundSelection, new EditorSettingsUpdater(style, activity, 3), backgrounds);
                TimelineEditorActivity.setFullWidthLayout(activity, backgroundRow);
                styleSection.addView(backgroundRow);
                Project project2 = activity.project;
                if (project2 == null) {
                    Checks.throwUninitialized("project");
                    throw null;
                }
                Track karaokeTextRow = CaptionFactory.findCaptionRow(project2);
                int karaokeActive;
                // Karaoke is shown as on when any caption clip has meta "karaoke" exactly equal to
                // "1". One such clip is enough, even if the others are plain.
                karaokeFound: {
                    karaokeMissing: {
                        if (karaokeTextRow != null) {
                            List karaokeClips = karaokeTextRow.clips;
                            if (karaokeClips != null) {
                                Iterable clipItems = (Iterable) karaokeClips;
                                if (!(clipItems instanceof Collection) || !((Collection) clipItems).isEmpty()) {
                                    Iterator it4 = clipItems.iterator();
                                    do {
                                        if (!it4.hasNext()) {
                                            break karaokeMissing;
                                        }
                                    } while (!Intrinsics.areEqual(((Clip) it4.next()).meta.get("karaoke"), "1"));
                                    karaokeActive = 1;
                                    break karaokeFound;
                                }
                            }
                        }
                    }
                    karaokeActive = 0;
                }
                styleSection.addView(activity.createLabel("Word highlighting"));
                List karaokeOptions = ListFactory.of(new String[]{"Plain captions", "Karaoke (word by word)"});
                // RangeSelector receives the current state as a boolean alongside the same value
                // given as the selected index.
                FlowLayout karaokeRow = activity.runPipeline(karaokeActive, new RangeSelector(activity, karaokeActive != 0), karaokeOptions);
                TimelineEditorActivity.setFullWidthLayout(activity, karaokeRow);
                styleSection.addView(karaokeRow);
                styleSection.addView(activity.createLabel("Karaoke lights up each word as it is spoken (word timing from automatic captions, otherwise spread evenly)."));
                Project project3 = activity.project;
                if (project3 == null) {
                    Checks.throwUninitialized("project");
                    throw null;
                }
                Track captionRow2 = CaptionFactory.findCaptionRow(project3);
                if (captionRow2 != null) {
                    List captionClips = captionRow2.clips;
                    if (captionClips != null) {
                        captionCount = captionClips.size();
                    }
                }
                Integer badge = captionCount;
                // A zero count becomes a null badge, and str is null, so the section header then
                // shows no number.
                if (captionCount <= 0) {
                    badge = null;
                }
                ViewGroup listSection = TimelineEditorActivity.addSectionCard(activity, captionSection, "Your captions", badge != null ? badge.toString() : str);
                LinearLayout drawer = BooleanHashUtils.newLinearLayout(activity, 1);
                listSection.addView(drawer, new LinearLayout.LayoutParams(-1, -2));
                ObjectRef clipViewHolder = new ObjectRef();
                // The caption list gets a holder filled with itself, which the add and paste
                // actions also receive, so they can redraw the list after changing captions.
                TaskSwitch captionList = new TaskSwitch(drawer, activity, clipViewHolder);
                clipViewHolder.element = captionList;
                captionList.invoke();
                ArrayList pills = new ArrayList<>();
                // The two CaptionActions differ only in argument order (style before or after the
                // holder). That order selects between adding at the playhead and pasting lines.
                pills.add(TimelineEditorActivity.createPillButton(activity, "Add caption at playhead", new CaptionActions(activity, style, clipViewHolder)));
                pills.add(TimelineEditorActivity.createPillButton(activity, "Paste caption lines", new CaptionActions(activity, clipViewHolder, style)));
                pills.add(TimelineEditorActivity.createPillButton(activity, "Import subtitle file (SRT / VTT)", new TimelineActionHandler(activity, 20)));
                pills.add(TimelineEditorActivity.createPillButton(activity, "Automatic captions", new TimelineActionHandler(activity, 19)));
                // The four pills go into a two-column grid placed inside the width-limited row
                // created above.
                captionsRow.addView(activity.createGridLayout(2, activity.dpToPx(6), pills));
                return unit;
            }
        }
    }

    /**
     * General constructor: the kind chooses one invoke branch for the life of the object. Values 0
     * to 21 have their own case, and any other value builds the captions panel.
     */
    public EditorPanelRenderer(TimelineEditorActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}

/*
 * A RecyclerView adapter for a status-updates screen. It turns a list of status groups plus header
 * data into a flat list of typed rows, then binds each row to one of six view types. submit stores
 * the groups, the header triple and the pending item, then calls rebuildRows. rebuildRows clears
 * and refills rows and calls notifyDataSetChanged, so rows should change only through it.
 * getItemViewType maps each row class to a type number, onCreateViewHolder picks a layout by that
 * number, and onBindViewHolder casts the holder according to the row class, so these three must
 * stay in step. sectionStates keeps the expanded or collapsed flag for the viewed and muted
 * sections.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class UpdatesAdapter extends RecyclerView.Adapter {
    public final AdSink pendingListener;
    public final AdSink addListener;
    public final AdSink rowListener;
    public final StatusNavigationAction privacyListener;
    /**
     * When non-null, rebuildRows adds one pending row for this item directly after the my-status
     * row.
     */
    public PendingStatus myStatus;
    /**
     * Starts as the empty list, so rebuildRows works even before the first submit.
     */
    public List updates = EmptyList.INSTANCE;
    public final StatusNavigationAction sectionListener;
    public final AdSink statusListener;
    /**
     * Fallback name, subtitle and initial for the my-status row. All three are null until submit
     * sets them.
     */
    public Triple header = new Triple(null, null, null);
    /**
     * Text shown in the privacy row. rebuildRows reads it each time, so a change here appears only
     * after the next rebuild.
     */
    public String tabLabel = "Followers";
    /**
     * The flattened rows. An index into this list is an adapter position.
     */
    public final ArrayList rows = new ArrayList();
    /**
     * Keyed by section key. The viewed section starts expanded and the muted section starts
     * collapsed; a key with no entry counts as collapsed.
     */
    public final LinkedHashMap sectionStates = MapFactory.linkedMapOf(new Pair2[]{new Pair2("viewed", Boolean.TRUE), new Pair2("muted", Boolean.FALSE)});

    public UpdatesAdapter(AdSink statusListener, StatusNavigationAction sectionListener, AdSink pendingListener, AdSink addListener, AdSink rowListener, StatusNavigationAction privacyListener) {
        this.statusListener = statusListener;
        this.sectionListener = sectionListener;
        this.pendingListener = pendingListener;
        this.addListener = addListener;
        this.rowListener = rowListener;
        this.privacyListener = privacyListener;
    }

    // Bit 0x10 of mask leaves the pending item unset
    public static void submit(UpdatesAdapter adapter, List updates, String name, String subtitle, String initial, PendingStatus pending, int mask) {
        // For example, mask 0x13 has the bit set and drops the pending item, while mask 0x0F keeps
        // it.
        PendingStatus pendingItem = (mask & 0x10) != 0 ? null : pending;
        adapter.updates = updates;
        adapter.header = new Triple(name, subtitle, initial);
        adapter.myStatus = pendingItem;
        // The rebuild comes last because it reads updates, header and myStatus, all of which must
        // already hold the new values.
        adapter.rebuildRows();
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type numbers: 0 section header, 1 my status, 2 update group, 3 empty, 4 pending, 5
        // privacy. onCreateViewHolder relies on the same numbers.
        RowItem rowItem = (RowItem) this.rows.get(i);
        if (rowItem instanceof SectionItem) {
            return 0;
        }
        if (rowItem instanceof MyStatusRow) {
            return 1;
        }
        if (rowItem instanceof UpdateGroup) {
            return 2;
        }
        if (rowItem instanceof EmptyRow) {
            return 3;
        }
        if (rowItem instanceof AddStatusRow) {
            return 4;
        }
        if (rowItem instanceof PrivacyRow) {
            return 5;
        }
        // An unknown row class is reported as unreachable, and type 0 is returned.
        Logger2.unreachable();
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        int i2 = 11;
        RowItem rowItem = (RowItem) this.rows.get(i);
        if (rowItem instanceof SectionItem) {
            SectionHolder sectionHolder = (SectionHolder) viewHolder;
            SectionItem sectionItem = (SectionItem) rowItem;
            TaskDispatcher taskDispatcher = new TaskDispatcher(19, this);
            int i3 = sectionItem.count;
            UpdatesSectionBinding configHolder2 = sectionHolder.binding;
            TextView textView = configHolder2.title;
            LinearLayout linearLayout = configHolder2.root;
            TextView textView2 = configHolder2.count;
            ImageView chevron = configHolder2.chevron;
            textView.setText(sectionItem.title);
            // Only sections with a key (viewed, muted) can be collapsed. Other sections hide the
            // chevron and get no click listener.
            boolean z = sectionItem.key != null;
            chevron.setVisibility(z ? View.VISIBLE : View.GONE);
            // The count appears only on collapsible sections with at least one group. A viewed
            // section with 4 groups shows "4", while the Status header, whose key is null, never
            // shows a count.
            textView2.setVisibility((!z || i3 <= 0) ? View.GONE : View.VISIBLE);
            textView2.setText(String.valueOf(i3));
            // A collapsed section turns its chevron by -90 degrees; an expanded one leaves it at
            // 0.
            chevron.setRotation(sectionItem.expanded ? 0.0f : -90.0f);
            linearLayout.setClickable(z);
            // Every property is set, and the listener is nulled on headers that cannot be
            // collapsed, because a recycled holder may still carry state from a collapsible
            // header.
            linearLayout.setOnClickListener(z ? new PresetMenuAction(i2, taskDispatcher, sectionItem) : null);
            return;
        }
        if (rowItem instanceof MyStatusRow) {
            AddHolder addHolder = (AddHolder) viewHolder;
            MyStatusRow myStatusRow = (MyStatusRow) rowItem;
            UpdatesAdapter updatesAdapter = addHolder.adapter;
            StatusGroup reportRequest = myStatusRow.mine;
            UpdatesAddBinding audioEffectStore = addHolder.binding;
            FrameLayout addButton = audioEffectStore.addButton;
            String label;
            // When the user has no own group, or it has no display name, the header name passed to
            // submit is used instead. The subtitle below falls back the same way.
            if (reportRequest == null || (label = reportRequest.displayName) == null) {
                label = myStatusRow.fallbackName;
            }
            String str2;
            if (reportRequest == null || (str2 = reportRequest.subtitle) == null) {
                str2 = myStatusRow.fallbackSubtitle;
            }
            String str3 = myStatusRow.fallbackInitial;
            // The unseen ring state is shown only when an own group exists and is not yet seen.
            // The last argument tells the binder whether such a group exists at all.
            StatusRingBinder.bind(audioEffectStore.ring, label, str2, str3 == null ? "?" : str3, reportRequest != null ? !reportRequest.isSeen() : false, reportRequest != null);
            audioEffectStore.title.setText("My status");
            audioEffectStore.subtitle.setText(reportRequest != null ? "Tap to view · + to add more" : "Tap to add status");
            addButton.setVisibility(View.VISIBLE);
            // The add button, the ring frame and the whole row get separate listeners, so tapping
            // the ring and tapping the row can lead to different actions.
            addButton.setOnClickListener(new AdapterClickListener(updatesAdapter, 0));
            audioEffectStore.ringFrame.setOnClickListener(new StatusClickListener(reportRequest, updatesAdapter, 0));
            audioEffectStore.root.setOnClickListener(new StatusClickListener(reportRequest, updatesAdapter, 1));
            return;
        }
        if (rowItem instanceof UpdateGroup) {
            StatusHolder statusHolder = (StatusHolder) viewHolder;
            StatusGroup reportRequest2 = ((UpdateGroup) rowItem).group;
            // Throws NullPointerException if a row ever wraps a null group.
            reportRequest2.getClass();
            UpdatesRowBinding exportSession = statusHolder.binding;
            StatusRingBinding exportTask = exportSession.ring;
            LinearLayout linearLayout2 = exportSession.root;
            TextView textView3 = exportSession.name;
            String str4 = reportRequest2.displayName;
            String subtitle = reportRequest2.subtitle;
            String str5 = reportRequest2.handle;
            // The ring's third argument is the handle when present, otherwise the avatar URL, and
            // "?" when both are null.
            String str32 = "?";
            if (str5 == null) {
                String str6 = reportRequest2.avatarUrl;
                if (str6 != null) {
                    str32 = str6;
                }
            } else {
                str32 = str5;
            }
            StatusRingBinder.bind(exportTask, str4, subtitle, str32, !reportRequest2.isSeen(), true);
            CharSequence label;
            if (str5 != null) {
                // A blank handle counts as no handle, so no badge is appended for it.
                if (Strings.isBlank(str5)) {
                    str5 = null;
                }
                if (str5 != null) {
                    ExecutorService executorService = VerifiedBadges.executor;
                    Context context = linearLayout2.getContext();
                    context.getClass();
                    // The badge is appended only for a non-blank handle, at size 13.
                    label = VerifiedBadges.appendBadge(context, reportRequest2.getLabel(), str5, 13.0f);
                } else {
                    label = reportRequest2.getLabel();
                }
            } else {
                label = reportRequest2.getLabel();
            }
            textView3.setText(label);
            // Groups that have already been seen are dimmed to 78% opacity.
            textView3.setAlpha(reportRequest2.isSeen() ? 0.78f : 1.0f);
            exportSession.official.setVisibility(reportRequest2.verified ? View.VISIBLE : View.GONE);
            List list = reportRequest2.items;
            // The time comes from the first item's createdAt. Only when first returns null does it
            // fall back to the last item; with neither, the time text starts out empty.
            StatusItem statusItem = (StatusItem) ListUtils.first(list);
            String str22;
            if (statusItem != null) {
                str22 = statusItem.createdAt;
            } else {
                StatusItem statusItem2 = (StatusItem) ListUtils.last(list);
                str22 = statusItem2 != null ? statusItem2.createdAt : null;
            }
            String str = str22 != null ? TextFormatter.relative(str22) : null;
            if (str == null) {
                str = "";
            }
            TextView textView4 = exportSession.time;
            // A muted group shows "Muted", or "<time> · Muted" when a time exists. An unmuted
            // group with 3 new items shows "<time> · 3 new", and one new item adds nothing.
            if (reportRequest2.muted) {
                str = str.length() == 0 ? "Muted" : str.concat(" · Muted");
            } else if (reportRequest2.getNewCount() > 1) {
                str = str + " · " + reportRequest2.getNewCount() + " new";
            }
            textView4.setText(str);
            linearLayout2.setOnClickListener(new StatusClickListener(statusHolder.adapter, reportRequest2));
            return;
        }
        if (rowItem instanceof AddStatusRow) {
            PendingHolder pendingHolder = (PendingHolder) viewHolder;
            PendingStatus listItem = ((AddStatusRow) rowItem).item;
            listItem.getClass();
            UpdatesPendingBinding cachedValue = pendingHolder.binding;
            ImageView imageView = cachedValue.thumb;
            // The pending item's file is loaded as a circle-cropped thumbnail through the shared
            // image loader for this view's context.
            File file = listItem.file();
            ImageLoader2 with = ImageLoaders.with(imageView.getContext());
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
            imageRequestBuilder.source = file;
            imageRequestBuilder.into(imageView);
            imageRequestBuilder.transformations = ResourceUtils.immutableList(ArrayUtils.asList(new BitmapTransformation[]{new CircleCropTransformation()}));
            with.load(imageRequestBuilder.build());
            // The row and the discard button act on the same item, told apart by action codes 0
            // and 1.
            cachedValue.root.setOnClickListener(new ItemActionClickListener(pendingHolder.adapter, listItem, 0));
            cachedValue.discardButton.setOnClickListener(new ItemActionClickListener(pendingHolder.adapter, listItem, 1));
            return;
        }
        if (rowItem instanceof PrivacyRow) {
            PrivacyHolder privacyHolder = (PrivacyHolder) viewHolder;
            String str7 = ((PrivacyRow) rowItem).text;
            str7.getClass();
            UpdatesPrivacyBinding formatHolder = privacyHolder.binding;
            formatHolder.summary.setText(str7);
            // Uses action code 1, while the my-status add button uses 0 on the same listener
            // class.
            formatHolder.root.setOnClickListener(new AdapterClickListener(privacyHolder.adapter, 1));
            return;
        }
        // The empty row has fixed content, so there is nothing to bind.
        if (rowItem instanceof EmptyRow) {
            return;
        }
        Logger2.unreachable();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflate = LayoutInflater.from(viewGroup.getContext());
        // Type 0, the section header, is handled after all the other branches.
        if (i != 0) {
            if (i == 1) {
                View inflate2 = inflate.inflate(R.layout.item_updates_add, viewGroup, false);
                // i3 is updated before each lookup, so if a required child view is missing, the
                // error names that view's resource id.
                int i3 = R.id.addMoreBtn;
                View findViewByIdRecursive = MediaUtils2.findViewByIdRecursive(inflate2, R.id.addMoreBtn);
                if (findViewByIdRecursive != null) {
                    FrameLayout frameLayout = (FrameLayout) findViewByIdRecursive;
                    i3 = R.id.addRing;
                    View findViewByIdRecursive2 = MediaUtils2.findViewByIdRecursive(inflate2, R.id.addRing);
                    if (findViewByIdRecursive2 != null) {
                        StatusRingBinding bind = StatusRingBinding.bind(findViewByIdRecursive2);
                        i3 = R.id.addRingFrame;
                        View findViewByIdRecursive3 = MediaUtils2.findViewByIdRecursive(inflate2, R.id.addRingFrame);
                        if (findViewByIdRecursive3 != null) {
                            FrameLayout frameLayout2 = (FrameLayout) findViewByIdRecursive3;
                            i3 = R.id.addSubtitle;
                            TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.addSubtitle);
                            if (textView != null) {
                                i3 = R.id.addTitle;
                                TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.addTitle);
                                if (textView2 != null) {
                                    return new AddHolder(this, new UpdatesAddBinding((LinearLayout) inflate2, frameLayout, bind, frameLayout2, textView, textView2));
                                }
                            }
                        }
                    }
                }
                // throwNullPointer raises the error; the return below only satisfies the compiler.
                Log2.throwNullPointer("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
                return null;
            }
            if (i == 2) {
                View inflate3 = inflate.inflate(R.layout.item_updates_row, viewGroup, false);
                int i4 = R.id.rowName;
                TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(inflate3, R.id.rowName);
                if (textView3 != null) {
                    i4 = R.id.rowOfficial;
                    ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(inflate3, R.id.rowOfficial);
                    if (imageView != null) {
                        i4 = R.id.rowRing;
                        View findViewByIdRecursive4 = MediaUtils2.findViewByIdRecursive(inflate3, R.id.rowRing);
                        if (findViewByIdRecursive4 != null) {
                            StatusRingBinding bind2 = StatusRingBinding.bind(findViewByIdRecursive4);
                            i4 = R.id.rowTime;
                            TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(inflate3, R.id.rowTime);
                            if (textView4 != null) {
                                return new StatusHolder(this, new UpdatesRowBinding((LinearLayout) inflate3, textView3, imageView, bind2, textView4));
                            }
                        }
                    }
                }
                Log2.throwNullPointer("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i4)));
                return null;
            }
            if (i != 4) {
                if (i != 5) {
                    // Any type not handled above, in practice 3, inflates the empty-row layout,
                    // whose root view is itself the TextView.
                    View inflate4 = inflate.inflate(R.layout.item_updates_empty, viewGroup, false);
                    if (inflate4 != null) {
                        return new ItemViewHolder((TextView) inflate4);
                    }
                    Log2.throwNullPointer("rootView");
                    return null;
                }
                View inflate5 = inflate.inflate(R.layout.item_updates_privacy, viewGroup, false);
                TextView textView5 = (TextView) MediaUtils2.findViewByIdRecursive(inflate5, R.id.privacySummary);
                if (textView5 != null) {
                    return new PrivacyHolder(this, new UpdatesPrivacyBinding((LinearLayout) inflate5, textView5));
                }
                Log2.throwNullPointer("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(R.id.privacySummary)));
                return null;
            }
            View inflate6 = inflate.inflate(R.layout.item_updates_pending, viewGroup, false);
            int i5 = R.id.pendingDiscardBtn;
            View findViewByIdRecursive5 = MediaUtils2.findViewByIdRecursive(inflate6, R.id.pendingDiscardBtn);
            if (findViewByIdRecursive5 != null) {
                i5 = R.id.pendingThumb;
                ImageView imageView2 = (ImageView) MediaUtils2.findViewByIdRecursive(inflate6, R.id.pendingThumb);
                if (imageView2 != null) {
                    return new PendingHolder(this, new UpdatesPendingBinding((LinearLayout) inflate6, (ImageButton) findViewByIdRecursive5, imageView2));
                }
            }
            Log2.throwNullPointer("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(i5)));
            return null;
        }
        View inflate7 = inflate.inflate(R.layout.item_updates_section, viewGroup, false);
        int i6 = R.id.updatesSectionChevron;
        ImageView imageView3 = (ImageView) MediaUtils2.findViewByIdRecursive(inflate7, R.id.updatesSectionChevron);
        if (imageView3 != null) {
            i6 = R.id.updatesSectionCount;
            TextView textView6 = (TextView) MediaUtils2.findViewByIdRecursive(inflate7, R.id.updatesSectionCount);
            if (textView6 != null) {
                i6 = R.id.updatesSectionTitle;
                TextView textView7 = (TextView) MediaUtils2.findViewByIdRecursive(inflate7, R.id.updatesSectionTitle);
                if (textView7 != null) {
                    // Unlike the other holders, the section holder gets no adapter reference; its
                    // click handling is supplied later in onBindViewHolder.
                    return new SectionHolder(new UpdatesSectionBinding((LinearLayout) inflate7, imageView3, textView6, textView7));
                }
            }
        }
        Log2.throwNullPointer("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i6)));
        return null;
    }

    public final void rebuildRows() {
        ArrayList arrayList = this.rows;
        arrayList.clear();
        List list = this.updates;
        Triple actionResult2 = this.header;
        String str = (String) actionResult2.first;
        String str2 = (String) actionResult2.second;
        String str3 = (String) actionResult2.third;
        // Only the first group marked mine becomes the own status. Every mine group is left out of
        // the lists below.
        Iterator it = list.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (((StatusGroup) found).mine) {
                break;
            }
        }
        StatusGroup reportRequest = (StatusGroup) found;
        List<StatusGroup> items = new ArrayList<>();
        for (Object obj : list) {
            if (!((StatusGroup) obj).mine) {
                items.add((StatusGroup) obj);
            }
        }
        // Recent: not muted, and either unseen or verified, so verified groups stay here even
        // after they are seen.
        ArrayList destination = new ArrayList();
        for (StatusGroup reportRequest2 : items) {
            if (!reportRequest2.muted && (!reportRequest2.isSeen() || reportRequest2.verified)) {
                destination.add(reportRequest2);
            }
        }
        // Viewed: not muted, seen and not verified. Together with the muted list below, these
        // conditions put each other group into exactly one section.
        ArrayList destination2 = new ArrayList();
        for (StatusGroup reportRequest3 : items) {
            if (!reportRequest3.muted && reportRequest3.isSeen() && !reportRequest3.verified) {
                destination2.add(reportRequest3);
            }
        }
        ArrayList destination3 = new ArrayList();
        for (StatusGroup reportRequest4 : items) {
            if (reportRequest4.muted) {
                destination3.add(reportRequest4);
            }
        }
        // The Status header, the my-status row and the privacy row are always present, with the
        // pending row between them when one exists.
        arrayList.add(new SectionItem(0, "Status", null, true));
        arrayList.add(new MyStatusRow(reportRequest, str, str2, str3));
        PendingStatus listItem = this.myStatus;
        if (listItem != null) {
            arrayList.add(new AddStatusRow(listItem));
        }
        arrayList.add(new PrivacyRow(this.tabLabel));
        // The empty row appears whenever there are no other users' groups, even if the user has an
        // own status.
        if (items.isEmpty()) {
            arrayList.add(EmptyRow.INSTANCE);
        } else {
            if (!destination.isEmpty()) {
                // The recent section has no key, so it is always expanded and cannot be collapsed.
                arrayList.add(new SectionItem(0, "Recent updates", null, true));
                Iterator it2 = destination.iterator();
                while (it2.hasNext()) {
                    arrayList.add(new UpdateGroup((StatusGroup) it2.next()));
                }
            }
            if (!destination2.isEmpty()) {
                // A missing or non-TRUE entry means collapsed. The header row with its count is
                // still added, but the group rows are skipped. For example, 3 collapsed viewed
                // groups give one header showing 3 and no group rows.
                boolean areEqual = Intrinsics.areEqual(this.sectionStates.get("viewed"), Boolean.TRUE);
                arrayList.add(new SectionItem(destination2.size(), "Viewed updates", "viewed", areEqual));
                if (areEqual) {
                    Iterator it3 = destination2.iterator();
                    while (it3.hasNext()) {
                        arrayList.add(new UpdateGroup((StatusGroup) it3.next()));
                    }
                }
            }
            if (!destination3.isEmpty()) {
                boolean areEqual2 = Intrinsics.areEqual(this.sectionStates.get("muted"), Boolean.TRUE);
                arrayList.add(new SectionItem(destination3.size(), "Muted updates", "muted", areEqual2));
                if (areEqual2) {
                    Iterator it4 = destination3.iterator();
                    while (it4.hasNext()) {
                        arrayList.add(new UpdateGroup((StatusGroup) it4.next()));
                    }
                }
            }
        }
        // The whole list is rebuilt, so a full refresh is reported rather than changes to single
        // items.
        notifyDataSetChanged();
    }
}

/*
 * Runs an inbox screen that switches between a chats segment and a calls segment, and inside chats
 * between direct conversations (with active, requests and archived filters) and rooms.
 * onCreateView binds every view into a ProfileViews holder, and onViewCreated wires adapters,
 * listeners, the top bar and the search box before the first loadInbox. The fields
 * selectedSegment, inboxMode and inboxFilter are shared state: they decide which loader runs,
 * which adapter updateTabs puts on the list, and which pill updatePills highlights. onResume and
 * onPause start and stop four main-thread refresh tasks and the presence listener together. Camera
 * capture goes from openCamera through the permission launcher to captureMedia, which leaves
 * pendingCameraUri and pendingMimeType for shareMediaToRoom.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.chat.RoomCreateActivity;
import com.dranotix.dranotix.chat.ShareReceiverActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps its state in public mutable fields because callback objects built with this, such as
 * RequestCallback, ChatNavigationClickListener and RefreshRunnable, are handed the fragment and
 * can reach that state.
 */
public final class ChatInboxFragment extends BaseFragment {
    /**
     * Default filter; inboxFilter starts with the same literal. The other filter values,
     * "requests" and "archived", appear only as literals in updatePills.
     */
    private static final String INBOX_FILTER_ACTIVE = "active";
    /**
     * One of the two inboxMode values. setFilter always switches back to this one, and onResume
     * after a room has been created switches to rooms.
     */
    private static final String INBOX_MODE_DIRECT = "direct";
    private static final String INBOX_MODE_ROOMS = "rooms";
    /**
     * Values of selectedSegment. updateTabs treats any value other than calls as the chat layout.
     */
    private static final String SEGMENT_CALLS = "calls";
    private static final String SEGMENT_CHATS = "chats";

    /**
     * Set in onCreateView and set to null in onDestroyView. Every view access in this class goes
     * through it, so those methods need a live view.
     */
    public ProfileViews binding;
    public ChromeController chromeController;
    /**
     * Read by updatePills. A positive count keeps the Requests pill visible and puts the count in
     * its label. Zero shows the plain label, and then the pill stays visible only while the
     * requests filter is selected.
     */
    public int requestCount;
    public String inboxFilter = "active";
    public String inboxMode = INBOX_MODE_DIRECT;
    public String selectedSegment = SEGMENT_CHATS;
    /**
     * The three adapters are created in onViewCreated. updateTabs swaps which one is attached to
     * binding.postList, so each adapter keeps its items while another is on screen.
     */
    public ChatListAdapter chatAdapter;
    public ConversationAdapter roomsAdapter;
    public MultiTypeListAdapter callsAdapter;
    /**
     * Set to true when a load starts: loadInbox sets loadingInbox, loadRooms sets roomsLoading,
     * and the calls fetch sets callsLoading.
     */
    public boolean loadingInbox;
    public boolean roomsLoading;
    public boolean loadingCalls;
    public boolean callsLoading;
    /** Whether the phone's contacts were read, so contact matches may be shown. */
    public boolean contactsReady;
    /** The contact names matched members are shown under, by handle. */
    public final java.util.Map<String, String> contactNames = new java.util.HashMap<>();
    /**
     * Back-press callback added in onViewCreated with the view lifecycle owner, so the dispatcher
     * drops it when the view is destroyed. clearSearch disables it.
     */
    public final BackPressedCallback sessionObserver = new BackPressedCallback(0, this);
    /**
     * Each refresh task is paired with its own main-looper Handler. onPause must remove a task
     * through the same handler that posted it, or the pending post survives.
     */
    public final Handler chatsRefreshHandler = new Handler(Looper.getMainLooper());
    public final RefreshRunnable chatsRefreshTask = new RefreshRunnable(this, 3);
    public final Handler roomsRefreshHandler = new Handler(Looper.getMainLooper());
    public final RefreshRunnable roomsRefreshTask = new RefreshRunnable(this, 0);
    public final Handler requestsRefreshHandler = new Handler(Looper.getMainLooper());
    public final RefreshRunnable requestsRefreshTask = new RefreshRunnable(this, 2);
    public final Handler callsRefreshHandler = new Handler(Looper.getMainLooper());
    public final RefreshRunnable callsRefreshTask = new RefreshRunnable(this, 1);
    /**
     * Added to PresenceHub.listeners in onResume and removed in onPause, both under
     * PresenceHub.lock, so it is registered only while the fragment is resumed.
     */
    public final ServiceWrapper presenceListener = new ServiceWrapper(this);

    /**
     * Activity-result launchers created in the constructor. Photo and video capture each have
     * their own launcher, and the third one requests the camera permission.
     */
    public final DelegatingOperation photoPicker;
    public final DelegatingOperation videoPicker;
    public final DelegatingOperation cameraPermissionRequest;
    /**
     * Content URI of the file the camera writes, created by captureMedia before the capture
     * launcher is dispatched.
     */
    public Uri pendingCameraUri;
    /**
     * MIME type sent with shared media. It stays "image/jpeg" until captureMedia runs and sets it
     * from the chosen mode.
     */
    public String pendingMimeType = "image/jpeg";
    /**
     * Remembers whether video was asked for while the permission request is pending, because the
     * answer arrives later in a callback.
     */
    public boolean pendingVideo;
    /**
     * Camera and new-chat button row that onViewCreated adds to the top bar. It is cleared in
     * onDestroyView so the next view builds a fresh row into its own top bar.
     */
    public LinearLayout cameraRow;

    /**
     * Builds a round icon button tinted by a color filter. filled chooses a two-color
     * left-to-right gradient; otherwise a single fill color with a stroke one density unit wide.
     * The click is routed through ActivityClickListener to action.
     */
    public static final ImageView createActionButton(
            Context context,
            float density,
            int iconRes,
            boolean filled,
            String description,
            Action2 action) {
        ImageView btn = new ImageView(context);
        btn.setImageResource(iconRes);
        btn.setColorFilter(-1);
        // Nine density-independent units converted to pixels and truncated by the int cast. For
        // example, density 2.625 gives 23.625, which becomes 23 px of padding on each side.
        int pad = (int) (9 * density);
        btn.setPadding(pad, pad, pad, pad);
        btn.setContentDescription(description);
        // A new drawable is built for each button, so buttons never share one mutable background.
        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.OVAL);
        if (filled) {
            g.setColors(new int[]{-50001, -30208});
            g.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        } else {
            g.setColor(352321535);
            g.setStroke((int) (1 * density), 872415231);
        }
        btn.setBackground(g);
        btn.setOnClickListener(new ActivityClickListener(1, action));
        return btn;
    }

    /**
     * Registering the launchers during construction meets the AndroidX rule that
     * registerForActivityResult be called before the fragment is created. Registering later
     * throws.
     */
    public ChatInboxFragment() {
        this.photoPicker = this.registerForActivityResult(new PermissionCallback(this, 0), new IntentContract(7));
        this.videoPicker = this.registerForActivityResult(new PermissionCallback(this, 1), new IntentContract(0));
        this.cameraPermissionRequest = this.registerForActivityResult(new PermissionCallback(this, 2), new IntentContract(5));
    }

    // Binds the inflated layout; fails if a required child view is missing.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root itself.
        View view = inflater.inflate(R.layout.fragment_chat_inbox, container, false);
        // id always holds the resource id of the view being looked up, and it is updated before
        // each lookup. When a lookup fails, the error message names exactly that view.
        int id = R.id.bottomNav;
        // Every required view is looked up inside this labeled block. The first null breaks out to
        // the failure path below, so the holder is built only when all of them exist.
        missing:
        {
            View bottomNavView = ViewBindings.findChildViewById(view, R.id.bottomNav);
            if (bottomNavView == null) break missing;
            BottomNavBinding bottomNav = BottomNavBinding.bind(bottomNavView);
            id = R.id.chatControlsRow;
            LinearLayout chatControlsRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chatControlsRow);
            if (chatControlsRow == null) break missing;
            id = R.id.chatCreateRoomBtn;
            ImageButton chatCreateRoomBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.chatCreateRoomBtn);
            if (chatCreateRoomBtn == null) break missing;
            id = R.id.chatDirectControls;
            LinearLayout chatDirectControls = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chatDirectControls);
            if (chatDirectControls == null) break missing;
            id = R.id.chatEmptyActionAudioCall;
            LinearLayout chatEmptyActionAudioCall = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chatEmptyActionAudioCall);
            if (chatEmptyActionAudioCall == null) break missing;
            id = R.id.chatEmptyActionGroupChat;
            LinearLayout chatEmptyActionGroupChat = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chatEmptyActionGroupChat);
            if (chatEmptyActionGroupChat == null) break missing;
            id = R.id.chatEmptyActionInvite;
            LinearLayout chatEmptyActionInvite = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chatEmptyActionInvite);
            if (chatEmptyActionInvite == null) break missing;
            id = R.id.chatEmptyActionVideoCall;
            LinearLayout chatEmptyActionVideoCall = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chatEmptyActionVideoCall);
            if (chatEmptyActionVideoCall == null) break missing;
            id = R.id.chatEmptyCreateRoomBtn;
            TextView chatEmptyCreateRoomBtn = (TextView) ViewBindings.findChildViewById(view, R.id.chatEmptyCreateRoomBtn);
            if (chatEmptyCreateRoomBtn == null) break missing;
            id = R.id.chatEmptyDirectText;
            TextView chatEmptyDirectText = (TextView) ViewBindings.findChildViewById(view, R.id.chatEmptyDirectText);
            if (chatEmptyDirectText == null) break missing;
            id = R.id.chatEmptyRoomsGroup;
            LinearLayout chatEmptyRoomsGroup = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chatEmptyRoomsGroup);
            if (chatEmptyRoomsGroup == null) break missing;
            id = R.id.chatEmptyState;
            FrameLayout chatEmptyState = (FrameLayout) ViewBindings.findChildViewById(view, R.id.chatEmptyState);
            if (chatEmptyState == null) break missing;
            id = R.id.chatLegacySearchPill;
            LinearLayout chatLegacySearchPill = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chatLegacySearchPill);
            if (chatLegacySearchPill == null) break missing;
            id = R.id.chatNewCallBtn;
            ImageButton chatNewCallBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.chatNewCallBtn);
            if (chatNewCallBtn == null) break missing;
            id = R.id.chatRecyclerView;
            RecyclerView chatRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.chatRecyclerView);
            if (chatRecyclerView == null) break missing;
            id = R.id.chatSearchDropdown;
            RecyclerView chatSearchDropdown = (RecyclerView) ViewBindings.findChildViewById(view, R.id.chatSearchDropdown);
            if (chatSearchDropdown == null) break missing;
            id = R.id.chatSearchInput;
            EditText chatSearchInput = (EditText) ViewBindings.findChildViewById(view, R.id.chatSearchInput);
            if (chatSearchInput == null) break missing;
            id = R.id.chatSearchRow;
            LinearLayout chatSearchRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chatSearchRow);
            if (chatSearchRow == null) break missing;
            id = R.id.chatSearchRowClose;
            ImageView chatSearchRowClose = (ImageView) ViewBindings.findChildViewById(view, R.id.chatSearchRowClose);
            if (chatSearchRowClose == null) break missing;
            id = R.id.chatSearchRowInput;
            EditText chatSearchRowInput = (EditText) ViewBindings.findChildViewById(view, R.id.chatSearchRowInput);
            if (chatSearchRowInput == null) break missing;
            id = R.id.chatSegCalls;
            TextView chatSegCalls = (TextView) ViewBindings.findChildViewById(view, R.id.chatSegCalls);
            if (chatSegCalls == null) break missing;
            id = R.id.chatSegChats;
            TextView chatSegChats = (TextView) ViewBindings.findChildViewById(view, R.id.chatSegChats);
            if (chatSegChats == null) break missing;
            id = R.id.chatSegmentRow;
            LinearLayout chatSegmentRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chatSegmentRow);
            if (chatSegmentRow == null) break missing;
            id = R.id.chatSegmentTrack;
            // chatSegmentTrack is only checked for presence and is not stored. The same applies to
            // chatTabsGroup and chatTabsScroll below.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.chatSegmentTrack) == null) break missing;
            id = R.id.chatStartBtn;
            ImageButton chatStartBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.chatStartBtn);
            if (chatStartBtn == null) break missing;
            id = R.id.chatSubtitle;
            TextView chatSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.chatSubtitle);
            if (chatSubtitle == null) break missing;
            id = R.id.chatTabActive;
            TextView chatTabActive = (TextView) ViewBindings.findChildViewById(view, R.id.chatTabActive);
            if (chatTabActive == null) break missing;
            id = R.id.chatTabArchived;
            TextView chatTabArchived = (TextView) ViewBindings.findChildViewById(view, R.id.chatTabArchived);
            if (chatTabArchived == null) break missing;
            id = R.id.chatTabRequests;
            TextView chatTabRequests = (TextView) ViewBindings.findChildViewById(view, R.id.chatTabRequests);
            if (chatTabRequests == null) break missing;
            id = R.id.chatTabRooms;
            TextView chatTabRooms = (TextView) ViewBindings.findChildViewById(view, R.id.chatTabRooms);
            if (chatTabRooms == null) break missing;
            id = R.id.chatTabsGroup;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.chatTabsGroup) == null) break missing;
            id = R.id.chatTabsScroll;
            if ((HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.chatTabsScroll) == null) break missing;
            id = R.id.inboxSkeletonInclude;
            View skeletonView = ViewBindings.findChildViewById(view, R.id.inboxSkeletonInclude);
            if (skeletonView == null) break missing;
            // The included skeleton layout is cast to LinearLayout, so its root must be one, or
            // the cast throws ClassCastException.
            LayoutHolder2 inboxSkeleton = new LayoutHolder2((LinearLayout) skeletonView);
            id = R.id.profileNudge;
            LinearLayout profileNudge = (LinearLayout) ViewBindings.findChildViewById(view, R.id.profileNudge);
            if (profileNudge == null) break missing;
            id = R.id.profileNudgeClose;
            ImageButton profileNudgeClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.profileNudgeClose);
            if (profileNudgeClose == null) break missing;
            id = R.id.profileNudgeCta;
            TextView profileNudgeCta = (TextView) ViewBindings.findChildViewById(view, R.id.profileNudgeCta);
            if (profileNudgeCta == null) break missing;
            id = R.id.profileNudgeSub;
            TextView profileNudgeSub = (TextView) ViewBindings.findChildViewById(view, R.id.profileNudgeSub);
            if (profileNudgeSub == null) break missing;
            id = R.id.profileNudgeTitle;
            TextView profileNudgeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.profileNudgeTitle);
            if (profileNudgeTitle == null) break missing;
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefresh);
            if (swipeRefresh == null) break missing;
            id = R.id.topBar;
            View topBarView = ViewBindings.findChildViewById(view, R.id.topBar);
            if (topBarView == null) break missing;
            TopbarBinding topBar = TopbarBinding.bind(topBarView);
            FrameLayout root;
            // The inflated root is cast to FrameLayout, so the layout's top element must be a
            // FrameLayout. The same object is stored in the holder and returned.
            this.binding = new ProfileViews(root = (FrameLayout) view, bottomNav,
                    chatControlsRow, chatCreateRoomBtn, chatDirectControls, chatEmptyActionAudioCall,
                    chatEmptyActionGroupChat, chatEmptyActionInvite, chatEmptyActionVideoCall, chatEmptyCreateRoomBtn,
                    chatEmptyDirectText, chatEmptyRoomsGroup, chatEmptyState, chatLegacySearchPill, chatNewCallBtn,
                    chatRecyclerView, chatSearchDropdown, chatSearchInput, chatSearchRow, chatSearchRowClose,
                    chatSearchRowInput, chatSegCalls, chatSegChats, chatSegmentRow, chatStartBtn,
                    chatSubtitle, chatTabActive, chatTabArchived, chatTabRequests, chatTabRooms,
                    inboxSkeleton, profileNudge, profileNudgeClose, profileNudgeCta, profileNudgeSub,
                    profileNudgeTitle, swipeRefresh, topBar);
            return root;
        }
        // Reached only through a break. getResourceName turns the failed id into its full resource
        // name, for example one ending in id/chatSubtitle, which is placed after the message
        // prefix.
        Failures.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Runs only if the failure call returns instead of throwing.
        return null;
    }

    /**
     * Sets up the new view in a fixed order: adapters and list, insets and refresh, bottom nav,
     * chrome controller, back callback, top bar, click listeners, search, and finally the first
     * inbox load.
     */
    @Override
    public final void onViewCreated(View view) {
        // The screen starts on the chats segment
        // with the segment row and the new-call button hidden.
        this.binding.tabRow.setVisibility(View.GONE);
        this.binding.menuButton.setVisibility(View.GONE);
        this.selectedSegment = SEGMENT_CHATS;
        // Each adapter receives callbacks bound to this fragment. The numeric arguments select
        // behavior inside those callback classes.
        this.chatAdapter = new ChatListAdapter(new RequestCallback(this, 18), new ChatMenuBuilder(this, 0), new RequestCallback(this, 2));
        this.roomsAdapter = new ConversationAdapter(new RequestCallback(this, 3), new ChatMenuBuilder(this, 1), new RequestCallback(this, 5), new RequestCallback(this, 6));
        this.callsAdapter = new MultiTypeListAdapter(new RequestCallback(this, 7),
                new RequestCallback(this, 8));
        this.binding.postList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The chats adapter is attached first to match the starting chats segment; updateTabs
        // replaces it later when the mode or segment changes.
        this.binding.postList.setAdapter(this.chatAdapter);
        // 62 units converted to pixels for the bottom nav insets handler. At density 3.0 this is
        // 186 px.
        final int extra = (int) (62 * getResources().getDisplayMetrics().density);
        ViewCompat.setOnApplyWindowInsetsListener(
                (NativeBottomNavView) this.binding.toolbarBinding.rootView,
                new ScopedInsetsHandler(this, extra, 2));
        this.binding.refreshLayout.setColorSchemeColors(requireContext().getColor(R.color.dranotix_accent));
        this.binding.refreshLayout.setProgressBackgroundColorSchemeColor(requireContext().getColor(R.color.dranotix_bg));
        // Pull-to-refresh is routed to PermissionCallback with selector 3.
        this.binding.refreshLayout.setOnRefreshListener(new PermissionCallback(this, 3));
        ((NativeBottomNavView) this.binding.toolbarBinding.rootView).setActiveTarget("chat");
        ((NativeBottomNavView) this.binding.toolbarBinding.rootView).setOnItemClick(new RequestCallback(this, 24));
        // The chrome controller owns an animator that onDestroyView stops, so the controller must
        // exist before the view can be torn down.
        this.chromeController = new ChromeController(this, this.binding.bindingExtra, new CaptureMenuAction(this, 0));
        this.chromeController.attach();
        ((NowPlayingBinding) this.binding.bindingExtra.nowPlayingPill).rootView.setVisibility(View.GONE);
        ((LinearLayout) this.binding.bindingExtra.topbarSearchBar).setVisibility(View.GONE);
        this.binding.avatarImage.setOnClickListener(new ChatNavigationClickListener(this, 0));
        this.binding.commentInput.addTextChangedListener(new TextWatcherHandler(0, this));
        androidx.activity.OnBackPressedDispatcher dispatcher = ((androidx.activity.ComponentActivity) requireActivity()).getOnBackPressedDispatcher();
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        // Every top-bar change below, the search setup and the first loadInbox run only inside
        // this branch. If there is no view lifecycle owner, the method throws instead of running
        // them.
        if (owner != null) {
            dispatcher.addCallback(owner, this.sessionObserver);
            ((ImageView) this.binding.bindingExtra.topbarLogo).setVisibility(View.GONE);
            ((View) this.binding.bindingExtra.topbarSpacer).setVisibility(View.GONE);
            ((ImageButton) this.binding.bindingExtra.topbarMenuBtn).setVisibility(View.VISIBLE);
            ((ImageButton) this.binding.bindingExtra.topbarMenuBtn).setImageResource(R.drawable.ic_more_horiz);
            ((ImageButton) this.binding.bindingExtra.topbarMenuBtn).setColorFilter(-1);
            ((ImageButton) this.binding.bindingExtra.topbarMenuBtn).setContentDescription("Menu");
            // The menu button gets the same outlined oval look as the unfilled buttons from
            // createActionButton: a solid fill and a stroke one unit wide.
            ImageButton btn = (ImageButton) this.binding.bindingExtra.topbarMenuBtn;
            GradientDrawable d = new GradientDrawable();
            // Shape 1 is GradientDrawable.OVAL.
            d.setShape(1);
            d.setColor(352321535);
            d.setStroke((int) (1 * getResources().getDisplayMetrics().density), 872415231);
            btn.setBackground(d);
            ((ImageButton) this.binding.bindingExtra.topbarMenuBtn).setOnClickListener(new ChatNavigationClickListener(this, 1));
            ((FrameLayout) this.binding.bindingExtra.topbarAvatar).setVisibility(View.GONE);
            ((TextView) this.binding.bindingExtra.topbarInlineTitle).setVisibility(View.VISIBLE);
            ((TextView) this.binding.bindingExtra.topbarInlineTitle).setText("Meet Up Inbox");
            ((TextView) this.binding.bindingExtra.topbarInlineTitle).setTextSize(2, 22.0f);
            ((LinearLayout) this.binding.bindingExtra.topbarPost).setVisibility(View.GONE);
            ViewGroup viewGroup = (LinearLayout) this.binding.bindingExtra.topbarLoggedInGroup;
            // The row is built only when none exists. This keeps a second camera row out of a top
            // bar that already has one; onDestroyView clears the reference for the next view.
            if (this.cameraRow == null) {
                Context ctx = requireContext();
                float density = getResources().getDisplayMetrics().density;
                LinearLayout row = new LinearLayout(ctx);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                ImageView cameraBtn = createActionButton(ctx, density, R.drawable.ic_pe_camera, false, "Camera \u2014 take a photo or video and send it", new CaptureMenuAction(this, 1));
                // Both buttons are 36-unit squares. Only the camera button gets an 8-unit end
                // margin, which spaces it from the new-chat button.
                int size = (int) (36 * density);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMarginEnd((int) (8 * density));
                row.addView(cameraBtn, lp);
                row.addView(createActionButton(ctx, density, R.drawable.ic_plus, true, "New chat", new TaskRunner(4, this, ctx)), new LinearLayout.LayoutParams(size, size));
                // The row is inserted just after the bell. If the bell is not a child of the
                // group, indexOfChild returns -1, and -1 plus 1 puts the row first.
                viewGroup.addView(row, viewGroup.indexOfChild(
                        (FrameLayout) this.binding.bindingExtra.topbarBell) + 1);
                ViewGroup.LayoutParams layoutParams = ((FrameLayout) this.binding.bindingExtra.topbarBell).getLayoutParams();
                // The bell's end margin is changed only when its layout params support margins;
                // otherwise it is left alone.
                ViewGroup.MarginLayoutParams mlp = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (mlp != null) {
                    mlp.setMarginEnd((int) (8 * density));
                }
                this.cameraRow = row;
            }
            // Started once per view, with its result reported to RequestCallback selector 0.
            FeedApi.fetchTabAsync("foryou", 1, null, new RequestCallback(this, 0));
            this.binding.labelText.setTypeface(FontDefaults.semiBold);
            this.binding.countText.setTypeface(FontDefaults.semiBold);
            this.binding.labelText.setOnClickListener(new ChatNavigationClickListener(this, 2));
            this.binding.countText.setOnClickListener(new ChatNavigationClickListener(this, 3));
            this.binding.menuButton.setOnClickListener(new ChatNavigationClickListener(this, 4));
            this.binding.viewsText.setOnClickListener(new ChatNavigationClickListener(this, 5));
            this.binding.commentsText.setOnClickListener(new ChatNavigationClickListener(this, 6));
            this.binding.likesText.setOnClickListener(new ChatNavigationClickListener(this, 7));
            this.binding.giftsText.setOnClickListener(new ChatNavigationClickListener(this, 8));
            this.binding.backButton.setOnClickListener(new ChatNavigationClickListener(this, 9));
            this.binding.titleText.setOnClickListener(new ChatNavigationClickListener(this, 10));
            this.binding.contentRow.setOnClickListener(new ChatNavigationClickListener(this, 11));
            this.binding.footerRow.setOnClickListener(new ChatNavigationClickListener(this, 12));
            // These two rows start hidden but still get click listeners, so they respond as soon
            // as other code shows them.
            this.binding.filterRow.setVisibility(View.GONE);
            this.binding.emptyStateRow.setVisibility(View.GONE);
            this.binding.filterRow.setOnClickListener(new ChatNavigationClickListener(this, 13));
            this.binding.emptyStateRow.setOnClickListener(new ChatNavigationClickListener(this, 14));
            // Search input with its dropdown of results
            EditText q = this.binding.searchInput;
            // binding.mediaList is the dropdown list for search results.
            RecyclerView rv = this.binding.mediaList;
            rv.setLayoutManager(new LinearLayoutManager(requireContext()));
            // The IntHolder and ObjectRef are mutable holders shared by the text watcher. Together
            // with the main-thread handler they let state carry over from one text change to the
            // next.
            IntHolder intHolder = new IntHolder();
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            ObjectRef objectHolder = new ObjectRef();
            q.addTextChangedListener(new SearchTextWatcher2(objectHolder, rv, intHolder, this, handler, q));
            // One TaskSwitch action serves both the share button and the keyboard's editor action,
            // so both start the same search.
            TaskSwitch action = new TaskSwitch(q, rv, this, 0);
            this.binding.shareButton.setOnClickListener(new ClickHandler2(3, action));
            q.setOnEditorActionListener(new EditorActionDispatcher(0, action));
            // First data load for the default direct mode and active filter.
            loadInbox();
            return;
        }
        // Thrown when no view lifecycle owner is available, which the message ties to getView()
        // being null.
        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }

    /**
     * Restarts refresh timers and presence updates, and reloads whichever view is current. A room
     * created since the last resume takes priority and moves the screen to rooms.
     */
    @Override
    public final void onResume() {
        // The static flag is read and cleared at once, so a created room triggers the jump to
        // rooms only once.
        boolean roomCreated = RoomCreateActivity.roomCreated;
        RoomCreateActivity.roomCreated = false;
        if (roomCreated) {
            // selectedSegment is set to chats before resetSegment runs, so resetSegment's own
            // switch is skipped and it only hides tabRow and menuButton.
            if (!Intrinsics.areEqual(this.selectedSegment, SEGMENT_CHATS)) {
                this.selectedSegment = SEGMENT_CHATS;
                resetSegment();
            }
            // Rooms mode is set before updatePills and updateTabs, so the rooms pill is
            // highlighted and the rooms adapter attached before loadRooms starts.
            this.inboxMode = INBOX_MODE_ROOMS;
            updatePills();
            updateTabs();
            loadRooms();
            this.chatsRefreshHandler.post(this.chatsRefreshTask);
            this.roomsRefreshHandler.post(this.roomsRefreshTask);
            this.requestsRefreshHandler.post(this.requestsRefreshTask);
            // Chats, rooms and requests refresh immediately. The calls task waits 10000 ms, which
            // is 10 seconds.
            this.callsRefreshHandler.postDelayed(this.callsRefreshTask, 10000L);
            // The listener is added under the same lock that onPause uses to remove it.
            synchronized (PresenceHub.lock) {
                PresenceHub.listeners.add(this.presenceListener);
            }
            return;
        }
        // Reloads by priority: the calls segment first, then rooms mode, and direct conversations
        // otherwise.
        if (Intrinsics.areEqual(this.selectedSegment, SEGMENT_CALLS)) {
            this.callsLoading = true;
            RequestCallback fetchCallback = new RequestCallback(this, 9);
            LiveCallApi.backgroundExecutor.execute(new MeetupRequestTask(0, fetchCallback));
        } else if (Intrinsics.areEqual(this.inboxMode, INBOX_MODE_ROOMS)) {
            loadRooms();
        } else {
            loadInbox();
        }
        this.chatsRefreshHandler.post(this.chatsRefreshTask);
        this.roomsRefreshHandler.post(this.roomsRefreshTask);
        this.requestsRefreshHandler.post(this.requestsRefreshTask);
        this.callsRefreshHandler.postDelayed(this.callsRefreshTask, 10000L);
        // Same timers and presence registration as the room-created branch.
        PresenceHub lock = PresenceHub.lock;
        ServiceWrapper listener = this.presenceListener;
        synchronized (lock) {
            PresenceHub.listeners.add(listener);
        }
    }

    /**
     * Undoes onResume: all four pending refresh posts are removed and the presence listener is
     * unregistered, so no refresh or presence work reaches the fragment while it is paused.
     */
    @Override
    public final void onPause() {
        this.chatsRefreshHandler.removeCallbacks(this.chatsRefreshTask);
        this.roomsRefreshHandler.removeCallbacks(this.roomsRefreshTask);
        this.requestsRefreshHandler.removeCallbacks(this.requestsRefreshTask);
        this.callsRefreshHandler.removeCallbacks(this.callsRefreshTask);
        PresenceHub lock = PresenceHub.lock;
        ServiceWrapper listener = this.presenceListener;
        synchronized (lock) {
            PresenceHub.listeners.remove(listener);
        }
    }

    @Override
    public final void onDestroyView() {
        // Lateinit-style guard. If onViewCreated never created the controller,
        // throwUninitializedPropertyAccessException throws, so the null assigned after it is never
        // used.
        ChromeController chromeController = this.chromeController;
        ChromeController chromeController2;
        if (chromeController != null) {
            chromeController2 = chromeController;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chrome");
            chromeController2 = null;
        }
        // The animator is stopped and marked inactive before the binding is dropped.
        NowPlayingAnimator animator = (NowPlayingAnimator) chromeController2.animator;
        animator.stop();
        animator.active = false;
        // From here until the next onCreateView, binding is null. Code that touches views after
        // this point has to allow for that.
        this.binding = null;
        // Cleared together with the binding because the row belongs to the old view's top bar.
        this.cameraRow = null;
    }

    /**
     * Starts two loads for the current filter: a cache read on ChatCache.executor and a network
     * fetch through ChatApi. Each reports to its own InboxCallback, and the completion order is
     * not fixed.
     */
    public final void loadInbox() {
        this.loadingInbox = true;
        // Computed at call time and given to both callbacks, so a result is matched to the filter
        // that requested it even if inboxFilter changes while the load runs.
        boolean isActiveInbox = Intrinsics.areEqual(this.inboxFilter, INBOX_FILTER_ACTIVE);
        Context context = requireContext();
        String inboxFilter = this.inboxFilter;
        InboxCallback cacheCallback = new InboxCallback(this, isActiveInbox, 0);
        Context applicationContext = context.getApplicationContext();
        // The task gets the application context, which outlives the fragment's activity, together
        // with a snapshot of the filter string.
        ChatCache.executor.execute(new LoadMessagesTask(1, cacheCallback, applicationContext, inboxFilter));
        // Reads inboxFilter again here. Nothing between this line and the snapshot above changes
        // the field.
        ChatApi.fetchInBackground(this.inboxFilter, new InboxCallback(this, isActiveInbox, 1));
    }

    /**
     * Same pattern as loadInbox: a cache read on ChatCache.executor plus a fetch on
     * RoomApi.NETWORK_EXECUTOR. Each reports to its own callback.
     */
    public final void loadRooms() {
        // Marks rooms as loading before either task is queued.
        this.roomsLoading = true;
        Context context = requireContext();
        RequestCallback cacheCallback = new RequestCallback(this, 1);
        // Application context for the background cache task, as in loadInbox.
        Context applicationContext = context.getApplicationContext();
        ChatCache.executor.execute(new CallActionTask(28, applicationContext, cacheCallback));
        RequestCallback fetchCallback = new RequestCallback(this, 4);
        RoomApi.NETWORK_EXECUTOR.execute(new MeetupRequestTask(5, fetchCallback));
    }

    /**
     * Applies the two lists to the chats adapter, or leaves the current rows in place when both
     * lists are empty.
     */
    public final void updateList(List list, List list2) {
        // Both lists empty: the current rows stay as they are. The empty view is shown only if the
        // adapter holds no messages. For example, an empty cache result while rows are already on
        // screen changes nothing.
        if (list.isEmpty() && list2.isEmpty()) {
            ChatListAdapter chatListAdapter = this.chatAdapter;
            if (chatListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                chatListAdapter = null;
            }
            // privacyPicker's root acts here as the empty-state view.
            if (chatListAdapter.hasNoMessages()) {
                this.binding.privacyPicker.root.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Same lateinit-style guard as above, for the non-empty path.
        ChatListAdapter chatListAdapter = this.chatAdapter;
        if (chatListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            chatListAdapter = null;
        }
        // With items present, both the overlay and the empty view are hidden.
        chatListAdapter.setItems(list, list2);
        this.binding.overlayLayout.setVisibility(View.GONE);
        this.binding.privacyPicker.root.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the segment is already selected. Otherwise it updates pills and tabs,
     * shows the camera row only outside calls, and then loads data for whatever segment and mode
     * are current once resetSegment has run.
     */
    public final void setSegment(String segment) {
        if (Intrinsics.areEqual(this.selectedSegment, segment)) {
            return;
        }
        // Stored before the view updates below, because all of them read the field.
        this.selectedSegment = segment;
        segment.equals(SEGMENT_CALLS);
        resetSegment();
        updatePills();
        updateTabs();
        // The row is null before onViewCreated builds it and after onDestroyView, so it is updated
        // only when it exists.
        LinearLayout linearLayout = this.cameraRow;
        if (linearLayout != null) {
            linearLayout.setVisibility(
                    Intrinsics.areEqual(this.selectedSegment, SEGMENT_CALLS) ? View.GONE : View.VISIBLE);
        }
        // The calls fetch runs on LiveCallApi's background executor and reports to RequestCallback
        // selector 9, the same path onResume uses.
        if (Intrinsics.areEqual(this.selectedSegment, SEGMENT_CALLS)) {
            this.callsLoading = true;
            RequestCallback fetchCallback = new RequestCallback(this, 9);
            LiveCallApi.backgroundExecutor.execute(new MeetupRequestTask(0, fetchCallback));
        } else if (Intrinsics.areEqual(this.inboxMode, INBOX_MODE_ROOMS)) {
            loadRooms();
        } else {
            loadInbox();
        }
    }

    /**
     * Hides tabRow and menuButton, and forces the chats segment. updateTabs runs again only when
     * the segment actually changed.
     */
    public final void resetSegment() {
        this.binding.tabRow.setVisibility(View.GONE);
        this.binding.menuButton.setVisibility(View.GONE);
        if (!Intrinsics.areEqual(this.selectedSegment, SEGMENT_CHATS)) {
            this.selectedSegment = SEGMENT_CHATS;
            updateTabs();
        }
    }

    /**
     * Returns early only when the screen is already in direct mode with the same filter. From
     * rooms mode, the same filter still switches back to direct and reloads. For example, rooms
     * mode with inboxFilter "active" and setFilter("active") goes on to loadInbox.
     */
    public final void setFilter(String str) {
        if (Intrinsics.areEqual(this.inboxMode, INBOX_MODE_DIRECT) && Intrinsics.areEqual(this.inboxFilter, str)) {
            return;
        }
        this.inboxMode = INBOX_MODE_DIRECT;
        this.inboxFilter = str;
        updatePills();
        updateTabs();
        loadInbox();
    }

    /**
     * Returns null when the fragment is detached, because getActivity is then null, or when it is
     * hosted by another activity.
     */
    public final MainActivity getMainActivity() {
        BaseActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return (MainActivity) activity;
        }
        return null;
    }

    /**
     * Sets which rows are visible and which adapter the list shows for the current segment and
     * mode.
     */
    public final void updateTabs() {
        // The calls layout hides the chat header, search row, search dropdown and both empty
        // views, shows the subtitle, and attaches the calls adapter.
        if (Intrinsics.areEqual(this.selectedSegment, SEGMENT_CALLS)) {
            this.binding.headerContainer.setVisibility(View.GONE);
            this.binding.progressRow.setVisibility(View.GONE);
            this.binding.searchBar.setVisibility(View.GONE);
            this.binding.mediaList.setVisibility(View.GONE);
            this.binding.dateText.setVisibility(View.GONE);
            this.binding.privacyPicker.root.setVisibility(View.GONE);
            // The calls adapter is attached without a reload here; setSegment and onResume start
            // the fetch.
            this.binding.postList.setAdapter(this.callsAdapter);
            this.binding.overlayLayout.setVisibility(View.GONE);
            this.binding.actionRow.setVisibility(View.GONE);
            this.binding.subtitleText.setVisibility(View.VISIBLE);
            return;
        }
        // The header is restored, with full alpha, only when both it and the search row are
        // hidden. While the search row is still visible, the header stays hidden.
        if (this.binding.headerContainer.getVisibility() != View.VISIBLE) {
            if (this.binding.progressRow.getVisibility() != View.VISIBLE) {
                this.binding.headerContainer.setAlpha(1.0f);
                this.binding.headerContainer.setVisibility(View.VISIBLE);
            }
        }
        // Rooms mode shows the back button and action row and hides the subtitle; direct mode does
        // the reverse.
        boolean isRooms = Intrinsics.areEqual(this.inboxMode, INBOX_MODE_ROOMS);
        this.binding.searchBar.setVisibility(View.GONE);
        this.binding.statusRow.setVisibility(View.GONE);
        this.binding.backButton.setVisibility(isRooms ? View.VISIBLE : View.GONE);
        this.binding.postList.setAdapter(isRooms ? this.roomsAdapter : this.chatAdapter);
        this.binding.overlayLayout.setVisibility(View.GONE);
        this.binding.actionRow.setVisibility(isRooms ? View.VISIBLE : View.GONE);
        this.binding.subtitleText.setVisibility(isRooms ? View.GONE : View.VISIBLE);
        this.binding.dateText.setVisibility(View.GONE);
    }

    /**
     * Paints the four pills from inboxMode and inboxFilter. The states cannot overlap, so at most
     * one pill gets the gradient background and the selected text color.
     */
    public final void updatePills() {
        int selectedColor = requireContext().getColor(R.color.white);
        int unselectedColor = requireContext().getColor(R.color.feed_text_secondary);
        // The direct-mode pills require both the mode and the filter to match. In rooms mode all
        // three are false, and only the rooms pill is highlighted.
        boolean isActive = Intrinsics.areEqual(this.inboxMode, INBOX_MODE_DIRECT) && Intrinsics.areEqual(this.inboxFilter, INBOX_FILTER_ACTIVE);
        boolean isRequests = Intrinsics.areEqual(this.inboxMode, INBOX_MODE_DIRECT) && Intrinsics.areEqual(this.inboxFilter, "requests");
        boolean isArchived = Intrinsics.areEqual(this.inboxMode, INBOX_MODE_DIRECT) && Intrinsics.areEqual(this.inboxFilter, "archived");
        boolean isRooms = Intrinsics.areEqual(this.inboxMode, INBOX_MODE_ROOMS);
        this.binding.viewsText.setBackgroundResource(
                isActive ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_outline);
        this.binding.viewsText.setTextColor(isActive ? selectedColor : unselectedColor);
        // The Requests pill stays visible while it is selected, even when requestCount is zero.
        boolean showRequestsPill = this.requestCount > 0 || isRequests;
        this.binding.commentsText.setVisibility(showRequestsPill ? View.VISIBLE : View.GONE);
        this.binding.commentsText.setText(this.requestCount > 0 ? StringHelpers.concatIntString("Requests ", this.requestCount) : "Requests");
        this.binding.commentsText.setBackgroundResource(
                isRequests ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_outline);
        this.binding.commentsText.setTextColor(isRequests ? selectedColor : unselectedColor);
        this.binding.likesText.setBackgroundResource(
                isArchived ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_outline);
        this.binding.likesText.setTextColor(isArchived ? selectedColor : unselectedColor);
        this.binding.giftsText.setBackgroundResource(
                isRooms ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_outline);
        this.binding.giftsText.setTextColor(isRooms ? selectedColor : unselectedColor);
    }

    /**
     * Checks the device first: with no camera of any kind it shows a toast and returns. The
     * permission check comes after that.
     */
    public final void openCamera(boolean video) {
        Context context = requireContext();
        if (!context.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            Toast.makeText(context, "No camera available on this device.", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the check does not return 0, the requested mode is stored and the permission
        // launcher is dispatched. Otherwise capture starts at once.
        if (ExecutorUtil.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
            this.pendingVideo = video;
            this.cameraPermissionRequest.dispatch("android.permission.CAMERA");
        } else {
            captureMedia(video);
        }
    }

    /**
     * Creates an output file in the cache, turns it into a FileProvider URI, and starts the photo
     * or video launcher with that URI. Any failure along the way only shows a toast.
     */
    public final void captureMedia(boolean video) {
        Context context = requireContext();
        try {
            // Files go in a camera subfolder of the app cache. mkdirs returning false because the
            // folder already exists is harmless.
            File cameraDir = new File(context.getCacheDir(), "camera");
            cameraDir.mkdirs();
            String ext = video ? "mp4" : "jpg";
            // The name is inbox_, the current time in milliseconds, and the extension, for example
            // inbox_<millis>.mp4. Each capture gets its own file.
            File outputFile = new File(cameraDir, "inbox_" + System.currentTimeMillis() + "." + ext);
            // The authority is the package name plus ".fileprovider", so it must match the
            // provider declared in the manifest. getUriForFile throws if the file's path is not
            // covered, and that lands in the catch below.
            this.pendingCameraUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", outputFile);
            // The MIME type is set before dispatch so shareMediaToRoom sends the right type for
            // this capture.
            this.pendingMimeType = video ? "video/mp4" : "image/jpeg";
            (video ? this.videoPicker : this.photoPicker).dispatch(this.pendingCameraUri);
        } catch (Throwable th) {
            Toast.makeText(context, "Could not open the camera \u2014 please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the media to ShareReceiverActivity as an ACTION_SEND with the URI in EXTRA_STREAM and
     * the type left by the last captureMedia.
     */
    public final void shareMediaToRoom(Uri uri) {
        Intent intent = new Intent(requireContext(), ShareReceiverActivity.class);
        intent.setAction("android.intent.action.SEND");
        intent.setType(this.pendingMimeType);
        intent.putExtra("android.intent.extra.STREAM", uri);
        // Extra read by the receiving activity.
        intent.putExtra("open_after_send", true);
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving activity read the
        // FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Leaves search mode: it clears both inputs, fades the search row, restores the tab layout,
     * hides the keyboard and releases the back-press callback.
     */
    public final void clearSearch() {
        this.binding.commentInput.setText("");
        this.binding.searchInput.setText("");
        View searchRow = this.binding.progressRow;
        LinearLayout controlsRow = this.binding.headerContainer;
        // 120 ms fade of the search row. The end action receives both the search row and the
        // controls row.
        searchRow.animate().alpha(0.0f).setDuration(120L).withEndAction(new DispatchRunnable(this, searchRow, controlsRow, 9)).start();
        // Runs while the search row is still visible, because the fade has only just started.
        // updateTabs therefore does not restore the header here; that is left to the animation's
        // end action.
        updateTabs();
        // "input_method" is the InputMethodManager service, used with the root's window token to
        // dismiss the keyboard.
        Object systemService = requireContext().getSystemService("input_method");
        InputMethodManager imm = (InputMethodManager) systemService;
        View root = this.binding.rootLayout;
        imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
        // Disabled so the next back press is handled normally instead of closing search.
        this.sessionObserver.setEnabled(false);
    }

    /**
     * Starts a call with a member's handle, or opens the call screen when a call is already
     * running.
     */
    public final void startCallWithMember(CallerInfo caller) {
        String handle = caller.handle;
        // A blank handle is treated like a missing one, so "  " shows the same toast as null.
        if (handle == null || Strings.isBlank(handle)) {
            handle = null;
        }
        if (handle == null) {
            BiometricLoginHelper.showToast(requireContext(), "That member no longer has a handle.");
            return;
        }
        Context context = requireContext();
        PhoneCall.initContext(context);
        // PhoneCall is initialized with the context just before this check.
        if (!PhoneCall.isInCall()) {
            // The intent carries the dial flag and the member's thumbnail URL.
            Intent intent = IntentFactory.create(context, false, null, handle, 20);
            intent.putExtra("dial", true);
            intent.putExtra("photo", caller.photoThumbUrl);
            context.startActivity(intent);
        } else {
            // This intent passes no handle.
            Intent intent2 = IntentFactory.create(context, false, null, null, 28);
            context.startActivity(intent2);
        }
    }

    /**
     * Keeps the names of the matched contacts (ContactDetails: key is the member's handle) and
     * redraws the chat list of rooms so the rows can show them.
     */
    public final void applyContactMatches(java.util.List rooms, java.util.ArrayList contacts) {
        // Entries with a null name or an empty key are skipped. When a key repeats, the later name
        // replaces the earlier one.
        for (Object item : contacts) {
            ContactDetails contact = (ContactDetails) item;
            if (contact.name != null && !contact.key.isEmpty()) {
                this.contactNames.put(contact.key, contact.name);
            }
        }
        // Rows are redrawn only when the adapter exists and the room list has entries. Names are
        // stored either way and appear the next time rows bind.
        if (this.chatAdapter != null && !rooms.isEmpty()) {
            this.chatAdapter.notifyDataSetChanged();
        }
    }
}

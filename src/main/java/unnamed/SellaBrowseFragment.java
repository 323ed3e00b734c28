/*
 * Drives a browse screen for listings. onCreateView inflates and binds the layout. onViewCreated
 * wires a two-column listing grid, a horizontal category strip, search, pull-to-refresh, buttons
 * and bottom navigation, then starts background requests for categories, counties and the first
 * listings page. Requests run on ApiClient2.requestExecutor and report back through
 * SellaEventHandler instances whose integer code picks the callback. The binding exists only
 * between onCreateView and onDestroyView. populateFilters rebuilds a filter dialog from
 * filterOptions and three ObjectRef holders carrying the chosen sort, condition and county.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.WeakHashMap;

public final class SellaBrowseFragment extends BaseFragment {

    /**
     * Set by onCreateView and nulled by onDestroyView; the getClass() calls on it act as null
     * checks and throw NullPointerException outside that window.
     */
    public SellaBrowseBinding binding;
    /**
     * Both adapters are created in onViewCreated; reading either before that reaches the
     * uninitialized-property exceptions below.
     */
    public ItemAdapter gridAdapter;
    public MultiTypeListAdapter categoryAdapter;
    /**
     * Current filter state, sent with each listings request by loadListings.
     */
    public ListingFilter filter = new ListingFilter(255, null);
    /**
     * Starts as CategoryList.EMPTY, so until it is replaced populateFilters shows only the sort
     * section.
     */
    public CategoryList filterOptions;
    public boolean loading;
    public boolean initialized;
    public boolean refreshPending;
    /**
     * loadListings resets this to 1 before each fresh load.
     */
    public int page = 1;
    /**
     * Bound to the main looper, so refreshTask runs on the UI thread, where views may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable2 refreshTask = new TaskRunnable2(25, this);

    public SellaBrowseFragment() {
        this.filterOptions = CategoryList.EMPTY;
    }

    /**
     * Clears the container and re-adds every option, so a repeat call redraws the selection state.
     * Sort always appears with four fixed keys; condition and county appear only when
     * filterOptions has entries for them. For condition and county, a null ObjectRef element means
     * no choice.
     */
    public static final void populateFilters(LinearLayout linearLayout, DialogBuilder dialogBuilder, SellaBrowseFragment fragment, ObjectRef conditionRef, ObjectRef countyRef, ObjectRef sortRef) {
        linearLayout.removeAllViews();
        linearLayout.addView(dialogBuilder.addHeader("Sort"));
        for (Pair2 sortPair : ListUtils.asList(new Pair2[]{
                new Pair2("recommended", "Trending & new"),
                new Pair2("newest", "Newest first"),
                new Pair2("price_asc", "Price: low to high"),
                new Pair2("price_desc", "Price: high to low")
        })) {
            String key = (String) sortPair.first;
            // areEqual is null-safe, so a null sortRef element marks none of the four sort options
            // as selected.
            boolean selected = Intrinsics.areEqual(sortRef.element, key);
            // The trailing 0 here and 1 in the county loop, with the chosen ref first and the
            // other two refs in swapped order, let one listener class serve both sort and county
            // choices.
            linearLayout.addView(dialogBuilder.addOption((String) sortPair.second, selected, new FilterOptionListener(sortRef, key, linearLayout, dialogBuilder, fragment, conditionRef, countyRef, 0)));
        }
        if (!((Collection) fragment.filterOptions.conditions).isEmpty()) {
            linearLayout.addView(dialogBuilder.addHeader("Condition"));
            // "Any" is selected exactly when no condition is chosen; the trailing 0 here versus 1
            // at "Anywhere" tells AnyOptionListener which section it serves.
            linearLayout.addView(dialogBuilder.addOption("Any", conditionRef.element == null, new AnyOptionListener(conditionRef, linearLayout, dialogBuilder, fragment, countyRef, sortRef, 0)));
            for (ConditionItem conditionItem : fragment.filterOptions.conditions) {
                // A condition labelled Used with count 12 reads "Used (12)"; selection below
                // compares against value, not the label.
                String label = conditionItem.label + " (" + conditionItem.count + ")";
                linearLayout.addView(dialogBuilder.addOption(label, Intrinsics.areEqual(conditionRef.element, conditionItem.value), new ConditionOptionListener(conditionRef, conditionItem, linearLayout, dialogBuilder, fragment, countyRef, sortRef)));
            }
        }
        if (!((Collection) fragment.filterOptions.counties).isEmpty()) {
            linearLayout.addView(dialogBuilder.addHeader("County"));
            linearLayout.addView(dialogBuilder.addOption("Anywhere", countyRef.element == null, new AnyOptionListener(countyRef, linearLayout, dialogBuilder, fragment, conditionRef, sortRef, 1)));
            for (String county : fragment.filterOptions.counties) {
                // Counties are plain strings, used both as the shown label and as the stored
                // choice.
                linearLayout.addView(dialogBuilder.addOption(county, Intrinsics.areEqual(countyRef.element, county), new FilterOptionListener(countyRef, county, linearLayout, dialogBuilder, fragment, conditionRef, sortRef, 1)));
            }
        }
    }

    @Override
    public final void onPause() {
        // Drops any pending run so refreshTask does not fire while the fragment is paused.
        this.handler.removeCallbacks(this.refreshTask);
    }

    @Override
    public final void onResume() {
        // Posts refreshTask once per resume, paired with its removal in onPause.
        this.handler.post(this.refreshTask);
    }

    @Override
    public final void onViewCreated(View view) {
        // getClass() throws NullPointerException on a null view, serving as a null check.
        view.getClass();
        // Handler codes: 0 feeds the grid adapter, 3 the category adapter, 1 the navigation items,
        // 2 the listings result, 4 and 5 the categories and counties requests.
        SellaEventHandler cardClickHandler = new SellaEventHandler(this, 0);
        this.gridAdapter = new ItemAdapter(cardClickHandler);
        SellaEventHandler categoryShowAllHandler = new SellaEventHandler(this, 3);
        this.categoryAdapter = new MultiTypeListAdapter(categoryShowAllHandler);

        SellaBrowseBinding binding = this.binding;
        binding.getClass();
        RecyclerView grid = binding.grid;
        int span = 2;
        // Two columns per row.
        grid.setLayoutManager(new GridLayoutManager(requireContext(), span));

        SellaBrowseBinding binding2 = this.binding;
        binding2.getClass();
        RecyclerView gridView = binding2.grid;
        ItemAdapter gridAdapterLocal = this.gridAdapter;
        if (gridAdapterLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grid");
            throw null;
        }
        gridView.setAdapter(gridAdapterLocal);

        SellaBrowseBinding binding3 = this.binding;
        binding3.getClass();
        RecyclerView categories = binding3.categories;
        // Horizontal and not reversed, so categories run in start-to-end order.
        categories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        SellaBrowseBinding binding4 = this.binding;
        binding4.getClass();
        RecyclerView categoriesView = binding4.categories;
        MultiTypeListAdapter categoryAdapterLocal = this.categoryAdapter;
        if (categoryAdapterLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cats");
            throw null;
        }
        categoriesView.setAdapter(categoryAdapterLocal);

        SellaBrowseBinding binding5 = this.binding;
        binding5.getClass();
        binding5.swipe.setOnRefreshListener(new CallbackAdapter2(26, this));

        SellaBrowseBinding binding6 = this.binding;
        binding6.getClass();
        binding6.searchField.setOnEditorActionListener(new EditorActionDispatcher(9, this));

        SellaBrowseBinding binding7 = this.binding;
        binding7.getClass();
        NativeBottomNavView navView = binding7.bottomNav.navView;
        // Marks the sella entry as the current tab in the bottom navigation.
        navView.setActiveTarget("sella");
        SellaEventHandler navItemHandler = new SellaEventHandler(this, 1);
        navView.setOnItemClick(navItemHandler);

        SellaBrowseBinding binding8 = this.binding;
        binding8.getClass();
        LinearLayout root = binding8.root;
        CallbackAdapter2 insetsListener = new CallbackAdapter2(25, navView);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        FeedApi api = FeedApi.INSTANCE;
        // Fetches page 1 of the foryou tab in the background; the callback holds both this
        // fragment and navView.
        FeedApi.fetchTabAsync("foryou", 1, null, new ActionDispatcher4(6, this, navView));

        SellaBrowseBinding binding9 = this.binding;
        binding9.getClass();
        // SellaClickListener codes 0 to 3 go to the sell, my-ads, saved and filter buttons in that
        // order.
        binding9.sellBtn.setOnClickListener(new SellaClickListener(this, 0));

        SellaBrowseBinding binding10 = this.binding;
        binding10.getClass();
        binding10.myAdsBtn.setOnClickListener(new SellaClickListener(this, 1));

        SellaBrowseBinding binding11 = this.binding;
        binding11.getClass();
        binding11.savedBtn.setOnClickListener(new SellaClickListener(this, 2));

        SellaBrowseBinding binding12 = this.binding;
        binding12.getClass();
        binding12.filterBtn.setOnClickListener(new SellaClickListener(this, 3));

        SellaBrowseBinding binding13 = this.binding;
        binding13.getClass();
        binding13.grid.addOnScrollListener(new ScrollListener(5, this));

        ApiClient2 client = ApiClient2.INSTANCE;
        SellaEventHandler categoriesCallback = new SellaEventHandler(this, 4);
        // Categories and counties are queued before the listings request, each reporting through
        // its own handler code.
        ApiClient2.requestExecutor.execute(new DispatchTask9(28, categoriesCallback));
        SellaEventHandler countiesCallback = new SellaEventHandler(this, 5);
        ApiClient2.requestExecutor.execute(new MeetupRequestTask(6, countiesCallback));
        // Must follow the adapter setup above, since loadListings reads gridAdapter.
        loadListings();
    }

    /**
     * Returns null when the host is absent or not a MainActivity, so callers must check the
     * result.
     */
    public final MainActivity getMainActivity() {
        Object activity = getHostActivity();
        if (activity instanceof MainActivity) {
            return (MainActivity) activity;
        }
        return null;
    }

    /**
     * Starts a fresh first-page load with the current filter and returns at once; the result
     * arrives through handler code 2.
     */
    public final void loadListings() {
        this.page = 1;
        this.loading = true;
        ItemAdapter gridAdapterLocal = this.gridAdapter;
        if (gridAdapterLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grid");
            throw null;
        }
        // The full loader shows only when the grid is empty, so a refresh over existing results
        // leaves them visible.
        if (((ArrayList) gridAdapterLocal.items).size() == 0) {
            SellaBrowseBinding binding = this.binding;
            binding.getClass();
            binding.loading.layout.setVisibility(View.VISIBLE);
        }
        SellaBrowseBinding binding2 = this.binding;
        binding2.getClass();
        // Any earlier count or message is hidden while the request runs.
        binding2.resultCount.setVisibility(View.GONE);
        ApiClient2 client = ApiClient2.INSTANCE;
        ListingFilter filterState = this.filter;
        SellaEventHandler result = new SellaEventHandler(this, 2);
        filterState.getClass();
        // Requests page 1, matching the reset of page above.
        ApiClient2.requestExecutor.execute(new SwitchTask(filterState, 1, result, 14));
    }

    /**
     * Reuses the result-count line for any text and hides the empty view, so the two do not show
     * together after this call.
     */
    public final void showMessage(String message) {
        SellaBrowseBinding binding = this.binding;
        binding.getClass();
        binding.resultCount.setText(message);
        SellaBrowseBinding binding2 = this.binding;
        binding2.getClass();
        binding2.resultCount.setVisibility(View.VISIBLE);
        SellaBrowseBinding binding3 = this.binding;
        binding3.getClass();
        binding3.emptyView.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        inflater.getClass();
        // attachToRoot is false: parent only supplies layout params and the returned root is not
        // attached to it here.
        View root = inflater.inflate(R.layout.fragment_sella_browse, parent, false);
        // id is updated before each lookup, so on failure it names the first missing view; with
        // sellaGrid absent, the message ends with that id's resource name.
        int id = R.id.bottomNav;
        View bottomNavView = MediaUtils2.findViewByIdRecursive(root, R.id.bottomNav);
        if (bottomNavView != null) {
            BottomNavBinding bottomNavBinding = BottomNavBinding.bind(bottomNavView);
            id = R.id.sellaCategories;
            RecyclerView sellaCategories = (RecyclerView) MediaUtils2.findViewByIdRecursive(root, R.id.sellaCategories);
            if (sellaCategories != null) {
                id = R.id.sellaEmpty;
                TextView sellaEmpty = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.sellaEmpty);
                if (sellaEmpty != null) {
                    id = R.id.sellaFilterBtn;
                    TextView sellaFilterBtn = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.sellaFilterBtn);
                    if (sellaFilterBtn != null) {
                        id = R.id.sellaGrid;
                        RecyclerView sellaGrid = (RecyclerView) MediaUtils2.findViewByIdRecursive(root, R.id.sellaGrid);
                        if (sellaGrid != null) {
                            id = R.id.sellaLoading;
                            View sellaLoading = MediaUtils2.findViewByIdRecursive(root, R.id.sellaLoading);
                            if (sellaLoading != null) {
                                // The loading section gets its own holder, reached later as
                                // binding.loading.layout.
                                LayoutHolder3 loadingHolder = new LayoutHolder3((LinearLayout) sellaLoading);
                                id = R.id.sellaMyAdsBtn;
                                ImageView sellaMyAdsBtn = (ImageView) MediaUtils2.findViewByIdRecursive(root, R.id.sellaMyAdsBtn);
                                if (sellaMyAdsBtn != null) {
                                    id = R.id.sellaResultCount;
                                    TextView sellaResultCount = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.sellaResultCount);
                                    if (sellaResultCount != null) {
                                        id = R.id.sellaSavedBtn;
                                        ImageView sellaSavedBtn = (ImageView) MediaUtils2.findViewByIdRecursive(root, R.id.sellaSavedBtn);
                                        if (sellaSavedBtn != null) {
                                            id = R.id.sellaSearch;
                                            EditText sellaSearch = (EditText) MediaUtils2.findViewByIdRecursive(root, R.id.sellaSearch);
                                            if (sellaSearch != null) {
                                                id = R.id.sellaSellBtn;
                                                TextView sellaSellBtn = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.sellaSellBtn);
                                                if (sellaSellBtn != null) {
                                                    id = R.id.sellaSwipe;
                                                    SwipeRefreshLayout sellaSwipe = (SwipeRefreshLayout) MediaUtils2.findViewByIdRecursive(root, R.id.sellaSwipe);
                                                    if (sellaSwipe != null) {
                                                        id = R.id.sellaTrending;
                                                        LinearLayout sellaTrending = (LinearLayout) MediaUtils2.findViewByIdRecursive(root, R.id.sellaTrending);
                                                        if (sellaTrending != null) {
                                                            id = R.id.sellaTrendingRow;
                                                            LinearLayout sellaTrendingRow = (LinearLayout) MediaUtils2.findViewByIdRecursive(root, R.id.sellaTrendingRow);
                                                            if (sellaTrendingRow != null) {
                                                                // The root is cast to LinearLayout, so the layout's
                                                                // top-level view must be one.
                                                                binding = new SellaBrowseBinding((LinearLayout) root, bottomNavBinding, sellaCategories, sellaEmpty, sellaFilterBtn, sellaGrid, loadingHolder, sellaMyAdsBtn, sellaResultCount, sellaSavedBtn, sellaSearch, sellaSellBtn, sellaSwipe, sellaTrending, sellaTrendingRow);
                                                                root.getClass();
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Later binding use in this class fails its getClass() null check until onCreateView runs
        // again.
        this.binding = null;
    }
}

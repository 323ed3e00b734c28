package com.dranotix.dranotix.sella;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.meetup.R;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.Dimens;
import unnamed.ImageLoader2;
import unnamed.ImageRequestBuilder;
import unnamed.LayoutHolder;
import unnamed.PhotoPageChangeListener;
import unnamed.PhotoViewerInsetsListener;

/**
 * Full-screen pager over a listing's photos. Started from the listing detail with the photo
 * urls ("urls", a string array list) and the tapped photo's position ("index"); the title shows
 * "position/count".
 */
public final class SellaPhotoViewerActivity extends BaseActivity {
    /** Read by callers to make sure the class is initialized. */
    public static final int DEFAULT_FLAG = 0;
    public static final int STATIC_VALUE = 0;

    public ViewPager2 pager;
    public ImageButton backButton;
    public TextView titleView;
    /** The screen's root and the views its insets listener moves. */
    public LayoutHolder binding;
    public ArrayList<String> urls = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sella_photo_viewer);
        pager = findViewById(R.id.pager);
        backButton = findViewById(R.id.backButton);
        titleView = findViewById(R.id.titleView);
        binding = new LayoutHolder((FrameLayout) pager.getParent());
        binding.backButton = backButton;
        binding.titleView = titleView;
        // The back button and the title keep their layout margins (8dp, 20dp) below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.kind,
                new PhotoViewerInsetsListener(this, Dimens.dp(this, 8), Dimens.dp(this, 20)));

        ArrayList<String> given = getIntent().getStringArrayListExtra("urls");
        if (given == null || given.isEmpty()) {
            // Nothing to show.
            finish();
            return;
        }
        urls = given;
        // An index outside the list is clamped to the nearest photo.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), urls.size() - 1));

        backButton.setOnClickListener(new ActionClickListener(3, this));
        pager.setAdapter(new PhotoAdapter(urls));
        pager.registerOnPageChangeCallback(new PhotoPageChangeListener(this, urls, 1));
        pager.setCurrentItem(index, false);
        onPageChanged(this, urls, index);
    }

    /** Shows which photo is on screen, e.g. "2/5". */
    public static void onPageChanged(SellaPhotoViewerActivity activity, ArrayList urls, int position) {
        activity.titleView.setText((position + 1) + "/" + urls.size());
    }

    /** One page per photo, each an ImageView filled by the app's image loader. */
    static final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<String> urls;

        PhotoAdapter(ArrayList<String> urls) {
            this.urls = urls;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            ImageRequestBuilder request = new ImageRequestBuilder(image.getContext());
            request.data = ProfileActivity.absolute(urls.get(position));
            request.target(image);
            ImageLoader2.get(image.getContext()).enqueue(request.build());
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}

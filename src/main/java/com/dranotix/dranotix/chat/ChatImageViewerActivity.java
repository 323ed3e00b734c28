package com.dranotix.dranotix.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppBackend;
import unnamed.ClickHandler2;
import unnamed.IntHolder;
import unnamed.MultiActionCallback;
import unnamed.MultiActionClickListener;
import unnamed.ScopedInsetsHandler;

/**
 * Shows a chat image full screen with pinch zoom. The intent carries the tapped image as
 * "image_url" and the conversation's images, in order, as "gallery"; the viewer opens on the
 * tapped one and swipes through the rest.
 */
public final class ChatImageViewerActivity extends AppCompatActivity {
    /** Read by inset and click helpers; carries no state. */
    public static final int CONSTANT_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    public final ArrayList<String> urls = new ArrayList<>();
    public RecyclerView pager;
    public TextView counter;
    public final IntHolder current = new IntHolder();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_image_viewer);
        pager = findViewById(R.id.imagePager);
        counter = findViewById(R.id.imageCounter);
        String tapped = getIntent().getStringExtra("image_url");
        findViewById(R.id.backButton).setOnClickListener(new ClickHandler2(2, this));
        findViewById(R.id.shareButton).setOnClickListener(new MultiActionClickListener(this, urls, current, tapped, 0));
        int top = ((ViewGroup.MarginLayoutParams) findViewById(R.id.backButton).getLayoutParams()).topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.imageRoot), new ScopedInsetsHandler(this, top, 1));

        ArrayList<String> gallery = getIntent().getStringArrayListExtra("gallery");
        if (gallery != null) {
            urls.addAll(gallery);
        }
        // The tapped image is shown even when the gallery leaves it out.
        if (tapped != null && !urls.contains(tapped)) {
            urls.add(0, tapped);
        }
        if (urls.isEmpty()) {
            Toast.makeText(this, R.string.chat_image_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        current.value = tapped == null ? 0 : urls.indexOf(tapped);

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layout);
        pager.setAdapter(new PageAdapter());
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.scrollToPosition(current.value);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                int shown = layout.findFirstCompletelyVisibleItemPosition();
                if (state == RecyclerView.SCROLL_STATE_IDLE && shown != RecyclerView.NO_POSITION) {
                    current.value = shown;
                    updateCounter();
                }
            }
        });
        updateCounter();
    }

    /** "2 / 5"; hidden for a single image. */
    public void updateCounter() {
        counter.setText(urls.size() > 1 ? (current.value + 1) + " / " + urls.size() : "");
    }

    /** A path on the backend becomes a full URL. */
    public static String absolute(String url) {
        return url.startsWith("/") ? AppBackend.url() + url : url;
    }

    /** Loads an image off the main thread, scaled down to at most {@code maxSide} pixels a side. */
    public static Bitmap download(String url, int maxSide) throws java.io.IOException {
        String full = absolute(url);
        byte[] bytes;
        HttpURLConnection conn = (HttpURLConnection) new URL(full).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(20000);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                conn.setRequestProperty("Cookie", cookie);
            }
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                bytes = in.readAllBytes();
            }
        } finally {
            conn.disconnect();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSide > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ZoomableImageView image = new ZoomableImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setOnZoomChanged(new MultiActionCallback(8, ChatImageViewerActivity.this));
            image.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (r - l != or - ol || b - t != ob - ot) {
                    ((ZoomableImageView) v).fitImage();
                }
            });
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ZoomableImageView image = (ZoomableImageView) holder.itemView;
            String url = urls.get(position);
            image.setTag(url);
            image.setImageDrawable(null);
            int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
            LOADER.execute(() -> {
                Bitmap bitmap;
                try {
                    bitmap = download(url, maxSide);
                } catch (Exception e) {
                    bitmap = null;
                }
                Bitmap loaded = bitmap;
                main.post(() -> {
                    if (isDestroyed() || !url.equals(image.getTag())) {
                        return;
                    }
                    if (loaded == null) {
                        Toast.makeText(ChatImageViewerActivity.this, R.string.chat_image_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    image.setImageBitmap(loaded);
                    image.fitImage();
                });
            });
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}

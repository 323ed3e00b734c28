package com.dranotix.dranotix.chat;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.dranotix.meetup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppBackend;
import unnamed.BottomNavBinding;
import unnamed.ChatDocumentClickListener;
import unnamed.DocumentViewerCallbacks;

/**
 * Shows a PDF sent in a chat. The intent carries the file as "url" (a backend URL or a path on the
 * backend) and its file name as "name". The file is downloaded to the cache, its pages are drawn
 * one under another, and Save copies it to a place the user picks.
 */
public final class ChatDocumentViewerActivity extends AppCompatActivity {
    /** Read by click and task helpers; carry no state. */
    public static final int VIEWER_MODE = 0;
    public static final int COMPANION_STATE = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int REQUEST_CODE = 0;

    /** Pages are drawn this wide at most; taller pages keep their aspect ratio. */
    public static final int PAGE_WIDTH = 1080;

    /** The downloaded file once its pages show; null while loading or after a failure. */
    public File loadedFile;
    /** The file name offered when saving. */
    public String saveInput = "document.pdf";
    public ActivityResultLauncher<String> saveLauncher;

    public ProgressBar progressBar;
    public ScrollView scrollView;
    public LinearLayout pageContainer;
    public TextView errorView;
    /** The screen's root (a FrameLayout), padded clear of the system bars by DocumentViewerCallbacks. */
    public BottomNavBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_document_viewer);
        binding = new BottomNavBinding(findViewById(R.id.documentRoot), null);
        progressBar = findViewById(R.id.documentProgress);
        scrollView = findViewById(R.id.documentScroll);
        pageContainer = findViewById(R.id.pageContainer);
        errorView = findViewById(R.id.documentError);
        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        if (name != null && !name.trim().isEmpty()) {
            saveInput = name.trim();
        }
        ((TextView) findViewById(R.id.documentTitle)).setText(saveInput);
        findViewById(R.id.documentClose).setOnClickListener(new ChatDocumentClickListener(this, 0));
        findViewById(R.id.documentSave).setOnClickListener(new ChatDocumentClickListener(this, 1));
        DocumentViewerCallbacks callbacks = new DocumentViewerCallbacks(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, callbacks);
        saveLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("application/pdf"),
                callbacks::onActivityResult);

        if (url == null || url.trim().isEmpty()) {
            showError("Couldn't download this file — check your connection.");
            return;
        }
        String full = url.startsWith("/") ? AppBackend.url() + url : url;
        new Thread(() -> load(full)).start();
    }

    /** Downloads and draws the document off the main thread, then shows it. */
    private void load(String url) {
        File file = new File(getCacheDir(), "docview_" + System.currentTimeMillis() + ".pdf");
        try {
            download(url, file);
        } catch (IOException e) {
            runOnUiThread(() -> showError("Couldn't download this file — check your connection."));
            return;
        }
        List<Bitmap> pages;
        try {
            pages = loadPages(file);
        } catch (IOException | RuntimeException e) {
            pages = null;
        }
        List<Bitmap> shown = pages;
        runOnUiThread(() -> showPages(file, shown));
    }

    private static void download(String url, File target) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                conn.setRequestProperty("Cookie", cookie);
            }
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                in.transferTo(out);
            }
        } finally {
            conn.disconnect();
        }
    }

    /** Draws each page of the PDF on white, {@link #PAGE_WIDTH} pixels wide. */
    public static List<Bitmap> loadPages(File file) throws IOException {
        ArrayList<Bitmap> pages = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int width = PAGE_WIDTH;
                    int height = Math.max(1, Math.round(page.getHeight() * (width / (float) Math.max(1, page.getWidth()))));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        }
        return pages;
    }

    /** No pages means the file isn't a readable PDF. */
    public void showPages(File file, List<Bitmap> pages) {
        if (isDestroyed()) {
            return;
        }
        if (pages == null || pages.isEmpty()) {
            showError("Couldn't open this PDF — it may be corrupted.");
            return;
        }
        loadedFile = file;
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (Bitmap bitmap : pages) {
            ImageView page = new ImageView(this);
            page.setImageBitmap(bitmap);
            page.setAdjustViewBounds(true);
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.bottomMargin = gap;
            pageContainer.addView(page, params);
        }
    }

    public void showError(String message) {
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
    }
}

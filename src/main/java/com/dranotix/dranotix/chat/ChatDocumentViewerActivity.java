package com.dranotix.dranotix.chat;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppBackend;
import unnamed.BottomNavBinding;
import unnamed.ChatDocumentClickListener;
import unnamed.DispatchTask8;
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
        new Thread(new DispatchTask8(0, this, full)).start();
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

    public void showError(String message) {
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
    }
}

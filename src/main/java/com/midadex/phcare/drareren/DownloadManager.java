package com.midadex.phcare.drareren;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midadex.phcare.R;
import com.midadex.phcare.SketchwareUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadManager {

    private final Activity activity;
    private OnCompleteListener listener;
    private boolean stickToEdge;
    private String scriptLink;
    private volatile boolean downloading;
    private volatile boolean extracting;

    public DownloadManager(Activity activity) {
        this.activity = activity;
    }

    public DownloadManager addOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
        return this;
    }

    public void setStickToEdge(boolean stickToEdge) {
        this.stickToEdge = stickToEdge;
    }

    public void setScriptLink(String scriptLink) {
        this.scriptLink = scriptLink;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isExtracting() {
        return extracting;
    }

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.download_manager, null);
        final ProgressBar progress = view.findViewById(R.id.download_progress);
        final TextView status = view.findViewById(R.id.download_status);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        if (stickToEdge) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        status.setText("Downloading...");
        dialog.show();
        final String link = scriptLink;
        downloading = true;
        new Thread(() -> {
            try {
                File zip = File.createTempFile("script", ".zip", activity.getCacheDir());
                HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                int length = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        total += n;
                        if (length > 0) {
                            final int percent = (int) (total * 100 / length);
                            activity.runOnUiThread(() -> progress.setProgress(percent));
                        }
                    }
                }
                downloading = false;
                extracting = true;
                activity.runOnUiThread(() -> status.setText("Extracting..."));
                File folder = new File(DrarerenUtil.getDefaultFolderDirectory());
                try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                    byte[] buffer = new byte[8192];
                    ZipEntry entry;
                    while ((entry = in.getNextEntry()) != null) {
                        File file = new File(folder, entry.getName());
                        if (entry.isDirectory()) {
                            file.mkdirs();
                            continue;
                        }
                        file.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(file)) {
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                }
                zip.delete();
                extracting = false;
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onComplete();
                    }
                });
            } catch (Exception e) {
                final String message = extracting ? "Extraction failed" : "Download failed";
                downloading = false;
                extracting = false;
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    SketchwareUtil.showMessage(activity, message);
                });
            }
        }).start();
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}

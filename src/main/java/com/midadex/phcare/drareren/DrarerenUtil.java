package com.midadex.phcare.drareren;

import android.Manifest;
import android.app.Activity;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.midadex.phcare.ApplicationLoader;
import com.midadex.phcare.R;

import java.util.List;

public class DrarerenUtil {

    public static final String MLBB_DEFAULT_IMAGE_LINK = "https://mapi.mobilelegends.com/image/default.png";

    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on) {
            params.flags |= bits;
        } else {
            params.flags &= ~bits;
        }
        window.setAttributes(params);
    }

    public static Drawable resize(Drawable image, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        image.setBounds(0, 0, width, height);
        image.draw(new Canvas(bitmap));
        return new BitmapDrawable(ApplicationLoader.mApplicationContext.getResources(), bitmap);
    }

    // Same order as MainActivity's role tabs; an unknown role gets the first icon.
    public static int getRoleIcon(String role) {
        switch (role) {
            case "Assassin":
                return R.drawable.r2;
            case "Marksman":
                return R.drawable.r3;
            case "Tank":
                return R.drawable.r4;
            case "Mage":
                return R.drawable.r5;
            case "Support":
                return R.drawable.r6;
            default:
                return R.drawable.r1;
        }
    }

    // "//host/path" becomes "https://host/path"; other links are returned as they are.
    public static String extendHttps(String url) {
        return url != null && url.startsWith("//") ? "https:" + url : url;
    }

    public static boolean isListNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isPermissionGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isHigherSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean hasPermissionFor(String path) {
        Uri tree = getTreeUri(path);
        for (UriPermission permission : ApplicationLoader.mApplicationContext.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().equals(tree) && permission.isReadPermission() && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    // content://com.android.externalstorage.documents/tree/primary%3A<path under external storage, '/' encoded>
    public static Uri getTreeUri(String path) {
        String relative = path.substring(Environment.getExternalStorageDirectory().getAbsolutePath().length() + 1);
        return DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + relative);
    }

    public static String getDefaultFolderDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.mobile.legends/files/dragon2017/assets";
    }
}

// Stand-in for bilibili Boxing's picker screen (com.bilibili.boxing_impl): a device image picker.
package com.bilibili.boxing_impl.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the image files (jpg/jpeg/png, plus gif when the config asks for it) found under the
 * external storage directory, newest first, and returns the tapped one as an ImageMedia in the
 * result Intent (RESULT_OK). With a crop option, the image is first centre-cropped to the
 * aspect ratio, scaled down to the maximum size and written as JPEG to the destination file,
 * which is then the returned path. The search is breadth-first and bounded (depth, folders, hits).
 */
public class BoxingActivity extends Activity {

    private static final int MAX_DEPTH = 8;
    private static final int MAX_DIRS = 3000;
    private static final int MAX_IMAGES = 500;
    private static final int REQUEST_PERMISSION = 0xB0;

    private BoxingConfig config;
    private File root;
    private TextView status;
    private ListView listView;
    private List<File> images = new ArrayList<>();
    private boolean busy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = Boxing.getConfig(getIntent());
        root = Environment.getExternalStorageDirectory();

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(0xFF333333);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setBackgroundColor(0xFFF2F2F2);
        int padding = dp(14);
        title.setPadding(padding, padding, padding, padding);
        content.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        status = new TextView(this);
        status.setTextColor(0xFF666666);
        status.setPadding(padding, dp(8), padding, dp(8));
        content.addView(status, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        listView = new ListView(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(images.get(position));
            }
        });
        content.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);

        String permission = readPermission();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            status.setText("需要读取图片的权限");
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        } else {
            scan();
        }
    }

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            scan();
        }
    }

    private void scan() {
        status.setText("正在查找图片…");
        final boolean gif = config.isNeedGif();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> found = findImages(root, gif);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(found);
                    }
                });
            }
        }, "boxing-scan").start();
    }

    /**
     * This walks the file system from the external storage root. Boxing's picker instead queries
     * the MediaStore for images and shows them in a grid grouped by album.
     */
    private static List<File> findImages(File root, boolean gif) {
        List<File> found = new ArrayList<>();
        ArrayDeque<File> dirs = new ArrayDeque<>();
        ArrayDeque<Integer> depths = new ArrayDeque<>();
        dirs.add(root);
        depths.add(0);
        int visited = 0;
        while (!dirs.isEmpty() && visited < MAX_DIRS && found.size() < MAX_IMAGES) {
            File dir = dirs.poll();
            int depth = depths.poll();
            visited++;
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String name = file.getName();
                if (name.startsWith(".")) {
                    continue;
                }
                if (file.isDirectory()) {
                    if (depth < MAX_DEPTH) {
                        dirs.add(file);
                        depths.add(depth + 1);
                    }
                } else if (isImage(name, gif) && found.size() < MAX_IMAGES) {
                    found.add(file);
                }
            }
        }
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return found;
    }

    private static boolean isImage(String name, boolean gif) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || (gif && lower.endsWith(".gif"));
    }

    private void show(List<File> found) {
        if (isFinishing()) {
            return;
        }
        images = found;
        List<String> names = new ArrayList<>();
        String rootPath = root.getAbsolutePath();
        for (File file : found) {
            String path = file.getAbsolutePath();
            names.add(path.startsWith(rootPath + "/") ? path.substring(rootPath.length() + 1) : path);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        status.setText(found.isEmpty() ? "没有找到图片" : "共 " + found.size() + " 张，点击选择");
    }

    private void pick(final File file) {
        if (busy) {
            return;
        }
        final BoxingCropOption crop = config.getCropOption();
        if (crop == null) {
            finishWith(file.getAbsolutePath());
            return;
        }
        // The crop runs here in the activity, straight from the crop option. Boxing instead hands
        // cropping to the crop engine the app registers with it, and returns the file that engine
        // writes.
        busy = true;
        status.setText("正在裁剪…");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    result = cropTo(file, crop).getAbsolutePath();
                } catch (IOException e) {
                    result = null;
                }
                final String path = result;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        busy = false;
                        if (path != null) {
                            finishWith(path);
                        } else {
                            status.setText("无法裁剪这张图片");
                            Toast.makeText(BoxingActivity.this, "无法裁剪这张图片", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, "boxing-crop").start();
    }

    private void finishWith(String path) {
        ArrayList<BaseMedia> result = new ArrayList<>();
        result.add(new ImageMedia(path));
        Intent data = new Intent();
        data.putExtra(Boxing.EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Centre-crops source to the option's aspect ratio, fits it in the maximum size, writes JPEG. */
    static File cropTo(File source, BoxingCropOption option) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int[] crop = cropSize(bounds.outWidth, bounds.outHeight, option);
        int maxW = option.getMaxWidth() > 0 ? option.getMaxWidth() : 2048;
        int maxH = option.getMaxHeight() > 0 ? option.getMaxHeight() : 2048;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (crop[0] / (options.inSampleSize * 2) >= maxW && crop[1] / (options.inSampleSize * 2) >= maxH) {
            options.inSampleSize *= 2;
        }
        Bitmap full = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (full == null) {
            throw new IOException("cannot decode: " + source);
        }
        crop = cropSize(full.getWidth(), full.getHeight(), option);
        Bitmap result = Bitmap.createBitmap(full, (full.getWidth() - crop[0]) / 2, (full.getHeight() - crop[1]) / 2, crop[0], crop[1]);
        float scale = Math.min(1f, Math.min(maxW / (float) crop[0], maxH / (float) crop[1]));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(result,
                    Math.max(1, Math.round(crop[0] * scale)), Math.max(1, Math.round(crop[1] * scale)), true);
            if (scaled != result) {
                result.recycle();
            }
            result = scaled;
        }
        File dest = new File(option.getDestination().getPath());
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        OutputStream out = new FileOutputStream(dest);
        try {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
            result.recycle();
            if (!full.isRecycled()) {
                full.recycle();
            }
        }
        return dest;
    }

    /** Largest centred width/height with the option's aspect ratio (the whole image if none). */
    private static int[] cropSize(int width, int height, BoxingCropOption option) {
        float x = option.getAspectRatioX();
        float y = option.getAspectRatioY();
        if (x <= 0 || y <= 0) {
            return new int[]{width, height};
        }
        float ratio = x / y;
        if (width / (float) height > ratio) {
            return new int[]{Math.max(1, Math.min(width, Math.round(height * ratio))), height};
        }
        return new int[]{width, Math.max(1, Math.min(height, Math.round(width / ratio)))};
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

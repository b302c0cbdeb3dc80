/*
 * Shows one file's type icon, name and formatted size, checks whether a copy already sits in the
 * app's cache folder, and downloads or opens it from a single button. prepareViews copies the
 * file_url, file_name and file_size extras into fields, and bindEvents finds the views by resource
 * name. loadData uses both to fill the screen and compute localPath, so it must run after them.
 * The button's label acts as the state: the click handler branches on it, and the download
 * callbacks and the permission result rewrite it. Downloads go through the shared TaskDispatcher
 * instance, with this activity as the ResultCallback.
 */
package com.example.weblibrary.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.math.BigDecimal;

import app.ui.base.ToolbarBaseActivity;
import app.config.AppConfig;
import app.request.RequestQueue.ResultCallback;
import sdk.chat.core.util.FileUtil;
import app.common.Logger;
import app.common.SystemUtil;
import app.common.TaskDispatcher;

/**
 * 文件下载页面 Activity
 */
@SuppressWarnings("deprecation")
public class KFFileDownloadActivity extends ToolbarBaseActivity implements ResultCallback {

    public ImageView iconView;
    public TextView nameView;
    public TextView stateView;
    public TextView sizeView;
    public ProgressBar progressBar;
    public Button button;

    /**
     * These fields stay empty strings until prepareViews overwrites them, and getStringExtra
     * yields null when an extra is absent, while loadData calls toLowerCase on fileName.
     */
    public String fileUrl = "";
    public String fileName = "";
    public String localPath = "";
    /**
     * Expected size in bytes from the file_size extra, 0 when absent; loadData compares it with
     * the cached file's length to decide the download state.
     */
    public long fileSize;

    @Override
    public int getNavIconRes() {
        return 0;
    }

    @Override
    public int getLightLayoutId() {
        // Layouts and views are looked up by name at runtime with getIdentifier, which returns 0
        // when no resource of that name and type exists.
        return getResources().getIdentifier("activity_kf_file_download_black", "layout", getPackageName());
    }

    @Override
    public String getToolbarTitle() {
        return "文件";
    }

    @Override
    public int getDefaultLayoutId() {
        return getResources().getIdentifier("activity_kf_file_download_white", "layout", getPackageName());
    }

    @Override
    public void loadData() {
        Logger.logInfo("path: " + fileName);
        // 设置文件类型图标
        String fileNameLower = fileName.toLowerCase();
        // Starts from the generic icon and replaces it only when the lower-cased name ends in a
        // listed extension, so unmatched names and names without an extension keep it.
        int iconResId = SystemUtil.getMipmapResId(AppConfig.context, "fileunknown");

        if (fileNameLower.endsWith(".txt")) {
            iconResId = SystemUtil.getMipmapResId(AppConfig.context, "type_txt");
        } else if (fileNameLower.endsWith(".doc") || fileNameLower.endsWith(".docx")) {
            iconResId = SystemUtil.getMipmapResId(AppConfig.context, "type_doc");
        } else if (fileNameLower.endsWith(".xls") || fileNameLower.endsWith(".xlsx")) {
            iconResId = SystemUtil.getMipmapResId(AppConfig.context, "type_xls");
        } else if (fileNameLower.endsWith(".ppt") || fileNameLower.endsWith(".pptx")) {
            iconResId = SystemUtil.getMipmapResId(AppConfig.context, "type_ppt");
        } else if (fileNameLower.endsWith(".pdf") || fileNameLower.endsWith(".pdfx")) {
            iconResId = SystemUtil.getMipmapResId(AppConfig.context, "type_pdf");
        } else if (fileNameLower.endsWith(".zip") || fileNameLower.endsWith(".zipx")) {
            iconResId = SystemUtil.getMipmapResId(AppConfig.context, "compressed");
        } else if (fileNameLower.endsWith(".amr") || fileNameLower.endsWith(".mp3") || fileNameLower.endsWith(".wav")) {
            iconResId = SystemUtil.getMipmapResId(AppConfig.context, "type_voice");
        } else if (fileNameLower.endsWith(".mp4") || fileNameLower.endsWith(".avi")
                || fileNameLower.endsWith(".rmvb") || fileNameLower.endsWith(".asf")
                || fileNameLower.endsWith(".wmv")) {
            iconResId = SystemUtil.getMipmapResId(AppConfig.context, "type_video");
        }

        Logger.logInfo("iconId: " + iconResId);
        iconView.setImageResource(iconResId);

        // 设置文件名
        nameView.setText(fileName);

        // 格式化文件大小
        String size;
        // Divides by 1024 per step and picks the first unit where the value is under 1024; e.g.
        // 1536 bytes gives num 1.5, so the K branch prints 1.50K, and 3145728 bytes gives 3072 K,
        // which is 3.0 M, printed as 3.00M.
        double num = fileSize / 1024.0;
        if (num < 1) {
            // Below 1024 bytes the count is printed as a double, so 512 bytes shows as 512.0B.
            size = (double) fileSize + "B";
        } else if ((num / 1024.0) < 1) {
            // Building from Double.toString keeps the decimal value as the double prints it, and
            // setScale then rounds half up to two places.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(num));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            size = bigDecimal.toPlainString() + "K";
        } else if (((num / 1024.0) / 1024.0) < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(num / 1024.0));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            size = bigDecimal.toPlainString() + "M";
        } else if (((num / 1024.0) / 1024.0 / 1024.0) < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(num / 1024.0 / 1024.0));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            size = bigDecimal.toPlainString() + "G";
        } else {
            BigDecimal bigDecimal = new BigDecimal((num / 1024.0 / 1024.0 / 1024.0));
            size = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
        }
        sizeView.setText(size);

        // 准备本地存储路径
        StringBuilder stringBuilder = new StringBuilder();
        File externalCacheDir;
        // Uses the external cache directory only when shared storage is mounted and that directory
        // is available, otherwise the internal cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && (externalCacheDir = getApplicationContext().getExternalCacheDir()) != null) {
            stringBuilder.append(externalCacheDir.getPath());
        } else {
            stringBuilder.append(getApplicationContext().getCacheDir().getPath());
        }
        // new File(fileName).getName() keeps only the last path segment, so a name like docs/a.pdf
        // is saved as a.pdf inside the FileReceive folder.
        stringBuilder.append("/53KF_SDK").append("/FileReceive").append(File.separator).append(new File(fileName).getName());

        localPath = stringBuilder.toString();
        Logger.logInfo("localPath: " + localPath);

        // 检查文件是否已下载
        File file = new File(localPath);
        if (file.exists()) {
            Logger.logInfo("文件存在: " + localPath);

            boolean downloadSuccess;

            long localSize = file.length();

            Logger.logInfo("download file_size: " + localSize);
            // A local file counts as complete when its length equals fileSize or is exactly two
            // bytes larger; any other larger length counts as not downloaded.
            if (fileSize == localSize) {
                downloadSuccess = true;
            } else if (fileSize == localSize - 2L) {
                downloadSuccess = true;
            } else if (fileSize > localSize) {
                downloadSuccess = false;
                // A shorter file whose URL is still pending in the dispatcher is treated as in
                // progress: the button is disabled and the method returns before the labels below
                // are set.
                if (TaskDispatcher.Holder.instance.pending.containsKey(fileUrl)) { // 正在下载
                    button.setEnabled(false);
                    button.setText("打开");
                    stateView.setText("下载中");
                    return;
                }
            } else {
                downloadSuccess = false;
            }

            if (downloadSuccess) {
                button.setText("打开");
                stateView.setText("已下载");
            } else {
                button.setText("下载");
                stateView.setText("未下载");
            }
        } else {
            Logger.logInfo("文件不存在: " + localPath);
            button.setText("下载");
            stateView.setText("未下载");
        }
    }

    @Override
    public void prepareViews() {
        // 获取Intent参数
        Intent intent = getIntent();

        fileUrl = intent.getStringExtra("file_url");
        Logger.logInfo("intent file_url: " + fileUrl);

        fileName = intent.getStringExtra("file_name");
        Logger.logInfo("intent file_name: " + fileName);

        fileSize = intent.getLongExtra("file_size", 0);
        Logger.logInfo("intent file_size: " + fileSize);
    }

    @Override
    public void setupObservers() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the exact label texts set elsewhere in this class, so changing
                // any of those strings without updating these checks stops the button from acting.
                if ("打开".equals(button.getText().toString())) {
                    // 打开文件
                    launchFileViewer();
                } else if ("下载".equals(button.getText().toString())
                        || "重新下载".equals(button.getText().toString())) {
                    // 检查权限
                    if (SystemUtil.checkPermission(KFFileDownloadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // 开始下载
                        button.setEnabled(false);
                        // The button is disabled before dispatching so a second tap cannot start
                        // another download; the success and failure callbacks re-enable it.
                        TaskDispatcher.Holder.instance.dispatch(fileUrl, localPath, KFFileDownloadActivity.this);
                        progressBar.setVisibility(View.VISIBLE);
                        stateView.setText("正在下载");
                        button.setText("正在下载");
                    } else {
                        // Request code 257 must match the case in onRequestPermissionsResult,
                        // which starts the same download when the permission is granted.
                        SystemUtil.requestPermissionsIfNeeded(KFFileDownloadActivity.this,
                                257, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            }
        });
    }

    @Override
    public void bindEvents() {
        iconView = findViewById(getResources().getIdentifier("iv_icon", "id", getPackageName()));
        nameView = findViewById(getResources().getIdentifier("tv_file_name", "id", getPackageName()));
        stateView = findViewById(getResources().getIdentifier("tv_state", "id", getPackageName()));
        sizeView = findViewById(getResources().getIdentifier("tv_file_size", "id", getPackageName()));
        progressBar = findViewById(getResources().getIdentifier("progress_bar", "id", getPackageName()));
        button = findViewById(getResources().getIdentifier("btn", "id", getPackageName()));
    }

    /**
     * 打开文件
     */
    public final void launchFileViewer() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(KFFileDownloadActivity.this,
                    AppConfig.fileProviderAuthority, new File(localPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(localPath));
        }

        // The MIME type comes from localPath's extension, and onDownloadSuccess may have replaced
        // localPath with the path the downloader reports.
        String mimeType = FileUtil.getMimeType(FileUtil.getFileExtension(localPath));
        intent.setDataAndType(uri, mimeType);
        startActivity(intent);
    }

    // ResultCallback 实现
    @Override
    public void onDownloadFailed() {
        // Download callbacks post their view changes with runOnUiThread because views may only be
        // touched on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                stateView.setText("文件下载失败，请检查网络");
                button.setEnabled(true);
                // This label is one of the two texts the click handler accepts for starting a
                // download, so tapping it retries.
                button.setText("重新下载");
            }
        });
    }

    @Override
    public void onDownloadSuccess(String path) {
        // localPath is assigned directly on the callback's thread, before the UI update is posted.
        localPath = path;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                stateView.setText("已下载");
                button.setEnabled(true);
                button.setText("打开");
            }
        });
    }

    @Override
    public void onProgress(final int progress, long total) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the progress value is forwarded and total is not used, so the bar's own
                // maximum decides how full it looks.
                progressBar.setProgress(progress);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 257:
                // Starts true and ANDs in each result, so every requested permission must be
                // granted; an empty grantResults array leaves it true and the download starts.
                boolean granted = true;
                for (int result : grantResults) {
                    granted = granted && (result == PackageManager.PERMISSION_GRANTED);
                }
                if (granted) {
                    // 开始下载
                    button.setEnabled(false);
                    TaskDispatcher.Holder.instance.dispatch(fileUrl, localPath, KFFileDownloadActivity.this);
                    progressBar.setVisibility(View.VISIBLE);
                    stateView.setText("正在下载");
                    button.setText("正在下载");
                } else {
                    Toast.makeText(this, "请去\"设置\"中开启本应用的媒体文件读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

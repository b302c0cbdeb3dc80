/*
 * Shows a customer-service chat page in a WebView shared through AppConfig, and answers that
 * page's file-upload requests. bindEvents moves the shared WebView into this screen and gives it a
 * WebChromeHandler, which calls onShowFileChooser. That method stores the page's callback, then
 * opens an album/camera dialog or a generic content picker. A missing permission is requested
 * under a code that onRequestPermissionsResult maps back to the same launch. Picker and camera
 * results come back to onActivityResult under codes 1, 2 and 3, which turn them into URIs for the
 * stored callback or cancel it with null.
 */
package com.example.weblibrary.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.chat.bridge.ChatSessionHandler;
import app.chat.bridge.WebScriptBridge;
import app.common.Logger;
import app.common.SystemUtil;
import app.common.UriUtil;
import app.config.AppConfig;
import app.ui.base.ToolbarBaseActivity;
import app.ui.chrome.WebChromeHandler;

import java.io.File;

/**
 * 客服聊天界面
 */
public class KFChatActivity extends ToolbarBaseActivity implements WebChromeHandler.FileChooserHost {

    /**
     * Intent extra used as the SharedPreferences key under which the last chat name received is
     * cached.
     */
    public String arg;
    /**
     * Intent extra; when non-empty it overrides both the cached and the newly received name in the
     * toolbar.
     */
    public String title;
    public SharedPreferences prefs;
    /**
     * Single-URI upload callback; once answered with a URI or null it is set back to null so it is
     * answered only once.
     */
    public ValueCallback<Uri> uploadMessage;// 表单的数据信息
    /**
     * Multi-URI callback stored by onShowFileChooser; cancelFileChooser and the camera branch
     * answer it and then clear it.
     */
    public ValueCallback<Uri[]> uploadMessageArray;// 表单的数据信息
    /**
     * Output URI prepared before the camera is launched: a file URI below Android N, a
     * FileProvider content URI from N on; it is the result when the camera returns no data.
     */
    public Uri cameraUri;// 摄像头的路径
    /**
     * Kept so that request code 1 in onActivityResult can pass the same intent to
     * resolveChosenPath.
     */
    public Intent pickIntent;  // 选择图片的intent

    /** 显示的标题 **/
    @Override
    public String getToolbarTitle() {
        // Precedence is explicit title, then the name cached under arg, then the default "客服";
        // e.g. a null title and a cached "Support A" yields "Support A".
        if (title != null && !title.isEmpty())
            return title;
        return prefs.getString(arg, "客服");
    }

    @Override
    public int getLightLayoutId() {
        // The layout is found by resource name at runtime; getIdentifier returns 0 when no such
        // resource exists.
        return getResources().getIdentifier("activity_kf_chat_black", "layout", getPackageName());
    }

    @Override
    public int getDefaultLayoutId() {
        return getResources().getIdentifier("activity_kf_chat_white", "layout", getPackageName());
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getNavIconRes() {
        return 0;
    }

    @Override
    public void prepareViews() {
        // prefs is only assigned here, so getToolbarTitle and onNameReceived rely on this having
        // run first.
        Intent it = getIntent();
        // 接收发起聊天时传入的标题和参数
        arg = it.getStringExtra("arg");
        title = it.getStringExtra("title");
        prefs = getSharedPreferences("KF_WebLibrary", MODE_PRIVATE);
    }

    @Override
    public void setupObservers() {
        // 动态修改聊天界面标题的回调接口
        ChatSessionHandler.getInstance().setListener(new ChatSessionHandler.ChatListener() {
            @Override
            public void onNameReceived(String name) {
                // Caching the name under arg lets a later screen opened with the same arg show it
                // before any name arrives.
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString(arg, name);
                edit.apply();
                // The received name is shown only when no explicit title was passed in.
                String newTitle = name;
                if (title != null && !title.isEmpty())
                    newTitle = title;
                setTitleText(newTitle);
            }
        });
    }

    @Override
    public void bindEvents() {
        // The WebView container is also found by name; onDestroy looks up the same id to tell
        // whether this screen still holds the WebView.
        int llWvId = getResources().getIdentifier("ll_wv", "id", getPackageName());
        LinearLayout.LayoutParams webLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout layout = findViewById(llWvId);
        // With this activity as host, file-chooser requests from the page are routed to
        // onShowFileChooser below.
        AppConfig.webView.setWebChromeClient(new WebChromeHandler(this));
        AppConfig.webView.setVisibility(View.VISIBLE);
        // A view can have only one parent, and addView throws IllegalStateException otherwise, so
        // the shared WebView is first detached from the screen that last held it; the cast expects
        // that parent to be a LinearLayout.
        if (AppConfig.webView.getParent() != null)
            ((LinearLayout) AppConfig.webView.getParent()).removeView(AppConfig.webView);
        layout.addView(AppConfig.webView, webLayoutParams);
    }

    /**
     * Sends null to whichever callback is pending, checking the single-URI one first, so at most
     * one is answered per call; clearing it stops a second reply.
     */
    public final void cancelFileChooser() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        } else if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
            uploadMessageArray = null;
        }
    }

    public void showChooserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Dismissing the dialog with back or an outside touch answers the page with null instead
        // of leaving its request open.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFileChooser();
            }
        });
        builder.setTitle("请选择操作");
        builder.setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the first item, "相册"; any other index is "拍照".
                if (which == 0) {
                    /*
                        相册
                         */
                    if (!SystemUtil.checkPermission(KFChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Returns with the callback still pending; on a grant,
                        // onRequestPermissionsResult under code 257 launches the same picker.
                        SystemUtil.requestPermissionsIfNeeded(KFChatActivity.this, 257,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                        return;
                    }
                    try {
                        pickIntent = SystemUtil.createImagePickerIntent();
                        // Code 1 routes the result to the album branch of onActivityResult.
                        startActivityForResult(pickIntent, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.logError(e.getLocalizedMessage());
                        Toast.makeText(KFChatActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        cancelFileChooser();
                    }
                } else {
                    /*
                    拍照
                     */
                    boolean hasPermissions = true;
                    String[] permissions = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA};
                    try {
                        // Below Android M, permissions are granted at install time, so the loop is
                        // skipped and hasPermissions stays true.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            for (String permission : permissions) {
                                if (ContextCompat.checkSelfPermission(KFChatActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                                    hasPermissions = false;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.logError(e.getLocalizedMessage());
                        hasPermissions = false;
                    }
                    if (hasPermissions) {
                        try {
                            // The photo goes in the external storage root, named from the current
                            // thread's time in milliseconds plus ".jpg", e.g. "4213.jpg".
                            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
                            cameraUri = Uri.fromFile(file);
                            Logger.logInfo("SDK_INT: " + Build.VERSION.SDK_INT);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Logger.logInfo("使用FileProvider: " + cameraUri);
                                cameraUri = FileProvider.getUriForFile(KFChatActivity.this, AppConfig.fileProviderAuthority, file);
                            }
                            // Code 2 routes the camera result to the photo branch of
                            // onActivityResult.
                            SystemUtil.takePicture(KFChatActivity.this, cameraUri, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.logError(e.getLocalizedMessage());
                            Toast.makeText(KFChatActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            cancelFileChooser();
                        }
                    } else {
                        // Code 258 makes onRequestPermissionsResult repeat this camera launch once
                        // both permissions are granted.
                        SystemUtil.requestPermissionsIfNeeded(KFChatActivity.this, 258, permissions);
                    }
                }
            }
        });
        builder.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.logInfo("openFileChooserCallBackAndroid5");
        uploadMessageArray = filePathCallback;
        if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN) {
            // 选择图片或拍照
            showChooserDialog();
        } else if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            // 选择文件
            if (SystemUtil.checkPermission(KFChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//无类型限制
                // CATEGORY_OPENABLE restricts the picker to items that can be opened as a stream,
                // of any MIME type.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Code 3 routes the chosen item to the file branch of onActivityResult.
                startActivityForResult(intent, 3);
            } else {
                SystemUtil.requestPermissionsIfNeeded(KFChatActivity.this, 259,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        Logger.logInfo("onActivityResult: " + requestCode + "x" + resultCode);
        // Any result other than OK, such as the user backing out of the picker or camera, answers
        // null to both callbacks before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            if (null != uploadMessage) {
                uploadMessage.onReceiveValue(null);
            }
            if (null != uploadMessageArray) {
                uploadMessageArray.onReceiveValue(null);
            }
            return;
        }
        switch (requestCode) {
            case 1: {
                try {
                    // 选取图片返回
                    if (null != uploadMessageArray) {
                        // If the picker returned no data URI, getData() is null and this line
                        // throws; the catch below then shows the failure toast and cancels.
                        Logger.logInfo("图片地址3: " + data.getData().getPath());
                        String path = SystemUtil.resolveChosenPath(this, pickIntent, data);
                        Logger.logInfo("图片地址4: " + path);
                        // Only a non-empty path to a file that exists is sent, as a file URI;
                        // anything else shows a toast and cancels.
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            Uri result = Uri.fromFile(new File(path));
                            Logger.logInfo("mUploadMsgForAndroid5.onReceiveValue");
                            uploadMessageArray.onReceiveValue(new Uri[]{result});
                        } else {
                            Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
                            cancelFileChooser();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.logError(e.getLocalizedMessage());
                    Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
                    cancelFileChooser();
                }
                break;
            }
            case 2: {
                // 拍照返回
                if (uploadMessageArray == null && uploadMessage == null) {
                    return;
                }

                if (null != uploadMessageArray) {
                    // 5.0之后
                    if (requestCode == 2) {
                        Uri[] results = null;
                        if (resultCode == Activity.RESULT_OK) {
                            // Many camera apps return no Intent, or one with neither a data string
                            // nor clip data, when EXTRA_OUTPUT was supplied, so the URI prepared
                            // before launching the camera is sent as the single result.
                            if (data == null || data.getDataString() == null && data.getClipData() == null) {
                                results = new Uri[]{cameraUri};
                            } else {
                                String dataString = data.getDataString();
                                ClipData clipData = data.getClipData();
                                // Clip data gives one URI per item; e.g. three selected photos
                                // give a three-element array.
                                if (clipData != null) {
                                    results = new Uri[clipData.getItemCount()];
                                    for (int i = 0; i < clipData.getItemCount(); i++) {
                                        ClipData.Item item = clipData.getItemAt(i);
                                        results[i] = item.getUri();
                                    }
                                }
                                // When a data string is present it replaces any clip-data array
                                // with a single parsed URI.
                                if (dataString != null)
                                    results = new Uri[]{Uri.parse(dataString)};
                            }
                        }

                        Logger.logInfo("mUploadMsgForAndroid5.onReceiveValue");
                        // The callback is cleared afterwards so a later cancel does not reply to an
                        // already answered request.
                        uploadMessageArray.onReceiveValue(results);
                        uploadMessageArray = null;
                    }
                } else {
                    // 5.0之前
                    Logger.logInfo("mUploadMsg.onReceiveValue");
                    // The single-URI callback receives the returned data URI, or null when the
                    // camera sent no intent.
                    Uri uri = data == null ? null : data.getData();
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
                break;
            }
            case 3: {
                if (null != uploadMessageArray) {
                    try {
                        // If the picker returns no data URI, the request is cancelled.
                        if (data.getData() != null) {
                            Logger.logInfo("文件地址1: " + data.getData().getPath());
                            Logger.logInfo("Scheme: " + data.getData().getScheme());
                            // UriUtil.getPath turns the returned URI into a filesystem path; a
                            // null path shows a toast and cancels.
                            String path = UriUtil.getPath(this, data.getData());
                            if (path != null) {
                                Logger.logInfo("文件地址2: " + path);
                                Uri result = Uri.fromFile(new File(path));
                                Logger.logInfo("mUploadMsgForAndroid5.onReceiveValue");
                                uploadMessageArray.onReceiveValue(new Uri[]{result});
                            } else {
                                Toast.makeText(this, "获取文件失败", Toast.LENGTH_SHORT).show();
                                cancelFileChooser();
                            }
                        } else {
                            cancelFileChooser();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.logError(e.getLocalizedMessage());
                        Toast.makeText(this, "获取文件失败", Toast.LENGTH_SHORT).show();
                        cancelFileChooser();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar home button both notify WebScriptBridge before the screen closes.
        WebScriptBridge.getInstance().sendOutTalkPage();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // 非聊天界面，清除聊天界面回调引用
        ChatSessionHandler.getInstance().clearListener();
        // The shared WebView is let go of only while this screen still holds it, not once a newer
        // chat screen has taken it.
        if (AppConfig.webView != null && AppConfig.webView.getParent() == findViewById(getResources().getIdentifier("ll_wv", "id", getPackageName()))) {
            ((ViewGroup) AppConfig.webView.getParent()).removeView(AppConfig.webView);
            // Removing the chrome client drops its reference to this activity, so later file
            // requests from the shared WebView no longer call into a destroyed screen.
            AppConfig.webView.setWebChromeClient(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button acts like back: it notifies the bridge and finishes.
        if (item.getItemId() == android.R.id.home) {
            WebScriptBridge.getInstance().sendOutTalkPage();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One flag serves all three request codes; the first non-granted result clears it and ends
        // the loop.
        boolean isHavePermission = true;
        switch (requestCode) {
            case 257:
                /*
                相册
                 */
                Logger.logInfo("requestPermissions REQUEST_PERMISSIONS_ALBUM");
                for (int grantResult : grantResults) {
                    Logger.logInfo("requestPermissions grantResults: " + grantResult);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isHavePermission = false;
                        break;
                    }
                }
                if (isHavePermission) {
                    // The page request may already have been answered or cancelled while the
                    // permission dialog was open; then there is nothing to fill, so no picker
                    // opens.
                    if (uploadMessageArray == null && uploadMessage == null) {
                        Logger.logInfo("requestPermissions null");
                        return;
                    }
                    try {
                        pickIntent = SystemUtil.createImagePickerIntent();
                        startActivityForResult(pickIntent, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.logError(e.getLocalizedMessage());
                        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        cancelFileChooser();
                    }
                } else {
                    // On denial the page is answered with null so its request does not stay open.
                    Toast.makeText(this, "请去\"设置\"中开启本应用的媒体文件读取权限", Toast.LENGTH_SHORT).show();
                    cancelFileChooser();
                }
                break;
            case 258:
                /*
                相机
                 */
                Logger.logInfo("requestPermissions REQUEST_PERMISSIONS_CAMERA");
                for (int grantResult : grantResults) {
                    Logger.logInfo("requestPermissions grantResults: " + grantResult);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isHavePermission = false;
                        break;
                    }
                }
                if (isHavePermission) {
                    if (uploadMessageArray == null && uploadMessage == null) {
                        Logger.logInfo("requestPermissions null");
                        return;
                    }
                    try {
                        // Repeats the camera launch from showChooserDialog, with the same file
                        // naming and FileProvider switch from Android N.
                        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
                        cameraUri = Uri.fromFile(file);
                        Logger.logInfo("SDK_INT: " + Build.VERSION.SDK_INT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Logger.logInfo("使用FileProvider: " + cameraUri);
                            cameraUri = FileProvider.getUriForFile(KFChatActivity.this, AppConfig.fileProviderAuthority, file);
                        }
                        SystemUtil.takePicture(KFChatActivity.this, cameraUri, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.logError(e.getLocalizedMessage());
                        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        cancelFileChooser();
                    }
                } else {
                    Toast.makeText(this, "请去\"设置\"中开启本应用的媒体文件读写权限和相机权限", Toast.LENGTH_SHORT).show();
                    cancelFileChooser();
                }
                break;
            case 259:
                /*
                文件
                 */
                Logger.logInfo("requestPermissions REQUEST_PERMISSIONS_FILE");
                for (int grantResult : grantResults) {
                    Logger.logInfo("requestPermissions grantResults: " + grantResult);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isHavePermission = false;
                        break;
                    }
                }
                if (isHavePermission) {
                    if (uploadMessageArray == null && uploadMessage == null) {
                        Logger.logInfo("requestPermissions null");
                        return;
                    }
                    // Repeats the generic picker launch from onShowFileChooser with the same
                    // request code 3.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");//无类型限制
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 3);
                } else {
                    Toast.makeText(this, "请去\"设置\"中开启本应用的媒体文件读取权限", Toast.LENGTH_SHORT).show();
                    cancelFileChooser();
                }
                break;
        }
    }
}

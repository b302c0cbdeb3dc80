/*
 * Uploads a list of image files by starting one UploadImageTask per file and gathering the
 * returned server paths into a shared list. Each success or failure calls notifyIfDone. That
 * method hands the gathered list to the result listener only when the current task is no longer an
 * upload task. Failed uploads, and responses whose code is not 200, add nothing, so the list can
 * be shorter than the input.
 */
package com.valvavio.silverhouse.http.task;

import androidx.lifecycle.LifecycleOwner;

import c.g.a.Task;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadMultiImageTask {

    private List<File> fileList;
    private List<File> resultFileList = new ArrayList<>();
    private OnResultListener resultListener;

    private LifecycleOwner owner;

    public UploadMultiImageTask(LifecycleOwner owner, List<File> fileList, OnResultListener resultListener) {
        this.fileList = fileList;
        this.owner = owner;
        this.resultListener = resultListener;
    }

    public void startUpload() {
        for (File file : fileList) {
            new UploadImageTask(owner, file, new UploadImageTask.onUploadImageListener() {
                @Override
                public void onFailure(File file, Exception e) {
                    // 有图片上传失败
                    notifyIfDone();
                }

                @Override
                public void onSuccess(JsonObject result) {
                    // 仅在返回码为200时记录结果
                    if (result.get("code").getAsInt() == 200) {
                        // The response's data string becomes the recorded File; the input file
                        // itself is not kept.
                        resultFileList.add(new File(result.get("data").getAsString()));
                    }
                    notifyIfDone();
                }
            }).start();
        }
    }

    private void notifyIfDone() {
        Task currentTask = Task.current();
        // 当前任务仍是上传任务时不回调
        if ((currentTask != null) && currentTask instanceof UploadImageTask) {
            return;
        }
        // The same list instance is passed on each time, so the listener sees every path gathered
        // so far.
        if (resultListener != null) {
            resultListener.onResult(resultFileList);
        }
    }

    public interface OnResultListener {
        void onResult(List<File> resultList);
    }

    /**
     * Returns the live result list rather than a copy, untyped.
     */
    public static List getResultFileList(UploadMultiImageTask uploadMultiImageTask) {
        return uploadMultiImageTask.resultFileList;
    }

    public static void onTaskFinished(UploadMultiImageTask uploadMultiImageTask) {
        uploadMultiImageTask.notifyIfDone();
    }
}

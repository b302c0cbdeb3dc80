/*
 * Wraps one File for upload to the file upload endpoint, sent as a form body.
 */
package com.valvavio.silverhouse.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

/**
 * 功能：文件上传
 */
public final class UploadImageRequest implements IRequestApi, IRequestType {

    private File file;

    /**
     * The file is stored as given; nothing here checks it for null or for existence.
     */
    public UploadImageRequest(File file) {
        this.file = file;
    }

    @Override
    public String getApi() {
        return "component/oss/uploadFile";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}

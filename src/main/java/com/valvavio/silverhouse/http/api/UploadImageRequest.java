package com.valvavio.silverhouse.http.api;

import thirdparty.network.http.request.ApiRequest;
import thirdparty.network.http.request.ContentTyped;
import thirdparty.network.http.body.ContentType;

import java.io.File;

/**
 * 功能：文件上传
 */
public final class UploadImageRequest implements ApiRequest, ContentTyped {

    /**
     * The file is given once in the constructor and has no setter.
     */
    private File file;

    public UploadImageRequest(File file) {
        this.file = file;
    }

    @Override
    public String getPath() {
        return "component/oss/uploadFile";
    }

    /**
     * Uses form encoding because the request carries a file rather than JSON fields.
     */
    @Override
    public ContentType getContentType() {
        return ContentType.FORM;
    }
}

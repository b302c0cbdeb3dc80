// Stands in for EasyHttp's com.hjq.http.model.BodyType (not served).
package com.hjq.http.model;

public enum BodyType {
    /** Form fields (multipart when a file is sent) */
    FORM,
    /** A JSON object */
    JSON
}

// Stands in for EasyHttp's com.hjq.http.request.PostRequest (not served): params go into a form,
// multipart or JSON body.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner, "POST");
    }
}

// Stands in for EasyHttp's com.hjq.http.model.CacheMode (not served); this replacement does not cache.
package com.hjq.http.model;

public enum CacheMode {
    DEFAULT
}

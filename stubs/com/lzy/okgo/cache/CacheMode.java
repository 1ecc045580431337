// Stand-in for OkGo's CacheMode: no cache, or the cached body first and then the network's.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE, FIRST_CACHE_THEN_REQUEST
}

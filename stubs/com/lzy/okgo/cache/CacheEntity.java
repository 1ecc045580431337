// Stand-in for OkGo's CacheEntity: one cached body and when it was stored.
package com.lzy.okgo.cache;

public class CacheEntity {
    public static final long CACHE_NEVER_EXPIRE = -1;
    public final Object data;
    private final long time = System.currentTimeMillis();

    public CacheEntity(Object data) {
        this.data = data;
    }

    public boolean isExpire(long cacheTime) {
        return cacheTime != CACHE_NEVER_EXPIRE && System.currentTimeMillis() - time > cacheTime;
    }
}

package com.obverex.app.seller.utils.net;

/**
 * JSON text to bean through the app's Gson set-up; throws when the text does not fit the bean.
 */
public class JsonUtils {

    /**
     * Gson returns null when json is null.
     */
    public static <T> T jsonToBean(String json, Class<T> tClass) {
        return GsonBuilderUtil.create().fromJson(json, tClass);
    }
}

/*
 * Builds a Gson instance with a custom serializer and deserializer for java.util.Date, so Date
 * fields are written and read through those classes rather than Gson's built-in date handling.
 */
package com.obverex.app.seller.utils.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.util.Date;

public class GsonBuilderUtil {

    public static Gson create(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        //序列化和反序列化
        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer()).setDateFormat(DateFormat.LONG);
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat(DateFormat.LONG);
        return gsonBuilder.create();

    }
}

// Stand-in for LitePal (org.litepal): one SQLite table per model class, its columns from the class's fields.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // Name and version are fixed here and no litepal.xml is read, unlike LitePal, which takes
        // the database name, version and model list from that file.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database with the model's table in it. */
    public static SQLiteDatabase database(Class<?> model) {
        // A table is created once and never altered, so a field added to a model later gets no
        // column, and an insert naming that field fails.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + model.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(model)) {
            Class<?> t = f.getType();
            sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT" : t == float.class || t == double.class ? " REAL" : " INTEGER");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.append(")").toString());
        return db;
    }

    /** Instance fields of simple types, from the model class up to LitePalSupport. */
    public static List<Field> columns(Class<?> model) {
        List<Class<?>> types = Arrays.asList(String.class, int.class, long.class, boolean.class, float.class, double.class);
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = model; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && types.contains(f.getType())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    public static <T extends LitePalSupport> T findLast(Class<T> model) {
        try (Cursor cursor = database(model).rawQuery("SELECT * FROM " + model.getSimpleName() + " ORDER BY id DESC LIMIT 1", null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T row = model.getDeclaredConstructor().newInstance();
            row.setBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            for (Field f : columns(model)) {
                int i = cursor.getColumnIndexOrThrow(f.getName());
                Class<?> t = f.getType();
                if (cursor.isNull(i)) {
                    continue;
                }
                if (t == String.class) f.set(row, cursor.getString(i));
                else if (t == int.class) f.setInt(row, cursor.getInt(i));
                else if (t == long.class) f.setLong(row, cursor.getLong(i));
                else if (t == boolean.class) f.setBoolean(row, cursor.getInt(i) != 0);
                else if (t == float.class) f.setFloat(row, cursor.getFloat(i));
                else f.setDouble(row, cursor.getDouble(i));
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static int deleteAll(Class<?> model, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database(model).delete(model.getSimpleName(), where, args);
    }
}

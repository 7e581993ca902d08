// Stand-in for LitePal over Android's SQLite: each class gets a table with an id and one column a field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        database = null;
    }

    public static <T> List<T> findAll(Class<T> cls) {
        return query(cls);
    }

    public static <T> T find(Class<T> cls, long id) {
        List<T> rows = query(cls, "id = ?", String.valueOf(id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static boolean isExist(Class<?> cls, String... conditions) {
        return !query(cls, conditions).isEmpty();
    }

    public static long insert(LitePalSupport row) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(row.getClass())) {
                Object value = field.get(row);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return db(row.getClass()).insert(row.getClass().getSimpleName(), null, values);
    }

    /** conditions: a WHERE clause with ? marks, then its values; none for all rows */
    private static <T> List<T> query(Class<T> cls, String... conditions) {
        List<T> rows = new ArrayList<>();
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 0 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        try (Cursor cursor = db(cls).query(cls.getSimpleName(), null, where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = cls.getDeclaredConstructor().newInstance();
                for (Field field : columns(cls)) {
                    String value = cursor.getString(cursor.getColumnIndexOrThrow(field.getName()));
                    if (value != null) {
                        // Every field that is not a String is read back as an int, so only String
                        // and int fields load correctly here; LitePal also maps long, boolean,
                        // float, double, Date and other types.
                        field.set(row, field.getType() == String.class ? value : Long.valueOf(value).intValue());
                    }
                }
                Field id = LitePalSupport.class.getDeclaredField("baseObjId");
                id.setAccessible(true);
                id.set(row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static synchronized SQLiteDatabase db(Class<?> cls) {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        // A table is made on first use from the class's fields and is never altered, and the file
        // name is fixed; LitePal takes the name and mapped classes from litepal.xml and upgrades
        // tables when the version there is raised.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + cls.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(cls)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }
}

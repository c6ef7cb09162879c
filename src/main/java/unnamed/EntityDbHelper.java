package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens one database file by path and maps rows to entities: each column is copied into the field
 * of the same name, and an entity's non-null fields are written as columns.
 */
public class EntityDbHelper extends SQLiteOpenHelper {

    public EntityDbHelper(Context context, String path, CursorFactory factory, int version) {
        super(context, path, factory, version);
    }

    /**
     * Runs only for a new file, which is the user database: the shipped one is already at its
     * version.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE content_collection(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " cd_id INTEGER, name TEXT, reg_dt INTEGER)");
        db.execSQL("CREATE TABLE search_history(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " search_key TEXT, type INTEGER, reg_dt INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A new instance of className for each row. Every column must name a field of that class.
     */
    public List query(String sql, String[] args, String className) {
        List list = new ArrayList();
        Cursor cursor = this.getReadableDatabase().rawQuery(sql, args);
        try {
            Class entityClass = Class.forName(className);
            while (cursor.moveToNext()) {
                Object entity = entityClass.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = entityClass.getDeclaredField(cursor.getColumnName(i));
                    field.setAccessible(true);
                    field.set(entity, readColumn(cursor, i, field.getType()));
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(className, e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public long insert(String table, Object entity) {
        return this.getWritableDatabase().insert(table, null, toValues(entity));
    }

    public int update(String table, Object entity, String where, String[] whereArgs) {
        return this.getWritableDatabase().update(table, toValues(entity), where, whereArgs);
    }

    public int delete(String table, String where, String[] whereArgs) {
        return this.getWritableDatabase().delete(table, where, whereArgs);
    }

    private static Object readColumn(Cursor cursor, int index, Class type) {
        if (cursor.isNull(index)) {
            return null;
        } else if (type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == Long.class) {
            return cursor.getLong(index);
        }
        return cursor.getString(index);
    }

    /**
     * Null fields, such as the id of a new row, are left out.
     */
    private static ContentValues toValues(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : entity.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(entity);
                if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else if (value instanceof Long) {
                    values.put(field.getName(), (Long) value);
                } else if (value != null) {
                    values.put(field.getName(), String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return values;
    }
}

/*
 * Stand-in for ActiveAndroid (not served here): a row of the table its class names, with the Id
 * key; save inserts or updates it, delete removes it. Values go to SQLite as parameters.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {
    private Long mId;

    public final Long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                Object value = field.get(this);
                String column = field.getAnnotation(Column.class).name();
                // Values are stored as strings here; ActiveAndroid puts each field with its own
                // type.
                values.put(column, value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = ActiveAndroid.tableName(getClass());
        if (mId == null) {
            mId = ActiveAndroid.getDatabase(getClass()).insert(table, null, values);
        } else {
            ActiveAndroid.getDatabase(getClass()).update(table, values, "Id=?", new String[]{mId.toString()});
        }
        return mId;
    }

    public final void delete() {
        ActiveAndroid.getDatabase(getClass()).delete(ActiveAndroid.tableName(getClass()), "Id=?",
                new String[]{String.valueOf(mId)});
    }

    /** Fills this row from the cursor's current position. */
    public final void loadFromCursor(Cursor cursor) throws IllegalAccessException {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        for (Field field : ActiveAndroid.columns(getClass())) {
            int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
            if (field.getType() == int.class) {
                field.setInt(this, cursor.getInt(index));
            } else {
                // Any non-int field gets a String here; ActiveAndroid reads each type with its own
                // getter.
                field.set(this, cursor.getString(index));
            }
        }
    }
}

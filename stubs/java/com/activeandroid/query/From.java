/*
 * Stand-in for ActiveAndroid (not served here): a query over one Model class's table.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

public final class From {
    private final Class<? extends Model> type;

    From(Class<? extends Model> type) {
        this.type = type;
    }

    /** The first row of the table, or null when it has none. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        // The stub orders by Id, while ActiveAndroid adds no ORDER BY unless orderBy was called.
        Cursor cursor = ActiveAndroid.getDatabase(type).query(ActiveAndroid.tableName(type), null,
                null, null, null, null, "Id", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Model row = type.newInstance();
            row.loadFromCursor(cursor);
            return (T) row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
    }
}

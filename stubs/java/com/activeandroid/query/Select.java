/*
 * Stand-in for ActiveAndroid (not served here): the start of a query, new Select().from(X.class).
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Takes no columns, unlike ActiveAndroid's Select.
 */
public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}

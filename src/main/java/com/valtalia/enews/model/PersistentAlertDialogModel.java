/*
 * Immutable value pairing a category name with a position and a column.
 */
package com.valtalia.enews.model;

public class PersistentAlertDialogModel {
    public final String categoryName;
    public final int position;
    public final int column;

    public PersistentAlertDialogModel(String categoryName, int position, int column) {
        this.categoryName = categoryName;
        this.position = position;
        this.column = column;
    }

    public PersistentAlertDialogModel(String categoryName, int position) {
        // Uses -1 as the column when none is given.
        this(categoryName, position, -1);
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getColumn() {
        return column;
    }

    public int getPosition() {
        return position;
    }
}

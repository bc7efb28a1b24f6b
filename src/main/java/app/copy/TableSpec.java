package app.copy;

/**
 * Holds one table's name and its columns as a two-dimensional string array, as produced by
 * FollowupDialogFragment2.columnsOf.
 */
public class TableSpec {
    public String tableName;
    public String[][] columns;

    public String[][] getColumns() {
        return columns;
    }

    public void setColumns(String[][] columns) {
        this.columns = columns;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}

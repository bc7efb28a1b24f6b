package app.copy;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Derives a legacy table's columns from a table class by reflection.
 */
public class FollowupDialogFragment2 {

    /**
     * One {name, SQL type} pair per instance field declared by the object's own class, in
     * declaration order. "_id" is the row key the provider assigns on insert.
     */
    public static String[][] columnsOf(Object table) {
        ArrayList<String[]> columns = new ArrayList<>();
        for (Field field : table.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            columns.add(new String[]{field.getName(), sqlType(field)});
        }
        return columns.toArray(new String[columns.size()][]);
    }

    public static String sqlType(Field field) {
        if (field.getName().equals("_id")) {
            return "INTEGER PRIMARY KEY AUTOINCREMENT";
        }
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }
}

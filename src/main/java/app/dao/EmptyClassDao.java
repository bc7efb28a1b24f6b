package app.dao;

import java.util.Collections;
import java.util.List;

/**
 * Converter list of a DAO that needs no type converter.
 */
public final class EmptyClassDao {

    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}

package taskmanager.roomdb.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room converter between a list of strings and one TEXT column, stored as a JSON array such as
 * ["a","b"]. The users LIKE '%' || id || '%' queries search that text.
 */
public class StringListConverter {

    private static final Type LIST_TYPE = new TypeToken<ArrayList<String>>() {
    }.getType();

    @TypeConverter
    public static String fromStringList(List<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    /**
     * An ArrayList, so it also fills the entities whose list fields are ArrayList.
     */
    @TypeConverter
    public static ArrayList<String> toStringList(String value) {
        return value == null ? null : new Gson().<ArrayList<String>>fromJson(value, LIST_TYPE);
    }
}

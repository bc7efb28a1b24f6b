package taskmanager.roomdb.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import syvanor.roomdb.tables.LeadContactInfoT;

/**
 * Room converter between a list of contacts (leads, tickets, contact groups) and one TEXT
 * column, stored as JSON.
 */
public class LeadContactConverter {

    private static final Type LIST_TYPE = new TypeToken<ArrayList<LeadContactInfoT>>() {
    }.getType();

    @TypeConverter
    public static String fromLeadList(List<LeadContactInfoT> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    @TypeConverter
    public static List<LeadContactInfoT> toLeadList(String value) {
        return value == null ? null : new Gson().<List<LeadContactInfoT>>fromJson(value, LIST_TYPE);
    }
}

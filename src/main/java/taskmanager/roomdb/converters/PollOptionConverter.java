package taskmanager.roomdb.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import privovio.roomdb.tables.PollQuestOption;

/**
 * Room converter between a broadcast's poll options and one TEXT column, stored as JSON.
 */
public class PollOptionConverter {

    private static final Type LIST_TYPE = new TypeToken<ArrayList<PollQuestOption>>() {
    }.getType();

    @TypeConverter
    public static String fromOptionList(List<PollQuestOption> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    @TypeConverter
    public static List<PollQuestOption> toOptionList(String value) {
        return value == null ? null : new Gson().<List<PollQuestOption>>fromJson(value, LIST_TYPE);
    }
}

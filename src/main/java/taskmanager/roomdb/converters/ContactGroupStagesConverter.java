package taskmanager.roomdb.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import common.roomdb.tables.ContactGroupStagesT;

/**
 * Room converter between a group's or module's stages and one TEXT column, stored as JSON.
 */
public class ContactGroupStagesConverter {

    private static final Type LIST_TYPE = new TypeToken<ArrayList<ContactGroupStagesT>>() {
    }.getType();

    @TypeConverter
    public static String fromStagesList(List<ContactGroupStagesT> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    @TypeConverter
    public static List<ContactGroupStagesT> toStagesList(String value) {
        return value == null ? null : new Gson().<List<ContactGroupStagesT>>fromJson(value, LIST_TYPE);
    }
}

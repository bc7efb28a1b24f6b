package taskmanager.roomdb.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import privovio.roomdb.tables.FileInfo;

/**
 * Room converter between a list of attached files and one TEXT column, stored as JSON.
 */
public class FileInfoConverter {

    private static final Type LIST_TYPE = new TypeToken<ArrayList<FileInfo>>() {
    }.getType();

    @TypeConverter
    public static String fromFileInfoList(List<FileInfo> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    @TypeConverter
    public static List<FileInfo> toFileInfoList(String value) {
        return value == null ? null : new Gson().<List<FileInfo>>fromJson(value, LIST_TYPE);
    }
}

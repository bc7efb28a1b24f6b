package taskmanager.roomdb.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import elvivio.roomdb.tables.FbDialerMembersT;

/**
 * Room converter between a dialer's member list and one TEXT column, stored as JSON.
 */
public class FbDialerMembersConverter {

    private static final Type LIST_TYPE = new TypeToken<ArrayList<FbDialerMembersT>>() {
    }.getType();

    @TypeConverter
    public static String fromMemberList(List<FbDialerMembersT> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    @TypeConverter
    public static List<FbDialerMembersT> toMemberList(String value) {
        return value == null ? null : new Gson().<List<FbDialerMembersT>>fromJson(value, LIST_TYPE);
    }
}

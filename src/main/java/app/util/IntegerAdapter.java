/*
 * Gson adapter for Number fields that accepts either JSON numbers or numeric strings, and reads
 * JSON null or an empty string as null. Writing passes the value through unchanged.
 */
package app.util;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerAdapter extends TypeAdapter<Number> {

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // nextString also returns numeric tokens as text. parseInt then rejects decimals such
            // as "1.5", which surface as JsonSyntaxException.
            String intStr = in.nextString();
            if ("".equals(intStr)){
                return null;
            }
            return Integer.parseInt(intStr);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

}

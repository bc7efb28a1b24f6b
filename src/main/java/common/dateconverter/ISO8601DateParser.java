/*
 * Parses ISO 8601 timestamps with SimpleDateFormat by turning the zone suffix into a GMT offset
 * that its z pattern accepts and cutting fractional seconds to three digits. It picks the pattern
 * with milliseconds only when a dot remains.
 */
package common.dateconverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ISO8601DateParser {

    public static Date parse(String input) throws ParseException {
        if (input == null)
            throw new ParseException("Null", 0);

        SimpleDateFormat sdfWithoutSSS = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
        SimpleDateFormat sdfWithSSS = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz");

        String modInput;

        // A trailing Z becomes GMT-00:00; otherwise the last six characters, such as +05:30, are
        // taken as the offset and prefixed with GMT.
        if (input.endsWith("Z")) {
            modInput = input.substring(0, input.length() - 1) + "GMT-00:00";
        } else {
            if (input.length() < 6)
                throw new ParseException("Too short", 0);
            String a = input.substring(0, input.length() - 6);
            String b = input.substring(input.length() - 6);
            modInput = a + "GMT" + b;
        }


        int dot = modInput.indexOf('.');
        if (dot >= 0) {
            int end = dot + 1;
            while (end < modInput.length() && Character.isDigit(modInput.charAt(end)))
                end++;
            // More than three fraction digits, as in .123456, are cut to .123 so that SSS reads
            // them as milliseconds.
            if (end - dot > 4)
                modInput = modInput.substring(0, dot + 4) + modInput.substring(end);
        }

        return modInput.contains(".") ? sdfWithSSS.parse(modInput) : sdfWithoutSSS.parse(modInput);

    }
}

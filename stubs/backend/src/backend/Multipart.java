// Stand-in for the app's own server (not served here): reads the multipart/form-data bodies the
// app's upload calls send (part "body" holds the encrypted JSON, other parts are files).
// Part of stubs/backend, not of the app.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    /** Returns the text of part "body"; file parts go into files as name -> {file name, bytes}. */
    static String parse(byte[] raw, String contentType, Map<String, Object[]> files) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 maps every byte to one char, so offsets stay byte offsets.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String body = null;
        int pos = all.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf(boundary, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                String data = part.substring(headerEnd + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                Matcher name = NAME.matcher(headers);
                Matcher fileName = FILE_NAME.matcher(headers);
                if (fileName.find()) {
                    String partName = name.find() ? name.group(1) : fileName.group(1);
                    files.put(partName, new Object[]{fileName.group(1), data.getBytes(StandardCharsets.ISO_8859_1)});
                } else if (name.find() && name.group(1).equals("body")) {
                    body = new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            }
            pos = next;
        }
        return body;
    }
}

// Stands in for the app's backend (the server stand-in): the parameters of one request, read from the
// query string and from an application/x-www-form-urlencoded or multipart/form-data body.
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Form {

    /** One file part of a multipart body. */
    public static class FilePart {
        public final String field, filename, contentType;
        public final byte[] data;

        FilePart(String field, String filename, String contentType, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<FilePart> files = new ArrayList<>();
    /** The login token: the `token` header, else a `token` field (uploads send it as a part). */
    public String token;
    /** The reply's msg; a handler may set it. */
    public String msg = "ok";

    public static Form parse(String rawQuery, String contentType, byte[] body, String tokenHeader) {
        Form f = new Form();
        f.urlEncoded(rawQuery);
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(contentType);
            if (!m.find()) throw new Store.ApiError(1, "multipart body without boundary");
            f.multipart(body, m.group(1));
        } else if (body.length > 0 && !type.startsWith("application/json")) {
            f.urlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        f.token = tokenHeader != null && !tokenHeader.isEmpty() ? tokenHeader : f.params.get("token");
        return f;
    }

    private void urlEncoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;                                                                            // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;                                                                // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = headerParam(head, "name"), filename = headerParam(head, "filename"), ctype = "";
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
            if (ct.find()) ctype = ct.group(1).trim();
            if (filename != null) {
                files.add(new FilePart(name, filename, ctype, data));
            } else if (name != null) {
                String v = new String(data, StandardCharsets.UTF_8);
                // A String part sent through a JSON converter arrives as a JSON string literal.
                if (ctype.toLowerCase(Locale.ROOT).startsWith("application/json") && v.startsWith("\"")) {
                    v = new com.google.gson.Gson().fromJson(v, String.class);
                }
                params.put(name, v);
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The trimmed value, "" when absent. */
    public String s(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    public boolean has(String key) {
        return !s(key).isEmpty();
    }

    /** An integer parameter; absent or empty is 0, anything else that is not a number is an error. */
    public int i(String key) {
        String v = s(key);
        if (v.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Store.ApiError(1, "invalid " + key + ": " + v);
        }
    }
}

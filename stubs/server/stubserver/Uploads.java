/*
 * Splits a multipart upload body on its boundary and stores the file part under the key part.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stands in for the upload host of the app's storage SDK: a multipart form POST with the fields
 * "key", "token" and "file". The file is kept under its key, which the app makes from the
 * directory getQiNiuInfo gives (a URL on this server), so the key is also where it is served back.
 */
final class Uploads {
    private Uploads() {
    }

    static void store(StubServer server, HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String key = null;
        byte[] file = null;
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int at = text.indexOf(boundary); at >= 0; ) {
            int next = text.indexOf(boundary, at + boundary.length());
            if (next < 0) break;
            int headersEnd = text.indexOf("\r\n\r\n", at);
            String headers = text.substring(at, headersEnd);
            byte[] value = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            if (headers.contains("name=\"key\"")) key = new String(value, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) file = value;
            at = next;
        }
        if (key == null || file == null) {
            StubServer.send(ex, 400, "{\"error\":\"key and file are needed\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        server.files.put(key.startsWith("http") ? key : server.url() + key, file);
        ex.getResponseHeaders().set("X-Reqid", server.newId());
        // The hash is Java's array hash, not the storage host's content digest, and the token
        // field is never checked.
        StubServer.send(ex, 200, ("{\"key\":\"" + key + "\",\"hash\":\"" + Integer.toHexString(Arrays.hashCode(file)) + "\"}")
                .getBytes(StandardCharsets.UTF_8), "application/json");
    }
}

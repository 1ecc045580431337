// Stands in for Tencent COS object storage on this machine: requests to a cos.<region>.myqcloud.com
// host PUT an object (kept in memory) or GET it back, by path "/<bucket>/<key>".
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CosStore {
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    /** Answers the request when it is for the storage host; false leaves it to the JSON routes. */
    static boolean handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || !host.startsWith("cos.")) return false;
        String key = ex.getRequestURI().getPath();
        if ("PUT".equals(ex.getRequestMethod())) {
            OBJECTS.put(key, ex.getRequestBody().readAllBytes());
            ex.sendResponseHeaders(200, -1);
            return true;
        }
        byte[] body = OBJECTS.get(key);
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            return true;
        }
        // Type guessed from the extension; COS returns the type stored at upload.
        ex.getResponseHeaders().set("Content-Type", key.endsWith(".png") ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        return true;
    }
}

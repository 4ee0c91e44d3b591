// Stand-in for the Doppler API (a server): on 127.0.0.1 it answers GET /v3/configs/config/secret?name=NAME
// from a properties file of secrets; 401 for a wrong token, 404 for an unknown name.
package doppler;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public final class DopplerApi {
    public static HttpServer start(Path secretsFile, String token) throws IOException {
        Properties secrets = new Properties();
        try (Reader in = Files.newBufferedReader(secretsFile)) {
            secrets.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v3/configs/config/secret", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            // Only a query starting with name= is read, and all the rest of it becomes the name.
            // The real API also requires project and config parameters.
            String name = query != null && query.startsWith("name=")
                    ? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : "";
            String value = secrets.getProperty(name);
            boolean authorized = ("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"));
            int status = !authorized ? 401 : value == null ? 404 : 200;
            String body = status == 200
                    ? "{\"name\":" + quote(name) + ",\"value\":{\"raw\":" + quote(value) + ",\"computed\":" + quote(value) + "}}"
                    : "{\"success\":false,\"messages\":[" + quote(status == 401 ? "Invalid auth token" : "Secret not found") + "]}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}

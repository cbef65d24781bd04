/*
 * Stand-in for the app's feedback server (POST /InsertAdvice), which can't be had here. It keeps
 * each piece of feedback as one line in a file: the five fields, URL-encoded, joined by '&'.
 * It answers "1" when advice and contact are not blank and the line was written, else "0".
 *
 * Run by itself: java stubs/server/feedback/FeedbackServer.java PORT FILE
 */
package feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class FeedbackServer {

    static final String[] FIELDS = {"advice", "appname", "apptype", "contact", "remark"};

    /** Starts serving on port (0 picks a free one) on the loopback address. */
    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/InsertAdvice", exchange -> handle(exchange, file));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path file) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer = "0";
        if (!isBlank(form.get("advice")) && !isBlank(form.get("contact"))) {
            StringBuilder record = new StringBuilder();
            for (String field : FIELDS) {
                record.append(record.length() == 0 ? "" : "&").append(field).append('=')
                        .append(URLEncoder.encode(form.getOrDefault(field, ""), StandardCharsets.UTF_8));
            }
            record.append('\n');
            try {
                synchronized (FeedbackServer.class) {
                    Files.write(file, record.toString().getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                answer = "1";
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: FeedbackServer PORT FILE");
            System.exit(2);
        }
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("feedback server on http://localhost:" + args[0] + "/InsertAdvice, writing " + args[1]);
    }
}

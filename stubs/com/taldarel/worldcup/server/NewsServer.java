/*
 * Stand-in for the app's news and update server, on loopback at the port its command line gives.
 * /news?offset=O&count=C is that page of stubs/data/news.jsonl and /article?id=N that article; any
 * other path is that file under stubs/data, with {server} set to this server's address.
 */
package com.taldarel.worldcup.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

public class NewsServer {
    private static final Path DATA = Paths.get("stubs", "data");
    private final HttpServer server;

    public NewsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static int param(String query, String name) {
        return Integer.parseInt(query.replaceAll(".*\\b" + name + "=(\\d+).*", "$1"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        Path file = DATA.resolve(path.substring(1));
        List<String> news = Files.readAllLines(DATA.resolve("news.jsonl"), ISO_8859_1);
        String body = null;
        if (path.equals("/news")) {
            int offset = Math.min(param(query, "offset"), news.size());
            body = "[" + String.join(",", news.subList(offset, Math.min(offset + param(query, "count"), news.size()))) + "]";
        } else if (path.equals("/article")) {
            String prefix = "{\"id\":" + param(query, "id") + ",";
            body = news.stream().filter(line -> line.startsWith(prefix)).findFirst().orElse(null);
        } else if (Files.isRegularFile(file)) {
            String address = "http://" + exchange.getRequestHeaders().getFirst("Host");
            body = new String(Files.readAllBytes(file), ISO_8859_1).replace("{server}", address);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length());
        if (body != null) {
            exchange.getResponseBody().write(body.getBytes(ISO_8859_1));
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        new NewsServer(Integer.parseInt(args[0]));
    }
}

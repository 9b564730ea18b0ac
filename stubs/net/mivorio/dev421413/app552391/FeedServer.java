// A stand-in for YouTube's feed server, which is not reachable here. It serves the files under
// stubs/feed/ (a channel's Atom feed and its thumbnails) on 127.0.0.1, each at its path there.
package net.mivorio.dev421413.app552391;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FeedServer {

    /**
     * Serves stubs/feed/ (relative to the working directory) on 127.0.0.1 at the given port.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // getPath drops the query string, so the file depends on the path alone; YouTube's
            // feed server picks the channel from the query.
            byte[] body = Files.readAllBytes(Paths.get("stubs/feed", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /**
     * args[0]: the port, the one the youtube_feed_url setting names (8552).
     */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}

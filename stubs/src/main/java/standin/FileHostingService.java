// Stand-in for the file-hosting service's files API (see README.md): an HTTP server on this
// machine's loopback that lists, for one project id, the files named on its command line.
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import com.sun.net.httpserver.HttpServer;

public class FileHostingService {

	/**
	 * Answers /servermods/files?projectIds=ID with the files, oldest first, and any other id with
	 * an empty list. Port 0 takes a free port.
	 */
	@SuppressWarnings("unchecked")
	public static HttpServer start(int port, String projectId, List<String> names) throws IOException {
		JSONArray files = new JSONArray();
		for (String name : names) {
			JSONObject file = new JSONObject();
			file.put("name", name);
			files.add(file);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/servermods/files", exchange -> {
			boolean ours = ("projectIds=" + projectId).equals(exchange.getRequestURI().getQuery());
			byte[] body = (ours ? files : new JSONArray()).toJSONString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** Arguments: PORT PROJECT_ID then each file's name, oldest first. */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1], Arrays.asList(args).subList(2, args.length));
		System.out.println("Listening on http://127.0.0.1:" + server.getAddress().getPort());
	}
}

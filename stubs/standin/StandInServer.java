package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's two servers, which can't be had: the ringtone catalogue and songs of
 * ringtones.example, and the push registrations of push-server.example. It listens on this
 * machine; the JVM's http.proxyHost and http.proxyPort point the app's URLs at it, and it routes
 * on the path of the absolute URI that a proxied request carries.
 *
 * GET /ringtone/njason.php    the catalogue built from the song folder's mnt/, art/, gra/, ring/
 * GET /ringtone/FOLDER/FILE   that song file, or 404
 * POST /gcm_server_php/register.php    keeps regId with its name and email
 * POST /gcm_server_php/unregister.php  forgets regId
 */
public class StandInServer {
	private static final String[][] CATEGORIES = {{"song", "ring"}, {"graba", "gra"}, {"mantra", "mnt"}, {"arati", "art"}};

	private final File songs;
	private final HttpServer server;
	/** regId to {name, email}. */
	public final Map<String, String[]> registrations = new ConcurrentHashMap<>();

	public StandInServer(File songs) throws IOException {
		this.songs = songs;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/ringtone/", this::ringtone);
		server.createContext("/gcm_server_php/", this::push);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void ringtone(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/ringtone/".length());
		if (path.equals("njason.php")) {
			answer(exchange, 200, catalogue().getBytes(StandardCharsets.UTF_8));
			return;
		}
		File file = new File(songs, path);
		if (file.isFile()) {
			answer(exchange, 200, Files.readAllBytes(file.toPath()));
		} else {
			answer(exchange, 404, new byte[0]);
		}
	}

	/** Row i holds the i-th file (sorted) of each folder, under the folder's key; "" where a folder has fewer. */
	private String catalogue() {
		String[][] files = new String[CATEGORIES.length][];
		int rows = 0;
		for (int c = 0; c < CATEGORIES.length; c++) {
			String[] names = new File(songs, CATEGORIES[c][1]).list();
			files[c] = names == null ? new String[0] : names;
			Arrays.sort(files[c]);
			rows = Math.max(rows, files[c].length);
		}
		StringBuilder json = new StringBuilder("{\"categories_sms\":[");
		for (int i = 0; i < rows; i++) {
			json.append(i == 0 ? "{" : ",{");
			for (int c = 0; c < CATEGORIES.length; c++) {
				String value = i < files[c].length ? CATEGORIES[c][1] + "/" + files[c][i] : "";
				json.append(c == 0 ? "\"" : ",\"").append(CATEGORIES[c][0]).append("\":\"")
						.append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
			}
			json.append('}');
		}
		return json.append("]}").toString();
	}

	private void push(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		try (InputStream body = exchange.getRequestBody()) {
			for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] nameValue = pair.split("=", 2);
				if (nameValue.length == 2) {
					form.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
				}
			}
		}
		String regId = form.get("regId");
		String path = exchange.getRequestURI().getPath();
		if (regId == null || !exchange.getRequestMethod().equals("POST")) {
			answer(exchange, 400, new byte[0]);
		} else if (path.endsWith("/register.php")) {
			registrations.put(regId, new String[]{form.get("name"), form.get("email")});
			System.out.println("push server: registered " + regId + " for " + form.get("name"));
			answer(exchange, 200, new byte[0]);
		} else if (path.endsWith("/unregister.php")) {
			registrations.remove(regId);
			System.out.println("push server: unregistered " + regId);
			answer(exchange, 200, new byte[0]);
		} else {
			answer(exchange, 404, new byte[0]);
		}
	}

	private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}
}

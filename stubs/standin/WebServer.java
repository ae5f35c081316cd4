// Stand-in for the app's web hosts (data.example and mapi.mobilelegends.com), which are not served here:
// an HTTPS server on 127.0.0.1:443. GET /dashboard/data.json and other paths serve files from the root folder;
// GET /hero/detail?id=N answers {"code":0,"data":...} from the map id -> data object in <root>/hero/details.json,
// or 404 with a JSON error for an unknown id. Its key is the keystore named by javax.net.ssl.trustStore
// (password javax.net.ssl.trustStorePassword), the same file the client trusts; jdk.net.hosts.file maps
// both names to 127.0.0.1. By hand: java -cp <gson.jar>:<classes> -Djavax.net.ssl.trustStore=stubs/data/keystore.p12
// -Djavax.net.ssl.trustStorePassword=changeit standin.WebServer [root folder, default stubs/data/web]
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WebServer {

	private static HttpsServer server;
	private static volatile File root;

	public static synchronized void start(File folder) {
		root = folder;
		if (server != null) return;
		try {
			char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
			KeyStore store = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
				store.load(in, password);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(store, password);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			server.setHttpsConfigurator(new HttpsConfigurator(ssl));
			server.createContext("/", WebServer::handle);
			server.start();
		} catch (Exception e) {
			throw new RuntimeException("stand-in web server could not start", e);
		}
	}

	public static void main(String[] args) {
		start(new File(args.length > 0 ? args[0] : "stubs/data/web"));
	}

	private static void handle(HttpExchange exchange) throws IOException {
		File folder = root;
		String path = exchange.getRequestURI().getPath();
		int code = 200;
		String type;
		byte[] body;
		if (path.equals("/hero/detail")) {
			JsonElement data = null;
			String id = param(exchange.getRequestURI().getRawQuery(), "id");
			File file = new File(folder, "hero/details.json");
			if (id != null && file.isFile()) {
				try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
					data = JsonParser.parseReader(reader).getAsJsonObject().get(id);
				}
			}
			JsonObject answer = new JsonObject();
			if (data == null) {
				code = 404;
				answer.addProperty("code", 404);
				answer.addProperty("message", "hero not found: " + id);
			} else {
				answer.addProperty("code", 0);
				answer.add("data", data);
			}
			type = "application/json";
			body = answer.toString().getBytes(StandardCharsets.UTF_8);
		} else {
			File file = new File(folder, path.substring(1));
			if (file.isFile()) {
				body = Files.readAllBytes(file.toPath());
				type = path.endsWith(".json") ? "application/json" : path.endsWith(".png") ? "image/png"
						: path.endsWith(".zip") ? "application/zip" : "application/octet-stream";
			} else {
				code = 404;
				type = "text/plain";
				body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
			}
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String param(String query, String name) {
		if (query == null) return null;
		for (String pair : query.split("&")) {
			if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
		}
		return null;
	}
}

/*
 * Stand-in for the content servers the app reads (feeds, JSON resources, parking data, the event
 * feed, the directions service and the tweet API), which can't be had here. It serves a content
 * folder over http on 127.0.0.1:80 and https on 127.0.0.1:443 (stubs/hosts points the app's hosts
 * here) and answers the dynamic calls from the request itself:
 *   /maps/api/directions/xml         a route from origin to destination (via the corner point)
 *   /WI_xml/details.php?id=ID        the event ID out of the event feed WI_xml/veranstaltungen.xml
 *   /oauth2/token                    a new bearer token for Basic credentials and grant_type=client_credentials
 *   /1.1/statuses/user_timeline.json the named account's tweets from 1.1/tweets.json, newest first, at most count
 * Everything else is a file under the folder, or 404.
 *
 * Run: java stubs/server/ContentServer.java CONTENT_DIR KEYSTORE.p12 PASSWORD
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ContentServer {
	/**
	 * Set once in main before either server starts; made absolute and normalized so the startsWith
	 * check in handle compares paths of the same form.
	 */
	private static Path root;
	/**
	 * Filled by token() and read by timeline() from both servers' thread pools at once, hence a
	 * concurrent set; nothing removes a token, so each stays valid until the process ends.
	 */
	private static final Set<String> tokens = ConcurrentHashMap.newKeySet();

	public static void main(String[] args) throws Exception {
		root = Path.of(args[0]).toAbsolutePath().normalize();

		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
		// The same handler serves both ports, so every route answers over http and https alike.
		http.createContext("/", ContentServer::handle);
		http.setExecutor(Executors.newFixedThreadPool(8));
		http.start();

		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		// The one password from args[2] opens the store and, below, its key, so both must share
		// it.
		keyStore.load(new FileInputStream(args[1]), args[2].toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, args[2].toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		// Null trust managers and random source let the defaults apply; the server only presents
		// the key from the keystore.
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", ContentServer::handle);
		https.setExecutor(Executors.newFixedThreadPool(4));
		https.start();
		System.out.println("content stand-in serving " + root);
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			// The query is parsed for every request, files included; a malformed percent escape
			// makes URLDecoder throw IllegalArgumentException, which becomes the 400 below.
			Map<String, String> query = query(ex.getRequestURI().getRawQuery());
			if (path.equals("/maps/api/directions/xml")) {
				send(ex, 200, "text/xml", route(query.get("origin"), query.get("destination")));
			} else if (path.equals("/WI_xml/details.php")) {
				String event = event(query.get("id"));
				send(ex, event == null ? 404 : 200, "text/xml", event == null ? "not found" : event);
			} else if (path.equals("/oauth2/token")) {
				token(ex);
			} else if (path.equals("/1.1/statuses/user_timeline.json")) {
				timeline(ex, query);
			} else {
				// Dropping the leading slash makes the path relative to root; normalize folds
				// "..", so "/../x" lands beside root, fails startsWith and gets 404, as do
				// directories.
				Path file = root.resolve(path.substring(1)).normalize();
				if (file.startsWith(root) && Files.isRegularFile(file)) {
					send(ex, 200, type(file), Files.readAllBytes(file));
				} else {
					send(ex, 404, "text/plain", "not found");
				}
			}
		} catch (RuntimeException e) {
			// Only runtime failures (missing or non-numeric parameters, bad count) become 400; an
			// IOException, such as a missing feed file, is not caught here.
			send(ex, 400, "text/plain", "bad request: " + e);
		}
	}

	// two steps: origin to the corner (origin's latitude, destination's longitude), then on to the destination
	private static String route(String origin, String destination) {
		// Each point is "lat,lng": origin 50.1,8.6 and destination 50.3,8.9 give the corner
		// 50.1,8.9; a missing parameter throws on split, and a point without a comma throws on
		// d[1], both ending as 400.
		String[] o = origin.split(",");
		String[] d = destination.split(",");
		String[][] points = { o, { o[0], d[1] }, d };
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DirectionsResponse>\n<status>OK</status>\n<route>\n<leg>\n");
		// Step 0 runs from points[0] to the corner, step 1 from the corner to points[2];
		// parseDouble rejects non-numbers and prints "50" as 50.0.
		for (int i = 0; i < 2; i++) {
			xml.append("<step>\n<travel_mode>DRIVING</travel_mode>\n")
					.append("<start_location><lat>").append(Double.parseDouble(points[i][0])).append("</lat><lng>").append(Double.parseDouble(points[i][1])).append("</lng></start_location>\n")
					.append("<end_location><lat>").append(Double.parseDouble(points[i + 1][0])).append("</lat><lng>").append(Double.parseDouble(points[i + 1][1])).append("</lng></end_location>\n")
					.append("</step>\n");
		}
		return xml.append("</leg>\n</route>\n</DirectionsResponse>\n").toString();
	}

	// the veranstaltung element whose id is asked for, or null
	private static String event(String id) throws IOException {
		// Read on every request, so edits to the feed file show up at once.
		String feed = Files.readString(root.resolve("WI_xml/veranstaltungen.xml"));
		// DOTALL lets an element span lines, and the reluctant .*? stops each match at the first
		// closing tag, so each find yields one element.
		Matcher m = Pattern.compile("<veranstaltung>.*?</veranstaltung>", Pattern.DOTALL).matcher(feed);
		while (m.find()) {
			// The id must appear exactly as "<id>ID</id>"; a null id never matches, giving 404,
			// and with duplicate ids the first element wins.
			if (id != null && m.group().contains("<id>" + id + "</id>")) {
				return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<veranstaltungen>\n" + m.group() + "\n</veranstaltungen>\n";
			}
		}
		return null;
	}

	private static void token(HttpExchange ex) throws IOException {
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		// Only the presence of something after "Basic " is checked, never its value; the body
		// needs just to contain the grant_type text anywhere.
		if (!ex.getRequestMethod().equals("POST") || auth == null || !auth.startsWith("Basic ") || auth.length() <= 6
				|| !body.contains("grant_type=client_credentials")) {
			send(ex, 403, "application/json", "{\"errors\":[{\"code\":99,\"message\":\"Unable to verify your credentials\"}]}");
			return;
		}
		// A random UUID with its dashes removed gives 32 hex characters.
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.add(token);
		send(ex, 200, "application/json", "{\"token_type\":\"bearer\",\"access_token\":\"" + token + "\"}");
	}

	// tweets.json holds one tweet object a line
	private static void timeline(HttpExchange ex, Map<String, String> query) throws IOException {
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		// substring(7) drops "Bearer "; the token must have come from token() in this same
		// process.
		if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
			send(ex, 401, "application/json", "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
			return;
		}
		// Matches the exact text with no space after the colon, so a line formatted differently is
		// never picked.
		String account = "\"screen_name\":\"" + query.get("screen_name") + "\"";
		// A non-numeric count throws NumberFormatException, and a negative one makes subList throw
		// below, both giving 400.
		int count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : 20;
		// Built per call because SimpleDateFormat is not thread-safe and handlers run
		// concurrently; English locale so day and month names parse whatever the default locale.
		SimpleDateFormat twitterDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
		List<Object[]> tweets = new ArrayList<>();
		for (String line : Files.readAllLines(root.resolve("1.1/tweets.json"))) {
			Matcher date = Pattern.compile("\"created_at\":\"([^\"]+)\"").matcher(line);
			if (line.contains(account) && date.find()) {
				try {
					// Trimming and dropping a trailing comma lets array-style lines be rejoined;
					// an unparsable date turns into 400.
					tweets.add(new Object[] { twitterDate.parse(date.group(1)), line.trim().replaceAll(",$", "") });
				} catch (java.text.ParseException e) {
					throw new IllegalArgumentException(e);
				}
			}
		}
		// Reversing the date order puts the newest first; the sort is stable, so equal times keep
		// file order.
		tweets.sort(Collections.reverseOrder((a, b) -> ((java.util.Date) a[0]).compareTo((java.util.Date) b[0])));
		List<String> answer = new ArrayList<>();
		// With 30 matching tweets and count 20 the newest 20 go out; with 5 matching, all 5; none
		// gives "[]".
		for (Object[] tweet : tweets.subList(0, Math.min(count, tweets.size()))) {
			answer.add((String) tweet[1]);
		}
		send(ex, 200, "application/json", "[" + String.join(",\n", answer) + "]");
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				// Limit 2 keeps any "=" inside the value; a key without "=" maps to "", and a
				// repeated key keeps its last value.
				String[] kv = pair.split("=", 2);
				query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}

	private static String type(Path file) {
		String name = file.getFileName().toString();
		// .php files are answered as JSON.
		if (name.endsWith(".json") || name.endsWith(".php")) return "application/json; charset=utf-8";
		if (name.endsWith(".xml") || name.endsWith(".rss")) return "text/xml; charset=utf-8";
		if (name.endsWith(".jpg")) return "image/jpeg";
		if (name.endsWith(".png")) return "image/png";
		// Any other or missing extension falls back to HTML.
		return "text/html; charset=utf-8";
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		// The length must be the byte count, which is why the String overload encodes to UTF-8
		// first.
		ex.sendResponseHeaders(status, body.length);
		// Closing the response body completes the exchange.
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}

// Stand-in (not part of the app): the app's own web services (/services/*.php on any host) and the
// Twitter API, served on 127.0.0.1 as an HTTP proxy target, answering from /stubdata.json.
package stubserver;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StubServer {

	private static final long MIN = 60000L, DAY = 86400000L;
	private static final String TW = "http://api.twitter.example/";
	private static final Set<String> WRITES = new HashSet<>(List.of("postFB.php", "watchItem.php", "checkIn.php",
			"validateWatchItems.php", "c2dmReg.php", "register.php"));
	private static final int[] BUCKETS = {15, 30, 45, 60, 75, 90, 100};
	private static final Map<String, List<String>> posts = new HashMap<>();
	private static HttpServer server;
	private static int port;
	private static long t0;
	private static JsonObject data;

	private StubServer() {
	}

	public static synchronized int start() {
		if (server != null)
			return port;
		try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/stubdata.json"), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(r).getAsJsonObject();
			InetAddress lo = InetAddress.getByName("127.0.0.1");
			server = HttpServer.create(new InetSocketAddress(lo, 0), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		long now = System.currentTimeMillis(), day = now / DAY * DAY;
		t0 = Math.max(day + 200 * MIN, Math.min(now, day + 1199 * MIN)); // 03:20-19:59 UTC: every match keeps its day
		server.createContext("/", StubServer::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			return t;
		}));
		Thread starter = new Thread(server::start); // the dispatcher thread inherits daemon
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		port = server.getAddress().getPort();
		String[][] props = {{"http.proxyHost", "127.0.0.1"}, {"http.proxyPort", "" + port}, {"http.nonProxyHosts", ""},
				{"twitter4j.restBaseURL", TW + "1.1/"}, {"twitter4j.oauth.requestTokenURL", TW + "oauth/request_token"},
				{"twitter4j.oauth.accessTokenURL", TW + "oauth/access_token"},
				{"twitter4j.oauth.authorizationURL", TW + "oauth/authorize"},
				{"twitter4j.oauth.authenticationURL", TW + "oauth/authenticate"}};
		for (String[] p : props)
			System.setProperty(p[0], p[1]);
		return port;
	}

	public static List<String> posts(String path) {
		synchronized (posts) {
			return new ArrayList<>(posts.getOrDefault(path, Collections.emptyList()));
		}
	}

	public static JsonObject data() {
		return data;
	}

	public static long startTime() {
		return t0;
	}

	private static void handle(HttpExchange ex) throws IOException {
		int code = 200;
		String type = "application/json", out;
		try {
			URI u = ex.getRequestURI();
			String path = u.getPath(), q = u.getRawQuery() == null ? "" : u.getRawQuery();
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String name = path.substring(path.lastIndexOf('/') + 1);
			boolean post = "POST".equals(ex.getRequestMethod());
			if (post || path.startsWith("/services/") && WRITES.contains(name))
				synchronized (posts) {
					posts.computeIfAbsent(path, k -> new ArrayList<>()).add(post ? body : q);
				}
			Map<String, String> p = params(q);
			if (post && !body.trim().startsWith("{") && !body.trim().startsWith("["))
				p.putAll(params(body));
			synchronized (StubServer.class) {
				if (path.startsWith("/services/")) {
					out = answer(name, p, body);
					if (name.equals("newsArticle.php"))
						type = "text/html";
				} else
					out = twitter(path, p);
			}
			if (out == null) {
				code = 404;
				out = "not found: " + path;
				type = "text/plain";
			} else if (!path.startsWith("/services/") && !path.endsWith(".json"))
				type = "text/plain";
		} catch (RuntimeException e) {
			code = 500;
			out = String.valueOf(e);
			type = "text/plain";
		}
		byte[] b = out.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(code, b.length);
		ex.getResponseBody().write(b);
		ex.close();
	}

	private static String answer(String name, Map<String, String> p, String body) {
		JsonObject m = match(ip(p, "match"));
		switch (name) {
		case "qvMatches.php":
			return arr(qv(p), StubServer::fx).toString();
		case "allMatches.php":
			return arr(matches(window(p)), StubServer::fx).toString();
		case "qvLeagues.php":
			return qvLeagues(p).toString();
		case "countries.php":
			return arr(list("categories"), c -> obj("id", c.get("id"), "name", c.get("name"))).toString();
		case "getFaveLgs.php":
			return faveLgs(p).toString();
		case "allLeagues.php":
			return arr(filter(list("leagues"), l -> !p.containsKey("catId") || i(l, "catId") == ip(p, "catId")),
					l -> lg(l, false)).toString();
		case "getLeagueTable.php":
			return table(ip(p, "lid")).toString();
		case "getLeagueTeams.php":
			List<JsonObject> ts = filter(list("teams"), t -> has(t.getAsJsonArray("lgs"), ip(p, "lid")));
			ts.sort(Comparator.comparing(t -> s(t, "name")));
			return arr(ts, t -> team(t, 0, new JsonArray())).toString();
		case "getTeams.php":
			return teams(m).toString();
		case "getComment.php":
			return comments(m).toString();
		case "getStats.php":
			return stats(m).toString();
		case "fxHead.php":
			if (m == null)
				return null;
			JsonObject h = fx(m);
			h.addProperty("status", i(m, "stat"));
			h.addProperty("lgN", s(league(i(m, "tId")), "lgN"));
			return h.toString();
		case "history.php":
			return history(ip(p, "tid1"), ip(p, "tid2")).toString();
		case "fxDay.php":
			return fxDay(ip(p, "lgId"), ip(p, "proc"), lp(p, "dt")).toString();
		case "getPage.php":
			JsonObject pages = data.getAsJsonObject("pages");
			return pages.get(pages.has(p.getOrDefault("pg", "")) ? p.get("pg") : "DEFAULT").toString();
		case "newsCats.php":
			return obj("newsFeedsObjects", arr(list("newsCats"), c -> obj("catId", c.get("catId"), "catName",
					c.get("catName"), "newsSourceObjects", c.get("sources")))).toString();
		case "newsItems.php":
			return obj("items", newsItems(p)).toString();
		case "newsArticle.php":
			for (JsonObject n : list("news"))
				if (i(n, "id") == ip(p, "id"))
					return "<html><body><h1>" + s(n, "title") + "</h1><p>" + s(n, "article") + "</p></body></html>";
			return null;
		case "teamScoring.php":
			return scoring(ip(p, "lgId"), ip(p, "type")).toString();
		case "vCk.php":
			int v = ip(p, "v"), latest = i(data.getAsJsonObject("version"), "latestCode");
			return "" + (v < latest ? v - latest : 0);
		case "vUp.php":
			JsonObject vo = data.getAsJsonObject("version");
			return obj("linkType", vo.get("linkType"), "link", vo.get("link"), "text", vo.get("text")).toString();
		case "register.php":
			JsonObject b = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
			int id = i(b, "buildId") > 0 ? i(b, "buildId") : 1000 + posts("/services/register.php").size();
			String ref = b.has("buildRef") && s(b, "buildRef").length() > 0 ? s(b, "buildRef") : "SMC" + id;
			return obj("buildId", id, "buildRef", ref, "version", i(b, "version")).toString();
		default:
			return WRITES.contains(name) ? "1" : null;
		}
	}

	private static String twitter(String path, Map<String, String> p) {
		int n = posts(path).size();
		// Requests are answered without reading any OAuth header or signature, unlike Twitter,
		// which rejects calls whose OAuth signature does not verify.
		switch (path) {
		case "/oauth/request_token":
			// The token and secret are built from the number of requests recorded for this path
			// rather than issued by Twitter. The callback is always reported as confirmed,
			// whatever callback was sent.
			return "oauth_token=rt" + n + "&oauth_token_secret=rts" + n + "&oauth_callback_confirmed=true";
		case "/oauth/access_token":
			// This always reports user_id 1 and screen_name user, whatever request token or
			// verifier arrives. Twitter returns the account that authorized the token and refuses
			// an unauthorized one.
			return "oauth_token=1-at" + n + "&oauth_token_secret=ats" + n + "&user_id=1&screen_name=user";
		case "/1.1/statuses/update.json":
			SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
			f.setTimeZone(TimeZone.getTimeZone("UTC"));
			String now = f.format(System.currentTimeMillis());
			// The status always carries user id 1 and the current time. Its id is 1000 plus the
			// count of posts recorded for this path, not an id issued by Twitter. Only id, text,
			// created_at and a minimal user are filled in, far fewer fields than a Twitter status
			// object has.
			JsonObject user = obj("id", 1, "id_str", "1", "screen_name", "user", "name", "User", "created_at", now);
			return obj("id", 1000 + n, "id_str", "" + (1000 + n), "text", p.getOrDefault("status", ""), "created_at", now,
					"user", user).toString();
		default:
			// Any other Twitter path ends as a plain-text 404 in handle, where Twitter serves many
			// more endpoints.
			return null;
		}
	}

	// ---- matches

	private static long when(JsonObject m) {
		return t0 + (long) (m.get("ko").getAsDouble() * MIN);
	}

	private static JsonObject match(int id) {
		for (JsonObject m : list("matches"))
			if (i(m, "matchId") == id)
				return m;
		return null;
	}

	private static List<JsonObject> matches(Predicate<JsonObject> f) {
		List<JsonObject> l = filter(list("matches"), f);
		l.sort(Comparator.comparingInt((JsonObject m) -> i(m, "tId")).thenComparingLong(StubServer::when));
		return l;
	}

	private static Predicate<JsonObject> window(Map<String, String> p) {
		long s = p.containsKey("start") ? lp(p, "start") : Long.MIN_VALUE;
		long e = p.containsKey("end") ? lp(p, "end") : Long.MAX_VALUE;
		return m -> when(m) >= s && when(m) < e;
	}

	/** In the start/end window: t=2 all; else the union of leagueIds, teamIds, matchIds (none given: none). */
	private static List<JsonObject> qv(Map<String, String> p) {
		Set<Integer> l = ids(p, "leagueIds", "lgIds"), t = ids(p, "teamIds", "tids"), ms = ids(p, "matchIds", "mids");
		boolean all = "2".equals(p.get("t"));
		return matches(window(p).and(m -> all || l.contains(i(m, "tId")) || t.contains(i(m, "hTmUqId"))
				|| t.contains(i(m, "aTmUqId")) || ms.contains(i(m, "matchId"))));
	}

	private static JsonArray qvLeagues(Map<String, String> p) {
		List<JsonObject> ms = qv(p);
		Set<Integer> fav = ids(p, "leagueIds", "lgIds");
		JsonArray out = new JsonArray();
		for (JsonObject l : list("leagues")) {
			JsonArray fxs = arr(filter(ms, m -> i(m, "tId") == i(l, "lgId")), StubServer::fx);
			if (fxs.size() == 0)
				continue;
			JsonObject o = lg(l, fav.contains(i(l, "lgId")));
			o.addProperty("matches", true);
			o.add("fxs", fxs);
			out.add(o);
		}
		return out;
	}

	private static JsonObject fx(JsonObject m) {
		int st = i(m, "stat"), h = i(m, "hTmUqId"), a = i(m, "aTmUqId");
		String tx = m.has("statTx") ? s(m, "statTx") : st == 2 ? i(m, "minGn") + "'"
				: st < 0 || st > 9 ? "" : new String[] {"", "", "", "FT", "Postponed", "Cancelled", "Abandoned", "Delayed", "Interrupted", "HT"}[st];
		SimpleDateFormat f = new SimpleDateFormat("HH:mm");
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return obj("matchId", m.get("matchId"), "tId", m.get("tId"), "hTmId", h, "hTmUqId", h, "hTmN", s(team(h), "name"),
				"aTmId", a, "aTmUqId", a, "aTmN", s(team(a), "name"), "statTx", tx, "stat", st, "hTmS", i(m, "hTmS"),
				"aTmS", i(m, "aTmS"), "minGn", i(m, "minGn"), "matchT", f.format(when(m)), "matchDate", when(m),
				"tmList", m.has("tmList") && m.get("tmList").getAsBoolean());
	}

	private static JsonArray history(int a, int b) {
		List<JsonObject> ms = matches(m -> plays(m, a) && (b == 0 ? when(m) <= t0 : plays(m, b)));
		ms.sort(Comparator.comparingLong(StubServer::when).reversed());
		if (b == 0 && ms.size() > 15)
			ms = ms.subList(0, 15);
		return arr(ms, m -> obj("leagueObject", lg(league(i(m, "tId")), false), "fixturesObject", fx(m)));
	}

	private static JsonObject fxDay(int lg, int proc, long dt) {
		TreeMap<Long, List<JsonObject>> days = new TreeMap<>();
		for (JsonObject m : matches(m -> i(m, "tId") == lg))
			days.computeIfAbsent(when(m) / DAY * DAY, k -> new ArrayList<>()).add(m);
		long d = (dt > 0 ? dt : System.currentTimeMillis()) / DAY * DAY;
		Long k = proc == 2 ? days.higherKey(d) : proc == 3 ? days.lowerKey(d) : days.containsKey(d) ? (Long) d : null;
		if (k == null && proc != 2 && proc != 3) {
			Long lo = days.lowerKey(d), hi = days.higherKey(d);
			k = lo == null ? hi : hi == null || d - lo < hi - d ? lo : hi;
		}
		d = k != null ? k : proc == 2 ? d + DAY : proc == 3 ? d - DAY : d;
		Long[] ks = {d, days.lowerKey(d), days.higherKey(d)};
		String[][] names = {{"dtPres", "dtPresLgSt", "dtPresLgEnd", "fxPres"}, {"dtPrev", "dtPrevLgSt", "dtPrevLgEnd", "fxPrev"},
				{"dtNxt", "dtNxLgSt", "dtNxLgEnd", "fxNext"}};
		SimpleDateFormat f = new SimpleDateFormat("EEE d MMM yyyy", Locale.UK);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		JsonObject o = new JsonObject();
		for (int j = 0; j < 3; j++) {
			long day = ks[j] != null ? ks[j] : d + (j == 1 ? -DAY : j == 2 ? DAY : 0);
			o.addProperty(names[j][0], ks[j] != null ? f.format(day) : "");
			o.addProperty(names[j][1], day);
			o.addProperty(names[j][2], day + DAY - 1);
			o.add(names[j][3], arr(days.getOrDefault(day, Collections.emptyList()), StubServer::fx));
		}
		return o;
	}

	private static JsonArray teams(JsonObject m) {
		JsonArray out = new JsonArray();
		if (m == null)
			return out;
		for (int home = 1; home >= 0; home--) {
			int t = i(m, home == 1 ? "hTmUqId" : "aTmUqId");
			JsonArray ps = new JsonArray(), names = data.getAsJsonObject("players").getAsJsonArray("" + t);
			JsonObject lu = data.getAsJsonObject("lineups").getAsJsonObject(s(m, "matchId"));
			if (lu != null && lu.has("" + t) && m.get("tmList").getAsBoolean()) {
				JsonArray nums = lu.getAsJsonArray("" + t);
				for (int j = 0; j < nums.size(); j++) {
					int n = nums.get(j).getAsInt();
					ps.add(obj("playerId", t * 100 + n, "playerName", names.get(n - 1), "substitute", j < 11 ? 0 : 1,
							"number", n, "playerPos", j < 11 ? j + 1 : 0));
				}
			}
			out.add(team(team(t), home, ps));
		}
		return out;
	}

	private static JsonArray comments(JsonObject m) {
		JsonArray out = new JsonArray();
		JsonArray cs = m == null ? null : data.getAsJsonObject("comments").getAsJsonArray(s(m, "matchId"));
		if (cs == null)
			return out;
		for (int j = cs.size() - 1; j >= 0; j--) {
			JsonObject c = cs.get(j).getAsJsonObject();
			int tp = i(c, "type");
			out.add(obj("id", c.has("id") ? i(c, "id") : i(m, "matchId") * 100 + j, "event", c.get("event"), "minute",
					c.get("minute"), "teamName", tp == 3 ? "" : s(team(i(m, tp == 1 ? "hTmUqId" : "aTmUqId")), "name"),
					"playerName", c.has("playerName") ? s(c, "playerName") : "", "type", tp));
		}
		return out;
	}

	/** goals from the score, cards from the commentary, the rest from the data's stats. */
	private static JsonArray stats(JsonObject m) {
		JsonArray out = new JsonArray();
		if (m == null || !List.of(2, 3, 8, 9).contains(i(m, "stat")))
			return out;
		int[] yc = new int[4], rc = new int[4];
		for (JsonElement e : comments(m)) {
			JsonObject c = e.getAsJsonObject();
			int ev = i(c, "event");
			if (ev == 2)
				yc[i(c, "type")]++;
			else if (ev == 3 || ev == 4)
				rc[i(c, "type")]++;
		}
		int id = i(m, "matchId");
		out.add(stat(id, "goals", i(m, "hTmS"), i(m, "aTmS")));
		out.add(stat(id, "yellowCards", yc[1], yc[2]));
		out.add(stat(id, "redCards", rc[1], rc[2]));
		JsonObject s = data.getAsJsonObject("stats").getAsJsonObject("" + id);
		if (s != null)
			for (Map.Entry<String, JsonElement> e : s.entrySet()) {
				JsonArray v = e.getValue().getAsJsonArray();
				out.add(stat(id, e.getKey(), v.get(0).getAsInt(), v.get(1).getAsInt()));
			}
		return out;
	}

	private static JsonObject stat(int id, String name, int h, int a) {
		return obj("matchId", id, "name", name, "homeValue", h, "awayValue", a, "total", h + a);
	}

	// ---- competitions, tables, stats

	private static JsonArray faveLgs(Map<String, String> p) {
		Set<Integer> ls = ids(p, "leagueIds", "lgIds");
		JsonArray out = new JsonArray();
		for (JsonObject c : list("categories")) {
			JsonArray lgs = arr(filter(list("leagues"), l -> i(l, "catId") == i(c, "id") && ls.contains(i(l, "lgId"))),
					l -> lg(l, true));
			if (lgs.size() > 0)
				out.add(obj("id", c.get("id"), "name", c.get("name"), "leagues", lgs));
		}
		return out;
	}

	/** Computed from the league's finished matches; posChange against the table before the last day of results. */
	private static JsonArray table(int lid) {
		JsonArray out = new JsonArray();
		JsonObject l = league(lid);
		if (!l.has("tbl") || !l.get("tbl").getAsBoolean())
			return out;
		List<JsonObject> fin = matches(m -> i(m, "tId") == lid && i(m, "stat") == 3);
		long cut = fin.stream().mapToLong(StubServer::when).max().orElse(0) / DAY * DAY;
		Map<Integer, int[]> now = tally(lid, fin, Long.MAX_VALUE);
		List<Integer> order = rank(now), before = rank(tally(lid, fin, cut));
		for (int pos = 1; pos <= order.size(); pos++) {
			int t = order.get(pos - 1);
			int[] r = now.get(t);
			out.add(obj("teamId", t, "teamName", s(team(t), "name"), "position", pos, "posChange", before.indexOf(t) + 1 - pos,
					"played", r[0], "win", r[1], "draw", r[2], "loss", r[3], "goalsFor", r[4], "goalsAgainst", r[5],
					"goals", r[4] - r[5], "points", 3 * r[1] + r[2]));
		}
		return out;
	}

	private static Map<Integer, int[]> tally(int lid, List<JsonObject> fin, long cut) {
		Map<Integer, int[]> r = new LinkedHashMap<>();
		for (JsonObject t : list("teams"))
			if (has(t.getAsJsonArray("lgs"), lid))
				r.put(i(t, "id"), new int[6]);
		for (JsonObject m : fin) {
			if (when(m) >= cut)
				continue;
			int hs = i(m, "hTmS"), as = i(m, "aTmS");
			for (int side = 0; side < 2; side++) {
				int[] x = r.computeIfAbsent(i(m, side == 0 ? "hTmUqId" : "aTmUqId"), k -> new int[6]);
				int f = side == 0 ? hs : as, g = side == 0 ? as : hs;
				x[0]++;
				x[f > g ? 1 : f == g ? 2 : 3]++;
				x[4] += f;
				x[5] += g;
			}
		}
		return r;
	}

	private static List<Integer> rank(Map<Integer, int[]> r) {
		List<Integer> l = new ArrayList<>(r.keySet());
		l.sort(Comparator.comparingInt((Integer t) -> -(3 * r.get(t)[1] + r.get(t)[2]))
				.thenComparingInt(t -> r.get(t)[5] - r.get(t)[4]).thenComparingInt(t -> -r.get(t)[4])
				.thenComparing(t -> s(team(t), "name")));
		return l;
	}

	/**
	 * From the goal comments of the league's matches: 1 scored-conceded, 2 scored, 3 conceded, 4 penalties
	 * scored-conceded (teams); 100 goals, 101 penalties, 102 headers, 103 own goals (players).
	 */
	private static JsonArray scoring(int lg, int type) {
		boolean players = type >= 100;
		Map<String, int[][]> rows = new LinkedHashMap<>();
		Map<String, Integer> ids = new HashMap<>();
		if (!players)
			for (JsonObject t : list("teams"))
				if (has(t.getAsJsonArray("lgs"), lg))
					rows.put(s(t, "id"), new int[2][7]);
		for (JsonObject m : matches(m -> i(m, "tId") == lg)) {
			for (JsonElement e : comments(m)) {
				JsonObject c = e.getAsJsonObject();
				int ev = i(c, "event"), side = i(c, "type"), min = i(c, "minute");
				if (!List.of(1, 8, 9, 10).contains(ev) || side == 3)
					continue;
				int b = 0;
				while (b < 5 && min > BUCKETS[b])
					b++;
				int own = i(m, side == 1 ? "hTmUqId" : "aTmUqId"), other = i(m, side == 1 ? "aTmUqId" : "hTmUqId");
				if (players) {
					int want = type == 101 ? 9 : type == 102 ? 10 : type == 103 ? 8 : 0;
					if (want == 0 ? ev == 8 : ev != want)
						continue;
					String n = s(c, "playerName");
					JsonArray names = data.getAsJsonObject("players").getAsJsonArray("" + own);
					int k = names == null ? -1 : indexOf(names, n);
					ids.put(n, k < 0 ? n.hashCode() & 0xffff : own * 100 + k + 1);
					count(rows.computeIfAbsent(n, x -> new int[2][7])[0], b);
				} else if (type != 4 || ev == 9) {
					int scorer = ev == 8 ? other : own, conceder = ev == 8 ? own : other;
					count(rows.computeIfAbsent("" + scorer, x -> new int[2][7])[0], b);
					count(rows.computeIfAbsent("" + conceder, x -> new int[2][7])[1], b);
				}
			}
		}
		int main = type == 3 ? 1 : 0;
		List<Map.Entry<String, int[][]>> es = new ArrayList<>(rows.entrySet());
		es.sort(Comparator.comparingInt((Map.Entry<String, int[][]> e) -> -e.getValue()[main][6])
				.thenComparing(e -> players ? e.getKey() : s(team(Integer.parseInt(e.getKey())), "name")));
		JsonArray out = new JsonArray();
		for (int j = 0; j < es.size(); j++) {
			int[][] v = es.get(j).getValue();
			String key = es.get(j).getKey();
			JsonArray vals = new JsonArray();
			for (int b = 0; b < 7; b++)
				vals.add(obj("key", BUCKETS[b], "value",
						type == 1 || type == 4 ? v[0][b] + "-" + v[1][b] : "" + v[main][b]));
			out.add(obj("valueId", players ? ids.get(key) : Integer.parseInt(key), "pos", "" + (j + 1), "name",
					players ? key : s(team(Integer.parseInt(key)), "name"), "values", vals));
		}
		return out;
	}

	private static void count(int[] r, int b) {
		r[b]++;
		r[6]++;
	}

	private static JsonArray newsItems(Map<String, String> p) {
		Map<Integer, String> src = new HashMap<>();
		Set<Integer> inCat = new HashSet<>();
		for (JsonObject c : list("newsCats"))
			for (JsonElement e : c.getAsJsonArray("sources")) {
				JsonObject so = e.getAsJsonObject();
				src.put(i(so, "id"), s(so, "name"));
				if (i(c, "catId") == ip(p, "catId"))
					inCat.add(i(so, "id"));
			}
		int feed = ip(p, "feedId"), count = ip(p, "count");
		JsonArray out = new JsonArray();
		for (JsonObject n : list("news")) {
			int sid = i(n, "src");
			if ((feed > 0 ? sid == feed : !p.containsKey("catId") || inCat.contains(sid)) && (count <= 0 || out.size() < count))
				out.add(obj("id", n.get("id"), "title", n.get("title"), "desc", n.get("desc"), "source",
						src.getOrDefault(sid, ""), "link", "http://cd.feeds.example/services/newsArticle.php?id=" + i(n, "id"),
						"article", n.get("article")));
		}
		return out;
	}

	// ---- small helpers

	private static JsonObject lg(JsonObject l, boolean fv) {
		int cat = i(l, "catId");
		String cn = "";
		for (JsonObject c : list("categories"))
			if (i(c, "id") == cat)
				cn = s(c, "name");
		return obj("lgId", l.get("lgId"), "lgN", s(l, "lgN"), "tbl", l.has("tbl") && l.get("tbl").getAsBoolean(), "matches",
				false, "isFv", fv, "oddsCt", "", "watching", false, "catName", cn, "catId", cat, "fxs", new JsonArray());
	}

	private static JsonObject team(JsonObject t, int home, JsonArray players) {
		return obj("homeTeam", home, "teamId", i(t, "id"), "uniqueTeamId", i(t, "id"), "teamName", s(t, "name"), "players",
				players);
	}

	private static JsonObject team(int id) {
		for (JsonObject t : list("teams"))
			if (i(t, "id") == id)
				return t;
		return obj("id", id, "name", "Team " + id, "lgs", new JsonArray());
	}

	private static JsonObject league(int id) {
		for (JsonObject l : list("leagues"))
			if (i(l, "lgId") == id)
				return l;
		return obj("lgId", id, "lgN", "League " + id, "catId", 0, "tbl", false);
	}

	private static boolean plays(JsonObject m, int t) {
		return i(m, "hTmUqId") == t || i(m, "aTmUqId") == t;
	}

	private static List<JsonObject> list(String key) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(key))
			l.add(e.getAsJsonObject());
		return l;
	}

	private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> f) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject o : l)
			if (f.test(o))
				r.add(o);
		return r;
	}

	private static JsonArray arr(List<JsonObject> l, java.util.function.Function<JsonObject, JsonElement> f) {
		JsonArray a = new JsonArray();
		for (JsonObject o : l)
			a.add(f.apply(o));
		return a;
	}

	private static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int j = 0; j < kv.length; j += 2) {
			Object v = kv[j + 1];
			if (v instanceof JsonElement)
				o.add((String) kv[j], (JsonElement) v);
			else if (v instanceof Number)
				o.addProperty((String) kv[j], (Number) v);
			else if (v instanceof Boolean)
				o.addProperty((String) kv[j], (Boolean) v);
			else
				o.addProperty((String) kv[j], v == null ? "" : v.toString());
		}
		return o;
	}

	private static int indexOf(JsonArray a, String s) {
		for (int j = 0; j < a.size(); j++)
			if (a.get(j).getAsString().equals(s))
				return j;
		return -1;
	}

	private static boolean has(JsonArray a, int v) {
		for (JsonElement e : a)
			if (e.getAsInt() == v)
				return true;
		return false;
	}

	private static int i(JsonObject o, String k) {
		return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
	}

	private static String s(JsonObject o, String k) {
		return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
	}

	private static Map<String, String> params(String q) {
		Map<String, String> p = new HashMap<>();
		for (String kv : q.split("[&?]")) {
			int e = kv.indexOf('=');
			if (kv.length() > 0)
				p.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
		}
		return p;
	}

	private static String dec(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static int ip(Map<String, String> p, String k) {
		return (int) lp(p, k);
	}

	private static long lp(Map<String, String> p, String k) {
		try {
			return Long.parseLong(p.getOrDefault(k, "0").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Set<Integer> ids(Map<String, String> p, String... keys) {
		Set<Integer> r = new HashSet<>();
		for (String k : keys)
			for (String v : p.getOrDefault(k, "").split("[:,; ]"))
				if (v.trim().matches("-?\\d+"))
					r.add(Integer.parseInt(v.trim()));
		return r;
	}
}

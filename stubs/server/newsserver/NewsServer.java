/*
 * NewsServer: a stand-in for the news server's REST API (v1-2, under /index.php/apps/news/api/v1-2)
 * that the app calls. It serves only those calls, checks HTTP basic auth on every one, and keeps its
 * state in memory, loaded at start from a sample data file (see stubs/server/sample-data.tsv). Every
 * answer is computed from that state and every change stays until the server stops. It also serves
 * GET /images/NAME.png (no auth) from the images/ folder next to the data file. Plain JDK 17 only.
 *
 * Run: java newsserver.NewsServer PORT USER PASSWORD [DATA_FILE]   (PORT 0 = any free port)
 */
package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Callers get an instance only through start, which binds the port, loads the data file and then
 * begins serving. Each request runs on a pool thread, but route runs inside this object's monitor,
 * so one request's lookup-then-change steps never interleave with another's.
 */
public final class NewsServer {
    public static final String API = "/index.php/apps/news/api/v1-2";

    /**
     * The name is the only field a request can change, through PUT folders/#. It is volatile so
     * that readers who don't take the server lock see the new value.
     */
    public static final class Folder {
        public final long id;
        public volatile String name;
        public Folder(long id, String name) { this.id = id; this.name = name; }
    }

    /**
     * A folderId of 0 means no folder. Feeds loaded from the file get an added time of 0, while
     * feeds created by POST feeds get the request time in epoch seconds.
     */
    public static final class Feed {
        public final long id, folderId, added;
        public final String url, title;
        public Feed(long id, String url, String title, long folderId, long added) {
            this.id = id; this.url = url; this.title = title; this.folderId = folderId; this.added = added;
        }
    }

    /**
     * Requests change only unread, starred and lastModified, always under the server lock.
     * lastModified starts at pubDate and moves to the request time only when a flag actually
     * flips.
     */
    public static final class Item {
        public final long id, feedId, pubDate;
        public final String guidHash, url, title, body, author, fingerprint;
        public volatile boolean unread, starred;
        public volatile long lastModified;
        public Item(long id, String guidHash, String url, String title, String body, long feedId,
                    boolean unread, boolean starred, long pubDate, String author) {
            this.id = id; this.guidHash = guidHash; this.url = url; this.title = title; this.body = body;
            this.feedId = feedId; this.unread = unread; this.starred = starred; this.pubDate = pubDate;
            // The fingerprint is the hex form of String.hashCode over url, title and body, so
            // items with equal content share it. A negative hash prints as eight hex digits.
            this.author = author; this.lastModified = pubDate; this.fingerprint = Integer.toHexString((url + title + body).hashCode());
        }
    }

    /** The state, sorted by id; safe to read from any thread. Requests change it holding this server's lock. */
    public final ConcurrentNavigableMap<Long, Folder> folders = new ConcurrentSkipListMap<>();
    public final ConcurrentNavigableMap<Long, Feed> feeds = new ConcurrentSkipListMap<>();
    /**
     * All three maps are keyed and sorted by id. items() walks this map in descending order, so
     * the highest id is listed first.
     */
    public final ConcurrentNavigableMap<Long, Item> items = new ConcurrentSkipListMap<>();

    private final HttpServer http;
    /**
     * A cached pool gives each concurrent exchange its own thread; stop shuts it down.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String user, password;
    private final Path imageDir;

    /**
     * A null type sends no Content-Type header. A null body sends no body, because handle passes
     * -1 as the length.
     */
    private record Reply(int status, String type, byte[] body) {}
    /**
     * Every state-changing route answers with this shared empty 200.
     */
    private static final Reply OK = new Reply(200, null, null);

    /** An error answer: its status and message. */
    private static final class Fail extends RuntimeException {
        final int status;
        /**
         * The stack trace is disabled because handle only reads the status and message to build
         * the reply.
         */
        Fail(int status, String message) { super(message, null, false, false); this.status = status; }
    }

    /**
     * Binding and read errors come out as UncheckedIOException. Bad records in the data file come
     * out as IllegalArgumentException naming the file and line.
     */
    public static NewsServer start(int port, String user, String password, Path dataFile) {
        try {
            return new NewsServer(port, user, password, dataFile);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private NewsServer(int port, String user, String password, Path dataFile) throws IOException {
        this.user = user;
        this.password = password;
        // toAbsolutePath ensures getParent is not null when the data file is given as a bare name.
        this.imageDir = dataFile.toAbsolutePath().getParent().resolve("images");
        // The server listens on loopback only. With port 0 the system picks a port, which
        // address() reads back, and a backlog of 0 lets the system choose it.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // If loading fails, stop frees the bound port and the pool before the error is rethrown.
        try { load(dataFile); } catch (IOException | RuntimeException e) { stop(); throw e; } // after binding: for address()
        // The single context receives every path, and dispatch sorts images from API calls and
        // unknown paths.
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public String address() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        if (args.length < 3) {
            System.err.println("usage: java newsserver.NewsServer PORT USER PASSWORD [DATA_FILE]");
            System.exit(2);
        }
        // The default data path is resolved against the working directory.
        Path data = Path.of(args.length > 3 ? args[3] : "stubs/server/sample-data.tsv");
        // The printed base URL is how a caller learns the port when PORT is 0.
        System.out.println(start(Integer.parseInt(args[0]), args[1], args[2], data).address());
    }

    /**
     * The data is tab-separated records: folder (id, name), feed (id, folderId, url, title) and
     * item (id, feedId, guidHash, unread, starred, pubDate, author, url, title, body). A record
     * can refer only to one on an earlier line.
     */
    private void load(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, UTF_8);
        for (int n = 0; n < lines.size(); n++) {
            if (lines.get(n).isBlank() || lines.get(n).startsWith("#")) continue;
            // A limit of -1 keeps trailing empty fields. A line ending in an empty body therefore
            // still splits into 11 fields.
            String[] f = lines.get(n).split("\t", -1);
            try {
                int fields = switch (f[0]) { case "folder" -> 3; case "feed" -> 5; case "item" -> 11;
                    default -> throw new IllegalArgumentException("unknown record " + f[0]); };
                if (f.length != fields) throw new IllegalArgumentException(fields + " fields expected, not " + f.length);
                // A folder's third field is its name, so ref is parsed only for feeds and items.
                long id = Long.parseLong(f[1]), ref = f[0].equals("folder") ? 0 : Long.parseLong(f[2]);
                // && binds tighter than ||, so a feed with folder 0 skips the lookup, while an
                // item's feed must always exist already.
                if (f[0].equals("feed") && ref != 0 && !folders.containsKey(ref) || f[0].equals("item") && !feeds.containsKey(ref))
                    throw new IllegalArgumentException("unknown folder/feed " + ref);
                Object old = switch (f[0]) {
                    case "folder" -> folders.putIfAbsent(id, new Folder(id, f[2]));
                    case "feed" -> feeds.putIfAbsent(id, new Feed(id, f[3], f[4], ref, 0));
                    // $SERVER in a body becomes this server's base URL, for example so image links
                    // point at its /images/ path. That is why load runs only after binding.
                    default -> items.putIfAbsent(id, new Item(id, f[3], f[8], f[9], f[10].replace("$SERVER", address()),
                            ref, bool(f[4]), bool(f[5]), Long.parseLong(f[6]), f[7]));
                };
                // putIfAbsent keeps the first record with an id, and the later duplicate is
                // rejected.
                if (old != null) throw new IllegalArgumentException("duplicate id " + id);
            } catch (RuntimeException e) {
                // Any record error stops the whole load, reported with a 1-based line number.
                throw new IllegalArgumentException(file + ":" + (n + 1) + ": " + e.getMessage(), e);
            }
        }
    }

    private static boolean bool(String s) {
        // Parsing is strict, unlike Boolean.parseBoolean, which would read any other text as
        // false.
        if (!s.equals("true") && !s.equals("false")) throw new IllegalArgumentException("true or false expected: " + s);
        return s.equals("true");
    }

    /**
     * try-with-resources closes the exchange on every path. Fail becomes its own status, and any
     * other RuntimeException becomes 500 with its toString. An IOException propagates after the
     * close.
     */
    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Reply r;
            try {
                r = dispatch(ex);
            } catch (Fail f) {
                r = new Reply(f.status, "application/json", ("{\"message\":" + q(f.getMessage()) + "}").getBytes(UTF_8));
            } catch (RuntimeException e) {
                r = new Reply(500, "application/json", ("{\"message\":" + q(e.toString()) + "}").getBytes(UTF_8));
            }
            // A 401 carries the Basic challenge so that clients know to send credentials.
            if (r.status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"news\"");
            if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, r.body == null ? -1 : r.body.length);
            if (r.body != null) ex.getResponseBody().write(r.body);
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        // Images are served before the auth check, so they need no credentials.
        if (path.startsWith("/images/")) {
            String name = path.substring("/images/".length());
            Path file = imageDir.resolve(name);
            // The name pattern admits only word characters and hyphens before .png, so no slash or
            // "..", and nothing outside imageDir, can be resolved. Existence is tested first, so a
            // POST to a missing image gets 404 rather than 405.
            if (!name.matches("[\\w-]+\\.png") || !Files.isRegularFile(file)) throw new Fail(404, "no such image");
            if (!method.equals("GET")) throw new Fail(405, "method not allowed");
            return new Reply(200, "image/png", Files.readAllBytes(file));
        }
        if (!path.startsWith(API + "/")) throw new Fail(404, "not found");
        if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) throw new Fail(401, "unauthorized");
        // For example, items/12/read splits into ["items", "12", "read"]. split drops trailing
        // empty parts, so a trailing slash is ignored.
        String[] s = path.substring(API.length() + 1).split("/");
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        // The body is read before taking the lock, so a slow client doesn't hold up other
        // requests.
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        synchronized (this) {
            // The time is taken once in epoch seconds, so every change made by one request shares
            // the same lastModified.
            return route(method, s, query, body, System.currentTimeMillis() / 1000);
        }
    }

    private boolean authorized(String header) {
        // The scheme is matched case-insensitively. Base64 that won't decode counts as
        // unauthorized rather than an error.
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) return false;
        try { return new String(Base64.getDecoder().decode(header.substring(6).trim()), UTF_8).equals(user + ":" + password); }
        catch (IllegalArgumentException e) { return false; }
    }

    /** Routes "METHOD path" (path relative to API); in patterns "#" stands for an id. */
    private Reply route(String method, String[] s, Map<String, String> q, String body, long now) {
        // Patterns are matched against a key such as "PUT feeds/3/read".
        String r = method + " " + String.join("/", s);
        if (is(r, "GET items")) return json(items(q));
        if (is(r, "POST feeds")) return json(createFeed(Json.object(body), now));
        if (is(r, "PUT items/read")) {
            // newestItemId has no default, so its absence gives 400. Every item with an id up to
            // it is marked read, whatever its feed.
            long newest = num(q, "newestItemId", null);
            items.values().stream().filter(i -> i.id <= newest).forEach(i -> markRead(i, now));
        } else if (is(r, "PUT feeds/#/read")) {
            // An unknown feed gives 404 before newestItemId is checked.
            long feedId = found(feeds.get(Long.parseLong(s[1])), "feed").id, newest = num(q, "newestItemId", null);
            items.values().stream().filter(i -> i.feedId == feedId && i.id <= newest).forEach(i -> markRead(i, now));
        } else if (is(r, "PUT items/#/read")) {
            markRead(found(items.get(Long.parseLong(s[1])), "item"), now);
        } else if (is(r, "PUT items/#/[^/]+/(un)?star")) {
            Item i = found(items.values().stream().filter(x -> x.feedId == Long.parseLong(s[1]) && x.guidHash.equals(s[2]))
                    .findFirst().orElse(null), "item");
            boolean star = s[3].equals("star");
            if (i.starred != star) { i.starred = star; i.lastModified = now; }
        } else if (is(r, "DELETE feeds/#")) {
            long id = found(feeds.remove(Long.parseLong(s[1])), "feed").id;
            // Deleting a feed also removes its items.
            items.values().removeIf(i -> i.feedId == id);
        } else if (is(r, "PUT folders/#")) {
            Folder folder = found(folders.get(Long.parseLong(s[1])), "folder");
            // The folder lookup comes first, so an unknown id gives 404 even when the body is bad.
            if (!(Json.object(body).get("name") instanceof String name) || name.isBlank()) throw new Fail(422, "name must be a non-empty string");
            folder.name = name;
        } else if (is(r, "DELETE folders/#")) {
            long id = found(folders.remove(Long.parseLong(s[1])), "folder").id;
            Set<Long> gone = new HashSet<>();
            // Because of the short-circuit &&, gone collects exactly the removed feeds' ids, and
            // their items are removed next.
            feeds.values().removeIf(f -> f.folderId == id && gone.add(f.id));
            items.values().removeIf(i -> gone.contains(i.feedId));
        } else if (is(r, "\\S+ (items(/read|/#/read|/#/[^/]+/(un)?star)?|feeds(/#(/read)?)?|folders/#)")) {
            throw new Fail(405, "method not allowed");
        } else {
            throw new Fail(404, "not found");
        }
        return OK;
    }

    private String items(Map<String, String> q) {
        // A batchSize of -1 means no limit, and an offset of 0 means no upper bound on id.
        long id = num(q, "id", 0L), batch = num(q, "batchSize", -1L), offset = num(q, "offset", 0L);
        // When getRead is absent, String.valueOf gives "null", so read items are included. Only
        // "false" or "0", in any case, excludes them.
        boolean getRead = !List.of("false", "0").contains(String.valueOf(q.get("getRead")).toLowerCase());
        Predicate<Item> wanted = switch ((int) num(q, "type", 3L)) {
            case 0 -> i -> i.feedId == id;
            // An item whose feed is no longer in feeds matches no folder.
            case 1 -> i -> { Feed f = feeds.get(i.feedId); return f != null && f.folderId == id; };
            case 2 -> i -> i.starred;
            case 3 -> i -> true;
            default -> throw new Fail(400, "type must be 0, 1, 2 or 3");
        };
        StringBuilder b = new StringBuilder("{\"items\":[");
        int n = 0;
        for (Item i : items.descendingMap().values()) {
            // Offset works as an exclusive upper id bound. For ids 1 to 12 with offset=10 and
            // batchSize=2, the items sent are 9 and 8.
            if ((offset > 0 && i.id >= offset) || (!getRead && !i.unread) || !wanted.test(i)) continue;
            // The batch counts only items that pass every filter.
            if (batch >= 0 && n >= batch) break;
            b.append(n++ == 0 ? "" : ",")
                    .append("{\"id\":").append(i.id).append(",\"guidHash\":").append(q(i.guidHash))
                    .append(",\"url\":").append(q(i.url)).append(",\"title\":").append(q(i.title))
                    .append(",\"author\":").append(q(i.author)).append(",\"pubDate\":").append(i.pubDate)
                    .append(",\"body\":").append(q(i.body)).append(",\"enclosureMime\":null,\"enclosureLink\":null")
                    .append(",\"feedId\":").append(i.feedId).append(",\"unread\":").append(i.unread)
                    .append(",\"starred\":").append(i.starred).append(",\"lastModified\":").append(i.lastModified)
                    .append(",\"rtl\":false,\"fingerprint\":").append(q(i.fingerprint)).append('}');
        }
        return b.append("]}").toString();
    }

    private String createFeed(Map<String, Object> o, long now) {
        if (!(o.get("url") instanceof String url) || url.isBlank()) throw new Fail(422, "url must be a non-empty string");
        Object folder = o.get("folderId");
        // Json yields Long only for integer literals, so 1.0 gives 422, while an explicit null
        // means no folder.
        if (folder != null && !(folder instanceof Long)) throw new Fail(422, "folderId must be an integer");
        String host;
        try {
            URI uri = new URI(url.trim());
            host = uri.getHost();
            // && binds tighter than ||. The URL fails when it has no host, or when its scheme is
            // neither http nor https.
            if (host == null || !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) throw new URISyntaxException(url, "no http(s) host");
        } catch (URISyntaxException e) {
            throw new Fail(422, "not a feed URL");
        }
        // The duplicate check compares the untrimmed URL exactly.
        if (feeds.values().stream().anyMatch(f -> f.url.equals(url))) throw new Fail(409, "feed exists already");
        // The new id is one past the highest, so feeds 1 and 4 give id 5. The host becomes the
        // title.
        long id = feeds.isEmpty() ? 1 : feeds.lastKey() + 1, folderId = folder == null ? 0 : (Long) folder;
        feeds.put(id, new Feed(id, url, host, folderId, now));
        return "{\"feeds\":[{\"id\":" + id + ",\"url\":" + q(url) + ",\"title\":" + q(host) + ",\"faviconLink\":\"\""
                + ",\"added\":" + now + ",\"folderId\":" + folderId + ",\"unreadCount\":0,\"ordering\":0,\"link\":\"\""
                + ",\"pinned\":false,\"updateErrorCount\":0,\"lastUpdateError\":\"\"}]}";
    }

    private static void markRead(Item i, long now) {
        if (i.unread) { i.unread = false; i.lastModified = now; }
    }

    /**
     * # allows at most 18 digits, so the matched ids always fit in a long when routes parse them.
     * matches requires the whole key to match.
     */
    private static boolean is(String route, String pattern) { return route.matches(pattern.replace("#", "\\d{1,18}")); }

    private static <T> T found(T value, String what) {
        if (value == null) throw new Fail(404, "no such " + what);
        return value;
    }

    /** The integer query parameter key, or dflt if absent (400 if absent and dflt is null, or not an integer). */
    private static long num(Map<String, String> q, String key, Long dflt) {
        String v = q.get(key);
        if ((v == null || v.isEmpty()) && dflt != null) return dflt;
        try { return Long.parseLong(v); } catch (NumberFormatException e) { throw new Fail(400, key + " must be an integer"); }
    }

    /**
     * Each side is URL-decoded, so + becomes a space. A pair without = maps to "", and a repeated
     * key keeps its last value.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) q.put(URLDecoder.decode(pair, UTF_8), "");
            else q.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return q;
    }

    private static Reply json(String s) { return new Reply(200, "application/json", s.getBytes(UTF_8)); }

    /** The JSON string literal for s ("null" for null). */
    static String q(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            int k = "\"\\\n\r\t".indexOf(c);
            if (k >= 0) b.append('\\').append("\"\\nrt".charAt(k));
            else if (c < 0x20 || c == 0x2028 || c == 0x2029) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    /** A tiny reader for a flat JSON object: keys map to String, Long, Double, Boolean or null; 400 if not one. */
    static final class Json {
        private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?");
        private final String s;
        private int p;

        private Json(String s) { this.s = s; }

        static Map<String, Object> object(String text) {
            Json j = new Json(text);
            Map<String, Object> m = new LinkedHashMap<>();
            try {
                j.expect('{');
                if (!j.eat('}')) {
                    // After an opening brace that isn't immediately closed, at least one pair must
                    // follow. A repeated key keeps its last value.
                    do { j.ws(); String key = j.string(); j.expect(':'); m.put(key, j.value()); } while (j.eat(','));
                    j.expect('}');
                }
                j.ws();
                if (j.p == text.length()) return m;
            } catch (IndexOutOfBoundsException | NumberFormatException e) { /* runs off the end, or a number too big */ }
            throw bad();
        }

        private static Fail bad() { return new Fail(400, "body must be a flat JSON object"); }

        private Object value() {
            ws();
            if (s.charAt(p) == '"') return string();
            // Only the prefix is tested, so input like trueX reads true and then fails at the next
            // expect.
            for (String word : new String[] {"true", "false", "null"}) if (s.startsWith(word, p)) {
                p += word.length();
                return word.equals("null") ? null : Boolean.valueOf(word);
            }
            var m = NUMBER.matcher(s).region(p, s.length());
            if (!m.lookingAt()) throw bad();
            p = m.end();
            // A number without fraction or exponent is a Long, as with 3. Otherwise it is a
            // Double, as with 3.0 or 1e2.
            return m.group(2) == null && m.group(3) == null ? (Object) Long.parseLong(m.group()) : Double.valueOf(m.group());
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(p++)) != '"'; ) {
                // Raw control characters inside a string are rejected.
                if (c < 0x20) throw bad();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(p++);
                int k = "\"\\/bfnrt".indexOf(e);
                if (k >= 0) b.append("\"\\/\b\f\n\r\t".charAt(k));
                else if (e == 'u' && s.substring(p, p + 4).matches("[0-9a-fA-F]{4}")) b.append((char) Integer.parseInt(s.substring(p, p += 4), 16));
                else throw bad();
            }
            return b.toString();
        }

        private void ws() { while (p < s.length() && " \t\r\n".indexOf(s.charAt(p)) >= 0) p++; }

        /**
         * Whitespace is skipped first, so expect tolerates spaces before each delimiter.
         */
        private boolean eat(char c) {
            ws();
            if (p >= s.length() || s.charAt(p) != c) return false;
            p++;
            return true;
        }

        private void expect(char c) { if (!eat(c)) throw bad(); }
    }
}

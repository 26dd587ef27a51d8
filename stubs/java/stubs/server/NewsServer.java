// Stand-in for the program's servers (the content API, the app's own API, e-paper, sign-in, purchase verification,
// push, rewards, segments and retail), which cannot be had here. One small HTTP server on the JDK's
// com.sun.net.httpserver that answers each path the code's Retrofit interfaces call, in the JSON shape their models
// read, computed from the data in stubs/server/news.json: feeds list a section's articles, search filters by the
// query, follows are stored and read back, the gift quota counts down, an e-paper issue's zip holds its pages, the
// e-paper library's issues list their pages in their cciobjects.json, and an article's campaign lists the shop's
// products recommended for it.
// Sign-in answers the data's test user only; purchase verification answers unpaid.
// Start: java -cp target/classes stubs.server.NewsServer PORT [DATA_FILE]
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class NewsServer {
    static final int PAGE_SIZE = 5;

    private final Map<String, Object> data;
    /** The folder of the data file, which holds the files the data names (the videos' WebVTT captions). */
    private Path dataDir = Paths.get(".");
    private final Map<String, Map<String, Object>> articles = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> authors = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> tags = new LinkedHashMap<>();
    private final Map<String, Map<Long, Object>> followedTags = new HashMap<>();
    private final Map<String, Map<Long, Object>> followedAuthors = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final byte[] signingKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private int giftQuota;

    /** One answer: status, content type, bytes. */
    private static final class Answer {
        final int status; final String type; final byte[] body;
        Answer(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    /** One request, as the routes read it. */
    private static final class Call {
        String method, path, base, authorization;
        Map<String, String> query = new HashMap<>();
        Object body;
        Matcher match;
        String q(String name, String otherwise) { String v = query.get(name); return v == null ? otherwise : v; }
        int page() { try { return Math.max(1, Integer.parseInt(q("page", "1"))); } catch (NumberFormatException e) { return 1; } }
        String group(int i) { return match.group(i); }
    }

    @SuppressWarnings("unchecked")
    NewsServer(Map<String, Object> data) {
        this.data = data;
        for (Object a : (List<Object>) data.get("articles")) articles.put((String) ((Map<String, Object>) a).get("id"), (Map<String, Object>) a);
        for (Object a : (List<Object>) data.get("authors")) authors.put((Long) ((Map<String, Object>) a).get("id"), (Map<String, Object>) a);
        for (Object t : (List<Object>) data.get("tags")) tags.put((Long) ((Map<String, Object>) t).get("id"), (Map<String, Object>) t);
        giftQuota = ((Long) data.get("giftQuota")).intValue();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/news.json"));
        System.out.println("News server at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1 at port (0: a free one) with the data of dataFile. */
    @SuppressWarnings("unchecked")
    public static HttpServer start(int port, Path dataFile) throws IOException {
        NewsServer news = new NewsServer((Map<String, Object>) Json.parse(Files.readString(dataFile)));
        news.dataDir = dataFile.toAbsolutePath().getParent();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", news::handle);
        // A thread per exchange, so a player reading an episode's audio at its pace holds no other call up
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Call call = new Call();
            call.method = exchange.getRequestMethod().equals("HEAD") ? "GET" : exchange.getRequestMethod();
            call.path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            call.base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            call.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) parseForm(rawQuery, call.query);
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) { bytes = in.readAllBytes(); }
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("form-urlencoded")) parseForm(text, call.query);
            else if (!text.isEmpty()) call.body = Json.parse(text);
            synchronized (this) { answer = route(call); }
        } catch (RuntimeException e) {
            answer = json(400, result(400, String.valueOf(e.getMessage())));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) { if (!exchange.getRequestMethod().equals("HEAD")) out.write(answer.body); }
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Whether the path ends in the pattern (after any base path such as v2/); the groups are in call.match. */
    private static boolean at(Call call, String method, String pattern) {
        if (method != null && !method.equals(call.method)) return false;
        call.match = Pattern.compile("(?:^|/)" + pattern + "$").matcher(call.path);
        return call.match.find();
    }

    @SuppressWarnings("unchecked")
    private Answer route(Call c) throws IOException {
        String pub = (String) data.get("publication");
        // Content API (network/api/ArticleApiService)
        if (at(c, "GET", "feed/sections/[^/]+/multimedia")) return ok(sectionList(List.of(section("video", "Video"), section("podcast", "Podcast"))));
        if (at(c, "GET", "feed/sections/[^/]+")) return ok(sectionList(sections()));
        if (at(c, "GET", "feed/home/[^/]+")) return ok(home(c, false));
        if (at(c, "GET", "feed/section/[^/]+/([^/]+)")) return sectionFeed(c, c.group(1));
        if (at(c, "GET", "feed/section/[^/]+")) return sectionFeed(c, c.q("section", ""));
        // The article page asks by the article's address in base64, which may hold "/".
        if (at(c, "GET", "feed/article/[^/]+/(.+)")) return article(c, c.group(1));
        if (at(c, "GET", "feed/search/[^/]+/autocomplete")) return ok(autocomplete(c, c.q("searchTerm", "")));
        if (at(c, "GET", "feed/search/[^/]+/discover")) return ok(map("code", 200, "message", "", "data",
                tags.values().stream().map(t -> map("keyword", t.get("name"))).collect(Collectors.toList())));
        if (at(c, "GET", "feed/search/[^/]+")) return ok(cards(c, search(c.q("searchTerm", "")), null));
        if (at(c, "GET", "search/author/[^/]+/([^/]+)")) return ok(cards(c, byAuthor(a -> String.valueOf(a.get("id")).equals(c.group(1))), null));
        if (at(c, "GET", "search/authoralias/[^/]+/([^/]+)")) return ok(cards(c, byAuthor(a -> c.group(1).equals(a.get("alias"))), null));
        if (at(c, "GET", "search/tagname/[^/]+/([^/]+)")) return ok(cards(c, byTag(t -> c.group(1).equalsIgnoreCase((String) t.get("name"))), null));
        if (at(c, "GET", "search/tagalias/[^/]+/([^/]+)")) return ok(cards(c, byTag(t -> c.group(1).equals(t.get("alias"))), null));
        if (at(c, null, "follow-tags/feed/[^/]+") || at(c, null, "follow-tags/special-section/[^/]+"))
            return ok(cards(c, byTag(t -> follows(followedTags, c).containsKey((Long) t.get("id"))), null));
        if (at(c, null, "follow-authors/feed/[^/]+")) return ok(cards(c, byAuthor(a -> follows(followedAuthors, c).containsKey((Long) a.get("id"))), null));
        if (at(c, null, "follow-tags/[^/]+")) return followTags(c);
        if (at(c, null, "follow-authors/[^/]+")) return followAuthors(c);
        if (at(c, "GET", "follow-tags-authors/autocomplete/[^/]+")) {
            String term = c.q("searchTerm", "").toLowerCase(Locale.ROOT);
            return ok(map("code", 200, "message", "", "data", map(
                    "tags", tags.values().stream().filter(t -> lower(t.get("name")).contains(term)).map(t -> map("id", t.get("id"), "name", t.get("name"))).collect(Collectors.toList()),
                    "authors", authors.values().stream().filter(a -> lower(a.get("name")).contains(term)).map(a -> map("id", a.get("id"), "name", a.get("name"))).collect(Collectors.toList()))));
        }
        if (at(c, "GET", "feed/special_section/[^/]+/(widgets|prayertime)")) return ok(map("code", 200, "message", "", "data", List.of()));
        if (at(c, "GET", "feed/special_section/[^/]+/(.+)")) return sectionFeed(c, c.group(1).replaceAll(".*/", ""));
        if (at(c, "POST", "content/recommend")) {
            List<?> seen = c.body instanceof Map ? (List<?>) ((Map<?, ?>) c.body).get("exclusions") : null;
            // The newest articles that the app does not show yet, in the app's BFF listing form (no page numbers): the
            // app adds such a page below the home page's rows (FeedDataStoreImpl.update) instead of starting over.
            c.query.put("page", "1");
            Map<String, Object> answer = cards(c, latest(a -> seen == null || !seen.contains(a.get("id"))), null);
            answer.put("pagination", map("nextPageParameter", ""));
            return ok(answer);
        }
        if (at(c, "POST", "alacrity-gift/generate-gift-url/[^/]+")) {
            if (giftQuota == 0) return json(403, map("code", 403, "message", "No gifts left", "data", map("giftUrl", "")));
            giftQuota--;
            return ok(map("code", 200, "message", "", "data", map("giftUrl", c.q("articleUrl", "") + "?gift=" + UUID.randomUUID())));
        }
        if (at(c, "POST", "alacrity-gift/check-gift-quota/[^/]+"))
            return ok(map("code", 200, "message", "", "data", map("remainingQuota", giftQuota, "errorMsg", giftQuota == 0 ? "No gifts left" : "", "giftUrl", "", "isExpired", false)));
        if (at(c, "GET", "feed/today-widget/[^/]+")) return ok(map("code", 200, "message", "", "data", latest(a -> true).stream().limit(PAGE_SIZE).map(a -> map(
                "title", a.get("headline"), "link", articleUrl(c, a), "desc", a.get("teaser"), "author", byline(a), "source", pub,
                "pub_date", String.valueOf(a.get("time")), "enclosure", map("url", imageUrl(c, a), "type", "image/png"))).collect(Collectors.toList())));
        // The app's own API (app/data/source/remote/BffApiService, ZaobaoApiService, GamificationRewardService)
        if (at(c, "GET", "app/v1/menu")) return ok(sectionList(sections()));
        // The retail config turns the article page's shopping widget on, for this publication's campaign
        if (at(c, "GET", "app/v1/appConfig")) return ok(map("code", 200, "message", "", "data", map("zbRetailConfig", map("isEnabled", true, "publicationId", pub))));
        if (at(c, "GET", "app/v1/keywords/([^/]+)")) return ok(cards(c, byTag(t -> c.group(1).equals(t.get("alias")) || c.group(1).equals(t.get("name"))), null));
        if (at(c, "GET", "app/v1/byline/([^/]+)")) return ok(cards(c, byAuthor(a -> c.group(1).equals(a.get("alias")) || c.group(1).equals(a.get("name"))), null));
        if (at(c, "GET", "app/v1/site-search/autocomplete")) return ok(map("code", 200, "message", "", "data", search(c.q("searchTerm", "")).stream()
                .limit(PAGE_SIZE).map(a -> map("id", a.get("id"), "title", a.get("headline"))).collect(Collectors.toList()), "highlightKeywords", List.of(c.q("searchTerm", ""))));
        if (at(c, "GET", "app/v1/site-search/hot-keywords")) return ok(map("code", 200, "message", "", "data", data.get("hotKeywords")));
        if (at(c, "POST", "app/v1/site-search")) {
            Map<?, ?> request = (Map<?, ?>) c.body;
            String term = String.valueOf(request.get("searchTerm"));
            c.query.put("page", String.valueOf(request.get("page")));
            return ok(cards(c, search(term), term));
        }
        if (at(c, "GET", "app/v1/shortvideo")) return ok(cards(c, shortVideos(c.q("pinId", "")), null));
        if (at(c, "GET", "web2/homepage-newsticker")) return ok(map("code", 200, "message", "", "data", map("termName", "Latest", "termUrl", c.base + "app/v1/section/home",
                "articles", latest(a -> true).stream().limit(3).map(a -> map("title", a.get("headline"), "url", articleUrl(c, a))).collect(Collectors.toList()))));
        if (at(c, "GET", "web2/mobile-banner")) return ok(map("code", 200, "message", "", "data", map("autoSwipeIntervalSeconds", 5, "banners", List.of())));
        if (at(c, "GET", "web2/article-bottom-banner")) return ok(map("code", 200, "message", "", "data", null));
        if (at(c, null, "rewards/.+")) return ok(map("code", 200, "message", "", "data", null));
        // E-paper (PdfApiService, PdfTokenApiService) and its files; covers and issues answer status 0 for success, as their readers expect
        if (at(c, "POST", "oauth2/token")) return ok(map("access_token", UUID.randomUUID().toString(), "expires_in", 3600, "token_type", "Bearer"));
        if (at(c, "GET", "epaper/cover")) return ok(map("status", 0, "message", "", "data", List.of(covers(c, pub))));
        if (at(c, "GET", "epaper/detail/([^/]+)/([^/]+)")) return issueDetail(c, c.group(1), c.group(2));
        if (at(c, "GET", "epaper/zip/([^/]+)/([^/]+)")) {
            Map<String, Object> issue = issue(c.group(2));
            if (issue == null) return json(404, result(404, "No issue on " + c.group(2)));
            return ok(map("code", 200, "message", "", "data", List.of(map("masterZip", file(zipUrl(c, c.group(1), c.group(2)), masterZip(issue))))));
        }
        if (at(c, "GET", "files/epaper/([^/]+)/([^/]+)\\.zip")) {
            Map<String, Object> issue = issue(c.group(2));
            return issue == null ? notFound(c) : new Answer(200, "application/zip", masterZip(issue));
        }
        if (at(c, "GET", "files/epaper/([^/]+)/([^/]+)/classified\\.xml")) return issue(c.group(2)) == null ? notFound(c) : new Answer(200, "application/octet-stream", classifiedXml(issue(c.group(2))));
        if (at(c, "GET", "files/epaper/([^/]+)/([^/]+)/([^/]+)\\.pdf")) return issue(c.group(2)) == null || !pages(issue(c.group(2))).contains(c.group(3)) ? notFound(c)
                : new Answer(200, "application/pdf", Pdf.page(c.group(1).toUpperCase(Locale.ROOT) + " " + c.group(2) + " page " + c.group(3)));
        if (at(c, "GET", "files/epaper/([^/]+)/([^/]+)/([^/]+)\\.png")) return new Answer(200, "image/png", png(c.path, 60, 80));
        // The e-paper library's service (PaperBoyCoverRepoImpl): issues by id (the date's digits) and their reader files
        // (cciobjects.json, each page's PDF and thumbnail)
        if (at(c, "GET", "epaper/cue/archives")) return ok(map("code", 200, "message", "", "data", map("issues", ((List<Object>) data.get("epaper")).stream()
                .filter(i -> c.q("pub", "").equals(pub)).map(i -> cueIssue(c, (Map<String, Object>) i, null)).collect(Collectors.toList()))));
        if (at(c, "GET", "epaper/cue/reader")) {
            Map<String, Object> issue = c.q("pub", "").equals(pub) ? cueIssue(c.q("id", "")) : null;
            if (issue == null) return json(404, result(404, "No issue " + c.q("id", "") + " of " + c.q("pub", "")));
            return ok(map("code", 200, "message", "", "data", map("issue", cueIssue(c, issue, c.base + "epaper/cue/" + pub + "/issues/" + c.q("id", "") + "/OPS/cciobjects.json"))));
        }
        if (at(c, "GET", "epaper/cue/([^/]+)/issues/([^/]+)/OPS/cciobjects\\.json")) return cueIssue(c.group(2)) == null ? notFound(c) : ok(cueObjects(c.group(1), cueIssue(c.group(2))));
        if (at(c, "GET", "epaper/cue/([^/]+)/issues/([^/]+)/OPS/([^/]+)\\.pdf")) return cueIssue(c.group(2)) == null ? notFound(c)
                : new Answer(200, "application/pdf", cuePage(c.group(1), cueIssue(c.group(2)), c.group(3)));
        if (at(c, "GET", "epaper/cue/([^/]+)/issues/([^/]+)/OPS/([^/]+)\\.png")) return new Answer(200, "image/png", png(c.group(3), 60, 80));
        // The video player's catalog (Brightcove playback API, called by the stand-in com.brightcove.player.edge.Catalog);
        // the account is the app's build setting BuildConfig.BRIGHCOVE_ACCOUNT_ID, which may be empty
        if (at(c, "GET", "playback/v1/accounts/[^/]*/videos/([^/]+)")) return playback(c, c.group(1));
        // Files the answers point at
        if (at(c, "GET", "files/images/([^/]+)\\.png")) return new Answer(200, "image/png", png(c.group(1), 64, 36));
        if (at(c, "GET", "files/audio/([^/]+)\\.wav")) return new Answer(200, "audio/wav", silence(audioSeconds(c.group(1))));
        if (at(c, "GET", "files/captions/([^/]+)")) return captionFiles().contains(c.group(1))
                ? new Answer(200, "text/vtt; charset=utf-8", Files.readAllBytes(dataDir.resolve(c.group(1)))) : notFound(c);
        // Sign-in, sessions, purchases (LoginApiService, mysph BaasApiService and IdpfApiService, iap services)
        if (at(c, "POST", "(?:oauth/mysph|v2/oauth/mysph|v1/mobile)/login") || at(c, "POST", "auth/my-sph/googlelogin")) return login(c);
        if (at(c, "POST", "(?:oauth/mysph|v2/oauth/mysph|v1/mobile)/(?:extendsession|extendwithpurge)")) return extend(c);
        if (at(c, "POST", "(?:oauth/mysph|v2/oauth/mysph|v1/mobile|auth/my-sph)/logout")) return logout(c);
        if (at(c, "GET", "(?:oauth/mysph/checkdevice|v2/oauth/mysph/checkdevice|v1/mobile/listsession|auth/my-sph/check-device)"))
            return ok(map("code", 200, "message", "", "data", new ArrayList<>(devices.values())));
        if (at(c, "GET", "(?:v1/mobile/)?jwt/validate")) return ok(map("code", 200, "message", "", "validJwt", sessions.containsValue(bearer(c))));
        if (at(c, "POST", "(?:v2/)?swg/verifyinappandroid") || at(c, "POST", "v1/purchase/(?:google/verify|link)"))
            return ok(map("code", 402, "message", "Purchase not verified: no payment was made", "data", null));
        // Push topics, segments, retail
        if (at(c, "PUT", "push/mytopics/[^/]+")) return ok(map("code", 200, "message", "", "data", c.body));
        if (at(c, "GET", "push_topic")) return ok(map("version", 1, "data", List.of()));
        if (at(c, "GET", "pdf_v2/cover")) return ok(((List<Object>) data.get("epaper")).stream().map(o -> (Map<String, Object>) o).map(i -> map(
                "id", i.get("date"), "name", pages(i).get(0), "pub_date", i.get("date"), "fileRank", 1,
                "cover", c.base + "files/epaper/" + pub + "/" + i.get("date") + "/" + pages(i).get(0) + ".png")).collect(Collectors.toList()));
        if (at(c, "GET", "downstream/segments/users/[^/]+")) return ok(map("segments", List.of()));
        if (at(c, "GET", "assets/merchant-domains\\.json")) return ok(map());
        if (at(c, "GET", "_plat/api/campaign")) return ok(campaign(c, pub.equals(c.q("pub", "")) ? idOfUrl(c.q("url", "")) : null));
        // An article's web page on the site (articleUrl), which the program asks for by its address (ExpandURLUseCase)
        if (at(c, "GET", "news/[^/]+/([^/]+)")) {
            Map<String, Object> a = articles.get(c.group(1));
            return a == null ? notFound(c) : new Answer(200, "text/html; charset=utf-8", ("<h1>" + a.get("headline") + "</h1>" + olderBody(a)).getBytes(StandardCharsets.UTF_8));
        }
        if (at(c, "GET", "shop/([^/]+)")) {
            Map<String, Object> p = products().filter(o -> o.get("id").equals(c.group(1))).findFirst().orElse(null);
            return p == null ? notFound(c) : new Answer(200, "text/html; charset=utf-8",
                    ("<h1>" + p.get("brand") + " " + p.get("name") + "</h1><p>" + p.get("price") + "</p>").getBytes(StandardCharsets.UTF_8));
        }
        Answer older = older(c);
        if (older != null) return older;
        // The app's listings by path (BffApiService.getArticleListByPath, getMoreFeedByPath): the last segment names
        // a section, or home.
        if (at(c, "GET", "([^/]+)")) {
            String code = c.group(1);
            if (code.equals("home")) return ok(home(c, true));
            if (section(code) != null) return sectionFeed(c, code);
        }
        return notFound(c);
    }

    // ---- older versions (com.selsadex.zb's section feeds, com.zb.sph.app's foundation-kit search)

    /** The older version B's feed symbols (FeedDetails) of the data's sections; "js" (realtime) and "fp" (front
     *  page) list every section's articles, the other symbols name sections the data does not have. */
    private static final Map<String, String> OLDER_FEEDS = Map.of("sp", "singapore", "gj", "world", "cs", "business", "fk", "lifestyle");

    /** The older versions' answers, or null when the call is none of theirs. */
    private Answer older(Call c) {
        if (at(c, "GET", "webapp/(?:appjson|mobilejson2)\\.php") || at(c, "GET", "mobile/json/ijs\\.json")) {
            String feed = c.q("feed", "js");
            String code = OLDER_FEEDS.get(feed);
            List<Map<String, Object>> list = feed.equals("js") || feed.equals("fp") ? latest(a -> true)
                    : code == null ? List.of() : inSection(code);
            return ok(map("article", list.stream().map(a -> olderFeedArticle(c, a)).collect(Collectors.toList())));
        }
        if (at(c, "GET", "mobileapi/api/search/(.+)/page/(\\d+)")) {
            List<Map<String, Object>> found = search(c.group(1).replace('+', ' '));
            int page = Math.max(1, Integer.parseInt(c.group(2))), from = Math.min((page - 1) * PAGE_SIZE, found.size());
            return ok(map("current_page", page, "total_pages", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE, "hits",
                    found.subList(from, Math.min(from + PAGE_SIZE, found.size())).stream().map(a -> map("_index", "articles", "_type", "article",
                            "_source", map("documentid", a.get("id"), "headline_en", a.get("headline"), "teaser", a.get("teaser"), "body_en", olderBody(a),
                                    "articleurl", articleUrl(c, a), "publicationdate", olderTime(a, "yyyy-MM-dd HH:mm:ss"),
                                    "is_paid", Boolean.TRUE.equals(a.get("paid")) ? "1" : "0",
                                    "photogallery", List.of(map("url", imageUrl(c, a), "thumbnail", imageUrl(c, a), "caption", a.get("headline")))))).collect(Collectors.toList())));
        }
        return null;
    }

    /** An article as the older version B's FeedParser and Article read it: s headline, abstract, i images, c body, l link. */
    private Map<String, Object> olderFeedArticle(Call c, Map<String, Object> a) {
        String pubc = OLDER_FEEDS.entrySet().stream().filter(e -> e.getValue().equals(a.get("section"))).map(Map.Entry::getKey).findFirst().orElse("js");
        return map("s", a.get("headline"), "sub", section((String) a.get("section")).get("name"), "abstract", a.get("teaser"),
                "i", map("t", imageUrl(c, a), "s", imageUrl(c, a), "m", "l"), "datetime", olderTime(a, "yyyy-MM-dd"),
                "realtime_pubtime", olderTime(a, "HH:mm"), "pubc", pubc, "c", olderBody(a), "l", articleUrl(c, a));
    }

    /** A paid article's first paragraph only, as the article API gives it: no reader here holds a subscription. */
    private static String olderBody(Map<String, Object> a) {
        String body = (String) a.get("body");
        return Boolean.TRUE.equals(a.get("paid")) ? body.substring(0, body.indexOf("</p>") + 4) : body;
    }

    private static String olderTime(Map<String, Object> a, String pattern) {
        return java.time.format.DateTimeFormatter.ofPattern(pattern).withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochSecond((Long) a.get("time")));
    }

    // ---- content

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> sections() {
        return ((List<Object>) data.get("sections")).stream().map(s -> (Map<String, Object>) s)
                .map(s -> section((String) s.get("code"), (String) s.get("name"))).collect(Collectors.toList());
    }

    private Map<String, Object> section(String code, String name) {
        String feed = "feed/section/" + data.get("publication") + "/" + code;
        return map("id", code, "code", code, "level", 1, "name", name, "pageName", name, "feed", feed, "endpoint", feed,
                "url", "app/v1/section/" + code, "type", "section", "subsection", List.of());
    }

    /** The section of that code (video and podcast list those media types), or null. */
    private Map<String, Object> section(String code) {
        if (code.equals("video")) return section("video", "Video");
        if (code.equals("podcast")) return section("podcast", "Podcast");
        return sections().stream().filter(s -> s.get("code").equals(code)).findFirst().orElse(null);
    }

    private static Map<String, Object> sectionList(List<Map<String, Object>> sections) {
        return map("code", 200, "message", "", "data", sections);
    }

    private List<Map<String, Object>> latest(java.util.function.Predicate<Map<String, Object>> which) {
        return articles.values().stream().filter(which)
                .sorted(Comparator.comparing((Map<String, Object> a) -> (Long) a.get("time")).reversed()).collect(Collectors.toList());
    }

    private List<Map<String, Object>> inSection(String code) {
        if (code.equals("video") || code.equals("podcast")) return latest(a -> code.equalsIgnoreCase((String) a.get("mediaType")));
        return latest(a -> code.equals(a.get("section")));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> byAuthor(java.util.function.Predicate<Map<String, Object>> which) {
        return latest(a -> ((List<Object>) a.get("authors")).stream().map(authors::get).anyMatch(which));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> byTag(java.util.function.Predicate<Map<String, Object>> which) {
        return latest(a -> ((List<Object>) a.get("tags")).stream().map(tags::get).anyMatch(which));
    }

    /** Articles whose headline, teaser or text hold every word of the term, newest first. */
    private List<Map<String, Object>> search(String term) {
        String[] words = term.toLowerCase(Locale.ROOT).trim().split("\\s+");
        return latest(a -> {
            String text = lower(a.get("headline")) + " " + lower(a.get("teaser")) + " " + lower(a.get("body")).replaceAll("<[^>]*>", " ");
            for (String w : words) if (!text.contains(w)) return false;
            return true;
        });
    }

    private Map<String, Object> autocomplete(Call c, String term) {
        List<Object> found = search(term).stream().limit(PAGE_SIZE).map(a -> map("headline", a.get("headline"), "documentId", a.get("id"),
                "articleUrl", articleUrl(c, a), "externalUrl", "")).collect(Collectors.toList());
        return map("code", 200, "message", "", "data", found, "highlightKeywords", List.of(term));
    }

    /** The home page: one card a section, headed by the section's name, with its three newest articles, drawn in turn
     *  as a lead story with small headlines and as standard cards (the sizes as RemoteCardSizes names them), and in the
     *  app's listing (not the content API's home cards) a row of the short videos after them. */
    private Map<String, Object> home(Call c, boolean shortVideos) {
        List<Object> cards = new ArrayList<>();
        for (Map<String, Object> s : sections()) {
            if (s.get("code").equals("home")) continue;
            List<Object> items = inSection((String) s.get("code")).stream().limit(3).map(a -> item(c, a)).collect(Collectors.toList());
            Map<String, Object> card = card("home-" + s.get("code"), items);
            String size = cards.size() % 2 == 0 ? "SmallHeadline" : "MultiStandard";
            card.put("cardType", size);
            card.put("cardSizes", map("regular", size + "Medium", "compact", size));
            card.put("cardTitle", s.get("name"));
            card.put("cardHeader", map("title", s.get("name"), "hasCategoryListing", true,
                    "link", map("target", "section", "id", s.get("code"), "endpoint", s.get("feed"))));
            cards.add(card);
        }
        // The short-video row (ZbShortVideoCard) after the sections' rows: the newest videos, each opening the
        // short-video list (app/v1/shortvideo) pinned on it.
        if (shortVideos) {
            Map<String, Object> videos = card("home-shortvideos", shortVideos("").stream().map(a -> item(c, a)).collect(Collectors.toList()));
            videos.put("cardType", "ShortVideos");
            videos.put("cardSizes", map("regular", "ShortVideosRegular", "compact", "ShortVideos"));
            cards.add(videos);
        }
        // One page in the app's BFF listing form: no page numbers, and no next-page parameter. The app heads a page
        // without page numbers with the home page's banners and news ticker (FeedDataStoreImpl.update).
        return map("code", 200, "message", "", "data", cards, "pagination", map("nextPageParameter", ""));
    }

    /** The videos, newest first, with the pinned one (an article id) first. */
    private List<Map<String, Object>> shortVideos(String pinId) {
        List<Map<String, Object>> list = latest(a -> "Video".equals(a.get("mediaType")));
        list.sort(Comparator.comparing((Map<String, Object> a) -> !a.get("id").equals(pinId)));
        return list;
    }

    private Answer sectionFeed(Call c, String code) {
        if (code.equals("home")) return ok(home(c, true));
        if (section(code) == null) return json(404, result(404, "No section " + code));
        Map<String, Object> page = cards(c, inSection(code), null);
        if (c.page() == 1) ((List<Object>) page.get("data")).addAll(0, containerCards(c, code));
        return ok(page);
    }

    /** The section's container cards in the data (`cards`: each card's fields as the feed gives them, and the ids of
     *  the articles it holds), which head its feed's first page. */
    @SuppressWarnings("unchecked")
    private List<Object> containerCards(Call c, String code) {
        return ((List<Object>) data.get("sections")).stream().map(s -> (Map<String, Object>) s).filter(s -> code.equals(s.get("code")))
                .flatMap(s -> ((List<Object>) s.getOrDefault("cards", List.of())).stream()).map(o -> {
                    Map<String, Object> card = card("", List.of());
                    card.putAll((Map<String, Object>) o);
                    card.put("items", ((List<Object>) card.remove("articles")).stream().map(id -> item(c, articles.get(id))).collect(Collectors.toList()));
                    return (Object) card;
                }).collect(Collectors.toList());
    }

    /** A page of cards, one article a card, as the content API's feeds and the app's listings read them. */
    private Map<String, Object> cards(Call c, List<Map<String, Object>> list, String searchTerm) {
        int page = c.page(), from = Math.min((page - 1) * PAGE_SIZE, list.size()), to = Math.min(from + PAGE_SIZE, list.size());
        List<Object> cards = new ArrayList<>();
        for (Map<String, Object> a : list.subList(from, to)) cards.add(a.get("podcast") != null ? podcastCard(c, a) : card("card-" + a.get("id"), List.of(item(c, a))));
        int next = to < list.size() ? page + 1 : 0;
        Map<String, Object> answer = map("code", 200, "message", "", "data", cards, "totalCount", list.size(), "pagination",
                map("current", page, "next", next, "totalPages", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE, "nextPageParameter", next == 0 ? "" : "page=" + next));
        if (searchTerm != null) {
            answer.put("searchTerm", searchTerm);
            answer.put("highlightKeywords", List.of(searchTerm));
        }
        return answer;
    }

    private static Map<String, Object> card(String id, List<Object> items) {
        // Sizes as the app's RemoteCardSizes name them: a standard card on phones, its medium form on tablets.
        return map("cardHash", id, "cardType", "Standard", "cardSizes", map("regular", "StandardMedium", "compact", "Standard"),
                "style", map("variant", "", "title", ""), "items", items);
    }

    private Map<String, Object> item(Call c, Map<String, Object> a) {
        return map("itemType", a.get("mediaType"), "articleData", articleData(c, a));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> articleData(Call c, Map<String, Object> a) {
        Map<String, Object> s = section((String) a.get("section"));
        boolean paid = Boolean.TRUE.equals(a.get("paid"));
        return map("documentId", a.get("id"), "headline", a.get("headline"), "subHeadline", "", "teaser", a.get("teaser"),
                "images", List.of(image(c, a)), "section", s, "kicker", s.get("name"),
                "publicationTime", a.get("time"), "updatedTime", a.get("time"), "readingTime", 2,
                "url", articleUrl(c, a), "paid", paid, "paidMode", paid ? "premium" : "free", "mediaType", a.get("mediaType"),
                // A video's read more (the short-video player's) leads to its article.
                "readMoreUrl", a.get("video") != null ? articleUrl(c, a) : "",
                "authors", ((List<Object>) a.get("authors")).stream().map(id -> author(c, authors.get(id))).collect(Collectors.toList()),
                "tags", ((List<Object>) a.get("tags")).stream().map(id -> map("name", tags.get(id).get("name"), "urlPath", "app/v1/keywords/" + tags.get(id).get("alias"))).collect(Collectors.toList()),
                "keywords", keywords(a), "videos", videos(c, a), "display", map("type", "default"));
    }

    private Map<String, Object> image(Call c, Map<String, Object> a) {
        String url = imageUrl(c, a);
        return map("url", url, "thumbnail", url, "medium", url, "large", url, "mob_large", url, "mob_square", url,
                "caption", a.get("headline"), "width", 64, "height", 36);
    }

    private static Map<String, Object> author(Call c, Map<String, Object> au) {
        return map("id", au.get("id"), "name", au.get("name"), "alias", au.get("alias"), "designation", au.get("designation"),
                "email", au.get("email"), "photo", c.base + "files/images/" + au.get("alias") + ".png", "url_path", "app/v1/byline/" + au.get("alias"));
    }

    @SuppressWarnings("unchecked")
    private List<Object> keywords(Map<String, Object> a) {
        return ((List<Object>) a.get("tags")).stream().map(tags::get).map(t -> map("id", t.get("id"), "name", t.get("name"),
                "alias", t.get("alias"), "feed", "app/v1/keywords/" + t.get("alias"))).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private List<Object> videos(Call c, Map<String, Object> a) {
        if (a.get("video") == null) return List.of();
        Map<String, Object> v = find("videos", a.get("video"));
        return List.of(map("id", v.get("id"), "title", v.get("title"), "duration", v.get("duration"), "provider", "brightcove",
                "poster", imageUrl(c, a), "thumbnail", imageUrl(c, a), "caption", a.get("headline"), "url", ""));
    }

    /** A video as the playback API gives it: its name, length in ms, poster, one source (the episodes' audio) and its caption tracks. */
    @SuppressWarnings("unchecked")
    private Answer playback(Call c, String id) {
        Map<String, Object> v = ((List<Object>) data.get("videos")).stream().map(o -> (Map<String, Object>) o)
                .filter(o -> id.equals(o.get("id"))).findFirst().orElse(null);
        if (v == null) return json(404, List.of(map("error_code", "VIDEO_NOT_FOUND", "message", "No video " + id)));
        String[] minSec = ((String) v.get("duration")).split(":");
        return ok(map("id", id, "name", v.get("title"), "duration", (Long.parseLong(minSec[0]) * 60 + Long.parseLong(minSec[1])) * 1000,
                "poster", c.base + "files/images/" + id + ".png", "text_tracks", textTracks(c, v),
                "sources", List.of(map("src", c.base + "files/audio/" + id + ".wav", "type", "audio/wav"))));
    }

    /** A video's captions of the data (language, label, WebVTT file beside the data file) as the playback API's text tracks. */
    @SuppressWarnings("unchecked")
    private static List<Object> textTracks(Call c, Map<String, Object> v) {
        return ((List<Object>) v.getOrDefault("captions", List.of())).stream().map(o -> (Map<String, Object>) o).map(t -> map(
                "src", c.base + "files/captions/" + t.get("file"), "srclang", t.get("language"), "label", t.get("label"),
                "kind", "captions", "mime_type", "text/vtt", "default", false)).collect(Collectors.toList());
    }

    /** The WebVTT files that the videos' captions name. */
    @SuppressWarnings("unchecked")
    private List<Object> captionFiles() {
        return ((List<Object>) data.get("videos")).stream().flatMap(v -> ((List<Object>) ((Map<String, Object>) v).getOrDefault("captions", List.of())).stream())
                .map(t -> ((Map<String, Object>) t).get("file")).collect(Collectors.toList());
    }

    private Answer article(Call c, String id) {
        Map<String, Object> a = articles.containsKey(id) ? articles.get(id) : articles.get(idOfEncodedUrl(id));
        if (a == null) return json(404, result(404, "No article " + id));
        Map<String, Object> detail = articleData(c, a);
        boolean locked = Boolean.TRUE.equals(a.get("paid"));
        String body = (String) a.get("body");
        // A paid article shows its first paragraph only: no reader here holds a subscription. It stands behind the
        // paywall, not a registration wall (which the article page shows as free).
        detail.put("body", locked ? body.substring(0, body.indexOf("</p>") + 4) : body);
        detail.put("contentPreview", a.get("teaser"));
        detail.put("isFullContent", !locked);
        detail.put("showRegWall", false);
        detail.put("publication", data.get("publication"));
        detail.put("images", List.of(map("url", imageUrl(c, a), "large", imageUrl(c, a), "medium", imageUrl(c, a), "thumbnail", imageUrl(c, a),
                "caption", a.get("headline"), "width", 64, "height", 36)));
        addPictures(c, a, detail);
        // Its attached files as the data gives them (name and address each), as ArticleDetail reads them.
        detail.put("attachments", a.getOrDefault("attachments", List.of()));
        // An article that lives on another page (the data's externalUrl, a path on this server): the app shows that page.
        if (a.get("externalUrl") != null) detail.put("externalUrl", c.base + a.get("externalUrl"));
        if (a.get("podcast") != null) {
            Map<String, Object> p = find("podcasts", a.get("podcast"));
            detail.put("podcasts", List.of(map("provider", p.get("program") + " #" + p.get("episode"), "url", c.base + "files/audio/" + p.get("id") + ".wav")));
        }
        return ok(map("code", 200, "message", "", "data", detail));
    }

    @SuppressWarnings("unchecked")
    private String byline(Map<String, Object> a) {
        return ((List<Object>) a.get("authors")).stream().map(id -> (String) authors.get(id).get("name")).collect(Collectors.joining(", "));
    }

    /** The article id at the end of a base64-encoded article address, or null when it is none. */
    private static String idOfEncodedUrl(String encoded) {
        try {
            return idOfUrl(new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The id of the article at an address: its last path segment. */
    private static String idOfUrl(String url) { return url.replaceAll("[?#].*$", "").replaceAll("/+$", "").replaceAll("^.*/", ""); }

    @SuppressWarnings("unchecked")
    private Stream<Map<String, Object>> products() {
        return ((List<Object>) ((Map<String, Object>) data.get("shop")).get("products")).stream().map(o -> (Map<String, Object>) o);
    }

    /** The shop's products recommended for an article (none for another publication), in the campaign API's form. */
    private Map<String, Object> campaign(Call c, String articleId) {
        Map<?, ?> shop = (Map<?, ?>) data.get("shop");
        return map("header_label", shop.get("header"), "disclaimer_label", shop.get("disclaimer"), "cta", shop.get("cta"), "products",
                products().filter(p -> ((List<?>) p.get("articles")).contains(articleId)).map(p -> map("name", p.get("name"), "brand", p.get("brand"),
                        "badge", p.get("badge"), "image_url", c.base + "files/images/" + p.get("id") + ".png", "deals", map("url", c.base + "shop/" + p.get("id"),
                        "price", map("original", p.get("price"), "discounted", p.get("discounted"), "discountPercentage", p.get("off"))))).collect(Collectors.toList()));
    }

    /** An article's address on the program's own site (the data's site), where its web page is. */
    private String articleUrl(Call c, Map<String, Object> a) { return data.get("site") + "news/" + a.get("section") + "/" + a.get("id"); }

    private static String imageUrl(Call c, Map<String, Object> a) { return c.base + "files/images/" + a.get("id") + ".png"; }

    @SuppressWarnings("unchecked")
    private Map<String, Object> find(String list, Object id) {
        return ((List<Object>) data.get(list)).stream().map(o -> (Map<String, Object>) o).filter(o -> o.get("id").equals(id)).findFirst().orElseThrow();
    }

    // ---- podcasts and article pictures

    /** A podcast article's card in a feed: its episode as the podcast card (card size PodcastEpisode) reads it, with
     *  podcastEpisodeData only, so that a tap plays the episode. */
    private Map<String, Object> podcastCard(Call c, Map<String, Object> a) {
        Map<String, Object> card = card("card-" + a.get("id"), List.of(map("itemType", "Podcast", "podcastEpisodeData", episode(c, a))));
        card.put("cardType", "PodcastEpisode");
        card.put("cardSizes", map("regular", "PodcastEpisode", "compact", "PodcastEpisode"));
        return card;
    }

    /** A podcast article's episode (PodcastEpisodeData): its podcast's program, number and length, the article's
     *  headline and teaser, audio and picture on this server. */
    private Map<String, Object> episode(Call c, Map<String, Object> a) {
        Map<String, Object> p = find("podcasts", a.get("podcast"));
        return map("omnyClipId", p.get("id"), "header", p.get("program"), "name", a.get("headline"), "description", a.get("teaser"),
                "imageUrl", c.base + "files/images/" + p.get("id") + ".png", "audioUrl", c.base + "files/audio/" + p.get("id") + ".wav",
                "shareUrl", articleUrl(c, a), "durationSeconds", p.get("seconds"), "publishedDate", a.get("time"),
                "publishedUtc", java.time.Instant.ofEpochSecond((Long) a.get("time")).toString(), "episode", p.get("episode"), "season", 1,
                "programId", lower(p.get("program")).replace(' ', '-'), "programName", p.get("program"),
                "modifiedAtUtc", java.time.Instant.ofEpochSecond((Long) a.get("time")).toString());
    }

    /** How long the audio of a podcast or video of the data lasts, in seconds (1 for any other). */
    @SuppressWarnings("unchecked")
    private int audioSeconds(String id) {
        for (Object o : (List<Object>) data.get("podcasts"))
            if (id.equals(((Map<String, Object>) o).get("id"))) return ((Long) ((Map<String, Object>) o).get("seconds")).intValue();
        for (Object o : (List<Object>) data.get("videos")) {
            Map<String, Object> v = (Map<String, Object>) o;
            if (id.equals(v.get("id"))) {
                String[] minSec = ((String) v.get("duration")).split(":");
                return Integer.parseInt(minSec[0]) * 60 + Integer.parseInt(minSec[1]);
            }
        }
        return 1;
    }

    /** An article's further pictures (the data's galleries: one caption a picture) after its own. */
    @SuppressWarnings("unchecked")
    private void addPictures(Call c, Map<String, Object> a, Map<String, Object> detail) {
        List<Object> images = new ArrayList<>((List<Object>) detail.get("images"));
        for (Object g : (List<Object>) data.getOrDefault("galleries", List.of())) {
            Map<String, Object> gallery = (Map<String, Object>) g;
            if (!a.get("id").equals(gallery.get("article"))) continue;
            List<Object> captions = (List<Object>) gallery.get("captions");
            for (int i = 0; i < captions.size(); i++) {
                String url = c.base + "files/images/" + a.get("id") + "-" + (i + 2) + ".png";
                images.add(map("url", url, "large", url, "medium", url, "thumbnail", url, "caption", captions.get(i), "width", 64, "height", 36));
            }
        }
        detail.put("images", images);
    }

    // ---- follows

    private Map<Long, Object> follows(Map<String, Map<Long, Object>> store, Call c) {
        return store.computeIfAbsent(c.q("aovisitorid", ""), k -> new LinkedHashMap<>());
    }

    /** GET reads a visitor's followed tags, POST adds, PUT sets, DELETE removes the tags of the body. */
    private Answer followTags(Call c) {
        Map<Long, Object> followed = follows(followedTags, c);
        String visitor = c.q("aovisitorid", "");
        Collection<Map<String, Object>> given = listOf(c.body, "tags");
        switch (c.method) {
            case "GET":
                return ok(map("code", 200, "message", "", "aovisitorid", visitor, "followTagsLimit", 30, "tags", new ArrayList<>(followed.values()),
                        "defaultTags", "true".equals(c.q("defaultTags", "")) ? tags.values().stream().limit(3).map(t -> map("id", t.get("id"), "name", t.get("name"))).collect(Collectors.toList()) : List.of()));
            case "PUT": followed.clear(); // then as POST
            case "POST": for (Map<String, Object> t : given) followed.put(number(t.get("id")), map("id", number(t.get("id")), "name", t.get("name"))); break;
            case "DELETE": for (Map<String, Object> t : given) followed.remove(number(t.get("id"))); break;
            default: return notFound(c);
        }
        return ok(map("code", 200, "message", "", "aovisitorid", visitor));
    }

    /** As followTags, for authors; every answer lists the authors followed. */
    private Answer followAuthors(Call c) {
        Map<Long, Object> followed = follows(followedAuthors, c);
        Collection<Map<String, Object>> given = listOf(c.body, "authors");
        switch (c.method) {
            case "GET": break;
            case "PUT": followed.clear(); // then as POST
            case "POST": for (Map<String, Object> a : given) followed.put(number(a.get("id")), author(c, authors.getOrDefault(number(a.get("id")), a))); break;
            case "DELETE": for (Map<String, Object> a : given) followed.remove(number(a.get("id"))); break;
            default: return notFound(c);
        }
        return ok(map("code", 200, "message", "", "aovisitorid", c.q("aovisitorid", ""), "followAuthorsLimit", 30,
                "authors", new ArrayList<>(followed.values()),
                "defaultAuthors", "true".equals(c.q("defaultAuthors", "")) ? authors.values().stream().map(a -> author(c, a)).collect(Collectors.toList()) : List.of()));
    }

    @SuppressWarnings("unchecked")
    private static Collection<Map<String, Object>> listOf(Object body, String key) {
        Object list = body instanceof Map ? ((Map<String, Object>) body).get(key) : null;
        return list == null ? List.of() : (Collection<Map<String, Object>>) list;
    }

    private static Long number(Object value) { return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(String.valueOf(value)); }

    // ---- e-paper

    /** The issue of that date; a withdrawn one keeps its cover in the list, but its zip, pages and detail are gone. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> issue(String date) {
        return ((List<Object>) data.get("epaper")).stream().map(o -> (Map<String, Object>) o).filter(i -> i.get("date").equals(date) && i.get("withdrawn") == null).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static List<String> pages(Map<String, Object> issue) {
        List<String> pages = new ArrayList<>();
        for (Object s : (List<Object>) issue.get("sections")) for (Object p : (List<Object>) ((Map<String, Object>) s).get("pages")) pages.add((String) p);
        return pages;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> covers(Call c, String pub) {
        List<Object> issues = new ArrayList<>();
        for (Object o : (List<Object>) data.get("epaper")) issues.add(cover(c, pub, (Map<String, Object>) o));
        return map("pub", pub, "latest", issues.get(0), "history", List.of(map("sectionName", "main", "pdfs", issues.subList(1, issues.size()))));
    }

    private Map<String, Object> cover(Call c, String pub, Map<String, Object> issue) {
        String date = (String) issue.get("date"), first = pages(issue).get(0);
        String png = c.base + "files/epaper/" + pub + "/" + date + "/" + first + ".png";
        return map("date", date, "pageName", first, "thumbnail", map("filename", first + ".png", "url", png, "checksum", ""),
                "coverImage", map("filename", first + ".png", "url", png, "checksum", ""), "masterZip", file(zipUrl(c, pub, date), masterZip(issue)));
    }

    @SuppressWarnings("unchecked")
    private Answer issueDetail(Call c, String pub, String date) {
        Map<String, Object> issue = issue(date);
        if (issue == null) return json(404, map("status", 404, "message", "No issue on " + date, "data", List.of(), "resultCode", "NotFound"));
        List<Object> sections = new ArrayList<>();
        for (Object o : (List<Object>) issue.get("sections")) {
            Map<String, Object> s = (Map<String, Object>) o;
            List<Object> pdfs = new ArrayList<>();
            for (Object p : (List<Object>) s.get("pages")) {
                String url = c.base + "files/epaper/" + pub + "/" + date + "/" + p;
                Map<String, Object> png = map("filename", p + ".png", "url", url + ".png", "checksum", "");
                pdfs.add(map("pageName", p, "pageSha256", file(url + ".pdf", Pdf.page(pub.toUpperCase(Locale.ROOT) + " " + date + " page " + p)),
                        "thumbnail", png, "coverImage", png));
            }
            sections.add(map("displayName", s.get("displayName"), "name", s.get("name"), "epaper", pdfs));
        }
        Map<String, Object> bundle = map("date", date, "pdfs", sections);
        if (issue.get("areas") != null) bundle.put("classifiedXml", file(c.base + "files/epaper/" + pub + "/" + date + "/classified.xml", classifiedXml(issue)));
        return ok(map("status", 0, "message", "", "resultCode", "", "data", List.of(bundle)));
    }

    /**
     * The issue's areas (its data's "areas": page, x, y, width, height in the page's points from its lower left, text) as
     * the reader's classified XML, one ObjectType each, encrypted as the reader decrypts it (AES-CBC, zero IV, the MD5
     * of the reader's XML key, DetailViewModel's "XML_DECRYPTION_KEY_PLACEHOLDER").
     */
    @SuppressWarnings("unchecked")
    private static byte[] classifiedXml(Map<String, Object> issue) {
        StringBuilder xml = new StringBuilder("<Classifieds>");
        for (Object o : (List<Object>) issue.getOrDefault("areas", List.of())) {
            Map<String, Object> a = (Map<String, Object>) o;
            xml.append("<ObjectType><CoordX>").append(a.get("x")).append("</CoordX><CoordY>").append(a.get("y"))
                    .append("</CoordY><Width>").append(a.get("width")).append("</Width><Height>").append(a.get("height"))
                    .append("</Height><PDFFileName>").append(a.get("page")).append(".pdf</PDFFileName><Text>").append(a.get("text")).append("</Text></ObjectType>");
        }
        try {
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest("XML_DECRYPTION_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8)), "AES"),
                    new javax.crypto.spec.IvParameterSpec(new byte[16]));
            return aes.doFinal(xml.append("</Classifieds>").toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The issue whose date's digits are id. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> cueIssue(String id) {
        return ((List<Object>) data.get("epaper")).stream().map(o -> (Map<String, Object>) o).filter(i -> ((String) i.get("date")).replace("-", "").equals(id)).findFirst().orElse(null);
    }

    /** An issue as the e-paper library's service gives it, with its reader URL when asked for one. */
    private Map<String, Object> cueIssue(Call c, Map<String, Object> issue, String readerUrl) {
        String date = (String) issue.get("date");
        Map<String, Object> answer = map("id", Long.parseLong(date.replace("-", "")), "publishedDate", date,
                "coverImageUri", c.base + "files/epaper/" + data.get("publication") + "/" + date + "/" + pages(issue).get(0) + ".png");
        if (readerUrl != null) answer.put("readerUrl", readerUrl);
        return answer;
    }

    private static byte[] cuePage(String pub, Map<String, Object> issue, String page) {
        return Pdf.page(pub.toUpperCase(Locale.ROOT) + " " + issue.get("date") + " page " + page);
    }

    /** The issue's cciobjects.json: its pages in section order, each with its PDF and thumbnail and their sizes. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> cueObjects(String pub, Map<String, Object> issue) throws IOException {
        List<Object> pages = new ArrayList<>();
        Map<String, Object> thumbnails = new LinkedHashMap<>();
        for (Object o : (List<Object>) issue.get("sections")) {
            Map<String, Object> s = (Map<String, Object>) o;
            for (Object p : (List<Object>) s.get("pages")) {
                thumbnails.put(p + ".png", String.valueOf(png((String) p, 60, 80).length));
                pages.add(map("kind", "Page", "id", p, "portraitPage", p, "landscapePage", p, "children", List.of(),
                        "resources", map(p + ".pdf", String.valueOf(cuePage(pub, issue, (String) p).length)),
                        "attributes", map("ObjectWidth", 595, "ObjectHeight", 842, "LayoutDeskCont", s.get("name"), "SectionName", s.get("displayName"), "Name", p),
                        "content", List.of(map("kind", "Thumbnail", "type", "Preview", "size", "medium", "reqWidth", "", "reference", p + ".png"),
                                map("kind", "Background", "type", "Background", "format", "application/pdf", "reqWidth", "", "reference", p + ".pdf"))));
            }
        }
        Object date = issue.get("date");
        return map("id", ((String) date).replace("-", ""), "resources", thumbnails, "children", pages, "attributes", map("ProductNameCont", pub,
                "ZoneCont", "", "EditionCont", "", "PubDateDate", date, "PubDateCont", date, "IsDigital", "0"));
    }

    private static String zipUrl(Call c, String pub, String date) { return c.base + "files/epaper/" + pub + "/" + date + ".zip"; }

    /** The issue's pages, one PDF a page (A1.pdf, ...), in one zip. */
    private byte[] masterZip(Map<String, Object> issue) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        String pub = ((String) data.get("publication")).toUpperCase(Locale.ROOT);
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String page : pages(issue)) {
                ZipEntry entry = new ZipEntry(page + ".pdf");
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(Pdf.page(pub + " " + issue.get("date") + " page " + page));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static Map<String, Object> file(String url, byte[] content) {
        return map("filename", url.substring(url.lastIndexOf('/') + 1), "url", url, "checksum", sha256(content));
    }

    // ---- sign-in

    /** The reader's signed-in devices by session (its refresh token): deviceId, deviceName, connectedOn, sessionId. */
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    /** The requests of sign-ins refused for the device limit by their refresh tokens, which a sign-in that signs other devices out completes. */
    private final Map<String, Map<String, Object>> pending = new HashMap<>();

    /** The test user, or the reader whom the marketing consent is asked of (where the data has one), signs in with its auth code, or its username and password; anyone else is refused. */
    @SuppressWarnings("unchecked")
    private Answer login(Call c) {
        Map<String, Object> body = c.body instanceof Map ? (Map<String, Object>) c.body : map();
        for (String reader : List.of("testUser", "consentReader")) {
            Map<String, Object> user = (Map<String, Object>) data.get(reader);
            if (user == null) continue; // a data file may hold no consent reader
            boolean known = user.get("authCode").equals(body.get("authCode"))
                    || (user.get("username").equals(body.get("username")) && user.get("password").equals(body.get("password")));
            if (known) return session(user, UUID.randomUUID().toString(), body);
        }
        return json(401, map("code", 401, "message", "Invalid username and/or password", "resultCode", "AuthenticationFailed", "data", null));
    }

    /** A session extended with its refresh token; sessions named in the request (a purge) sign their devices out first. */
    @SuppressWarnings("unchecked")
    private Answer extend(Call c) {
        Map<String, Object> body = c.body instanceof Map ? (Map<String, Object>) c.body : map();
        String refresh = String.valueOf(body.get("refreshToken") != null ? body.get("refreshToken") : body.get("MySPHRefreshToken"));
        if (!sessions.containsKey(refresh) && !pending.containsKey(refresh) && !sessions.containsValue(bearer(c)))
            return json(401, map("code", 401, "message", "Invalid session", "resultCode", "1008", "data", null));
        if (body.get("sessions") instanceof List) for (Object s : (List<Object>) body.get("sessions")) signOut(String.valueOf(((Map<String, Object>) s).get("sessionId")));
        Map<String, Object> refused = pending.remove(refresh);
        Map<String, Object> device = devices.get(refresh);
        signOut(refresh);
        return session((Map<String, Object>) data.get("testUser"), UUID.randomUUID().toString(), device != null ? device : refused != null ? refused : body);
    }

    /** Sign-out of the bearer's session, or of the device a request names. */
    @SuppressWarnings("unchecked")
    private Answer logout(Call c) {
        Object deviceId = c.body instanceof Map ? ((Map<String, Object>) c.body).get("deviceId") : null;
        for (Map.Entry<String, String> s : new ArrayList<>(sessions.entrySet()))
            if (s.getValue().equals(bearer(c)) && (deviceId == null || "".equals(deviceId))) signOut(s.getKey());
        if (deviceId != null) for (Map<String, Object> d : new ArrayList<>(devices.values())) if (deviceId.equals(d.get("deviceId"))) signOut((String) d.get("sessionId"));
        return ok(map("code", 200, "message", "", "data", null));
    }

    private void signOut(String refresh) {
        sessions.remove(refresh);
        devices.remove(refresh);
    }

    /**
     * A session for the device the request names (its deviceId), which takes the place of that device's
     * earlier session. While the reader's other devices fill the test user's deviceLimit, the answer is 424 with them as
     * the connected sessions, and a refresh token that an extend-with-purge of some of them completes.
     */
    private Answer session(Map<String, Object> user, String refresh, Map<String, Object> request) {
        String deviceId = String.valueOf(request.get("deviceId"));
        for (Map<String, Object> d : new ArrayList<>(devices.values())) if (deviceId.equals(d.get("deviceId"))) signOut((String) d.get("sessionId"));
        String token = jwt(user);
        if (devices.size() >= ((Long) user.get("deviceLimit")).intValue()) {
            pending.put(refresh, request);
            return json(424, map("code", 424, "message", "Device limit reached", "resultCode", "", "data",
                    sessionData(user, token, refresh, new ArrayList<>(devices.values()))));
        }
        sessions.put(refresh, token);
        devices.put(refresh, map("deviceId", deviceId, "deviceName", String.valueOf(request.get("deviceName")),
                "connectedOn", java.time.Instant.now().toString(), "sessionId", refresh));
        return ok(map("code", 200, "message", "", "resultCode", "", "data", sessionData(user, token, refresh, List.of())));
    }

    private static Map<String, Object> sessionData(Map<String, Object> user, String token, String refresh, List<Object> connected) {
        return map("token", token, "aoVisitorId", user.get("aoVisitorId"), "userType", "reg_nonsub", "pushSegments", List.of(),
                "mySPHID", user.get("mySphId"), "emailAddress", user.get("username"), "contactKey", user.get("mySphId"),
                "services", List.of(), "serviceflags", "", "visitorCategory", "1", "mySPHRefreshToken", refresh,
                "username", user.get("username"), "providerType", "", "sessionId", refresh, "showConsent", Boolean.TRUE.equals(user.get("showConsent")),
                "linkedUserId", "", "subscriberType", 0, "connectedSessions", connected);
    }

    private String jwt(Map<String, Object> user) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(Json.write(map("sub", user.get("mySphId"), "email", user.get("username"), "iat", now, "exp", now + 86400))
                .getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return head + "." + b64.encodeToString(mac.doFinal(head.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String bearer(Call c) { return c.authorization == null ? "" : c.authorization.replaceFirst("(?i)^bearer\\s+", ""); }

    // ---- answers

    private static Answer ok(Object body) { return json(200, body); }

    private static Answer json(int status, Object body) {
        return new Answer(status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Answer notFound(Call c) { return json(404, result(404, "Nothing at " + c.method + " /" + c.path)); }

    private static Map<String, Object> result(int code, String message) { return map("code", code, "message", message, "data", null); }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static String lower(Object text) { return String.valueOf(text).toLowerCase(Locale.ROOT); }

    /** A small image in one colour, picked by the name, so that different images tell apart. */
    private static byte[] png(String name, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Seconds of silence as 8 kHz 8-bit mono WAV: the episodes' audio. */
    private static byte[] silence(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 128);
        return b.array();
    }

    static String sha256(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(content)) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

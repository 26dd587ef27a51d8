/*
 * Builds the in-memory model of one downloaded issue from its cciobjects.json file, then answers
 * navigation, file and interstitial queries on it. The constructor reads the JSON once, in this
 * order: the issue attributes, the resources size map, and each Page child with its articles,
 * sub-articles and clickable ads. It then derives thumbnails, file lists, byte totals, page spans,
 * section groups, the statistics prefix and the article JSON model. The public lists are shared
 * mutable state, and setCurrentArticle and setCurrentPage move the reading position and ask
 * IssueManager to prioritize downloads. resetPageSpansWithInterstitials rewrites pages, spans,
 * interstitialPages and the per-page file lists from interstitialString, so setInterstitialString
 * must come first, and indexes taken earlier may point elsewhere afterwards.
 */
package com.valtalia.enews.model;

import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import com.valtalia.enews.InterstitialHelper;
import com.valtalia.enews.activities.LastIssuePage;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCIIssueSettings;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.CCIeNewsAndroidResourceManager;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.IssueUtil;
import com.valtalia.enews.util.JsonFileBatchIO;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The **Issue** class represents an issue (also called publication or newspaper) of the app.
 * <p>
 * Every instance of the Issue class represents an issue with all the pages, articles and other resources inside.
 */
@Instrumented
@SuppressWarnings("WeakerAccess")
public class Issue {

    /**
     * The current {@link Article} the reader has opened. Defaults to the first article of the
     * first page.
     */
    public Article currentArticle;

    /**
     * Folder name of the issue under the FileManager root; local files are resolved as issueId +
     * "/OPS/" + relative name.
     */
    public final String issueId;

    /**
     * Set to true only when the EnableArticleIndex attribute equals "1".
     */
    public boolean articleIndexEnabled = false;

    public final CCIIssueSettings cciIssueSettings;

    /**
     * Interstitial placement read by the interstitial methods: either comma-separated static
     * positions such as "2,4", or a frequency form containing "*" whose number follows the last
     * "*"; empty means none.
     */
    public String interstitialString = "";

    /**
     * interstitialsFrequency stays -1 unless parsed from InterstitialsFrequency; interstitialIndex
     * is the position in interstitialPages last chosen by getInterstitial and used by
     * moveBackCurrentInterstitial.
     */
    public int interstitialsFrequency = -1, interstitialIndex = 0;

    /**
     * Every Page child in file order, including pages flagged IsInterstitial; each page is created
     * with its position as index and re-indexed by resetPageSpansWithInterstitials.
     */
    public final ArrayList<Page> pages = new ArrayList<>();

    /**
     * Dummy pages used as interstitials; within this class they are added only by
     * resetPageSpansWithInterstitials.
     */
    public final ArrayList<Page> interstitialPages = new ArrayList<>();

    /**
     * Regular articles in file order, each given its position here as index; sub-articles and
     * per-page dummy articles are not added, so id lookups over this list do not find them.
     */
    public final ArrayList<Article> articles = new ArrayList<>();

    /**
     * Sub-articles, those with a non-empty JumpOriginArticleId, mapped to the trimmed id of the
     * article they continue; they are not added to articles.
     */
    public final HashMap<Article, String> jumpOriginArticleIds = new HashMap<>();

    /**
     * One group per run of consecutive articles sharing a section name, so a section that
     * reappears later gets a second group.
     */
    public final ArrayList<ArticleGroup> articleGroups;

    public final String issueInternalId;

    public final String productNameCont;

    public final String zoneCont;

    public final String editionCont;

    public final String pubDateCont;

    public final String publicationName;

    public final String issueName;

    public final String uniformDate;

    public final String pubDateDate;

    /**
     * True only when IsDigital equals "1"; decides whether pages may share a span.
     */
    public final boolean digital;

    /**
     * ProductNameCont/PubDateCont, extended with /ZoneCont/EditionCont when both are non-empty,
     * put in front of every statistics description.
     */
    public final String statisticsPrefix;

    // base path for the files of the issue
    public final String path;

    public final IssueOrientation orientation;

    /**
     * Replaced by the pagetype attribute when present.
     */
    public String pageType = "NG";

    public String thumbnail;
    /**
     * In the constructor, portrait and landscape files are deduplicated while thumbnails and PDFs
     * get one entry per page; after resetPageSpansWithInterstitials all four lists hold one entry
     * per page, with empty strings for dummy pages.
     */
    public final ArrayList<String> landscapePageFiles = new ArrayList<>();
    public final ArrayList<String> portraitPageFiles = new ArrayList<>();
    public final ArrayList<String> articlePageFiles = new ArrayList<>();
    /**
     * Stays 0.0 when no page has a thumbnail.
     */
    public double thumbnailAspectRatio;
    public final ArrayList<String> thumbnailFiles = new ArrayList<>();
    public final ArrayList<String> pagePdfFiles = new ArrayList<>();
    /**
     * Relative path to byte size; the first size seen for a path is kept, and the resources map is
     * read before page and article sizes.
     */
    public final HashMap<String, Long> fileSizes;
    /**
     * Every key of the resources object, in iteration order.
     */
    public final ArrayList<String> resourceFiles;
    public final IssueDataState dataState;
    /**
     * The three model sizes are 0 unless ModelPageHeight, ModelPageWidth and DesignWidth are all
     * present and non-empty; see hasModelPageSizes.
     */
    public final int modelPageHeight;
    public final int modelPageWidth;
    public final int designWidth;
    public final double modelPageAspectRatio;
    public boolean topBarAlwaysVisible = false;

    /**
     * Largest single byte size among resource, page and article files.
     */
    public long sizeOfGreatestFile = 0;
    public String cciObjectsJsonUrl;
    /**
     * Stays -1 when the CciObjectsVersion attribute is absent.
     */
    public double cciObjectsJsonVersion = -1;

    public boolean alignTop = false;

    /**
     * Set by parseArticleJson at the end of construction.
     */
    public CCIArticleJsonModel cciArticleJsonModel = null;

    /**
     * A print issue gets one page per span; a digital issue may group several pages into one span.
     */
    public List<PageSpan> spans = new ArrayList<>();

    /**
     * True when IsSinglePages parses to 1; applied to every page while parsing.
     */
    public boolean singlePages = false;
    /**
     * Relative file path to the last revision reported by its page or article; a later page or
     * article listing the same path overwrites the earlier value.
     */
    public final HashMap<String, String> lastRevForPath = new HashMap<>();

    /**
     * Immutable list, since List.of rejects any modification.
     */
    public final List<String> issueTemplateFiles = List.of("articles.json", "fontsizes.css", "container.xml",
            "objectdump.html", "stibo-icons.eot", "stibo-icons.woff", "stibo-icons.ttf", "overlay_next.svg",
            "overlay_previous.svg", "template.js", "template.css");

    /**
     * Must be set before resetPageSpansWithInterstitials, getStaticPositionForInterstitial or
     * getFrequency read the string.
     */
    public void setInterstitialString(String interstitialString) {
        this.interstitialString = interstitialString;
    }

    /**
     * Ordered sections: each entry pairs a section name with the ids of one run of consecutive
     * pages in it.
     */
    public final ArrayList<Map.Entry<String, List<String>>> pagesByLayoutDeskCont = new ArrayList<>();
    public int priorityPageIndexForDownload = 0;

    /**
     * Constructs a new instance of the **Issue** class from an `issue folder`.
     * <p>
     * The `issue folder` has to be followed by the adaptor specification.
     *
     * @param issueId The id of the issue
     * @throws JSONException Thrown if there is a format error with the `cciobjects.json`.
     */
    public Issue(String issueId, String cciObjectsJsonUrl) throws JSONException {
        // Resolves issueId/OPS/cciobjects.json through FileManager and delegates to the parsing
        // constructor.
        this(issueId, cciObjectsJsonUrl, FileManager.getInstance().getFile(issueId + "/OPS/cciobjects.json"));
    }

    /**
     * Constructs a new instance of the **Issue** class from an `issue folder`.
     * <p>
     * The `issue folder` has to be followed by the adaptor specification.
     *
     * @param issueId        The id of the issue
     * @param cciObjectsJson The (json) File for `cciobjects.json`
     * @throws JSONException Thrown if there is a format error with the `cciobjects.json`.
     */
    public Issue(String issueId, String cciObjectsJsonUrl, File cciObjectsJson) throws JSONException {
        new HashMap<>();
        this.articleGroups = new ArrayList<>();
        this.issueId = issueId;
        this.cciObjectsJsonUrl = cciObjectsJsonUrl;
        this.path = FileManager.getInstance().getPath(issueId + "/");

        // Read cciobjects.json
        JSONObject jsonObject = JsonFileBatchIO.read(cciObjectsJson);

        // Parse issue attributes
        JSONObject attributes = jsonObject.getJSONObject("attributes");

        // A missing id becomes the empty string instead of failing.
        this.issueInternalId = jsonObject.has("id") ? jsonObject.getString("id") : "";
        // Required attributes are read with getString and throw JSONException when missing:
        // ZoneCont, EditionCont, PubDateDate, IsDigital, and ProductNameCont when
        // DigitalPublicationName is absent; optional ones are guarded by has().
        this.publicationName = attributes.has("DigitalPublicationName") ? attributes.getString("DigitalPublicationName") : attributes.getString("ProductNameCont");
        this.productNameCont = attributes.has("ProductNameCont") ? attributes.getString("ProductNameCont") : "";
        this.zoneCont = attributes.getString("ZoneCont");
        this.editionCont = attributes.getString("EditionCont");
        if (attributes.has("IsSinglePages")) {
            String singlePagesStr = attributes.getString("IsSinglePages");
            if (singlePagesStr != null && !singlePagesStr.isEmpty()) {
                // Integer.parseInt throws NumberFormatException for non-numeric text, which is not
                // caught here; any number other than 1 leaves false.
                this.singlePages = (Integer.parseInt(singlePagesStr) == 1);
            }
        }
        if (attributes.has("CciObjectsVersion")) {
            // Non-numeric text throws NumberFormatException out of the constructor.
            cciObjectsJsonVersion = Double.parseDouble(attributes.getString("CciObjectsVersion"));
        }
        try {
            if (attributes.has("AlignTop") && !attributes.getString("AlignTop").isEmpty()) {
                // Boolean.valueOf yields true only for "true" in any letter case; any other text
                // gives false.
                alignTop = Boolean.valueOf(attributes.getString("AlignTop"));
            }
        } catch (JSONException e) {
            LogInstrumentation.i("Issue", "no value found for align top, using default value.", e);
        }
        if (attributes.has("pagetype")) {
            pageType = attributes.getString("pagetype");
        }
        this.uniformDate = attributes.getString("PubDateDate");

        // Falls back to PubDateCont, which must then exist.
        this.issueName = attributes.has("DigitalIssueName") ? attributes.getString("DigitalIssueName") : attributes.getString("PubDateCont");

        // Kept as null rather than empty when absent, which lets getPublicationDate fall back to
        // PubDateDate.
        this.pubDateCont = attributes.has("PubDateCont") ? attributes.getString("PubDateCont") : null;
        this.pubDateDate = attributes.getString("PubDateDate");

        this.digital = attributes.getString("IsDigital").equals("1");
        // Defaults to BOTH when there is no Orientation attribute.
        this.orientation = attributes.has("Orientation") ? IssueOrientation.fromSerialized(attributes.getString("Orientation")) : IssueOrientation.BOTH;
        this.topBarAlwaysVisible = attributes.has("IsTopBarAlwaysVisible") ? attributes.getBoolean("IsTopBarAlwaysVisible") : false;

        if (attributes.has("EnableArticleIndex")) {
            articleIndexEnabled = attributes.getString("EnableArticleIndex").equals("1");
        }

        cciIssueSettings = new CCIIssueSettings(attributes);
        if (attributes.has("ModelPageHeight") && attributes.has("ModelPageWidth") && attributes.has("DesignWidth")) {
            String modelPageHeightStr = attributes.getString("ModelPageHeight");
            String modelPageWidthStr = attributes.getString("ModelPageWidth");
            String designWidthStr = attributes.getString("DesignWidth");

            if (!TextUtils.isEmpty(modelPageHeightStr) && !TextUtils.isEmpty(modelPageWidthStr) && !TextUtils.isEmpty(designWidthStr)) {

                String modelPageHeight = modelPageHeightStr;
                String modelPageWidth = modelPageWidthStr;
                String designWidth = designWidthStr;

                // Decimal parts are cut off, not rounded, because Integer.parseInt accepts whole
                // numbers only; e.g. "1400.7" becomes "1400".
                if (modelPageHeight.contains("."))
                    modelPageHeight = modelPageHeight.substring(0, modelPageHeight.indexOf("."));
                if (modelPageWidth.contains("."))
                    modelPageWidth = modelPageWidth.substring(0, modelPageWidth.indexOf("."));
                if (designWidth.contains("."))
                    designWidth = designWidth.substring(0, designWidth.indexOf("."));
                this.modelPageHeight = Integer.parseInt(modelPageHeight);
                this.modelPageWidth = Integer.parseInt(modelPageWidth);
                this.designWidth = Integer.parseInt(designWidth);
                // Width over height, e.g. 1000 / 1400 gives about 0.714; in double arithmetic a
                // zero height gives Infinity or NaN instead of an exception.
                this.modelPageAspectRatio = (double) this.modelPageWidth / (double) this.modelPageHeight;
            } else {
                // An empty value zeroes all three sizes together, so hasModelPageSizes reports
                // false.
                this.modelPageHeight = this.designWidth = this.modelPageWidth = 0;
                this.modelPageAspectRatio = 0.0;
            }
        } else {
            this.modelPageHeight = this.designWidth = this.modelPageWidth = 0;
            this.modelPageAspectRatio = 0.0;
        }

        // generate file size map
        JSONObject resources = jsonObject.getJSONObject("resources");
        this.resourceFiles = new ArrayList<>();
        this.fileSizes = new HashMap<>();
        // Each value is a byte count written as a string; Long.parseLong throws
        // NumberFormatException on anything else.
        for (Iterator<String> iter = resources.keys(); iter.hasNext(); ) {
            String path = iter.next();
            long size = Long.parseLong(resources.getString(path));
            if (!this.fileSizes.containsKey(path)) {
                this.fileSizes.put(path, size);
                this.sizeOfGreatestFile = Math.max(this.sizeOfGreatestFile, size);
            }
            this.resourceFiles.add(path);
        }

        // Current section group, carried across pages so consecutive articles of one section share
        // a group even when they sit on different pages.
        ArticleGroup articleGroup = null;

        // Parse pages
        JSONArray children = jsonObject.getJSONArray("children");
        for (int i = 0; i < children.length(); i++) {
            // Page
            JSONObject pageJSON = children.getJSONObject(i);

            // Children of any other kind are skipped.
            if (pageJSON.getString("kind").equals("Page")) {
                // The new page's index is the position it is about to take in pages.
                int pageIndex = this.pages.size();
                Page page = new Page(pageJSON, pageIndex);
                for (String filePath : page.getFiles()) {
                    this.lastRevForPath.put(filePath, page.getLastRev());
                }
                // Must follow the IsSinglePages parse above, because isSinglePages reads the field
                // set there.
                page.setPresentAsSingle(isSinglePages());
                JSONObject pageAttributes = pageJSON.getJSONObject("attributes");
                String portraitFile = pageJSON.getString("portraitPage");
                if (!this.portraitPageFiles.contains(portraitFile))
                    this.portraitPageFiles.add(portraitFile);
                String landscapeFile = pageJSON.getString("landscapePage");
                if (!this.landscapePageFiles.contains(landscapeFile))
                    this.landscapePageFiles.add(landscapeFile);

                // Added before the interstitial check, so a page flagged IsInterstitial stays in
                // pages and the file lists, while the continue below skips both its articles and
                // the dummy-article step.
                this.pages.add(page);

                // interstitial pages get no articles
                if (pageAttributes.has("IsInterstitial") && pageAttributes.getString("IsInterstitial").equals("1")) {
                    continue;
                }
                // generate articles for page
                String layoutDesk = page.getPageGroup() != null ? page.getPageGroup() : page.getLayoutDesk();
                // Drops the first slash and everything after it, e.g. "Sport/Football" gives
                // "Sport"; a page group takes precedence over the layout desk.
                String groupName = layoutDesk.replaceAll("/(.*)", "");
                JSONArray articlesJSON = pageJSON.getJSONArray("children");
                for (int j = 0; j < articlesJSON.length(); j++) {
                    JSONObject articleJSON = articlesJSON.getJSONObject(j);
                    // A JSONException in one child is logged and skips only that child; the rest
                    // of the page is still parsed.
                    try {
                        if (articleJSON.getString("kind").equals("Article")) {
                            JSONObject articleAttributes = articleJSON.getJSONObject("attributes");
                            // A non-empty JumpOriginArticleId marks a continuation of another
                            // article.
                            if (articleAttributes.has("JumpOriginArticleId") && articleAttributes.getString("JumpOriginArticleId") != null && !articleAttributes.getString("JumpOriginArticleId").isEmpty()) {

                                String dummyXhtmlPrefix = this.issueId + File.separator + "OPS" + File.separator;
                                Article subArticle = new Article(articleJSON, dummyXhtmlPrefix);

                                for (String filePath : subArticle.getLastRevMapForFiles().keySet()) {
                                    this.lastRevForPath.put(filePath, subArticle.getLastRevMapForFiles().get(filePath));
                                }
                                subArticle.setParentIssueId(this.issueId);
                                // Sub-article indexes count sub-articles only, separately from the
                                // indexes of regular articles.
                                subArticle.setIndex(this.jumpOriginArticleIds.size());
                                subArticle.setPage(page);
                                // Takes the group of the last regular article, which is null when
                                // no regular article came earlier in the issue.
                                subArticle.setGroup(articleGroup);
                                subArticle.parseContourList(articleJSON.getJSONObject("attributes"));
                                subArticle.setCutoutFilePath(getPath() + "/OPS/" + issueId + "_cutout.pdf");
                                // Kept in this map only; the sub-article is not added to articles,
                                // to the page's article list or to the group.
                                this.jumpOriginArticleIds.put(subArticle, articleAttributes.getString("JumpOriginArticleId").trim());
                            } else {
                                // start a new group whenever the section changes
                                if (null == articleGroup || !groupName.equals(articleGroup.getName())) {
                                    articleGroup = new ArticleGroup();
                                    articleGroup.setIndex(articleGroups.size());
                                    articleGroup.setName(groupName);
                                    articleGroup.setColor(articleAttributes.getString("LayoutDeskColor"));
                                    this.articleGroups.add(articleGroup);
                                }

                                String xhtmlPrefix = this.issueId + File.separator + "OPS" + File.separator;
                                Article article = new Article(articleJSON, xhtmlPrefix);
                                article.setParentIssueId(this.issueId);
                                for (String filePath : article.getLastRevMapForFiles().keySet()) {
                                    this.lastRevForPath.put(filePath, article.getLastRevMapForFiles().get(filePath));
                                }
                                // Set before the article is added, so the index equals its
                                // position in articles.
                                article.setIndex(this.articles.size());
                                article.setPage(page);
                                article.setGroup(articleGroup);

                                article.parseContourList(articleJSON.getJSONObject("attributes"));
                                article.setCutoutFilePath(getPath() + "/OPS/" + issueId + "_cutout.pdf");

                                this.articles.add(article);
                                // Registering with the page is what makes the page's article list
                                // non-empty for setCurrentPage.
                                page.addArticle(article);
                                articleGroup.addArticle(article);

                            }
                        } else if (articleJSON.getString("kind").equals("ClickableAd")) {
                            ClickableAd clickableAd = new ClickableAd(articleJSON);
                            // Clickable ads are attached to the page only and get no index or
                            // group.
                            page.addClickableAd(clickableAd);
                        }
                    } catch (JSONException e) {
                        LogInstrumentation.w("Issue", "Could not parse article json : ", e);
                    }
                }

                // Add dummy article if none exist
                if (page.getArticles().isEmpty()) {
                    // Ensures every non-interstitial page has at least one article, so selecting
                    // it can set a current article; the dummy is built from the page id and is not
                    // added to articles or to any group.
                    String id = page.getId();
                    Article article = new Article(id);
                    article.setParentIssueId(this.issueId);
                    // Borrows the index of the last regular article so far, or 0 when there is
                    // none yet.
                    article.setIndex(Math.max(0, this.articles.size() - 1));
                    article.setPage(page);
                    page.addArticle(article);
                }
            }
        }
        // Requires the first page to have an article, which holds for any non-interstitial first
        // page thanks to the dummy step; otherwise get throws IndexOutOfBoundsException.
        this.currentArticle = this.pages.get(0).getArticles().get(0);

        if (attributes.has("InterstitialsFrequency")) {
            if (this.interstitialPages.size() > 0) {
                String frequencyString = attributes.getString("InterstitialsFrequency");
                if (!frequencyString.equals(""))
                    this.interstitialsFrequency = Integer.parseInt(frequencyString);
            }
        }
        // Use the thumbnail of the first page that has one as the issue thumbnail.
        for (Page page : this.pages) {
            if (page.getThumbnail() != null) {
                this.thumbnail = page.getThumbnail();
                this.thumbnailAspectRatio = page.getAspectRatio();
                break;
            }
        }
        // One entry per page, null for pages without a thumbnail, so positions line up with page
        // indexes.
        for (Page page : this.pages) {
            this.thumbnailFiles.add(page.getThumbnail());
            this.pagePdfFiles.add(page.getPagePdf());
        }

        // Add file sizes
        for (Page page : this.pages) {
            // Keys already present keep their earlier size, so a size in the resources map wins
            // over a page's own value.
            for (Map.Entry<String, Long> resource : page.getFileSizes().entrySet()) {
                if (!this.fileSizes.keySet().contains(resource.getKey())) {
                    this.fileSizes.put(resource.getKey(), resource.getValue());
                } else {
                    resource.getValue().longValue();
                }
            }
            page.getSize();
            this.sizeOfGreatestFile = Math.max(this.sizeOfGreatestFile, page.getSizeOfGreatestFile());
        }

        // One HTML entry per regular article, in article order.
        for (Article article : this.articles) {
            this.articlePageFiles.add(article.getHtmlFile());
        }

        // Add article sizes
        for (Article article : this.articles) {
            // Merged the same way as page sizes: the first size recorded for a path is kept.
            for (Map.Entry<String, Long> resource : article.getFileSizes().entrySet()) {
                if (!this.fileSizes.keySet().contains(resource.getKey())) {
                    this.fileSizes.put(resource.getKey(), resource.getValue());
                } else {
                    resource.getValue().longValue();
                }
            }
            article.getSize();
            this.sizeOfGreatestFile = Math.max(this.sizeOfGreatestFile, article.getSizeOfGreatestFile());
        }

        // Spans
        boolean digital = isDigital();
        // Maps a span name to its PageSpan, so pages sharing a name join one span even when they
        // are not adjacent.
        HashMap<String, PageSpan> map = new HashMap<>();
        for (Page page : pages) {
            if (!isInterstitialPage(page)) {
                // Example: pages A and B with span "s1", C with none and D with "s2" give spans
                // [A, B], [C], [D]; a print issue gives four single-page spans.
                if (digital) {
                    if (page.getSpan() != null) {
                        if (!map.containsKey(page.getSpan())) {
                            PageSpan span = new PageSpan();
                            map.put(page.getSpan(), span);
                            spans.add(span);
                        }
                        map.get(page.getSpan()).add(page);
                    } else {
                        // Add artificial span
                        PageSpan span = new PageSpan();
                        span.add(page);
                        spans.add(span);
                    }
                } else {
                    // Each page is standalone
                    PageSpan span = new PageSpan();
                    span.add(page);
                    spans.add(span);
                }
            }
        }

        // Created after all size merging because getSize and getTotalNumberOfFile read the
        // finished fileSizes map.
        this.dataState = new IssueDataState(getPath());
        this.dataState.setTotalBytes(getSize());
        this.dataState.setTotalNumberOfFiles(getTotalNumberOfFile());
        this.dataState.setIssueIdentifier(getId());
        this.dataState.setCCIObjectsJsonUrl(cciObjectsJsonUrl);
        for (Page page : pages) {
            // Pages listed in interstitialPages are left out of the sections.
            if (!isInterstitialPage(page)) {
                String layoutDesk = page.getPageGroup() != null ? page.getPageGroup() : page.getLayoutDesk();
                String groupName = layoutDesk.replaceAll("/(.*)", "");

                // Consecutive pages with the same section name are grouped into one entry:
                // the key is the section name, the value the list of the ids of its pages.
                if (!pagesByLayoutDeskCont.isEmpty() && pagesByLayoutDeskCont.get(pagesByLayoutDeskCont.size() - 1).getKey().equals(groupName)) {
                    pagesByLayoutDeskCont.get(pagesByLayoutDeskCont.size() - 1).getValue().add(page.getId());
                } else {
                    List<String> mPagesId = new ArrayList<>();
                    mPagesId.add(page.getId());
                    AbstractMap.SimpleEntry<String, List<String>> newSimpleEntry = new AbstractMap.SimpleEntry<String, List<String>>(groupName, mPagesId);
                    pagesByLayoutDeskCont.add(newSimpleEntry);
                }
            }
        }
        String zone = attributes.has("ZoneCont") ? attributes.getString("ZoneCont") : "";
        String edition = attributes.has("EditionCont") ? attributes.getString("EditionCont") : "";
        // Example: product P, date D, zone Z and edition E give "P/D/Z/E"; with an empty zone or
        // edition the prefix is "P/D", and a missing product or date becomes an empty segment.
        if (!zone.isEmpty() && !edition.isEmpty()) {
            String pn = attributes.has("ProductNameCont") ? attributes.getString("ProductNameCont") : "";
            String pdc = attributes.has("PubDateCont") ? attributes.getString("PubDateCont") : "";

            this.statisticsPrefix = pn + "/" + pdc + "/" + zone + "/" + edition;

        } else {
            this.statisticsPrefix = (attributes.has("ProductNameCont") ? attributes.getString("ProductNameCont") : "") + "/" + (attributes.has("PubDateCont") ? attributes.getString("PubDateCont") : "");
        }
        // Runs last so the model sees the complete articles list.
        parseArticleJson();
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public Issue clone() {
        try {
            return new Issue(issueId, cciObjectsJsonUrl);
        } catch (JSONException e) {
            LogInstrumentation.e("Issue", "Could not parse '" + issueId + "/OPS/cciobjects.json'", e);
            return null;
        }
    }

    /***
     * Check if there are local files for this article.
     * @param article
     * @return if all files (e.g. html, image, pdf) of the article are available on disk.
     */
    public boolean hasResourcesForArticle(Article article) {
        // Resolves each relative path under issueId/OPS and stops at the first missing file; an
        // article with no files counts as available.
        for (String fileInArticle : article.getFiles()) {
            File file = getFile(fileInArticle);
            if (!file.exists()) {
                return false;
            }
        }
        return true;
    }

    public boolean hasResourcesForArticle(int position) {
        // position indexes the regular articles list; an index out of range throws
        // IndexOutOfBoundsException.
        return hasResourcesForArticle(articles.get(position));
    }

    /***
     * Check if there are local files for this page (i.e. thumbnail, overview, pdf, portrait, landscape)
     * @param page
     * @return if there are all files (e.g. html, image, pdf) available on disk.
     */
    public boolean hasResourcesForPage(Page page) {
        // Same check as for articles, over the page's own file list.
        for (String fileInPage : page.getFiles()) {
            File file = getFile(fileInPage);
            if (!file.exists()) {
                return false;
            }
        }
        return true;
    }

    public boolean hasResourcesForPage(int position) {
        return hasResourcesForPage(pages.get(position));
    }

    /***
     * Returns the file descriptor for the file given by fileName.
     * @param fileName path relative to the `OPS` folder of the issue.
     * @return File descriptor for fileName.
     */
    public File getFile(String fileName) {
        File file = FileManager.getInstance().getFile(this.issueId + "/OPS/" + fileName);
        return file;
    }

    /**
     * We use this to check if we are going to move to one of the sub-articles on the page.
     *
     * @return an Article if this Id is found in this collection.
     */
    public Article getSubArticleById(String articleId) {
        // Linear scan over the sub-articles only; returns null when none matches, and with
        // duplicate ids the match found depends on HashMap order.
        Article jbArticle = null;
        for (Map.Entry<Article, String> entry : jumpOriginArticleIds.entrySet()) {
            if (entry.getKey().getId().equals(articleId)) {
                jbArticle = entry.getKey();
                break;
            }
        }
        return jbArticle;
    }

    public Article getArticle(String articleID) {
        // Linear search of regular articles that calls equals on the argument, so a null id throws
        // NullPointerException.
        for (Article art : articles) {
            if (articleID.equals(art.getId())) {
                return art;
            }
        }
        return null;
    }

    public Article getArticleById(String articleId) {
        // Same search as getArticle, but equals is called on each article's id instead of on the
        // argument.
        for (Article art : articles) {
            if (art.getId().equals(articleId)) {
                return art;
            }
        }
        return null;
    }

    public boolean isArticleExists(String articleId) {
        // True exactly when getArticleById would return a non-null article.
        for (Article art : articles) {
            if (art.getId().equals(articleId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the current article by its id.
     *
     * @param articleId the id of the article to be opened.
     * @see #setCurrentArticle(Article)
     */

    public void setCurrentArticle(String articleId) {
        // There is no break: with duplicate ids every match is prioritized and the last one
        // becomes current; an unknown id leaves the current article unchanged.
        for (Article art : articles) {
            if (articleId.equals(art.getId())) {
                this.setCurrentArticle(art);
            }
        }
    }

    /**
     * Sets the currently opened article and is intended to be used when the user opens another article.
     *
     * @param article the article to be opened.
     */
    public void setCurrentArticle(Article article) {
        ((IssueManager) IssueManager.getInstance()).prioritizeArticle(this, article);
        // The download prioritization request is made before the current article and remembered
        // page index change.
        setCurrentArticleSansPrioritizing(article);
    }

    public void setCurrentArticleSansPrioritizing(Article article) {
        this.currentArticle = article;
        // Records the index of the article's page through LastIssuePage, so the article must have
        // a page set, as every article built in the constructor does.
        LastIssuePage.rememberPage(currentArticle.getPage().getIndex());
    }

    public Article getCurrentArticle() {
        return this.currentArticle;
    }

    public Page getCurrentPage() {
        // Derived from the current article, so it changes only when the current article changes.
        return currentArticle.getPage();
    }

    public void setCurrentPage(int index) {
        // An index past the end is ignored; a negative index still reaches pages.get and throws.
        if (index < pages.size()) {
            setCurrentPage(pages.get(index));
        }
    }

    public void setCurrentPage(Page page) {
        // Dummy interstitial pages are not sent for download prioritization.
        if (!page.isDummy()) {
            ((IssueManager) IssueManager.getInstance()).prioritizePage(this, page);
        }
        // A page without articles leaves the current article, and so getCurrentPage, unchanged.
        if (page.getArticles() != null && page.getArticles().size() > 0) {
            setCurrentArticleSansPrioritizing(page.getArticles().get(0));
        }
    }

    public void setCurrentArticle(int index) {
        // index refers to the articles list, and the call goes through download prioritization.
        this.setCurrentArticle(this.articles.get(index));
    }

    public String getId() {
        return this.issueId;
    }

    public String getIssueInternalId() {
        return this.issueInternalId;
    }

    public String getPublicationName() {
        return this.publicationName;
    }

    public String getIssueName() {
        return this.issueName;
    }

    public String getProductNameCont() {
        return this.productNameCont;
    }

    public String getZoneCont() {
        return this.zoneCont;
    }

    public String getEditionCont() {
        return this.editionCont;
    }

    public String getPubDateCont() {
        return this.pubDateCont;
    }

    public String getPubDateDate() {
        return this.pubDateDate;
    }

    /**
     * Returns the same value as getPubDateDate.
     */
    public String getDate() {
        return this.pubDateDate;
    }

    // PubDateCont if present, else PubDateDate
    public String getPublicationDate() {
        if (this.pubDateCont != null) {
            return this.pubDateCont;
        }
        return this.pubDateDate;
    }

    public String getUniformDate() {
        return this.uniformDate;
    }
    
    public boolean isDigital() {
        return this.digital;
    }

    public boolean isSinglePages() {
        return this.singlePages;
    }

    public boolean isTopBarAlwaysVisible() {
        return this.topBarAlwaysVisible;
    }

    public boolean getAlignTop() {
        return this.alignTop;
    }

    /**
     * Return the path of the issue.
     *
     * @return the path of the issue.
     */
    public String getPath() {
        return this.path;
    }

    /**
     * Return the orientation of the issue.
     *
     * @return `landscape`, `portrait` or `both`
     */
    public IssueOrientation getOrientation() {
        return this.orientation;
    }

    public List<Article> getArticles() {
        return this.articles;
    }

    public List<ArticleGroup> getArticleGroups() {
        return this.articleGroups;
    }

    public boolean enabledArticleIndex() {
        return articleIndexEnabled;
    }

    public List<Page> getPages() {
        return this.pages;
    }

    public List<Page> getDownloadablePages() {
        // Returns a new list on each call with the dummy interstitial pages left out; the page
        // objects themselves are shared.
        List<Page> downloadablePages = new ArrayList<>();
        for (int i = 0; i < this.pages.size(); i++) {
            if (!this.pages.get(i).isDummy()) {
                downloadablePages.add(this.pages.get(i));
            }
        }
        return downloadablePages;
    }

    public Page getPageById(String pageId) {
        for (Page page : pages) {
            if (page.getId().equals(pageId)) {
                return page;
            }
        }
        return null;
    }

    public Page getPageForCurrentIndex(int index) {
        // index is a span position, not a page position; in a digital issue one span can hold
        // several pages.
        return this.spans.get(index).getPage(0);
    }

    public List<Page> getinterstitialPages() {
        return interstitialPages;
    }

    public List<PageSpan> getSpans() {
        return this.spans;
    }

    public void setSpans(List<PageSpan> spans) {
        // Replaces the list object, so a list obtained earlier from getSpans no longer follows
        // this issue's spans.
        this.spans = spans;
    }

    public PageSpan getSpan(int i) {
        return this.spans.get(i);
    }

    /**
     * Rebuilds pages and spans around interstitialString: drops earlier dummy pages, keeps one
     * dummy in interstitialPages for a frequency-based string, or inserts dummy pages into pages
     * and spans at the static positions. Then it re-indexes every page, rebuilds the four file
     * lists and the spans, and returns the spans. Placement depends on the device orientation read
     * from the application context.
     */
    public List<PageSpan> resetPageSpansWithInterstitials() {

        // Drops dummy pages inserted by an earlier call before new ones are placed.
        for (int i = 0; i < this.pages.size(); i++) {
            Page currPage = this.pages.get(i);
            if (currPage.isDummy()) {
                this.pages.remove(currPage);
            }
        }

        // Remove dummy pages from the spans
        for (int i = 0; i < this.spans.size(); i++) {
            PageSpan span = this.spans.get(i);
            Page currPage = span.getPage(0);
            if (currPage.isDummy()) {
                this.spans.remove(span);
            }
        }
        // An invalid string removes every interstitial, and neither block below adds any.
        if (!isValidInterstitial()) {
            this.interstitialPages.clear();
        }

        // Frequency based: a single dummy page serves as interstitial
        if (isValidInterstitial() && isFrequencyBased()) {
            // In frequency mode the single dummy stays outside pages and spans.
            this.interstitialPages.clear();
            this.interstitialPages.add(getDummyPage());
        }

        if (isValidInterstitial() && !isFrequencyBased()) {
            this.interstitialPages.clear();

            int orientation = CCIeNewsAndroidResourceManager.getInstance()
                    .getContextWeakReference().get()
                    .getResources().getConfiguration().orientation;

            // Paired columns are counted only in landscape without fit-to-width; portrait and
            // fit-to-width both use the page-by-page branch below.
            if (orientation != Configuration.ORIENTATION_PORTRAIT && !CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth()) {
                // Landscape: insert dummy interstitial pages at the static column positions
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Not null here, since getStaticPositionForInterstitial applies the same valid
                    // and not-frequency-based test.
                    int[] mStaticInterstitialReLayoutPos = getStaticPositionForInterstitial();

                    for (int i = 0; i < mStaticInterstitialReLayoutPos.length; i++) {
                        int columnIndex = -1;
                        int columnPos = 0;
                        for (int j = 0; j < this.pages.size(); j++) {
                            Page currPage = this.pages.get(j);
                            if (currPage.isDummy()) {
                                continue;
                            }

                            // The first, last and single-presented pages take one column; any
                            // other page takes two, and a non-spread one also consumes the next
                            // page as its partner. Example with target 3: page 0 gives column 1,
                            // pages 1 and 2 give column 3, so the dummy goes in at index 3.
                            if (currPage.getPresentAsSingle() || j == 0 || j == this.pages.size() - 1) {
                                columnPos++;
                            } else {
                                columnPos += 2;
                                if (!currPage.isSpread()) {
                                    j++;
                                }
                            }
                            // columnIndex is the insertion point right after the page or pair that
                            // completes the target column; no match leaves -1 and nothing is
                            // inserted.
                            if (columnPos == mStaticInterstitialReLayoutPos[i]) {
                                columnIndex = j + 1;
                                break;
                            }
                        }
                        if (columnIndex != -1) {
                            PageSpan pageSpanNew = new PageSpan();
                            Page dummyPage = getDummyPage();
                            dummyPage.setHasPdf(true);
                            // The id carries the insertion index, e.g. "3 th_interstitial".
                            dummyPage.setId(columnIndex + " th_interstitial");
                            pageSpanNew.add(dummyPage);
                            pages.add(columnIndex, dummyPage);
                            // A span of a digital issue may hold several pages, so the dummy's
                            // span goes right after the span of the page before it.
                            int spanIndex = 0;
                            while (!spans.get(spanIndex).getPages().contains(pages.get(columnIndex - 1))) spanIndex++;
                            spans.add(spanIndex + 1, pageSpanNew);
                        }
                    }
                    // Cleared because the re-index pass at the end collects every dummy page in
                    // pages into interstitialPages.
                    this.interstitialPages.clear();
                }
            } else {
                // Handle Portrait mode
                int[] mStaticInterstitialReLayoutPos = getStaticPositionForInterstitial();
                for (int i = 0; i < mStaticInterstitialReLayoutPos.length; i++) {
                    int columnPos = 0;
                    // columnIndex stays one past j, so the dummy lands right after the page where
                    // the count reaches the target. A non-dummy page adds 1 and a spread adds 1
                    // more; e.g. target 2 with plain pages places the dummy after page 1, while a
                    // spread first page reaches 2 at once.
                    int columnIndex = 1;
                    for (int j = 0; j < this.pages.size(); j++) {
                        Page currPage = this.pages.get(j);

                        if (!currPage.isDummy()) {
                            columnPos++;
                        }

                        if (currPage.isSpread()) {
                            columnPos++;
                        }

                        if (columnPos == mStaticInterstitialReLayoutPos[i]) {
                            PageSpan pageSpanNew = new PageSpan();
                            Page dummyPage = getDummyPage();
                            dummyPage.setHasPdf(false);
                            // These ids use the ordinal of the position, e.g. "1 th_interstitial"
                            // for the first.
                            dummyPage.setId(String.format("%d th_interstitial", i + 1));
                            pageSpanNew.add(dummyPage);
                            pages.add(columnIndex, dummyPage);
                            // The dummy's span goes right after the span of the page before it.
                            int spanIndex = 0;
                            while (!spans.get(spanIndex).getPages().contains(pages.get(columnIndex - 1))) spanIndex++;
                            spans.add(spanIndex + 1, pageSpanNew);

                            // Only the first page that reaches a target gets a dummy.
                            break;
                        } else {
                            columnIndex++;
                        }
                    }
                }

            }

            // Rebuilt from the spans' first pages so the sections include the new dummy pages;
            // this happens only for static positions.
            this.pagesByLayoutDeskCont.clear();
            String groupName = "";
            for (int i = 0; i < spans.size(); i++) {
                PageSpan pageSpanTemp = spans.get(i);
                Page currPage = pageSpanTemp.getPage(0);
                // a dummy page belongs to the section of the page before it
                if (currPage.isDummy()) {
                    // Setting the page group makes the next line use it instead of the layout
                    // desk; a dummy in the first span gets the empty name.
                    currPage.setPageGroup(groupName);
                }

                String layoutDesk = currPage.getPageGroup() != null ? currPage.getPageGroup() : currPage.getLayoutDesk();
                groupName = layoutDesk.replaceAll("/(.*)", "");
                if (!this.pagesByLayoutDeskCont.isEmpty() && this.pagesByLayoutDeskCont.get(this.pagesByLayoutDeskCont.size() - 1).getKey().equals(groupName)) {
                    this.pagesByLayoutDeskCont.get(this.pagesByLayoutDeskCont.size() - 1).getValue().add(currPage.getId());
                } else {
                    List<String> mPagesId = new ArrayList<>();
                    mPagesId.add(currPage.getId());
                    AbstractMap.SimpleEntry<String, List<String>> newSimpleEntry = new AbstractMap.SimpleEntry<>(groupName, mPagesId);
                    this.pagesByLayoutDeskCont.add(newSimpleEntry);
                }
            }
        }
        // Re-index the pages and rebuild the file lists and the spans
        this.landscapePageFiles.clear();
        this.portraitPageFiles.clear();
        List<Page> pagesTemp = new ArrayList<>();
        this.pagePdfFiles.clear();
        this.thumbnailFiles.clear();
        // Dummy pages get empty strings in each file list so all four lists stay aligned with page
        // indexes; they are also collected into interstitialPages.
        for (int i = 0; i < this.pages.size(); i++) {
            Page currPage = this.pages.get(i);
            currPage.setIndex(i);
            pagesTemp.add(currPage);
            if (currPage.isDummy()) {
                interstitialPages.add(currPage);
                this.pagePdfFiles.add("");
                this.thumbnailFiles.add("");
                this.landscapePageFiles.add("");
                this.portraitPageFiles.add("");
            } else {
                this.landscapePageFiles.add(currPage.getLandscapeFile());
                this.portraitPageFiles.add(currPage.getPortraitFile());
                this.pagePdfFiles.add(currPage.getPagePdf());
                this.thumbnailFiles.add(currPage.getThumbnail());
            }
        }
        pages.clear();
        pages.addAll(pagesTemp);

        // Builds one span per page, except that in a digital issue a page of the same span group
        // as the page before it joins that page's span.
        List<PageSpan> newSpans = new ArrayList<>();
        for (int j = 0; j < this.pages.size(); j++) {
            // Unlike the constructor pass, only adjacent pages with the same span name are joined.
            if (isDigital() && j > 0 && pages.get(j).getSpan() != null && pages.get(j).getSpan().equals(pages.get(j - 1).getSpan())) {
                newSpans.get(newSpans.size() - 1).add(pages.get(j));
                continue;
            }
            PageSpan pageSpanNew = new PageSpan();
            pageSpanNew.add(pages.get(j));
            newSpans.add(pageSpanNew);
        }
        // Refills the existing list object, so lists obtained from getSpans see the new spans.
        this.spans.clear();
        this.spans.addAll(newSpans);
        return this.spans;
    }

    /**
     * Translates a column index of the replica layout into the number of pages up to that column.
     * <p>
     * Two single pages make up one column, except for the first page; spreads, dummy pages and pages
     * presented as single take a column of their own.
     *
     * @see #isDigital() for definition of digital and print issues.
     *
     * @param columnIndex the position of the selected spread column
     * @return page in target viewpager, or columnIndex for digital issues
     */
    public int getLeftIndexForReplicaColumn(int columnIndex) {
        // Digital issues map columns to spans one to one.
        if (isDigital()) {
            return columnIndex;
        } else {
            // Walks spans until columnIndex columns are complete and returns the number of spans
            // consumed, which is the index of that column's left page. Example for column 2 with
            // plain pages: page 0 alone is column 1, pages 1 and 2 form column 2, so 3 is
            // returned. Column 0 returns 0, and a column past the end returns spans.size().
            int inColumnIndex = 0, ixOffset = 0, pageCnt = 0;
            for (int ix = 0; ix < this.spans.size() && inColumnIndex != columnIndex; ix++) {
                Page nextPage = this.spans.get(ix).getPage(0);
                if (nextPage.isSpread() || nextPage.isDummy() || nextPage.getPresentAsSingle()) {
                    ixOffset++;
                } else {
                    ixOffset++;
                    pageCnt++;
                    // A plain page other than the first closes a column only as the second of a
                    // pair.
                    if (pageCnt != 2 && ix != 0) {
                        continue;
                    }
                }
                inColumnIndex++;
                pageCnt = 0;
            }
            return ixOffset;
        }
    }

    /**
     * Compares the argument with the ids of sub-articles and returns the origin id stored for the
     * match, or null.
     */
    public String getJumpOriginArticleId(String pageId) {

        for (Article key : this.jumpOriginArticleIds.keySet()) {
            if (key.getId().equals(pageId)) {
                return this.jumpOriginArticleIds.get(key);
            }
        }
        return null;
    }

    /**
     * Returns the ids of the pages which belong to the section at the given position.
     *
     * @param layoutDesk the position of the section
     * @return the ids of the pages of the section
     */
    public List<String> getPageIdsBySectionPos(int layoutDesk) {
        // layoutDesk is a position in pagesByLayoutDeskCont; the returned list is the one stored
        // there, not a copy.
        return pagesByLayoutDeskCont.get(layoutDesk).getValue();
    }

    /**
     * Returns the sections of the issue with the ids of their pages, in order of appearance.
     *
     * @return the pages grouped by section
     */
    public List<Map.Entry<String, List<String>>> getPagesByLayoutDeskCont() {
        return this.pagesByLayoutDeskCont;
    }

    public String getPageStatisticsDescription(Page page) {
        // The page's own description follows the prefix, e.g. "P/D/Z/E/" plus that description.
        return this.statisticsPrefix + "/" + page.getStatisticsDescription();
    }

    public String getArticleStatisticsDescription(Article article) {
        return this.statisticsPrefix + "/" + article.getStatisticsDescription();
    }

    public int getFrequency() {
        // Parses the text after the last "*", e.g. "x*3" gives 3; with no "*" the whole string is
        // parsed, and non-numeric text throws NumberFormatException.
        return Integer.parseInt(interstitialString.substring(interstitialString.lastIndexOf("*") + 1));
    }

    /**
     * Returns the static column positions for the interstitials, parsed from the interstitial string.
     * <p>
     * The positions are without duplicates, sorted in ascending order and without position 0.
     *
     * @return interstitial column positions, or null if the interstitials are invalid or frequency based
     **/
    public int[] getStaticPositionForInterstitial() {
        if (isValidInterstitial() && !isFrequencyBased()) {
            int[] interstitialPositions;
            if (IssueUtil.isOnlyDigit(interstitialString)) {
                // A string that IssueUtil.isOnlyDigit accepts becomes one position as it is,
                // without the duplicate and zero handling below.
                interstitialPositions = new int[]{Integer.parseInt(interstitialString)};
            } else {
                // Example: "4,2,4,0" parses to 4, 2, 4, 0, becomes the set {0, 2, 4}, sorts to 0,
                // 2, 4 and drops the 0, giving [2, 4]; Integer.parseInt throws on entries with
                // spaces or no digits.
                List<String> interstatialsIndex = Arrays.asList(this.interstitialString.split(","));
                Set<Integer> uniqueIndex = new HashSet<>();
                List<Integer> interstitialPos = new ArrayList<>();
                for (String interIndex : interstatialsIndex) {
                    interstitialPos.add(Integer.parseInt(interIndex));
                }

                // remove duplicate
                uniqueIndex.addAll(interstitialPos);
                interstitialPos.clear();
                interstitialPos.addAll(uniqueIndex);

                //sort the list in ascending order
                Collections.sort(interstitialPos);

                // Remove position 0
                if (interstitialPos.get(0) == 0) {
                    interstitialPos.remove(0);
                }
                interstitialPositions = new int[interstitialPos.size()];
                int c = 0;
                for (Integer pos : interstitialPos) {
                    interstitialPositions[c++] = pos;
                }
            }
            return interstitialPositions;
        } else {
            return null;
        }
    }

    /**
     * This method will get the thumbnail of the current issue
     *
     * @return - String as image path
     */
    public String getThumbnail() {
        // Resolves the first thumbnail found while parsing under issueId/OPS and returns that
        // file's path.
        return this.getFile(this.thumbnail).getPath();
    }

    public double getThumbnailAspectRatio() {
        return thumbnailAspectRatio;
    }

    public List<String> getThumbnailFiles() {
        return this.thumbnailFiles;
    }

    public List<String> getPagePdfFiles() {
        return this.pagePdfFiles;
    }

    public List<String> getLandscapePageFiles() {
        return this.landscapePageFiles;
    }

    public List<String> getPortraitPageFiles() {
        return this.portraitPageFiles;
    }

    public List<String> getArticlePageFiles() {
        return this.articlePageFiles;
    }

    // Dummy page for interstitial
    public Page getDummyPage() {
        // Each call builds a new dummy page with index 0 and no PDF; callers set the id they need,
        // and the re-index pass sets the index.
        Page page = new Page("GNL15TF1AU.1", 0);
        page.setDummy(true);
        page.setHasPdf(false);
        return page;
    }

    // Last interstitial page
    public Page getDummy() {
        // Throws IndexOutOfBoundsException when interstitialPages is empty.
        return this.interstitialPages.get(this.interstitialPages.size() - 1);
    }

    public Page addDummyInterstitial() {
        // Returns the first interstitial page without adding anything; throws when the list is
        // empty.
        return this.interstitialPages.get(0);
    }

    public void moveBackCurrentInterstitial() {
        // Moves the page last chosen by getInterstitial to the end, so the next search for the
        // same section finds another matching page first when one exists.
        this.interstitialPages.add((this.interstitialPages.remove(interstitialIndex)));
    }

    // Returns if the page at column index is a spread
    public boolean isSpreadAtColumn(int columnIndex) {
        // columnIndex indexes spans; a value past the end gives false, and a negative value
        // throws.
        if (columnIndex < spans.size()) {
            return spans.get(columnIndex).getPage(0).isSpread();
        } else {
            return false;
        }
    }

    // Returns if the page at column index is present as single
    public boolean isSinglePageAtColumn(int columnIndex) {
        if (columnIndex < spans.size()) {
            return spans.get(columnIndex).getPage(0).getPresentAsSingle();
        } else {
            return false;
        }
    }

    // Gets the pageType, 'NG' if not available
    public String getPageType() {
        return this.pageType;
    }

    public Set<String> getFiles() {
        // Live key set of fileSizes, so getTotalNumberOfFile counts each distinct path once.
        return fileSizes.keySet();
    }

    public List<String> getResourceFiles() {
        return resourceFiles;
    }

    public Map<String, Long> getFileSizes() {
        return fileSizes;
    }

    public String getLastRevForPath(String path) {
        return lastRevForPath.get(path);
    }

    public int getTotalNumberOfFile() {
        return getFiles().size();
    }

    public long getSize() {
        // Sums each distinct path once; this is the total given to dataState at construction.
        long size = 0;
        for (Map.Entry<String, Long> entry : fileSizes.entrySet()) {
            size += entry.getValue();
        }
        return size;
    }

    public long getSizeOfFile(String path) {
        // Unknown paths count as 0 bytes.
        if (fileSizes.containsKey(path)) {
            return fileSizes.get(path);
        } else {
            return 0;
        }
    }

    public long getSizeOfGreatestFile() {
        return sizeOfGreatestFile;
    }


    public IssueDataState getDataState() {
        return dataState;
    }

    public int getPriorityPageIndexForDownload() {
        return priorityPageIndexForDownload;
    }

    public void setPriorityPageIndexForDownload(int priorityPageIndexForDownload) {
        this.priorityPageIndexForDownload = priorityPageIndexForDownload;
    }

    /*
     * Returns true if any span holds more than one page.
     */

    public boolean hasSpans() {
        // Only digital issues can build multi-page spans.
        for (PageSpan span : spans) {
            if (span.size() > 1)
                return true;
        }
        return false;
    }

    public int getModelPageHeight() {
        return modelPageHeight;
    }

    public int getModelPageWidth() {
        return modelPageWidth;
    }

    public double getModelPageAspectRatio() {
        return modelPageAspectRatio;
    }

    public int getDesignWidth() {
        return designWidth;
    }


    public CCIIssueSettings getCCIIssueSettings() {
        return cciIssueSettings;
    }

    public CCIArticleJsonModel getCCIArticleJsonModel() {
        return cciArticleJsonModel;
    }

    public boolean hasModelPageSizes() {
        // True only when all three attributes were present, non-empty and parsed to non-zero
        // numbers.
        return designWidth != 0 && modelPageHeight != 0 && modelPageWidth != 0;
    }

    public String getCciObjectsJsonUrl() {
        return cciObjectsJsonUrl;
    }

    public double getCciObjectsJsonVersion() {
        return cciObjectsJsonVersion;
    }

    public void setCCIObjectsJsonUrl(String cciObjectsUrl) {
        this.cciObjectsJsonUrl = cciObjectsUrl;
    }

    /**
     * Return serverurl from cciobjects json url.
     *
     * @return the server url, i.e. scheme+host.
     */

    public String getServerURL() {
        // Keeps only scheme and host, dropping any port, path and query; returns null and prints
        // the url when it is missing or lacks either part.
        String serverURLinCciObjects = null;
        if (getCciObjectsJsonUrl() != null) {
            Uri uri = Uri.parse(getCciObjectsJsonUrl());
            String schema = uri.getScheme();
            String host = uri.getHost();

            if (schema != null && host != null) {
                serverURLinCciObjects = schema + "://" + host;
            }
        }
        if (serverURLinCciObjects == null) {
            System.out.println("Bad URL in getServerURL " + getCciObjectsJsonUrl());
        }
        return serverURLinCciObjects;
    }

    /**
     * Returns the four path segments following `ccidist-ws` in the cciobjects json url.
     *
     * @return the issue path, or null if the url does not match.
     */
    public String getIssuePath() {
        if (getCciObjectsJsonUrl() != null) {
            Uri uri = Uri.parse(getCciObjectsJsonUrl());
            // Example: the path "/ccidist-ws/A/B/C/D/file" splits into "", "ccidist-ws", A, B, C,
            // D and file, so the result is "A/B/C/D"; the leading slash makes segment 0 empty.
            List<String> segments = Arrays.asList(uri.getPath().split("/"));
            if (segments.size() >= 6 && segments.get(1).equals("ccidist-ws")) {
                return segments.get(2) + "/" + segments.get(3) + "/" + segments.get(4) + "/" + segments.get(5);
            }
            System.out.println("Bad URL in getIssuePath 2 " + uri);
            return null;
        }
        System.out.println("Bad URL in getIssuePath 1 " + getCciObjectsJsonUrl());
        return null;
    }

    public boolean isInterstitialPage(int pageIndex) {
        // pageIndex indexes pages, and membership is tested with contains on interstitialPages.
        return interstitialPages.contains(pages.get(pageIndex));
    }

    public boolean isInterstitialPage(Page page) {
        return interstitialPages.contains(page);
    }

    public int getInterstitialsFrequency() {

        // Reports -1 unless a positive frequency was parsed and interstitialPages holds at least
        // one page.
        if ((interstitialsFrequency <= 0) || this.interstitialPages.isEmpty())
            return -1;
        return interstitialsFrequency;
    }

    public boolean isFrequencyBased() {
        // Any "*" switches to frequency mode; getFrequency reads the number after the last one.
        return !TextUtils.isEmpty(this.interstitialString) && this.interstitialString.contains("*");
    }

    public String getInterstitialString() {
        return this.interstitialString;
    }

    public boolean isValidInterstitial() {
        return InterstitialHelper.isValidInterstitial(this.interstitialString);
    }


    public Page getInterstitial(String currentSectionPage) {
        // Picks the interstitial whose layout desk equals currentSectionPage, else the first with
        // an empty layout desk, else the first one; an empty currentSectionPage goes straight to
        // the first. The choice is kept in interstitialIndex for moveBackCurrentInterstitial, and
        // an empty interstitialPages list throws.
        interstitialIndex = 0;
        int index;
        if (!currentSectionPage.equals("")) {
            for (index = 0; index < interstitialPages.size(); index++) {
                if (interstitialPages.get(index).getLayoutDesk().equals(currentSectionPage)) {
                    interstitialIndex = index;
                    break;
                }
            }
            // The loop reaches the end only when no layout desk matched.
            if (index == interstitialPages.size()) {
                for (index = 0; index < interstitialPages.size(); index++) {
                    if (interstitialPages.get(index).getLayoutDesk().equals("")) {
                        interstitialIndex = index;
                        break;
                    }
                }
            }
        }
        return interstitialPages.get(interstitialIndex);
    }

    /**
     * Builds the article json model from the articles of this issue.
     */

    public void parseArticleJson() {
        // Built from the regular articles only, so it must be rebuilt after the articles list
        // changes.
        this.cciArticleJsonModel = new CCIArticleJsonModel(articles);
        LogInstrumentation.d("Issue", "Updated size of the article model list : " + Integer.toString(cciArticleJsonModel.getArticles().size()));
    }

}

/*
 * Models one news item built in two stages. List-level fields are set through setters, and the raw
 * per-item JSON stored with setJson is unpacked on demand by processInnerJson into content, date,
 * publication codes, a gallery and a link. Setting the subject also fills a copy with break tags
 * replaced, and setting either image marks the item as having an image. getSection maps the
 * publication code that processInnerJson fills to a FEED value and caches it, so it returns
 * UNKNOWN until that code is present. Videos and gallery images collect in lists owned by each
 * instance.
 */
package com.selsadex.zb.model;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.selsadex.zb.activities.AlertActivity;
import com.selsadex.zb.controller.FeedFetchController.FEED;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Article {

    /**
     * Separates ordinary articles from blurb ads; every new instance starts as ARTICLE through the
     * articleType field.
     */
    public static enum ARTICLE_TYPE {
        ARTICLE,
        BLURB_AD;
    }

    private String subject = ".";

    /**
     * Derived copy of subject that setSubject keeps in step; it stays empty until a non-null
     * subject is set.
     */
    private String subjectBrTagReplacedWithChineseSpace = "";

    private boolean hasImage = false;

    private String articlethumbnail = "";

    private String articleimage = "";

    private String content = "";

    private String articleAbstract = "";

    private String publication = "";

    private String sub = "";

    private String datetime = "";

    private String url = "";

    private String json = "";

    /**
     * Package-private guard for processInnerJson; once true the raw JSON is not parsed again, even
     * if setJson later stores a new string, because setJson never resets it.
     */
    boolean jsonAlreadyProcessed = false;

    private Integer listtag = 0;

    private String landscapeOrPortrait = null;

    /**
     * Not consulted by getSection, which derives its value from pubc instead.
     */
    private FEED identifiedSectionBasedOnChinesePub = null;

    private boolean sectionIdentified;

    private WebView webViewReference = null;

    private ArrayList<GalleryImage> imageGallery = new ArrayList<GalleryImage>();

    private boolean galleryAlreadyParsed = false;

    /**
     * Parses at most once. The flag is set only after every key has been read, so after a
     * JSONException a later call parses again from the start. Fields set before the failure keep
     * their values. Gallery entries are added only once the whole array has been read.
     */
    public void processInnerJson(Context context) {
        if (jsonAlreadyProcessed == false) {
            try {
                JSONObject incomingJson = new JSONObject(getJson());
                if (incomingJson.has("c")) {
                    setContent(incomingJson.getString("c"));
                }
                if (incomingJson.has("datetime")) {
                    setDatetime(incomingJson.getString("datetime"));
                }

                if (incomingJson.has("pub")) {
                    setPublication(incomingJson.getString("pub"));
                }

                // The publication code stored here is the only input getSection uses to pick a
                // section.
                if (incomingJson.has("pubc")) {
                    setPubc(incomingJson.getString("pubc"));
                }

                if (incomingJson.has("sub")) {
                    setSub(incomingJson.getString("sub"));
                }
                if (incomingJson.has("abstract")) {
                    setArticleAbstract(incomingJson.getString("abstract"));
                }

                if (incomingJson.has("g")) {
                    // gallery entries: "s" source, "t" thumbnail, "c" caption
                    JSONArray gallery = incomingJson.getJSONArray("g");
                    ArrayList<GalleryImage> parsedGallery = new ArrayList<GalleryImage>();
                    for (int i = 0; i < gallery.length(); i++) {
                        JSONObject json = gallery.getJSONObject(i);
                        // Entries without a source are skipped; thumbnail and caption are
                        // optional.
                        if (json.has("s")) {
                            GalleryImage gi = new GalleryImage();
                            gi.setSource(json.getString("s"));
                            if (json.has("t")) {
                                gi.setThumbnail(json.getString("t"));
                            }
                            if (json.has("c")) {
                                gi.setCaption(json.getString("c"));
                            }
                            parsedGallery.add(gi);
                        }
                    }
                    // Appends rather than replaces, so images already in the list, for example
                    // from setImageGallery, are kept.
                    getImageGallery().addAll(parsedGallery);
                    galleryAlreadyParsed = true;
                }

                if (incomingJson.has("l")) {
                    setUrl(incomingJson.getString("l"));
                }

                jsonAlreadyProcessed = true;
            } catch (JSONException e1) {
                Intent intent1 = new Intent(context, AlertActivity.class);
                // Needed because the context may not be an Activity, and Android requires a new
                // task to start an activity from a non-Activity context.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("TITLE", "Article json parser");
                // The exception message is added so the alert shows what failed to parse.
                intent1.putExtra("ERROR", "error parse inner json: " + e1.getMessage());
                context.startActivity(intent1);
            }
        }
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
        // A null subject is still stored, but the derived copy keeps its previous value.
        if (subject != null) {
            // Both the self-closing and the plain break forms are replaced; other tags are left as
            // they are.
            subjectBrTagReplacedWithChineseSpace = subject.replace("<br/>", " ").replace("<br>", " ");
        }
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public String getArticlethumbnail() {
        return articlethumbnail;
    }

    public void setArticlethumbnail(String articletn) {
        this.articlethumbnail = articletn;
        // Any call, even with an empty string, marks the article as having an image; only
        // setHasImage clears the flag again.
        hasImage = true;
    }

    public String getArticleimage() {
        return articleimage;
    }

    public void setArticleimage(String articleim) {
        this.articleimage = articleim;
        hasImage = true;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticleAbstract() {
        return articleAbstract;
    }

    public void setArticleAbstract(String articleAbstract) {
        this.articleAbstract = articleAbstract;
    }

    public String getPublication() {
        return publication;
    }

    public void setPublication(String publication) {
        this.publication = publication;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Integer getListtag() {
        return listtag;
    }

    public void setListtag(Integer listtag) {
        this.listtag = listtag;
    }

    public String getLandscapeOrPortrait() {
        return landscapeOrPortrait;
    }

    public void setLandscapeOrPortrait(String landscapeOrPortrait) {
        this.landscapeOrPortrait = landscapeOrPortrait;
    }

    public FEED getIdentifiedSectionBasedOnChinesePub() {
        return identifiedSectionBasedOnChinesePub;
    }

    public void setIdentifiedSectionBasedOnChinesePub(FEED identifiedSectionBasedOnChinesePub) {
        this.identifiedSectionBasedOnChinesePub = identifiedSectionBasedOnChinesePub;
    }

    public WebView getWebViewReference() {
        return webViewReference;
    }

    public void setWebViewReference(WebView webViewReference) {
        this.webViewReference = webViewReference;
    }

    /**
     * Publication code from the inner JSON; it has no getter and is read only by getSection.
     */
    private String pubc = null;

    public void setPubc(String pubc) {
        this.pubc = pubc;
    }

    /**
     * Returns the live list, so callers that add to it change this article's gallery.
     */
    public ArrayList<GalleryImage> getImageGallery() {
        return imageGallery;
    }

    public void setImageGallery(ArrayList<GalleryImage> imageGallery) {
        this.imageGallery = imageGallery;
    }

    private ARTICLE_TYPE articleType = ARTICLE_TYPE.ARTICLE;

    public ARTICLE_TYPE getArticleType() {
        return articleType;
    }

    public void setArticleType(ARTICLE_TYPE articleType) {
        this.articleType = articleType;
    }

    /**
     * Not derived from setArticleAbstract; stays null until set directly.
     */
    private String articleAbstractPtagStripped;

    public String getArticleAbstractPtagStripped() {
        return articleAbstractPtagStripped;
    }

    public void setArticleAbstractPtagStripped(String articleAbstractPtagStripped) {
        this.articleAbstractPtagStripped = articleAbstractPtagStripped;
    }

    /**
     * UNKNOWN means the section is not yet derived, and getSection retries the pubc mapping on
     * each call while it holds.
     */
    private FEED section = FEED.UNKNOWN;

    // Section is derived from the publication code once, then cached
    public FEED getSection() {
        if (section == FEED.UNKNOWN) {
            // Codes are matched exactly and case-sensitively; for example pubc "cs" gives MONEY
            // and "tx" gives FORUM, while an unlisted code leaves UNKNOWN, so the mapping runs
            // again next call.
            if (pubc != null) {
                if (pubc.compareTo("js") == 0) {
                    section = FEED.REALTIME;
                } else if (pubc.compareTo("sp") == 0) {
                    section = FEED.SINGAPORE;
                } else if (pubc.compareTo("zg") == 0) {
                    section = FEED.CHINA;
                } else if (pubc.compareTo("gj") == 0) {
                    section = FEED.INTERNATIONAL;
                } else if (pubc.compareTo("fk") == 0) {
                    section = FEED.FUKAN;
                } else if (pubc.compareTo("yx") == 0) {
                    section = FEED.SEASIA;
                } else if (pubc.compareTo("yl") == 0) {
                    section = FEED.FORUM;
                } else if (pubc.compareTo("tx") == 0) {
                    section = FEED.FORUM;
                } else if (pubc.compareTo("sl") == 0) {
                    section = FEED.FORUM;
                } else if (pubc.compareTo("cj") == 0) {
                    section = FEED.MONEY;
                } else if (pubc.compareTo("cs") == 0) {
                    section = FEED.MONEY;
                } else if (pubc.compareTo("cz") == 0) {
                    section = FEED.MONEY;
                } else if (pubc.compareTo("cg") == 0) {
                    section = FEED.MONEY;
                }
            }
        }

        return section;
    }

    /**
     * A value other than UNKNOWN pins the section and pubc is then ignored; setting UNKNOWN lets
     * getSection derive it again.
     */
    public void setSection(FEED section) {
        this.section = section;
    }

    private String realtimePubTime = "";

    public String getRealtimePubTime() {
        return realtimePubTime;
    }

    public void setRealtimePubTime(String realtimePubTime) {
        this.realtimePubTime = realtimePubTime;
    }

    public String getSubjectBrTagReplacedWithChineseSpace() {
        return subjectBrTagReplacedWithChineseSpace;
    }

    public void setSubjectBrTagReplacedWithChineseSpace(String subjectBrTagReplacedWithChineseSpace) {
        // Overrides the derived copy; the next setSubject with a non-null value replaces it.
        this.subjectBrTagReplacedWithChineseSpace = subjectBrTagReplacedWithChineseSpace;
    }

    /**
     * Set only by addVideo; items added straight to the list from getVideos raise getVideosCount
     * without setting this flag.
     */
    private boolean hasVideo = false;

    private ArrayList<Video> videos = new ArrayList<Video>();

    public void addVideo(Video newVideo) {
        hasVideo = true;
        videos.add(newVideo);
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public boolean hasVideos() {
        return hasVideo;
    }

    public int getVideosCount() {
        return videos.size();
    }
}

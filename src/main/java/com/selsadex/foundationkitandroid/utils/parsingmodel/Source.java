package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full article record as parsed by Gson. Because it is Serializable, Java serialization of an
 * instance fails with NotSerializableException if any referenced object is not Serializable,
 * including list elements and values held in the Object fields.
 */
public class Source implements Serializable {

	/**
	 * Lists start empty so a missing key still yields an iterable list, but an explicit JSON null
	 * replaces the list with null. The same holds for credits, sections, storythreads, tags and
	 * both galleries.
	 */
	@Expose
	private List<JsonAuthor> author = new ArrayList<JsonAuthor>();

	@SerializedName("body_cn")
	@Expose
	private String bodyCn;
	@SerializedName("body_en")
	@Expose
	private String bodyEn;

	@SerializedName("bottom_profile")
	@Expose
	private String bottomProfile;
	/**
	 * Primitive, so a missing key or JSON null leaves it false. isInteractiveNews follows the same
	 * rule.
	 */
	@SerializedName("browser_view")
	@Expose
	private boolean isBrowserView;
	@Expose
	private String byline_cn;
	@SerializedName("content_preview")
	@Expose
	private String contentPreview;
	@Expose
	private String copyright;
	@Expose
	private List<JsonCredit> credits = new ArrayList<JsonCredit>();
	/**
	 * This and the other Object fields (headlineSuggest, kicker, metadata) take whatever shape the
	 * JSON has. Objects become maps, arrays become lists, and numbers become Double (1 becomes
	 * 1.0). Cast with that in mind.
	 */
	@SerializedName("display")
	@Expose
	private Object displayType;
	/**
	 * Date and time values are kept as the raw strings from the JSON; nothing here parses them.
	 */
	@Expose
	private String displaytime;
	@SerializedName("documentid")
	@Expose
	private String documentid;
	@Expose
	private String expirydate;
	@SerializedName("externalurl")
	@Expose
	private String externalurl;

	/**
	 * Nested objects such as this, hermes, primenews and print are null when their key is absent.
	 */
	@SerializedName("freemium_details")
	@Expose
	private FreemiumDetails freemiumDetails;
	@SerializedName("headline_cn")
	@Expose
	private String headlineCn;
	@SerializedName("headline_en")
	@Expose
	private String headlineEn;
	@SerializedName("headline_suggest")
	@Expose
	private Object headlineSuggest;
	@Expose
	private Hermes hermes;
	/**
	 * Typed as Object, so JSON objects in this array arrive as generic maps, not JsonPhotoGallery
	 * instances. Convert them before reading photo fields.
	 */
	@SerializedName("photogallery")
	@Expose
	private List<Object> photoGallery = new ArrayList<Object>();

	@SerializedName("interactive_news")
	@Expose
	private boolean isInteractiveNews;

	@Expose
	private Object kicker;
	@SerializedName("metadata")
	@Expose
	private Object metadata;
	/**
	 * The key is "is_paid", but the value is kept as a String, so test it with a string
	 * comparison.
	 */
	@SerializedName("is_paid")
	@Expose
	private String paid;
	@SerializedName("paid_mode")
	@Expose
	private String paidMode;

	@Expose
	private JsonPrimenews primenews;

	@Expose
	private Print print;
	@SerializedName("print_flag")
	@Expose
	private String printFlag;
	@Expose
	private String publication;
	@Expose
	private String publicationdate;
	@SerializedName("pull_quote")
	@Expose
	private String pullQuote;

	@SerializedName("render_type")
	@Expose
	private String renderType;
	@Expose
	private List<JsonSection> sections = new ArrayList<JsonSection>();
	@Expose
	private String source;
	@Expose
	private List<Storythread> storythreads = new ArrayList<Storythread>();
	@SerializedName("subheadline_en")
	@Expose
	private String subheadlineEn;

	@Expose
	private List<JsonTag> tags = new ArrayList<JsonTag>();
	@Expose
	private String teaser;

	@Expose
	private String updatedate;

	/**
	 * Reads either "video" or "videogallery". When a record has both, the one appearing later in
	 * the JSON wins. Serializing writes only "video".
	 */
	@SerializedName(alternate = "videogallery", value = "video")
	@Expose
	private List<Object> videoGallery = new ArrayList<Object>();
	@Expose
	private String articleurl;

	/**
	 *
	 * @return The author
	 */
	public List<JsonAuthor> getAuthor() {
		return author;
	}

	/**
	 *
	 * @return The bodyCn
	 */
	public String getBodyCn() {
		return bodyCn;
	}

	/**
	 *
	 * @return The bodyEn
	 */
	public String getBodyEn() {
		return bodyEn;
	}

	/**
	 * 
	 * @return The articleUrl
	 */
	public String getArticleurl() {
		return articleurl;
	}

	/**
	 *
	 * @return The bottomProfile
	 */
	public String getBottomProfile() {
		return bottomProfile;
	}

	/**
	 *
	 * @return The isBrowserView
	 */
	public boolean isBrowserView() {
		return isBrowserView;
	}

	/**
	 *
	 * @return The bylineCn
	 */
	public String getBylineCn() {
		return byline_cn;
	}

	/**
	 *
	 * @return The contentPreview
	 */
	public String getContentPreview() {
		return contentPreview;
	}

	/**
	 *
	 * @return The copyright
	 */
	public String getCopyright() {
		return copyright;
	}

	/**
	 *
	 * @return The credits
	 */
	public List<JsonCredit> getCredits() {
		return credits;
	}

	/**
	 *
	 * @return The displayType
	 */
	public Object getDisplayType() {
		return displayType;
	}

	/**
	 *
	 * @return The displaytime
	 */
	public String getDisplaytime() {
		return displaytime;
	}

	/**
	 *
	 * @return The documentid
	 */
	public String getDocumentid() {
		return documentid;
	}

	/**
	 *
	 * @return The expirydate
	 */
	public String getExpirydate() {
		return expirydate;
	}

	/**
	 *
	 * @return The externalurl
	 */
	public String getExternalurl() {
		return externalurl;
	}

	public FreemiumDetails getFreemiumDetails() {
		return freemiumDetails;
	}

	/**
	 *
	 * @return The headlineCn
	 */
	public String getHeadlineCn() {
		return headlineCn;
	}

	/**
	 *
	 * @return The headlineEn
	 */
	public String getHeadlineEn() {
		return headlineEn;
	}

	/**
	 *
	 * @return The headlineSuggest
	 */
	public Object getHeadlineSuggest() {
		return headlineSuggest;
	}

	/**
	 *
	 * @return The hermes
	 */
	public Hermes getHermes() {
		return hermes;
	}

	/**
	 * 
	 * @return The photos
	 */
	public List<Object> getImages() {
		// Returns the list read from "photogallery"; the accessor name does not match the key.
		return photoGallery;
	}

	/**
	 *
	 * @return The isInteractiveNews
	 */
	public boolean isInteractiveNews() {
		return isInteractiveNews;
	}

	/**
	 *
	 * @return The kicker
	 */
	public Object getKicker() {
		return kicker;
	}

	/**
	 *
	 * @return The metadata
	 */
	public Object getMetadata() {
		return metadata;
	}

	/**
	 *
	 * @return The paid
	 */
	public String getPaid() {
		return paid;
	}

	/**
	 *
	 * @return The paidMode
	 */
	public String getPaidMode() {
		return paidMode;
	}

	/**
	 *
	 * @return The primenews
	 */
	public JsonPrimenews getPrimenews() {
		return primenews;
	}

	/**
	 *
	 * @return The print
	 */
	public Print getPrint() {
		return print;
	}

	/**
	 * @return the printFlag
	 */
	public String getPrintFlag() {
		return printFlag;
	}

	/**
	 *
	 * @return The publication
	 */
	public String getPublication() {
		return publication;
	}

	/**
	 *
	 * @return The publicationdate
	 */
	public String getPublicationdate() {
		return publicationdate;
	}

	/**
	 *
	 * @return The pullQuote
	 */
	public String getPullQuote() {
		return pullQuote;
	}

	/**
	 *
	 * @return The renderType
	 */
	public String getRenderType() {
		return renderType;
	}

	/**
	 *
	 * @return The sections
	 */
	public List<JsonSection> getSections() {
		return sections;
	}

	/**
	 *
	 * @return The source
	 */
	public String getSource() {
		return source;
	}

	/**
	 *
	 * @return The storythreads
	 */
	public List<Storythread> getStorythreads() {
		return storythreads;
	}

	/**
	 *
	 * @return The subheadlineEn
	 */
	public String getSubheadlineEn() {
		return subheadlineEn;
	}

	/**
	 *
	 * @return The tags
	 */
	public List<JsonTag> getTags() {
		return tags;
	}

	/**
	 *
	 * @return The teaser
	 */
	public String getTeaser() {
		return teaser;
	}

	/**
	 *
	 * @return The updatedate
	 */
	public String getUpdatedate() {
		return updatedate;
	}

	public List<Object> getVideos() {
		// Returns the list read from either "video" or "videogallery".
		return videoGallery;
	}

	/**
	 *
	 * @param author
	 *            The author
	 */
	public void setAuthor(List<JsonAuthor> author) {
		this.author = author;
	}

	/**
	 *
	 * @param articleUrl
	 *            The articleUrl
	 */
	public void setArticleurl(String articleUrl) {
		this.articleurl = articleUrl;
	}

	/**
	 *
	 * @param bodyCn
	 *            The bodyCn
	 */
	public void setBodyCn(String bodyCn) {
		this.bodyCn = bodyCn;
	}

	/**
	 *
	 * @param bodyEn
	 *            The bodyEn
	 */
	public void setBodyEn(String bodyEn) {
		this.bodyEn = bodyEn;
	}

	/**
	 *
	 * @param bottomProfile
	 *            The bottomProfile
	 */
	public void setBottomProfile(String bottomProfile) {
		this.bottomProfile = bottomProfile;
	}

	/**
	 *
	 * @param isBrowserView
	 *            The isBrowserView
	 */
	public void setBrowserView(boolean isBrowserView) {
		this.isBrowserView = isBrowserView;
	}

	/**
	 *
	 * @param bylineCn
	 *            The bylineCn
	 */
	public void setBylineCn(String bylineCn) {
		this.byline_cn = bylineCn;
	}

	/**
	 *
	 * @param contentPreview
	 *            The contentPreview
	 */
	public void setContentPreview(String contentPreview) {
		this.contentPreview = contentPreview;
	}

	/**
	 *
	 * @param copyright
	 *            The copyright
	 */
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	/**
	 *
	 * @param credits
	 *            The credits
	 */
	public void setCredits(List<JsonCredit> credits) {
		this.credits = credits;
	}

	/**
	 *
	 * @param displayType
	 *            The displayType
	 */
	public void setDisplayType(Object displayType) {
		this.displayType = displayType;
	}

	/**
	 *
	 * @param displaytime
	 *            The displaytime
	 */
	public void setDisplaytime(String displaytime) {
		this.displaytime = displaytime;
	}

	/**
	 *
	 * @param documentid
	 *            The documentid
	 */
	public void setDocumentid(String documentid) {
		this.documentid = documentid;
	}

	/**
	 *
	 * @param expirydate
	 *            The expirydate
	 */
	public void setExpirydate(String expirydate) {
		this.expirydate = expirydate;
	}

	/**
	 *
	 * @param externalurl
	 *            The externalurl
	 */
	public void setExternalurl(String externalurl) {
		this.externalurl = externalurl;
	}

	public void setFreemiumDetails(FreemiumDetails freemiumDetails) {
		this.freemiumDetails = freemiumDetails;
	}

	/**
	 *
	 * @param headlineCn
	 *            The headlineCn
	 */
	public void setHeadlineCn(String headlineCn) {
		this.headlineCn = headlineCn;
	}

	/**
	 *
	 * @param headlineEn
	 *            The headlineEn
	 */
	public void setHeadlineEn(String headlineEn) {
		this.headlineEn = headlineEn;
	}

	/**
	 *
	 * @param headlineSuggest
	 *            The headlineSuggest
	 */
	public void setHeadlineSuggest(Object headlineSuggest) {
		this.headlineSuggest = headlineSuggest;
	}

	/**
	 *
	 * @param hermes
	 *            The hermes
	 */
	public void setHermes(Hermes hermes) {
		this.hermes = hermes;
	}

	/**
	 * 
	 * @param images
	 *            The photos
	 */
	public void setImages(List<Object> images) {
		// Replaces the list bound to "photogallery".
		this.photoGallery = images;
	}

	/**
	 *
	 * @param isInteractiveNews
	 *            The isInteractiveNews
	 */
	public void setInteractiveNews(boolean isInteractiveNews) {
		this.isInteractiveNews = isInteractiveNews;
	}

	/**
	 *
	 * @param kicker
	 *            The kicker
	 */
	public void setKicker(Object kicker) {
		this.kicker = kicker;
	}

	/**
	 *
	 * @param metadata
	 *            The metadata
	 */
	public void setMetadata(Object metadata) {
		this.metadata = metadata;
	}

	/**
	 *
	 * @param paid
	 *            The paid
	 */
	public void setPaid(String paid) {
		this.paid = paid;
	}

	/**
	 *
	 * @param paidMode
	 *            The paidMode
	 */
	public void setPaidMode(String paidMode) {
		this.paidMode = paidMode;
	}

	/**
	 *
	 * @param primenews
	 *            The primenews
	 */
	public void setPrimenews(JsonPrimenews primenews) {
		this.primenews = primenews;
	}

	/**
	 *
	 * @param print
	 *            The print
	 */
	public void setPrint(Print print) {
		this.print = print;
	}

	/**
	 * @param printFlag
	 *            the printFlag to set
	 */
	public void setPrintFlag(String printFlag) {
		this.printFlag = printFlag;
	}

	/**
	 *
	 * @param publication
	 *            The publication
	 */
	public void setPublication(String publication) {
		this.publication = publication;
	}

	/**
	 *
	 * @param publicationdate
	 *            The publicationdate
	 */
	public void setPublicationdate(String publicationdate) {
		this.publicationdate = publicationdate;
	}

	/**
	 *
	 * @param pullQuote
	 *            The pullQuote
	 */
	public void setPullQuote(String pullQuote) {
		this.pullQuote = pullQuote;
	}

	/**
	 *
	 * @param renderType
	 *            The renderType
	 */
	public void setRenderType(String renderType) {
		this.renderType = renderType;
	}

	/**
	 *
	 * @param sections
	 *            The sections
	 */
	public void setSections(List<JsonSection> sections) {
		this.sections = sections;
	}

	/**
	 *
	 * @param source
	 *            The source
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 *
	 * @param storythreads
	 *            The storythreads
	 */
	public void setStorythreads(List<Storythread> storythreads) {
		this.storythreads = storythreads;
	}

	/**
	 *
	 * @param subheadlineEn
	 *            The subheadlineEn
	 */
	public void setSubheadlineEn(String subheadlineEn) {
		this.subheadlineEn = subheadlineEn;
	}

	/**
	 *
	 * @param tags
	 *            The tags
	 */
	public void setTags(List<JsonTag> tags) {
		this.tags = tags;
	}

	/**
	 *
	 * @param teaser
	 *            The teaser
	 */
	public void setTeaser(String teaser) {
		this.teaser = teaser;
	}

	/**
	 *
	 * @param updatedate
	 *            The updatedate
	 */
	public void setUpdatedate(String updatedate) {
		this.updatedate = updatedate;
	}

	public void setVideos(List<Object> videoGallery) {
		this.videoGallery = videoGallery;
	}

}

/*
 * Fetches an ad document's text through AdvertisingHttpRequester.request and hands it to one of
 * two injected XmlParsers, chosen by the VAST1XmlContext or VAST2XmlContext qualifier. The caller
 * picks the VAST version by the method it calls, because nothing here inspects the document. HTTP
 * failures propagate as ElbebexHTTPException.
 */
package elbebex.android.dao;

import com.google.inject.Inject;

import elbebex.android.advertising.vast.vast2.model.VideoAdServingTemplate;
import elbebex.android.annotations.VAST1XmlContext;
import elbebex.android.annotations.VAST2XmlContext;
import elbebex.android.exception.ElbebexHTTPException;
import elbebex.android.http.AdvertisingHttpRequester;
import elbebex.android.xml.XmlParser;

/** Loads a VAST document from the ad server and reads it as VAST 2 or VAST 1. */
public class AdvertisingDao {

	private AdvertisingHttpRequester httpRequester;
	private XmlParser vast1Parser;
	private XmlParser vast2Parser;

	@Inject
	public AdvertisingDao(AdvertisingHttpRequester httpRequester, @VAST1XmlContext XmlParser vast1Parser,
			@VAST2XmlContext XmlParser vast2Parser) {
		this.httpRequester = httpRequester;
		this.vast1Parser = vast1Parser;
		this.vast2Parser = vast2Parser;
	}

	public VideoAdServingTemplate getVAST2Config(String url) throws ElbebexHTTPException {
		// The cast holds only if the parser bound under VAST2XmlContext yields the VAST 2 model;
		// any other result throws ClassCastException here.
		return (VideoAdServingTemplate) vast2Parser.fromXml(httpRequester.request(url));
	}

	public elbebex.android.advertising.vast.vast1.model.VideoAdServingTemplate getVAST1Config(String url)
			throws ElbebexHTTPException {
		// Fully qualified because the VAST 1 model shares its simple name with the imported VAST 2
		// class.
		return (elbebex.android.advertising.vast.vast1.model.VideoAdServingTemplate) vast1Parser
				.fromXml(httpRequester.request(url));
	}
}

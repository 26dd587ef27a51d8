/*
 * Expands brace-delimited tokens in an ad URL into values from the current media, playlist,
 * session, a properties map or the clock. parseTokenizedString finds each {...} match.
 * buildUrlToken parses it into a UrlToken holding object, field, tag index or namespace/predicate,
 * separator, prefix and template. getValueForToken picks the source, and getTags joins tag values
 * for tags tokens. Prefixes and templates are applied before the value is URL-encoded as UTF-8 and
 * spliced back into the URL. A token that resolves to nothing is removed.
 */
package elbebex.android.advertising.vast.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elbebex.android.model.Media;
import elbebex.android.model.ElbebexSession;
import elbebex.android.model.Playlist;
import elbebex.android.model.Tag;
import elbebex.android.util.Logger;

/**
 * 
 * Utility Class for replacing the tokens in the ad url
 * 
 */
public class UrlTokenReplacer {

	private static final String LOG_CODE = "UrlTokenReplacer";

	private static final String UTF8 = "UTF-8";

	private Media media;
	private Playlist playlist;
	private ElbebexSession elbebexSession;
	private Properties adUrlParameters;
	private Logger logger;

	// Find all tokens appearing in the source url.
	private Pattern pattern = Pattern.compile("(\\{(.*?)\\})");

	/**
	 * Any of these sources may be null. A null source makes its tokens resolve to nothing, so they
	 * are replaced by an empty string.
	 */
	public UrlTokenReplacer(Media media, Playlist playlist, ElbebexSession elbebexSession, Properties adUrlParameters,
			Logger logger) {
		super();
		this.media = media;
		this.playlist = playlist;
		this.elbebexSession = elbebexSession;
		this.adUrlParameters = adUrlParameters;
		this.logger = logger;
	}
	
	/**
	 * A null input is returned as null. Every other input comes back with all brace tokens
	 * replaced. Each occurrence is resolved on its own, so two {timestamp} tokens may get
	 * different values.
	 */
	public String parseTokenizedString(String urlString) {
		// First identify all the tokens in the URL, e.g. {media.tags[series-id]},
		// then insert the relevant values for each of those tokens.
		if (urlString != null) {
			StringBuilder sb = new StringBuilder(urlString);
			// Matches are taken from the unmodified input, so replacing one token never shifts the
			// positions used to find the others.
			List<MatchResult> matchResults = getMatchResults(urlString);
			if (matchResults != null) {
				for (MatchResult result : matchResults) {
					String token = result.group();
					if (token != null) {
						// Values are URL-encoded, so any braces in them are escaped and inserted
						// text can never contain a token. indexOf therefore finds the first
						// occurrence that has not been replaced yet. For "{a}x{a}" the first match
						// replaces the first "{a}" and the second match then finds the remaining
						// one.
						int start = sb.indexOf(token);
						if (start >= 0) {
							UrlToken urlToken = buildUrlToken(token);
							String replaceValue = null;
							if (urlToken != null)
								replaceValue = getValueForToken(urlToken);
							// Tokens that cannot be parsed or resolved are deleted from the URL
							// rather than left in place.
							if (replaceValue == null)
								replaceValue = "";
							sb.replace(start, start + token.length(), replaceValue);
						}
					}
				}
			}
			urlString = sb.toString();
		}		
		return urlString;
	}

	// Using the Matcher class to work through the regex Pattern
	// in order to find all matches.
	private List<MatchResult> getMatchResults(String urlString) {
		// The non-greedy pattern stops at the first closing brace, so "{a}{b}" yields two matches,
		// "{a}" and "{b}". A brace inside a token is not treated as nesting.
		List<MatchResult> results = new LinkedList<MatchResult>();
		Matcher m = pattern.matcher(urlString);
		while(m.find()) {
			MatchResult r = m.toMatchResult();
			results.add(r);
		}
		return results;
	}

	/**
	 * Dispatches on the object name and then the field name. For tokens other than tags, the raw
	 * value is passed through applyTemplate. Unknown fields and null sources leave the value null,
	 * and encode passes null through unchanged.
	 */
	private String getValueForToken(UrlToken urlToken) {

		String value = null;

		if (urlToken != null) {
			String object = urlToken.getObject();
			String field = urlToken.getField();
			if (object != null) {
				if (object.equals("media")) {
					if (media != null) {
						if (field.equals("id")) {
							value = media.getId();
							value = applyTemplate(urlToken, value);
						} 
						else if (field.equals("title")) {
							value = media.getTitle();
							value = applyTemplate(urlToken, value);
						} 
						else if (field.equals("description")) {
							value = media.getDescription();
							value = applyTemplate(urlToken, value);
						} 
						else if (field.equals("tags")) {
							List<Tag> tags = media.getTags();
							if (tags != null)
								value = getTags(tags, urlToken);
						}
					}
				} 
				else if (object.equals("playlist")) {
					if (playlist != null) {
						if (field.equals("id")) {
							value = playlist.getId();
							value = applyTemplate(urlToken, value);
						} 
						else if (field.equals("title")) {
							value = playlist.getTitle();
							value = applyTemplate(urlToken, value);
						} 
						else if (field.equals("tags")) {
							List<Tag> tags = playlist.getTags();
							if (tags != null)
								value = getTags(tags, urlToken);
						}
					}
				} 
				else if (object.equals("timestamp")) {
					// The timestamp object ignores any field and yields the current time in
					// milliseconds as a decimal string.
					value = Long.toString(System.currentTimeMillis());
					value = applyTemplate(urlToken, value);
				} 
				else if (object.equals("session")) {
					if (elbebexSession != null) {
						if (field.equals("applicationAlias")) {
							value = elbebexSession.getApplicationAlias();
							value = applyTemplate(urlToken, value);
						} 
						else if (field.equals("clientAlias")) {
							value = elbebexSession.getClientAlias();
							value = applyTemplate(urlToken, value);
						} 
						else if (field.equals("clientId")) {
							value = elbebexSession.getClientId();
							value = applyTemplate(urlToken, value);
						} 
						else if (field.equals("ipAddress")) {
							value = elbebexSession.getIpAddress();
							value = applyTemplate(urlToken, value);
						}
					}
				}
				else {
					// Any other object name is used as a key into adUrlParameters. For example
					// {foo.bar} looks up "foo", because the field is not used here.
					if (adUrlParameters != null) {
						String v = adUrlParameters.getProperty(object);
						if (v != null) {
							value = v;
							value = applyTemplate(urlToken, value);
						}
					}
				}
			}
		}

		// The templated text is encoded together with the value. A template "id=$0" with value "x
		// y" therefore becomes "id%3Dx+y".
		return encode(value); 
	}

	/**
	 * Returns null when no tag passes the index and namespace/predicate filters. Otherwise it
	 * returns the joined tag strings.
	 */
	private String getTags(List<Tag> tags, UrlToken urlToken) {
		int i = 0;
		StringBuilder sb = new StringBuilder();
		// A bracket index keeps only the tag at that position; an index past the last tag keeps none.
		if (tags != null && urlToken.getIndex() >= 0)
			tags = urlToken.getIndex() < tags.size() ? tags.subList(urlToken.getIndex(), urlToken.getIndex() + 1) : null;
		if (tags != null) {
			for (Tag tag : tags) {
				// Skip tags not matching the requested namespace / predicate
				if ((urlToken.getNs() != null && !tag.getNs().equals(urlToken.getNs())) 
						|| (urlToken.getNs() != null && urlToken.getPredicate() != null && !tag.getPredicate().equals(urlToken.getPredicate()))) {
					continue;
				}
				// Each tag string is the optional prefix followed by the tag value. An iterative
				// template is applied per tag, with $i counting only the tags that were kept. For
				// example, template "t$i=$0" with separator "&" gives "t0=a&t1=b&".
				String s = applyPrefix(tag, urlToken);
				if (this.isIterativeTemplate(urlToken.getTemplate())) {
					s = applyTemplate(urlToken, i, s);
					i++;
				}
				// A token with no separator joins its tags with nothing between them.
				sb.append(s).append(urlToken.getSeperator() != null ? urlToken.getSeperator() : "");
			}
		}
		String tagsString = null;
		if (sb.length() > 0) {
			// For non-iterative templates the trailing separator is dropped, but only when it
			// matches the separator's first character. For example "a,b," becomes "a,b". Iterative
			// output keeps its trailing separator.
			if (!this.isIterativeTemplate(urlToken.getTemplate())) {
				if (urlToken.getSeperator() != null && sb.charAt(sb.length() - 1) == urlToken.getSeperator().toCharArray()[0])
					sb.deleteCharAt(sb.length()-1);			
			}
			tagsString = sb.toString();
			if (!this.isIterativeTemplate(urlToken.getTemplate())) {
				// A non-iterative template is applied once, with $0 standing for the whole joined
				// string.
				tagsString = applyTemplate(urlToken, tagsString);
			}
		}
		
		return tagsString;
	}

	/**
	 * Null and empty strings are returned as they are. URLEncoder turns spaces into '+' and
	 * escapes reserved characters such as '=', '&' and braces.
	 */
	private String encode(String s) {
		String encoded = s;
		if (s != null && s.length() > 0) {
			try {
				encoded = URLEncoder.encode(s, UTF8);
			} catch (UnsupportedEncodingException e) {
				logger.warn(LOG_CODE, e.getMessage(), e);
			}
		}
		return encoded;
	}

	private String applyPrefix(Tag tag, UrlToken urlToken) {
		// The literal words "namespace" and "predicate" in the prefix are replaced by the tag's
		// own namespace and predicate. For example, prefix "namespace_predicate=" on tag
		// genre:main with value drama gives "genre_main=drama".
		String s = urlToken.getPrefix();
		if (s != null) {
			s = s.replace("namespace", tag.getNs());
			s = s.replace("predicate", tag.getPredicate());
			s = s + tag.getValue();
		} else
			s = tag.getValue();

		return s;
	}

	private String applyTemplate(UrlToken urlToken, String value) {
		return applyTemplate(urlToken, 0, value);
	}

	/**
	 * $i is replaced first, then $0. A null value stays null. Without a template the value is
	 * returned unchanged.
	 */
	private String applyTemplate(UrlToken urlToken, int index, String value) {
		String newValue = null;

		if (value != null) {
			String template = urlToken.getTemplate();
			if (template != null) {
				newValue = template.replace("$i", Integer.toString(index));
				newValue = newValue.replace("$0", value);			
			} else
				newValue = value;
		}

		return newValue;
	}

	private boolean isIterativeTemplate(String template) {
		return (template != null && template.contains("$i"));
	}

	/**
	 * Parses the text between the braces; the surrounding braces and whitespace are stripped
	 * first. Tags tokens have their object and field set by the prefix test. Every other token is
	 * split at the first dot into object and field. Separator, template and prefix are then read
	 * from the whole remaining text.
	 */
	private UrlToken buildUrlToken(String placeholder) {

		// Tokens look like {object.field}, or {media.tags...} / {playlist.tags...}
		// with an optional [index] or .namespace:predicate, followed by optional
		// #separator, prefix= and |template parts.

		placeholder = placeholder.trim();
		placeholder = placeholder.replaceAll("^\\{", "");
		placeholder = placeholder.replaceAll("\\}$", "");
		placeholder = placeholder.trim();

		UrlToken urlToken = new UrlToken();

		if (placeholder.startsWith("media.tags") || placeholder.startsWith("playlist.tags")) {
			if (placeholder.startsWith("media.tags")) {
				urlToken.setObject("media");
			} else if (placeholder.startsWith("playlist.tags")) {
				urlToken.setObject("playlist");
			}
			urlToken.setField("tags");
			placeholder = placeholder.replaceAll("^media.tags", "");
			placeholder = placeholder.replaceAll("^playlist.tags", "");
			placeholder = placeholder.trim();
			if (placeholder.startsWith("[")) {
				// For "[2]#," the leading bracket and non-digits are stripped, then everything
				// from the closing bracket on, leaving "2". Text without digits fails to parse and
				// leaves the index unset.
				String s = placeholder.replaceAll("^\\[[^0-9]*", "");
				s = s.replaceAll("[^0-9]*\\].*$", "");
				try {
					urlToken.setIndex(Integer.parseInt(s));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			} 
			else {
				if (placeholder.startsWith(".")) {
					// For ".genre:main#;" the namespace is the text up to ':', '=', '#', '|' or
					// whitespace, here "genre". After removing it, ":main#;" yields the predicate
					// "main". A predicate is only read once a namespace was found.
					placeholder = placeholder.replaceAll("^\\.", "");
					String s = placeholder.replaceAll("[:=#\\|\\s].*$", "");
					if (s != null && s.trim().length() > 0) {
						urlToken.setNs(s);
					}

					if (urlToken.getNs() != null) {
						placeholder = placeholder.replaceFirst(s, "");
						if (placeholder.startsWith(":")) {
							s = placeholder.replaceAll("^:", "");
							s = s.replaceAll("[=#\\|\\s].*$", "");
							if (s != null && s.trim().length() > 0) {
								urlToken.setPredicate(s);
							}
						}
					}
				}
			}
		} 
		else {
			// For "session.clientId|id=$0" the param is "session.clientId", giving object
			// "session" and field "clientId". Without a dot, as in "foo", both object and field
			// become "foo".
			String param = placeholder.replaceAll("[:=#|].*$", "");
			param = param.trim();

			if (param != null && param.length() > 0) {
				String s = param.replaceAll("\\..*$", "");
				s = s.trim();

				if (s != null && s.length() > 0) {
					urlToken.setObject(s);

					s = param.replaceAll("^.*\\.", "");
					s = s.trim();
					if (s != null && s.length() > 0) {
						urlToken.setField(s);
					}
				}
			}
		}

		// The separator is the single character right after '#'. A '#' at the very end sets none.
		int indexofHash = placeholder.indexOf("#");

		if (indexofHash >= 0 && placeholder.length() > indexofHash + 1) {
			urlToken.setSeperator(Character.toString(placeholder.charAt(indexofHash + 1)));
		}

		if (placeholder.contains("|")) {
			// The template is everything after the last '|'.
			String template = placeholder.replaceAll("^.*\\|", "");
			if (template != null && template.trim().length() > 0) {
				if (isIterativeTemplate(template)) {
					// In an iterative template, text after "$0" becomes the separator and
					// overrides any '#' separator. For example "t$i=$0&" becomes template "t$i=$0"
					// with separator "&".
					int index = template.indexOf("$0") + 2;
					if (template.length() > index) {
						String seperator = template.substring(index).trim();
						if (seperator != null && seperator.trim().length() > 0) {
							template = template.substring(0, index);
							urlToken.setSeperator(seperator);
						}
					}
				}
				urlToken.setTemplate(template);
			}
		}

		if (placeholder.contains("prefix=")) {
			// The prefix is the text after "prefix=" (surrounding spaces allowed), cut at the
			// first '|'.
			String s = placeholder.replaceAll("\\|.*$", "");
			s = s.replaceAll("^.*prefix\\s*=\\s*", "");
			if (s != null && s.trim().length() > 0) {
				urlToken.setPrefix(s);
			}
		}

		return urlToken;
	}	
}

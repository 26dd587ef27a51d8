/*
 * Converts between the forms a publication URL can take, recognises the callback URLs raised from
 * displayed issue content, reads query parameters and keeps an offline ETag on disk. A
 * custom-scheme or http epub URL goes first through httpUrlfromEPub, which rewrites the scheme,
 * and then through cciObjectJsonUrlFromHttpUrl, which derives the objects JSON URL. Further
 * helpers take that JSON URL back apart into its OPS base, publication URL or publication id. All
 * methods are static and share no state apart from the ETag file under "offline".
 */
package com.valtalia.enews.protocol.internal;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.FileManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

@Instrumented
public class InternalURLHandler {

    public static String objectsJsonUrlFromEpubUrl(String rawPublicationUrl) {
        String http = httpUrlfromEPub(rawPublicationUrl);
        return cciObjectJsonUrlFromHttpUrl(http);
    }

    public static Uri OPSUrlFromCCIObjectJsonUrl(@NonNull String objectsJsonUrl) {
        String suffix = Uri.parse(objectsJsonUrl).getLastPathSegment();
        int lastSeparator = objectsJsonUrl.lastIndexOf(suffix);
        return Uri.parse(objectsJsonUrl.substring(0, lastSeparator));
    }

    /**
     * A missing page parameter and the literal value "0" both count as having no page number.
     */
    public static boolean containsPageNumber(@NonNull String url) {
        String pageNumberParam = "page";
        String pageNumber = parameterValue(url, pageNumberParam);
        return pageNumber != null && !pageNumber.equals("0");
    }

    public static String cciObjectJsonUrlFromHttpUrl(@NonNull String httpUrl) {
        Uri uri = Uri.parse(httpUrl);
        String scheme = uri.getScheme();

        // only certain types of url are allowed to become Objects json url
        boolean safeScheme = scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https");
        // This suffix test is case-sensitive, unlike the content.epub test below.
        boolean containsOPS = uri.getPath().endsWith("/OPS/cciobjects.json");
        if (safeScheme && containsOPS) {
            return httpUrl;
        } else if ("content.epub".equalsIgnoreCase(uri.getLastPathSegment())) {
            uri.getLastPathSegment();

            // The lowercased copy is used only to locate "/content.epub". The substring is taken
            // from the original, so its case is kept and everything from that point on is dropped.
            String baseUrl = httpUrl.substring(0, httpUrl.toLowerCase(Locale.ENGLISH).indexOf("/content.epub"));
            Uri u = Uri.parse(baseUrl);
            Uri.Builder builder = u.buildUpon();
            // appendEncodedPath adds the two segments as given, without encoding them again.
            builder.appendEncodedPath("OPS/cciobjects.json");
            return builder.build().toString();
        }
        // Any other scheme or path falls through to here and the method returns null.
        LogInstrumentation.e("InternalURLHandler", "unable to create cci object json url from invalid url:" + httpUrl);
        return null;
    }

    public static String httpUrlfromEPub(@NonNull String rawPublicationUrl) {
        if (isCciIssueUrl(rawPublicationUrl)) {
            Uri uri = Uri.parse(rawPublicationUrl);
            // The scheme is compared without regard to case, so "scci-epub" and "HTTPS" both
            // select https, while "cci-epub" and http select http.
            boolean secured = uri.getScheme().equalsIgnoreCase("SCCI-EPUB") || uri.getScheme().equalsIgnoreCase("https");
            LogInstrumentation.d("InternalURLHandler", "secure url:" + secured);
            int colonIndex = rawPublicationUrl.indexOf(':');
            return new StringBuilder()
                    .append(secured ? "https" : "http")
                    .append(rawPublicationUrl.substring(colonIndex))
                    .toString();
        } else {
            // URLs that are not issue URLs are returned unchanged.
            return rawPublicationUrl;
        }
    }

    public static boolean isCciIssueUrl(@NonNull String url) {
        if (url.toUpperCase(Locale.ENGLISH).startsWith("CCI-EPUB://")) {
            return true;
        } else if (url.toUpperCase(Locale.ENGLISH).startsWith("SCCI-EPUB://")) {
            return true;
        } else return !TextUtils.isEmpty(Uri.parse(url).getQueryParameter("epub"));
    }

    public static boolean isCciCallbackUrl(@NonNull String url) {
        return url.toUpperCase(Locale.ENGLISH).startsWith("CCI-CALLBACK://");
    }

    public static boolean isCciLoadingFinishedUrl(@NonNull String url) {
        return url.toUpperCase(Locale.ENGLISH).equals("CCI-CALLBACK://LOADINGFINISHED.CCI");
    }


    public static boolean isCciShowTopBar(@NonNull String url) {
        return url.toUpperCase(Locale.ENGLISH).startsWith("CCI-CALLBACK://SHOWTOPBAR.CCI");
    }

    public static boolean isIncreaseFontSizeUrl(@NonNull String url) {
        return url.toUpperCase(Locale.ENGLISH).equals("CCI-CALLBACK://FONTSIZE-BIGGER");
    }

    public static boolean isDecreaseFontSizeUrl(@NonNull String url) {
        return url.toUpperCase(Locale.ENGLISH).equals("CCI-CALLBACK://FONTSIZE-SMALLER");
    }

    /**
     * The URL carries a one-based page number, and the result is zero-based: "page=3" gives 2.
     */
    public static int pageIndexFromPublicationUrl(@NonNull String url) {
        String pageNumber = InternalURLHandler.parameterValue(url, "page");
        return Integer.parseInt(pageNumber) - 1;
    }

    /**
     * Splits the string by hand rather than parsing it as a URI. There must be exactly one "?".
     * Pairs that do not split into exactly two parts on "=", such as "flag" or "a=b=c", are
     * skipped. The first matching key wins, and its value is URL-decoded, so "a%20b" becomes "a
     * b".
     */
    public static String parameterValue(@NonNull String url, @NonNull String parameterName) {
        String paramElements[] = url.split("\\?");
        if (paramElements.length == 2) {
            String parameters[] = paramElements[1].split("&");
            for (String parameter : parameters) {
                String keyValue[] = parameter.split("=");
                if (keyValue.length == 2) {
                    String key = keyValue[0];
                    String value = keyValue[1];
                    if (key.equals(parameterName)) {
                        try {
                            return URLDecoder.decode(value, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            LogInstrumentation.e("InternalURLHandler", "UTF-8 not supported. Should never happen.", e);
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static void storeOfflineETag(String offlineIndexZipUrl) {
        // The directory is created first so that the write has a parent folder. Passing null
        // deletes the stored value instead.
        FileManager.getInstance().getFile("offline").mkdirs();
        if (offlineIndexZipUrl != null) {
            FileBatchIO.write(offlineIndexZipUrl, "offline/etag");
        } else {
            FileManager.getInstance().getFile("offline/etag").delete();
        }
    }

    public static String getOfflineETag() {
        File offlineETagFile = FileManager.getInstance().getFile("offline/etag");
        if (offlineETagFile.exists()) {
            // Returns null when no value has been stored or the stored value was cleared.
            return FileBatchIO.readText(offlineETagFile);
        } else {
            return null;
        }
    }

    /**
     * A URL counts as internal if its scheme is exactly "file", its path is "about", its host is
     * "cci-callback", or its scheme is cci-callback in any case.
     */
    public static boolean isExternalUrl(@NonNull Uri uri) {
        return !uri.getScheme().equals("file")
                && !"about".equals(uri.getPath())
                && !"cci-callback".equals(uri.getHost())
                && !uri.getScheme().equalsIgnoreCase("CCI-CALLBACK")
                ;
    }

    public static String articleIdInCallback(@NonNull String url) {
        return parameterValue(url, "articleId");
    }

    public static String pageIdInCallback(@NonNull String url) {
        return parameterValue(url, "pageId");
    }

    public static boolean isCciShareUrl(@NonNull String url) {
        return url.toUpperCase(Locale.ENGLISH).startsWith("CCI-CALLBACK://SHARECONTENT.CCI");
    }

    public static boolean isCciArticleTouchUrl(@NonNull String url) {
        return url.toUpperCase(Locale.ENGLISH).startsWith("CCI-CALLBACK://ARTICLETOUCHED.CCI");
    }

    public static boolean isCciGoToPageUrl(@NonNull String url) {
        return url.toUpperCase(Locale.ENGLISH).startsWith("CCI-CALLBACK://GOTOPAGE.CCI");
    }

    public static boolean isCciOpenImageUrl(@NonNull String url) {
        return url.toUpperCase(Locale.ENGLISH).equals("CCI-CALLBACK://OPENIMAGEGALLERY/");
    }

    /**
     * The id is the SHA-1 digest of the URL's UTF-8 bytes, written as two lowercase hex digits per
     * byte, which gives 40 characters. Equal URLs therefore always map to the same id, and null is
     * returned only if hashing or encoding throws.
     */
    public static String issueIdFromIssueUrl(@NonNull String url) {
        if (url == null) return null;

        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            byte[] array = url.getBytes("UTF-8");
            crypt.update(array, 0, array.length);
            byte[] sha1hash = crypt.digest();
            StringBuilder builder = new StringBuilder();
            for (byte hash : sha1hash) {
                builder.append(String.format("%02x", hash));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            LogInstrumentation.e("InternalURLHandler", "failed to initialize MessageDigest with SHA1", e);
        } catch (UnsupportedEncodingException e) {
            LogInstrumentation.e("InternalURLHandler", "failed to get byte array", e);
        }
        return null;
    }



    public static String getPublicationUrlFromObjectsJsonUrl(String url) {
        Uri uri = Uri.parse(url);
        List<String> urlPathSegments = uri.getPathSegments();
        return uri.getScheme() + "://" + uri.getAuthority() + '/' + urlPathSegments.get(0) + '/'
                + urlPathSegments.get(1)+ '/' + urlPathSegments.get(2) + '/';
    }

    public static String getPublicationIdFromObjectsJsonUrl(String url) {
        Uri uri = Uri.parse(url);
        List<String> urlPathSegments = uri.getPathSegments();
        // The same layout is assumed here; in that example the result is "c".
        return urlPathSegments.get(2);
    }
}

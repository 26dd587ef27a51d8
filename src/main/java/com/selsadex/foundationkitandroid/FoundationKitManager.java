/*
 * Fetches news articles, sections, print sections, PDF covers and PDF sections over HTTP with
 * Volley, parses the JSON with Gson and ParsingUtils, and keeps the results in the SQLite store
 * behind DBHelper. Each public fetch method builds a request, attaches a listener made by one of
 * the private factory methods, sets the shared retry policy and adds the request to the Volley
 * queue. Most listeners move parsing and database work onto an AsyncTask and report to the
 * caller's callback from onPostExecute, on the main thread. The session, login, quota and device
 * calls send parameters and hand the raw NetworkResponse to an ILoginCallback. The remaining
 * methods wrap DBHelper reads and writes for bookmarks, read state and cleanup, and hold SSL
 * pinning values with a public key persisted in SharedPreferences. The constructor is private, so
 * getInstance must run first; it sets the static context that the Volley queue and DBHelper are
 * built from.
 */
package com.selsadex.foundationkitandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.selsadex.foundationkitandroid.database.DBHelper;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.PdfCover;
import com.selsadex.foundationkitandroid.database.model.PhotoGallery;
import com.selsadex.foundationkitandroid.database.model.PrintSection;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.database.model.pdf.Pdf;
import com.selsadex.foundationkitandroid.database.model.pdf.PdfCoverRequest;
import com.selsadex.foundationkitandroid.database.model.pdf.PdfSection;
import com.selsadex.foundationkitandroid.listener.IArticleCallbackListener;
import com.selsadex.foundationkitandroid.listener.IDataCallbackListener;
import com.selsadex.foundationkitandroid.listener.ILoginCallback;
import com.selsadex.foundationkitandroid.listener.IPdfCoverCallbackListener;
import com.selsadex.foundationkitandroid.listener.IPdfSectionCallback;
import com.selsadex.foundationkitandroid.listener.IPrintSectionCallback;
import com.selsadex.foundationkitandroid.listener.ISectionCallbackListener;
import com.selsadex.foundationkitandroid.network.NetworkResponseRequest;
import com.selsadex.foundationkitandroid.utils.ForceUpdateUtil;
import com.selsadex.foundationkitandroid.utils.GsonRequest;
import com.selsadex.foundationkitandroid.utils.ParsingUtils;
import com.selsadex.foundationkitandroid.utils.VolleySingleton;
import com.selsadex.foundationkitandroid.utils.parsingmodel.Container;
import com.selsadex.foundationkitandroid.utils.parsingmodel.Hit;
import com.selsadex.foundationkitandroid.utils.parsingmodel.JsonPdfCover;
import com.selsadex.foundationkitandroid.utils.pdfparsingmodel.JsonPdfSection;
import com.selsadex.foundationkitandroid.utils.sectionparsingmodel.JsonPrintSection;
import com.selsadex.foundationkitandroid.utils.sectionparsingmodel.JsonSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FoundationKitManager {
    private static final String TAG = FoundationKitManager.class.getSimpleName();
    /**
     * Single shared instance, created by the first getInstance call; every later caller gets this
     * same object.
     */
    private static FoundationKitManager mInstance;
    /**
     * Static so it outlives any one caller; it holds only the application context, which feeds
     * VolleySingleton, DBHelper and the SharedPreferences calls below.
     */
    private static Context mContext;
    private boolean _deletePrintArticles;
    /**
     * Stays null until the first network call; each public request method creates it on demand
     * from mContext before adding its request to the queue.
     */
    private VolleySingleton mVolleyInstance = null;
    /**
     * All database work in this class goes through this helper and the handle returned by its
     * getDb().
     */
    private DBHelper mDBHelper;
    /**
     * Headers for outgoing requests. The StringRequest and device request subclasses read this
     * field each time Volley asks for headers, so a null value there means Volley's defaults.
     * GsonRequest instead receives whatever value the field holds when the request is built.
     */
    private Map<String, String> mHeaders = null;
    /**
     * Paired with MY_MAX_RETRIES and a backoff multiplier of 1 in every DefaultRetryPolicy below.
     * After each failed attempt Volley adds the timeout times the multiplier to the timeout, so
     * the timeouts run 5000, 10000 and 20000 ms across at most three attempts.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    private static final int MY_MAX_RETRIES = 2;

    private static final int INTERVAL = 2000;

    /**
     * Key removed from the caller's parameter map before login requests are sent.
     */
    private final String PARAM_CONTENT_TYPE = "Content-Type";
    private final String CONTENT_TYPE = "application/json; charset=utf-8";
    Handler mHandler = new Handler();

    private FoundationKitManager(Context context) {
        Log.d(TAG, "initialized");
        // Only the application context is kept, so the long-lived static field never holds on to
        // an activity or service.
        mContext = context.getApplicationContext();
        mDBHelper = DBHelper.getInstance(mContext);
    }

    /**
     * These three values are only stored and returned in this class; setSSLPinning fills them and
     * the three getters expose them.
     */
    private String hostname = null;
    private String pubkey = null;
    private String fallbackUrl = null;

    /**
     * Appends a fetched page to a section. The listener parses the body off the main thread and
     * hands the parsed Container or Hit array to ParsingUtils, along with the section's current
     * article count as the starting order, so new rows follow the existing ones. With 12 stored
     * articles the order passed is 12.
     */
    private Response.Listener<String> createArticleBackgroundSuccessListener(final int sectionId, final boolean allowDuplicate, final IArticleCallbackListener articleCallbackListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.d(TAG, " onResponse " + response);
                if (response != null) {
                    // doInBackground runs on a worker thread, and onPostExecute runs back on the
                    // main thread, where the callback fires.
                    new AsyncTask<Void, Void, List<Article>>() {
                        // Set only in the catch block below; onPostExecute uses it to choose
                        // onFail over onSuccess.
                        private String mFailure;

                        @Override
                        protected List<Article> doInBackground(Void... params) {
                            Gson gson = new Gson();
                            Container container;
                            Hit hits[] = null;
                            int size = 0;
                            boolean shouldCommitTransaction = false;
                            List<Article> articleList = null;
                            try {
                                // A body starting with '{' is read as a Container that holds a
                                // hits list. Anything else, including a body with leading
                                // whitespace, goes to the Hit[] branch. The size computed here is
                                // only logged.
                                if (response.startsWith("{")) {
                                    Log.d(TAG, " onResponse object ");
                                    container = gson.fromJson(response, Container.class);
                                    if (container.getHits() != null) {
                                        size = container.getHits().size();
                                    }
                                } else {
                                    Log.d(TAG, " onResponse array ");
                                    hits = gson.fromJson(response, Hit[].class);
                                    size = hits.length;
                                    container = null;
                                }

                                Log.d(TAG, "onResponse size " + size);

                                if (response.startsWith("{")) {
                                    // A transaction is opened only when none is active, and
                                    // shouldCommitTransaction records that ownership, so the
                                    // finally block ends only a transaction this task began. The
                                    // object branch also turns on write-ahead logging first; the
                                    // array branch does not.
                                    if (!mDBHelper.getDb().inTransaction()) {
                                        mDBHelper.getDb().enableWriteAheadLogging();
                                        mDBHelper.getDb().beginTransactionNonExclusive();
                                        shouldCommitTransaction = true;
                                    }
                                    // Read inside the transaction, after parsing, and used as the
                                    // first order value for the new rows.
                                    int maxSectionOrder = mDBHelper.getArticlesCountBySectionID(sectionId);
                                    articleList = ParsingUtils.createArticleList(sectionId, maxSectionOrder, allowDuplicate, container, mDBHelper);
                                } else {
                                    if (!mDBHelper.getDb().inTransaction()) {
                                        mDBHelper.getDb().beginTransactionNonExclusive();
                                        shouldCommitTransaction = true;
                                    }
                                    int maxSectionOrder = mDBHelper.getArticlesCountBySectionID(sectionId);
                                    articleList = ParsingUtils.createArticleListFromArrayResponse(sectionId, maxSectionOrder, hits, mDBHelper);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mFailure = e.toString();
                            } finally {
                                // Write-ahead logging is switched back off here whenever it is on,
                                // whichever branch ran.
                                if (shouldCommitTransaction && mDBHelper.getDb().inTransaction()) {
                                    mDBHelper.getDb().setTransactionSuccessful();
                                    mDBHelper.getDb().endTransaction();
                                    if (mDBHelper.getDb().isWriteAheadLoggingEnabled()) {
                                        mDBHelper.getDb().disableWriteAheadLogging();
                                    }
                                }
                            }
                            return articleList;
                        }

                        @Override
                        protected void onPostExecute(List<Article> result) {
                            super.onPostExecute(result);
                            // If parsing or a database step threw, the listener's onFail receives
                            // the error text. A null response skips the task entirely,
                            // so neither onSuccess nor onFail is called.
                            if (articleCallbackListener != null) {
                                if (mFailure != null) {
                                    articleCallbackListener.onFail(mFailure);
                                } else {
                                    articleCallbackListener.onSuccess(result);
                                }
                            }
                        }
                    }.execute();
                }

            }
        };
    }

    /**
     * Fetches articles for display only; the parsed list is never written to the database. Both
     * response shapes are mapped with section id -1.
     */
    private Response.Listener<String> createArticleByUrlSuccessListener(final IArticleCallbackListener articleCallbackListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.d(TAG, " onResponse " + response);
                if (response != null) {
                    new AsyncTask<Void, Void, List<Article>>() {
                        @Override
                        protected List<Article> doInBackground(Void... params) {
                            Gson gson = new Gson();
                            Container container;
                            Hit hits[] = null;
                            int size = 0;
                            List<Article> articles = null;
                            try {
                                if (response.startsWith("{")) {
                                    Log.d(TAG, " onResponse object ");
                                    container = gson.fromJson(response, Container.class);
                                    if (container.getHits() != null) {
                                        size = container.getHits().size();
                                    }
                                } else {
                                    Log.d(TAG, " onResponse array ");
                                    hits = gson.fromJson(response, Hit[].class);
                                    size = hits.length;
                                    container = null;
                                }

                                Log.d(TAG, "onResponse size " + size);
                                if (response.startsWith("{")) {
                                    articles = ParsingUtils.getArticleListFromResponse(-1,container);
                                } else {
                                    articles = ParsingUtils.getArticleListFromArrayResponse(-1,hits);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return articles;
                        }

                        @Override
                        protected void onPostExecute(List<Article> result) {
                            super.onPostExecute(result);
                            if (articleCallbackListener != null) {
                                articleCallbackListener.onSuccess(result);
                            }
                        }
                    }.execute();
                }

            }
        };
    }

    /**
     * Works like the by-URL listener, but after the callback the parsed list is also stored. An
     * InsertArticlesInBackground task with section id -1 writes it with starting order 0.
     */
    private Response.Listener<String> createArticleByIdsSuccessListener(final IArticleCallbackListener articleCallbackListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.d(TAG, " onResponse " + response);
                if (response != null) {
                    new AsyncTask<Void, Void, List<Article>>() {
                        @Override
                        protected List<Article> doInBackground(Void... params) {
                            Gson gson = new Gson();
                            Container container;
                            Hit hits[] = null;
                            int size = 0;
                            List<Article> articles = null;
                            try {
                                if (response.startsWith("{")) {
                                    Log.d(TAG, " onResponse object ");
                                    container = gson.fromJson(response, Container.class);
                                    if (container.getHits() != null) {
                                        size = container.getHits().size();
                                    }
                                } else {
                                    Log.d(TAG, " onResponse array ");
                                    hits = gson.fromJson(response, Hit[].class);
                                    size = hits.length;
                                    container = null;
                                }

                                Log.d(TAG, "onResponse size " + size);
                                if (response.startsWith("{")) {
                                    articles = ParsingUtils.getArticleListFromResponse(-1,container);
                                } else {
                                    articles = ParsingUtils.getArticleListFromArrayResponse(-1,hits);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return articles;
                        }

                        @Override
                        protected void onPostExecute(List<Article> result) {
                            super.onPostExecute(result);
                            // The callback fires before the insert task is queued, so the caller
                            // receives the list before it reaches the database.
                            if (articleCallbackListener != null) {
                                articleCallbackListener.onSuccess(result);
                            }
                            InsertArticlesInBackground articlesInBackground = new InsertArticlesInBackground(-1, result);
                            articlesInBackground.execute();

                        }
                    }.execute();
                }

            }
        };
    }

    /**
     * Writes a list of articles on a worker thread through ParsingUtils.insertArticles. It opens a
     * transaction, with write-ahead logging enabled, only when none is already active.
     */
    class InsertArticlesInBackground extends AsyncTask<Void, Void, String> {
        private int _sectionId;
        private List<Article> _articleList;

        public InsertArticlesInBackground(int sectionId, List<Article> articleList) {
            _sectionId = sectionId;
            _articleList = articleList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(Void... params) {
            // True only when this task began the transaction, so the finally block never ends a
            // transaction owned by another caller.
            boolean shouldEndTransaction = false;
            try {
                if (!mDBHelper.getDb().inTransaction()) {
                    mDBHelper.getDb().enableWriteAheadLogging();
                    mDBHelper.getDb().beginTransactionNonExclusive();
                    shouldEndTransaction = true;
                }
                // The starting order is always 0 in this task.
                ParsingUtils.insertArticles(_articleList, 0, mDBHelper);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (shouldEndTransaction && mDBHelper.getDb().inTransaction()) {
                    mDBHelper.getDb().setTransactionSuccessful();
                    mDBHelper.getDb().endTransaction();
                    if (mDBHelper.getDb().isWriteAheadLoggingEnabled()) {
                        mDBHelper.getDb().disableWriteAheadLogging();
                    }
                }
            }
            // The empty string result is not used by onPostExecute.
            return "";
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    /**
     * Runs deleteAllPrintArticles for one section on a worker thread. Exceptions are logged and
     * dropped, and no callback is involved.
     */
    class DeletePrintArticlesBackground extends AsyncTask<Void, Void, String> {
        private int _sectionId;

        public DeletePrintArticlesBackground(int sectionId) {
            _sectionId = sectionId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(Void... params) {
            try {

                deleteAllPrintArticles(_sectionId);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    private void insertArticlesInSequence(List<Article> articleList) {
        mDBHelper.getDb().beginTransaction();
        int section_order = 0;
        ParsingUtils.insertArticles(articleList, section_order, mDBHelper);
    }

    /**
     * Fetches a section page and either replaces or appends rows, without opening a transaction of
     * its own. When shouldDeleteOldArticles is set, old rows are removed only if the response held
     * at least one article, so an empty page leaves the stored section intact.
     */
    private Response.Listener<String> createArticleSuccessListener(final int sectionId, final boolean shouldDeleteOldArticles, final boolean allowDuplicate, final IArticleCallbackListener articleCallbackListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.d(TAG, " onResponse " + response);
                if (response != null) {
                    new AsyncTask<Void, Void, List<Article>>() {

                        @Override
                        protected List<Article> doInBackground(Void... params) {
                            List<Article> articleList = null;
                            Container container;
                            Hit hits[] = null;
                            int size = 0;
                            try {
                                Gson gson = new Gson();
                                if (response.startsWith("{")) {
                                    Log.d(TAG, " onResponse object ");
                                    container = gson.fromJson(response, Container.class);
                                    if (container.getHits() != null) {
                                        size = container.getHits().size();
                                    }
                                } else {
                                    Log.d(TAG, " onResponse array ");
                                    hits = gson.fromJson(response, Hit[].class);
                                    size = hits.length;
                                    container = null;
                                }

                                Log.d(TAG, "onResponse size " + size);

                                // size stays 0 when the object has no hits list or the array is
                                // empty, which keeps the delete from running.
                                if (shouldDeleteOldArticles) {
                                    if (size > 0) {
                                        deleteAllArticles(sectionId);

                                    }
                                }

                                // Counted after any delete. A refresh of a 12-article section
                                // therefore starts the new rows at 0, while an append to the same
                                // section starts them at 12.
                                int sectionOrder = getArticlesCountBySectionFromDB(sectionId);

                                Log.d(TAG, "DB Order=" + sectionOrder);

                                if (response.startsWith("{")) {
                                    articleList = ParsingUtils.createArticleList(sectionId, sectionOrder, allowDuplicate, container, mDBHelper);
                                } else {
                                    articleList = ParsingUtils.createArticleListFromArrayResponse(sectionId, sectionOrder, hits, mDBHelper);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return articleList;
                        }

                        @Override
                        protected void onPostExecute(List<Article> result) {
                            super.onPostExecute(result);

                            if (articleCallbackListener != null) {
                                // The callback receives a fresh read of the section from the
                                // database, not the parsed list, so it includes rows that were
                                // already stored. If parsing threw, it still fires with whatever
                                // the section now holds.
                                articleCallbackListener.onSuccess(mDBHelper.getArticlesBySectionID(sectionId));
                            }
                        }
                    }.execute();
                }

            }
        };
    }

    /**
     * Parsing here does not write to the database. Storing happens afterwards in two queued tasks:
     * on a refresh that parsed articles the section's rows are deleted, then the parsed list is
     * inserted.
     */
    private Response.Listener<String> createPrintArticleSuccessListener(final int sectionId, final boolean shouldDeleteOldArticles, final IArticleCallbackListener articleCallbackListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(final String article_response) {
                Log.d(TAG, " onResponse " + article_response);
                if (article_response != null) {
                    new AsyncTask<Void, Void, List<Article>>() {

                        @Override
                        protected List<Article> doInBackground(Void... params) {
                            List<Article> articleList = null;
                            Container container;
                            Hit hits[] = null;
                            try {
                                Gson gson = new Gson();
                                if (article_response.startsWith("{")) {
                                    container = gson.fromJson(article_response, Container.class);
                                    if (container.getHits() != null) {
                                        container.getHits().size();
                                    }
                                } else {
                                    hits = gson.fromJson(article_response, Hit[].class);
                                    int size = hits.length;
                                    container = null;
                                }

                                if (article_response.startsWith("{")) {
                                    // Articles are built with the real section id here, unlike the
                                    // display-only listeners that use -1 or 1.
                                    articleList = ParsingUtils.getArticleListFromResponse(sectionId, container);
                                } else {
                                    articleList = ParsingUtils.getArticleListFromArrayResponse(sectionId, hits);
                                }

                                if (shouldDeleteOldArticles && articleList.size() > 0) {
                                    _deletePrintArticles = true;
                                } else {
                                    _deletePrintArticles = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return articleList;
                        }

                        @Override
                        protected void onPostExecute(List<Article> result) {
                            super.onPostExecute(result);
                            // The callback gets the parsed list before either database task is
                            // queued.
                            if (articleCallbackListener != null) {
                                articleCallbackListener.onSuccess(result);
                            }

                            // Queued only for a refresh that parsed at least one article.
                            // AsyncTask.execute uses the default serial executor, so this delete
                            // finishes before the insert task queued next begins.
                            if (shouldDeleteOldArticles && result != null && result.size() > 0) {
                                DeletePrintArticlesBackground articlesInBackground = new DeletePrintArticlesBackground(sectionId);
                                articlesInBackground.execute();
                            }


                            // Queued on every response, even when nothing was deleted, so a fetch
                            // that is not a refresh adds to the rows already stored.
                            InsertArticlesInBackground insertArticlesInBackground = new InsertArticlesInBackground(sectionId, result);
                            insertArticlesInBackground.execute();
                        }
                    }.execute();
                }

            }
        };
    }


    /**
     * Used by getPullToRefreshArticles, which always passes true for shouldDeleteOldArticles.
     * Unlike createArticleSuccessListener, the delete and the inserts share one transaction, and
     * the new rows start at order 0 instead of the current count.
     */
    private Response.Listener<String> createPullToRefreshArticleSuccessListener(final int sectionId, final boolean shouldDeleteOldArticles, final boolean allowDuplicate, final IArticleCallbackListener articleCallbackListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.d(TAG, " onResponse " + response);
                if (response != null) {
                    new AsyncTask<Void, Void, List<Article>>() {

                        @Override
                        protected List<Article> doInBackground(Void... params) {
                            List<Article> articleList = null;
                            Container container;
                            Hit hits[] = null;
                            int size = 0;
                            boolean shouldCommitTransaction = false;
                            try {
                                Gson gson = new Gson();
                                if (response.startsWith("{")) {
                                    Log.d(TAG, " onResponse object ");
                                    container = gson.fromJson(response, Container.class);
                                    if (container.getHits() != null) {
                                        size = container.getHits().size();
                                    }
                                } else {
                                    Log.d(TAG, " onResponse array ");
                                    hits = gson.fromJson(response, Hit[].class);
                                    size = hits.length;
                                    container = null;
                                }

                                Log.d(TAG, "onResponse size " + size);

                                if (response.startsWith("{")) {
                                    if (!mDBHelper.getDb().inTransaction()) {
                                        mDBHelper.getDb().enableWriteAheadLogging();
                                        mDBHelper.getDb().beginTransactionNonExclusive();
                                        shouldCommitTransaction = true;
                                        Log.d(TAG, "Transaction started:" + sectionId);
                                    }
                                    // Deleting only when hits are present keeps an empty refresh
                                    // from wiping the section.
                                    if (shouldDeleteOldArticles) {
                                        if (container.getHits() != null && container.getHits().size() > 0) {
                                            deleteAllArticles(sectionId);
                                        }
                                    }
                                    // The order starts at 0 here, not at the stored count as in
                                    // the append listener.
                                    articleList = ParsingUtils.createArticleList(sectionId, 0, allowDuplicate, container, mDBHelper);
                                } else {
                                    if (!mDBHelper.getDb().inTransaction()) {
                                        mDBHelper.getDb().beginTransactionNonExclusive();
                                        shouldCommitTransaction = true;
                                    }
                                    if (shouldDeleteOldArticles) {
                                        if (hits != null && hits.length > 0) {
                                            deleteAllArticles(sectionId);
                                        }
                                    }
                                    articleList = ParsingUtils.createArticleListFromArrayResponse(sectionId, 0, hits, mDBHelper);
                                }
                                // Marked successful only after parsing and inserting finish. An
                                // exception skips this line, so ending the transaction in finally
                                // rolls back the delete and any partial inserts.
                                if (shouldCommitTransaction) {
                                    mDBHelper.getDb().setTransactionSuccessful();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (shouldCommitTransaction && mDBHelper.getDb().inTransaction()) {
                                    mDBHelper.getDb().endTransaction();
                                    if (mDBHelper.getDb().isWriteAheadLoggingEnabled()) {
                                        mDBHelper.getDb().disableWriteAheadLogging();
                                    }
                                    Log.d(TAG, "Transaction ended:" + sectionId);
                                }
                            }
                            return articleList;
                        }

                        @Override
                        protected void onPostExecute(List<Article> result) {
                            super.onPostExecute(result);
                            if (articleCallbackListener != null) {
                                // After a rollback the listener still gets onSuccess, with a null
                                // list, because articleList is assigned only when ParsingUtils
                                // returns.
                                articleCallbackListener.onSuccess(result);
                            }
                        }
                    }.execute();
                }

            }
        };
    }

    /**
     * Shared by every article fetch: the text of the VolleyError's toString goes to onFail.
     */
    private Response.ErrorListener createArticleErrorListener(final IArticleCallbackListener articleCallbackListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = error.toString();
                Log.e(TAG, "onErrorResponse : " + errorMessage);
                if (articleCallbackListener != null) {
                    articleCallbackListener.onFail(errorMessage);
                }
            }
        };
    }


    /**
     * Search results are parsed with section id 1 and returned without touching the database.
     */
    private Response.Listener<String> createSearchArticleSuccessListener(final IArticleCallbackListener articleCallbackListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.d(TAG, " onResponse " + response);
                if (response != null) {
                    new AsyncTask<Void, Void, List<Article>>() {

                        @Override
                        protected List<Article> doInBackground(Void... params) {
                            List<Article> articleList = null;
                            Container container;
                            Hit hits[] = null;
                            int size = 0;
                            try {
                                Gson gson = new Gson();
                                if (response.startsWith("{")) {
                                    Log.d(TAG, " onResponse object ");
                                    container = gson.fromJson(response, Container.class);
                                    if (container.getHits() != null) {
                                        size = container.getHits().size();
                                    }
                                } else {
                                    Log.d(TAG, " onResponse array ");
                                    hits = gson.fromJson(response, Hit[].class);
                                    size = hits.length;
                                    container = null;
                                }

                                Log.d(TAG, "onResponse size " + size);

                                if (response.startsWith("{")) {
                                    articleList = ParsingUtils.getArticleListFromResponse(1,container);
                                } else {
                                    articleList = ParsingUtils.getArticleListFromArrayResponse(1,hits);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return articleList;
                        }

                        @Override
                        protected void onPostExecute(List<Article> result) {
                            super.onPostExecute(result);
                            if (articleCallbackListener != null) {
                                articleCallbackListener.onSuccess(result);
                            }
                        }
                    }.execute();
                }

            }
        };
    }


    /**
     * Logs the error and forwards its toString text to the section callback.
     */
    private Response.ErrorListener createSectionErrorListener(final ISectionCallbackListener sectionCallbackListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = error.toString();
                Log.e(TAG, " section onErrorResponse : " + errorMessage);
                if (sectionCallbackListener != null) {
                    sectionCallbackListener.onFail(errorMessage);
                }
            }
        };
    }

    /**
     * Forwards the error text without logging it, unlike the other error listeners.
     */
    private Response.ErrorListener createDataErrorListener(final IDataCallbackListener dataCallbackListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dataCallbackListener != null) {
                    dataCallbackListener.onFail(error.toString());
                }
            }
        };
    }

    /**
     * Passes the raw body through untouched; there is no AsyncTask because nothing is parsed or
     * stored.
     */
    private Response.Listener<String> createDataSuccessListener(final IDataCallbackListener dataCallbackListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (dataCallbackListener != null) {
                    dataCallbackListener.onSuccess(response);
                }
            }
        };
    }

    /**
     * GsonRequest delivers an already parsed JsonSection array. The background task replaces the
     * stored section table within a single transaction.
     */
    private Response.Listener<JsonSection[]> createSectionSuccessListener(final ISectionCallbackListener sectionCallbackListener) {
        return new Response.Listener<JsonSection[]>() {
            @Override
            public void onResponse(final JsonSection[] response) {
                Log.d(TAG, "onResponse section  size " + response.length);
                new AsyncTask<Void, Void, List<Section>>() {
                    private String mFailure;

                    @Override
                    protected List<Section> doInBackground(Void... params) {
                        List<Section> sectionList = new ArrayList<Section>();
                        boolean shouldCommitTransaction = false;
                        try {
                            // Begun before the delete, so the delete and the inserts commit
                            // together or not at all.
                            if (!mDBHelper.getDb().inTransaction()) {
                                mDBHelper.getDb().beginTransactionNonExclusive();
                                shouldCommitTransaction = true;
                            }
                            // An empty array leaves the stored sections untouched.
                            if (response.length > 0) {
                                if (mDBHelper != null) {
                                    mDBHelper.deleteAllSections();
                                }
                            }
                            // If this throws, the delete above is rolled back with the
                            // transaction and the callback's onFail is called.
                            sectionList = ParsingUtils.createSectionList(response, mDBHelper);
                            if (shouldCommitTransaction) {
                                mDBHelper.getDb().setTransactionSuccessful();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mFailure = e.toString();
                        } finally {
                            if (shouldCommitTransaction && mDBHelper.getDb().inTransaction()) {
                                mDBHelper.getDb().endTransaction();
                            }
                        }
                        return sectionList;
                    }

                    @Override
                    protected void onPostExecute(List<Section> result) {
                        super.onPostExecute(result);
                        if (sectionCallbackListener != null) {
                            if (mFailure != null) {
                                sectionCallbackListener.onFail(mFailure);
                            } else {
                                sectionCallbackListener.onSuccess(result);
                            }
                        }
                    }
                }.execute();

            }
        };
    }


    /**
     * The service code from the request is passed to ParsingUtils along with the parsed covers.
     * There is no try block, so no failure from this task reaches onFail.
     */
    private Response.Listener<JsonPdfCover[]> createPdfCoverSuccessListener(final IPdfCoverCallbackListener pdfCoverCallbackListener, final PdfCoverRequest pdfCoverRequest) {
        return new Response.Listener<JsonPdfCover[]>() {
            @Override
            public void onResponse(final JsonPdfCover[] response) {
                Log.d(TAG, "onResponse section  size " + response.length);
                new AsyncTask<Void, Void, List<PdfCover>>() {
                    @Override
                    protected List<PdfCover> doInBackground(Void... params) {
                        return ParsingUtils.createPdfCoverList(response, mDBHelper, pdfCoverRequest.getServiceCode());
                    }

                    @Override
                    protected void onPostExecute(List<PdfCover> result) {
                        super.onPostExecute(result);
                        if (pdfCoverCallbackListener != null) {
                            pdfCoverCallbackListener.onSuccess(result);
                        }
                    }
                }.execute();

            }
        };
    }

    /**
     * publication may be null, as when getPdfSectionDataFromServer delegates here; it and date are
     * passed unchanged to ParsingUtils.
     */
    private Response.Listener<JsonPdfSection[]> createPdfSectionSuccessListener(final String publication, final String date, final IPdfSectionCallback pdfSectionCallback) {
        return new Response.Listener<JsonPdfSection[]>() {
            @Override
            public void onResponse(final JsonPdfSection[] response) {
                new AsyncTask<Void, Void, List<PdfSection>>() {
                    @Override
                    protected List<PdfSection> doInBackground(Void... params) {
                        return ParsingUtils.createPdfSectionListByPublication(response, publication, date, mDBHelper);
                    }

                    @Override
                    protected void onPostExecute(List<PdfSection> result) {
                        super.onPostExecute(result);
                        if (pdfSectionCallback != null) {
                            pdfSectionCallback.onSuccess(result);
                        }
                    }
                }.execute();

            }
        };
    }

    /**
     * createPrintSectionList is given only the parsed array and not mDBHelper; its list goes
     * straight to the callback.
     */
    private Response.Listener<JsonPrintSection[]> createPrintSectionSuccessListener(final IPrintSectionCallback printSectionCallback) {
        return new Response.Listener<JsonPrintSection[]>() {
            @Override
            public void onResponse(final JsonPrintSection[] response) {
                Log.d(TAG, "onResponse print section size " + response.length);
                new AsyncTask<Void, Void, List<PrintSection>>() {
                    @Override
                    protected List<PrintSection> doInBackground(Void... params) {
                        return ParsingUtils.createPrintSectionList(response);
                    }

                    @Override
                    protected void onPostExecute(List<PrintSection> result) {
                        super.onPostExecute(result);
                        if (printSectionCallback != null) {
                            printSectionCallback.onSuccess(result);
                        }
                    }
                }.execute();

            }
        };
    }

    private Response.ErrorListener createPrintSectionErrorListener(final IPrintSectionCallback printSectionCallback) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = error.toString();
                Log.e(TAG, " section onErrorResponse : " + errorMessage);
                if (printSectionCallback != null) {
                    printSectionCallback.onFail(errorMessage);
                }
            }
        };
    }

    private Response.ErrorListener createPdfCoverErrorListener(final IPdfCoverCallbackListener pdfCoverCallbackListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = error.toString();
                Log.e(TAG, " pdfcover onErrorResponse : " + errorMessage);
                if (pdfCoverCallbackListener != null) {
                    pdfCoverCallbackListener.onFail(errorMessage);
                }
            }
        };
    }

    /**
     * Hands the VolleyError object itself to onFail, not its text, unlike the other error
     * listeners.
     */
    private Response.ErrorListener createPdfSectionErrorListener(final IPdfSectionCallback pdfSectionCallback) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfSectionCallback != null) {
                    pdfSectionCallback.onFail(error);
                }
            }
        };
    }


    /**
     * Only the first call creates the instance, and its application context is kept in the static
     * field.
     * Context arguments on later calls are ignored.
     */
    public static FoundationKitManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FoundationKitManager(context);
        }
        return mInstance;
    }

    /**
     * StringRequest subclasses read the field when the request is sent, but GsonRequest captures
     * it at construction. A change therefore reaches string requests that have not yet been sent,
     * but only Gson requests built afterwards.
     */
    public void setHeaders(Map<String, String> headers) {
        this.mHeaders = headers;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * Display-only fetch through createArticleByUrlSuccessListener; nothing is stored.
     */
    public void getArticleByUrl(String url, IArticleCallbackListener articleCallbackListener) {
        Log.d(TAG, "  getArticleByUrl: " + url);
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        // request method 0 = GET
        StringRequest volleyRequest = new StringRequest(0, url, createArticleByUrlSuccessListener(articleCallbackListener), createArticleErrorListener(articleCallbackListener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A null mHeaders falls back to Volley's default headers.
                return mHeaders != null ? mHeaders : super.getHeaders();
            }
        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * The parsed articles are returned first and then stored with section id -1.
     */
    public void getArticleByIds(String url, IArticleCallbackListener articleCallbackListener) {
        Log.d(TAG, " fetching article data from server ");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        StringRequest volleyRequest = new StringRequest(0, url, createArticleByIdsSuccessListener(articleCallbackListener), createArticleErrorListener(articleCallbackListener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return mHeaders != null ? mHeaders : super.getHeaders();
            }
        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * Section load that may replace the stored rows; createArticleSuccessListener decides when the
     * delete runs.
     */
    public void getArticleDataFromServer(int sectionId, String url, boolean shouldDeleteOldArticles, boolean allowDuplicate, IArticleCallbackListener articleCallbackListener) {
        Log.d(TAG, " fetching article data from server ");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        StringRequest volleyRequest = new StringRequest(0, url, createArticleSuccessListener(sectionId, shouldDeleteOldArticles, allowDuplicate, articleCallbackListener), createArticleErrorListener(articleCallbackListener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return mHeaders != null ? mHeaders : super.getHeaders();
            }
        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * Appends to a section inside a transaction and reports parse or database failures through
     * onFail.
     */
    public void getArticleBackgroundFromServer(int sectionId, String url, boolean allowDuplicate, IArticleCallbackListener articleCallbackListener) {
        Log.d(TAG, " fetching article data from server ");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        StringRequest volleyRequest = new StringRequest(0, url, createArticleBackgroundSuccessListener(sectionId, allowDuplicate, articleCallbackListener), createArticleErrorListener(articleCallbackListener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return mHeaders != null ? mHeaders : super.getHeaders();
            }
        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * Builds the query by joining key=value pairs with '&', with no URL encoding, and appends it
     * straight to userSessionQuotaLimit, so the caller supplies any '?'. For {a=1, b=2} the suffix
     * is a=1&b=2, in HashMap iteration order, which is unspecified. An empty map leaves the URL
     * unchanged.
     */
    public void getSessionQuota(String userSessionQuotaLimit, HashMap<String, String> params, final ILoginCallback loginCallback) {
        try {
            if (mVolleyInstance == null) {
                mVolleyInstance = VolleySingleton.getInstance(mContext);
            }
            String urlParams = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlParams = urlParams + entry.getKey() + "=" + entry.getValue() + "&";
            }
            // Drops the trailing '&' added after the last pair.
            if (urlParams.contains("&")) {
                urlParams = urlParams.substring(0, urlParams.length() - 1);
            }
            String url = userSessionQuotaLimit + urlParams;

            // Method 0 is GET; the success callback receives the raw NetworkResponse.
            NetworkResponseRequest volleyRequest = new NetworkResponseRequest(0, url, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {

                    Log.d(TAG, "response : " + response);
                    if (loginCallback != null) {
                        loginCallback.onSuccess(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // networkResponse is null when the failure came with no HTTP response, such as
                    // a timeout or no connection, so onFailure can receive null.
                    NetworkResponse networkResponse = error.networkResponse;
                    if (loginCallback != null) {
                        loginCallback.onFailure(networkResponse);
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // The same map that built the query string is also returned from getParams.
                    return params;
                }
            };

            volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
            mVolleyInstance.getRequestQueue().add(volleyRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * POSTs params as the form body; mHeaders is not applied in this method.
     */
    public void refreshAnonymousSession(String refreshAnonymousSessionUrl, HashMap<String, String> params, final ILoginCallback loginCallback) {
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        // request method 1 = POST
        NetworkResponseRequest volleyRequest = new NetworkResponseRequest(1, refreshAnonymousSessionUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                Log.d(TAG, "response : " + response);
                if (loginCallback != null) {
                    loginCallback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                if (loginCallback != null) {
                    loginCallback.onFailure(networkResponse);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * Same POST shape as refreshAnonymousSession, sent to the user session URL.
     */
    public void refreshUserSession(String refreshSessionUrl, HashMap<String, String> params, final ILoginCallback loginCallback) {
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        NetworkResponseRequest volleyRequest = new NetworkResponseRequest(1, refreshSessionUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                Log.d(TAG, "response : " + response);
                if (loginCallback != null) {
                    loginCallback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                if (loginCallback != null) {
                    loginCallback.onFailure(networkResponse);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * Same POST as refreshAnonymousSession; the URL parameter name is reused from it.
     */
    public void getAnonymousSession(String refreshAnonymousSessionUrl, HashMap<String, String> params, final ILoginCallback loginCallback) {
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        NetworkResponseRequest volleyRequest = new NetworkResponseRequest(1, refreshAnonymousSessionUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                Log.d(TAG, "response : " + response);
                if (loginCallback != null) {
                    loginCallback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                if (loginCallback != null) {
                    loginCallback.onFailure(networkResponse);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    public void getSectionDataFromServer(String url, ISectionCallbackListener sectionCallbackListener) {
        Log.d(TAG, " fetching section data from server ");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        // mHeaders is read once here, so a later setHeaders does not reach this request.
        GsonRequest volleyRequest = new GsonRequest(url, JsonSection[].class, mHeaders, createSectionSuccessListener(sectionCallbackListener), createSectionErrorListener(sectionCallbackListener));
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * Returns the raw response string to onSuccess without parsing or storing it.
     */
    public void getDataFromServer(String url, IDataCallbackListener dataCallbackListener) {
        Log.d(TAG, " fetching article data from server ");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        StringRequest volleyRequest = new StringRequest(0, url, createDataSuccessListener(dataCallbackListener), createDataErrorListener(dataCallbackListener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return mHeaders != null ? mHeaders : super.getHeaders();
            }
        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    public void getPdfSectionDataFromServer(String url, String date, IPdfSectionCallback pdfSectionCallback) {
        // Delegates with a null publication.
        getPdfSectionDataFromServerByPublication(null,url,date,pdfSectionCallback);
    }

    public void getPdfSectionDataFromServerByPublication(String publication, String url, String date, IPdfSectionCallback pdfSectionCallback) {
        Log.d(TAG, " fetching section data from server publication = " + publication);
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        GsonRequest volleyRequest = new GsonRequest(url, JsonPdfSection[].class, mHeaders, createPdfSectionSuccessListener(publication, date, pdfSectionCallback), createPdfSectionErrorListener(pdfSectionCallback));
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * The request object supplies both the URL and the service code used when the covers are
     * stored.
     */
    public void getPdfCoverDataFromServer(PdfCoverRequest pdfCoverRequest, IPdfCoverCallbackListener pdfCoverCallbackListener) {
        Log.d(TAG, " fetching section data from server ");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        GsonRequest volleyRequest = new GsonRequest(pdfCoverRequest.getUrl(), JsonPdfCover[].class, mHeaders, createPdfCoverSuccessListener(pdfCoverCallbackListener, pdfCoverRequest), createPdfCoverErrorListener(pdfCoverCallbackListener));
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    public void getPrintSectionDataFromServer(String url, IPrintSectionCallback printSectionCallback) {
        Log.d(TAG, " fetching section data from server ");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        GsonRequest volleyRequest = new GsonRequest(url, JsonPrintSection[].class, mHeaders, createPrintSectionSuccessListener(printSectionCallback), createPrintSectionErrorListener(printSectionCallback));
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * orderId is forwarded as the task's section id; the insert itself always uses starting order
     * 0.
     */
    public void insertArticleInBackground(int orderId, List<Article> articleList) {
        InsertArticlesInBackground articlesInBackground = new InsertArticlesInBackground(orderId, articleList);
        articlesInBackground.execute();
    }

    /**
     * Print fetch; createPrintArticleSuccessListener queues the delete before the insert.
     */
    public void getPrintArticleDataFromServer(int sectionId, String url, boolean shouldDeleteOldArticles, IArticleCallbackListener articleCallbackListener) {
        Log.d(TAG, " fetching article data from server ");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        StringRequest stringRequest = new StringRequest(0, url, createPrintArticleSuccessListener(sectionId, shouldDeleteOldArticles, articleCallbackListener), createArticleErrorListener(articleCallbackListener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return mHeaders != null ? mHeaders : super.getHeaders();
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(stringRequest);
    }

    /**
     * Always a refresh: the listener is created with shouldDeleteOldArticles set to true.
     */
    public void getPullToRefreshArticles(int sectionId, String url, boolean allowDuplicate, IArticleCallbackListener articleCallbackListener) {
        Log.d(TAG, " fetching article data from server ");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        StringRequest volleyRequest = new StringRequest(0, url, createPullToRefreshArticleSuccessListener(sectionId, true, allowDuplicate, articleCallbackListener), createArticleErrorListener(articleCallbackListener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return mHeaders != null ? mHeaders : super.getHeaders();
            }
        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * Search results come back through the article callback and are not stored.
     */
    public void getSearchDataFromServer(String url, IArticleCallbackListener articleCallbackListener) {
        Log.d(TAG, " fetching data from server ");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        StringRequest volleyRequest = new StringRequest(0, url, createSearchArticleSuccessListener(articleCallbackListener), createArticleErrorListener(articleCallbackListener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return mHeaders != null ? mHeaders : super.getHeaders();
            }
        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * This and the read methods that follow call DBHelper on the calling thread, so a caller on
     * the main thread waits for the query.
     */
    public List<Section> getMainSectionsFromDB() {
        return mDBHelper.getMainSections();
    }

    public List<Section> getAllSectionsFromDB() {
        return mDBHelper.getAllSections();
    }

    public List<Article> getAllArticlesFromDB() {
        return mDBHelper.getAllArticles();
    }

    public List<PdfCover> getAllPdfCoversFromDB(String serviceCode) {
        return mDBHelper.getAllPdfCovers(serviceCode);
    }

    public List<Article> getArticlesBySectionFromDB(int sectionId) {
        return mDBHelper.getArticlesBySectionID(sectionId);
    }

    /**
     * Also used by createArticleSuccessListener to pick the starting order for new rows.
     */
    public int getArticlesCountBySectionFromDB(int sectionId) {
        return mDBHelper.getArticlesCountBySectionID(sectionId);
    }


    public List<Article> getPrintArticlesFromDB(int sectionId, String date) {
        return mDBHelper.getPrintArticlesBySectionID(sectionId, date);
    }

    public List<Section> getPrintSectionsByDate(String dates[]) {
        return mDBHelper.getPrintSectionsByDate(dates);
    }

    public Section getSectionByIdFromDB(int sectionId) {
        return mDBHelper.getSection(sectionId);
    }

    public Section getSectionByTitleFromDB(String title) {
        return mDBHelper.getSectionByTitle(title);
    }

    public List<PdfSection> getPdfSectionsByDate(String date) {
        return mDBHelper.getPdfSectionsByDate(date);
    }
    public List<PdfSection> getPdfSectionsByDateAndPublication(String date,String publicationName) {
        return mDBHelper.getPdfSectionsByDateAndPublication(date,publicationName);
    }

    public List<Pdf> getPdfsByDate(String date) {
        return mDBHelper.getPdfsByDate(date);
    }

    /**
     * Runs synchronously, unlike insertArticleBookmark, which queues a task.
     */
    public boolean updateArticleRead(String documentId, boolean isRead) {
        return mDBHelper.updateArticleRead(documentId, isRead);
    }

    public boolean isArticleRead(String articleId) {
        return mDBHelper.isArticleRead(articleId);
    }

    public List<Article> getBookmarkedArticles() {
        return mDBHelper.getBookmarkedArticles();
    }

    public String getBookmarkedArticleIds() {
        return mDBHelper.getBookmarkedArticleIds();
    }

    public int getBookmarksCount() {
        return mDBHelper.getBookmarksCount();
    }

    public boolean saveBookmark(String documentId, int maxSectionId) {
        return mDBHelper.saveBookmark(documentId, maxSectionId);
    }

    public boolean deleteBookmarkedArticle(String documentId) {
        return mDBHelper.deleteBookmarkedArticle(documentId);
    }

    /**
     * documentId is passed on as the order value of the bookmark write. The write and the trim to
     * bookmarkLimit run later on a worker thread, with no callback.
     */
    public void insertArticleBookmark(int documentId, Article article, int bookmarkLimit) {
        InsertBookmarkArticleInBackground insertBookmarkArticleInBackground = new InsertBookmarkArticleInBackground(documentId, article, bookmarkLimit);
        insertBookmarkArticleInBackground.execute();
    }

    public boolean removeBookmark(String documentId) {
        return mDBHelper.removeBookmark(documentId);
    }

    /**
     * Synchronized on this manager, so concurrent gallery reads through this method run one at a
     * time; the other DB calls in this class are not synchronized.
     */
    public synchronized List<PhotoGallery> getPhotoGalleries(String document_id) {
        List<PhotoGallery> photos = mDBHelper.getArticlePhotoGalleries(document_id);
        return photos;
    }

    public Article getArticlesByArticleId(String document_id) {
        Article article = mDBHelper.getArticle(document_id);
        return article;
    }


    /**
     * Deletes all section rows synchronously, without the transaction the section listener uses.
     */
    public void deleteAllSections() {
        mDBHelper.deleteAllSections();
    }

    /**
     * Stores one bookmarked article and then trims the bookmark list, on a worker thread.
     * Exceptions are logged and dropped.
     */
    class InsertBookmarkArticleInBackground extends AsyncTask<Void, Void, String> {
        private Article _article;
        private int _bookmarkLimit;
        private int _orderId;


        public InsertBookmarkArticleInBackground(int orderId, Article article, int bookmarkLimit) {
            _article = article;
            _orderId = orderId;
            _bookmarkLimit = bookmarkLimit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Looks up the stored copy by document id. When it is found, that copy is marked
                // bookmarked with "1" and written, so stored fields win over the passed object;
                // otherwise the passed article is written as given.
                Article article = mDBHelper.getArticle(_article.getDocumentId());
                if (article != null && article.getDocumentId() != null) {
                    article.setBookmarked("1");
                    ParsingUtils.insertOrUpdateArticleBookmark(article, _orderId, mDBHelper);
                } else {
                    ParsingUtils.insertOrUpdateArticleBookmark(_article, _orderId, mDBHelper);
                }

                // Called after each insert with the limit, so the helper can drop bookmarks beyond
                // it.
                mDBHelper.deleteOldestBookmark(_bookmarkLimit);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    /**
     * True only when compareVersionName returns exactly -1; 0, 1 or any other value gives false.
     */
    public boolean isForceUpdateEnabled(String currentVersion, String minQAndroidVersion) {
        boolean isForceUpdate = false;
        int i = ForceUpdateUtil.compareVersionName(currentVersion, minQAndroidVersion);
        if (i == -1) {
            isForceUpdate = true;
        } else {
            isForceUpdate = false;
        }
        return isForceUpdate;
    }

    /**
     * Same test as isForceUpdateEnabled: only a result of exactly -1 yields true.
     */
    public boolean isLatestVersionAvailable(String currentVersion, String latestVersion) {
        boolean isLatestVersion = false;
        int i = ForceUpdateUtil.compareVersionName(currentVersion, latestVersion);
        if (i == -1) {
            isLatestVersion = true;
        } else {
            isLatestVersion = false;
        }
        return isLatestVersion;
    }

    /**
     * The caller's params map is modified: its Content-Type entry is removed before the map is
     * sent as the POST form body.
     */
    public void login(String loginSessionUrl, HashMap<String, String> params, final ILoginCallback loginCallback) {
        Log.d(TAG, "Login to server");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        params.remove(PARAM_CONTENT_TYPE);
        NetworkResponseRequest volleyRequest = new NetworkResponseRequest(1, loginSessionUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                if (loginCallback != null) {
                    loginCallback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    if (networkResponse != null && networkResponse.data != null) {
                        String json = new String(networkResponse.data);
                        String message = trimMessage(json, "message");
                    }
                }
                // onFailure receives the raw NetworkResponse, which is null when no HTTP response
                // arrived.
                if (loginCallback != null) {
                    loginCallback.onFailure(networkResponse);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * GET with no parameters. A null response only skips the log line and still reaches onSuccess.
     */
    public void getAppConfig(String configApiUrl, final ILoginCallback loginCallback) {
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        NetworkResponseRequest volleyRequest = new NetworkResponseRequest(0, configApiUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                if (response != null) {
                    Log.d(TAG, "getAppConfig Sucess : " + response);
                }
                if (loginCallback != null) {
                    loginCallback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                if (loginCallback != null) {
                    loginCallback.onFailure(networkResponse);
                }
            }
        });
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    public void loginPostApi(String loginSessionUrl, HashMap<String, String> params) {
        Log.d(TAG, "Login to server");
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        params.remove(PARAM_CONTENT_TYPE);
        NetworkResponseRequest volleyRequest = new NetworkResponseRequest(1, loginSessionUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * POSTs params as the form body, unlike getSessionQuota, which puts them into a GET query
     * string.
     */
    public void checkQuotaLimit(String checkQuotaUrl, HashMap<String, String> params, final ILoginCallback loginCallback) {
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        NetworkResponseRequest volleyRequest = new NetworkResponseRequest(1, checkQuotaUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                if (response != null) {
                    Log.d(TAG, "checkQuotaLimit Sucess : " + response);
                }
                if (loginCallback != null) {
                    loginCallback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                if (loginCallback != null) {
                    loginCallback.onFailure(networkResponse);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * Builds the query string as getSessionQuota does, and also sends mHeaders when it is set.
     */
    public void getRemoteLoggedInDevices(String url, HashMap<String, String> params, final ILoginCallback loginCallback) {
        try {
            if (mVolleyInstance == null) {
                mVolleyInstance = VolleySingleton.getInstance(mContext);
            }
            String urlParams = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlParams = urlParams + entry.getKey() + "=" + entry.getValue() + "&";
            }
            if (urlParams.contains("&")) {
                urlParams = urlParams.substring(0, urlParams.length() - 1);
            }
            String urlstr = url + urlParams;

            NetworkResponseRequest volleyRequest = new NetworkResponseRequest(0, urlstr, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    if (loginCallback != null) {
                        loginCallback.onSuccess(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetworkResponse networkResponse = error.networkResponse;
                    if (loginCallback != null) {
                        loginCallback.onFailure(networkResponse);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return mHeaders != null ? mHeaders : super.getHeaders();
                }

                @Override
                protected Map<String, String> getParams() {
                    return params;
                }
            };

            volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
            mVolleyInstance.getRequestQueue().add(volleyRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same query building and header override as getRemoteLoggedInDevices, but sends the
     * request as DELETE.
     */
    public void remoteLogoutDevice(String url, HashMap<String, String> params, final ILoginCallback loginCallback) {
        try {
            if (mVolleyInstance == null) {
                mVolleyInstance = VolleySingleton.getInstance(mContext);
            }
            String urlParams = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlParams = urlParams + entry.getKey() + "=" + entry.getValue() + "&";
            }
            if (urlParams.contains("&")) {
                urlParams = urlParams.substring(0, urlParams.length() - 1);
            }
            String urlstr = url + urlParams;

            // request method 3 = DELETE
            NetworkResponseRequest volleyRequest = new NetworkResponseRequest(3, urlstr, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    if (loginCallback != null) {
                        loginCallback.onSuccess(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetworkResponse networkResponse = error.networkResponse;
                    if (loginCallback != null) {
                        loginCallback.onFailure(networkResponse);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return mHeaders != null ? mHeaders : super.getHeaders();
                }

                @Override
                protected Map<String, String> getParams() {
                    return params;
                }
            };

            volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
            mVolleyInstance.getRequestQueue().add(volleyRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * POST with params as the form body; mHeaders is not applied in this method.
     */
    public void logout(String logoutSessionUrl, HashMap<String, String> params, final ILoginCallback loginCallback) {
        if (mVolleyInstance == null) {
            mVolleyInstance = VolleySingleton.getInstance(mContext);
        }
        NetworkResponseRequest volleyRequest = new NetworkResponseRequest(1, logoutSessionUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                if (loginCallback != null) {
                    loginCallback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                if (loginCallback != null) {
                    loginCallback.onFailure(networkResponse);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

        };
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, MY_MAX_RETRIES, 1f));
        mVolleyInstance.getRequestQueue().add(volleyRequest);
    }

    /**
     * A key saved earlier by updatePublicKey takes precedence over the pubkey argument, so a
     * stored key wins over whatever the caller passes. hostname and fallbackURL are always
     * replaced.
     */
    public void setSSLPinning(String hostname, String pubkey, String fallbackURL) {
        this.hostname = hostname;
        String prefPubkey = getPrefPublicKey();
        if (prefPubkey == null) {
            this.pubkey = pubkey;
        } else {
            this.pubkey = prefPubkey;
        }
        this.fallbackUrl = fallbackURL;
    }

    public String getSSLPinningHostname() {
        return hostname;
    }

    public String getSSLPinningPubKey() {
        return pubkey;
    }

    public String getSSLFallbackUrl() {
        return fallbackUrl;
    }

    /**
     * Updates the in-memory key and persists it with commit, which writes synchronously, so a
     * later setSSLPinning call, even after a restart, uses it instead of its argument.
     */
    public void updatePublicKey(String pub) {
        pubkey = pub;
        SharedPreferences sharedPref = mContext.getSharedPreferences(
                "ssl_pinner", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("pubkey", pub);
        editor.commit();
    }

    /**
     * Returns null when updatePublicKey has never stored a key, which is what lets setSSLPinning
     * fall back to its argument.
     */
    public String getPrefPublicKey() {
        SharedPreferences sharedPref = mContext.getSharedPreferences(
                "ssl_pinner", Context.MODE_PRIVATE);
        String prefPubkey = sharedPref.getString("pubkey", null);
        return prefPubkey;
    }

    /**
     * Returns "Unknown Error" when json does not parse as an object or lacks the key; getString
     * also turns a non-string value into its text.
     */
    public String trimMessage(String json, String key) {
        String trimmedString = "Unknown Error";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(key)) {
                trimmedString = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return trimmedString;
    }

    /**
     * Synchronous delete passed straight to DBHelper with the date unchanged.
     */
    public void deletePdfSectionsByDate(String date) {
        mDBHelper.deleteAllPDFSectionsByDate(date);
    }

    /**
     * On a worker thread, trims each section returned by getSectionIdsInAssociation down to its
     * first 20 article ids. sectionId itself is trimmed only if the lookup returns it.
     */
    public void cleanUpDatabase(final int sectionId) {
        Log.d(TAG, "Delete old articles except current section : " + sectionId);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                List<Integer> sections = mDBHelper.getSectionIdsInAssociation(sectionId);
                // A null or empty lookup result means nothing is deleted.
                if (sections != null && !sections.isEmpty()) {
                    for (Integer associatedSectionId : sections) {
                        deleteOldArticles(associatedSectionId);
                    }
                }
                return null;
            }
        }.execute();

    }

    /**
     * On a worker thread, trims sectionId itself to 20 articles, then removes every article link
     * of each associated section returned by getSectionIdsInAssociation. There is no transaction
     * and no callback.
     */
    public void cleanUpAllDatabase(final int sectionId) {
        Log.d(TAG, "Delete all articles except 1st section : " + sectionId);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                deleteOldArticles(sectionId);
                List<Integer> sections = mDBHelper.getSectionIdsInAssociation(sectionId);
                if (sections != null && !sections.isEmpty()) {
                    for (Integer associatedSectionId : sections) {
                        deleteAllArticles(associatedSectionId);
                    }
                }
                return null;
            }
        }.execute();
    }


    /**
     * Called here only from worker threads. For each linked id the section link is removed first,
     * and the article row is then deleted unless isArticleAssociatedWithMultipleSection returns
     * true for it, so articles shared with other sections keep those links.
     */
    private void deleteAllArticles(int sectionId) {
        Log.d(TAG, "deleteAllArticles(" + sectionId + ") started...");
        List<String> articleIds = mDBHelper.getAllArticleIdsAssociatedWithSection(sectionId);
        if (articleIds != null && !articleIds.isEmpty()) {
            Log.d(TAG, "Delete all articles of section : " + sectionId);
            for (String documentId : articleIds) {
                mDBHelper.deleteArticleSectionAssociation(documentId, sectionId);
                if (!mDBHelper.isArticleAssociatedWithMultipleSection(documentId)) {
                    mDBHelper.deleteArticle(documentId);
                }
            }
        }
        Log.d(TAG, "deleteAllArticles(" + sectionId + ") completed...");
    }

    /**
     * Deletes each linked article row outright, without removing link rows here and without the
     * multiple-section check that deleteAllArticles makes. Errors are logged and swallowed.
     */
    private void deleteAllPrintArticles(int sectionId) {
        try {
            List<String> articleIds = mDBHelper.getAllArticleIdsAssociatedWithSection(sectionId);
            if (articleIds != null && !articleIds.isEmpty()) {
                Log.d(TAG, "Delete all articles of section : " + sectionId);
                for (String documentId : articleIds) {
                    mDBHelper.deleteArticle(documentId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the first 20 ids in the order getAllArticleIdsAssociatedWithSection returns them and
     * considers only the rest. With 25 ids, subList(20, 25) yields the last 5, and each is deleted
     * only if it is not associated with multiple sections. With 20 or fewer ids nothing is
     * deleted, and link rows are never touched here.
     */
    private void deleteOldArticles(int sectionId) {
        try {
            List<String> articleIds = mDBHelper.getAllArticleIdsAssociatedWithSection(sectionId);
            //We need to spare atleast 20 articles which get downloaded
            if (articleIds != null && articleIds.size() > 20) {
                Log.d(TAG, "Delete old articles of section : " + sectionId);
                List<String> newArticles = articleIds.subList(20, articleIds.size());
                for (String documentId : newArticles) {
                    if (!mDBHelper.isArticleAssociatedWithMultipleSection(documentId)) {
                        mDBHelper.deleteArticle(documentId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

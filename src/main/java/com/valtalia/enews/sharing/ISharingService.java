/*
 * Routes share requests for articles and page crops to the matching Android action. doShare
 * chooses a path from the content type and the channel. Articles always go to the implementer's
 * shareArticle. A page-crop image at a content Uri is sent through a send intent, printed as a
 * bitmap, or attached to an email whose subject holds the publication name and date. Any other
 * combination is only logged. The page-crop methods are default implementations that an
 * implementer may override.
 */
package com.valtalia.enews.sharing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.print.PrintHelper;

import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.util.logger.TimberUtils;
import com.valtalia.lib.enews.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;

@Instrumented
public interface ISharingService {
    /**
     * viewedArticle is either the sub-article that article was opened from or article itself,
     * whichever doShare chooses.
     */
    void shareArticle(
            Context context,
            Issue issue,
            Article article,
            Article viewedArticle,
            Uri uri
    );

    /**
     * content must match contentType: an Article for ARTICLE and a Page for PAGE_CROP, or the cast
     * throws ClassCastException.
     */
    default void doShare(
            final Context context,
            final Issue issue,
            Object content,
            final Uri uri,
            final SharingContentType contentType,
            final SharingChannel channel
    ) {
        switch (contentType) {
            case ARTICLE :
                Article articleInList = (Article) content;
                // When getOpenedFromJumpArticleId gives an id that the issue resolves to a
                // sub-article, that sub-article is passed along; otherwise the article is passed
                // as both arguments.
                String secondaryArticleId = articleInList.getOpenedFromJumpArticleId();
                if (secondaryArticleId != null) {
                    Article secondaryArticle = issue.getSubArticleById(secondaryArticleId);
                    if (secondaryArticle != null) {
                        shareArticle(context, issue, articleInList, secondaryArticle, uri);
                        return;
                    }
                }
                shareArticle(context, issue, articleInList, articleInList, uri);
                return;
            case PAGE_CROP :
                // The channel is ignored for articles; for page crops only these three channels do
                // anything.
                if (channel == SharingChannel.ANDROID_DEFAULT_SHARING) {
                    sharePageCrop(context, issue, (Page) content, uri);
                } else if (channel == SharingChannel.PRINT) {
                    printPageCrop(context, issue, (Page) content, uri);
                } else if (channel == SharingChannel.EMAIL) {
                    emailPageCrop(context, issue, (Page) content, uri);
                } else {
                    String errorMessage = "SharingChannel : " + channel.name() + " is not supported for " + contentType.name();
                    TimberUtils.processTimberLogMessage(errorMessage);
                }
            break;
            // Any other content type is only logged, whatever the channel.
            default:
                String errorMessage = "SharingChannel : " + channel.name() + " and " + contentType.name() + " is not supported";
                TimberUtils.processTimberLogMessage(errorMessage);
                break;
        }
    }

    default void sharePageCrop(
        final Context context,
        final Issue issue,
        final Page pageInList,
        final Uri uri) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // The grant flag gives the receiving app temporary read access to the crop's content
            // Uri.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("image/png");
            context.startActivity(share);
    }

    default void printPageCrop(
        final Context context,
        final Issue issue,
        final Page pageInList,
        final Uri uri) {
            PrintHelper printHelper = new PrintHelper(context);
            // SCALE_MODE_FIT scales the whole bitmap to fit the printed page without cropping it.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            InputStream input = null;
            try {
                input = context.getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(input);
                printHelper.printBitmap("Page crop print", bitmap);
            } catch (FileNotFoundException e) {
                String message = "Tried to print pageCrop - File not found exception : " + e.getMessage();
                TimberUtils.processTimberLogMessage(message);
            } catch (IOException e){
                String message = "Tried to print pageCrop - IO exception : " + e.getMessage();
                TimberUtils.processTimberLogMessage(message);
            }finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        String message = "Tried to print pageCrop - IO exception : " + e.getMessage();
                        TimberUtils.processTimberLogMessage(message);
                    }
                }
            }

    }

    default void emailPageCrop(
        final Context context,
        final Issue issue,
        final Page pageInList,
        final Uri uri) {
        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the candidate targets to apps that handle email.
        i.setType("message/rfc822");
        String emailSubject = context.getString(R.string.share_page_crop_email_subject_prefix);

        String dateFormat = context
                .getString(R.string.share_page_crop_issue_date_format);
        // date keeps this raw string when no format is configured or when formatting throws.
        String date = issue.getPublicationDate();
        if (!dateFormat.isEmpty()) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
                date = simpleDateFormat
                        .format(issue.getPublicationDate());
            } catch (Exception e) {
                String message = "Error while formatting issue date : "
                        + e.getMessage();
                TimberUtils.processTimberLogMessage(message);
            }
        }

        // For prefix "Page", publication "Gazette" and date D, the subject becomes "Page Gazette -
        // D".
        emailSubject += " " + issue.getPublicationName() + " - " + date;
        i.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        i.putExtra(Intent.EXTRA_STREAM, uri);
        // The activity starts only when some installed app can handle the intent; otherwise a
        // short toast shows the no_email_client string.
        if (i.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(i);
        } else {
            String message = context.getString(R.string.no_email_client);
            Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}

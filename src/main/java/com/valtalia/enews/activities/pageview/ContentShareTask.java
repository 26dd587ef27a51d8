/*
 * Asks the activity for the page image's URI on a background thread, then, back on the main
 * thread, hands that URI to the system chooser as a PNG stream to share.
 */
package com.valtalia.enews.activities.pageview;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

/** Writes a snapshot of the page shown and offers it to the share sheet. */
public final class ContentShareTask extends AsyncTask<Void, Void, String> {

    private final AbstractPageViewActivity activity;

    public ContentShareTask(AbstractPageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return activity.populatePageImageUri();
    }

    @Override
    protected void onPostExecute(String imageUri) {
        // Nothing is shared when no URI came back or when the activity is already finishing.
        if (imageUri == null || activity.isFinishing()) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        activity.startActivity(Intent.createChooser(share, null));
    }
}

/*
 * doSetup looks up the issue and setup puts one page fragment, built for issueId, into the content
 * frame.
 */
package com.valtalia.enews.activities.narticleview;

import com.valtalia.enews.authentication.AccessControllerActivity;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.lib.enews.R;

/** One article after another of an issue, full screen, from the issue's current article. */
public abstract class NewArticlePageActivity extends AccessControllerActivity {

    public String issueId;
    public String parentActivity;
    public Issue issue;

    public void doSetup() {
        issue = IssueManager.getInstance().get(issueId);
    }

    public void setup() {
        // When the activity is recreated the fragment manager already holds the restored fragment,
        // so this check keeps a second one from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, NewArticlePageFragment_.builder().issueId(issueId).build())
                    .commit();
        }
    }
}

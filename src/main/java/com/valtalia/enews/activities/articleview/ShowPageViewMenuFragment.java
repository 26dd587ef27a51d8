/*
 * Menu-only fragment whose annotated options item opens the page view for the issue and page
 * stored by init. init must run before the item is selected, because showPageViewSelected passes
 * the stored issue and pageId to PageViewActivity.start.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Fragment;
import android.content.Intent;

import com.valtalia.enews.activities.pageview.digital.PageViewActivity;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@Instrumented
@EFragment (resName = "filler")
@OptionsMenu (resName = "showpageview")
public class ShowPageViewMenuFragment extends Fragment implements TraceFieldInterface {

    public Issue issue;
    public String pageId;


    public void init(final String editionIssueId, final String pageId ) {
        // The issue is looked up by its id in the IssueManager singleton.
        this.issue = IssueManager.getInstance().get(editionIssueId);
        this.pageId = pageId;
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @OptionsItem
    public void showPageViewSelected() {
        // SINGLE_TOP with CLEAR_TOP reuses a page view activity already in the task and clears the
        // activities above it instead of stacking a new one.
        PageViewActivity.start(issue, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, this.getActivity(), pageId);
    }

	public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

}

/*
 * Supplies the pages of the article list pager, one per group name in the issue's article model.
 * instantiateItem builds a list view with its own NewArticleListAdapter for that group and records
 * it, and destroyItem removes it, so listViews holds only live pages. pageChanged and
 * refreshListForArticle walk those live lists to scroll them or redraw rows. pageChanged also
 * moves the issue's current article into the new group. reportEvent sends reading events through
 * Notifier with the issue's details.
 */
package com.valtalia.enews.activities.narticleview;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIIssueEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.util.SystemInformationUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewArticleListPagerAdapter extends PagerAdapter {

    /**
     * Copy of the group names taken at construction; page count, titles and group positions all
     * come from this copy, so later changes to the model's list are not seen.
     */
    public ArrayList groupNames = new ArrayList();
    /**
     * List views of pages currently attached; each one's adapter group position identifies its
     * page.
     */
    public final ArrayList listViews = new ArrayList<>();
    public final NewArticleEvents events;
    public final Issue issue;
    /**
     * Weak, so this adapter does not keep the activity alive; get() returns null once the activity
     * is collected.
     */
    public final WeakReference<Activity> activityRef;

    public NewArticleListPagerAdapter(WeakReference<Activity> act, NewArticleEvents events, Issue issue) {
        this.events = events;
        this.issue = issue;
        groupNames = new ArrayList(issue.getCCIArticleJsonModel().getGroupNames());
        activityRef = act;
    }

    public void destroy() {
        // Forgets the list views without detaching them from their container.
        listViews.clear();
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        listViews.remove(object);
    }

    public int getCount() {
        return groupNames.size();
    }

    public int getGroupPosition(String groupName) {
        // Returns -1 when the name is not a group.
        return groupNames.indexOf(groupName);
    }

    public List<String> getGroups() {
        return groupNames;
    }

    public CharSequence getPageTitle(int position) {
        return (CharSequence) groupNames.get(position);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets a fresh adapter over its group's articles, with position as its group so
        // rows can compare it with the selected group.
        NewArticleListAdapter adapter = new NewArticleListAdapter(activityRef.get(), issue.getCCIArticleJsonModel()
                .getArticlesInGroup(position), position);
        CustomListView listView = new CustomListView(activityRef.get());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setBackgroundColor(Color.parseColor("#ffffff"));
        // The click and scroll listeners receive this adapter, the page position and the list
        // view.
        listView.setOnItemClickListener(new ArticleItemClickListener(this, position, listView));
        listView.setOnScrollListener(new ArticleListScrollListener(this, listView));
        container.addView(listView);
        this.listViews.add(listView);
        return listView;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void pageChanged(boolean smoothScrolling, int groupPos) {
        for (Object view : listViews) {
            ListView listView = (ListView) view;
            NewArticleListAdapter adapter = (NewArticleListAdapter) listView.getAdapter();
            // Because && binds tighter than ||, this reads as smoothScrolling OR (the selected
            // group changed AND this list shows the previously selected group). With
            // smoothScrolling, every live list scrolls to the selected article index and redraws;
            // otherwise only the list of the group just left does. For example, last group 0,
            // selected 2 and no smoothScrolling affect only the adapter with groupPos 0.
            if (smoothScrolling || CCIArticleManager.INSTANCE.getLastSelectedGroupPos() != CCIArticleManager.INSTANCE.getSelectedGroupPos()
                    && adapter.getGroupPos() == CCIArticleManager.INSTANCE.getLastSelectedGroupPos()) {
                listView.smoothScrollToPosition(CCIArticleManager.INSTANCE.getSelectedArticleIndex());
                adapter.notifyDataSetChanged();
            }
        }

        // For a real group with articles, the current article stays if it already belongs to
        // groupPos; otherwise the group's first article becomes current. Moving from group 1 to
        // group 2 picks group 2's first article, while -1 or an empty group leaves it unchanged.
        if (groupPos != -1) {
            if(issue.getCCIArticleJsonModel().getArticlesInGroup(groupPos).size() > 0) {
                issue.setCurrentArticle(issue.getCCIArticleJsonModel().getGroupPosByArticleId(issue.getCurrentArticle().getId()) != -1 &&
                        issue.getCCIArticleJsonModel().getGroupPosByArticleId(issue.getCurrentArticle().getId()) == groupPos ?
                        issue.getCCIArticleJsonModel().getCCIArticleModelById(issue.getCurrentArticle().getId()) :
                        issue.getCCIArticleJsonModel().getArticlesInGroup(groupPos).get(0));
            }
        }
    }

    public void refreshListForArticle(Article article) {
        // Only lists whose adapter matches the article's group are redrawn; an article in no group
        // (-1) matches none, and pages not instantiated are skipped because they are absent from
        // listViews.
        int groupPos = issue.getCCIArticleJsonModel().getGroupPosByArticleId(article.getId());
        for (Object view : listViews) {
            ListView listView = (ListView) view;
            NewArticleListAdapter articleArrayAdapter = (NewArticleListAdapter) listView.getAdapter();
            if (articleArrayAdapter.getGroupPos() == groupPos) {
                articleArrayAdapter.notifyDataSetChanged();
            }
        }
    }

    public void reportEvent(Issue issue, CCIEventContextEnum context, CCIEventActionEnum action, float value) {
        // The value is forwarded unchanged with an empty extra-data map, and the issue id fills
        // two fields of EventIssueInformation.
        Notifier.readingEventOccurred(new CCIIssueEvent(context,
                action, issue.getIssueName(), value,
                Collections.emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(activityRef.get()),
                new EventIssueInformation(
                        issue.getPublicationName(),
                        issue.getIssueName(),
                        issue.getZoneCont(),
                        issue.getEditionCont(),
                        issue.getDate(),
                        issue.getDataState().getCCIObjectsJsonUrl(),
                        issue.getId(),
                        issue.getId(),
                        issue.getIssueInternalId())));
    }
}

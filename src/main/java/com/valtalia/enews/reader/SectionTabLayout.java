/*
 * A TabLayout for section tabs that can show a custom section font on each tab's text. The
 * constructor loads the typeface once from the assets fonts folder, but only when the font name
 * from settings passes CCICustomFontManager's check. addTab then applies it to the TextView
 * children of each added tab. Tabs are made from a list of group names, can be selected by
 * position or title, and are kept in step with a ViewPager through setupWithViewPager.
 */
package com.valtalia.enews.reader;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.manager.CCICustomFontManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SectionTabLayout extends TabLayout {
    /**
     * Null when no valid custom font is configured, in which case addTab keeps the default
     * typeface.
     */
    public Typeface customTypeface = null;

    public SectionTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (CCICustomFontManager.INSTANCE.isValidCustomSectionFont(
                this.getContext(),
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getSectionTabCustomFont()
        )) {
            this.customTypeface = Typeface.createFromAsset(
                    this.getContext().getAssets(),
                    "fonts/" + CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getSectionTabCustomFont()
            );
        }
    }

    @Override
    public void addTab(Tab tab) {
        super.addTab(tab);
        if (this.customTypeface != null) {
            // Assumes the first child is the strip holding one view per tab in position order, so
            // the new tab's view sits at the tab's position.
            ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
            ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(tab.getPosition());
            int tabChildCount = tabView.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = tabView.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(customTypeface, Typeface.NORMAL);
                }
            }
        }
    }

    public void createSectionTabsWithGroups(List<String> sectionGroups) {
        // Iterates a copy of the list. For example, ["News", "Sport"] adds two tabs in that order
        // and then selects "News".
        ArrayList<String> extraSectionGroups = new ArrayList<String>(sectionGroups);
        for (String groupname : extraSectionGroups)
            this.addTab(this.newTab().setText(groupname));
        // Only a non-empty list has a tab at position 0 to select.
        if (extraSectionGroups.size() > 0) {
            this.getTabAt(0).select();
        }
    }

    public void selectTabByPos(int position) {
        // position must lie in 0 to getTabCount()-1, or getTabAt yields null.
        Tab tab = getTabAt(position);
        tab.select();
    }

    public void selectTabByTitle(String titleString) {
        // A null or empty title leaves the selection unchanged.
        if (titleString == null || titleString.isEmpty()) return;
        Tab selectedTab = getTabAt(getSelectedTabPosition());
        // Returns early when the title already belongs to the selected tab, so it is not selected
        // again.
        if (selectedTab.getText().equals(titleString)) return;
        // -1 means no match yet. The loop keeps the first tab whose text equals the title, and
        // nothing is selected when none matches.
        int positionToSelect = -1;
        for (int i = 0; i < this.getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab.getText().equals(titleString)) {
                positionToSelect = i;
                break;
            }
        }
        if (positionToSelect != -1) {
            Tab tab = getTabAt(positionToSelect);
            tab.select();
        }
    }

    @Override
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        // The pager must already have an adapter, because the tabs are built from it.
        PagerAdapter pagerAdapter = viewPager.getAdapter();

        if (pagerAdapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }

        // Populate our tabs from the ViewPager's adapter
        setTabsFromPagerAdapter(pagerAdapter);

        // Add a TabLayoutOnPageChangeListener with the ViewPager
        ViewPager.OnPageChangeListener pageChangeListener = new TabLayoutOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Page changes move the tab indicator, and tab selection moves the pager, so the two stay
        // in step.
        addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
    }
}

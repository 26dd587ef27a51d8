package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtalia.lib.enews.R;

/**
 * A Custom control containing the TopBar object for the article view, made of a left,
 * a center and a right panel.
 *
 */
public class ArticleTopBarView extends RelativeLayout implements TopBarPanel.OnPanelItemActionListener {

    /**
     * Callback interface containing a single callback function that will be called on the user's
     * activation of a topbar menu/button
     */
    public interface ArticleTopBarActionListener {
        public void onActionMenuClicked(View topBarPanelItem);
    }

    /** The top bar panels */
    public TopBarPanel leftPanel;
    public TopBarPanel centerPanel;
    public TopBarPanel rightPanel;
    public TextView groupLabelView;
    public TextView pageLabelView;

    /** a reference to the action listener object to be used to notify the owner when an action menu is clicked */
    public ArticleTopBarActionListener actionListener;

    /**
     * Inflates no layout, so the panel and label fields stay null. Only the AttributeSet
     * constructor gives a usable bar.
     */
    public ArticleTopBarView(Context context) {
        super(context);
    }

    public ArticleTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because attachToRoot is true, inflate returns this view itself, and the layout's
        // children are added to it.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View topBarView = inflater.inflate(R.layout.n_article_top_bar, this, true);
        ImageView bookmarkBtn;

        leftPanel = topBarView.findViewById(R.id.topbar_left_panel);
        centerPanel = topBarView.findViewById(R.id.topbar_center_panel);
        rightPanel = topBarView.findViewById(R.id.topbar_right_panel);
        // The labels must sit inside the left panel and the bookmark button inside the right panel
        // of the layout.
        groupLabelView = leftPanel.findViewById(R.id.txt_group_label);
        pageLabelView = leftPanel.findViewById(R.id.txt_page_label);
        bookmarkBtn = rightPanel.findViewById(R.id.img_bookmark_btn);
        // All three panels report clicks to this view, which forwards them through
        // onPanelItemClicked.
        leftPanel.setOnPanelItemActionListener(this);
        centerPanel.setOnPanelItemActionListener(this);
        rightPanel.setOnPanelItemActionListener(this);

    }

    /**
     * Sets the visibility of a menu item in the right panel
     *
     * @param menuId the menu item's view ID
     * @param visibility1 the visibility to apply
     */
    public void setMenuVisibility(int menuId, int visibility1) {
        rightPanel.setChildVisibility(menuId, visibility1);
    }

    /**
     * Hides the right panel
     */
    public void hideRightPanel() {
        // INVISIBLE keeps the panel's space in the layout.
        rightPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the group label text
     *
     * @param label the text to show
     */
    public void setGroupLabelText(String label) {
        groupLabelView.setText(label);
    }

    /**
     * Enables or disables a menu item in the right panel
     *
     * @param menuId the menu item's view ID
     * @param enabled whether the item is enabled
     */
    public void setMenuEnabled(int menuId, boolean enabled) {
        rightPanel.setChildEnabled(menuId, enabled);
    }

    /**
     * Sets the page label text
     *
     * @param paginationLabel the text to show
     */
    public void setPageLabelText(String paginationLabel) {
        pageLabelView.setText(paginationLabel);
    }

    /**
     * Sets the listener to be called when the user clicks a button/menu item
     *
     * @param listener the listener to notify
     */
    public void setActionListener(ArticleTopBarActionListener listener) {
        actionListener = listener;
    }

    /**
     * Sets the bookmark button image
     *
     * @param drawable the drawable resource to show
     */
    public void setBookmarkImage(int drawable) {
        rightPanel.setBookmarkImage(R.id.img_bookmark_btn, drawable);
    }

    /**
     * Clicks are dropped while no action listener is set.
     */
    @Override
    public void onPanelItemClicked(View item) {
        if (actionListener != null) {
            actionListener.onActionMenuClicked(item);
        }
    }
}

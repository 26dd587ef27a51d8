/*
 * Builds a horizontally scrolling row of text buttons from an inflated layout. Tapping a button
 * highlights it, scrolls it near the left edge and reports its zero-based index to an optional
 * AutoScrollMenuCallback. addItem appends buttons and clear removes all of them, keeping items and
 * the row in the same order. Each button's tag holds its index plus one, and highlightItem swaps
 * clicked and unclicked backgrounds chosen by text length. Tablets get content-sized buttons with
 * larger text; other screens get 60 dp tall buttons.
 */
package com.selsadex.zb.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.zbcommon.R;
import com.selsadex.zb.util.ScreenUtility;

import java.util.ArrayList;

public class AutoScrollMenu extends RelativeLayout {

    /**
     * Buttons in the order added; a button's position here equals its tag minus one and its index
     * in linearLayout.
     */
    private ArrayList<Button> items;
    private ImageView rightArrow;
    private ImageView leftArrow;
    private HorizontalScrollView horizontalScrollView;
    private LinearLayout linearLayout;
    private boolean isTablet;

    /**
     * The one button showing the clicked look, or null; highlightItem restores it before
     * highlighting another.
     */
    private Button currentHighlightedButton;
    ScreenUtility su;
    private int screenWidth;
    /**
     * Rebuilt on every addItem call, so the value set in setupView is replaced before any button
     * uses it.
     */
    RelativeLayout.LayoutParams lp;
    /**
     * Optional listener; while it is null, taps still highlight but report nothing.
     */
    private AutoScrollMenuCallback autoScrollMenuCallback;

    public AutoScrollMenu(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
        autoScrollMenuCallback = null;
    }

    public AutoScrollMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
        autoScrollMenuCallback = null;
    }

    public AutoScrollMenu(Context context) {
        super(context);
        setupView(context);
        autoScrollMenuCallback = null;
    }

    private void setupView(Context context) {
        items = new ArrayList<Button>();
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views to this RelativeLayout, which is
        // why the findViewById calls below find them.
        inflater.inflate(R.layout.auto_slide_menu, this);
        rightArrow = (ImageView) findViewById(R.id.rightArrow);
        leftArrow = (ImageView) findViewById(R.id.leftArrow);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        currentHighlightedButton = null;
        su = new ScreenUtility(context);
        screenWidth = su.getScreenWidth();
        isTablet = su.isTablet();
        // Tablets size buttons to their content; other screens fix the height at 60 dp.
        if (isTablet) {
            lp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            lp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    getPixels(60));

        }
    }

    /**
     * Converts dp to pixels using the display density and truncates, e.g. 60 dp at density 1.5
     * gives 90 px.
     */
    private int getPixels(int dipValue) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, r.getDisplayMetrics());
        return px;
    }

    /**
     * Empties the row and the list together so tags restart at 1; currentHighlightedButton still
     * refers to a removed button, and the next highlightItem only resets its look.
     */
    public void clear() {
        linearLayout.removeAllViews();
        items.clear();
    }

    /**
     * Adds Menu Item
     * @param context Context
     * @param chineseText Chinese String
     */
    public void addItem(Context context, String chineseText) {
        // Null text adds nothing, so the tags stay contiguous.
        if (chineseText != null) {
            final Button button = new Button(context, null, android.R.attr.buttonStyleSmall);
            button.setText(chineseText);
            if (isTablet) {
                // Text size is in scaled pixels, while setPadding takes raw pixels, so the 10 and
                // 3 px paddings do not scale with density.
                button.setTextSize(20);
                lp = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                button.setPadding(10,0,10,0);
            } else {
                lp = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        getPixels(60));
                button.setPadding(3,0,3,0);
            }
            // Texts longer than two characters get the larger background; highlightItem uses the
            // same length rule, so clicked and unclicked images match in size.
            if (chineseText.length() > 2) {
                button.setBackgroundResource(R.drawable.title_unclicked_scaled_large);
            } else {
                button.setBackgroundResource(R.drawable.title_unclicked_scaled);
            }
            button.setTextColor(Color.WHITE);
            button.setLayoutParams(lp);

            //calculate positions
            button.setTag(items.size()+1);
            //setup on click
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //highlight selected button
                    int index = Integer.parseInt(button.getTag().toString()) - 1;
                    highlightItem(index);
                    if (autoScrollMenuCallback != null) {
                        autoScrollMenuCallback.userSelected(index);
                    }
                }
            });
            // Added to the row and to the list in the same step, keeping both positions aligned
            // with the tag.
            linearLayout.addView(button);
            items.add(button);
        }
    }

    /**
     * Highlights menu item at index position and scrolls the menu horizontally
     * @param position Index position
     */
    public void highlightItem (int position) {
        // Restores the previous button first, so at most one button looks clicked.
        if (currentHighlightedButton != null) {
            if (currentHighlightedButton.getText().length()>2){
                 currentHighlightedButton.setBackgroundResource(R.drawable.title_unclicked_scaled_large);
            } else {
                 currentHighlightedButton.setBackgroundResource(R.drawable.title_unclicked_scaled);
            }

            currentHighlightedButton.setTextColor(Color.WHITE);
            currentHighlightedButton = null;
        }//end if
        // A position at or beyond items.size() leaves no button highlighted.
        if (position < items.size()) {
            currentHighlightedButton = items.get(position);
            if (currentHighlightedButton.getText().length()>2){
                currentHighlightedButton.setBackgroundResource(R.drawable.title_clicked_scaled_large);
            } else {
                currentHighlightedButton.setBackgroundResource(R.drawable.title_clicked_scaled);
            }
            currentHighlightedButton.setTextColor(Color.BLACK);
            // getLeft is relative to linearLayout, the scroll view's content, and is 0 until
            // layout has run.
            int x = currentHighlightedButton.getLeft();
            Rect scrollBounds = new Rect();
            horizontalScrollView.getDrawingRect(scrollBounds);

            int right = scrollBounds.right;

            // Puts the button's left edge 10 px inside the view; HorizontalScrollView clamps the
            // value, so the first button, at left 0, gives -10 and stays at 0.
            horizontalScrollView.scrollTo(x-10,0);
        }
    }

    public AutoScrollMenuCallback getAutoScrollMenuCallback() {
        return autoScrollMenuCallback;
    }

    public void setAutoScrollMenuCallback(
            AutoScrollMenuCallback autoScrollMenuCallback) {
        this.autoScrollMenuCallback = autoScrollMenuCallback;
    }
}

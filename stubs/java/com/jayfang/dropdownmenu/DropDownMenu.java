// Stand-in for the drop-down menu library (com.jayfang.dropdownmenu.DropDownMenu): a row of column titles, each showing
// its selected item and an arrow; a click on a title opens that column's items in a popup list, and picking one sets
// the title and tells the listener (row, column). Colours, sizes and icons are those the setters give.
package com.jayfang.dropdownmenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one title per column, up to the smaller of the menu count and the number of item arrays,
 * and each title starts on its column's first item because setmMenuItems resets every selection to
 * 0. The title text, colour, background, down-arrow and margin setters rebuild the row at once;
 * the other setters take effect only when a list next opens. A click while a popup shows only
 * closes that popup. The popup sizes each row as 48dp and shows at most mShowCount rows: 8 items,
 * a show count of 5 and density 2 give 5 × 96 = 480 px.
 */
public class DropDownMenu extends LinearLayout {
    private List<String[]> mMenuItems = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private int mMenuCount = 1;
    private int mShowCount = 5;
    private boolean showCheck;
    private boolean showDivider;
    private int mMenuTitleTextSize = 14;
    private int mMenuTitleTextColor = 0xFF000000;
    private int mMenuBackColor = 0xFFFFFFFF;
    private int mMenuPressedTitleTextColor = 0xFF000000;
    private int mMenuPressedBackColor = 0xFFEEEEEE;
    private int mUpArrow;
    private int mDownArrow;
    private int mMenuListTextSize = 14;
    private int mMenuListTextColor = 0xFF000000;
    private int mMenuListBackColor = 0xFFFFFFFF;
    private int mMenuListSelectorRes;
    private int mCheckIcon;
    private int mArrowMarginTitle;
    private OnMenuSelectedListener menuSelectedListener;
    private PopupWindow popup;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setmMenuItems(List<String[]> menuItems) {
        mMenuItems = menuItems;
        selected.clear();
        for (int i = 0; i < menuItems.size(); i++) {
            selected.add(0);
        }
        buildTitles();
    }

    public void setmMenuCount(int menuCount) {
        mMenuCount = menuCount;
        buildTitles();
    }

    public void setmShowCount(int showCount) { mShowCount = showCount; }

    public void setShowCheck(boolean showCheck) { this.showCheck = showCheck; }

    public void setShowDivider(boolean showDivider) { this.showDivider = showDivider; }

    public void setmMenuTitleTextSize(int size) { mMenuTitleTextSize = size; buildTitles(); }

    public void setmMenuTitleTextColor(int color) { mMenuTitleTextColor = color; buildTitles(); }

    public void setmMenuBackColor(int color) { mMenuBackColor = color; buildTitles(); }

    public void setmMenuPressedTitleTextColor(int color) { mMenuPressedTitleTextColor = color; }

    public void setmMenuPressedBackColor(int color) { mMenuPressedBackColor = color; }

    public void setmUpArrow(int drawableRes) { mUpArrow = drawableRes; }

    public void setmDownArrow(int drawableRes) { mDownArrow = drawableRes; buildTitles(); }

    public void setmMenuListTextSize(int size) { mMenuListTextSize = size; }

    public void setmMenuListTextColor(int color) { mMenuListTextColor = color; }

    public void setmMenuListBackColor(int color) { mMenuListBackColor = color; }

    public void setmMenuListSelectorRes(int res) { mMenuListSelectorRes = res; }

    public void setmCheckIcon(int drawableRes) { mCheckIcon = drawableRes; }

    public void setmArrowMarginTitle(int margin) { mArrowMarginTitle = margin; buildTitles(); }

    public void setMenuSelectedListener(OnMenuSelectedListener listener) { menuSelectedListener = listener; }

    private void buildTitles() {
        removeAllViews();
        for (int column = 0; column < Math.min(mMenuCount, mMenuItems.size()); column++) {
            final int index = column;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMenuTitleTextSize);
            title.setTextColor(mMenuTitleTextColor);
            title.setBackgroundColor(mMenuBackColor);
            title.setCompoundDrawablePadding(mArrowMarginTitle);
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, mDownArrow, 0);
            String[] items = mMenuItems.get(column);
            title.setText(items.length > 0 ? items[selected.get(column)] : "");
            title.setOnClickListener(v -> showList((TextView) v, index));
            addView(title, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private void showList(final TextView title, final int column) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return;
        }
        final String[] items = mMenuItems.get(column);
        final ListView list = new ListView(getContext());
        list.setBackgroundColor(mMenuListBackColor);
        if (mMenuListSelectorRes != 0) {
            list.setSelector(mMenuListSelectorRes);
        }
        if (!showDivider) {
            list.setDivider(null);
        }
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMenuListTextSize);
                row.setTextColor(mMenuListTextColor);
                boolean checked = showCheck && position == selected.get(column);
                row.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? mCheckIcon : 0, 0);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            selected.set(column, position);
            title.setText(items[position]);
            popup.dismiss();
            if (menuSelectedListener != null) {
                menuSelectedListener.onSelected(list, position, column);
            }
        });
        int rowHeight = Math.round(48 * getResources().getDisplayMetrics().density);
        popup = new PopupWindow(list, getWidth(), rowHeight * Math.min(mShowCount, items.length), true);
        popup.setBackgroundDrawable(new ColorDrawable(mMenuListBackColor));
        popup.setOnDismissListener(() -> {
            title.setTextColor(mMenuTitleTextColor);
            title.setBackgroundColor(mMenuBackColor);
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, mDownArrow, 0);
        });
        title.setTextColor(mMenuPressedTitleTextColor);
        title.setBackgroundColor(mMenuPressedBackColor);
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, mUpArrow, 0);
        popup.showAsDropDown(this);
    }
}

// Stand-in for the ArcMenu library's menu view (ArcMenu), an outside library no registry here serves: its items fan
// out on a half circle when expanded and hide when collapsed, telling the library's ArcMenuExpandCollapseCallback.
package com.telralor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A menu whose items fan out on a half circle above its bottom centre when expanded and hide when
 * collapsed. Each item may have a text image that is shown beside it while the menu is open.
 */
public class ArcMenu extends FrameLayout {

	private final ArrayList<View> items = new ArrayList<View>();
	private final ArrayList<ImageView> texts = new ArrayList<ImageView>();
	private ArcMenuExpandCollapseCallback arcMenuExpandCollapseCallback;
	private int MIN_RADIUS = 200;
	private int childSize = 80;
	private boolean moveTextFurther = false;
	private boolean expanded = false;

	public ArcMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMIN_RADIUS(int radius) {
		MIN_RADIUS = radius;
	}

	public void setChileSize(int size) {
		childSize = size;
	}

	public void setHighResScreenMoveTextFurther(boolean further) {
		moveTextFurther = further;
	}

	public void setExtraLargeScreenMoveTextFurther(boolean further) {
		moveTextFurther = further;
	}

	public void setArcMenuExpandCollapseCallback(ArcMenuExpandCollapseCallback callback) {
		arcMenuExpandCollapseCallback = callback;
	}

	public void addItem(View item, ImageView text, String tag, OnClickListener listener) {
		item.setTag(tag);
		item.setOnClickListener(listener);
		item.setVisibility(View.GONE);
		addView(item, new LayoutParams(childSize, childSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		items.add(item);
		texts.add(text);
		if (text != null)
			text.setVisibility(View.GONE);
	}

	/** Lays the items out evenly from the left end of the half circle to its right end. */
	public void expandProgramatically() {
		if (arcMenuExpandCollapseCallback != null)
			arcMenuExpandCollapseCallback.goingToExpandMenuShowSemiCircle();
		int count = items.size();
		for (int i = 0; i < count; i++) {
			double angle = Math.PI - (count == 1 ? Math.PI / 2 : Math.PI * i / (count - 1));
			float x = (float) (MIN_RADIUS * Math.cos(angle));
			float y = (float) (-MIN_RADIUS * Math.sin(angle));
			View item = items.get(i);
			item.setTranslationX(x);
			item.setTranslationY(y);
			item.setVisibility(View.VISIBLE);
			ImageView text = texts.get(i);
			if (text != null) {
				float further = moveTextFurther ? 1.3f : 1.15f;
				text.setTranslationX(x * further);
				text.setTranslationY(y * further);
				text.setVisibility(View.VISIBLE);
			}
		}
		expanded = true;
	}

	public void collapseProgramatically() {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setVisibility(View.GONE);
			if (texts.get(i) != null)
				texts.get(i).setVisibility(View.GONE);
		}
		if (expanded && arcMenuExpandCollapseCallback != null)
			arcMenuExpandCollapseCallback.menuCollapseDoneRemoveSemiCircle();
		expanded = false;
	}

	/** Drops the items, so the views they hold can be freed. */
	public void releaseMemory() {
		removeAllViews();
		items.clear();
		texts.clear();
	}
}

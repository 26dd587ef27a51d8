package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.widget.ListView;

/** One section's list of articles in the article list pager. */
public class CustomListView extends ListView {
    public CustomListView(Context context) {
        super(context);
    }
}

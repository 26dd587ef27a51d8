// Stand-in for the drop-down menu library's callback (com.jayfang.dropdownmenu.OnMenuSelectedListener).
package com.jayfang.dropdownmenu;

import android.view.View;

public interface OnMenuSelectedListener {
    void onSelected(View listView, int rowIndex, int columnIndex);
}

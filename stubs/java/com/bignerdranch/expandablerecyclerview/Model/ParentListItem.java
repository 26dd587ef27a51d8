// Stand-in for ParentListItem of bignerdranch's expandablerecyclerview (served only for the old support
// library, not AndroidX): a list row that holds child rows.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}

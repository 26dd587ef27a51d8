/*
 * Orders TopicDetail items by integer weight, highest first, by comparing p2's weight against
 * p1's.
 */
package sg.com.selsadex.appbt.domains.usecases

import java.util.Comparator
import sg.com.selsadex.network.model.push.TopicDetail

class TopicWeightDescendingComparator<T> : Comparator<T> {
    /**
     * A non-TopicDetail element throws ClassCastException, and a non-numeric weight throws
     * NumberFormatException.
     */
    override fun compare(p1: T, p2: T): Int = compareValues((Integer.parseInt((p2  as TopicDetail).weight)), ((Integer.parseInt((p1  as TopicDetail).weight))) )
}

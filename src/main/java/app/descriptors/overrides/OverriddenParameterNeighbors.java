/*
 * Supplies neighbours for a depth-first walk over value parameters. A node's neighbours are the
 * original descriptors of the parameters it overrides, so the walk follows the override chain
 * upward. The one shared instance holds no state.
 */
package app.descriptors.overrides;

import java.util.ArrayList;

import kotlin.collections.g_2;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class OverriddenParameterNeighbors
implements DFS.Neighbors {
    public static final OverriddenParameterNeighbors instance = new OverriddenParameterNeighbors();

    @Override
    public final Iterable getNeighbors(Object object) {
        ValueParameterDescriptor descriptor = (ValueParameterDescriptor) object;
        // value is read but not used
        int ignored = DescriptorUtilsKt.a;
        Iterable<ValueParameterDescriptor> overriddenDescriptors = (Iterable) descriptor.getOverriddenDescriptors();
        ArrayList list = new ArrayList<>(g_2.collectionSizeOrDefault(overriddenDescriptors, 10));
        for (ValueParameterDescriptor overridden : overriddenDescriptors) {
            // Each overridden parameter is added as its original. A parameter with no overrides
            // yields an empty list, which ends the walk at that node.
            list.add(overridden.getOriginal());
        }
        return list;
    }
}

package com.valtalia.enews.activities.pageview.digital.workarounds.jump;

import com.valtalia.enews.activities.pageview.digital.workarounds.jump.thirdparty.polygon.Point;

import java.util.ArrayList;

/**
 * The polygon defining clickable regions for jump targets.
 */
public class JumpPolygon
{
    /**
     * Initialize empty lists of points defining the target.
     */
    public JumpPolygon()
    {
        new ArrayList<>();
        new ArrayList<>();
    }

    public String getJumpTargetId()
    {
        return null;
    }

    public void init()
    {
        throw null;
    }

    /**
     * @param pv the click event object.
     */
    public boolean motionEventInsideBounds(PageClickEvent pv)
    {

        // Normalizes the click position by the click area's width and height, so x and y are
        // relative to the page size.
        double x = pv.x / pv.width;
        double y = pv.y / pv.height;
        final Point clickedPoint = new Point( (float) x, (float) y);
        throw null;
    }

}

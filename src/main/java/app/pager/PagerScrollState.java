/*
 * Plain mutable holder for a pager item's object, position, offset, velocity and settled flag.
 */
package app.pager;

public final class PagerScrollState {
    public Object item;
    public int position;
    public boolean settled;
    public float offset;
    public float velocity;
}

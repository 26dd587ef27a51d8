package geometry;

/**
 * A polygon's bounding box: the least and greatest x and y of its vertices.
 */
public final class ModuleDefinitionsE {
    public float minX;
    public float maxX;
    public float minY;
    public float maxY;
}

package callbacks3

/**
 * A lambda of one argument that the shared callbacks (org.apache.commons.io.a_2,
 * app.mapping.MappingFunction) hand their value to.
 */
interface DispatchLambda : (Any?) -> Any?

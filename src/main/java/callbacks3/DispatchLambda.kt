package callbacks3

/**
 * A lambda of one argument that the shared callbacks (org.apache.commons.io.SharedCallback,
 * app.mapping.MappingFunction) hand their value to.
 */
interface DispatchLambda : (Any?) -> Any?

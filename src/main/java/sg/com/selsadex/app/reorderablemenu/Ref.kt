/*
 * Wraps a mutable Int so holders can share and update one value by reference.
 */
package sg.com.selsadex.app.reorderablemenu

class Ref(var value: Int)

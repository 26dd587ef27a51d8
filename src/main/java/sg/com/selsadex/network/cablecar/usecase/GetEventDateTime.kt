/*
 * Supplies an event timestamp string; the implementation fixes the format.
 */
package sg.com.selsadex.network.cablecar.usecase

interface GetEventDateTime {
  fun get(): String
}

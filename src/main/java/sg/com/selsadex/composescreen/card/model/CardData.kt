/*
 * Abstract base holding a Bundle, which subclasses may override because it is open.
 */
package sg.com.selsadex.composescreen.card.model

import android.os.Bundle

abstract class CardData(open val extras: Bundle)

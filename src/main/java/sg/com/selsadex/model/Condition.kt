/*
 * Base condition holding a comparison operator, lesser-than unless set; subclasses add values.
 */
package sg.com.selsadex.model

import sg.com.selsadex.enum_.Operator

open class Condition(var operator: Operator = Operator.LESSER_THAN)

package injection

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters a Koin definition gets from the screen that asks for it: the captured screen
 * itself (kind 18 is the account screen asking for its reader club listener), whose other
 * dependencies the definition takes from the scope.
 */
class ReaderClubParameters(
    private val captured: Any?,
    private val kind: Int
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(captured)
}

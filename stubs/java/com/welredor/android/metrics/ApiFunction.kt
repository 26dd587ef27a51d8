// Stand-in for the Welredor SDK's API-call names (com.welredor.android.metrics.ApiFunction).
package com.welredor.android.metrics

enum class ApiFunction {
    ADD_REACTION_SEGMENTS
}

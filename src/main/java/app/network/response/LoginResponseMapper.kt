/*
 * Turns a Retrofit Response into a LoginResponse through adapter.authMapper. Every kind makes the
 * identical call, so kind never changes the result, and an input that is not a Response throws
 * ClassCastException.
 */
package app.network.response

import retrofit2.Response
import sg.com.selsadex.network.login.NetworkLoginAdapter
import sg.com.selsadex.network.model.login.internal.LoginResponse

class LoginResponseMapper(private val adapter: NetworkLoginAdapter, private val kind: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any = when(kind){
        0 -> adapter.authMapper.map(p1 as Response<*>, LoginResponse::class.java) as LoginResponse
        1 -> adapter.authMapper.map(p1 as Response<*>, LoginResponse::class.java) as LoginResponse
        else -> adapter.authMapper.map(p1 as Response<*>, LoginResponse::class.java) as LoginResponse
    }
}

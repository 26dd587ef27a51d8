/*
 * Collects small top-level helpers used across the app: theme color lookups, a rounded clip
 * modifier, vector path steps, billing result construction, a composer group switch, string
 * assembly, Koin factory registration and error logging. Path helpers either start a fresh
 * PathBuilder (c, d, y) or continue one passed in. Those that end with close return the builder's
 * whole node list. The Koin helpers wrap a definition in an instance factory and register it in
 * the module's primary type index before returning it.
 */
@file:JvmName("OutlinedHelpers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.text

import android.util.Log
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStore
import com.android.billingclient.api.BillingResult
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.noImpl
import okio.Path
import org.koin.core.component.KoinComponent
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.prebid.mobile.LogUtil
import sg.com.selsadex.theme.AppTheme

/**
 * Reads the primary text color from the theme's nested color group; as a composable it is called
 * during composition.
 */
@Composable
fun textPrimaryColor(theme: AppTheme): Color =
    theme.colors.zaobao.textPrimary

/**
 * Adds a smooth cubic curve whose first control point mirrors the previous curve's second one,
 * then closes the subpath; the returned list holds every node in the builder, not just the new
 * ones.
 */
fun B(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
    builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    builder.close()
    return builder.nodes
}

@Composable
fun textSecondaryColor(theme: AppTheme): Color =
    theme.colors.zaobao.textSecondary

@Composable
fun backgroundPrimaryColor(theme: AppTheme): Color =
    theme.colors.zaobao.backgroundPrimary

/**
 * The radius is in dp, so clipRounded(8f) clips to 8.dp corners at any screen density.
 */
fun Modifier.clipRounded(radius: Float) = clip(RoundedCornerShape(radius.dp))

fun c(x: Float, y: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    return builder
}

/**
 * Starts a new path at (x, y) and draws a relative line; d(2f, 3f, 4f, 0f) ends at (6, 3).
 */
fun d(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.lineToRelative(dx, dy)
    return builder
}

fun e(responseCode: Int, message: String): BillingResult {
    val builder = BillingResult.newBuilder()
    builder.setResponseCode(responseCode)
    builder.setDebugMessage(message)
    return builder.build()
}

/**
 * Ends the current replace group before opening one keyed by key, so the caller must already be
 * inside a replace group; the result is whatever was remembered in the new group's slot, or the
 * composer's empty marker if nothing is stored there yet.
 */
fun rememberedValueInNewGroup(composer: Composer, key: Int): Any? {
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

/**
 * An index outside the text throws from the get call before transform runs.
 */
fun g(text: CharSequence, index: Int, transform: (Char) -> Any?): Any? = transform.invoke(text[index])

/**
 * Appends to the caller's builder, so any text it already holds comes before value and suffix in
 * the returned string.
 */
fun h(builder: StringBuilder, value: Any?, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Same as h with the argument order changed; a Float is written in its default form, so 1.5f and
 * "dp" append "1.5dp".
 */
fun i(builder: StringBuilder, suffix: String, value: Float): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun j(path: Path, prefix: String): String = StringBuilder(prefix).append(path).toString()

/**
 * Returns the builder itself so the caller can keep appending.
 */
fun k(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)

/**
 * Each relative segment starts where the previous one ended; from (0, 0), l(b, 2f, 0f, 0f, 2f)
 * draws lines to (2, 0) and (2, 2) and then closes the triangle.
 */
fun l(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
    builder.lineToRelative(dx1, dy1)
    builder.lineToRelative(dx2, dy2)
    builder.close()
    return builder.nodes
}

// Calls the throwing flow stub; never returns normally.
fun m(): Nothing = noImpl()

/**
 * Runs options on the definition before primaryFactory is indexed in the module; the returned pair
 * holds factory, while the index receives primaryFactory.
 */
fun <T> n(
    module: Module,
    factory: FactoryInstanceFactory<T>,
    options: (BeanDefinition<T>) -> Unit,
    definition: BeanDefinition<T>,
    primaryFactory: FactoryInstanceFactory<T>,
): Pair<Module, FactoryInstanceFactory<T>> {
    val pair = Pair(module, factory)
    options.invoke(definition)
    module.indexPrimaryType(primaryFactory)
    return pair
}

// Only the class argument is used; the other arguments are kept for the call sites.
fun o(kind: Int, typeName: String, type: Class<*>, store: ViewModelStore, expression: String): KClass<*> =
    type.kotlin

// Only the class argument is used; the other arguments are kept for the call sites.
fun p(scope: Scope, scopeName: String, parameters: ParametersHolder, parametersName: String, type: Class<*>): KClass<*> =
    type.kotlin

/**
 * The factory builds a new instance on each request and is indexed under the definition's primary
 * type, so lookups by that type find it.
 */
fun <T> indexedFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> {
    val factory = FactoryInstanceFactory(definition)
    module.indexPrimaryType(factory)
    return factory
}

/**
 * Same as indexedFactory, but the single instance factory keeps one shared instance.
 */
fun <T> indexedSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
    val factory = SingleInstanceFactory(definition)
    module.indexPrimaryType(factory)
    return factory
}

fun s(module: Module, factory: FactoryInstanceFactory<*>, name: String): StringQualifier {
    Pair(module, factory)
    return named(name)
}

/**
 * Goes through the component's Koin instance to its scope registry's root scope.
 */
fun t(component: KoinComponent): Scope = component.getKoin().scopeRegistry.rootScope

/**
 * Draws an absolute line to (x, y) and a vertical line of dy, then closes back to the subpath
 * start; nothing is returned, so the caller reads the nodes itself.
 */
fun u(builder: PathBuilder, x: Float, y: Float, dy: Float) {
    builder.lineTo(x, y)
    builder.verticalLineToRelative(dy)
    builder.close()
}

/**
 * Starts a new subpath on the existing builder and leaves the two lines open.
 */
fun v(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    builder.moveTo(x, y)
    builder.horizontalLineToRelative(dx)
    builder.verticalLineToRelative(dy)
}

/**
 * The stack trace goes after any message already in the builder, so both are logged as one error
 * entry under tag.
 */
fun logErrorWithStackTrace(exception: Exception, builder: StringBuilder, tag: String) {
    builder.append(Log.getStackTraceString(exception))
    LogUtil.error(tag, builder.toString())
}

@Composable
fun dividerPrimaryColor(theme: AppTheme): Color =
    theme.colors.zaobao.dividerPrimary

/**
 * Starts a fresh path holding one absolute segment from (x1, y1) to (x2, y2).
 */
fun y(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x1, y1)
    builder.lineTo(x2, y2)
    return builder
}

/**
 * Adds two absolute segments and closes back to the subpath start; the whole node list is
 * returned.
 */
fun z(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    builder.lineTo(x1, y1)
    builder.lineTo(x2, y2)
    builder.close()
    return builder.nodes
}

/*
 * Turns query definitions made of QJson trees into runnable queries. parse builds one QueryContext
 * from the definitions' lookup tables, then evaluate walks each tree and sends every FunctionCall
 * and FunctionRef through runCommand to the commands table. Each table entry checks its argument
 * count, turns its arguments into identifiers or evaluated values, and calls Predicates or
 * Queries. The helpers parsePropertyPath, toLiteralIdentifier, toEventIdentifier and
 * toFSMIdentifier accept either inline values or integer indexes into the context's tables. A
 * subexpression is parsed the first time it is referenced and cached in the context, so all
 * queries built in one parse call share it. An IllegalArgumentException, which require and the
 * helpers throw, makes parse drop only the query being built.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.queries.EventIdentifier
import com.welredor.queryengine.queries.ExternalQuery
import com.welredor.queryengine.queries.FSMIdentifier
import com.welredor.queryengine.queries.LiteralIdentifier
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.Query
import com.welredor.queryengine.queries.SubexpressionIdentifier

/**
 * An Interpreter is responsible for taking predefined query definitions (see [QueryDefinitions])
 * and implementing the defined queries.
 *
 * @param P - The type of property, see [PropertyType]
 */
public class Interpreter<P : Any>(propertyType: PropertyType<P>) {

    /**
     * Declared before queries because Queries is constructed with this instance, and properties
     * are initialized top to bottom.
     */
    private val predicates = Predicates(propertyType)
    private val queries = Queries(propertyType, predicates)

    /**
     * Data class to allow for the storage and parsing of subexpressions
     */
    public data class SubexpressionsLookup(val unparsed: List<QJson>, val parsed: MutableMap<Int, Any>)

    /**
     * @return a Map of query names to implemented queries; queries that fail to parse are left out
     */
    public fun parse(definitions: QueryDefinitions): Map<String, ExternalQuery<P>> {
        // One context serves every query in this call, so its subexpression cache is shared
        // between them. Missing Aho-Corasick tables and subexpressions become empty lists, so any
        // later index into them fails at that point rather than here.
        val context = QueryContext(
            definitions.literalsLookup,
            definitions.eventsLookup,
            definitions.propertiesLookup,
            definitions.ahoCorasickLookup ?: emptyList(),
            definitions.subexpressionsLookup?.let { SubexpressionsLookup(it, mutableMapOf()) }
                ?: SubexpressionsLookup(emptyList(), mutableMapOf()),
        )

        // The destructured name and call pairs are evaluated one by one; mapNotNull removes the
        // entries whose evaluation was turned into null below.
        return definitions.queries.mapNotNull { (queryName, queryCall) ->
            try {
                // The top-level call must produce a Query; the cast checks only the Query class,
                // not its type arguments.
                evaluate(context, queryCall) as Query<Any, P>
            } catch (_: IllegalArgumentException) {
                // Only IllegalArgumentException is caught. Failed require checks, unknown commands
                // and rejected arguments from the to* helpers drop this query, while other
                // exception types leave parse.
                null
            }?.let {
                // makeQuery wraps the internal Query as the ExternalQuery handed back to callers
                // under its name.
                queryName to queries.makeQuery(it)
            }
        }.toMap()
    }

    /**
     * Maps each command name to a builder that receives the shared context, the command name (no
     * entry here reads it) and the raw, unevaluated params. Each builder chooses per param whether
     * to evaluate it, use it as a raw primitive, or resolve it through a helper, so the same QJson
     * can mean different things in different commands.
     */
    private val commands: Map<String, (QueryContext, String, List<QJson>) -> Any?> = mapOf(
        "e" to { _, _, params ->
            predicates.isEqual(params[0] as QJson.QJsonPrimitive)
        },
        "n" to { _, _, params ->
            require(params.size == 1)
            // The primitive is passed through unevaluated, so a QLong stays a QLong here, unlike
            // in the ordering commands below, which go through evaluate.
            predicates.isNotEqual(params[0] as QJson.QJsonPrimitive)
        },
        "e_" to { context, _, params ->
            require(params.size == 2)
            // params[0] names the property, either as an index into the properties table or as a
            // list of strings; params[1] is the raw primitive to compare against.
            predicates.propertyEqual(
                parsePropertyPath(context, params[0]),
                params[1] as QJson.QJsonPrimitive,
            )
        },
        "n_" to { context, _, params ->
            require(params.size == 2)
            predicates.propertyNotEqual(
                parsePropertyPath(context, params[0]),
                params[1] as QJson.QJsonPrimitive,
            )
        },
        "g" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            // evaluate widens a QLong to Double, so a literal 5 arrives as 5.0 and passes this
            // Double cast.
            predicates.isGreater(evaluate(context, params[0]) as Double)
        },
        "g_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            // The property form accepts any Number, while the plain form above needs the evaluated
            // value to be a Double.
            predicates.propertyGreater(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "ge" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            predicates.isGreaterEqual(evaluate(context, params[0]) as Double)
        },
        "ge_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.propertyGreaterEqual(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "l" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            // Same shape as "g": a single param that must evaluate to a Double.
            predicates.isLess(evaluate(context, params[0]) as Double)
        },
        "l_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.propertyLess(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "le" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            predicates.isLessEqual(evaluate(context, params[0]) as Double)
        },
        "le_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.propertyLessEqual(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "s" to { context, _, params ->
            predicates.isSubstring(toLiteralIdentifier(context, params[0]))
        },
        "s_" to { context, _, params ->
            require(params.size == 2)
            // toLiteralIdentifier takes an inline string, an index into the literals table, or
            // null.
            predicates.propertySubString(
                parsePropertyPath(context, params[0]),
                toLiteralIdentifier(context, params[1]),
            )
        },
        "as" to { context, _, params ->
            higherOrderPredicate(context, params, predicates::allPredicates)
        },
        "os" to { context, _, params ->
            higherOrderPredicate(context, params, predicates::anyPredicate)
        },
        "bse" to { context, _, params ->
            require(params.size == 2)
            // The second param must evaluate to a String; a QString passes through evaluate
            // unchanged.
            predicates.binaryStringEquals(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as String,
            )
        },
        "bsne" to { context, _, params ->
            require(params.size == 2)
            predicates.binaryStringNotEquals(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as String,
            )
        },
        "bsc" to { context, _, params ->
            require(params.size == 2)
            // evaluate maps a QArray element by element, so ["a", "b"] becomes a list of two
            // Strings. The List<String> cast does not check the element types.
            predicates.binaryStringArrayContains(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as List<String>,
            )
        },
        "bsnc" to { context, _, params ->
            require(params.size == 2)
            predicates.binaryStringArrayNotContains(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as List<String>,
            )
        },
        "bsc_" to { context, _, params ->
            require(params.size == 2)
            predicates.binaryStringArrayContains_(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as List<String>,
            )
        },
        "bsnc_" to { context, _, params ->
            require(params.size == 2)
            predicates.binaryStringArrayNotContains_(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as List<String>,
            )
        },
        "pe" to { context, _, params ->
            require(params.size == 2)
            // Unlike "e_", whose primitive also stays raw, this calls the underscored Predicates
            // variant with the same two arguments.
            predicates.propertyEqual_(
                parsePropertyPath(context, params[0]),
                params[1] as QJson.QJsonPrimitive,
            )
        },
        "pn" to { context, _, params ->
            require(params.size == 2)
            predicates.propertyNotEqual_(
                parsePropertyPath(context, params[0]),
                params[1] as QJson.QJsonPrimitive,
            )
        },
        "pg" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.propertyGreater_(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "pge" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.propertyGreaterEqual_(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "pl" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.propertyLess_(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "ple" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.propertyLessEqual_(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "ps" to { context, _, params ->
            require(params.size == 2)
            // Same arguments as "s_" but routed to the underscored Predicates variant.
            predicates.propertySubString_(
                parsePropertyPath(context, params[0]),
                toLiteralIdentifier(context, params[1]),
            )
        },
        "pc" to { context, _, params ->
            require(params.size == 2)
            // The value to look for is the raw primitive, not a literal reference; "pc_" below
            // takes the literal form.
            predicates.propertyContains_(
                parsePropertyPath(context, params[0]),
                params[1] as QJson.QJsonPrimitive,
            )
        },
        "pc_" to { context, _, params ->
            require(params.size == 2)
            predicates.propertyContainsLitRef_(
                parsePropertyPath(context, params[0]),
                toLiteralIdentifier(context, params[1]),
            )
        },
        "t" to { _, _, params ->
            require(params.isEmpty())
            // Takes no params and yields the predicate from always().
            predicates.always()
        },
        "o" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            // The single param is one QArray whose elements each evaluate to a predicate. For
            // example, an array of two "t" calls yields a two-element list for orList.
            predicates.orList(evaluate(context, params[0]) as List<GeneralPredicate>)
        },
        "a" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            predicates.andList(evaluate(context, params[0]) as List<GeneralPredicate>)
        },
        "i_" to { _, _, params ->
            require(params.isEmpty())
            predicates.id()
        },
        "n0" to { _, _, params ->
            require(params.isEmpty())
            // notBooleanId is read as a property rather than called, so every use gets the value
            // Predicates holds.
            predicates.notBooleanId
        },
        "c" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            // The argument is evaluated, so a numeric literal arrives as a Double, unlike "c_",
            // which keeps the raw primitive.
            predicates.arrayContains(evaluate(context, params[0]) as Any)
        },
        "c_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.arrayContains_(parsePropertyPath(context, params[0]), params[1] as QJson.QJsonPrimitive)
        },
        "cx" to { context, _, params ->
            predicates.arrayContainsLitRef(toLiteralIdentifier(context, params[0]))
        },
        "cl_" to { context, _, params ->
            require(params.size == 2)
            predicates.arrayContainsLitRef_(
                parsePropertyPath(context, params[0]),
                toLiteralIdentifier(context, params[1]),
            )
        },
        "w" to { context, _, params ->
            predicates.isEqualLitRef(toLiteralIdentifier(context, params[0]))
        },
        "x" to { context, _, params ->
            predicates.isNotEqualLitRef(toLiteralIdentifier(context, params[0]))
        },
        "y" to { context, _, params ->
            require(params.size == 2)
            // "y" calls the underscored Predicates method and "y_" the plain one; the same pairing
            // holds for "z" and "z_" below.
            predicates.propertyEqualLitRef_(
                parsePropertyPath(context, params[0]),
                toLiteralIdentifier(context, params[1]),
            )
        },
        "y_" to { context, _, params ->
            require(params.size == 2)
            predicates.propertyEqualLitRef(
                parsePropertyPath(context, params[0]),
                toLiteralIdentifier(context, params[1]),
            )
        },
        "z" to { context, _, params ->
            require(params.size == 2)
            predicates.propertyNotEqualLitRef_(
                parsePropertyPath(context, params[0]),
                toLiteralIdentifier(context, params[1]),
            )
        },
        "z_" to { context, _, params ->
            require(params.size == 2)
            predicates.propertyNotEqualLitRef(
                parsePropertyPath(context, params[0]),
                toLiteralIdentifier(context, params[1]),
            )
        },
        "tw" to { context: QueryContext, _: String, params: List<QJson> ->
            val newParams = addDefaults(params, 3, QJson.QJsonPrimitive.QLong(100L))
            // With two params, addDefaults appends QLong(100), which evaluate turns into 100.0 for
            // the third argument. With one param, only one default is added, so this check fails.
            require(newParams.size == 3)
            // The first param must evaluate to a Query, so the window wraps another query command
            // rather than a predicate.
            queries.timeWindow(
                evaluate(context, newParams[0]) as Query<Any, P>,
                evaluate(context, newParams[1]) as Number,
                evaluate(context, newParams[2]) as Number,
            )
        },
        "tb" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            // Both bounds are evaluated, so nested expressions or literals are accepted as long as
            // they yield Numbers.
            predicates.timeBetween(evaluate(context, params[0]) as Number, evaluate(context, params[1]) as Number)
        },
        "te" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            predicates.timeEqual(evaluate(context, params[0]) as Number)
        },
        "te_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.timeEqual_(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "tg" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            predicates.timeGreater(evaluate(context, params[0]) as Number)
        },
        "tg_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.timeGreater_(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "tge" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            predicates.timeGreaterEqual(evaluate(context, params[0]) as Number)
        },
        "tge_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.timeGreaterEqual_(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "tl" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            predicates.timeLess(evaluate(context, params[0]) as Number)
        },
        "tl_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.timeLess_(
                parsePropertyPath(context, params[0]),
                evaluate(context, params[1]) as Number,
            )
        },
        "tle" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            predicates.timeLessEqual(evaluate(context, params[0]) as Number)
        },
        "tle_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.timeLessEqual_(
                parsePropertyPath(
                    context,
                    params[0],
                ),
                evaluate(context, params[1]) as Number,
            )
        },
        "tn" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            predicates.timeNotEqual(evaluate(context, params[0]) as Number)
        },
        "tn_" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            predicates.timeNotEqual_(
                parsePropertyPath(
                    context,
                    params[0],
                ),
                evaluate(context, params[1]) as Number,
            )
        },
        "vq" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            // The single param must evaluate to a Query, which viewQuery wraps.
            queries.viewQuery(evaluate(context, params[0]) as Query<Any, P>)
        },
        "ftn" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 3)
            // Takes a query, an event given as a name or an index into the events table, and a
            // count that is evaluated to a Number.
            queries.firstN(
                evaluate(
                    context,
                    params[0],
                ) as Query<Any, P>,
                toEventIdentifier(context, params[1]),
                evaluate(context, params[2]) as Number,
            )
        },
        "ltn" to { context: QueryContext, _: String, params: List<QJson> ->
            val params2 = addDefaults(params, 4, QJson.QJsonPrimitive.QLong(1L))
            // With three params, the fourth becomes QLong(1), evaluated to 1.0. Fewer than three
            // leave the list short, and this check fails.
            require(params2.size == 4)
            queries.lastN(
                evaluate(
                    context,
                    params2[0],
                ) as Query<Any, P>,
                toEventIdentifier(context, params2[1]),
                evaluate(context, params2[2]) as Number,
                evaluate(context, params2[3]) as Number,
            )
        },
        "cw" to { context: QueryContext, _: String, params: List<QJson> ->
            val params2 = addDefaults(params, 3, DefaultValues.eventDefault)
            // Only the third param can be omitted; it then defaults to DefaultValues.eventDefault
            // and goes through evaluateFunction like the second.
            require(params2.size == 3)
            queries.countWhere(
                toEventIdentifier(context, params2[0]),
                evaluateFunction(context, params2[1]),
                evaluateFunction(context, params2[2]),
            )
        },
        "cb" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 4)
            // The bound is read by toLong, so it must be a literal QLong. A QDouble or a nested
            // call is rejected, unlike the evaluated numbers elsewhere.
            queries.boundedCountWhere(
                toEventIdentifier(context, params[0]),
                evaluateFunction(context, params[1]),
                evaluateFunction(context, params[2]),
                toLong(params[3]),
            )
        },
        "sw" to { context: QueryContext, _: String, params: List<QJson> ->
            val newParams = addDefaults(params, 4, DefaultValues.eventDefault)
            // The third param is a property path and the last is the only one that can be
            // defaulted.
            require(newParams.size == 4)
            queries.sumWhere(
                toEventIdentifier(context, newParams[0]),
                evaluateFunction(context, newParams[1]),
                parsePropertyPath(context, newParams[2]),
                evaluateFunction(context, newParams[3]),
            )
        },
        "mxw" to { context: QueryContext, _: String, params: List<QJson> ->
            val params2 = addDefaults(params, 4, DefaultValues.eventDefault)
            require(params2.size == 4)
            queries.maxWhere(
                toEventIdentifier(context, params2[0]),
                evaluateFunction(context, params2[1]),
                parsePropertyPath(context, params2[2]),
                evaluateFunction(context, params2[3]),
            )
        },
        "scq" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 3)
            // Two query expressions are followed by a function value that is evaluated and must
            // not be null.
            queries.sumQuery(
                evaluate(context, params[0]) as Query<Any, P>,
                evaluate(context, params[1]) as Query<Any, P>,
                evaluateFunction(context, params[2]),
            )
        },
        "acq" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            queries.andQuery(
                evaluate(context, params[0]) as Query<Any, P>,
                evaluate(context, params[1]) as Query<Any, P>,
            )
        },
        "ocq" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            queries.orQuery(
                evaluate(context, params[0]) as Query<Any, P>,
                evaluate(context, params[1]) as Query<Any, P>,
            )
        },
        "acqs" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size >= 2)
            // Each param is a separate query expression rather than one array, and at least two
            // are required.
            queries.andQueries(params.map { evaluate(context, it) as Query<Any, P> })
        },
        "ocqs" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size >= 2)
            queries.orQueries(params.map { evaluate(context, it) as Query<Any, P> })
        },
        "fm" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            queries.mapQuery(
                evaluateFunction(
                    context,
                    params[0],
                ),
                evaluate(context, params[1]) as Query<Any, P>,
            )
        },
        "ifp" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            // The single param must evaluate to a String.
            queries.firstPartyQuery(evaluate(context, params[0]) as String)
        },
        "itp" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 4)
            // The four params evaluate, in order, to String, String, Boolean and String.
            queries.thirdPartyQuery(
                evaluate(context, params[0]) as String,
                evaluate(context, params[1]) as String,
                evaluate(context, params[2]) as Boolean,
                evaluate(context, params[3]) as String,
            )
        },
        "isp" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 4)
            queries.secondPartyQuery(
                evaluate(context, params[0]) as String,
                evaluate(context, params[1]) as String,
                evaluate(context, params[2]) as Boolean,
                evaluate(context, params[3]) as String,
            )
        },
        "lm" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 2)
            // A String followed by a function value that must evaluate to something non-null.
            queries.lookalikeModelQuery(
                evaluate(context, params[0]) as String,
                evaluateFunction(
                    context,
                    params[1],
                ),
            )
        },
        "sq" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 1)
            queries.sessionQuery(evaluate(context, params[0]) as Query<Any, P>)
        },
        "dscq" to { context: QueryContext, _: String, params: List<QJson> ->
            require(params.size == 4)
            // Takes an event identifier, two function values and a count that must evaluate to a
            // Number.
            queries.distinctSessionCountQuery(
                toEventIdentifier(context, params[0]),
                evaluateFunction(context, params[1]),
                evaluateFunction(context, params[2]),
                evaluate(context, params[3]) as Number,
            )
        },
        "ref" to { context, _, params ->
            require(params.size == 1)
            // The index is resolved through toSubexpressionIdentifier, which parses the
            // subexpression on first use and caches it.
            predicates.ref(toSubexpressionIdentifier(context, params[0]))
        },
        "nt" to { context, _, params ->
            require(params.size == 1)
            // The param is evaluated to a predicate and passed to not; a null result throws in
            // evaluateFunction.
            predicates.not(evaluateFunction(context, params[0]))
        },
        "acs_" to { context, _, params ->
            require(params.size == 2)
            // The second param must be an integer index into the Aho-Corasick tables; inline
            // automata are not accepted.
            predicates.propertyAhoCorasickSearch(parsePropertyPath(context, params[0]), toFSMIdentifier(context, params[1]))
        },
        "pacs" to { context, _, params ->
            require(params.size == 2)
            predicates.propertyAhoCorasickSearch_(parsePropertyPath(context, params[0]), toFSMIdentifier(context, params[1]))
        },
        "af_i" to { context, _, params ->
            val newParams = addDefaults(params, 3, DefaultValues.arrayDefault)
            require(newParams.size == 3)
            // Takes a property path and two function values; only the last can be omitted, and it
            // then falls back to DefaultValues.arrayDefault.
            predicates.arrayIntersection(parsePropertyPath(context, newParams[0]), evaluateFunction(context, newParams[1]), evaluateFunction(context, newParams[2]))
        },
        "af_l" to { context, _, params ->
            val newParams = addDefaults(params, 3, DefaultValues.arrayDefault)
            require(newParams.size == 3)
            predicates.arrayLength(parsePropertyPath(context, newParams[0]), evaluateFunction(context, newParams[1]), evaluateFunction(context, newParams[2]))
        },
        "af_m" to { context, _, params ->
            val newParams = addDefaults(params, 4, DefaultValues.arrayDefault)
            require(newParams.size == 4)
            // Takes two property paths followed by two function values, and only the final
            // function can be defaulted; the other four-param array commands share this shape.
            predicates.arrayMean(
                parsePropertyPath(context, newParams[0]),
                parsePropertyPath(context, newParams[1]),
                evaluateFunction(context, newParams[2]),
                evaluateFunction(context, newParams[3]),
            )
        },
        "af_n" to { context, _, params ->
            val newParams = addDefaults(params, 4, DefaultValues.arrayDefault)
            require(newParams.size == 4)
            predicates.arrayMin(
                parsePropertyPath(context, newParams[0]),
                parsePropertyPath(context, newParams[1]),
                evaluateFunction(context, newParams[2]),
                evaluateFunction(context, newParams[3]),
            )
        },
        "af_p" to { context, _, params ->
            val newParams = addDefaults(params, 4, DefaultValues.arrayDefault)
            require(newParams.size == 4)
            predicates.arrayProduct(
                parsePropertyPath(context, newParams[0]),
                parsePropertyPath(context, newParams[1]),
                evaluateFunction(context, newParams[2]),
                evaluateFunction(context, newParams[3]),
            )
        },
        "af_s" to { context, _, params ->
            val newParams = addDefaults(params, 4, DefaultValues.arrayDefault)
            require(newParams.size == 4)
            predicates.arraySum(
                parsePropertyPath(context, newParams[0]),
                parsePropertyPath(context, newParams[1]),
                evaluateFunction(context, newParams[2]),
                evaluateFunction(context, newParams[3]),
            )
        },
        "af_u" to { context, _, params ->
            val newParams = addDefaults(params, 3, DefaultValues.arrayDefault)
            require(newParams.size == 3)
            predicates.arrayUnion(parsePropertyPath(context, newParams[0]), evaluateFunction(context, newParams[1]), evaluateFunction(context, newParams[2]))
        },
        "af_x" to { context, _, params ->
            val newParams = addDefaults(params, 4, DefaultValues.arrayDefault)
            require(newParams.size == 4)
            predicates.arrayMax(
                parsePropertyPath(context, newParams[0]),
                parsePropertyPath(context, newParams[1]),
                evaluateFunction(context, newParams[2]),
                evaluateFunction(context, newParams[3]),
            )
        },
    )

    /**
     * pad the list of params with the trailing default values until it reaches [size]
     */
    private fun addDefaults(params: List<QJson>, size: Int, vararg values: QJson): List<QJson> {
        return buildList {
            addAll(params)
            // Appends only as many trailing defaults as are missing. With size 3, two params and
            // one default, one value is added. With one param, takeLast(2) of a single default
            // still adds just one, so the caller's size check fails. If params already exceed
            // size, takeLast gets a negative count and throws IllegalArgumentException.
            addAll(values.takeLast(size - params.size))
        }
    }

    /**
     * evaluate [json] to a non-null function value of the expected type
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> evaluateFunction(context: QueryContext, json: QJson): T = evaluate<Any>(context, json)!! as T

    /**
     * build a predicate by applying [operation] to the property and to the predicates
     * made by running the referenced command on each array element
     */
    private fun higherOrderPredicate(
        context: QueryContext,
        params: List<QJson>,
        operation: (PropertyIdentifier, List<GeneralPredicate>) -> GeneralPredicate,
    ): GeneralPredicate {
        // Expects a command reference, a property path and an array. For example, a reference to
        // "e", the path ["a"] and the array [1, 2] run "e" once with [1] and once with [2], then
        // combine the two predicates over property a.
        require(params.size == 3)

        // The FunctionRef is used only for its command name and is never evaluated here.
        val command = ((params[0]) as QJson.FunctionRef).command
        // Each array element goes to the command unevaluated, as its only param. This local list
        // shadows the predicates field within the function.
        val predicates = (params[2] as QJson.QArray).value
            .map { runCommand(context, command, listOf(it)) as GeneralPredicate }

        // The property path is parsed only after all element predicates are built, so a bad array
        // element fails first.
        return operation(parsePropertyPath(context, params[1]), predicates)
    }

    /**
     * return an [EventIdentifier]
     */
    private fun toEventIdentifier(context: QueryContext, json: QJson): EventIdentifier {
        // A string is used as the event name as is, and a QLong is an index into context.events.
        // An index outside the table throws IndexOutOfBoundsException rather than
        // IllegalArgumentException.
        return when (json) {
            is QJson.QJsonPrimitive.QString -> EventIdentifier(json.value)
            is QJson.QJsonPrimitive.QLong -> EventIdentifier(context.events[json.value.toInt()])
            else -> throw IllegalArgumentException("Not a string or int: $json")
        }
    }

    /**
     * @return a [FSMIdentifier]
     */
    private fun toFSMIdentifier(context: QueryContext, json: QJson): FSMIdentifier {
        // Only an integer index is accepted; any other form throws IllegalArgumentException.
        val ref = if (json is QJson.QJsonPrimitive.QLong) {
            json.value.toInt()
        } else {
            throw IllegalArgumentException("Must be a reference (index), was: $json")
        }

        // The selected automaton is a list of nodes, each a map whose entries are read as (String
        // key, Int value) pairs.
        val automaton = context.ahoCorasick[ref]
        val mapTable = automaton.map { it.toList() }
        // For each node, the "su" and "te" entries are dropped and every other entry becomes a
        // transition: the key's first character paired with its value, then unzipped. For example,
        // a node {"a":3, "b":5, "su":1} gives chars [a, b] and targets [3, 5].
        val mapTransform = mapTable.map {
            it.filter { (key, _) -> key != "su" && key != "te" }
                .map { (key, value) -> key.first() to value }
                .unzip()
        }
        // The second unzip splits the per-node pairs into two parallel lists, both indexed by
        // node.
        val (chars, nodeIndices) = mapTransform.unzip()
        // A node without an "su" entry gets 0 in the suffices list.
        val suffices = mapTable.map { it.find { (key, _) -> key == "su" }?.second ?: 0 }
        // A node counts as terminal when a "te" key is present, whatever its value.
        val isTerminals = mapTable.map { map -> map.any { (key, _) -> key == "te" } }

        // The four arrays have one entry per node, so index i across all of them describes node i.
        return FSMIdentifier(
            Array(chars.size) { chars[it].toCharArray() },
            Array(nodeIndices.size) { nodeIndices[it].toIntArray() },
            suffices.toIntArray(),
            isTerminals.toBooleanArray(),
        )
    }

    /**
     * Return a [LiteralIdentifier]
     */
    private fun toLiteralIdentifier(context: QueryContext, json: QJson): LiteralIdentifier {
        // A string is used inline, a QLong is an index into context.literals, and QNull produces a
        // LiteralIdentifier holding null.
        return when (json) {
            is QJson.QJsonPrimitive.QString -> LiteralIdentifier(json.value)
            is QJson.QJsonPrimitive.QLong -> LiteralIdentifier(context.literals[json.value.toInt()])
            is QJson.QJsonPrimitive.QNull -> LiteralIdentifier(null)
            else -> throw IllegalArgumentException("Not a string or int: $json")
        }
    }

    /**
     * return a [Long]
     */
    private fun toLong(json: QJson): Long {
        // Only a QLong is accepted, so a whole-number QDouble such as 3.0 is still rejected.
        return if (json is QJson.QJsonPrimitive.QLong) {
            json.value
        } else {
            throw IllegalArgumentException("Must be a Long, was: $json")
        }
    }

    /**
     * return a [PropertyIdentifier]
     */
    private fun parsePropertyPath(context: QueryContext, json: QJson): PropertyIdentifier {
        // A QLong indexes into the properties table, and an array is accepted only if every
        // element is a string. An empty array passes that check and gives an empty path; a bare
        // string or a mixed array is rejected.
        return when {
            json is QJson.QJsonPrimitive.QLong ->
                PropertyIdentifier(context.properties[json.value.toInt()])

            (json is QJson.QArray) && json.value.all { it is QJson.QJsonPrimitive.QString } ->
                PropertyIdentifier(json.value.map { (it as QJson.QJsonPrimitive.QString).value })

            else -> throw IllegalArgumentException("Not a string or list of strings: $json")
        }
    }

    /**
     * @return a [SubexpressionIdentifier]
     */
    private fun toSubexpressionIdentifier(context: QueryContext, input: QJson): SubexpressionIdentifier {
        // The reference must be a QLong; other QJson types fail this cast with ClassCastException.
        val index = (input as QJson.QJsonPrimitive.QLong).value.toInt()

        // parsed holds the results of earlier references made during the same parse call.
        val foundParsed = context.subexpressions.parsed[index]
        // On a cache miss the stored entry is evaluated and then cached, so later references reuse
        // the same object. A failure throws before anything is stored, so the next reference tries
        // again.
        val determinedParsed = if (foundParsed == null) {
            // Only calls and references are allowed as subexpressions; literal entries are
            // rejected.
            val unparsed = context.subexpressions.unparsed[index]

            (
                when (unparsed) {
                    is QJson.FunctionRef -> evaluate<Any>(context, unparsed)
                    is QJson.FunctionCall -> evaluate<Any>(context, unparsed)
                    else ->
                        throw IllegalArgumentException(
                            "Unexpected type in subexpression, got $unparsed",
                        )
                }
                    ?: throw IllegalArgumentException("Unexpected null when parsing subexpression")
                ).also { context.subexpressions.parsed[index] = it }
        } else {
            foundParsed
        }

        // The index is kept alongside the parsed value.
        return SubexpressionIdentifier(determinedParsed, index)
    }

    /**
     * @return the result of the named command, cast to [T]
     */
    public fun <T> runCommand(context: QueryContext, command: String, params: List<QJson>): T {
        // An unknown command and a command that returns null end in the same exception, because
        // both reach the same elvis. The as? T cast is unchecked since T is erased, so the real
        // type check happens at the caller's own cast.
        return (
            commands[command]?.invoke(context, command, params) as? T
                ?: throw IllegalArgumentException("Not implemented command \"$command\"")
            )
    }

    /**
     * @return the evaluated value of [expression], cast to [R]
     */
    private fun <R> evaluate(context: QueryContext, expression: QJson): R? {
        // Calls run their command with their params, and references run theirs with no params.
        // Arrays are evaluated element by element into a List, QLong widens to Double so numeric
        // commands see one number type, and QNull yields null. The final as? R cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        return when (expression) {
            is QJson.FunctionCall -> runCommand<Any?>(context, expression.command, expression.params)
            is QJson.FunctionRef -> runCommand<Any?>(context, expression.command, emptyList())
            is QJson.QArray -> expression.value.map { evaluate<Any?>(context, it) }
            is QJson.QJsonPrimitive.QBoolean -> expression.value
            is QJson.QJsonPrimitive.QDouble -> expression.value
            is QJson.QJsonPrimitive.QLong -> expression.value.toDouble()
            is QJson.QJsonPrimitive.QNull -> null
            is QJson.QJsonPrimitive.QString -> expression.value
        } as? R
    }
}

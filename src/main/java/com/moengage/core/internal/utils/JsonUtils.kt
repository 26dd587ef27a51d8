/*
 * Holds shared kotlinx.serialization Json instances and thin helpers that encode and decode
 * through them, plus converters that turn arbitrary values or JSON elements into typed Kotlin
 * values. Every helper uses defaultJsonSerializer unless the caller passes another Json, so the
 * settings live in the private configure functions below. The typed readers pick a branch from the
 * reified class at runtime, so only the eight listed types are accepted and any other throws
 * UnsupportedOperationException.
 */
package com.moengage.core.internal.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * Pretty-prints its output. With explicitNulls off, it leaves out null properties when encoding
 * and lets missing nullable fields decode as null.
 */
internal val defaultJsonSerializer = Json {
    configureDefaultJson(this)
}

/**
 * Has the same settings as the default plus ignoreUnknownKeys, so payloads with extra fields still
 * decode. Its configuration matches defaultPayloadParserJsonSerializer.
 */
internal val payloadParserJsonSerializer = Json {
    configurePayloadParserJson(this)
}

internal val defaultPayloadParserJsonSerializer = Json {
    configureDefaultPayloadParserJson(this)
}

internal inline fun <reified T> decodeFromJsonObject(
    jsonObject: JsonObject,
    json: Json = defaultJsonSerializer
): T = json.decodeFromJsonElement(jsonObject)


internal fun <T> decodeFromString(
    deserializer: DeserializationStrategy<T>,
    value: String,
    json: Json = defaultJsonSerializer
): T = json.decodeFromString(deserializer, value)

internal inline fun <reified T> decodeFromString(
    value: String,
    json: Json = defaultJsonSerializer
): T = json.decodeFromString(value)

/**
 * The cast requires the value to encode as a JSON object, so a value that encodes to a primitive
 * or an array throws ClassCastException.
 */
internal fun <T> encodeToJsonObject(
    serializer: SerializationStrategy<T>,
    value: T,
    json: Json = defaultJsonSerializer
): JsonObject = json.encodeToJsonElement(serializer, value) as JsonObject


internal inline fun <reified T> encodeToJsonObject(
    value: T,
    json: Json = defaultJsonSerializer
): JsonObject = json.encodeToJsonElement(value) as JsonObject

internal fun <T> encodeToString(
    serializer: SerializationStrategy<T>,
    value: T,
    json: Json = defaultJsonSerializer,
): String = json.encodeToString(serializer, value)


internal inline fun <reified T> encodeToString(
    value: T,
    json: Json = defaultJsonSerializer,
): String = json.encodeToString(value)

/**
 * Strings wrapped in braces or brackets are parsed with the default Json, so the text {"a":1}
 * becomes a JsonObject. The text {oops} fails to parse and falls back to a string primitive. Other
 * strings, numbers and booleans become primitives, and anything else is stored as its toString().
 */
fun convertToJsonElement(value: Any): JsonElement {
    return try {
        when (value) {
            is String -> {
                if (value.startsWith("{") && value.endsWith("}")) {
                    // Parse as JSON object
                    Json.parseToJsonElement(value)
                } else if (value.startsWith("[") && value.endsWith("]")) {
                    // Parse as JSON array
                    Json.parseToJsonElement(value)
                } else {
                    // Keep as string
                    JsonPrimitive(value)
                }
            }

            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString()) // Default fallback
        }
    } catch (e: Throwable) {
        // If parsing fails, store it as a string
        JsonPrimitive(value.toString())
    }
}

private fun configureDefaultJson(double: JsonBuilder) {
    double.apply {
        prettyPrint = true
        explicitNulls = false
    }
}

private fun configureDefaultPayloadParserJson(builder: JsonBuilder) {
    builder.apply {
        prettyPrint = true
        explicitNulls = false
        ignoreUnknownKeys = true
    }
}

private fun configurePayloadParserJson(builder: JsonBuilder) {
    builder.apply {
        prettyPrint = true
        explicitNulls = false
        ignoreUnknownKeys = true
    }
}

/**
 * Separates an absent key, which fails require with IllegalArgumentException, from a key holding
 * JSON null, which returns null. A String request reads the primitive content, so a stored 5
 * yields "5", while a numeric request on non-numeric content throws.
 */
internal inline fun <reified T : Any> JsonObject.getValueFromJson(key: String): T? {

    require(containsKey(key)) { "Key '$key' is missing in JsonObject." }

    val jsonValue = this[key] ?: return null

    if (jsonValue is JsonNull) return null

    return when (T::class) {
        Int::class -> jsonValue.jsonPrimitive.int
        Long::class -> jsonValue.jsonPrimitive.long
        Double::class -> jsonValue.jsonPrimitive.double
        Float::class -> jsonValue.jsonPrimitive.float
        Boolean::class -> jsonValue.jsonPrimitive.boolean
        String::class -> jsonValue.jsonPrimitive.content
        JsonObject::class -> jsonValue.jsonObject
        JsonArray::class -> jsonValue.jsonArray

        else -> {
            throw UnsupportedOperationException("Unsupported type requested: ${T::class}")
        }
    } as T?
}


/**
 * Uses the same type mapping as getValueFromJson but has no null handling. JsonNull counts as a
 * primitive, so to<String>() on it returns "null" and numeric requests on it throw.
 */
internal inline fun <reified T : Any> JsonElement.to(): T = when (T::class) {
    Int::class -> this.jsonPrimitive.int
    Long::class -> this.jsonPrimitive.long
    Double::class -> this.jsonPrimitive.double
    Float::class -> this.jsonPrimitive.float
    Boolean::class -> this.jsonPrimitive.boolean
    String::class -> this.jsonPrimitive.content
    JsonObject::class -> this.jsonObject
    JsonArray::class -> this.jsonArray

    else -> {
        throw UnsupportedOperationException("Unsupported type requested: ${T::class}")
    }
} as T

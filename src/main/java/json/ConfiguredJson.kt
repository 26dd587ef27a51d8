/*
 * Subclasses Json, passing the given configuration and serializers module straight to its
 * constructor.
 */
package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule

class ConfiguredJson constructor(configuration: JsonConfiguration, module: SerializersModule): Json(configuration, module)

/*
 * Converts an InitConfig to and from a kotlinx.serialization structure of sixteen named elements,
 * handing each nested config to that type's own serializer. The descriptor fixes the element
 * order, and serialize and deserialize both refer to elements only by their position in that
 * order, so indices 0 to 15 must mean the same field in all three places. Decoding starts from a
 * fresh InitConfig and overwrites only the fields present in the input. Encoding always writes
 * every field, in index order.
 */
package com.moengage.core.internal.serializers

import com.moengage.core.DataCenter
import com.moengage.core.config.CardConfig
import com.moengage.core.config.DataSyncConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.config.ProjectConfig
import com.moengage.core.config.PushConfig
import com.moengage.core.config.RttConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.config.UserRegistrationConfig
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.model.initialisation.InitialisationConfigSource
import com.moengage.core.model.IntegrationPartner
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Fields are assigned one at a time after construction, so every InitConfig property touched here
 * must be settable.
 */
internal class InitConfigSerializer : KSerializer<InitConfig> {

    /**
     * Built once per serializer instance; the element order set here is what the numeric indices
     * in deserialize and serialize point to.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("InitConfig") {
        populateDescriptor(this)
    }

    private companion object {
        /**
         * Each element call appends at the next index, so "appId" is 0 and "projectConfig" is 15.
         * A new field belongs at the end, with matching branches added to both deserialize and
         * serialize, so that existing indices do not shift.
         */
        fun populateDescriptor(builder: ClassSerialDescriptorBuilder) = builder.run {
            element("appId", String.serializer().descriptor)
            element("dataCenter", DataCenter.serializer().descriptor)
            element("cardConfig", CardConfig.serializer().descriptor)
            element("push", PushConfig.serializer().descriptor)
            element("log", LogConfig.serializer().descriptor)
            element("trackingOptOut", TrackingOptOutConfig.serializer().descriptor)
            element("rtt", RttConfig.serializer().descriptor)
            element("inApp", InAppConfig.serializer().descriptor)
            element("dataSync", DataSyncConfig.serializer().descriptor)
            // This is the only nullable element. The descriptor, the decode branch and the encode
            // call for index 9 all use the nullable wrapper, so a null partner can be written and
            // read back.
            element("integrationPartner", IntegrationPartner.serializer().nullable.descriptor)
            element("storageSecurityConfig", StorageSecurityConfig.serializer().descriptor)
            element("networkRequestConfig", NetworkRequestConfig.serializer().descriptor)
            element("userRegistrationConfig", UserRegistrationConfig.serializer().descriptor)
            element("environmentConfig", MoEngageEnvironmentConfig.serializer().descriptor)
            element("source", InitialisationConfigSource.serializer().descriptor)
            element("projectConfig", ProjectConfig.serializer().descriptor)
        }
    }

    /**
     * The loop asks the decoder for the next element index until DECODE_DONE is returned, so
     * elements can arrive in any order and can be absent. For example, input that holds only appId
     * and log sets those two fields and leaves the rest as the constructor made them.
     */
    override fun deserialize(decoder: Decoder): InitConfig {
        // This is the starting object, and any element missing from the input keeps its value from
        // here, including the app id passed to the constructor.
        val initConfig = InitConfig("")
        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Any index other than DECODE_DONE or 0 to 15 falls to the else branch and is dropped
            // without changing the config.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // appId is decoded as a primitive string, not through a nested serializer, to
                // match its String descriptor.
                0 -> initConfig.appId = compositeDecoder.decodeStringElement(descriptor, index)
                1 -> initConfig.dataCenter =
                    compositeDecoder.decodeSerializableElement(descriptor, index, DataCenter.serializer())
                2 -> initConfig.cardConfig =
                    compositeDecoder.decodeSerializableElement(descriptor, index, CardConfig.serializer())
                3 -> initConfig.push =
                    compositeDecoder.decodeSerializableElement(descriptor, index, PushConfig.serializer())
                4 -> initConfig.log =
                    compositeDecoder.decodeSerializableElement(descriptor, index, LogConfig.serializer())
                5 -> initConfig.trackingOptOut = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    index,
                    TrackingOptOutConfig.serializer()
                )
                6 -> initConfig.rtt =
                    compositeDecoder.decodeSerializableElement(descriptor, index, RttConfig.serializer())
                7 -> initConfig.inApp =
                    compositeDecoder.decodeSerializableElement(descriptor, index, InAppConfig.serializer())
                8 -> initConfig.dataSync =
                    compositeDecoder.decodeSerializableElement(descriptor, index, DataSyncConfig.serializer())
                // A null in the input sets integrationPartner to null rather than leaving the
                // constructor's value.
                9 -> initConfig.integrationPartner = compositeDecoder.decodeSerializableElement(
                    descriptor, index, IntegrationPartner.serializer().nullable
                )
                10 -> initConfig.storageSecurityConfig = compositeDecoder.decodeSerializableElement(
                    descriptor, index, StorageSecurityConfig.serializer()
                )
                11 -> initConfig.networkRequestConfig = compositeDecoder.decodeSerializableElement(
                    descriptor, index, NetworkRequestConfig.serializer()
                )
                12 -> initConfig.userRegistrationConfig = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    index,
                    UserRegistrationConfig.serializer()
                )
                13 -> initConfig.environmentConfig = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    index,
                    MoEngageEnvironmentConfig.serializer()
                )
                14 -> initConfig.source = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    index,
                    InitialisationConfigSource.serializer()
                )
                15 -> initConfig.projectConfig =
                    compositeDecoder.decodeSerializableElement(descriptor, index, ProjectConfig.serializer())
                else -> {
                    // nothing to do
                }
            }
        }
        // The structure is closed only after the loop has consumed every element, so the format
        // finishes reading this object before the caller continues.
        compositeDecoder.endStructure(descriptor)
        return initConfig
    }

    /**
     * Writes all sixteen elements in descriptor order, with no element skipped even when it holds
     * its default value.
     */
    override fun serialize(encoder: Encoder, value: InitConfig) {

        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.run {
            // Each literal index here must equal the element's position in populateDescriptor, or
            // the value would be written under another field's name.
            encodeStringElement(descriptor, 0, value.appId)
            encodeSerializableElement(descriptor, 1, DataCenter.serializer(), value.dataCenter)
            encodeSerializableElement(descriptor, 2, CardConfig.serializer(), value.cardConfig)
            encodeSerializableElement(descriptor, 3, PushConfig.serializer(), value.push)
            encodeSerializableElement(descriptor, 4, LogConfig.serializer(), value.log)
            encodeSerializableElement(
                descriptor, 5, TrackingOptOutConfig.serializer(),
                value.trackingOptOut
            )
            encodeSerializableElement(descriptor, 6, RttConfig.serializer(), value.rtt)
            encodeSerializableElement(descriptor, 7, InAppConfig.serializer(), value.inApp)
            encodeSerializableElement(descriptor, 8, DataSyncConfig.serializer(), value.dataSync)
            // A null integrationPartner is encoded as an explicit null through the nullable
            // serializer, so it round-trips back to null in deserialize.
            encodeSerializableElement(
                descriptor, 9, IntegrationPartner.serializer().nullable, value.integrationPartner
            )
            encodeSerializableElement(
                descriptor, 10, StorageSecurityConfig.serializer(), value.storageSecurityConfig
            )
            encodeSerializableElement(
                descriptor, 11, NetworkRequestConfig.serializer(), value.networkRequestConfig
            )
            encodeSerializableElement(
                descriptor, 12, UserRegistrationConfig.serializer(),
                value.userRegistrationConfig
            )
            encodeSerializableElement(
                descriptor,
                13,
                MoEngageEnvironmentConfig.serializer(),
                value.environmentConfig
            )
            // source and projectConfig are written last, matching their positions 14 and 15 in the
            // descriptor.
            encodeSerializableElement(
                descriptor,
                14,
                InitialisationConfigSource.serializer(),
                value.source
            )
            encodeSerializableElement(
                descriptor,
                15,
                ProjectConfig.serializer(),
                value.projectConfig
            )
        }
        // Closes the structure opened above, once all elements have been written, so the encoder
        // can finish the object.
        compositeEncoder.endStructure(descriptor)
    }
}

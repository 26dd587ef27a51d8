/*
 * Turns a networking error type, an HTTP status code and an exception message into a
 * CCIeNewsErrorInformation whose texts come from string resources. Each type maps to a key prefix.
 * The description, reason and recovery suggestion are looked up under that prefix plus a fixed
 * suffix through CCIeNewsAndroidResourceManager. An HTTP code uses the type's own strings and
 * falls back to the generic strings when a resource is missing, while the non-HTTP code always
 * uses the generic strings.
 */
package com.valtalia.enews.protocol.http;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.util.CCIeNewsAndroidResourceManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * This class is used to create a key which is a concatenation of the the enum value and postFix Variables.
 * This key would be used to create a resource id to locate the message and recovery message.
 */
@Instrumented
public class CCIeNewsNetworkingError {
    /**
     * Suffixes appended to a key from convertCodeToString. For example,
     * ISSUE_FILES_DOWNLOAD_FAILED with this suffix gives
     * cci_enews_networking_error_file_download_failed_reason.
     */
    public static final String FAILURE_REASON_MSG_POSTFIX = "_failed_reason";
    public static final String ERROR_DESC_MSG_POSTFIX = "_failed_description";
    public static final String RECOVERY_SUGGESTION_MSG_POSTFIX = "_failed_recovery_suggestion";

    /**
     * Error code meaning no HTTP status was received; it selects the generic-message branch in
     * getErrorInformation.
     */
    public static final int NON_HTTP_ERROR_CODE = -1;

    public enum CCIeNewsNetworkingErrorType {
        GENERIC_ERROR,
        CCI_OBJECTS_JSON_DOWNLOAD_FAILED,
        ISSUE_FILES_DOWNLOAD_FAILED,
    }

    /**
     * httpCode is passed as the resource's format argument; the non-HTTP branch passes null here.
     */
    public static String getDescriptionMessage(String keyStr, String httpCode) {
        //Here we pass keyStr + _failed_description as stringId.
        return CCIeNewsAndroidResourceManager.getInstance().getStringResourceByStringId(keyStr + ERROR_DESC_MSG_POSTFIX,
                httpCode
        );
    }

    public static String getReasonMessage(String keyStr, String exceptionMessage) {
        //Here we pass keyStr + _failed_reason as stringId.
        return CCIeNewsAndroidResourceManager.getInstance().getStringResourceByStringId(keyStr + FAILURE_REASON_MSG_POSTFIX, exceptionMessage);
    }

    public static String getRecoverySuggestion(String keyStr) {
        //Here we pass keyStr + _failed_recovery_suggestion as stringId.
        return CCIeNewsAndroidResourceManager.getInstance().getStringResourceByStringId(keyStr + RECOVERY_SUGGESTION_MSG_POSTFIX, null);
    }

    @Nullable
    public static String convertCodeToString(CCIeNewsNetworkingErrorType type) {
        String strKey = null;
        if(type == null) return strKey;

        switch (type) {
            case GENERIC_ERROR:
                strKey = "cci_enews_error_during_issue_downloading";
                break;
            case CCI_OBJECTS_JSON_DOWNLOAD_FAILED:
                strKey = "cci_enews_networking_error_cciobjects_json_download";
                break;
            case ISSUE_FILES_DOWNLOAD_FAILED:
                strKey = "cci_enews_networking_error_file_download";
                break;
        }

        return strKey;
    }

    public static CCIeNewsErrorInformation getErrorInformation(
            CCIeNewsNetworkingErrorType type,
            int errorCode,
            String exceptionMessage
    ){
        CCIeNewsErrorInformation errorInformation = null;

        if(type == null) return errorInformation;

        String keyStr = convertCodeToString(type);

        if(keyStr == null  || keyStr.isEmpty()) return errorInformation;


        // HTTP branch: the status code fills the description, while the exception message is kept
        // only as a field of the result and appears in no text.
        if(errorCode != NON_HTTP_ERROR_CODE) {
            try {
                String errorDescription = getDescriptionMessage(keyStr, Integer.toString(errorCode));

                String errorReason  = getReasonMessage(keyStr, null);

                String recoverySuggestion = getRecoverySuggestion(keyStr);

                errorInformation =
                        new CCIeNewsErrorInformation(
                                errorDescription,
                                errorReason,
                                recoverySuggestion,
                                errorCode,
                                exceptionMessage
                        );
            }catch (Exception pE) {
                // Only a missing string resource triggers the retry with the generic key; any
                // other exception is logged and null is returned. The retry lookups run outside
                // the try, so a missing generic resource propagates to the caller.
                if(pE instanceof Resources.NotFoundException) {
                    LogInstrumentation.d(CCIeNewsNetworkingError.class.getCanonicalName(), "Error message for status code : " + Integer.toString(errorCode) + " and codeString : " + keyStr + " not found in string resource file.");
                    keyStr = convertCodeToString(CCIeNewsNetworkingErrorType.GENERIC_ERROR);

                    String errorDescription = getDescriptionMessage(keyStr, Integer.toString(errorCode));

                    String errorReason  = getReasonMessage(keyStr, null);

                    String recoverySuggestion = getRecoverySuggestion(keyStr);

                    errorInformation =
                            new CCIeNewsErrorInformation(
                                    errorDescription,
                                    errorReason,
                                    recoverySuggestion,
                                    errorCode,
                                    exceptionMessage
                            );
                }else{
                    LogInstrumentation.e(CCIeNewsNetworkingError.class.getCanonicalName(), "Could not prepare error information for code : " + Integer.toString(errorCode) + " Has exception : " + pE.getMessage());
                }
            }
        }else{
            // The non-HTTP branch ignores the given type and uses the generic strings, putting the
            // exception message into the reason text in place of a status code.
            keyStr = convertCodeToString(CCIeNewsNetworkingErrorType.GENERIC_ERROR);
            String errorDescription = getDescriptionMessage(keyStr, null);

            String errorReason  = getReasonMessage(keyStr, exceptionMessage);

            String recoverySuggestion = getRecoverySuggestion(keyStr);

            errorInformation =
                    new CCIeNewsErrorInformation(
                            errorDescription,
                            errorReason,
                            recoverySuggestion,
                            errorCode,
                            exceptionMessage
                    );
        }

        // Null when the type is null, or when a lookup failed with an exception other than a
        // missing resource.
        return errorInformation;
    }
}

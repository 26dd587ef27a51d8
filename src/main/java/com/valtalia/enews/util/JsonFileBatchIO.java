/*
 * Stores and loads JSONObjects as whole text files through FileBatchIO, so path resolution and the
 * RuntimeException on I/O failure come from there; content that does not parse raises
 * JSONException on read.
 */
package com.valtalia.enews.util;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class JsonFileBatchIO {
    public static void write(JSONObject jsonObject, File file) {
        FileBatchIO.write(JSONObjectInstrumentation.toString(jsonObject), file);
    }

    public static void write(JSONObject jsonObject, String path) {
        FileBatchIO.write(JSONObjectInstrumentation.toString(jsonObject), path);
    }

    /**
     * An empty file raises JSONException rather than returning an empty object.
     */
    public static JSONObject read(File file) throws JSONException {
        return(new JSONObject(FileBatchIO.readText(file)));
    }

    public static JSONObject read(String path) throws JSONException {
        return(new JSONObject(FileBatchIO.readText(path)));
    }
}

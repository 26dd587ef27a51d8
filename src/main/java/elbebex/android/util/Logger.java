package elbebex.android.util;

import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;

import java.text.MessageFormat;

/**
 * A wrapper class for Android Log functions.
 * 
 */
@Singleton
public class Logger {

    public static final String TIMING_LOG = "TIMING_LOG";
    
    /**
     * Bound by the name "debug". When true, every level logs whatever Log.isLoggable says;
     * otherwise the tag's configured level decides.
     */
    @Inject
    @Named("debug")
    private boolean debugMode;

    /**
     * logs information (equivalent to Log.v).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void verbose(final String tag, final String msg) {
        if (debugMode || Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    /**
     * logs information (equivalent to Log.v).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void verbose(final String tag, final String msg, final Exception e) {
        // Chosen over the varargs overload only when the third argument is typed Exception. A
        // Throwable that is not an Exception goes to the varargs form, where it becomes a format
        // argument and its stack trace is not logged.
        if (debugMode || Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg, e);
        }
    }

    /**
     * logs information (equivalent to Log.v). Parameter is formatted.
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void verbose(final String tag, final String msg, Object... params) {
        // MessageFormat placeholders are {0}, {1} and so on. A single quote starts a quoted
        // section, so a literal apostrophe must be written as two quotes. Formatting happens only
        // when the message will be logged.
        if (debugMode || Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, MessageFormat.format(msg, params));
        }
    }

    /**
     * logs debug information (equivalent to Log.d).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void debug(final String tag, final String msg) {
        if (debugMode || Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    /**
     * logs debug information (equivalent to Log.d).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void debug(final String tag, final String msg, Object... params) {
        // Same rules as the formatted verbose call: {0}-style placeholders, with doubled single
        // quotes for an apostrophe.
        if (debugMode || Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, MessageFormat.format(msg, params));
        }
    }

    /**
     * logs debug information (equivalent to Log.d).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     * @param e
     *            exception
     */
    public void debug(final String tag, final String msg, final Exception e) {
        if (debugMode || Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, e);
        }
    }

    /**
     * logs warning information (equivalent to Log.w).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void warn(final String tag, final String msg) {
        if (debugMode || Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg);
        }
    }

    /**
     * logs warning information (equivalent to Log.w).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void warn(final String tag, final String msg, Object... params) {
        if (debugMode || Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, MessageFormat.format(msg, params));
        }
    }

    /**
     * logs warning information (equivalent to Log.w).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     * @param e
     *            exception
     */
    public void warn(final String tag, final String msg, final Exception e) {
        if (debugMode || Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg, e);
        }
    }

    /**
     * logs information (equivalent to Log.i).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void info(final String tag, final String msg) {
        if (debugMode || Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, msg);
        }
    }

    /**
     * logs information (equivalent to Log.i).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void info(final String tag, final String msg, Object... params) {
        if (debugMode || Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, MessageFormat.format(msg, params));
        }
    }

    /**
     * logs information (equivalent to Log.i).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     * @param e
     *            exception
     */
    public void info(final String tag, final String msg, final Exception e) {
        if (debugMode || Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, msg, e);
        }
    }

    /**
     * logs error information (equivalent to Log.e).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void error(final String tag, final String msg) {
        // Errors are filtered like every other level, so a tag set above ERROR drops these unless
        // debugMode is on.
        if (debugMode || Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg);
        }
    }

    /**
     * logs error information (equivalent to Log.e).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     */
    public void error(final String tag, final String msg, Object... params) {
        if (debugMode || Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, MessageFormat.format(msg, params));
        }
    }

    /**
     * logs error information (equivalent to Log.e).
     * 
     * @param tag
     *            tag
     * @param msg
     *            message
     * @param e
     *            exception
     */
    public void error(final String tag, final String msg, final Exception e) {
        if (debugMode || Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, e);
        }
    }
}

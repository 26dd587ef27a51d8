package com.valtalia.enews.application;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valtalia.enews.activities.articleview.FontSizeHandler;
import com.valtalia.enews.authentication.CCIAccessProtocolManager;
import com.valtalia.enews.external.ExternalLibServiceHandler;
import com.valtalia.enews.external.serviceapi.LibServiceHandler;
import com.valtalia.enews.protocol.http.DownloadInitializer;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.CCIeNewsAndroidResourceManager;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.logger.TimberUtils;
import com.valtalia.enews.api.CCIHeaderProvider;

import java.util.Collections;
import java.util.Map;

import java.lang.ref.WeakReference;

/**
 * This class should be inherited by the client applications, will perform initializations
 */
public abstract class CCIApplication {

    /**
     * Without a callback, any initialization failure is swallowed silently.
     */
    public void init(Context context) {
        this.init(context, null);
    }

    /**
     * Should be called from the {@link android.app.Application#onCreate()} or similar methods, in order to enable initializations
     * for the CCILibrary.
     * @param context is the Application context
     * @param callback a simple callback notified whether the initialization succeeded
     */
    public void init(Context context, InitializationCallback callback) {

        // The first exception skips all remaining steps. It is reported only through the callback.
        try {
            // Initialize timber for logging
            TimberUtils.configTimber();

            // Initialize the settings manager
            CCISettingsManager.INSTANCE.init(context);

            // Runs after the settings manager and before the resource manager. Overrides run
            // inside this try, so a throw aborts init.
            initHeaderProvider();

            // Start resource manager after settings manager
            CCIeNewsAndroidResourceManager.getInstance().init(new WeakReference<>(context));

            // Initialize FileManager
            FileManager.getInstance().initialize(context);

            /* Go further only if an SDcard is available */
            if (FileManager.getInstance().hasSDCard()) {
                // Clean up the DownloadInitializer before the issue manager is used
                DownloadInitializer.cleanup();

                // Initialize IssueManagerInstance
                IssueManager.getInstance();

                // Create font sizes CSS if not exists
                FontSizeHandler.createFontSizesCssIfNotExists();
            }

            // Services registered by the subclass are added before ExternalLibServiceHandler is
            // initialized.
            setupServiceHandlers();

            ExternalLibServiceHandler.INSTANCE.initialize(context);

            // Success is reported only after every step has completed.
            if(callback != null) {
                callback.onInitializationFinished(true, null);
            }
        } catch (Exception e) {
            if(callback != null) {
                callback.onInitializationFinished(false, e);
            }
        }
    }

    /**
     * Register Services to be used automatically from the SDK.
     */
    public abstract void setupServiceHandlers();

    /**
     * See {@link ExternalLibServiceHandler#addService(LibServiceHandler)}
     */
    public void addService(@NonNull LibServiceHandler service) {
        ExternalLibServiceHandler.INSTANCE.addService(service);
    }

    /**
     * See {@link ExternalLibServiceHandler#addServiceForMainActivity(LibServiceHandler)}
     */
    public void addServiceForMainActivity(@NonNull LibServiceHandler service) {
        ExternalLibServiceHandler.INSTANCE.addServiceForMainActivity(service);
    }

    /**
     * This method can be overridden where a custom header provider is needed.
     * The default implementation registers the default header provider.
     */
    public void initHeaderProvider(){
        // Default provider, which adds no headers; subclasses override this method to register a different one.
        CCIAccessProtocolManager.INSTANCE.setHeaderProvider(new CCIHeaderProvider() {
            @Override
            public Map<String, String> getHeaders(String pIssueId) {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, String> refreshHeaders(String pIssueId) {
                return Collections.emptyMap();
            }
        });
    }

    public interface InitializationCallback {

        /**
         * @param result - whether the initialization was successful or not
         * @param exception - the exception in case there was one during initialization
         */
        void onInitializationFinished(boolean result, Exception exception);

    }
}

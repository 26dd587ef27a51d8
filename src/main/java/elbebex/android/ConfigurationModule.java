/*
 * Guice module that builds the SDK's object graph. Advertising data models, program managers,
 * programs and XML parsers are bound to concrete classes under qualifier annotations. Analytics
 * and event tracking are created as soon as the injector is, and the player comes from a provider
 * held in singleton scope. A bundled properties resource, overlaid by the caller's properties, is
 * bound as named constants. The module also supplies the context, an AuthConfig built from the
 * stored key and alias, one shared TimingLogger, and providers that make a fresh VideoPlayer,
 * Intent or MediaPlayer on each call.
 */
package elbebex.android;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.TimingLogger;

import com.google.inject.AbstractModule;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.name.Names;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import elbebex.android.advertising.liverail.model.LiveRailAdvertisingConfigDataModel;
import elbebex.android.advertising.model.AdvertisingConfigDataModel;
import elbebex.android.advertising.policy.CuePointAdvertisingProgram;
import elbebex.android.advertising.policy.CuePointAdvertisingProgramManager;
import elbebex.android.advertising.policy.IAdvertisingProgram;
import elbebex.android.advertising.policy.IAdvertisingProgramManager;
import elbebex.android.advertising.policy.MediaAdvertisingProgram;
import elbebex.android.advertising.policy.MediaAdvertisingProgramManager;
import elbebex.android.advertising.vast.model.VastAdvertisingConfigDataModel;
import elbebex.android.advertising.vast.tracking.EventTrackingManager;
import elbebex.android.analytics.AnalyticsManager;
import elbebex.android.annotations.AdUrlParameters;
import elbebex.android.annotations.AdvertisingConfigDataModelProviderLiveRail;
import elbebex.android.annotations.AdvertisingConfigDataModelProviderVast;
import elbebex.android.annotations.AdvertisingPolicyTypeCuePoint;
import elbebex.android.annotations.AdvertisingPolicyTypeMedia;
import elbebex.android.annotations.AdvertisingPolicyTypeTime;
import elbebex.android.annotations.ElbebexXmlContext;
import elbebex.android.annotations.Nullable;
import elbebex.android.annotations.VAST1XmlContext;
import elbebex.android.annotations.VAST2XmlContext;
import elbebex.android.player.ElbebexPlayer;
import elbebex.android.player.VideoPlayer;
import elbebex.android.util.Logger;
import elbebex.android.xml.ElbebexXmlParser;
import elbebex.android.xml.VAST1XmlParser;
import elbebex.android.xml.VAST2XmlParser;
import elbebex.android.xml.XmlParser;

public class ConfigurationModule extends AbstractModule {

  private Context context;
  private String apiKey;
  private String applicationAlias;
  private Properties configuration;
  /**
   * Starts empty and belongs to this module instance; Elbebex fills it by name at runtime.
   */
  Properties adUrlParameters = new Properties();

  /**
   * Leaves every field null, so configure merges nothing extra, context() yields null and
   * AuthConfig carries a null key and alias.
   */
  public ConfigurationModule() {
  }

  public ConfigurationModule(Context context, String apiKey, String applicationAlias,
      Properties configuration) {
    this.context = context;
    this.apiKey = apiKey;
    this.applicationAlias = applicationAlias;
    this.configuration = configuration;
  }

  @Override
  protected void configure() {
    // Each interface has several implementations, and the injection point picks one through its
    // qualifier annotation; an unqualified request for these interfaces has no binding here.
    bind(AdvertisingConfigDataModel.class)
        .annotatedWith(AdvertisingConfigDataModelProviderLiveRail.class)
        .to(LiveRailAdvertisingConfigDataModel.class);
    bind(AdvertisingConfigDataModel.class)
        .annotatedWith(AdvertisingConfigDataModelProviderVast.class)
        .to(VastAdvertisingConfigDataModel.class);
    bind(IAdvertisingProgramManager.class).annotatedWith(AdvertisingPolicyTypeMedia.class).to(
        MediaAdvertisingProgramManager.class);
    // The Time policy resolves to the same manager class as Media; only the cue point policy gets
    // its own manager.
    bind(IAdvertisingProgramManager.class).annotatedWith(AdvertisingPolicyTypeTime.class).to(
        MediaAdvertisingProgramManager.class);
    bind(IAdvertisingProgramManager.class).annotatedWith(AdvertisingPolicyTypeCuePoint.class).to(
        CuePointAdvertisingProgramManager.class);
    bind(XmlParser.class).annotatedWith(ElbebexXmlContext.class).to(ElbebexXmlParser.class);
    bind(XmlParser.class).annotatedWith(VAST2XmlContext.class).to(VAST2XmlParser.class);
    bind(XmlParser.class).annotatedWith(VAST1XmlContext.class).to(VAST1XmlParser.class);
    bind(IAdvertisingProgram.class).annotatedWith(AdvertisingPolicyTypeMedia.class).to(
        MediaAdvertisingProgram.class);
    bind(IAdvertisingProgram.class).annotatedWith(AdvertisingPolicyTypeCuePoint.class).to(
        CuePointAdvertisingProgram.class);
    // Eager singletons are built while the injector is being created, even in the development
    // stage, so Elbebex.destroy later fetches these same instances.
    bind(AnalyticsManager.class).asEagerSingleton();
    bind(EventTrackingManager.class).asEagerSingleton();
    // Singleton scope means ElbebexPlayerProvider.get runs at most once per injector; every later
    // request gets that same player.
    bind(ElbebexPlayer.class).toProvider(Elbebex.ElbebexPlayerProvider.class).in(Singleton.class);

    // Runs once, during injector creation, so changing the resource or the caller's properties
    // afterwards has no effect on bound constants.
    Properties prop = new Properties();
    InputStream in = null;
    try {
      in = ConfigurationModule.class.getResourceAsStream("/elbebex-android-sdk.properties");
      prop.load(in);
    } catch (IOException e) {
      // A read failure is only logged; binding continues with whatever keys were loaded before it.
      Log.e("GUICE_INIT", e.getMessage(), e);
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          Log.e("GUICE_INIT", e.getMessage(), e);
        }
      }
    }
    // values passed in by the caller override the bundled defaults
    if (configuration != null) {
      // When both sources define the same key, putAll replaces the bundled value, so only the
      // caller's value gets bound.
      prop.putAll(configuration);
    }
    // Each key becomes a String constant reachable through @Named; Guice converts it where the
    // injection point asks for another type, such as the boolean flags taken by
    // ElbebexPlayerProvider.
    Names.bindProperties(binder(), prop);
    // The same mutable instance is handed to every injection point, so parameters added later
    // through Elbebex are seen by all holders.
    bind(Properties.class).annotatedWith(AdUrlParameters.class).toInstance(adUrlParameters);
  }

  /**
   * Unscoped, so it returns the stored field on every request, and may return null.
   */
  @Provides
  public Context context() {
    return context;
  }

  /**
   * Unscoped, so each injection point gets its own copy; setters called on one copy leave the
   * others unchanged.
   */
  @Provides
  public AuthConfig getAuthConfig() {
    return new AuthConfig(apiKey, applicationAlias);
  }

  /**
   * Singleton, so timing splits recorded by different components add up in one logger tagged
   * TIMING_LOG with an empty label.
   */
  @Provides
  @Singleton
  public TimingLogger getTimingLogger() {
    return new TimingLogger("TIMING_LOG", "");
  }

  /**
   * Unscoped provider: each get builds a separate VideoPlayer that shares this provider's context,
   * logger and nested providers.
   */
  public static class VideoPlayerProvider implements Provider<VideoPlayer> {

    private Context context;
    private Logger logger;
    private MediaPlayerProvider mediaPlayerProvider;
    private MusicServiceIntentProvider musicServiceIntentProvider;

    /**
     * The Nullable qualifier lets Guice pass a null Context, which context() returns when the
     * module was built without one, instead of failing the injection.
     */
    @Inject
    public VideoPlayerProvider(@Nullable Context context, Logger logger,
        MediaPlayerProvider mediaPlayerProvider,
        MusicServiceIntentProvider musicServiceIntentProvider) {
      this.context = context;
      this.logger = logger;
      this.mediaPlayerProvider = mediaPlayerProvider;
      this.musicServiceIntentProvider = musicServiceIntentProvider;
    }

    @Override
    public VideoPlayer get() {
      return new VideoPlayer(context, logger, mediaPlayerProvider, musicServiceIntentProvider);
    }

  }

  /**
   * Each call returns a new Intent carrying the music service command action; no extras or target
   * are set here.
   */
  public static class MusicServiceIntentProvider implements Provider<Intent> {

    @Override
    public Intent get() {
      return new Intent("com.android.music.musicservicecommand");
    }
  }

  /**
   * Each call creates a separate MediaPlayer that this provider does not keep or track.
   */
  public static class MediaPlayerProvider implements Provider<MediaPlayer> {

    @Override
    public MediaPlayer get() {
      return new MediaPlayer();
    }
  }
}

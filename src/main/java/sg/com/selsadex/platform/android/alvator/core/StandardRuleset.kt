/*
 * Builds one shared Ruleset that describes, for each AlvatorEvent, the event name each
 * AnalyticsServiceType is given, plus per-service payload rules. Each EventRuleset pairs an
 * eventName map keyed by service with optional payloadKey rules, includedPayload holding fixed
 * key-value pairs per service, and excludedPayload holding key sets per service. A second map,
 * keyed by payload key alone rather than by event, holds masked service sets. Both maps are
 * wrapped into a single Ruleset at the end of the run block, so callers see only standardRuleSet.
 */
package sg.com.selsadex.platform.android.alvator.core

import sg.com.selsadex.platform.android.alvator.core.payload.ClickAction
import sg.com.selsadex.platform.android.alvator.core.payload.ClickCategory
import sg.com.selsadex.platform.android.alvator.core.payload.InternalPayloadKey
import sg.com.selsadex.platform.android.alvator.core.payload.AlvatorPayloadKey

/**
 * As a top-level val initialized through run, the table is built once, when the file's class is
 * first loaded, and every caller reads that same instance. The final toMutableMap calls copy only
 * the outer maps. The EventRuleset and PayloadKeyRuleset objects inside are shared, so changing
 * their mutable maps or sets at runtime changes standardRuleSet for every reader. A service
 * missing from an event's eventName map has no name for that event here. For example, VideoStart
 * names only googleAnalytics, so neuron has none.
 */
val standardRuleSet: Ruleset = run {
    // These aliases are the enum constants themselves, so the == checks in filterNot compare the
    // same objects. Rules built from AnalyticsServiceType.entries cover every enum constant, so a
    // service added to the enum joins them automatically. These include the ClickLabel and
    // screen-name payloadKey rules, the search-term alter map and the masked sets. Rules keyed by
    // an alias must be edited by hand. For googleAnalytics, ScreenView and VirtualScreenView share
    // "screen_view" and differ only by IsVirtualPageView, "false" versus "true". The virtual
    // variant also excludes Pagination.
    val googleAnalytics = AnalyticsServiceType.GoogleAnalytics
    // neuron is given "CustomAction" for CustomAction, Push, Search and ArticleEmbeddedUrlClick,
    // so those four share one name for it and differ only in payload rules. CustomAction lists
    // ClickCategory and ClickAction under neuron's excludedPayload. ArticleEmbeddedUrlClick
    // instead includes those same two keys for neuron, fixed to ClickCategory.Link and
    // ClickAction.Click. MySPHUserId is masked for every service except neuron, and UserLoggedIn
    // also lists it under neuron's excludedPayload.
    val neuron = AnalyticsServiceType.Neuron
    // welredor is named only by TrackWelredorPageView, UserLoggedIn and UserLoggedOut. Login and
    // logout both map to the same update-identity name, so for welredor they are told apart only
    // by their payload rules. UpdateIdentityUserEmail is masked for every service except welredor,
    // and UserLoggedIn also puts it in welredor's excludedPayload.
    val welredor = AnalyticsServiceType.Welredor
    // gfk is named only by ScreenView, as "default". UserSubscriptionType's masked set is every
    // enum constant except gfk.
    val gfk = AnalyticsServiceType.Gfk
    // lotame is named only by ScreenView. LotameId and LinkedVisitorId are built from all entries
    // with no filter, so their masked sets include lotame itself and every other service.
    val lotame = AnalyticsServiceType.Lotame
    // comScore is named only by ComscoreView. The Suid rule filters out googleAnalytics and
    // neuron, so comScore, gfk, lotame, welredor and any other enum constant fall in its masked
    // set. The PseudoUserId rule filters out only neuron, so googleAnalytics is in its masked set.
    val comScore = AnalyticsServiceType.Comscore

    // Define event rulesets
    val eventNameMappings = mapOf(
      AlvatorEvent.ScreenView to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "screen_view",
          neuron to "ScreenLoad",
          gfk to "default",
          lotame to "lotame_track_page_event_name",
        ),
        payloadKey = mutableMapOf(
          InternalPayloadKey.ClickLabel.value to PayloadKeyRuleset(AnalyticsServiceType.entries.toMutableSet()),
        ),
        includedPayload = mutableMapOf(
          googleAnalytics to mapOf(
            InternalPayloadKey.IsVirtualPageView.value to "false",
          ),
        ),
      ),
      AlvatorEvent.ElementView to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "screen_view",
          neuron to "ScreenLoad",
        ),
        payloadKey = mutableMapOf(
          InternalPayloadKey.ClickLabel.value to PayloadKeyRuleset(AnalyticsServiceType.entries.toMutableSet()),
        ),
      ),
      AlvatorEvent.VirtualScreenView to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "screen_view",
          neuron to "VirtualScreenLoad",
        ),
        payloadKey = mutableMapOf(
          InternalPayloadKey.ClickLabel.value to PayloadKeyRuleset(AnalyticsServiceType.entries.toMutableSet()),
        ),
        includedPayload = mutableMapOf(
          googleAnalytics to mapOf(
            InternalPayloadKey.IsVirtualPageView.value to "true",
          ),
        ),
        excludedPayload = mutableMapOf(
          googleAnalytics to setOf(
            InternalPayloadKey.Pagination.value,
          ),
          neuron to setOf(
            InternalPayloadKey.Pagination.value,
          ),
        ),
      ),
      AlvatorEvent.CustomAction to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "custom_app_event",
          neuron to "CustomAction",
        ),
        payloadKey = mutableMapOf(
          InternalPayloadKey.ScreenNameGA3.value to PayloadKeyRuleset(AnalyticsServiceType.entries.toMutableSet()),
          InternalPayloadKey.ScreenNameGA4.value to PayloadKeyRuleset(AnalyticsServiceType.entries.toMutableSet()),
        ),
        excludedPayload = mutableMapOf(
          neuron to setOf(
            InternalPayloadKey.ClickCategory.value,
            InternalPayloadKey.ClickAction.value,
          ),
        ),
      ),
      AlvatorEvent.Push to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "campaign_details",
          neuron to "CustomAction",
        ),
      ),
      AlvatorEvent.Search to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "search",
          neuron to "CustomAction",
        ),
        payloadKey = mutableMapOf(
          InternalPayloadKey.SearchTermGA3.value to PayloadKeyRuleset(
            alter = AnalyticsServiceType.entries
              .associateWith { InternalPayloadKey.SearchTermGA4.value }.toMutableMap(),
          ),
        ),
      ),
      AlvatorEvent.ScrollDepth to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "app_scroll_depth",
          neuron to "ScrollDepth",
        ),
        excludedPayload = mutableMapOf(
          googleAnalytics to setOf(
            InternalPayloadKey.ScrollDepthPercentage.value,
          ),
          neuron to setOf(
            InternalPayloadKey.ScrollDepthPercentage.value,
          ),
        ),
      ),
      AlvatorEvent.TrackWelredorPageView to EventRuleset(
        eventName = mutableMapOf(
          welredor to "welredor_track_page_event_name",
        ),
      ),
      AlvatorEvent.UserLoggedIn to EventRuleset(
        eventName = mutableMapOf(
          welredor to "welredor_update_identity_event_name",
          neuron to "neuron_user_logged_in_event_name",
        ),
        excludedPayload = mutableMapOf(
          welredor to setOf(
            AlvatorPayloadKey.Welredor.UpdateIdentityUserEmail.value,
          ),
          neuron to setOf(
            AlvatorPayloadKey.Neuron.MySPHUserId.value,
          ),
        ),
      ),
      AlvatorEvent.UserLoggedOut to EventRuleset(
        eventName = mutableMapOf(
          welredor to "welredor_update_identity_event_name",
          neuron to "neuron_user_logged_out_event_name",
        ),
      ),

      AlvatorEvent.ComscoreView to EventRuleset(
        eventName = mutableMapOf(
          comScore to "comscore_view_event_name",
        ),
      ),
      AlvatorEvent.ArticleEmbeddedUrlClick to EventRuleset(
        eventName = mutableMapOf(
          neuron to "CustomAction",
        ),
        includedPayload = mutableMapOf(
          neuron to mapOf(
            InternalPayloadKey.ClickCategory.value to ClickCategory.Link.value,
            InternalPayloadKey.ClickAction.value to ClickAction.Click.value,
          ),
        ),
      ),

      AlvatorEvent.VideoStart to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "video_start",
        ),
      ),
      AlvatorEvent.VideoPlay to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "video_play",
        ),
      ),
      AlvatorEvent.VideoPause to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "video_pause",
        ),
      ),
      AlvatorEvent.VideoClose to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "video_close",
        ),
      ),
      AlvatorEvent.VideoSeek to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "video_seek",
        ),
      ),
      AlvatorEvent.VideoShare to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "video_share",
        ),
      ),
      AlvatorEvent.VideoProgress to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "video_progress",
        ),
      ),
      AlvatorEvent.VideoComplete to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "video_complete",
        ),
      ),

      AlvatorEvent.AudioLoad to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_load",
        ),
      ),
      AlvatorEvent.AudioStart to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_start",
        ),
      ),
      AlvatorEvent.AudioPause to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_pause",
        ),
      ),
      AlvatorEvent.AudioProgress to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_progress",
        ),
      ),
      AlvatorEvent.AudioComplete to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_complete",
        ),
      ),
      AlvatorEvent.AudioRewind to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_rewind",
        ),
      ),
      AlvatorEvent.AudioForward to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_forward",
        ),
      ),
      AlvatorEvent.AudioClick to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_click",
        ),
      ),
      AlvatorEvent.AudioClose to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_close",
        ),
      ),
      AlvatorEvent.AudioClickSpeed to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_click_speed",
        ),
      ),
      AlvatorEvent.AudioResume to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_resume",
        ),
      ),
      AlvatorEvent.AudioReplay to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_replay",
        ),
      ),
      AlvatorEvent.AudioError to EventRuleset(
        eventName = mutableMapOf(
          googleAnalytics to "audio_error",
        ),
      ),
    )

    // Define payload rulesets
    val payloadRules = mapOf(
      AlvatorPayloadKey.Gfk.UserSubscriptionType.value to PayloadKeyRuleset(
        masked = AnalyticsServiceType.entries
          .filterNot { it == gfk }.toMutableSet(),
      ),
      AlvatorPayloadKey.Welredor.UpdateIdentityUserEmail.value to PayloadKeyRuleset(
        masked = AnalyticsServiceType.entries
          .filterNot { it == welredor }.toMutableSet(),
      ),
      AlvatorPayloadKey.Neuron.MySPHUserId.value to PayloadKeyRuleset(
        masked = AnalyticsServiceType.entries
          .filterNot { it == neuron }.toMutableSet(),
      ),
      InternalPayloadKey.LinkedVisitorId.value to PayloadKeyRuleset(
        masked = AnalyticsServiceType.entries.toMutableSet(),
      ),
      InternalPayloadKey.LotameId.value to PayloadKeyRuleset(
        masked = AnalyticsServiceType.entries.toMutableSet(),
      ),

      InternalPayloadKey.PseudoUserId.value to PayloadKeyRuleset(
        masked = AnalyticsServiceType.entries.filterNot { it == neuron }.toMutableSet(),
      ),
      InternalPayloadKey.Suid.value to PayloadKeyRuleset(
        masked = AnalyticsServiceType.entries.filterNot { it == googleAnalytics || it == neuron }.toMutableSet(),
      ),
    )

    // Combine event and payload rules into a single Ruleset
    Ruleset(
      event = eventNameMappings.toMutableMap(),
      payloadKey = payloadRules.toMutableMap(),
    )
  }

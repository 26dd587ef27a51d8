package sg.com.selsadex.app;

/**
 * Each field holds an Android resource ID, not the resource itself. The value has to be resolved
 * through Resources, a View lookup or an inflater before it means anything. Because the fields are
 * not final, callers read them at run time instead of inlining them, and none of them can appear
 * as a switch case label. Use if/else chains when branching on these values.
 */
public final class AppResources {
    /**
     * View IDs, matched against android:id values by findViewById or view binding. Every value in
     * this class shares the upper half 0x7F0B. Lookups resolve per view hierarchy, so the same ID
     * can appear in several layouts.
     */
    public static final class id {
        /**
         * As a worked number, 2131429006 is 0x7F0B068E. The top byte 0x7F is the app package, 0x0B
         * is the type shared by every entry in this class, and 0x068E (1678) is the entry index.
         */
        public static int tvItemTitleWidget=2131429006;
        /**
         * The values rise with the names but are not contiguous: 2131429007 is followed by
         * 2131429013. Neighbouring IDs cannot be derived by adding one; always reference the named
         * field.
         */
        public static int tvLink=2131429007;
        public static int tvTitle=2131429013;
        /**
         * The spelling tvToolbarTittle is the name the lookup depends on. Renaming this field
         * alone breaks every reference to it, so any rename has to change every use of the ID
         * along with it.
         */
        public static int tvToolbarTittle=2131429014;
        public static int txtAdjustSpeed=2131429025;
        public static int txtArticleButton=2131429026;
        public static int txtCategory=2131429027;
        public static int txtDateTime=2131429029;
        public static int txtDesc=2131429030;
        public static int txtManageSubscription=2131429034;
        public static int txtMessage=2131429035;
        public static int txtName=2131429036;
        public static int txtPages=2131429037;
        public static int txtPremiumAccessDescription=2131429039;
        public static int txtShare=2131429042;
        public static int txtSubTitle=2131429043;
        public static int txtSubscriptionName=2131429044;
        public static int txtTimer=2131429046;
        public static int txtTitle=2131429047;
        public static int txtUser=2131429048;
        public static int txtViewSectionName=2131429049;
        /**
         * Snake_case and camelCase IDs live side by side in this class and never share a value.
         * Match the exact name used by the layout being searched.
         */
        public static int updated_time=2131429063;
        public static int verticalGuide=2131429066;
        public static int videoContainer=2131429068;
        public static int videoDescription=2131429069;
        /**
         * videoDuration and video_duration are two separate IDs, 2131429070 and 2131429081. A
         * lookup with the wrong one finds no view rather than a similar one.
         */
        public static int videoDuration=2131429070;
        public static int videoFrameLayout=2131429071;
        public static int videoFrameOverlay=2131429072;
        public static int videoMuteButton=2131429073;
        public static int videoPlayButton=2131429074;
        public static int videoPoster=2131429075;
        public static int videoProgressBar=2131429076;
        public static int videoRecyclerView=2131429077;
        public static int videoShareButton=2131429078;
        /**
         * Two IDs differ from camelCase fields in this class only by case style: video_duration
         * versus videoDuration, and video_frame versus videoFrameLayout. Each is a separate value,
         * so a view declared with one is not found by the other.
         */
        public static int video_duration=2131429081;
        public static int video_frame=2131429082;
        public static int view=2131429083;
        /**
         * view2 and view3 are distinct values, 2131429085 and 2131429086. The numbers are not an
         * index into a sequence, so do not compute one from the other.
         */
        public static int view2=2131429085;
        public static int view3=2131429086;
        public static int viewBackground=2131429087;
        public static int viewBottomLine=2131429089;
        public static int viewBottomLoggedIn=2131429090;
        public static int viewBottomSwitch=2131429091;
        public static int viewBrightcoveVideo=2131429092;
        public static int viewLine=2131429094;
        public static int viewPager=2131429097;
        public static int viewPlayerHostFragment=2131429098;
        public static int viewReaderClubApp=2131429099;
        public static int viewReaderClubCompose=2131429100;
        public static int viewTopLine=2131429103;
        public static int viewWebViewBottomSpace=2131429105;
        public static int view_img=2131429107;
        public static int webView=2131429120;
        public static int webViewPlayer=2131429121;
        public static int webviewDetail=2131429123;
        public static int welcomeClick=2131429124;
        public static int welcomeLayout=2131429125;
    }

    /**
     * Integer resource IDs; all share the upper half 0x7F0C. The field is only the ID:
     * epaper_cover_span_count is 2131492880 (0x7F0C0010), not a span count. Read the actual number
     * with Resources.getInteger before using it as a count or a minimum.
     */
    public static final class integer {
        public static int epaper_cover_span_count=2131492880;
        public static int podcast_count=2131492945;
        /**
         * As with every entry here, the field is an ID, not the minimum itself. Compare a query
         * length against getInteger(search_minimum), never against this field.
         */
        public static int search_minimum=2131492948;
    }

    /**
     * Layout IDs, passed to setContentView, a LayoutInflater or a binding class. All share the
     * upper half 0x7F0E. For example, account_webview is 2131623965, or 0x7F0E001D.
     */
    public static final class layout {
        /**
         * Values rise in name order with gaps, such as 2131623977 to 2131623978 and then
         * 2131623985. A layout ID is only valid through its field, never by offset from another.
         */
        public static int account_webview=2131623965;
        public static int activity_article_detail=2131623966;
        public static int activity_brightcove_player=2131623967;
        public static int activity_category=2131623968;
        public static int activity_epaper_settings=2131623970;
        public static int activity_gallery=2131623971;
        public static int activity_main=2131623973;
        public static int activity_scrollable_portrait_video=2131623975;
        public static int activity_short_video_player=2131623976;
        public static int activity_text_to_speech_settings=2131623977;
        public static int activity_tnc=2131623978;
        public static int activity_webview=2131623979;
        public static int activity_youtube_player=2131623980;
        public static int activity_zbbrowser=2131623981;
        public static int article_list_loading_placeholder=2131623985;
        public static int base_dialog=2131623998;
        public static int bottom_sheet_font_appearance=2131623999;
        public static int button_cover_download=2131624017;
        public static int button_cover_main_download=2131624018;
        public static int cover_header_panel=2131624038;
        public static int cta_article_layout=2131624043;
        public static int cta_menu_layout=2131624044;
        public static int dialog_loading=2131624063;
        public static int dialog_touch_id_allowed=2131624064;
        public static int dialog_touch_id_denied=2131624065;
        public static int dialog_touch_id_permission=2131624066;
        public static int drawer_epaper_detail=2131624072;
        public static int drawer_epaper_search=2131624073;
        public static int epaper_cover_tab_item=2131624074;
        public static int error_content_not_displayed=2131624075;
        public static int error_file_not_found=2131624076;
        public static int error_no_network=2131624077;
        public static int flexbox_keywords=2131624092;
        public static int fragment_account=2131624096;
        public static int fragment_article_details=2131624097;
        public static int fragment_article_list=2131624098;
        public static int fragment_configuration=2131624100;
        public static int fragment_gallery=2131624103;
        public static int fragment_home=2131624104;
        public static int fragment_login_subscribe=2131624106;
        public static int fragment_menu=2131624109;
        public static int fragment_on_boarding=2131624110;
        public static int fragment_parent_cover=2131624112;
        public static int fragment_play_section_secondary=2131624113;
        public static int fragment_podcast_queue_download=2131624114;
        public static int fragment_portrait_scrollable_video=2131624115;
        public static int fragment_portrait_video=2131624116;
        public static int fragment_section_feed=2131624118;
        public static int fragment_section_play=2131624119;
        /**
         * The spelling fragment_trailing_protrait_video is the name used for this layout ID.
         * Renaming the field alone breaks every reference to it, so any rename has to change every
         * use of the ID along with it.
         */
        public static int fragment_trailing_protrait_video=2131624120;
        public static int fragment_viewpager_home=2131624121;
        public static int fragment_web_view=2131624122;
        public static int fragment_zb_home_secondary=2131624124;
        public static int fragment_zbbrowser=2131624125;
        public static int gambit_container_article_actions=2131624146;
        public static int gift_article_tooltip=2131624157;
        public static int home_screen_dialog_compose=2131624159;
        public static int iap_error_dialog=2131624160;
        public static int iap_product_banner=2131624161;
        public static int item_ads_detail=2131624169;
        public static int item_article_detail_datetime=2131624170;
        public static int item_article_detail_datetime_dropdown=2131624171;
        public static int item_article_detail_source=2131624172;
        public static int item_attachment=2131624173;
        public static int item_detail_author=2131624175;
        public static int item_detail_author_designation=2131624176;
        public static int item_detail_author_name=2131624177;
        public static int item_detail_author_name_separator_and=2131624178;
        public static int item_detail_author_name_separator_comma=2131624179;
        public static int item_detail_kicker=2131624180;
        public static int item_epaper_detail_thumbnail=2131624181;
        public static int item_horizontal_podcast_card=2131624183;
        public static int item_menu_custom=2131624184;
        public static int item_more_section=2131624185;
        public static int item_multimedia_secondary_tab=2131624186;
        public static int item_search_autocomplete=2131624188;
        public static int item_sections_bookmark=2131624189;
        public static int item_sections_menu=2131624190;
        public static int item_settings_chinese_language_settings=2131624191;
        public static int item_settings_desc=2131624192;
        public static int item_settings_header=2131624193;
        public static int item_settings_image=2131624194;
        public static int item_settings_line=2131624195;
        public static int item_settings_notification=2131624196;
        public static int item_settings_notification_pause=2131624197;
        public static int item_settings_speech_speed=2131624198;
        public static int item_settings_subscription=2131624199;
        public static int item_settings_switch=2131624200;
        public static int item_settings_text=2131624201;
        public static int item_settings_top_layout=2131624202;
        public static int item_shimmer=2131624203;
        public static int item_shimmer_article=2131624204;
        public static int item_shimmer_home=2131624205;
        public static int item_shimmer_home_bottom=2131624206;
        public static int item_shimmer_home_middle=2131624207;
        public static int item_shimmer_home_top=2131624208;
        public static int item_shimmer_paragraphs=2131624209;
        public static int item_shimmer_section_feed=2131624210;
        public static int item_short_video=2131624211;
        public static int item_story_thread=2131624212;
        public static int item_today_widget=2131624213;
        public static int layout_article_tts_speed=2131624214;
        public static int layout_author=2131624215;
        public static int layout_bottom_list_card=2131624218;
        public static int layout_custom_toast=2131624219;
        public static int layout_datetime=2131624220;
        public static int layout_empty_search=2131624222;
        public static int layout_external_view=2131624223;
        public static int layout_fingerprint_enable=2131624226;
        public static int layout_gallery_caption=2131624227;
        public static int layout_gallery_grid_item=2131624228;
        public static int layout_keyword_snack_bar=2131624229;
        public static int layout_keyword_tooltip=2131624230;
        public static int layout_login_subscribe_prompt=2131624232;
        public static int layout_main_keyword=2131624233;
        public static int layout_menu_locale_switch=2131624234;
        public static int layout_menu_login=2131624235;
        public static int layout_native_detail=2131624236;
        public static int layout_native_premium_prompt=2131624237;
        public static int layout_onboarding_login=2131624238;
        public static int layout_onboarding_login_migration=2131624239;
        public static int layout_onboarding_notification=2131624240;
        public static int layout_onboarding_progress=2131624241;
        public static int layout_onboarding_welcome=2131624242;
        public static int layout_outbrain=2131624243;
        public static int layout_podcast_player_collapsed=2131624244;
        public static int layout_podcast_player_expanded=2131624245;
        public static int layout_refresh=2131624246;
        public static int layout_refresh_updated_time=2131624247;
        public static int layout_search_results_header=2131624248;
        public static int layout_today_widget=2131624249;
        public static int layout_touch_id_denied=2131624251;
        public static int layout_translate_bottomsheet=2131624253;
        public static int layout_triple_line=2131624254;
        public static int no_internet_connection=2131624351;
        public static int playlist_entry=2131624376;
        public static int podcast_dialog_timer=2131624377;
        public static int podcast_fragment_player=2131624378;
        public static int podcast_timer_item=2131624382;
        public static int portrait_video_interface=2131624384;
        public static int premium_label=2131624402;
        public static int toast_no_network=2131624433;
        public static int toolbar=2131624434;
        public static int toolbar_back=2131624435;
        public static int toolbar_details=2131624436;
        public static int toolbar_home=2131624437;
        public static int toolbar_sectionfeed=2131624438;
        public static int toolbar_zbbrowser_bottom=2131624439;
        public static int toolbar_zbbrowser_top=2131624440;
        public static int tutorials=2131624442;
        public static int tutorials_article=2131624443;
        public static int tutorials_author=2131624444;
        public static int tutorials_epaper_cover=2131624445;
        public static int universal_player_controller=2131624449;
        public static int universal_player_controller_expanded=2131624450;
        public static int zb_home_secondary_tab_item=2131624453;
        public static int zb_media_player_controller=2131624454;
        public static int zb_short_video_media_player_controller=2131624455;
    }

    /**
     * Menu resource IDs, type 0x7F0F. bottom_nav_menu is 2131689474, or 0x7F0F0002. It is inflated
     * into a menu, not looked up as a view.
     */
    public static final class menu {
        public static int bottom_nav_menu=2131689474;
    }

    /**
     * Mipmap IDs, type 0x7F10. ic_launcher is 2131755008, exactly 0x7F100000, which makes it entry
     * index zero in this type. The drawable is picked by screen density when the ID is resolved.
     */
    public static final class mipmap {
        public static int ic_launcher=2131755008;
        public static int ic_launcher_background=2131755009;
        public static int ic_launcher_foreground=2131755010;
        public static int ic_launcher_round=2131755011;
    }

    /**
     * Navigation graph IDs, type 0x7F11. They are passed where a graph resource is expected. They
     * are not destination IDs from the id class, even though both are plain ints and the compiler
     * cannot tell them apart.
     */
    public static final class navigation {
        public static int nav_controller_navigation=2131820546;
        public static int one_activity_navigation=2131820547;
        public static int sg_sph_mobile_navigation=2131820548;
    }

    /**
     * Raw resource IDs, type 0x7F13. These are read as streams with Resources.openRawResource or
     * handed to a loader, not parsed as XML values. aboutlibraries is 2131951616, exactly
     * 0x7F130000.
     */
    public static final class raw {
        public static int aboutlibraries=2131951616;
        /**
         * The dark and light variants are separate IDs, 2131951627 and 2131951628. Choosing
         * between them is left to the caller.
         */
        public static int load_more_dark_lottie=2131951627;
        public static int load_more_light_lottie=2131951628;
        public static int pull_to_refresh_lottie=2131951635;
        public static int search_loading_animation=2131951636;
        public static int short_video_onboarding_animation=2131951637;
    }

    /**
     * String IDs, type 0x7F14; about_this_app is 2132017183, or 0x7F14001F. Pass the field to
     * getString or setText(int). Concatenating the field itself produces the decimal ID, not the
     * text. Which translation is returned depends on the configuration at the time of lookup.
     */
    public static final class string {
        public static int about_this_app=2132017183;
        /**
         * Strings ending in _url, _link or _recipient are still resource IDs. Resolve them with
         * getString before building an Intent or Uri; the int cannot be used as an address.
         */
        public static int about_us_url=2132017185;
        public static int access_premium_content=2132017190;
        public static int account_checking_label=2132017222;
        public static int action_sign_in=2132017224;
        public static int action_sign_in_short=2132017225;
        public static int advertise_url=2132017242;
        public static int advertisement=2132017243;
        public static int advertising_enq_recipient=2132017244;
        public static int advertising_enquiry=2132017245;
        public static int advertising_enquiry_subject=2132017246;
        public static int agree=2132017247;
        public static int all_content_displayed=2132017248;
        public static int app_name=2132017250;
        public static int app_store_link=2132017251;
        public static int app_update_downloaded_msg=2132017252;
        public static int appearance=2132017254;
        public static int article_detail_logo_label=2132017278;
        public static int article_detail_share_button_label=2132017279;
        /**
         * Strings used as separators, symbols or button labels are looked up the same way as
         * prose. Their text can differ per language, so do not hard-code an equivalent character
         * in place of the lookup.
         */
        public static int article_detail_source_divider_symbol=2132017280;
        public static int article_detail_subscriber_label=2132017281;
        public static int article_details_subscribe=2132017282;
        public static int authors=2132017297;
        public static int auto_download_epaper=2132017298;
        public static int back=2132017300;
        public static int become_subscriber=2132017302;
        public static int biometric_auth_error_title=2132017307;
        public static int biometric_disable=2132017308;
        public static int biometric_disabled_msg=2132017309;
        public static int biometric_enable=2132017311;
        public static int biometric_enabled_msg=2132017312;
        public static int biometric_enabled_title=2132017313;
        public static int biometric_negative_cancel_button=2132017315;
        public static int biometric_no_registered_fp_msg=2132017316;
        public static int biometric_no_registered_fp_ok=2132017317;
        public static int biometric_no_registered_fp_title=2132017318;
        public static int biometric_ok=2132017321;
        public static int biometric_subtitle=2132017322;
        public static int biometric_title=2132017323;
        public static int biometric_use_password_button=2132017324;
        public static int bookmark=2132017325;
        public static int bookmark_delete_confirmation_cancel=2132017327;
        public static int bookmark_delete_confirmation_message=2132017328;
        public static int bookmark_delete_confirmation_ok=2132017329;
        public static int bookmark_delete_success=2132017330;
        public static int bookmark_edit=2132017331;
        public static int bookmark_edit_cancel=2132017332;
        public static int bookmark_edit_delete=2132017333;
        public static int bookmark_edit_select_all=2132017334;
        public static int bookmark_login_required=2132017335;
        public static int bookmark_title=2132017337;
        public static int bookmarks=2132017340;
        public static int bookmarks_limit_button=2132017341;
        public static int bottom_button_default_text=2132017344;
        public static int bottom_sheet_cancel=2132017352;
        public static int browser_no_apps_available=2132017382;
        public static int button_forgot_password=2132017388;
        public static int button_login=2132017389;
        public static int cache_cleared_success=2132017391;
        public static int call_our_hotline=2132017399;
        public static int cancel=2132017406;
        public static int chinese_simplified=2132017508;
        public static int chinese_traditional=2132017509;
        public static int choose_your_browser=2132017511;
        public static int clear_cache=2132017513;
        public static int clear_cache_button=2132017514;
        public static int clear_cache_description=2132017515;
        public static int close=2132017517;
        public static int close_videos=2132017521;
        public static int com_google_firebase_crashlytics_mapping_file_id=2132017532;
        public static int comscore_app_name=2132017574;
        public static int connected_current_device_title=2132017584;
        public static int connected_devices=2132017585;
        public static int connected_devices_logout=2132017586;
        public static int connected_other_devices_title=2132017587;
        public static int content_desc_icon=2132017592;
        public static int content_description_registered_user_profile=2132017598;
        public static int content_description_subscriber_profile=2132017599;
        public static int crop=2132017602;
        public static int cs_email_recipients=2132017610;
        public static int cs_email_subject=2132017611;
        public static int date_by=2132017615;
        public static int date_update_by=2132017616;
        public static int default_web_client_id=2132017623;
        public static int description=2132017640;
        public static int detail_by=2132017642;
        public static int detail_premium_login=2132017643;
        public static int detail_premium_message=2132017644;
        public static int detail_premium_prompt=2132017645;
        public static int detail_premium_subscribe=2132017646;
        public static int detail_premium_subscribe_or_login=2132017647;
        public static int detail_premium_title=2132017648;
        public static int device_limit_cancel=2132017649;
        public static int device_limit_confirmation_description=2132017650;
        public static int device_limit_confirmation_title=2132017651;
        public static int device_limit_contact=2132017652;
        public static int device_limit_continue=2132017653;
        public static int device_limit_cs=2132017654;
        public static int device_limit_exceeded=2132017655;
        public static int device_limit_exceeded_description=2132017656;
        public static int device_limit_yes=2132017658;
        public static int device_not_support_language=2132017659;
        public static int dialog_button_cancel=2132017660;
        public static int dialog_button_signup=2132017661;
        public static int discover_more_topics=2132017662;
        public static int downloaded_epaper=2132017673;
        public static int downloaded_episode=2132017674;
        public static int downloaded_pdf_delete=2132017676;
        public static int email_no_apps_available=2132017688;
        public static int empty_bookmarks_content=2132017724;
        public static int empty_downloaded_pdf_content=2132017725;
        public static int epaper=2132017728;
        public static int epaper_button_login=2132017730;
        public static int epaper_button_subscribe=2132017731;
        public static int epaper_check_network_try_again=2132017733;
        public static int epaper_clear_all_downloads=2132017734;
        public static int epaper_complete=2132017735;
        public static int epaper_cover_complete=2132017736;
        public static int epaper_delete=2132017741;
        public static int epaper_delete_confirm_message=2132017743;
        public static int epaper_delete_confirm_title=2132017744;
        public static int epaper_done=2132017748;
        public static int epaper_download=2132017749;
        public static int epaper_download_canceled=2132017750;
        public static int epaper_download_complete=2132017751;
        public static int epaper_download_error=2132017752;
        public static int epaper_download_fail=2132017753;
        /**
         * Whether a string takes format arguments is decided by the resource text, not by this
         * field. getString(id, args...) and getString(id) compile against the same int either way.
         */
        public static int epaper_download_progress=2132017757;
        public static int epaper_downloading=2132017758;
        public static int epaper_empty_query_prompt=2132017760;
        public static int epaper_error_download=2132017761;
        public static int epaper_error_no_connection_desc=2132017762;
        public static int epaper_error_no_connection_title=2132017763;
        public static int epaper_latest=2132017765;
        public static int epaper_login_description=2132017766;
        public static int epaper_more=2132017769;
        public static int epaper_no_internet_connection=2132017770;
        public static int epaper_no_internet_description=2132017772;
        public static int epaper_no_internet_title=2132017773;
        public static int epaper_no_internet_toast_message=2132017774;
        /**
         * epaper_number_of_pages is a string ID, not a count. Any number in the displayed text
         * comes from the format arguments supplied at lookup.
         */
        public static int epaper_number_of_pages=2132017775;
        public static int epaper_onboarding_learn_more_text=2132017777;
        public static int epaper_onboarding_onboarding_description=2132017778;
        public static int epaper_onboarding_onboarding_title=2132017779;
        public static int epaper_onboarding_skip_text=2132017780;
        public static int epaper_onboarding_tutorial_fifth_description=2132017781;
        public static int epaper_onboarding_tutorial_fifth_title=2132017782;
        public static int epaper_onboarding_tutorial_first_description=2132017783;
        public static int epaper_onboarding_tutorial_first_title=2132017784;
        public static int epaper_onboarding_tutorial_fourth_description=2132017787;
        public static int epaper_onboarding_tutorial_fourth_title=2132017788;
        public static int epaper_onboarding_tutorial_next_button_text=2132017789;
        public static int epaper_onboarding_tutorial_second_description=2132017792;
        public static int epaper_onboarding_tutorial_second_title=2132017793;
        public static int epaper_onboarding_tutorial_start_reading_button_text=2132017794;
        public static int epaper_onboarding_tutorial_third_description=2132017795;
        public static int epaper_onboarding_tutorial_third_title=2132017796;
        public static int epaper_queue=2132017797;
        public static int epaper_screen_toolbar_downloads_text=2132017799;
        public static int epaper_search_hint=2132017801;
        public static int epaper_search_icon_description=2132017802;
        public static int epaper_settings_auto_download=2132017803;
        public static int epaper_settings_auto_download_description_body=2132017804;
        public static int epaper_settings_auto_download_description_title=2132017805;
        public static int epaper_settings_download_in_wifi_only=2132017806;
        public static int epaper_settings_downloaded_issue=2132017807;
        public static int epaper_settings_downloaded_issue_message_empty=2132017808;
        public static int epaper_settings_title=2132017809;
        public static int epaper_share_email_title=2132017811;
        public static int epaper_share_phone_title=2132017813;
        public static int epaper_share_subject_ads=2132017814;
        public static int epaper_share_subject_news=2132017815;
        public static int epaper_share_subject_prefix=2132017816;
        public static int epaper_share_title=2132017817;
        public static int epaper_share_website_title=2132017818;
        public static int epaper_subscribe_description=2132017819;
        public static int epaper_subscribe_limited_description=2132017820;
        public static int epaper_today=2132017825;
        public static int epaper_try_again=2132017827;
        /**
         * Names such as error, error_header and error_page_title_generic are separate entries with
         * separate values. Picking the wrong one still compiles and shows different text.
         */
        public static int error=2132017829;
        public static int error_bookmark_add=2132017830;
        public static int error_bookmarks_limit_msg=2132017831;
        public static int error_bookmarks_limit_title=2132017832;
        public static int error_connected_devices=2132017835;
        public static int error_content_cannot_display=2132017836;
        public static int error_file_not_found=2132017837;
        public static int error_header=2132017838;
        public static int error_http403_msg=2132017839;
        public static int error_http500_msg=2132017840;
        public static int error_logout=2132017842;
        public static int error_message_video_removed_button=2132017845;
        public static int error_message_video_removed_description=2132017846;
        public static int error_message_video_removed_title=2132017847;
        public static int error_missing_jwt=2132017848;
        public static int error_no_network_msg=2132017850;
        public static int error_no_network_title=2132017851;
        public static int error_no_search_results=2132017852;
        public static int error_no_suitable_browsers_found=2132017853;
        public static int error_open_in_browser=2132017854;
        public static int error_page_message_no_network=2132017856;
        public static int error_page_message_try_again_or_contact_us=2132017857;
        public static int error_page_technical_support=2132017860;
        public static int error_page_title_generic=2132017861;
        public static int error_page_title_no_network=2132017862;
        public static int error_page_try_again=2132017863;
        public static int error_permission_denied_desc=2132017864;
        public static int error_toast_no_network=2132017868;
        public static int error_unable_to_json_parse_msg=2132017869;
        public static int error_unable_to_resolve_host_msg=2132017870;
        public static int explore_new_podcast=2132017928;
        public static int external_view_message=2132017930;
        /**
         * These two fields are also resource IDs. Libraries that read values by resource name
         * depend on the field names staying exactly as they are.
         */
        public static int facebook_app_id=2132017936;
        public static int facebook_client_token=2132017937;
        public static int faq=2132017942;
        public static int faq_url=2132017943;
    }
}

package sg.com.selsadex.app;

/**
 * Application resource identifiers.
 */
public final class AppResources {
    
    /**
     * Each field maps a name to an int identifier. The fields are static but not final, so they
     * are not compile-time constants. They cannot be used as switch case labels, and every use
     * reads the field at run time rather than a value fixed into the caller when it was compiled.
     * Any assignment to one changes it for every later reader in the same class loader.
     */
    public static final class string {
        /**
         * In this block the values rise strictly with the field names in ASCII order, so every
         * value is distinct. They run from 2132017944 to 2132018856, which is 15464791 below
         * Integer.MAX_VALUE (2147483647). So all of them are positive and fit in an int without
         * overflow. The values skip numbers: this one is 2132017944 and the next is 2132017947. No
         * identifier can be found by adding one to a neighbour, and none can be read from its
         * position in the list.
         */
        public static int faqs_and_help=2132017944;
                
                public static int feedback_app_content=2132017947;
                
                public static int feedback_email_message=2132017948;
                
                public static int finger_print_go_to_settings=2132017949;
                
                public static int fingerprint=2132017950;
                
                public static int finish=2132017958;
                
                /**
                 * Like gcm_defaultSenderId and the google_* fields below, this holds only an int
                 * identifier, not the text it names. Code that needs the text must resolve this
                 * identifier, not use the number itself.
                 */
                public static int firebase_database_url=2132017959;
                
                /**
                 * fontSize (2132017964) comes before font_size_big (2132017965) because 'S' (0x53)
                 * sorts before '_' (0x5F). The ordering is by code point and is case-sensitive,
                 * not alphabetical by letter.
                 */
                public static int fontSize=2132017964;
                
                /**
                 * The six font_size_* identifiers, 2132017965 to 2132017970, follow their names:
                 * big, extra_big, medium, small, standard, super_big. Their numeric order
                 * therefore says nothing about which size is larger. Map each size setting to its
                 * field explicitly rather than by comparing or offsetting identifiers.
                 */
                public static int font_size_big=2132017965;
                
                public static int font_size_extra_big=2132017966;
                
                public static int font_size_medium=2132017967;
                
                public static int font_size_small=2132017968;
                
                public static int font_size_standard=2132017969;
                
                public static int font_size_super_big=2132017970;
                
                public static int further_reading=2132017976;
                
                public static int gambit_end_of_feed_title=2132017978;
                
                public static int gambit_end_to_trending=2132017979;
                
                public static int gcm_defaultSenderId=2132017982;
                
                public static int general=2132017983;
                
                public static int gift_article_analytics_copy_link=2132017987;
                
                public static int gift_article_analytics_error_dialog_click_title=2132017988;
                
                public static int gift_article_analytics_existing_url_dialog_click_title=2132017989;
                
                public static int gift_article_analytics_gifting_limit_reached_click_title=2132017990;
                
                public static int gift_article_analytics_link_expired_click_title=2132017991;
                
                public static int gift_article_analytics_new_url_dialog_click_title=2132017992;
                
                public static int gift_article_analytics_redeemed_dialog_click_title=2132017993;
                
                public static int gift_article_analytics_subscribe_nudge_click_title=2132017994;
                
                public static int gift_article_analytics_subscriber_nudge_click_title=2132017995;
                
                public static int gift_article_anonymous_user_bottom_info_label=2132017996;
                
                public static int gift_article_bottom_sheet_copied_to_clipboard=2132017997;
                
                public static int gift_article_bottom_sheet_share_gift_link_personalised_message=2132017998;
                
                public static int gift_article_can_subscribe_up_to_5_article_per_month=2132017999;
                
                public static int gift_article_dialog_link_expired_cta_text=2132018000;
                
                public static int gift_article_dialog_redeemed_cta_button_text=2132018001;
                
                public static int gift_article_email_title=2132018002;
                
                public static int gift_article_error_no_access_header=2132018003;
                
                public static int gift_article_error_no_access_message=2132018004;
                
                public static int gift_article_generate_new_url_link=2132018005;
                
                public static int gift_article_login_button=2132018006;
                
                public static int gift_article_onboarding_cta_text=2132018007;
                
                public static int gift_article_receiver_become_zaobao_member=2132018008;
                
                public static int gift_article_receiver_dialog_title=2132018009;
                
                public static int gift_article_receiver_expired_link=2132018010;
                
                public static int gift_article_receiver_subscriber_send_free_article=2132018011;
                
                public static int gift_article_registered_user_description=2132018012;
                
                public static int gift_article_send_button=2132018013;
                
                public static int gift_article_sender_dialog_title=2132018014;
                
                public static int gift_article_start_reading_button=2132018015;
                
                public static int gift_article_subscribe_now_button=2132018016;
                
                public static int gift_article_subscriber_can_send_only_5_articles=2132018017;
                
                public static int gift_article_subscriber_generate_url_info_label=2132018018;
                
                public static int gift_article_subscriber_link_expired_bottom_info_label=2132018019;
                
                public static int gift_article_subscriber_no_article=2132018020;
                
                public static int gift_article_subscriber_no_of_article_new_article=2132018021;
                
                public static int gift_article_subscriber_no_of_article_to_share=2132018022;
                
                public static int gift_article_subscriber_previously_generated_url=2132018023;
                
                public static int gift_article_subscriber_sent_all_articles=2132018024;
                
                public static int gift_article_subscriber_use_function_after_login=2132018025;
                
                public static int gift_article_subscription=2132018026;
                
                public static int gift_article_title=2132018027;
                
                public static int gift_article_tooltip_description=2132018028;
                
                public static int gift_article_tooltip_link=2132018029;
                
                public static int gift_article_tooltip_title=2132018030;
                
                public static int gift_faq_url=2132018031;
                
                /**
                 * Only the identifier is stored here. The key text is not held in this field, so
                 * reading the field yields a number, never the key.
                 */
                public static int google_api_key=2132018032;
                
                public static int google_app_id=2132018033;
                
                public static int google_crash_reporting_api_key=2132018034;
                
                public static int google_signup_message=2132018035;
                
                public static int google_storage_bucket=2132018036;
                
                public static int help=2132018037;
                
                public static int horoscope=2132018046;
                
                public static int hours_ago=2132018047;
                
                public static int iap_auto_renewable=2132018048;
                
                public static int iap_basic_subscription=2132018049;
                
                public static int iap_error=2132018050;
                
                public static int iap_error_account_not_available=2132018051;
                
                public static int iap_error_feature_not_support=2132018052;
                
                public static int iap_error_item_already_own=2132018053;
                
                public static int iap_error_product_list=2132018054;
                
                public static int iap_error_service_not_available=2132018055;
                
                public static int iap_error_title=2132018056;
                
                public static int iap_error_user_cancel=2132018057;
                
                public static int iap_introductory_condition=2132018058;
                
                /**
                 * The six cycle identifiers happen to be consecutive, 2132018059 through
                 * 2132018064. Code that picks one by cycle number should still name each field
                 * rather than add an offset to the first. The run holds only while no other name
                 * sorts between them.
                 */
                public static int iap_introductory_cycle_1=2132018059;
                
                public static int iap_introductory_cycle_2=2132018060;
                
                public static int iap_introductory_cycle_3=2132018061;
                
                public static int iap_introductory_cycle_4=2132018062;
                
                public static int iap_introductory_cycle_5=2132018063;
                
                public static int iap_introductory_cycle_6=2132018064;
                
                public static int iap_introductory_offer=2132018065;
                
                public static int iap_monthly_subscription=2132018066;
                
                public static int iap_policy=2132018067;
                
                public static int iap_premium_subscription=2132018068;
                
                public static int iap_product_already_subscriber=2132018069;
                
                public static int iap_product_item_price_format=2132018070;
                
                public static int iap_product_item_price_introductory_format=2132018071;
                
                public static int iap_product_item_renewable=2132018072;
                
                public static int iap_product_item_subscribe_text=2132018073;
                
                public static int iap_product_offer_description=2132018074;
                
                public static int iap_product_price_per=2132018075;
                
                public static int iap_product_restore_purchase=2132018076;
                
                public static int iap_subscribe_now=2132018077;
                
                public static int iap_subscription_intro_period_monthly=2132018078;
                
                public static int iap_subscription_period_monthly=2132018079;
                
                public static int iap_subscription_period_six_month=2132018080;
                
                public static int iap_subscription_period_three_month=2132018081;
                
                public static int iap_subscription_period_week=2132018082;
                
                public static int iap_subscription_period_yearly=2132018083;
                
                public static int iap_subscription_problem=2132018084;
                
                public static int iap_subscription_problem_cancel=2132018085;
                
                public static int iap_subscription_problem_click=2132018086;
                
                public static int iap_subscription_problem_description=2132018087;
                
                /**
                 * A name that is a prefix of another sorts first: iap_termOfUse is 2132018088 and
                 * iap_termOfUse_policy is 2132018089. The same holds for login_termOfUse
                 * (2132018180) and login_termOfUse_policy (2132018181). The two are separate
                 * identifiers, not a base and a variant.
                 */
                public static int iap_termOfUse=2132018088;
                
                public static int iap_termOfUse_policy=2132018089;
                
                public static int iap_weekly_subscription=2132018090;
                
                public static int invalid_password=2132018109;
                
                public static int invalid_username=2132018110;
                
                public static int just_now=2132018114;
                
                public static int keyword=2132018121;
                
                public static int keyword_snack_button_label=2132018122;
                
                public static int keyword_tooltip_dismiss_button_text=2132018123;
                
                public static int keyword_tooltip_message=2132018124;
                
                public static int label_reader_club=2132018130;
                
                public static int label_reader_club_read_more=2132018131;
                
                public static int label_setting_bookmark_entry=2132018132;
                
                public static int label_setting_coins_entry=2132018133;
                
                public static int last_active=2132018135;
                
                public static int latest=2132018136;
                
                public static int load_more_error_retry_part_one=2132018153;
                
                public static int load_more_error_retry_part_two=2132018154;
                
                public static int load_more_loading=2132018155;
                
                public static int logging_in_message=2132018160;
                
                public static int login=2132018161;
                
                public static int login_activity_welcome_back_label=2132018162;
                
                public static int login_divider_text=2132018168;
                
                public static int login_error_dismiss_button=2132018169;
                
                public static int login_error_title=2132018170;
                
                public static int login_failed=2132018171;
                
                public static int login_n_register=2132018174;
                
                public static int login_not_you=2132018175;
                
                public static int login_not_you_label=2132018176;
                
                public static int login_policy=2132018177;
                
                public static int login_termOfUse=2132018180;
                
                public static int login_termOfUse_policy=2132018181;
                
                public static int login_welcome_back=2132018182;
                
                public static int logout_toast=2132018184;
                
                public static int lt_log_into_user_sph_com_sg=2132018187;
                
                public static int manage_account=2132018260;
                
                public static int manage_subscription = 2132018263;
                
                public static int maximise_caption = 2132018284;
                
                public static int maybe_later = 2132018285;
                
                public static int media = 2132018287;
                
                public static int message_no_more_video = 2132018289;
                
                public static int migration_failure = 2132018291;
                
                public static int migration_success = 2132018292;
                
                public static int min_ago = 2132018294;
                
                public static int minimise_caption = 2132018295;
                
                public static int my_sph_signup = 2132018360;
                
                public static int na = 2132018361;
                
                public static int network_disconnect_message = 2132018371;
                
                /**
                 * network_error_message (2132018372) and network_error_msg (2132018373) are
                 * distinct identifiers. Choosing one for the other resolves to a different entry.
                 */
                public static int network_error_message = 2132018372;
                
                public static int network_error_msg = 2132018373;
                
                public static int network_error_retry = 2132018374;
                
                public static int network_error_title = 2132018375;
                
                public static int news_by = 2132018377;
                
                public static int news_ticker_next_article = 2132018379;
                
                public static int no = 2132018381;
                
                public static int no_browser_found = 2132018382;
                
                public static int no_downloaded_podcast = 2132018384;
                
                public static int no_downloaded_podcast_description = 2132018385;
                
                public static int no_queued_podcast = 2132018395;
                
                public static int no_queued_podcast_description = 2132018396;
                
                public static int no_recent_play = 2132018397;
                
                public static int no_recent_play_description = 2132018398;
                
                public static int no_search_data_found = 2132018399;
                
                public static int normal_subscriber=2132018400;
                
                public static int not_a_subcriber_yet = 2132018401;
                
                public static int notifications = 2132018411;
                
                public static int numberOfIntroductoryCycle = 2132018417;
                
                public static int ok = 2132018452;
                
                public static int onboarding_bookmark=2132018454;
                
                public static int onboarding_content=2132018455;
                
                public static int onboarding_continue=2132018456;
                
                public static int onboarding_custom=2132018457;
                
                public static int onboarding_label=2132018458;
                
                public static int onboarding_login=2132018459;
                
                public static int onboarding_login_continue=2132018460;
                
                public static int onboarding_login_desc=2132018461;
                
                public static int onboarding_login_title=2132018462;
                
                public static int onboarding_mail=2132018463;
                
                public static int onboarding_migration_login_title=2132018464;
                
                public static int onboarding_noti_desc=2132018465;
                
                public static int onboarding_noti_title=2132018466;
                
                public static int onboarding_privacy_desc=2132018467;
                
                public static int onboarding_subscribe=2132018468;
                
                public static int onboarding_subscribe_desc=2132018469;
                
                public static int onboarding_subscribe_title=2132018470;
                
                public static int onboarding_title=2132018471;
                
                public static int onboarding_tnc_desc=2132018472;
                
                public static int open_source_license=2132018474;
                
                public static int outbrain_partner_key=2132018477;
                
                public static int outbrain_widget_id=2132018478;
                
                public static int pause_all = 2132018487;
                
                public static int permission_confirm=2132018489;
                
                public static int permission_later=2132018490;
                
                public static int permission_needed_msg_denied_post_notification=2132018491;
                
                public static int permission_needed_msg_post_notification=2132018492;
                
                public static int permission_needed_title_denied_post_notification=2132018493;
                
                public static int permission_needed_title_post_notification=2132018494;
                
                public static int permission_open_setting=2132018498;
                
                public static int play_pause_video_description = 2132018509;
                
                public static int player_sleep_timer=2132018512;
                
                public static int player_stop_timer=2132018513;
                
                public static int podcast_add_queue=2132018515;
                
                public static int podcast_adjust_speed_button_tooltip=2132018516;
                
                public static int podcast_adjust_speed_fast_label=2132018517;
                
                public static int podcast_adjust_speed_layout_title=2132018518;
                
                public static int podcast_adjust_speed_slow_label=2132018519;
                
                public static int podcast_article_button_tooltip=2132018520;
                
                public static int podcast_category_text_prefix=2132018521;
                
                public static int podcast_category_text_tts=2132018522;
                
                public static int podcast_category_text_tts_prefix=2132018523;
                
                public static int podcast_download=2132018524;
                
                public static int podcast_downloaded=2132018525;
                
                public static int podcast_downloaded_delete=2132018526;
                
                public static int podcast_downloaded_episode=2132018527;
                
                public static int podcast_downloading=2132018529;
                
                public static int podcast_duration_minutes=2132018530;
                
                public static int podcast_episode_download_verb=2132018531;
                
                public static int podcast_episode_queue_verb=2132018532;
                
                public static int podcast_listing=2132018535;
                
                public static int podcast_message_download_connect_wifi=2132018536;
                
                public static int podcast_message_download_failed=2132018537;
                
                public static int podcast_message_download_not_enough_space=2132018538;
                
                public static int podcast_message_download_remove_failed=2132018539;
                
                public static int podcast_message_download_remove_success=2132018540;
                
                public static int podcast_message_download_success=2132018541;
                
                public static int podcast_message_queue_add_failed=2132018542;
                
                public static int podcast_message_queue_add_success=2132018543;
                
                public static int podcast_message_queue_remove_failed=2132018544;
                
                public static int podcast_message_queue_remove_success=2132018545;
                
                public static int podcast_module_dialog_confirm_cancel=2132018546;
                
                public static int podcast_module_dialog_listen_on_select_title=2132018547;
                
                public static int podcast_module_dialog_permission_confirm=2132018548;
                
                public static int podcast_module_item_listen_on=2132018549;
                
                public static int podcast_module_listen_on_permission_needed_message=2132018550;
                
                public static int podcast_module_player_device_chromecast=2132018551;
                
                public static int podcast_module_player_device_phone=2132018552;
                
                public static int podcast_module_user_anonymous_error=2132018553;
                
                public static int podcast_page_title_downloaded_episode=2132018554;
                
                public static int podcast_page_title_queued_episode=2132018555;
                
                public static int podcast_page_title_recent_play=2132018556;
                
                public static int podcast_play_next=2132018557;
                
                public static int podcast_playlist=2132018558;
                
                public static int podcast_playlist_check=2132018559;
                
                public static int podcast_playlist_content_desc=2132018560;
                
                public static int podcast_queued=2132018561;
                
                public static int podcast_queued_episode=2132018562;
                
                public static int podcast_queued_remove=2132018563;
                
                public static int podcast_recent_play=2132018565;
                
                public static int podcast_share=2132018566;
                
                public static int podcast_share_button_tooltip=2132018567;
                
                public static int podcast_text_to_speech_playlist_content_desc=2132018568;
                
                /**
                 * The timer identifiers follow text order, not minutes: 10 (…569), 15 (…570), 30
                 * (…571), 45 (…572), 5 (…573), 60 (…574). podcast_timer_5_min lands after
                 * podcast_timer_45_min because '4' sorts before '5'. Build any duration list from
                 * explicit field references, not by sorting identifiers.
                 */
                public static int podcast_timer_10_min=2132018569;
                
                public static int podcast_timer_15_min=2132018570;
                
                public static int podcast_timer_30_min=2132018571;
                
                public static int podcast_timer_45_min=2132018572;
                
                public static int podcast_timer_5_min=2132018573;
                
                public static int podcast_timer_60_min=2132018574;
                
                public static int podcast_timer_off=2132018575;
                
                public static int podcast_tts_playlist=2132018576;
                
                public static int portrait_video_trailing_return_to_home_text=2132018579;
                
                public static int portrait_video_trailing_title_text=2132018580;
                
                public static int premium_prompt_subscription_msg=2132018584;
                
                public static int premium_subscriber=2132018585;
                
                public static int preview=2132018586;
                
                public static int preview_content=2132018587;
                
                public static int privacy_policy=2132018590;
                
                public static int project_id=2132018594;
                
                public static int prompt_email=2132018595;
                
                public static int prompt_password=2132018596;
                
                public static int prompt_password_existing=2132018597;
                
                public static int pub_name=2132018599;
                
                public static int pub_sm=2132018600;
                
                public static int pub_zb=2132018601;
                
                public static int queued_episode = 2132018602;
                
                public static int radio_group_label=2132018603;
                
                public static int radio_text_international=2132018604;
                
                public static int radio_text_singapore=2132018605;
                
                public static int reading_settings_title=2132018609;
                
                public static int refresh=2132018611;
                
                public static int region_selection_china_description=2132018612;
                
                public static int region_selection_china_title=2132018613;
                
                public static int region_selection_confirm_button=2132018614;
                
                public static int region_selection_footer_text=2132018615;
                
                public static int region_selection_global_description=2132018616;
                
                public static int region_selection_global_title=2132018617;
                
                public static int region_selection_settings_title=2132018618;
                
                public static int region_selection_settings_toolbar_title=2132018619;
                
                public static int region_selection_singapore_description=2132018620;
                
                public static int region_selection_singapore_title=2132018621;
                
                public static int region_selection_subtitle=2132018622;
                
                public static int region_selection_title=2132018623;
                
                public static int region_selection_title_existing_user=2132018624;
                
                public static int register_subscriber=2132018625;
                
                public static int reload_app=2132018626;
                
                public static int remote_config_error_message=2132018627;
                
                public static int remote_config_error_retry=2132018628;
                
                public static int remote_config_error_title=2132018629;
                
                /**
                 * This name sorts before reorderable_appbar_title (2132018631) because 'd' comes
                 * before 'r' at the fourth character. That is why its value is the lower
                 * 2132018630. Reference it exactly as spelled here.
                 */
                public static int reoderable_login_prompt_title=2132018630;
                
                public static int reorderable_appbar_title=2132018631;
                
                public static int reorderable_cannot_remove_less_than_6_error=2132018632;
                
                public static int reorderable_loading_error=2132018633;
                
                public static int reorderable_menu_bottom_empty_text=2132018634;
                
                public static int reorderable_menu_bottom_subtitle_text=2132018635;
                
                public static int reorderable_menu_bottom_title_text=2132018636;
                
                public static int reorderable_menu_edit_button_text=2132018637;
                
                public static int reorderable_menu_save_button_text=2132018638;
                
                public static int reorderable_menu_subtitle=2132018639;
                
                public static int reorderable_menu_subtitle_edit_mode=2132018640;
                
                public static int reorderable_menu_title=2132018641;
                
                public static int rewards_point=2132018645;
                
                public static int screen_name_home=2132018657;
                
                public static int screen_name_multimedia=2132018658;
                
                public static int screen_name_my_playlists=2132018659;
                
                public static int screen_name_podcasts=2132018660;
                
                public static int screen_name_videos=2132018661;
                
                public static int scroll_up_to_view_more=2132018662;
                
                public static int search_cancel=2132018665;
                
                public static int search_discover=2132018666;
                
                public static int search_discover_see_less=2132018667;
                
                public static int search_discover_see_more=2132018668;
                
                public static int search_empty_result=2132018669;
                
                public static int search_error_length=2132018670;
                
                public static int search_hint=2132018671;
                
                public static int search_history=2132018672;
                
                public static int search_hot_keywords=2132018673;
                
                /**
                 * search_recency (2132018676) and search_recent (2132018677) are separate
                 * identifiers. So are search_relevance (2132018678) and search_relevancy
                 * (2132018679). Each pair differs by one number only because of name order.
                 */
                public static int search_recency=2132018676;
                
                public static int search_recent=2132018677;
                
                public static int search_relevance=2132018678;
                
                public static int search_relevancy=2132018679;
                
                public static int search_result=2132018680;
                
                public static int search_text_search=2132018682;
                
                public static int seekbar_title=2132018687;
                
                public static int separator_and=2132018695;
                
                public static int separator_comma=2132018696;
                
                public static int setting_general_feedback=2132018697;
                
                public static int setting_page_coin=2132018698;
                
                public static int setting_page_subscribe_now=2132018699;
                
                public static int setting_page_subscriber_user_tag=2132018700;
                
                public static int setting_page_top_layout_registered_user=2132018701;
                
                public static int setting_page_top_layout_subscriber=2132018702;
                
                public static int setting_top_layout_register_login=2132018703;
                
                public static int setting_top_layout_subscribe=2132018704;
                
                public static int setting_top_layout_title=2132018705;
                
                public static int settings=2132018706;
                
                public static int settings_email_feedback_recipients=2132018707;
                
                public static int settings_epaper_settings=2132018708;
                
                public static int settings_login=2132018709;
                
                public static int settings_login_with_fingerprint=2132018710;
                
                public static int settings_logout=2132018711;
                
                public static int settings_reading=2132018713;
                
                public static int settings_reading_font_size=2132018714;
                
                public static int share_title=2132018722;
                
                public static int share_video_description=2132018723;
                
                public static int shimmer_value=2132018727;
                
                public static int signup_prompt_message_bookmark=2132018730;
                
                public static int signup_prompt_message_share_article=2132018731;
                
                public static int signup_prompt_register_log_in=2132018732;
                
                public static int signup_prompt_title_register_to_bookmark=2132018733;
                
                public static int signup_prompt_title_register_to_share_story=2132018734;
                
                public static int smart_refresh_loading=2132018737;
                
                public static int smart_refresh_pull_to_refresh=2132018738;
                
                public static int smart_refresh_release_to_refresh=2132018739;
                
                public static int smart_refresh_success=2132018740;
                
                public static int speech=2132018744;
                
                public static int splash_ads_time_reset=2132018747;
                
                public static int start_listen_podcast=2132018750;
                
                public static int subscribe=2132018755;
                
                public static int subscribe_now=2132018756;
                
                public static int subscribe_to_enjoy_all_premium_content=2132018757;
                
                public static int subscribe_to_newsletter=2132018758;
                
                public static int subscription=2132018759;
                
                public static int subscription_feedback_recipient=2132018760;
                
                public static int subscription_feedback_subject=2132018761;
                
                public static int success=2132018762;
                
                public static int support=2132018764;
                
                public static int terms_and_conditions=2132018771;
                
                public static int text_search_results_label=2132018794;
                
                public static int text_search_results_show=2132018795;
                
                public static int text_system_settings=2132018801;
                
                /**
                 * text_to_speech_speed and its _fast and _slow forms (2132018803 to 2132018805)
                 * sort before text_to_speed_setting (2132018806). This is because 'c' in "speech"
                 * precedes 'd' in "speed". The setting identifier is not part of the speed group's
                 * run.
                 */
                public static int text_to_speech_speed=2132018803;
                
                public static int text_to_speech_speed_fast=2132018804;
                
                public static int text_to_speech_speed_slow=2132018805;
                
                public static int text_to_speed_setting=2132018806;
                
                public static int textview_forgot_password=2132018810;
                
                public static int thumbnail_page_info=2132018811;
                
                public static int title=2132018814;
                
                public static int title_account=2132018815;
                
                public static int title_activity_iap_product_list=2132018816;
                
                public static int title_activity_login=2132018817;
                
                public static int title_connected_devices=2132018818;
                
                public static int title_discover=2132018819;
                
                public static int title_downloaded_pdf=2132018820;
                
                /**
                 * title_ePaper (2132018821) sorts between title_downloaded_pdf and title_home by
                 * its lowercase 'e'. The capital 'P' later in the name does not affect its place.
                 */
                public static int title_ePaper=2132018821;
                
                public static int title_home=2132018822;
                
                public static int title_menu=2132018823;
                
                public static int title_search_history=2132018824;
                
                public static int title_search_result=2132018825;
                
                public static int title_sections=2132018826;
                
                public static int toast_message_no_internet=2132018827;
                
                public static int todo=2132018828;
                
                public static int token_expired_description=2132018829;
                
                public static int token_expired_title=2132018830;
                
                public static int tooltip_checkout_trending_section=2132018831;
                
                public static int tooltip_gamification_me_icon_desc=2132018833;
                
                public static int tooltip_gamification_me_icon_title=2132018834;
                
                public static int tooltip_gamification_redeem_desc=2132018835;
                
                public static int tooltip_got_it=2132018836;
                
                public static int tooltip_new_section=2132018838;
                
                public static int topic_section_title=2132018839;
                
                public static int topics=2132018840;
                
                public static int touch_id_allowed_description=2132018841;
                
                public static int touch_id_allowed_header=2132018842;
                
                public static int touch_id_allowed_ok=2132018843;
                
                public static int touch_id_denied_description=2132018844;
                
                public static int touch_id_denied_header=2132018845;
                
                public static int touch_id_denied_ok=2132018846;
                
                public static int touch_id_enable_description=2132018847;
                
                public static int touch_id_enable_headline=2132018848;
                
                public static int touch_sensor_label=2132018852;
                
                public static int translate_from_label=2132018853;
                
                public static int translate_show_more=2132018854;
                
                public static int translate_three_dots=2132018855;
                
                public static int translate_to_label=2132018856;
                        }
    }

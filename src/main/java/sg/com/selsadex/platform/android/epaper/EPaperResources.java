/*
 * Maps resource names to integer identifiers, laid out like an Android R class: one nested class
 * per resource kind, where each field's value is an identifier and never the resource itself.
 * Within every nested class the values share their high half and rise with the field names in
 * case-sensitive ASCII order. That high half also rises from one nested class to the next in
 * declaration order, from 0x7f05 for bool to 0x7f15 for style. The fields are public static but
 * not final, so they are not compile-time constants: they cannot serve as switch case labels, and
 * each use reads the field's current value.
 */
package sg.com.selsadex.platform.android.epaper;

/**
 * Nested class names are lower case, so a reference reads as EPaperResources.color.x or
 * EPaperResources.drawable.x, and equal field names in different nested classes never collide.
 */
public final class EPaperResources {
    
    /**
     * Identifiers of boolean resources. The int is a handle, not the flag, so a nonzero value here
     * says nothing about whether a feature is on; it must be resolved through the platform's
     * resource lookup to read the actual true or false.
     */
    public static final class bool {
        
        public static int access_control_enable=0x7f050002;
        
        public static int article_share_enabled=0x7f050003;
        
        /**
         * Gaps such as 0x7f050003 to 0x7f050005 show the identifiers are not consecutive, so never
         * derive one by adding 1 to a neighbour.
         */
        public static int articles_enabled=0x7f050005;
        
        public static int bookmark_enable_in_reader_view_bottom_nav=0x7f050007;
        
        public static int bookmark_enabled=0x7f050008;
        
        public static int bookmark_enabled_in_article=0x7f050009;
        
        public static int bookmark_enabled_in_page=0x7f05000a;
        
        public static int content_share_enabled=0x7f05000d;
        
        public static int digital_location_auto_hide=0x7f05000e;
        
        public static int digital_location_indicator_enabled=0x7f05000f;
        
        public static int disable_activity_transition_animation=0x7f050010;
        
        public static int enable_auto_move_to_offline_downloaded_page=0x7f050014;
        
        public static int enable_bottom_navigation=0x7f050016;
        
        public static int enable_native_administration_page=0x7f050019;
        
        public static int epaper_enabled_crop_issue=0x7f050020;
        
        public static int epaper_enabled_url_share=0x7f050021;
        
        public static int full_screen_button_auto_disappear=0x7f050023;
        
        public static int hide_settings_menu=0x7f050025;
        
        public static int hide_top_menu_app_icon=0x7f050026;
        
        public static int issue_auto_delete_enabled=0x7f05002d;
        
        public static int navigation_history_enabled=0x7f05002f;
        
        public static int portal_controls_reload=0x7f050031;
        
        public static int portal_navigation_bar_hidden=0x7f050032;
        
        public static int portal_navigator_enabled=0x7f050033;
        
        public static int portal_position_event_enabled=0x7f050034;
        
        public static int pull_refresh_enabled=0x7f050035;
        
        public static int reading_history_enabled=0x7f050036;
        
        public static int readout_loud_enabled=0x7f050037;
        
        public static int section_tab_text_uppercase=0x7f05003b;
        
        public static int should_show_bookmark_in_reader_view=0x7f05003c;
        
        public static int should_show_history_button=0x7f050040;
        
        public static int should_show_title_in_reder=0x7f050041;
        
        public static int show_back_button_in_reader=0x7f050042;
        
        public static int show_custom_home_button=0x7f050043;
        
        public static int show_toogle_fit_width_menu=0x7f050047;
        
        public static int single_row_overview_scrubber_enabled=0x7f050048;
        
        public static int slide_navigation_drawer_enabled=0x7f050049;
        
        public static int top_menu_controls_scrubber=0x7f05004a;
        
        public static int top_menu_show_at_opening=0x7f05004b;
        
        public static int user_settings_enabled=0x7f05004c;
    }
    /**
     * Identifiers of colour resources, not packed ARGB values. Resolve each one before drawing
     * with it, because using the raw int as a colour would paint with the identifier's bits.
     */
    public static final class color {
        
        public static int administration_initial_background_color=0x7f060023;
        
        public static int archive_menu_item_clicked=0x7f06002d;
        
        public static int archive_menu_item_disable=0x7f06002e;
        
        public static int archive_menu_item_enable=0x7f06002f;
        
        public static int archive_view_background_color=0x7f060030;
        
        public static int archive_view_category_background_color=0x7f060031;
        
        public static int archive_view_category_text_color=0x7f060032;
        
        public static int archive_view_client_specific_color=0x7f060033;
        
        public static int archive_view_goto_page_button_shadow_color=0x7f060034;
        
        public static int archive_view_item_background_color=0x7f060035;
        
        public static int article_top_menu_font_size_control=0x7f060040;
        
        public static int article_top_menu_share=0x7f060041;
        
        public static int article_topbar_navigation_color=0x7f060042;
        
        public static int articlerow_base=0x7f060044;
        
        public static int articlerow_selected=0x7f060045;
        
        public static int bookmark_preview_background_color=0x7f06009c;
        
        public static int bookmark_preview_container_background_color=0x7f06009d;
        
        public static int bookmark_preview_text_color=0x7f06009e;
        
        public static int brand_color=0x7f0600ac;
        
        public static int client_topbar_navigation_color=0x7f0600f6;
        
        public static int crop_dialog_background_color=0x7f060139;
        
        public static int crop_dialog_button_color=0x7f06013a;
        
        public static int crop_dialog_button_text_color=0x7f06013b;
        
        public static int crop_dialog_description_text_color=0x7f06013c;
        
        public static int crop_dialog_title_text_color=0x7f06013d;
        
        public static int crop_selection_border_color=0x7f06013e;
        
        public static int crop_selection_outer_color=0x7f06013f;
        
        /**
         * The same name also appears in drawable with a different value, 0x7f060140 here against
         * 0x7f080138 there, so the nested class, not the name, decides which resource is meant.
         */
        public static int crop_sharing=0x7f060140;
        
        public static int dark_brand_color=0x7f060153;
        
        public static int drag_selection_color=0x7f0601a4;
        
        public static int home_icon_with_tint=0x7f060281;
        
        public static int image_gallery_indicator_default_color=0x7f0602b4;
        
        public static int image_gallery_indicator_selected_color=0x7f0602b5;
        
        public static int issue_overview_initial_background_color=0x7f0602bf;
        
        public static int issue_preview_html_background_color=0x7f0602c0;
        
        public static int location_indicator_background_color=0x7f0602db;
        
        public static int location_indicator_color=0x7f0602dc;
        
        public static int menu_crop_issue=0x7f0604a2;
        
        public static int menu_crop_issue_content=0x7f0604a3;
        
        public static int menu_scrubber=0x7f0604af;
        
        public static int n_article_page_background=0x7f0604f6;
        
        public static int normal_floating_button=0x7f060501;
        
        public static int portal_loading_background_color=0x7f060565;
        
        public static int scrubber_selection_color=0x7f06059a;
        
        public static int section_tab_background_color=0x7f0605b6;
        
        public static int section_tab_indicator_color=0x7f0605b7;
        
        public static int section_tab_selection_color=0x7f0605b8;
        
        public static int section_tab_text_color=0x7f0605b9;
        
        public static int selected_floating_button=0x7f0605bf;
        
        public static int status_bar_color=0x7f0605e7;
        
        public static int top_menu_background_color=0x7f060628;
        
        public static int top_menu_item_text_color=0x7f060629;
        
        public static int top_menu_popup_background_color=0x7f06062a;
        
        public static int top_menu_title_color=0x7f06062b;
    }
    /**
     * Identifiers of drawable resources. Six names here also exist in color, each with its own
     * value: article_top_menu_font_size_control, article_top_menu_share, crop_sharing,
     * home_icon_with_tint, menu_crop_issue and menu_scrubber.
     */
    public static final class drawable {
        
        public static int article_top_menu_font_size_control=0x7f08006e;
        
        public static int article_top_menu_share=0x7f080071;
        
        public static int crop_cancel=0x7f08012f;
        
        public static int crop_sharing=0x7f080138;
        
        public static int home_icon_with_tint=0x7f0801d8;
        
        public static int ic_epaper_share_download=0x7f080252;
        
        public static int ic_epaper_share_logo=0x7f080254;
        
        public static int ic_epaper_share_white=0x7f080258;
        
        public static int menu_crop_issue=0x7f080479;
        
        public static int menu_scrubber=0x7f08047f;
        
        public static int rounded_background=0x7f080534;
        
        public static int rounded_background_button=0x7f080535;
    }
    /**
     * Identifiers of font resources. A font is obtained only by resolving one of these, and the
     * three values are not consecutive.
     */
    public static final class font {
        
        public static int curator_head_st_regular=0x7f090000;
        
        public static int curator_head_st_semi_bold=0x7f090001;
        
        public static int selane_st_fifty=0x7f090009;
    }
    /**
     * Identifiers of the id kind, used to tag items rather than to load content. Both camelCase
     * and snake_case names occur here, and the case-sensitive ordering still applies to them.
     */
    public static final class id {
        
        public static int actionbar_gesture_detector=0x7f0b0067;
        
        public static int articleTopBar=0x7f0b00a5;
        
        public static int bookmarkArticle=0x7f0b00e4;
        
        public static int cancel_crop_image=0x7f0b015e;
        
        public static int closeButtonLayout=0x7f0b01a1;
        
        public static int closeButtonText=0x7f0b01a2;
        
        public static int crop_image=0x7f0b01dc;
        
        public static int description=0x7f0b01fb;
        
        public static int dragView=0x7f0b021c;
        
        public static int img_article_cutout_view_btn=0x7f0b0340;
        
        public static int img_article_text_view_btn=0x7f0b0341;
        
        public static int img_bookmark_btn=0x7f0b0342;
        
        public static int img_font_size_btn=0x7f0b0343;
        
        public static int img_print_btn=0x7f0b0344;
        
        public static int img_readout_loud_btn=0x7f0b0345;
        
        public static int img_share_btn=0x7f0b0349;
        
        public static int indicator=0x7f0b034d;
        
        public static int lottieView=0x7f0b03d7;
        
        public static int main=0x7f0b03dc;
        
        /**
         * Sorted by raw character codes, so this entry, 0x7f0b04bf, comes just before
         * page_image_email, 0x7f0b04c0, because 'V' (0x56) sorts before '_' (0x5f).
         */
        public static int pageViewSectionTab=0x7f0b04bf;
        
        public static int page_image_email=0x7f0b04c0;
        
        public static int page_image_print=0x7f0b04c1;
        
        public static int page_image_share=0x7f0b04c2;
        
        public static int pager=0x7f0b04c5;
        
        public static int pageview_wrapper=0x7f0b04c6;
        
        public static int printArticle=0x7f0b0500;
        
        public static int readoutLoud=0x7f0b0520;
        
        public static int rotate_left_image=0x7f0b0547;
        
        public static int rotate_right_image=0x7f0b0548;
        
        public static int shareArticle=0x7f0b057f;
        
        public static int slider_button_image=0x7f0b05a5;
        
        public static int sliding_content=0x7f0b05a6;
        
        public static int sliding_layout=0x7f0b05a7;
        
        public static int textSizeController=0x7f0b060b;
        
        public static int title=0x7f0b0654;
        
        public static int toolbar=0x7f0b0664;
        
        public static int topbar_center_panel=0x7f0b067c;
        
        public static int topbar_left_panel=0x7f0b067d;
        
        public static int topbar_right_panel=0x7f0b067e;
        
        public static int txt_group_label=0x7f0b06bc;
        
        public static int txt_page_label=0x7f0b06bf;
    }
    /**
     * Identifiers of integer resources. The names mention days, timeouts and widths, but no unit
     * is recorded here, so check the resource definition before changing how a resolved value is
     * used.
     */
    public static final class integer {
        
        public static int days_before_issue_auto_delete=0x7f0c000a;
        
        public static int issue_preview_landscape_gutter_width=0x7f0c0017;
        
        public static int location_indicator_timeout=0x7f0c0018;
        
        public static int min_location_percent_width=0x7f0c003c;
        
        public static int network_request_timeout_limit=0x7f0c004f;
        
        public static int share_image_content_width=0x7f0c0056;
        
        public static int top_menu_timeout=0x7f0c0059;
    }
    /**
     * Identifiers of layout resources. Similar names are separate entries with separate values,
     * for example n_pageview at 0x7f0e019a and pageview at 0x7f0e01b5, so choosing one over the
     * other swaps the whole layout.
     */
    public static final class layout {
        
        public static int crop_disabled_dialog=0x7f0e0068;
        
        public static int n_article_top_bar=0x7f0e0193;
        
        public static int n_articlepage=0x7f0e0196;
        
        public static int n_light_pageview=0x7f0e0199;
        
        public static int n_pageview=0x7f0e019a;
        
        public static int pages_reader_view=0x7f0e01b3;
        
        public static int pageview=0x7f0e01b5;
    }
    /**
     * Identifiers of menu resources; the two entries, 0x7f0f0005 and 0x7f0f0008, are not adjacent.
     */
    public static final class menu {
        
        public static int crop_menu=0x7f0f0005;
        
        public static int n_article_menu=0x7f0f0008;
    }
    /**
     * Identifier of a raw resource, whose bytes are read as they are rather than parsed into a
     * typed value.
     */
    public static final class raw {
        
        public static int extended_article=0x7f130007;
    }
    /**
     * Identifiers of string resources, sharing one numbering with CommonUtilResources.string. Its
     * scpm_share_chooser_save_fail, 0x7f1405df, falls between page_view_custome_title, 0x7f140530,
     * and section_tabs_custom_font, 0x7f1405fd, in name order. The text is resolved at run time,
     * so the int alone never holds the wording.
     */
    public static final class string {
        
        public static int activity_action=0x7f14004a;
        
        public static int download_progress_notification_type=0x7f140207;
        
        public static int epaper_crop_dialog_cta_button_text=0x7f14024a;
        
        public static int epaper_crop_dialog_description=0x7f14024b;
        
        public static int epaper_crop_dialog_title=0x7f14024c;
        
        public static int epaper_download_image_from_uri_offline_error_message=0x7f14025b;
        
        public static int epaper_download_image_from_uri_online_error_message=0x7f14025c;
        
        public static int epaper_restricted_access_exception_message=0x7f140286;
        
        public static int epaper_uri_null_error_message=0x7f1402a4;
        
        public static int image_gallery_image_scale_type=0x7f1403b3;
        
        public static int page_view_custome_title=0x7f140530;
        
        public static int section_tabs_custom_font=0x7f1405fd;
        
        public static int share_content_link=0x7f14061e;
    }
    /**
     * Identifiers of style resources. The case-sensitive order places every CCIAppTheme_ entry
     * (0x7f1501e0 to 0x7f1501e6) before the Crop entries (0x7f1501f1 to 0x7f1501f3), because 'C'
     * followed by 'C' sorts before 'C' followed by 'r'.
     */
    public static final class style {
        
        public static int CCIAppTheme_AppBarOverlay=0x7f1501e0;
        
        public static int CCIAppTheme_AppCompat=0x7f1501e1;
        
        public static int CCIAppTheme_BottomNavigationView=0x7f1501e5;
        
        public static int CCIAppTheme_FitSystemWindows=0x7f1501e6;
        
        public static int CropDialogButtonText=0x7f1501f1;
        
        public static int CropDialogDescriptionText=0x7f1501f2;
        
        public static int CropDialogTitleText=0x7f1501f3;
    }
}

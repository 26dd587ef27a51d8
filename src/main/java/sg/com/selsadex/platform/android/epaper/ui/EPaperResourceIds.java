/*
 * Maps names to integer Android resource identifiers for e-paper screens, grouped into nested
 * classes named for each resource type: colors, drawables, a font, view ids, layouts, a menu, raw
 * assets, strings and a style. Nothing is computed here; callers read a field and pass the int on
 * to a lookup that takes a resource id. The fields are public static but not final, so any code
 * can overwrite one at run time and every later reader sees the new value.
 */
package sg.com.selsadex.platform.android.epaper.ui;

/**
 * Acts only as a namespace: it is final, holds no fields itself, and gets Java's implicit public
 * no-argument constructor because none is declared.
 */
public final class EPaperResourceIds {

    /**
     * Color ids ascend with the alphabetical order of their names but leave gaps, such as
     * 2131099808 then 2131099810, so no value can be worked out from its neighbours and each must
     * be copied exactly.
     */
    public static final class color {
        /**
         * Not being final, this is not a constant expression: it cannot be a switch case label or
         * annotation value, and callers read the field at run time rather than having the number
         * copied into their code.
         */
        public static int bottom_nav_active_tab_color = 2131099807;
        public static int bottom_nav_background_color = 2131099808;
        public static int bottom_nav_icon_color = 2131099810;
        public static int bottom_nav_inactive_tab_color = 2131099811;
        public static int epaper_cover_background = 2131100077;
        public static int epaper_cover_skeleton = 2131100094;
        public static int epaper_tile_view_offline_icon = 2131100112;
        public static int epaper_tile_view_offline_icon_x = 2131100113;
    }

    /**
     * Drawable ids occupy their own band, about 2131230000 to 2131232000, well apart from the
     * color band near 2131100000, so a value pasted into the wrong nested class stands out.
     */
    public static final class drawable {
        public static int crop_image_test_horizontal = 2131231028;
        public static int crop_image_test_vertical = 2131231029;
        public static int epaper_cover_skeleton_default = 2131231057;
        public static int epaper_test_cover = 2131231058;
        public static int epaper_test_cover_small = 2131231059;
        public static int epaper_test_pub_logo = 2131231060;
        public static int ic_epaper_back_arrow = 2131231302;
        public static int ic_epaper_cover_archive = 2131231304;
        public static int ic_epaper_delete = 2131231305;
        public static int ic_epaper_download = 2131231306;
        public static int ic_epaper_downloads = 2131231307;
        public static int ic_epaper_onboarding = 2131231310;
        public static int ic_epaper_select_all = 2131231311;
        public static int ic_epaper_select_none = 2131231312;
        public static int ic_epaper_share_logo = 2131231316;
        public static int ic_epaper_share_social = 2131231319;
        public static int ic_epaper_share_white = 2131231320;
        public static int ic_epaper_tile_view_downloaded = 2131231323;
        public static int ic_epaper_tile_view_icon = 2131231324;
        public static int ic_epaper_tile_view_offline = 2131231325;
        public static int ic_epaper_tileview_retry = 2131231326;
        public static int ic_epaper_top_bar_close = 2131231327;
        /**
         * The jump from 2131231327 to 2131231580 follows name order across holders:
         * ic_launcher_background in the uikit class, 2131231405, sorts between ic_epaper and
         * ic_nav and falls in this gap.
         */
        public static int ic_nav_article_list = 2131231580;
        public static int ic_nav_overview = 2131231586;
        public static int ic_nav_page_view = 2131231587;
        public static int ic_read_epaper_icon = 2131231657;
        public static int ic_status_error = 2131231734;
    }

    /**
     * Holds 2131296268, the same value as sf_pro_display in the uikit holder; the two are separate
     * variables, so overwriting one at run time leaves them disagreeing.
     */
    public static final class font {
        public static int sf_pro_display = 2131296268;
    }

    /**
     * No view id here equals any view id in the podcast holder, and the values stay in name order,
     * so content_frame at 2131427789 precedes full_screen_toggle_button at 2131428016.
     */
    public static final class id {
        public static int app_bar = 2131427466;
        public static int articleListFragmentContainer = 2131427485;
        public static int content_frame = 2131427789;
        public static int full_screen_toggle_button = 2131428016;
        public static int navigation_articles = 2131428470;
        public static int navigation_bookmark = 2131428478;
        public static int navigation_pages = 2131428488;
        public static int reader_bottom_navigation = 2131428636;
        public static int reader_nav_host_fragment = 2131428637;
        public static int reader_toolbar = 2131428638;
        public static int readerview_wrapper = 2131428639;
    }

    /**
     * new_reader_view at 2131624350 sits between the podcast layouts 2131624256 and 2131624379,
     * matching the name order listitem, new, podcast across both holders.
     */
    public static final class layout {
        public static int articles_reader_view = 2131623995;
        public static int new_reader_view = 2131624350;
    }

    /**
     * The only menu id in these holders.
     */
    public static final class menu {
        public static int reader_bottom_navigation_menu = 2131689485;
    }

    /**
     * Raw ids run from 2131951617 to 2131951641 with gaps; one gap, 2131951631, is
     * loading_animation in the retailconnect holder, which sorts between loader_without_cancel and
     * menu.
     */
    public static final class raw {
        public static int archive = 2131951617;
        public static int crop = 2131951621;
        public static int epaper = 2131951622;
        public static int extended_article = 2131951623;
        public static int failed = 2131951624;
        public static int html = 2131951626;
        public static int loader_determinate = 2131951629;
        public static int loader_without_cancel = 2131951630;
        public static int menu = 2131951632;
        public static int success = 2131951638;
        public static int tile = 2131951639;
        public static int tileview_downloading = 2131951640;
        public static int tileview_success = 2131951641;
    }

    /**
     * The onboarding tutorial names are ordered alphabetically, not by step, so fifth at
     * 2132017781 comes before first at 2132017783; the ordinal word in a name says nothing about
     * its position.
     */
    public static final class string {
        public static int bottom_button_continue_reading_default_text = 2132017343;
        public static int bottom_button_default_text = 2132017344;
        public static int bottom_nav_article_list = 2132017345;
        public static int bottom_nav_overview = 2132017349;
        public static int bottom_nav_page_view = 2132017350;
        public static int epaper_back_button_content_description = 2132017729;
        public static int epaper_calendar_icon_content_description = 2132017732;
        public static int epaper_cover_loading = 2132017737;
        public static int epaper_delete_button_content_description = 2132017742;
        public static int epaper_delete_confirmation_cta_button_text = 2132017745;
        public static int epaper_delete_confirmation_description = 2132017746;
        public static int epaper_delete_confirmation_title = 2132017747;
        public static int epaper_download_image_error_message = 2132017754;
        public static int epaper_downloads_screen_delete_cta = 2132017759;
        public static int epaper_header_text_default = 2132017764;
        public static int epaper_missing_share_content_dialog_button_text = 2132017767;
        public static int epaper_missing_share_content_dialog_text = 2132017768;
        public static int epaper_no_internet_connection_exception_message = 2132017771;
        public static int epaper_no_internet_description = 2132017772;
        public static int epaper_no_internet_title = 2132017773;
        public static int epaper_onboarding_icon_content_description = 2132017776;
        public static int epaper_onboarding_learn_more_text = 2132017777;
        public static int epaper_onboarding_onboarding_description = 2132017778;
        public static int epaper_onboarding_onboarding_title = 2132017779;
        public static int epaper_onboarding_skip_text = 2132017780;
        public static int epaper_onboarding_tutorial_fifth_description = 2132017781;
        public static int epaper_onboarding_tutorial_fifth_title = 2132017782;
        public static int epaper_onboarding_tutorial_first_description = 2132017783;
        public static int epaper_onboarding_tutorial_first_title = 2132017784;
        public static int epaper_onboarding_tutorial_first_updated_description = 2132017785;
        public static int epaper_onboarding_tutorial_first_updated_title = 2132017786;
        public static int epaper_onboarding_tutorial_fourth_description = 2132017787;
        public static int epaper_onboarding_tutorial_fourth_title = 2132017788;
        public static int epaper_onboarding_tutorial_next_button_text = 2132017789;
        public static int epaper_onboarding_tutorial_readwhiledownload_description = 2132017790;
        public static int epaper_onboarding_tutorial_readwhiledownload_title = 2132017791;
        public static int epaper_onboarding_tutorial_second_description = 2132017792;
        public static int epaper_onboarding_tutorial_second_title = 2132017793;
        public static int epaper_onboarding_tutorial_start_reading_button_text = 2132017794;
        public static int epaper_onboarding_tutorial_third_description = 2132017795;
        public static int epaper_onboarding_tutorial_third_title = 2132017796;
        public static int epaper_screen_toolbar_downloads_text = 2132017799;
        public static int epaper_screen_toolbar_text = 2132017800;
        public static int epaper_share_button_description = 2132017810;
        public static int epaper_share_image_error_message = 2132017812;
        public static int epaper_tile_view_icon_content_description = 2132017821;
        public static int epaper_tile_view_offline_content_description = 2132017822;
        public static int epaper_tile_view_offline_description = 2132017823;
        public static int epaper_tile_view_offline_title = 2132017824;
        public static int epaper_top_app_bar_close_content_description = 2132017826;
    }

    /**
     * A single style id, 2132083961, higher than every podcast style value.
     */
    public static final class style {
        public static int TransparentActivity = 2132083961;
    }
}

/*
 * Groups integer Android resource IDs by resource kind in nested classes: bool, color, dimen,
 * drawable, integer, plurals and string. A caller reads a field to get an ID for a resource
 * lookup, and each value only works if it matches an entry in the resource table packaged with the
 * app. The fields are public static but not final, so they can be reassigned at runtime and are
 * not compile-time constants.
 */
package sg.com.selsadex.composescreen;

public final class ComposeScreenResources {

    /**
     * One flag, read as a resource ID rather than as the boolean itself.
     */
    public static final class bool {
        public static int isTablet=2131034154;
    }

    /**
     * Each field is a color resource ID, not a packed ARGB color, so it must go through a resource
     * lookup before use as a color.
     */
    public static final class color {
        public static int card_image_placeholder_dark_bg=2131099866;

        public static int card_image_placeholder_light_bg=2131099867;

        public static int gradient_g_pink_500_end=2131100248;

        public static int gradient_g_pink_500_start=2131100249;

        public static int greyscales_grey_600=2131100283;

        public static int iap_colorProductName=2131100295;

        public static int search_icon=2131101094;

        public static int splash_sph_logo_primary=2131101151;

        public static int splash_sph_logo_secondary=2131101152;

        public static int text_primary_dark=2131101201;
    }

    public static final class dimen {
        public static int splash_bottom_margin=2131166623;
    }

    /**
     * Drawable IDs, including two bookmark states and three trend directions.
     */
    public static final class drawable {
        public static int card_image_error_placeholder=2131230921;

        public static int card_image_loading_placeholder=2131230922;

        public static int chevron_down=2131230979;

        public static int ic_arrow_right=2131231210;

        public static int ic_bookmark_selected=2131231231;

        public static int ic_bookmark_unselected=2131231234;

        public static int ic_share=2131231712;

        public static int selection_tick=2131232088;

        public static int widget_background=2131232139;

        public static int widget_horoscope_listing_background=2131232140;

        public static int widget_movie_poster_placeholder=2131232141;

        public static int widget_trend_down=2131232142;

        public static int widget_trend_neutral=2131232143;

        public static int widget_trend_up=2131232144;
    }

    /**
     * The minimum search query length lives in resources as an integer; only its ID is here, not
     * the length itself.
     */
    public static final class integer {
        public static int search_query_min_length=2131492949;
    }

    /**
     * A plural string ID, so the text is selected by a quantity passed at lookup time.
     */
    public static final class plurals {
        public static int search_query_min_length_error=2131886088;
    }

    /**
     * Each error kind here has a title and a content ID as a pair.
     */
    public static final class string {
        public static int content_desc_after_title_icon=2132017588;

        public static int content_desc_clear_icon=2132017589;

        public static int content_desc_close_icon=2132017590;

        public static int content_desc_mic_icon=2132017593;

        public static int content_desc_my_playlist_icon=2132017594;

        public static int content_desc_search_icon=2132017596;

        public static int content_desc_share_icon=2132017597;

        public static int currency_trend_down_icon_description=2132017612;

        public static int currency_trend_neutral_icon_description=2132017613;

        public static int currency_trend_up_icon_description=2132017614;

        public static int error_common_content=2132017833;

        public static int error_common_title=2132017834;

        public static int error_no_network_content=2132017849;

        public static int error_no_network_title=2132017851;

        public static int error_page_not_found_content=2132017858;

        public static int error_page_not_found_title=2132017859;

        public static int error_server_down_content=2132017865;

        public static int error_server_down_title=2132017866;

        public static int my_playlist=2132018359;

        public static int selected_tick=2132018693;

        public static int splash_bg_content_description=2132018748;

        public static int splash_icon_content_description=2132018749;

        public static int widget_min_read_time=2132018905;

        public static int widget_movie_booking_text=2132018906;

        public static int widget_movie_today=2132018907;

        public static int widget_text_sponsored_by=2132018908;
    }
}

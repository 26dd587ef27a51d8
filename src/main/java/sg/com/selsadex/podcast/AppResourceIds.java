/*
 * Maps names to integer Android resource identifiers for the podcast module, grouped into nested
 * classes named for each resource type: colors, dimensions, drawables, view ids, layouts, strings
 * and styles. The fields are public static ints that are not final, so they are read at run time,
 * any code can overwrite them, and none can appear where Java needs a constant, such as a switch
 * case label. Within every nested class the values ascend in the alphabetical order of the names,
 * and none repeats a value from the e-paper holder.
 */
package sg.com.selsadex.podcast;

/**
 * Serves only as a namespace; being final it cannot be extended, and its implicit constructor
 * yields an instance that carries nothing.
 */
public final class AppResourceIds {

    /**
     * Fourteen color ids with no gaps, 2131100975 through 2131100988: the span 2131100988 minus
     * 2131100975 is 13, plus one gives the count of names.
     */
    public static final class color {
        public static int podcast_module_app_button_background = 2131100975;
        public static int podcast_module_app_button_border = 2131100976;
        public static int podcast_module_app_popup_text = 2131100977;
        public static int podcast_module_app_radio_card_background = 2131100978;
        public static int podcast_module_default_icon = 2131100979;
        public static int podcast_module_default_icon_disabled = 2131100980;
        public static int podcast_module_dialog_aware_confirm_text = 2131100981;
        public static int podcast_module_dialog_confirm_background = 2131100982;
        public static int podcast_module_dialog_confirm_button = 2131100983;
        public static int podcast_module_dialog_confirm_stroke = 2131100984;
        public static int podcast_module_font_color_primary = 2131100985;
        public static int podcast_module_ic_close_btn_fill_color = 2131100986;
        public static int podcast_module_icon_states = 2131100987;
        public static int podcast_module_ripple = 2131100988;
    }

    /**
     * The only dimen group in these holders; 35 names cover 2131166397 to 2131166431 without gaps,
     * since 2131166431 minus 2131166397 plus one is 35.
     */
    public static final class dimen {
        public static int podcast_module_app_button_radius = 2131166397;
        public static int podcast_module_app_button_stroke = 2131166398;
        public static int podcast_module_dialog_aware_close_btn_height = 2131166399;
        public static int podcast_module_dialog_aware_close_btn_width = 2131166400;
        public static int podcast_module_dialog_aware_corner_radius = 2131166401;
        public static int podcast_module_dialog_aware_image_height = 2131166402;
        public static int podcast_module_dialog_aware_image_width = 2131166403;
        public static int podcast_module_dialog_aware_message = 2131166404;
        public static int podcast_module_dialog_aware_title = 2131166405;
        public static int podcast_module_dialog_confirm_radius = 2131166406;
        public static int podcast_module_dialog_confirm_stroke = 2131166407;
        public static int podcast_module_ic_device_selected_height = 2131166408;
        public static int podcast_module_ic_device_selected_width = 2131166409;
        public static int podcast_module_icon_normal = 2131166410;
        public static int podcast_module_listen_on_device_sub_icon_height = 2131166411;
        public static int podcast_module_listen_on_device_sub_icon_width = 2131166412;
        public static int podcast_module_padding_container_top = 2131166413;
        public static int podcast_module_padding_large = 2131166414;
        public static int podcast_module_padding_medium = 2131166415;
        public static int podcast_module_padding_normal = 2131166416;
        public static int podcast_module_padding_small = 2131166417;
        public static int podcast_module_padding_tiny = 2131166418;
        /**
         * Text size names follow alphabetical order, so body, caption and default come before h1
         * to h6, and overline and subtitle come after; the values do not rank sizes.
         */
        public static int podcast_module_text_body1 = 2131166419;
        public static int podcast_module_text_body2 = 2131166420;
        public static int podcast_module_text_caption = 2131166421;
        public static int podcast_module_text_default = 2131166422;
        public static int podcast_module_text_h1 = 2131166423;
        public static int podcast_module_text_h2 = 2131166424;
        public static int podcast_module_text_h3 = 2131166425;
        public static int podcast_module_text_h4 = 2131166426;
        public static int podcast_module_text_h5 = 2131166427;
        public static int podcast_module_text_h6 = 2131166428;
        public static int podcast_module_text_overline = 2131166429;
        public static int podcast_module_text_subtitle1 = 2131166430;
        public static int podcast_module_text_subtitle2 = 2131166431;
    }

    /**
     * Thirteen consecutive drawable ids, 2131231967 to 2131231979, all above the highest e-paper
     * drawable, ic_status_error at 2131231734.
     */
    public static final class drawable {
        public static int podcast_module_bg_dialog_confirm = 2131231967;
        public static int podcast_module_bg_rounded_confirm_dialog_button = 2131231968;
        public static int podcast_module_bg_rounded_neutral_stroke = 2131231969;
        public static int podcast_module_btn_rounded_confirm_dialog_state = 2131231970;
        public static int podcast_module_btn_rounded_stroke_states = 2131231971;
        public static int podcast_module_dialog_aware_close_btn_bg = 2131231972;
        public static int podcast_module_ic_close_btn = 2131231973;
        /**
         * The device icons for bluetooth, chromecast and phone hold the adjacent values
         * 2131231974, 2131231975 and 2131231976 in name order.
         */
        public static int podcast_module_ic_device_bluetooth = 2131231974;
        public static int podcast_module_ic_device_chromecast = 2131231975;
        public static int podcast_module_ic_device_phone = 2131231976;
        public static int podcast_module_ic_device_selected = 2131231977;
        public static int podcast_module_ic_download_error = 2131231978;
        public static int podcast_module_listitem_listen_on_device_bg = 2131231979;
    }

    /**
     * Short generic view ids such as title and icon, none equal to an e-paper view id; ordering is
     * by character code, so selectTitle at 2131428726 precedes selected at 2131428728 because the
     * uppercase T sorts before lowercase e.
     */
    public static final class id {
        public static int cancel = 2131427674;
        public static int closeBtn = 2131427744;
        public static int confirm = 2131427775;
        public static int container = 2131427780;
        public static int devicesContainer = 2131427843;
        public static int icon = 2131428093;
        public static int imgView = 2131428158;
        public static int selectTitle = 2131428726;
        public static int selected = 2131428728;
        public static int subIcon = 2131428821;
        public static int subIconBarrier = 2131428822;
        public static int subTitle = 2131428823;
        public static int subTitleGroup = 2131428824;
        public static int title = 2131428948;
        public static int txtMessage = 2131429035;
        public static int txtTitle = 2131429047;
    }

    /**
     * listitem_listen_on_device at 2131624256 lies between the e-paper layouts 2131623995 and
     * 2131624350, while the three podcast_module layouts run consecutively from 2131624379.
     */
    public static final class layout {
        public static int listitem_listen_on_device = 2131624256;
        public static int podcast_module_dialog_aware = 2131624379;
        public static int podcast_module_dialog_confirm = 2131624380;
        public static int podcast_module_dialog_listen_on = 2131624381;
    }

    /**
     * String ids jump from 2132018532 to 2132018546, then eight consecutive values follow; all lie
     * above the highest e-paper string, 2132017826.
     */
    public static final class string {
        /**
         * The podcast_episode names sort before podcast_module because e precedes m, which is why
         * they hold the two lowest values here.
         */
        public static int podcast_episode_download_verb = 2132018531;
        public static int podcast_episode_queue_verb = 2132018532;
        public static int podcast_module_dialog_confirm_cancel = 2132018546;
        public static int podcast_module_dialog_listen_on_select_title = 2132018547;
        public static int podcast_module_dialog_permission_confirm = 2132018548;
        public static int podcast_module_item_listen_on = 2132018549;
        public static int podcast_module_listen_on_permission_needed_message = 2132018550;
        public static int podcast_module_player_device_chromecast = 2132018551;
        public static int podcast_module_player_device_phone = 2132018552;
        public static int podcast_module_user_anonymous_error = 2132018553;
    }

    /**
     * Thirteen consecutive style ids, 2132083442 to 2132083454; numbering follows the names, so
     * Body6 at 2132083448 directly precedes H1 at 2132083449 and Theme_Dialog comes last.
     */
    public static final class style {
        public static int Podcast_Module_AppFont = 2132083442;
        public static int Podcast_Module_AppFont_Body1 = 2132083443;
        public static int Podcast_Module_AppFont_Body2 = 2132083444;
        public static int Podcast_Module_AppFont_Body3 = 2132083445;
        public static int Podcast_Module_AppFont_Body4 = 2132083446;
        public static int Podcast_Module_AppFont_Body5 = 2132083447;
        public static int Podcast_Module_AppFont_Body6 = 2132083448;
        public static int Podcast_Module_AppFont_H1 = 2132083449;
        public static int Podcast_Module_AppFont_H2 = 2132083450;
        public static int Podcast_Module_AppFont_H3 = 2132083451;
        public static int Podcast_Module_AppFont_H4 = 2132083452;
        public static int Podcast_Module_AppFont_H5 = 2132083453;
        public static int Podcast_Module_Theme_Dialog = 2132083454;
    }
}

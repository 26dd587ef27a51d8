/*
 * Maps names to integer resource identifiers for the views of this package, grouped by kind into
 * nested classes for attributes, colors, dimensions, drawables, view ids, layouts, strings, styles
 * and styleables. No method or logic appears: every member is a public static int or int[] that
 * other code reads directly. The styleable arrays repeat attr values as literal numbers. Each
 * index constant beside an array is a position in that one array, so a read must pair an array
 * with its own constants. The fields are static and not final, so each value is one shared copy
 * seen by every reader, and no call order applies.
 */
package sg.com.selsadex.android.card;

/**
 * CardResources declares no fields or methods of its own, only nested static classes, so code
 * reads values as CardResources.kind.name. For example, CardResources.color.text_primary yields
 * 2131101200. Each nested class is a separate Java class and is initialized the first time one of
 * its own fields is read, independently of the others.
 */
public final class CardResources {

    /**
     * Attribute identifiers, listed in name order, with values rising in that same order from
     * 2130968663 for autoMovingSensitivity to 2130969923 for swipeDirection. Each value here is
     * repeated as a literal number in one or more styleable arrays below. Changing a field in this
     * class does not change those arrays, so the two must be kept equal by hand.
     */
    public static final class attr {

        /**
         * Smallest attribute value, so it is the first entry of styleable.SwipeLayout, and
         * SwipeLayout_autoMovingSensitivity is 0.
         */
        public static int autoMovingSensitivity = 2130968663;
        /**
         * This field is CardResources.attr.color, an int unrelated to the nested class
         * CardResources.color despite the shared name. Its value 2130968913 is entry 0 of
         * styleable.GambitGridVerticalLineDivider.
         */
        public static int color = 2130968913;
        /**
         * The eight color_ fields run from 2130968954 to 2130968961 with no gaps and in name
         * order. That is exactly the order they take as entries 0 to 7 of BaseCardView,
         * FullImageCardView, ImageCardView, PlainCardView and PlainImageCardView.
         */
        public static int color_background_category = 2130968954;
        public static int color_image_bookmark = 2130968955;
        public static int color_image_lock = 2130968956;
        public static int color_image_share = 2130968957;
        public static int color_text_category = 2130968958;
        public static int color_text_date = 2130968959;
        public static int color_text_description = 2130968960;
        /**
         * color_text_title is the most widely shared attribute. Its value 2130968961 sits at index
         * 7 in five card arrays, at index 3 in HorizontalImageCardView and at index 0 in
         * SectionTitleCardView, so each array needs its own index constant for it.
         */
        public static int color_text_title = 2130968961;
        /**
         * The three dash values are consecutive, 2130969076 to 2130969078. They fill positions 1
         * to 3 of GambitGridVerticalLineDivider, between color at 0 and orientation at 4.
         */
        public static int dashGap = 2130969076;
        public static int dashLength = 2130969077;
        public static int dashThickness = 2130969078;
        /**
         * Entry 1 of SwipeLayout. Its value 2130969120 lies between autoMovingSensitivity and
         * isContinuousSwipe, so name order and value order agree within that array.
         */
        public static int draggedItem = 2130969120;
        /**
         * enableImageCache 2130969151 and image_radius 2130969310 are the two entries of
         * GambitImageView, at 0 and 1. font_type falls between them by value but belongs to
         * GambitTextView instead.
         */
        public static int enableImageCache = 2130969151;
        public static int font_type = 2130969256;
        public static int image_radius = 2130969310;
        /**
         * image_srcCompat 2130969311 is index 8 in BaseCardView, FullImageCardView, ImageCardView
         * and PlainImageCardView, and index 4 in HorizontalImageCardView. PlainCardView has no
         * entry for it, so that array offers no position from which to read it.
         */
        public static int image_srcCompat = 2130969311;
        /**
         * The four flags from isContinuousSwipe to isFreeHorizontalDrag are consecutive,
         * 2130969322 to 2130969325. isTogether then jumps to 2130969330, a gap of five, so no
         * attribute id can be computed from a neighbour by adding an offset.
         */
        public static int isContinuousSwipe = 2130969322;
        public static int isEnabledSwipe = 2130969323;
        public static int isFreeDragAfterOpen = 2130969324;
        public static int isFreeHorizontalDrag = 2130969325;
        public static int isTogether = 2130969330;
        /**
         * is_feed_display 2130969331 is the last entry of BaseCardView, at index 9, and the only
         * entry of VideoCardView, at index 0. It is absent from every other card array.
         */
        public static int is_feed_display = 2130969331;
        /**
         * The left pair is consecutive, 2130969458 and 2130969459, and so is the right pair,
         * 2130969762 and 2130969763. In SwipeLayout they take positions 7 and 8, then 9 and 10,
         * because names starting with l sort before names starting with r.
         */
        public static int leftDragViewPadding = 2130969458;
        public static int leftItem = 2130969459;
        /**
         * orientation 2130969651 is the largest value in GambitGridVerticalLineDivider and sits
         * last in it, at index 4.
         */
        public static int orientation = 2130969651;
        public static int rightDragViewPadding = 2130969762;
        public static int rightItem = 2130969763;
        /**
         * Largest attribute value in this class, so it closes SwipeLayout at index 11, the twelfth
         * and final entry.
         */
        public static int swipeDirection = 2130969923;
    }

    /**
     * Color resource identifiers, reached as CardResources.color and unrelated to the int field
     * attr.color. Values climb in the same order as the names, from 2131099687 for ads_txt to
     * 2131101278 for yellow_900. There are gaps, so a neighbour's id is not its value plus one as
     * a rule.
     */
    public static final class color {

        public static int ads_txt = 2131099687;
        /**
         * The background_ group runs from 2131099719 to 2131099743. background_cinema 2131099723
         * is followed by background_highlight 2131099726, a gap of three, so counting fields does
         * not give an id.
         */
        public static int background_alert_primary = 2131099719;
        public static int background_alert_secondary = 2131099720;
        public static int background_brand_primary = 2131099721;
        public static int background_brand_secondary = 2131099722;
        public static int background_cinema = 2131099723;
        public static int background_highlight = 2131099726;
        public static int background_overlay_primary = 2131099729;
        public static int background_overlay_quaternary = 2131099730;
        public static int background_overlay_quinary = 2131099731;
        public static int background_overlay_secondary = 2131099732;
        /**
         * A separate id, one past background_overlay_secondary at 2131099732. Code that wants this
         * variant must name this field, because the shorter name resolves to a different value.
         */
        public static int background_overlay_secondary_inverse = 2131099733;
        public static int background_overlay_tertiary = 2131099734;
        public static int background_primary = 2131099735;
        public static int background_quaternary = 2131099736;
        public static int background_quinary = 2131099737;
        public static int background_secondary = 2131099738;
        public static int background_subscriber_primary = 2131099739;
        public static int background_subscriber_secondary = 2131099740;
        public static int background_success_primary = 2131099741;
        public static int background_success_secondary = 2131099742;
        public static int background_tertiary = 2131099743;
        public static int bh_line_color = 2131099769;
        /**
         * The blue_ shades take consecutive ids 2131099781 to 2131099787 in name order. blue_900
         * directly follows blue_500 even though the names jump from 500 to 900, so the number in a
         * name is neither the id nor an index.
         */
        public static int blue_100 = 2131099781;
        public static int blue_150 = 2131099782;
        public static int blue_200 = 2131099783;
        public static int blue_300 = 2131099784;
        public static int blue_400 = 2131099785;
        public static int blue_500 = 2131099786;
        public static int blue_900 = 2131099787;
        /**
         * The button_ ids start at 2131099836 and skip values. button_label_on_dark 2131099841 is
         * followed by button_pressed 2131099844, and button_secondary_label 2131099851 by
         * button_segmented_primary_default 2131099853.
         */
        public static int button_alert = 2131099836;
        public static int button_alert_hover = 2131099837;
        public static int button_ghost = 2131099838;
        public static int button_ghost_hover = 2131099839;
        public static int button_label_inverse = 2131099840;
        public static int button_label_on_dark = 2131099841;
        public static int button_pressed = 2131099844;
        public static int button_primary_default = 2131099845;
        public static int button_primary_hover = 2131099846;
        public static int button_primary_label = 2131099847;
        public static int button_secondary = 2131099849;
        public static int button_secondary_hover = 2131099850;
        public static int button_secondary_label = 2131099851;
        public static int button_segmented_primary_default = 2131099853;
        public static int button_segmented_primary_hover = 2131099854;
        public static int button_segmented_secondary_default = 2131099855;
        public static int button_segmented_secondary_hover = 2131099856;
        public static int button_tertiary = 2131099860;
        public static int button_tertiary_hover = 2131099861;
        /**
         * colorPrimary and colorPrimaryDark use camel case, unlike their neighbours. They still
         * sit in name order, since col sorts after button and before control, and their values
         * 2131099897 and 2131099898 follow suit.
         */
        public static int colorPrimary = 2131099897;
        public static int colorPrimaryDark = 2131099898;
        public static int control_brand_overlay = 2131099934;
        public static int control_brand_primary = 2131099935;
        public static int control_brand_primary_disabled = 2131099936;
        public static int control_brand_secondary = 2131099937;
        public static int control_brand_tertiary = 2131099938;
        public static int control_on_dark = 2131099939;
        public static int control_on_dark_disabled = 2131099940;
        public static int control_primary = 2131099941;
        public static int control_primary_disabled = 2131099942;
        public static int control_primary_overlay = 2131099943;
        public static int control_secondary = 2131099944;
        public static int control_unselected = 2131099945;
        /**
         * Plain shades and opacity suffixes mix here. crimson_200 2131099954 and
         * crimson_200_opacity_40 2131099955 are separate ids that are adjacent only because the
         * longer name sorts right after the shorter one.
         */
        public static int crimson_100 = 2131099953;
        public static int crimson_200 = 2131099954;
        public static int crimson_200_opacity_40 = 2131099955;
        public static int crimson_300 = 2131099956;
        public static int crimson_500 = 2131099957;
        public static int crimson_500_opacity_40 = 2131099958;
        public static int crimson_600 = 2131099959;
        public static int crimson_900 = 2131099960;
        public static int divider_brand = 2131100054;
        public static int divider_primary = 2131100055;
        public static int divider_secondary = 2131100056;
        public static int divider_subscriber = 2131100057;
        public static int elevation_primary = 2131100069;
        /**
         * The gambit_ block is the largest run in this class, from 2131100142 to 2131100236.
         * Several of its names are also used in dimen or drawable with different values, so the
         * nested class prefix must be written to pick the right one.
         */
        public static int gambit_ads_divider_zb = 2131100142;
        public static int gambit_alert_text = 2131100143;
        public static int gambit_background_category = 2131100144;
        public static int gambit_background_category_indicator = 2131100145;
        public static int gambit_background_discover = 2131100146;
        public static int gambit_background_discover_carousel = 2131100147;
        /**
         * gambit_background_image_gradient_end 2131100148 precedes
         * gambit_background_image_gradient_start 2131100149 because end sorts before start. Code
         * that pairs the two must name each field rather than rely on position.
         */
        public static int gambit_background_image_gradient_end = 2131100148;
        public static int gambit_background_image_gradient_start = 2131100149;
        public static int gambit_bg_author = 2131100150;
        public static int gambit_bg_premium = 2131100151;
        public static int gambit_bg_premium_start = 2131100152;
        public static int gambit_bg_registered = 2131100153;
        /**
         * gambit_card_article_title_color 2131100154 and gambit_card_section_title_color
         * 2131100156 are two apart. This class has no field equal to 2131100155.
         */
        public static int gambit_card_article_title_color = 2131100154;
        public static int gambit_card_section_title_color = 2131100156;
        public static int gambit_card_social_image_background = 2131100157;
        public static int gambit_cardsize_detail_author_position = 2131100159;
        public static int gambit_cardsize_detail_datetime = 2131100160;
        public static int gambit_cardsize_detail_description = 2131100161;
        public static int gambit_cardsize_text_description = 2131100162;
        public static int gambit_cardsize_text_headline = 2131100163;
        public static int gambit_container_bg = 2131100165;
        public static int gambit_container_bg_horizontal = 2131100166;
        public static int gambit_container_bg_subscriber = 2131100167;
        public static int gambit_container_horizontal_bg = 2131100168;
        public static int gambit_footer_icon = 2131100169;
        public static int gambit_horizontal_txt_category_zb = 2131100170;
        public static int gambit_horizontal_zb = 2131100171;
        public static int gambit_ic_color = 2131100172;
        public static int gambit_icon_arrow = 2131100173;
        public static int gambit_icon_bookmark = 2131100174;
        public static int gambit_icon_bookmark_border = 2131100175;
        public static int gambit_icon_dark = 2131100176;
        public static int gambit_icon_light = 2131100177;
        public static int gambit_icon_share = 2131100178;
        public static int gambit_lifestyle_card_date = 2131100179;
        public static int gambit_lifestyle_card_icon = 2131100180;
        public static int gambit_lifestyle_text_primary = 2131100181;
        public static int gambit_lifestyle_text_secondary = 2131100182;
        public static int gambit_line_separator_color = 2131100183;
        public static int gambit_metadata_container = 2131100184;
        /**
         * color.gambit_podcast_action 2131100185 shares its name with dimen.gambit_podcast_action
         * 2131165755. Likewise, color.gambit_podcast_action_tooltip shares its name with
         * dimen.gambit_podcast_action_tooltip 2131165767. Passing the dimen value where a color is
         * wanted selects a different resource.
         */
        public static int gambit_podcast_action = 2131100185;
        public static int gambit_podcast_action_tooltip = 2131100186;
        public static int gambit_podcast_cat_bg = 2131100187;
        public static int gambit_podcast_container = 2131100188;
        public static int gambit_podcast_container_bg = 2131100189;
        public static int gambit_podcast_line = 2131100191;
        public static int gambit_podcast_line_below_description = 2131100192;
        public static int gambit_podcast_playing_effect_color = 2131100193;
        public static int gambit_podcast_remove_from_queued = 2131100194;
        public static int gambit_premium_accent = 2131100195;
        public static int gambit_search_highlight = 2131100196;
        public static int gambit_section_bg = 2131100197;
        /**
         * color.gambit_single_line_divider_shape 2131100198 differs from
         * drawable.gambit_single_line_divider_shape 2131231186 although the names match.
         */
        public static int gambit_single_line_divider_shape = 2131100198;
        public static int gambit_st_ads_bg = 2131100199;
        public static int gambit_stack_card_zb_footer_bg = 2131100200;
        public static int gambit_standard_mini_text = 2131100201;
        public static int gambit_standard_text_headline = 2131100202;
        public static int gambit_swipe_delete_background_color = 2131100203;
        public static int gambit_text_category = 2131100205;
        public static int gambit_text_category_podcast = 2131100206;
        public static int gambit_text_date = 2131100207;
        public static int gambit_text_date_podcast = 2131100208;
        public static int gambit_text_description = 2131100209;
        public static int gambit_text_description_metadata = 2131100210;
        /**
         * gambit_text_headline 2131100214 follows gambit_text_description_metadata 2131100210
         * after a gap of four. The text ids after it keep name order up to
         * gambit_text_video_duration 2131100233.
         */
        public static int gambit_text_headline = 2131100214;
        public static int gambit_text_hint_dark = 2131100215;
        public static int gambit_text_hint_light = 2131100216;
        public static int gambit_text_kicker = 2131100217;
        public static int gambit_text_premium = 2131100218;
        public static int gambit_text_primary_dark = 2131100219;
        public static int gambit_text_primary_light = 2131100220;
        public static int gambit_text_secondary_dark = 2131100221;
        public static int gambit_text_secondary_light = 2131100222;
        public static int gambit_text_section_title = 2131100223;
        public static int gambit_text_section_title_bg = 2131100224;
        public static int gambit_text_tertiary_dark = 2131100225;
        public static int gambit_text_tertiary_light = 2131100226;
        public static int gambit_text_title = 2131100227;
        public static int gambit_text_title_podcast = 2131100228;
        /**
         * Two past gambit_text_title_podcast at 2131100228, so this expanded id cannot be reached
         * by adding one to it.
         */
        public static int gambit_text_title_podcast_expanded = 2131100230;
        public static int gambit_text_video_duration = 2131100233;
        public static int gambit_video_img = 2131100234;
        public static int gambit_viewpager_indicator_selected = 2131100235;
        public static int gambit_viewpager_indicator_unselected = 2131100236;
        /**
         * grey_ names sort as text, not by shade: grey_400 2131100264 comes before grey_50
         * 2131100265. grey_black and grey_white follow grey_900_opacity_40 because letters sort
         * after digits.
         */
        public static int grey_100 = 2131100256;
        public static int grey_150 = 2131100257;
        public static int grey_200 = 2131100258;
        /**
         * Opacity variants are their own ids. grey_200 is 2131100258, grey_200_opacity_12 is
         * 2131100259 and grey_200_opacity_40 is 2131100260, so each needs its own field reference.
         */
        public static int grey_200_opacity_12 = 2131100259;
        public static int grey_200_opacity_40 = 2131100260;
        public static int grey_250 = 2131100261;
        public static int grey_300 = 2131100262;
        public static int grey_300_opacity_40 = 2131100263;
        public static int grey_400 = 2131100264;
        public static int grey_50 = 2131100265;
        public static int grey_500 = 2131100266;
        public static int grey_500_opacity_12 = 2131100267;
        public static int grey_500_opacity_40 = 2131100268;
        public static int grey_600 = 2131100269;
        public static int grey_600_opacity_15 = 2131100270;
        public static int grey_700 = 2131100271;
        public static int grey_800 = 2131100272;
        public static int grey_800_opacity_70 = 2131100273;
        public static int grey_900 = 2131100274;
        public static int grey_900_opacity_40 = 2131100275;
        public static int grey_black = 2131100276;
        public static int grey_black_opacity_20 = 2131100277;
        public static int grey_black_opacity_40 = 2131100278;
        public static int grey_black_opacity_85 = 2131100279;
        public static int grey_white = 2131100280;
        public static int grey_white_opacity_40 = 2131100281;
        /**
         * The two ic_podcast_playlist_ colors, 2131100319 and 2131100320, come just before the
         * icon_ group that starts at 2131100323. ic_ sorts before icon_ because an underscore
         * sorts before the letter o.
         */
        public static int ic_podcast_playlist_icon_color = 2131100319;
        public static int ic_podcast_playlist_right_arrow_color = 2131100320;
        public static int icon_active = 2131100323;
        public static int icon_active_fill = 2131100324;
        public static int icon_active_hover = 2131100325;
        public static int icon_alert = 2131100326;
        public static int icon_alert_hover = 2131100327;
        public static int icon_brand_primary_active = 2131100328;
        public static int icon_brand_primary_default = 2131100329;
        public static int icon_default = 2131100330;
        public static int icon_default_hover = 2131100331;
        public static int icon_flag_china = 2131100332;
        public static int icon_flag_singapore = 2131100333;
        public static int icon_inverse = 2131100334;
        public static int icon_on_dark = 2131100335;
        public static int icon_primary_default = 2131100336;
        public static int icon_secondary_default = 2131100337;
        public static int icon_success = 2131100339;
        public static int input_border_active = 2131100345;
        public static int input_border_default = 2131100346;
        public static int input_placeholder = 2131100347;
        public static int input_text = 2131100348;
        public static int input_text_label = 2131100349;
        public static int link_headline_default = 2131100374;
        public static int link_in_component_brand_primary = 2131100375;
        public static int link_in_component_brand_secondary = 2131100376;
        public static int link_in_component_on_dark = 2131100377;
        public static int link_in_component_primary = 2131100378;
        public static int logo_brand_primary = 2131100395;
        public static int logo_brand_secondary = 2131100396;
        public static int logo_name = 2131100399;
        public static int logo_on_dark = 2131100400;
        /**
         * no_image_bg_color 2131100927 is 527 past logo_on_dark 2131100400. That is the widest gap
         * between neighbours in this color list, and it shows the ids are not dense.
         */
        public static int no_image_bg_color = 2131100927;
        public static int no_image_st_color = 2131100928;
        /**
         * pink_ is consecutive, 2131100950 to 2131100954, five ids for five names. Like the other
         * hue families, it lists shades in text order.
         */
        public static int pink_100 = 2131100950;
        public static int pink_200 = 2131100951;
        public static int pink_300 = 2131100952;
        public static int pink_500 = 2131100953;
        public static int pink_900 = 2131100954;
        public static int podcast_download_complete = 2131100962;
        public static int podcast_mini_player_close_icon = 2131100969;
        public static int podcast_program_image_overlay_color = 2131101009;
        public static int premium_label_text = 2131101034;
        /**
         * red_ has the most shades: sixteen fields from 2131101053 to 2131101068 with no gap.
         * Unlike most groups, each id here is exactly one past the one above, opacity variants
         * included.
         */
        public static int red_100 = 2131101053;
        public static int red_150 = 2131101054;
        public static int red_200 = 2131101055;
        public static int red_250 = 2131101056;
        public static int red_300 = 2131101057;
        public static int red_350 = 2131101058;
        public static int red_400 = 2131101059;
        public static int red_400_opacity_12 = 2131101060;
        public static int red_400_opacity_40 = 2131101061;
        public static int red_450 = 2131101062;
        public static int red_500 = 2131101063;
        public static int red_500_opacity_12 = 2131101064;
        public static int red_500_opacity_40 = 2131101065;
        public static int red_550 = 2131101066;
        public static int red_600 = 2131101067;
        public static int red_900 = 2131101068;
        /**
         * section_footer_text 2131101107 and section_line_break_color 2131101108 are adjacent, but
         * section_title_line_break_color jumps to 2131101114.
         */
        public static int section_footer_text = 2131101107;
        public static int section_line_break_color = 2131101108;
        public static int section_title_line_break_color = 2131101114;
        public static int section_title_text = 2131101115;
        public static int swipe_card_no_image = 2131101164;
        public static int swipe_tab_color = 2131101165;
        public static int swipe_tab_color_transparent = 2131101166;
        /**
         * The text_ colors from 2131101190 to 2131101209 skip several values. For example,
         * text_emphasis 2131101193 is followed by text_highlight 2131101195, and text_primary
         * 2131101200 by text_secondary 2131101203.
         */
        public static int text_alert = 2131101190;
        public static int text_brand_primary = 2131101191;
        public static int text_brand_secondary = 2131101192;
        public static int text_emphasis = 2131101193;
        public static int text_highlight = 2131101195;
        public static int text_on_dark = 2131101198;
        public static int text_primary = 2131101200;
        public static int text_secondary = 2131101203;
        public static int text_subscriber = 2131101208;
        public static int text_success = 2131101209;
        /**
         * yellow_ closes the class, and yellow_900 2131101278 is the largest color value.
         */
        public static int yellow_100 = 2131101274;
        public static int yellow_200 = 2131101275;
        public static int yellow_500 = 2131101276;
        public static int yellow_700 = 2131101277;
        public static int yellow_900 = 2131101278;
    }

    /**
     * Dimension resource identifiers from 2131165273 to 2131166708, in name order with rising
     * values. The int is only an id: the number inside a name such as gambit_dp16 is not the
     * field's value, which is 2131165689.
     */
    public static final class dimen {

        /**
         * adChoicesImgSize 2131165273 comes first because an uppercase C sorts before the
         * lowercase s of ads_height 2131165275.
         */
        public static int adChoicesImgSize = 2131165273;
        public static int ads_height = 2131165275;
        public static int ads_spacing = 2131165276;
        public static int article_carousel_hide_item = 2131165278;
        public static int article_carousel_width_ratio = 2131165279;
        public static int divider_line_height = 2131165506;
        public static int gambit_action_bookmark_padding_end = 2131165601;
        public static int gambit_action_margin_end = 2131165602;
        public static int gambit_action_share_padding_end = 2131165603;
        public static int gambit_ads_margin_bottom = 2131165604;
        public static int gambit_ads_margin_top = 2131165605;
        public static int gambit_ads_padding_bottom = 2131165606;
        public static int gambit_ads_padding_top = 2131165607;
        /**
         * These three ids keep the desccription spelling and must be referenced exactly as
         * written. Their values are 2131165608 for the plain padding, then 2131165609 for _bottom
         * and 2131165610 for _top.
         */
        public static int gambit_author_desccription_padding = 2131165608;
        public static int gambit_author_desccription_padding_bottom = 2131165609;
        public static int gambit_author_desccription_padding_top = 2131165610;
        public static int gambit_author_follow_icon = 2131165611;
        public static int gambit_author_name_margin_top = 2131165612;
        public static int gambit_author_padding = 2131165613;
        public static int gambit_author_padding_top = 2131165614;
        public static int gambit_author_photo = 2131165615;
        public static int gambit_author_position_margin_bottom = 2131165616;
        public static int gambit_author_position_margin_top = 2131165617;
        public static int gambit_author_social_icon = 2131165618;
        public static int gambit_author_social_icon_margin_top = 2131165619;
        public static int gambit_bg_category_radius = 2131165620;
        public static int gambit_bookmark_icon_padding = 2131165621;
        public static int gambit_card_social_external_container_margin_horizontal = 2131165622;
        public static int gambit_card_social_external_container_margin_top = 2131165623;
        public static int gambit_card_social_image_description_size = 2131165624;
        public static int gambit_card_social_image_icon_size = 2131165625;
        public static int gambit_card_social_image_image_size = 2131165626;
        public static int gambit_card_social_image_margin_top = 2131165627;
        public static int gambit_card_social_image_title_size = 2131165628;
        /**
         * The gambit_cardsize_ group spans 2131165629 to 2131165651 with a single gap.
         * gambit_cardsize_spacing_bottom_bulletpoint 2131165645 is followed by
         * gambit_cardsize_spacing_top_description 2131165647.
         */
        public static int gambit_cardsize_double_line_gap = 2131165629;
        public static int gambit_cardsize_headline_margin_top = 2131165630;
        public static int gambit_cardsize_headline_padding_top = 2131165631;
        public static int gambit_cardsize_line_divider_height = 2131165632;
        public static int gambit_cardsize_margin = 2131165633;
        public static int gambit_cardsize_margin_bottom = 2131165634;
        public static int gambit_cardsize_margin_end = 2131165635;
        public static int gambit_cardsize_margin_start = 2131165636;
        public static int gambit_cardsize_margin_top = 2131165637;
        public static int gambit_cardsize_margin_update = 2131165638;
        public static int gambit_cardsize_mini_card_margin_top_new = 2131165639;
        public static int gambit_cardsize_mini_top_margin = 2131165640;
        public static int gambit_cardsize_mini_top_margin_update = 2131165641;
        public static int gambit_cardsize_minor_card_margin_top_new = 2131165642;
        public static int gambit_cardsize_minor_top_margin_update = 2131165643;
        public static int gambit_cardsize_spacing_bottom = 2131165644;
        public static int gambit_cardsize_spacing_bottom_bulletpoint = 2131165645;
        public static int gambit_cardsize_spacing_top_description = 2131165647;
        public static int gambit_cardsize_spacing_top_headline = 2131165648;
        public static int gambit_cardsize_stack_card_margin_top_default = 2131165649;
        public static int gambit_cardsize_top_padding_default = 2131165650;
        public static int gambit_cardsize_top_padding_update = 2131165651;
        public static int gambit_carousel_card_height = 2131165652;
        public static int gambit_carousel_child_image_height = 2131165653;
        public static int gambit_carousel_child_text_height = 2131165654;
        public static int gambit_carousel_child_text_padding = 2131165655;
        /**
         * Four past gambit_carousel_child_text_padding at 2131165655, another break in the
         * sequence.
         */
        public static int gambit_container_horizontal_margin_end = 2131165659;
        public static int gambit_container_horizontal_margin_start = 2131165660;
        public static int gambit_container_horizontal_padding_bottom = 2131165661;
        public static int gambit_discover_carousel_view_bottom_padding = 2131165662;
        public static int gambit_discover_carousel_view_left_padding = 2131165663;
        public static int gambit_discover_carousel_view_padding = 2131165664;
        public static int gambit_discover_carousel_view_right_padding = 2131165665;
        public static int gambit_discover_carousel_view_top = 2131165666;
        public static int gambit_discover_carousel_view_top_padding = 2131165667;
        public static int gambit_discover_image_height = 2131165668;
        public static int gambit_discover_indicator_padding = 2131165669;
        public static int gambit_discover_indicator_padding_top = 2131165670;
        public static int gambit_discover_line_separator = 2131165671;
        public static int gambit_discover_margin_start = 2131165672;
        public static int gambit_discover_margin_start_update = 2131165673;
        public static int gambit_discover_pager_margin = 2131165674;
        public static int gambit_discover_pager_padding = 2131165675;
        public static int gambit_discover_text_height = 2131165676;
        public static int gambit_discover_text_margin_bottom = 2131165677;
        public static int gambit_discover_text_margin_top = 2131165678;
        /**
         * The gambit_dp and gambit_sp ids follow text order, not the numbers in their names.
         * gambit_dp10 comes before gambit_dp11_2, and gambit_dp140 before gambit_dp15. gambit_dp2
         * has the value 2131165693, one more than gambit_dp184 at 2131165692. Comparing these ids
         * says nothing about the numbers in their names.
         */
        public static int gambit_dp0 = 2131165679;
        public static int gambit_dp1 = 2131165680;
        public static int gambit_dp10 = 2131165681;
        /**
         * Names with an underscore after the digits, such as gambit_dp11_2, gambit_dp15_8 and
         * gambit_dp28_8, are separate ids. For example, gambit_dp15_8 is 2131165688, one past
         * gambit_dp15 at 2131165687.
         */
        public static int gambit_dp11_2 = 2131165682;
        public static int gambit_dp12 = 2131165683;
        public static int gambit_dp13 = 2131165684;
        public static int gambit_dp14 = 2131165685;
        public static int gambit_dp140 = 2131165686;
        public static int gambit_dp15 = 2131165687;
        public static int gambit_dp15_8 = 2131165688;
        public static int gambit_dp16 = 2131165689;
        public static int gambit_dp17_9 = 2131165690;
        public static int gambit_dp18 = 2131165691;
        public static int gambit_dp184 = 2131165692;
        public static int gambit_dp2 = 2131165693;
        public static int gambit_dp20 = 2131165694;
        public static int gambit_dp200 = 2131165695;
        public static int gambit_dp21 = 2131165696;
        public static int gambit_dp23 = 2131165697;
        public static int gambit_dp24 = 2131165698;
        public static int gambit_dp25 = 2131165699;
        public static int gambit_dp26 = 2131165700;
        public static int gambit_dp26_3 = 2131165701;
        public static int gambit_dp27 = 2131165702;
        public static int gambit_dp28 = 2131165703;
        public static int gambit_dp28_8 = 2131165704;
        public static int gambit_dp29 = 2131165705;
        public static int gambit_dp3 = 2131165706;
        public static int gambit_dp30 = 2131165707;
        public static int gambit_dp32 = 2131165708;
        public static int gambit_dp36 = 2131165709;
        public static int gambit_dp37 = 2131165710;
        public static int gambit_dp4 = 2131165711;
        public static int gambit_dp40 = 2131165712;
        public static int gambit_dp46 = 2131165713;
        public static int gambit_dp48 = 2131165714;
        public static int gambit_dp5 = 2131165715;
        public static int gambit_dp50 = 2131165716;
        public static int gambit_dp54 = 2131165717;
        public static int gambit_dp55 = 2131165718;
        public static int gambit_dp57 = 2131165719;
        public static int gambit_dp6 = 2131165720;
        public static int gambit_dp60 = 2131165721;
        public static int gambit_dp65 = 2131165722;
        public static int gambit_dp72 = 2131165723;
        public static int gambit_dp8 = 2131165724;
        public static int gambit_dp82_3 = 2131165725;
        public static int gambit_dp8_4 = 2131165726;
        public static int gambit_dp8_6 = 2131165727;
        public static int gambit_dp9 = 2131165728;
        public static int gambit_featured_card_description_margin_top = 2131165729;
        public static int gambit_featured_summary_text_title_size = 2131165730;
        public static int gambit_grid_vertical_dash_line_gap = 2131165731;
        public static int gambit_grid_vertical_dash_line_length = 2131165732;
        public static int gambit_grid_vertical_dash_line_thickness = 2131165733;
        public static int gambit_home_featured_card_description_margin_top = 2131165734;
        public static int gambit_ic_play = 2131165735;
        public static int gambit_icon_padding = 2131165736;
        public static int gambit_icon_size = 2131165737;
        public static int gambit_icon_size_small = 2131165738;
        public static int gambit_item_ads_padding_bottom = 2131165739;
        public static int gambit_item_ads_padding_top = 2131165740;
        public static int gambit_lifestyle_padding_bottom = 2131165741;
        public static int gambit_lifestyle_padding_end = 2131165742;
        public static int gambit_lifestyle_padding_start = 2131165743;
        public static int gambit_lifestyle_padding_top = 2131165744;
        public static int gambit_lifestyle_text_category_size = 2131165745;
        public static int gambit_lifestyle_text_description_size = 2131165746;
        public static int gambit_lifestyle_text_title_size = 2131165747;
        public static int gambit_metadata_image_height = 2131165748;
        public static int gambit_metadata_image_width = 2131165749;
        /**
         * gambit_negative_dp8 2131165750 is unrelated in value to gambit_dp8 2131165724. The id
         * itself is positive, like every value in this class.
         */
        public static int gambit_negative_dp8 = 2131165750;
        public static int gambit_page_indicator_margin_bottom = 2131165751;
        public static int gambit_page_indicator_margin_top = 2131165752;
        public static int gambit_plain_image_with = 2131165753;
        public static int gambit_plain_image_with_bh = 2131165754;
        /**
         * dimen.gambit_podcast_action 2131165755 shares its name with a color field. The
         * podcast_action_ dimensions after it come in end and start pairs for addtoqueue,
         * download, downloading and share, with end listed first in each pair because it sorts
         * before start.
         */
        public static int gambit_podcast_action = 2131165755;
        public static int gambit_podcast_action_addtoqueue_end = 2131165756;
        public static int gambit_podcast_action_addtoqueue_start = 2131165757;
        public static int gambit_podcast_action_container = 2131165758;
        public static int gambit_podcast_action_download_end = 2131165759;
        public static int gambit_podcast_action_download_start = 2131165760;
        public static int gambit_podcast_action_downloading_end = 2131165761;
        public static int gambit_podcast_action_downloading_start = 2131165762;
        public static int gambit_podcast_action_downloading_text_start = 2131165763;
        public static int gambit_podcast_action_share_end = 2131165764;
        public static int gambit_podcast_action_share_start = 2131165765;
        public static int gambit_podcast_action_start_drawable_padding = 2131165766;
        public static int gambit_podcast_action_tooltip = 2131165767;
        public static int gambit_podcast_guideline = 2131165768;
        public static int gambit_podcast_icon_padding = 2131165769;
        public static int gambit_podcast_item_description_max_lines = 2131165770;
        public static int gambit_podcast_item_divider_height = 2131165771;
        public static int gambit_podcast_item_divider_margin_end = 2131165772;
        public static int gambit_podcast_item_divider_margin_start = 2131165773;
        public static int gambit_podcast_listing_image_height = 2131165774;
        public static int gambit_podcast_listing_image_width = 2131165775;
        public static int gambit_podcast_poster_size = 2131165776;
        public static int gambit_podcast_program_header_horizontal_padding = 2131165777;
        public static int gambit_podcast_program_info_horizontal_padding = 2131165778;
        public static int gambit_podcast_program_info_poster_image = 2131165779;
        public static int gambit_premium = 2131165780;
        public static int gambit_section_footer_text_margin_bottom = 2131165781;
        public static int gambit_section_footer_text_margin_end = 2131165782;
        public static int gambit_section_footer_text_margin_top = 2131165783;
        public static int gambit_section_footer_text_size = 2131165784;
        public static int gambit_section_title_margin_start_end_updated = 2131165785;
        public static int gambit_share_icon_padding = 2131165786;
        /**
         * gambit_sp12 to gambit_sp35 run from 2131165787 to 2131165797 without gaps: eleven ids
         * for eleven names.
         */
        public static int gambit_sp12 = 2131165787;
        public static int gambit_sp14 = 2131165788;
        public static int gambit_sp17 = 2131165789;
        public static int gambit_sp18 = 2131165790;
        public static int gambit_sp19 = 2131165791;
        public static int gambit_sp20 = 2131165792;
        public static int gambit_sp22 = 2131165793;
        public static int gambit_sp24 = 2131165794;
        public static int gambit_sp29 = 2131165795;
        public static int gambit_sp30 = 2131165796;
        public static int gambit_sp35 = 2131165797;
        public static int gambit_stories_small_width = 2131165798;
        public static int gambit_text_category_line_height = 2131165799;
        public static int gambit_text_category_podcast_size = 2131165800;
        public static int gambit_text_category_size = 2131165801;
        public static int gambit_text_colored_card = 2131165802;
        public static int gambit_text_colored_card_magin = 2131165803;
        public static int gambit_text_date_size = 2131165804;
        public static int gambit_text_date_time_size = 2131165805;
        public static int gambit_text_description_line_height = 2131165806;
        public static int gambit_text_description_metadata_size = 2131165807;
        public static int gambit_text_description_podcast_line_height_extra = 2131165808;
        public static int gambit_text_description_podcast_size = 2131165809;
        public static int gambit_text_description_size = 2131165810;
        public static int gambit_text_kicker_size = 2131165811;
        public static int gambit_text_premium_size = 2131165812;
        public static int gambit_text_section_size = 2131165813;
        public static int gambit_text_section_title_padding_bottom = 2131165814;
        public static int gambit_text_section_title_padding_top = 2131165815;
        public static int gambit_text_section_title_size = 2131165816;
        public static int gambit_text_separator_size = 2131165817;
        public static int gambit_text_title_line_height = 2131165818;
        public static int gambit_text_title_play_podcast_size = 2131165819;
        public static int gambit_text_title_podcast_mini_player_size = 2131165820;
        public static int gambit_text_title_podcast_size = 2131165821;
        public static int gambit_text_title_size = 2131165822;
        /**
         * gambit_text_video_title_line_height 2131165823 is followed by
         * gambit_video_item_title_margin_end 2131165825, skipping one value.
         */
        public static int gambit_text_video_title_line_height = 2131165823;
        public static int gambit_video_item_title_margin_end = 2131165825;
        public static int gambit_video_item_title_margin_start = 2131165826;
        public static int gambit_video_item_title_margin_top = 2131165827;
        public static int gambit_video_item_title_size = 2131165828;
        public static int gambit_video_play_image_margin_bottom = 2131165829;
        public static int gambit_video_play_image_margin_start = 2131165830;
        public static int gambit_viewpage_indicator_padding = 2131165831;
        public static int gambit_viewpage_indicator_size = 2131165832;
        /**
         * The gambit_zb_listing_ ids run from 2131165833 to 2131165842. The bookmark and share
         * groups each list margin_bottom, margin_end and margin_top in that order, which is plain
         * name order.
         */
        public static int gambit_zb_listing_bookmark_margin_bottom = 2131165833;
        public static int gambit_zb_listing_bookmark_margin_end = 2131165834;
        public static int gambit_zb_listing_bookmark_margin_top = 2131165835;
        public static int gambit_zb_listing_item_margin_end = 2131165836;
        public static int gambit_zb_listing_item_margin_start = 2131165837;
        public static int gambit_zb_listing_item_section_margin_top = 2131165838;
        public static int gambit_zb_listing_item_title_margin_top = 2131165839;
        public static int gambit_zb_listing_share_margin_bottom = 2131165840;
        public static int gambit_zb_listing_share_margin_end = 2131165841;
        public static int gambit_zb_listing_share_margin_top = 2131165842;
        public static int gambit_zb_regular_article_image_height = 2131165843;
        public static int gambit_zb_regular_article_image_width = 2131165844;
        /**
         * After the gambit_ block the ids become sparse again: indicator_size_swipe_card
         * 2131165880 is followed by margin_close_button at 2131166057.
         */
        public static int indicator_size_swipe_card = 2131165880;
        public static int margin_close_button = 2131166057;
        public static int metadata_card_guideline = 2131166109;
        public static int padding_mute_button = 2131166365;
        public static int swipe_text_size = 2131166625;
        public static int tab_padding_end_swipe_card = 2131166626;
        public static int tab_padding_start_swipe_card = 2131166627;
        public static int video_card_spacing = 2131166683;
        /**
         * view_accent_height 2131166708 is the largest dimension id.
         */
        public static int view_accent_height = 2131166708;
    }

    /**
     * Drawable resource identifiers from 2131230824 to 2131232146, in name order with rising
     * values. Several drawables share a stem with ids in other nested classes. For example,
     * drawable.gambit_ic_play 2131231174 sits against dimen.gambit_ic_play 2131165735.
     */
    public static final class drawable {

        public static int article_list_placeholder_no_image = 2131230824;
        public static int bg_ads_line = 2131230844;
        public static int bg_card_default = 2131230847;
        public static int bg_card_horizontal_title = 2131230848;
        public static int bg_card_placeholder = 2131230849;
        public static int bg_card_premium_article = 2131230850;
        public static int bg_card_subscriber = 2131230851;
        public static int bg_discover_black_placeholder = 2131230860;
        public static int bg_image_article_detail_placeholder = 2131230867;
        public static int bg_image_list_placeholder = 2131230869;
        public static int bg_video_list_placeholder = 2131230893;
        /**
         * bh_gambit_ic_play 2131230897 and bt_gambit_ic_play 2131230899 are two different ids.
         * Both are also apart from gambit_ic_play, gambit_ic_play_small and gambit_ic_play_zb at
         * 2131231174 to 2131231176, so each must be referenced by its exact name.
         */
        public static int bh_gambit_ic_play = 2131230897;
        public static int bt_gambit_ic_play = 2131230899;
        public static int bt_image_telegram = 2131230900;
        /**
         * default_pager_dot 2131231035 matches by name selected_pager_dot 2131232086 and
         * selected_pager_dot_dark 2131232087 further down. The three are separate ids, far apart
         * in value.
         */
        public static int default_pager_dot = 2131231035;
        public static int gambit_bg_author_profile = 2131231157;
        public static int gambit_bg_circle = 2131231158;
        public static int gambit_bg_full_image = 2131231159;
        public static int gambit_bg_premium_dot = 2131231160;
        public static int gambit_bg_round_border = 2131231161;
        public static int gambit_bg_video_duration = 2131231162;
        public static int gambit_ic_arrow_right = 2131231163;
        /**
         * gambit_ic_bookmark 2131231164 and gambit_ic_bookmark_border 2131231165 are adjacent
         * drawables. The color class has similarly named gambit_icon_bookmark and
         * gambit_icon_bookmark_border, with the different values 2131100174 and 2131100175.
         */
        public static int gambit_ic_bookmark = 2131231164;
        public static int gambit_ic_bookmark_border = 2131231165;
        public static int gambit_ic_bt_arrow = 2131231166;
        public static int gambit_ic_category_indicator = 2131231167;
        public static int gambit_ic_close = 2131231168;
        /**
         * gambit_ic_email 2131231169 and ic_email 2131231296 are two drawables with the same stem.
         * The gambit_ prefix selects a different id, and the same holds for the other gambit_ic_
         * and ic_ pairs in this class.
         */
        public static int gambit_ic_email = 2131231169;
        public static int gambit_ic_gallery_zb = 2131231170;
        public static int gambit_ic_interactive_zb = 2131231171;
        public static int gambit_ic_linkedin = 2131231172;
        public static int gambit_ic_lock = 2131231173;
        public static int gambit_ic_play = 2131231174;
        public static int gambit_ic_play_small = 2131231175;
        public static int gambit_ic_play_zb = 2131231176;
        public static int gambit_ic_podcast_pause = 2131231177;
        public static int gambit_ic_podcast_playing = 2131231178;
        public static int gambit_ic_podcast_zb = 2131231179;
        public static int gambit_ic_right = 2131231180;
        public static int gambit_ic_right_bh = 2131231181;
        public static int gambit_ic_share = 2131231182;
        public static int gambit_ic_stack_image_infographics = 2131231183;
        public static int gambit_ic_twitter = 2131231184;
        /**
         * gambit_single_line_divider 2131231185, gambit_single_line_divider_shape 2131231186 and
         * single_line_divider 2131232092 are three distinct drawables. The second also shares its
         * name with a color field whose value is 2131100198.
         */
        public static int gambit_single_line_divider = 2131231185;
        public static int gambit_single_line_divider_shape = 2131231186;
        public static int ic_category_more = 2131231246;
        public static int ic_collapse = 2131231261;
        /**
         * ic_date_readtime_separator 2131231274 and its _podcast variant 2131231275 are adjacent,
         * so only the suffix tells them apart in source.
         */
        public static int ic_date_readtime_separator = 2131231274;
        public static int ic_date_readtime_separator_podcast = 2131231275;
        public static int ic_dot_free = 2131231285;
        public static int ic_dot_registered = 2131231286;
        public static int ic_email = 2131231296;
        public static int ic_expand = 2131231329;
        public static int ic_follow_add = 2131231334;
        public static int ic_follow_check = 2131231335;
        public static int ic_gambit_card_author_profile_placeholder = 2131231344;
        public static int ic_icon_bt = 2131231393;
        /**
         * The ic_podcast_ drawables span 2131231622 to 2131231649 with gaps. For example,
         * ic_podcast_add_queue 2131231622 is followed by ic_podcast_close 2131231625.
         */
        public static int ic_podcast_add_queue = 2131231622;
        public static int ic_podcast_close = 2131231625;
        public static int ic_podcast_download = 2131231628;
        public static int ic_podcast_download_black = 2131231629;
        public static int ic_podcast_download_delete = 2131231630;
        public static int ic_podcast_download_done = 2131231631;
        public static int ic_podcast_follow_programme = 2131231635;
        public static int ic_podcast_play = 2131231639;
        public static int ic_podcast_play_big = 2131231640;
        public static int ic_podcast_play_listing_icon = 2131231641;
        public static int ic_podcast_playlist_icon = 2131231644;
        public static int ic_podcast_remove = 2131231646;
        public static int ic_podcast_right_arrow = 2131231648;
        public static int ic_podcast_share = 2131231649;
        public static int ic_shimmer = 2131231717;
        public static int ic_st_follow = 2131231731;
        public static int ic_st_podcast_close = 2131231732;
        public static int ic_twitter = 2131231753;
        public static int ic_video = 2131231759;
        /**
         * ic_video_pause_circle 2131231763 and ic_video_play 2131231764 sit next to each other.
         * The media_player_ drawables below occupy a separate range, 2131231840 to 2131231857.
         */
        public static int ic_video_pause_circle = 2131231763;
        public static int ic_video_play = 2131231764;
        public static int main_player_image_placeholder = 2131231828;
        public static int media_player_badge_bg = 2131231840;
        public static int media_player_circular_bg = 2131231844;
        public static int media_player_mute = 2131231847;
        public static int media_player_play = 2131231850;
        public static int media_player_replay = 2131231854;
        public static int media_player_unmute = 2131231857;
        public static int mini_player_image_placeholder = 2131231883;
        public static int more_on_topic_arrow = 2131231884;
        public static int player_image_placeholder = 2131231954;
        public static int profile_image_placeholder = 2131231997;
        public static int progress_center_square = 2131231998;
        public static int progress_download = 2131231999;
        public static int selected_pager_dot = 2131232086;
        public static int selected_pager_dot_dark = 2131232087;
        public static int single_line_divider = 2131232092;
        /**
         * st_placeholder_long_image and st_placeholder_square, 2131232102 and 2131232103, are two
         * more placeholder drawables. The others in this class are spread from
         * article_list_placeholder_no_image 2131230824 upward.
         */
        public static int st_placeholder_long_image = 2131232102;
        public static int st_placeholder_square = 2131232103;
        public static int submission_camera = 2131232105;
        public static int submission_card_background = 2131232106;
        public static int swipe_layout_gradient = 2131232107;
        public static int tab_pager_selector = 2131232115;
        /**
         * zb_article_media_player_seekbar 2131232146 is the largest drawable id.
         */
        public static int zb_article_media_player_seekbar = 2131232146;
    }

    /**
     * View identifiers, from 2131427449 for adsLayout to 2131429120 for webView, in name order
     * with rising values. Several names differ only by prefix and still name different views, such
     * as textViewDate 2131428888 and txtDate 2131429028. A lookup with the wrong one finds another
     * view or none, and Android's findViewById returns null when no view in the hierarchy has the
     * id.
     */
    public static final class id {

        public static int adsLayout = 2131427449;
        public static int arrowRight = 2131427473;
        public static int audioButton = 2131427505;
        /**
         * The barrier ids are not consecutive: barrier is 2131427528, barrierDescription
         * 2131427530, barrierImage 2131427532 and barrierTop 2131427537.
         */
        public static int barrier = 2131427528;
        public static int barrierDescription = 2131427530;
        public static int barrierImage = 2131427532;
        public static int barrierTop = 2131427537;
        /**
         * bold, like italic, regular, horizontal and vertical further down, has nothing that sets
         * it apart from the view ids. By value these entries interleave with the others: bold
         * 2131427555 sits between barrierTop and the btn ids.
         */
        public static int bold = 2131427555;
        public static int brightcove_control_bar = 2131427587;
        public static int btnBarrier = 2131427594;
        public static int btnBookmark = 2131427595;
        public static int btnShare = 2131427620;
        /**
         * buttonPodcastItemClose, buttonPodcastItemPlay and buttonPodcastItemPlayNext are
         * consecutive, 2131427646 to 2131427648, while buttonVideoPlay jumps to 2131427652.
         */
        public static int buttonPodcastItemClose = 2131427646;
        public static int buttonPodcastItemPlay = 2131427647;
        public static int buttonPodcastItemPlayNext = 2131427648;
        public static int buttonVideoPlay = 2131427652;
        public static int cardView = 2131427688;
        public static int container = 2131427780;
        public static int containerBelowTitle = 2131427781;
        public static int gap = 2131428018;
        /**
         * The six guideline ids, 2131428041 to 2131428065, are distinct from nativeGuidelineEnd
         * 2131428458 and nativeGuidelineStart 2131428459. A nativeGuideline id never equals the
         * guideline id with the same suffix.
         */
        public static int guidelineBottom = 2131428041;
        public static int guidelineBottomMargin = 2131428042;
        public static int guidelineEnd = 2131428045;
        public static int guidelineStart = 2131428059;
        public static int guidelineTop = 2131428063;
        public static int guidelineVerticalCenter = 2131428065;
        public static int horizontal = 2131428082;
        public static int imageButtonGallery = 2131428107;
        public static int imageButtonInteractive = 2131428108;
        public static int imageButtonPlay = 2131428110;
        public static int imageButtonPodcast = 2131428112;
        public static int imageFrame = 2131428115;
        public static int imagePodcast = 2131428117;
        public static int imagePodcastItemPoster = 2131428118;
        public static int imageVideoHeadline = 2131428120;
        /**
         * imageView 2131428121 and imgView 2131428158 are distinct ids. So are
         * imageViewVideoHeadline 2131428135 and imageVideoHeadline 2131428120 just above.
         */
        public static int imageView = 2131428121;
        public static int imageViewArticleHeadline = 2131428123;
        public static int imageViewBookmark = 2131428124;
        public static int imageViewHeadline = 2131428129;
        public static int imageViewShare = 2131428133;
        public static int imageViewVideoHeadline = 2131428135;
        public static int imageViewVideoThumbnail = 2131428136;
        public static int imgRight = 2131428150;
        public static int imgVideo = 2131428157;
        public static int imgView = 2131428158;
        public static int invisibleCategoryPlaceholder = 2131428179;
        public static int invisibleTitlePlaceholder = 2131428180;
        public static int italic = 2131428192;
        public static int layout = 2131428220;
        public static int layoutCategory = 2131428227;
        public static int layoutContainer = 2131428228;
        public static int layoutFooter = 2131428233;
        public static int layoutVideoView = 2131428247;
        /**
         * line is 2131428268, while lineBottom, lineEnd, lineStart and lineTop follow from
         * 2131428275 to 2131428278. The bare line id is therefore seven below lineBottom.
         */
        public static int line = 2131428268;
        public static int lineBottom = 2131428275;
        public static int lineEnd = 2131428276;
        public static int lineStart = 2131428277;
        public static int lineTop = 2131428278;
        public static int mediaBarrier = 2131428342;
        public static int mediaContainer = 2131428343;
        public static int nativeGuidelineEnd = 2131428458;
        public static int nativeGuidelineStart = 2131428459;
        public static int playButton = 2131428566;
        public static int playingEffectBottom = 2131428579;
        public static int playingEffectTop = 2131428580;
        /**
         * premiumDot 2131428595, premiumLabel 2131428596, premiumTxt 2131428599 and txtPremium
         * 2131429038 further down are four separate ids. premiumTxt and txtPremium hold different
         * values despite the reversed names.
         */
        public static int premiumDot = 2131428595;
        public static int premiumLabel = 2131428596;
        public static int premiumTxt = 2131428599;
        public static int progressCenterSquare = 2131428613;
        public static int progressPodcastDownload = 2131428616;
        public static int progressPodcastDownloadContainer = 2131428617;
        /**
         * recyclerView 2131428648 and recyclerViewBulletPoints 2131428649 are adjacent, and
         * stackedRecyclerView 2131428803 is a third, separate id.
         */
        public static int recyclerView = 2131428648;
        public static int recyclerViewBulletPoints = 2131428649;
        public static int regular = 2131428656;
        public static int replayButton = 2131428658;
        public static int rootView = 2131428678;
        public static int stackedRecyclerView = 2131428803;
        public static int textSection = 2131428874;
        public static int textViewBrandedSponsoredContent = 2131428884;
        public static int textViewBulletCaption = 2131428885;
        public static int textViewCaption = 2131428886;
        /**
         * The textView group and the txt group below repeat several stems: Category, Date,
         * Description and ReadTime appear in both. Each pair holds two ids, for example
         * textViewCategory 2131428887 against txtCategory 2131429027.
         */
        public static int textViewCategory = 2131428887;
        public static int textViewDate = 2131428888;
        public static int textViewDescription = 2131428889;
        public static int textViewDuration = 2131428890;
        public static int textViewHeadline = 2131428893;
        public static int textViewPodcastItemDateTime = 2131428900;
        public static int textViewPodcastItemEps = 2131428901;
        public static int textViewPodcastItemTitle = 2131428902;
        public static int textViewReadTime = 2131428903;
        public static int textViewSeeAll = 2131428906;
        /**
         * The four tvPodcast ids, from AddQueue to Share, are consecutive, 2131429008 to
         * 2131429011.
         */
        public static int tvPodcastAddQueue = 2131429008;
        public static int tvPodcastDownload = 2131429009;
        public static int tvPodcastDownloading = 2131429010;
        public static int tvPodcastShare = 2131429011;
        public static int txtCategory = 2131429027;
        public static int txtDate = 2131429028;
        public static int txtDescription = 2131429031;
        public static int txtFooter = 2131429032;
        public static int txtKicker = 2131429033;
        public static int txtPremium = 2131429038;
        public static int txtReadTime = 2131429040;
        public static int txtSection = 2131429041;
        public static int txtTimeSeparator = 2131429045;
        public static int txtTitle = 2131429047;
        public static int vertical = 2131429065;
        /**
         * The video ids from videoContainer 2131429068 to videoView 2131429079 skip values. For
         * instance, videoFrameOverlay 2131429072 is followed by videoProgressBar 2131429076.
         */
        public static int videoContainer = 2131429068;
        public static int videoDuration = 2131429070;
        public static int videoFrameLayout = 2131429071;
        public static int videoFrameOverlay = 2131429072;
        public static int videoProgressBar = 2131429076;
        public static int videoView = 2131429079;
        /**
         * viewBottom, viewEnd, viewStart and viewTop are 2131429088, 2131429093, 2131429101 and
         * 2131429102. viewTopRow, at 2131429104, is a different id from viewTop.
         */
        public static int viewBottom = 2131429088;
        public static int viewEnd = 2131429093;
        public static int viewLineBreak = 2131429095;
        public static int viewLineSeparator = 2131429096;
        public static int viewStart = 2131429101;
        public static int viewTop = 2131429102;
        public static int viewTopRow = 2131429104;
        public static int webView = 2131429120;
    }

    /**
     * Layout resource identifiers from 2131624126 to 2131624451, in name order with rising values.
     * Each is the kind of id that Android's LayoutInflater.inflate takes as its first argument.
     */
    public static final class layout {

        /**
         * free_label 2131624126, premium_label 2131624402 and registered_label 2131624406 are
         * three separate layouts, far apart in value. The layout premium_label is also not the
         * view id premiumLabel, 2131428596.
         */
        public static int free_label = 2131624126;
        public static int gambit_card_carousel_child_view_tablet = 2131624127;
        public static int gambit_card_carousel_image_zb = 2131624128;
        public static int gambit_card_discover = 2131624129;
        public static int gambit_card_end_of_articles = 2131624130;
        /**
         * The five gambit_card_featured_ layouts, full through wide with small_zb among them, take
         * consecutive ids 2131624131 to 2131624135.
         */
        public static int gambit_card_featured_full = 2131624131;
        public static int gambit_card_featured_medium = 2131624132;
        public static int gambit_card_featured_small = 2131624133;
        public static int gambit_card_featured_small_zb = 2131624134;
        public static int gambit_card_featured_wide = 2131624135;
        public static int gambit_card_home_featured_article = 2131624136;
        public static int gambit_card_image_zb = 2131624137;
        public static int gambit_card_podcast = 2131624138;
        public static int gambit_card_regular_article_zb = 2131624139;
        public static int gambit_card_section_footer_zb = 2131624140;
        /**
         * gambit_card_section_title 2131624141 and gambit_card_section_title_bt 2131624142 are
         * adjacent but separate layouts.
         */
        public static int gambit_card_section_title = 2131624141;
        public static int gambit_card_section_title_bt = 2131624142;
        public static int gambit_card_stories_small = 2131624143;
        public static int gambit_card_video = 2131624144;
        public static int gambit_card_webview = 2131624145;
        public static int gambit_container_article_actions = 2131624146;
        public static int gambit_container_horizontal = 2131624147;
        /**
         * gambit_container_podcast_actions and its _st variant, 2131624148 and 2131624149, differ
         * only by suffix and are two layouts.
         */
        public static int gambit_container_podcast_actions = 2131624148;
        public static int gambit_container_podcast_actions_st = 2131624149;
        public static int gambit_container_vertical_zb = 2131624150;
        public static int gambit_featured_small_card_image = 2131624151;
        /**
         * gambit_item_ads 2131624152 and gambit_item_ads_zb 2131624153 are another suffix pair
         * with separate ids.
         */
        public static int gambit_item_ads = 2131624152;
        public static int gambit_item_ads_zb = 2131624153;
        public static int gambit_item_bullet_text = 2131624154;
        public static int gambit_item_horizontal_video = 2131624155;
        public static int gambit_item_podcast_listing = 2131624156;
        /**
         * layout_empty_media_controller 2131624221 sits well apart from the gambit_ layouts, which
         * end at 2131624156.
         */
        public static int layout_empty_media_controller = 2131624221;
        public static int premium_label = 2131624402;
        public static int registered_label = 2131624406;
        /**
         * view_autoplay_video 2131624451 is the largest layout id.
         */
        public static int view_autoplay_video = 2131624451;
    }

    /**
     * String resource identifiers from 2132017243 to 2132018910, in name order with rising values.
     * Only the ids are kept here, so nothing in the int shows the text or any arguments a string
     * takes.
     */
    public static final class string {

        public static int advertisement = 2132017243;
        /**
         * bh_free, bh_premium and bh_registered are consecutive, 2132017303 to 2132017305. They
         * differ from the strings premium 2132018583 and zb_premium 2132018910.
         */
        public static int bh_free = 2132017303;
        public static int bh_premium = 2132017304;
        public static int bh_registered = 2132017305;
        /**
         * bookmark_added 2132017326 and bookmark_remove 2132017336 are ten apart, so these two
         * strings are not adjacent ids.
         */
        public static int bookmark_added = 2132017326;
        public static int bookmark_remove = 2132017336;
        /**
         * The five budget_ strings are consecutive, from 2132017383 to 2132017387.
         */
        public static int budget_highlights = 2132017383;
        public static int budget_latest_news = 2132017384;
        public static int budget_latest_news_updated_time = 2132017385;
        public static int budget_videos = 2132017386;
        public static int budget_views_card = 2132017387;
        /**
         * The six campaign_card_ strings run from 2132017400 to 2132017405 without gaps. The _tag
         * names alternate with the others because of name order.
         */
        public static int campaign_card_click_tag = 2132017400;
        public static int campaign_card_privacy_policy = 2132017401;
        public static int campaign_card_privacy_tag = 2132017402;
        public static int campaign_card_terms_and_condition = 2132017403;
        public static int campaign_card_terms_privacy_and = 2132017404;
        public static int campaign_card_terms_tag = 2132017405;
        public static int content_desc_email_icon = 2132017591;
        public static int content_desc_profile_picture = 2132017595;
        public static int dot_separator = 2132017664;
        /**
         * downloaded_episode 2132017674 and podcast_downloaded_episode 2132018527 are different
         * strings. Likewise, queued_episode 2132018602 and podcast_queued_episode 2132018562 are
         * two ids.
         */
        public static int downloaded_episode = 2132017674;
        public static int drop_down_icon = 2132017682;
        public static int editors_pick_text = 2132017684;
        public static int further_reading = 2132017976;
        public static int gambit_branded_content = 2132017977;
        public static int gambit_end_of_feed_title = 2132017978;
        public static int gambit_end_to_trending = 2132017979;
        public static int gambit_follow = 2132017980;
        public static int gambit_sponsored_content = 2132017981;
        public static int gift_article_title = 2132018027;
        public static int label_close = 2132018126;
        public static int label_pause = 2132018127;
        public static int label_play = 2132018128;
        public static int label_poster = 2132018129;
        /**
         * label_video_duration_format 2132018134, minReadFormat 2132018293 and
         * podcast_duration_minutes 2132018530 are plain ints. Nothing in these ids records any
         * arguments the strings may take.
         */
        public static int label_video_duration_format = 2132018134;
        public static int minReadFormat = 2132018293;
        public static int podcast_add_queue = 2132018515;
        /**
         * The podcast_download strings run from 2132018524 to 2132018529: podcast_download, four
         * podcast_downloaded_ variants, then podcast_downloading, which sorts last because i
         * follows e.
         */
        public static int podcast_download = 2132018524;
        public static int podcast_downloaded = 2132018525;
        public static int podcast_downloaded_delete = 2132018526;
        public static int podcast_downloaded_episode = 2132018527;
        public static int podcast_downloaded_setting = 2132018528;
        public static int podcast_downloading = 2132018529;
        public static int podcast_duration_minutes = 2132018530;
        public static int podcast_episodes_label = 2132018533;
        public static int podcast_follow_programme = 2132018534;
        public static int podcast_listing = 2132018535;
        public static int podcast_play_next = 2132018557;
        public static int podcast_playlist = 2132018558;
        /**
         * podcast_queued to podcast_queued_setting are consecutive, 2132018561 to 2132018564, in
         * the same shape as the downloaded group above.
         */
        public static int podcast_queued = 2132018561;
        public static int podcast_queued_episode = 2132018562;
        public static int podcast_queued_remove = 2132018563;
        public static int podcast_queued_setting = 2132018564;
        public static int podcast_recent_play = 2132018565;
        public static int podcast_share = 2132018566;
        public static int premium = 2132018583;
        public static int queued_episode = 2132018602;
        public static int read_more = 2132018608;
        /**
         * seeAll 2132018686 is the string. id.textViewSeeAll 2131428906 and style
         * Gambit_CardCategory_Podcast_SeeAll 2132083253 share the stem but are other kinds of id.
         */
        public static int seeAll = 2132018686;
        public static int show_less = 2132018728;
        /**
         * snippet_carousel_card_bookmark and snippet_carousel_card_share are adjacent, 2132018742
         * and 2132018743.
         */
        public static int snippet_carousel_card_bookmark = 2132018742;
        public static int snippet_carousel_card_share = 2132018743;
        public static int zb_premium = 2132018910;
    }

    /**
     * Style resource identifiers from 2132082698 to 2132083375. Names join levels with
     * underscores, but a child's value is not computed from its parent's. Gambit is 2132083248 and
     * Gambit_BookmarkButton 2132083249 only because they sort next to each other.
     */
    public static final class style {

        /**
         * AppTheme 2132082698, AppTheme_Detail 2132082728 and AppTheme_Detail_PayWall 2132082747
         * are far apart. AppTheme_Font then starts the font group at 2132082766.
         */
        public static int AppTheme = 2132082698;
        public static int AppTheme_Detail = 2132082728;
        public static int AppTheme_Detail_PayWall = 2132082747;
        public static int AppTheme_Font = 2132082766;
        /**
         * The seventeen AppTheme_Font_ children run from 2132082767 to 2132082783 with no gap: two
         * Body, three Button, four Header, five Label and three SubHeader entries, in that name
         * order.
         */
        public static int AppTheme_Font_Body_1 = 2132082767;
        public static int AppTheme_Font_Body_2 = 2132082768;
        public static int AppTheme_Font_Button_1 = 2132082769;
        public static int AppTheme_Font_Button_2 = 2132082770;
        public static int AppTheme_Font_Button_3 = 2132082771;
        public static int AppTheme_Font_Header_1 = 2132082772;
        public static int AppTheme_Font_Header_2 = 2132082773;
        public static int AppTheme_Font_Header_3 = 2132082774;
        public static int AppTheme_Font_Header_4 = 2132082775;
        public static int AppTheme_Font_Label_1 = 2132082776;
        public static int AppTheme_Font_Label_2 = 2132082777;
        public static int AppTheme_Font_Label_3 = 2132082778;
        public static int AppTheme_Font_Label_4 = 2132082779;
        public static int AppTheme_Font_Label_5 = 2132082780;
        public static int AppTheme_Font_SubHeader_1 = 2132082781;
        public static int AppTheme_Font_SubHeader_2 = 2132082782;
        public static int AppTheme_Font_SubHeader_3 = 2132082783;
        public static int BrightcoveControlBar_Empty = 2132083155;
        /**
         * Gambit opens the Gambit_ styles at 2132083248, and they continue through
         * Gambit_ViewLineSeparator at 2132083375.
         */
        public static int Gambit = 2132083248;
        public static int Gambit_BookmarkButton = 2132083249;
        public static int Gambit_BrandedSponsoredContent = 2132083250;
        public static int Gambit_CardCategory = 2132083251;
        public static int Gambit_CardCategory_Podcast = 2132083252;
        public static int Gambit_CardCategory_Podcast_SeeAll = 2132083253;
        public static int Gambit_CardColored = 2132083254;
        public static int Gambit_CardColored_Card = 2132083255;
        public static int Gambit_CardColored_Category = 2132083256;
        public static int Gambit_CardColored_Title = 2132083257;
        public static int Gambit_CardContainer = 2132083258;
        public static int Gambit_CardDashSeparator = 2132083259;
        public static int Gambit_CardDate = 2132083260;
        public static int Gambit_CardDate_Podcast = 2132083261;
        public static int Gambit_CardDescription = 2132083262;
        public static int Gambit_CardDescription_MetaData = 2132083263;
        public static int Gambit_CardDescription_Podcast = 2132083264;
        public static int Gambit_CardImageView = 2132083265;
        public static int Gambit_CardImageView_AutoPlayVideo = 2132083266;
        public static int Gambit_CardKicker = 2132083267;
        public static int Gambit_CardPremium = 2132083268;
        public static int Gambit_CardReadTime = 2132083269;
        /**
         * Gambit_CardSize and its children occupy 2132083270 to 2132083297 without a gap,
         * twenty-eight ids in name order.
         */
        public static int Gambit_CardSize = 2132083270;
        public static int Gambit_CardSize_Author = 2132083271;
        public static int Gambit_CardSize_Author_Description = 2132083272;
        public static int Gambit_CardSize_Author_Follow = 2132083273;
        public static int Gambit_CardSize_Author_Position = 2132083274;
        public static int Gambit_CardSize_Author_SocialIcon = 2132083275;
        public static int Gambit_CardSize_Author_Title = 2132083276;
        public static int Gambit_CardSize_Carousel_Headline = 2132083277;
        public static int Gambit_CardSize_Discover = 2132083278;
        public static int Gambit_CardSize_Discover_Headline = 2132083279;
        public static int Gambit_CardSize_Featured_CardDescription = 2132083280;
        public static int Gambit_CardSize_Featured_Headline = 2132083281;
        public static int Gambit_CardSize_GridVerticalLineDivider = 2132083282;
        public static int Gambit_CardSize_Opinion = 2132083283;
        public static int Gambit_CardSize_Opinion_Author = 2132083284;
        public static int Gambit_CardSize_Opinion_Title = 2132083285;
        public static int Gambit_CardSize_SectionFooter = 2132083286;
        public static int Gambit_CardSize_SectionFooter_Title = 2132083287;
        public static int Gambit_CardSize_SectionTitle = 2132083288;
        public static int Gambit_CardSize_SectionTitle_Title = 2132083289;
        public static int Gambit_CardSize_Standard_CardBlur = 2132083290;
        public static int Gambit_CardSize_Standard_CardDescription = 2132083291;
        public static int Gambit_CardSize_Standard_Headline = 2132083292;
        public static int Gambit_CardSize_Standard_Mini = 2132083293;
        public static int Gambit_CardSize_Standard_Minor = 2132083294;
        public static int Gambit_CardSize_Video = 2132083295;
        public static int Gambit_CardSize_Video_Duration = 2132083296;
        public static int Gambit_CardSize_Video_Headline = 2132083297;
        public static int Gambit_CardTitle = 2132083298;
        public static int Gambit_CardTitle_Podcast = 2132083299;
        public static int Gambit_CardTitle_Podcast_Collapsed = 2132083300;
        public static int Gambit_CardTitle_Podcast_MiniPlayer = 2132083301;
        public static int Gambit_CardTitle_Podcast_Play = 2132083302;
        public static int Gambit_CardTitle_Podcast_Play_Expanded = 2132083303;
        public static int Gambit_CardVideoView = 2132083304;
        public static int Gambit_CardVideoView_Title = 2132083305;
        public static int Gambit_CardVideoView_Video_Duration = 2132083306;
        /**
         * Gambit_Carousel 2132083307 is followed by Gambit_Carousel_Image 2132083309, skipping
         * 2132083308, which no field in this class holds.
         */
        public static int Gambit_Carousel = 2132083307;
        public static int Gambit_Carousel_Image = 2132083309;
        public static int Gambit_Carousel_Image_CardCategory = 2132083310;
        public static int Gambit_Carousel_Image_CardDescription = 2132083311;
        public static int Gambit_Carousel_Image_CardTitle = 2132083312;
        public static int Gambit_Discover = 2132083313;
        public static int Gambit_Discover_CardCategory = 2132083314;
        public static int Gambit_Discover_CardTitle = 2132083315;
        public static int Gambit_Featured = 2132083316;
        /**
         * This style is listed before Gambit_Featured_CardBulletPoint 2132083317 because the
         * letter S sorts before an underscore, yet its own value, 2132083321, is larger. Listing
         * order and value order therefore disagree here.
         */
        public static int Gambit_FeaturedSummaryMedium_CardTitle = 2132083321;
        public static int Gambit_Featured_CardBulletPoint = 2132083317;
        public static int Gambit_Featured_CardCategory = 2132083318;
        public static int Gambit_Featured_CardDescription = 2132083319;
        public static int Gambit_Featured_CardTitle = 2132083320;
        public static int Gambit_FullImage = 2132083322;
        public static int Gambit_FullImage_CardCategory = 2132083323;
        public static int Gambit_FullImage_CardDate = 2132083324;
        public static int Gambit_FullImage_CardDescription = 2132083325;
        public static int Gambit_FullImage_CardTitle = 2132083326;
        public static int Gambit_FullImage_DateTimeSeparator = 2132083327;
        public static int Gambit_HorizontalSnippetCarousel = 2132083328;
        public static int Gambit_HorizontalSnippetCarousel_ItemTitle = 2132083329;
        public static int Gambit_IconButton = 2132083330;
        public static int Gambit_Lifestyle = 2132083331;
        public static int Gambit_Lifestyle_CardCategory = 2132083332;
        public static int Gambit_Lifestyle_CardDate = 2132083333;
        public static int Gambit_Lifestyle_CardDescription = 2132083334;
        public static int Gambit_Lifestyle_CardTitle = 2132083335;
        public static int Gambit_Opinion = 2132083336;
        public static int Gambit_Opinion_Author = 2132083337;
        public static int Gambit_Opinion_Title = 2132083338;
        /**
         * Gambit_PageIndicator 2132083340 follows Gambit_Opinion_Title 2132083338 after a gap of
         * two.
         */
        public static int Gambit_PageIndicator = 2132083340;
        public static int Gambit_Podcast = 2132083341;
        /**
         * Gambit_Podcast_Action, _Added and _Tooltip take 2132083342 to 2132083344. The color and
         * dimen classes also have gambit_podcast_action_tooltip fields, with the values 2131100186
         * and 2131165767.
         */
        public static int Gambit_Podcast_Action = 2132083342;
        public static int Gambit_Podcast_Action_Added = 2132083343;
        public static int Gambit_Podcast_Action_Tooltip = 2132083344;
        public static int Gambit_Podcast_Image = 2132083345;
        public static int Gambit_Podcast_Image_FullPlayer = 2132083346;
        public static int Gambit_SectionCategoryTitle = 2132083347;
        public static int Gambit_SectionFooter = 2132083348;
        /**
         * Gambit_ShareButton 2132083350 and Gambit_BookmarkButton 2132083249 are 101 apart even
         * though both end in Button. Their places come from the names Share and Bookmark, not from
         * any grouping by role.
         */
        public static int Gambit_ShareButton = 2132083350;
        public static int Gambit_SocialImage = 2132083351;
        public static int Gambit_SocialImage_Description = 2132083352;
        public static int Gambit_SocialImage_Icon = 2132083353;
        public static int Gambit_SocialImage_Image = 2132083354;
        public static int Gambit_SocialImage_Title = 2132083355;
        public static int Gambit_StackCardContainer = 2132083356;
        public static int Gambit_StackImage = 2132083357;
        public static int Gambit_StackImage_Description = 2132083358;
        public static int Gambit_StackOpinion = 2132083359;
        public static int Gambit_StackOpinion_ArticleDescription = 2132083360;
        public static int Gambit_StackOpinion_ArticleTitle = 2132083361;
        public static int Gambit_StackOpinion_AuthorTitle = 2132083362;
        /**
         * Gambit_Stacked 2132083363, Gambit_StackOpinion 2132083359 and Gambit_StackCardContainer
         * 2132083356 are separate style families despite their similar stems.
         */
        public static int Gambit_Stacked = 2132083363;
        public static int Gambit_Stacked_ArticleHeader = 2132083364;
        public static int Gambit_Stacked_ArticleTitle = 2132083365;
        public static int Gambit_StoriesSmall = 2132083366;
        public static int Gambit_StoriesSmall_DateTime = 2132083367;
        public static int Gambit_StoriesSmall_Kicker = 2132083368;
        public static int Gambit_StoriesSmall_Title = 2132083369;
        public static int Gambit_SwipeCard = 2132083370;
        public static int Gambit_UpdatedCardDateTime = 2132083371;
        public static int Gambit_Video = 2132083372;
        public static int Gambit_Video_CardTitle = 2132083373;
        public static int Gambit_ViewFiller = 2132083374;
        /**
         * Gambit_ViewLineSeparator 2132083375 is the largest style id and the largest value
         * anywhere in this class.
         */
        public static int Gambit_ViewLineSeparator = 2132083375;
    }

    /**
     * <p><strong>{@link android.view.View} Attributes</strong></p>
     * @see #BaseCardView_color_background_category
     * @see #BaseCardView_color_image_bookmark
     * @see #BaseCardView_color_image_lock
     * @see #BaseCardView_color_image_share
     * @see #BaseCardView_color_text_category
     * @see #BaseCardView_color_text_date
     * @see #BaseCardView_color_text_description
     * @see #BaseCardView_color_text_title
     * @see #BaseCardView_image_srcCompat
     * @see #BaseCardView_is_feed_display
     * @see #FullImageCardView_color_background_category
     * @see #FullImageCardView_color_image_bookmark
     * @see #FullImageCardView_color_image_lock
     * @see #FullImageCardView_color_image_share
     * @see #FullImageCardView_color_text_category
     * @see #FullImageCardView_color_text_date
     * @see #FullImageCardView_color_text_description
     * @see #FullImageCardView_color_text_title
     * @see #FullImageCardView_image_srcCompat
     * @see #GambitGridVerticalLineDivider_color
     * @see #GambitGridVerticalLineDivider_dashGap
     * @see #GambitGridVerticalLineDivider_dashLength
     * @see #GambitGridVerticalLineDivider_dashThickness
     * @see #GambitGridVerticalLineDivider_orientation
     * @see #GambitImageView_enableImageCache
     * @see #GambitImageView_image_radius
     * @see #GambitTextView_font_type
     * @see #HorizontalImageCardView_color_background_category
     * @see #HorizontalImageCardView_color_text_category
     * @see #HorizontalImageCardView_color_text_date
     * @see #HorizontalImageCardView_color_text_title
     * @see #HorizontalImageCardView_image_srcCompat
     * @see #ImageCardView_color_background_category
     * @see #ImageCardView_color_image_bookmark
     * @see #ImageCardView_color_image_lock
     * @see #ImageCardView_color_image_share
     * @see #ImageCardView_color_text_category
     * @see #ImageCardView_color_text_date
     * @see #ImageCardView_color_text_description
     * @see #ImageCardView_color_text_title
     * @see #ImageCardView_image_srcCompat
     * @see #PlainCardView_color_background_category
     * @see #PlainCardView_color_image_bookmark
     * @see #PlainCardView_color_image_lock
     * @see #PlainCardView_color_image_share
     * @see #PlainCardView_color_text_category
     * @see #PlainCardView_color_text_date
     * @see #PlainCardView_color_text_description
     * @see #PlainCardView_color_text_title
     * @see #PlainImageCardView_color_background_category
     * @see #PlainImageCardView_color_image_bookmark
     * @see #PlainImageCardView_color_image_lock
     * @see #PlainImageCardView_color_image_share
     * @see #PlainImageCardView_color_text_category
     * @see #PlainImageCardView_color_text_date
     * @see #PlainImageCardView_color_text_description
     * @see #PlainImageCardView_color_text_title
     * @see #PlainImageCardView_image_srcCompat
     * @see #SectionTitleCardView_color_text_title
     * @see #SwipeLayout_autoMovingSensitivity
     * @see #SwipeLayout_draggedItem
     * @see #SwipeLayout_isContinuousSwipe
     * @see #SwipeLayout_isEnabledSwipe
     * @see #SwipeLayout_isFreeDragAfterOpen
     * @see #SwipeLayout_isFreeHorizontalDrag
     * @see #SwipeLayout_isTogether
     * @see #SwipeLayout_leftDragViewPadding
     * @see #SwipeLayout_leftItem
     * @see #SwipeLayout_rightDragViewPadding
     * @see #SwipeLayout_rightItem
     * @see #SwipeLayout_swipeDirection
     * @see #VideoCardView_is_feed_display
     */
    public static final class styleable {

        /**
         * Each styleable int[] lists attr values in ascending order. BaseCardView holds the eight
         * color_ attributes at 0 to 7, image_srcCompat at 8 and is_feed_display at 9. Each array
         * initializer creates its own array object, so card arrays with equal contents are still
         * distinct objects.
         */
        public static int[] BaseCardView = {
            2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
            2130968959, 2130968960, 2130968961, 2130969311, 2130969331
        };
        /**
         * These index constants give positions in BaseCardView and must equal the position of
         * their attribute. For example, BaseCardView_color_text_category is 4, and BaseCardView[4]
         * is 2130968958, the value of attr.color_text_category. Reordering the array without
         * renumbering these constants would make every read land on a different attribute.
         */
        public static int BaseCardView_color_background_category = 0;
        public static int BaseCardView_color_image_bookmark = 1;
        public static int BaseCardView_color_image_lock = 2;
        public static int BaseCardView_color_image_share = 3;
        public static int BaseCardView_color_text_category = 4;
        public static int BaseCardView_color_text_date = 5;
        public static int BaseCardView_color_text_description = 6;
        public static int BaseCardView_color_text_title = 7;
        public static int BaseCardView_image_srcCompat = 8;
        /**
         * Index 9 exists only because BaseCardView has ten entries. The same 9 used with a
         * nine-entry array such as FullImageCardView is past its end, and indexing that Java array
         * throws ArrayIndexOutOfBoundsException.
         */
        public static int BaseCardView_is_feed_display = 9;

        /**
         * FullImageCardView repeats the first nine entries of BaseCardView. Each
         * FullImageCardView_ index below therefore equals the BaseCardView_ index of the same
         * attribute.
         */
        public static int[] FullImageCardView = {
            2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
            2130968959, 2130968960, 2130968961, 2130969311
        };
        public static int FullImageCardView_color_background_category = 0;
        public static int FullImageCardView_color_image_bookmark = 1;
        public static int FullImageCardView_color_image_lock = 2;
        public static int FullImageCardView_color_image_share = 3;
        public static int FullImageCardView_color_text_category = 4;
        public static int FullImageCardView_color_text_date = 5;
        public static int FullImageCardView_color_text_description = 6;
        public static int FullImageCardView_color_text_title = 7;
        /**
         * image_srcCompat at index 8 is the last entry, so FullImageCardView has no position for
         * is_feed_display.
         */
        public static int FullImageCardView_image_srcCompat = 8;

        /**
         * Five entries in ascending order: attr.color 2130968913, the three dash attributes
         * 2130969076 to 2130969078, then orientation 2130969651.
         */
        public static int[] GambitGridVerticalLineDivider = {
            2130968913, 2130969076, 2130969077, 2130969078, 2130969651
        };
        /**
         * For this array name order is also value order, so color at 0 and orientation at 4
         * bracket the three dash positions.
         */
        public static int GambitGridVerticalLineDivider_color = 0;
        public static int GambitGridVerticalLineDivider_dashGap = 1;
        public static int GambitGridVerticalLineDivider_dashLength = 2;
        public static int GambitGridVerticalLineDivider_dashThickness = 3;
        public static int GambitGridVerticalLineDivider_orientation = 4;

        /**
         * Two entries: enableImageCache 2130969151 at 0 and image_radius 2130969310 at 1.
         */
        public static int[] GambitImageView = {
            2130969151, 2130969310
        };
        public static int GambitImageView_enableImageCache = 0;
        public static int GambitImageView_image_radius = 1;

        /**
         * A one-entry array holding attr.font_type 2130969256, so GambitTextView_font_type can
         * only be 0.
         */
        public static int[] GambitTextView = {
            2130969256
        };
        public static int GambitTextView_font_type = 0;

        /**
         * HorizontalImageCardView keeps five of BaseCardView's attributes and drops the bookmark,
         * lock, share and description colors, so the positions shift. color_text_title is 3 here
         * but 7 in BaseCardView. Using HorizontalImageCardView_color_text_title with BaseCardView
         * would read BaseCardView[3], 2130968957, which is attr.color_image_share.
         */
        public static int[] HorizontalImageCardView = {
            2130968954, 2130968958, 2130968959, 2130968961, 2130969311
        };
        public static int HorizontalImageCardView_color_background_category = 0;
        public static int HorizontalImageCardView_color_text_category = 1;
        public static int HorizontalImageCardView_color_text_date = 2;
        public static int HorizontalImageCardView_color_text_title = 3;
        /**
         * image_srcCompat is at 4, the last of five entries. The same attribute sits at 8 in the
         * nine- and ten-entry card arrays.
         */
        public static int HorizontalImageCardView_image_srcCompat = 4;

        /**
         * ImageCardView has the same nine values in the same order as FullImageCardView and
         * PlainImageCardView. Each initializer still builds a separate array, so assigning into
         * one leaves the others unchanged.
         */
        public static int[] ImageCardView = {
            2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
            2130968959, 2130968960, 2130968961, 2130969311
        };
        public static int ImageCardView_color_background_category = 0;
        public static int ImageCardView_color_image_bookmark = 1;
        public static int ImageCardView_color_image_lock = 2;
        public static int ImageCardView_color_image_share = 3;
        public static int ImageCardView_color_text_category = 4;
        public static int ImageCardView_color_text_date = 5;
        public static int ImageCardView_color_text_description = 6;
        public static int ImageCardView_color_text_title = 7;
        public static int ImageCardView_image_srcCompat = 8;

        /**
         * PlainCardView stops after the eight color_ attributes, without image_srcCompat, so it
         * has no index 8. Its constants 0 to 7 match those of BaseCardView.
         */
        public static int[] PlainCardView = {
            2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
            2130968959, 2130968960, 2130968961
        };
        public static int PlainCardView_color_background_category = 0;
        public static int PlainCardView_color_image_bookmark = 1;
        public static int PlainCardView_color_image_lock = 2;
        public static int PlainCardView_color_image_share = 3;
        public static int PlainCardView_color_text_category = 4;
        public static int PlainCardView_color_text_date = 5;
        public static int PlainCardView_color_text_description = 6;
        public static int PlainCardView_color_text_title = 7;

        /**
         * PlainImageCardView is the eight entries of PlainCardView plus image_srcCompat at index
         * 8.
         */
        public static int[] PlainImageCardView = {
            2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
            2130968959, 2130968960, 2130968961, 2130969311
        };
        public static int PlainImageCardView_color_background_category = 0;
        public static int PlainImageCardView_color_image_bookmark = 1;
        public static int PlainImageCardView_color_image_lock = 2;
        public static int PlainImageCardView_color_image_share = 3;
        public static int PlainImageCardView_color_text_category = 4;
        public static int PlainImageCardView_color_text_date = 5;
        public static int PlainImageCardView_color_text_description = 6;
        public static int PlainImageCardView_color_text_title = 7;
        public static int PlainImageCardView_image_srcCompat = 8;

        /**
         * SectionTitleCardView carries only color_text_title 2130968961, hence index 0 here, where
         * BaseCardView keeps it at 7.
         */
        public static int[] SectionTitleCardView = {
            2130968961
        };
        public static int SectionTitleCardView_color_text_title = 0;

        /**
         * SwipeLayout's twelve entries come from attr in ascending order, from
         * autoMovingSensitivity 2130968663 to swipeDirection 2130969923. None of them appears in
         * any card array.
         */
        public static int[] SwipeLayout = {
            2130968663, 2130969120, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969330, 2130969458, 2130969459, 2130969762,
            2130969763, 2130969923
        };
        /**
         * Positions 0 to 11 follow the array. For example, SwipeLayout_isTogether is 6, and
         * SwipeLayout[6] is 2130969330, the value of attr.isTogether.
         */
        public static int SwipeLayout_autoMovingSensitivity = 0;
        public static int SwipeLayout_draggedItem = 1;
        public static int SwipeLayout_isContinuousSwipe = 2;
        public static int SwipeLayout_isEnabledSwipe = 3;
        public static int SwipeLayout_isFreeDragAfterOpen = 4;
        public static int SwipeLayout_isFreeHorizontalDrag = 5;
        public static int SwipeLayout_isTogether = 6;
        public static int SwipeLayout_leftDragViewPadding = 7;
        public static int SwipeLayout_leftItem = 8;
        public static int SwipeLayout_rightDragViewPadding = 9;
        public static int SwipeLayout_rightItem = 10;
        /**
         * swipeDirection at 11 is the final position. The array length is 12, so index 12 would be
         * past the end.
         */
        public static int SwipeLayout_swipeDirection = 11;

        /**
         * VideoCardView holds only is_feed_display 2130969331, the attribute that BaseCardView
         * keeps in its last position.
         */
        public static int[] VideoCardView = {
            2130969331
        };
        /**
         * Same attribute as BaseCardView_is_feed_display, but at position 0 instead of 9, because
         * each index constant is relative to its own array.
         */
        public static int VideoCardView_is_feed_display = 0;
    }

}

package sg.com.selsadex.app;

/**
 * References the app resources by id at compile time
 *
 */
public final class AppResources {

    /**
     * Resource containing string value
     */
    public static final class string {
        /**
         * Each id follows the Android 0xPPTTEEEE layout. For example, 2132018858 is 0x7F1406AA:
         * package byte 0x7F, type byte 0x14 (shared by every entry in this class) and entry
         * 0x06AA. The value has to match the id the resource table holds for this name. A wrong
         * value resolves to a different string, or makes the lookup throw
         * Resources.NotFoundException. The fields are static but not final, so they are not
         * constant expressions: they cannot serve as switch case labels, and any code can reassign
         * them.
         */
        public static int tts_default_notification_content = 2132018858;
        public static int tts_default_notification_title = 2132018859;
        public static int tts_generic_error_message = 2132018860;
        public static int tts_generic_error_title = 2132018861;
        public static int tts_init_failure_exception_message = 2132018862;
        public static int tts_init_failure_exception_title = 2132018863;
        public static int tts_login_description = 2132018864;
        public static int tts_not_initialised_exception_message = 2132018865;
        public static int tts_not_initialised_exception_title = 2132018866;
        public static int tts_notification_title = 2132018867;
        public static int tts_process_exception_message = 2132018868;
        public static int tts_process_exception_title = 2132018869;
        /**
         * The ids jump from 2132018869 to 2132018872, and no field here holds 2132018870 or
         * 2132018871. A new entry cannot take its number by counting up from a neighbour.
         */
        public static int tts_unsupported_locale_exception_message = 2132018872;
        public static int tts_unsupported_locale_exception_title = 2132018873;
        public static int turn_on = 2132018874;
        public static int tutorial_got_it = 2132018875;
        public static int twitter_chooser_title = 2132018876;
        public static int twitter_no_apps_available = 2132018877;
        public static int updated_time = 2132018880;
        public static int use_system_size = 2132018882;
        public static int version = 2132018895;
        public static int video_autoplay = 2132018896;
        public static int video_linked_section = 2132018897;
        public static int video_speaker_mute_unmute = 2132018898;
        public static int web_login_deeplink_host = 2132018902;
        public static int web_login_deeplink_scheme = 2132018903;
        public static int welcome = 2132018904;
        public static int yes = 2132018909;
        public static int zb_property = 2132018911;
    }

    /**
     * Resource containing style value
     */
    public static final class style {
        /**
         * Style ids carry type byte 0x15; for example, 2132082698 is 0x7F15000A, entry 0x000A.
         * This list is sorted by Java name, which is not always the order in which the ids run.
         */
        public static int AppTheme = 2132082698;
        public static int AppTheme_AR = 2132082699;
        public static int AppTheme_AR_Dialog = 2132082700;
        public static int AppTheme_AR_Dialog_Body = 2132082701;
        public static int AppTheme_AR_Dialog_Button = 2132082702;
        public static int AppTheme_AR_Dialog_Title = 2132082703;
        public static int AppTheme_AR_Guide = 2132082704;
        public static int AppTheme_AR_Model = 2132082705;
        public static int AppTheme_AR_Model_Description = 2132082706;
        public static int AppTheme_AR_Model_Scale = 2132082707;
        public static int AppTheme_AR_Splash = 2132082708;
        public static int AppTheme_AppBarOverlay = 2132082709;
        public static int AppTheme_AppBarOverlay_Gallery = 2132082710;
        public static int AppTheme_AppBarOverlay_Search = 2132082711;
        public static int AppTheme_ArticleKickerLabel = 2132082712;
        public static int AppTheme_Base = 2132082713;
        public static int AppTheme_Base_Button = 2132082714;
        public static int AppTheme_Base_Button_Primary = 2132082715;
        public static int AppTheme_Base_Button_Secondary = 2132082716;
        public static int AppTheme_Base_Dialog = 2132082717;
        public static int AppTheme_Base_Dialog_Button = 2132082718;
        public static int AppTheme_Base_Dialog_Button_Primary = 2132082719;
        public static int AppTheme_Base_Dialog_Button_Secondary = 2132082720;
        public static int AppTheme_BottomNavTextColor = 2132082721;
        public static int AppTheme_DesignSystem = 2132082722;
        public static int AppTheme_DesignSystem_Button = 2132082723;
        public static int AppTheme_DesignSystem_Button_Large = 2132082724;
        public static int AppTheme_DesignSystem_Button_Medium = 2132082725;
        public static int AppTheme_DesignSystem_Button_Small = 2132082726;
        public static int AppTheme_DesignSystem_Button_Small_Primary = 2132082727;
        public static int AppTheme_Detail = 2132082728;
        public static int AppTheme_Detail_ArticleInfo = 2132082729;
        public static int AppTheme_Detail_Author = 2132082730;
        /**
         * Ids here do not rise with the listing. AuthorBackground is 2132082735, which comes after
         * the four Author_ entries at 2132082731–2132082734 listed below it. Names that continue
         * the stem with an underscore were numbered before a longer name on the same stem, so
         * don't renumber entries by their position in this list.
         */
        public static int AppTheme_Detail_AuthorBackground = 2132082735;
        public static int AppTheme_Detail_Author_Layout = 2132082731;
        public static int AppTheme_Detail_Author_Location = 2132082732;
        public static int AppTheme_Detail_Author_Position = 2132082733;
        public static int AppTheme_Detail_Author_Separator = 2132082734;
        public static int AppTheme_Detail_Category = 2132082736;
        public static int AppTheme_Detail_Credits = 2132082737;
        public static int AppTheme_Detail_DateTime = 2132082738;
        public static int AppTheme_Detail_Error_Button = 2132082739;
        public static int AppTheme_Detail_Error_Header = 2132082740;
        public static int AppTheme_Detail_Error_SubHeader = 2132082741;
        public static int AppTheme_Detail_GalleryCaption = 2132082742;
        public static int AppTheme_Detail_Header = 2132082743;
        public static int AppTheme_Detail_Keywords = 2132082744;
        public static int AppTheme_Detail_Keywords_Listing = 2132082745;
        public static int AppTheme_Detail_Login = 2132082746;
        public static int AppTheme_Detail_PayWall = 2132082747;
        public static int AppTheme_Detail_SubHeader = 2132082748;
        public static int AppTheme_Detail_SubText = 2132082749;
        public static int AppTheme_Detail_Subscribe = 2132082750;
        public static int AppTheme_Detail_Subscribe_Login = 2132082751;
        public static int AppTheme_Detail_Subscribe_Message = 2132082752;
        public static int AppTheme_Detail_Subscribe_Title = 2132082753;
        public static int AppTheme_Detail_Translation = 2132082754;
        public static int AppTheme_Detail_Translation_Header = 2132082755;
        public static int AppTheme_Detail_Translation_Text = 2132082756;
        public static int AppTheme_Detail_UpdatedDateTime = 2132082757;
        public static int AppTheme_Epaper = 2132082758;
        /**
         * Same pattern as the Author entries. EpaperCoverTabLayout is 2132082765, above all the
         * Epaper_ entries (2132082759–2132082764) that are listed after it.
         */
        public static int AppTheme_EpaperCoverTabLayout = 2132082765;
        public static int AppTheme_Epaper_Button = 2132082759;
        public static int AppTheme_Epaper_Button_ClearAllDownload = 2132082760;
        public static int AppTheme_Epaper_Button_Done = 2132082761;
        public static int AppTheme_Epaper_NetworkError = 2132082762;
        public static int AppTheme_Epaper_Toolbar = 2132082763;
        public static int AppTheme_Epaper_Toolbar_Title = 2132082764;
        public static int AppTheme_Font = 2132082766;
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
        public static int AppTheme_Home = 2132082784;
        public static int AppTheme_Home_BottomSheet = 2132082785;
        public static int AppTheme_Home_Welcome = 2132082786;
        public static int AppTheme_ImageButton = 2132082787;
        public static int AppTheme_ImageButton_Large = 2132082788;
        public static int AppTheme_Keyword = 2132082789;
        /**
         * KeywordButton and the entries after it (2132082792–2132082797) are numbered above
         * Keyword_Header and Keyword_Item (2132082790–2132082791), even though those two are
         * listed further down.
         */
        public static int AppTheme_KeywordButton = 2132082792;
        public static int AppTheme_KeywordSnackBar = 2132082793;
        public static int AppTheme_KeywordSnackBar_Button = 2132082794;
        public static int AppTheme_KeywordSnackBar_Label = 2132082795;
        public static int AppTheme_KeywordToolTipButton = 2132082796;
        public static int AppTheme_KeywordToolTipMessage = 2132082797;
        public static int AppTheme_Keyword_Header = 2132082790;
        public static int AppTheme_Keyword_Item = 2132082791;
        public static int AppTheme_Login = 2132082798;
        public static int AppTheme_Login_Biometric = 2132082799;
        public static int AppTheme_Login_Biometric_Dialog_Allowed = 2132082801;
        public static int AppTheme_Login_Biometric_Dialog_Denied = 2132082802;
        public static int AppTheme_Login_Biometric_Dialog_Permission = 2132082803;
        public static int AppTheme_Login_Biometric_Disable = 2132082804;
        public static int AppTheme_Login_Biometric_Enable = 2132082805;
        public static int AppTheme_Login_Biometric_Header = 2132082806;
        public static int AppTheme_Login_Biometric_Message = 2132082807;
        public static int AppTheme_Login_Logo = 2132082808;
        public static int AppTheme_Menu = 2132082809;
        public static int AppTheme_Menu_Login = 2132082810;
        public static int AppTheme_Menu_Login_User = 2132082811;
        public static int AppTheme_Menu_Sections = 2132082812;
        public static int AppTheme_Menu_Settings = 2132082813;
        public static int AppTheme_NoActionBar = 2132082814;
        public static int AppTheme_NoActionBar_FullScreen = 2132082815;
        public static int AppTheme_NoActionBar_ShortVideo = 2132082816;
        public static int AppTheme_OnBoarding = 2132082817;
        public static int AppTheme_OnBoarding_Description = 2132082818;
        public static int AppTheme_OnBoarding_Layout = 2132082819;
        public static int AppTheme_OnBoarding_Title = 2132082820;
        public static int AppTheme_PlayTabLayout = 2132082821;
        public static int AppTheme_PopupOverlay = 2132082822;
        public static int AppTheme_Radio_Selected = 2132082823;
        public static int AppTheme_Radio_Unselected = 2132082824;
        public static int AppTheme_Search = 2132082825;
        public static int AppTheme_Search_Bold = 2132082826;
        public static int AppTheme_Search_Label = 2132082827;
        public static int AppTheme_Search_Text = 2132082828;
        public static int AppTheme_SecondaryTabLayout = 2132082829;
        public static int AppTheme_SecondaryTabLayout_Label = 2132082830;
        public static int AppTheme_SectionTitle = 2132082831;
        public static int AppTheme_SectionTitle_CollapseIcon = 2132082832;
        public static int AppTheme_SeekBarWithoutSteps = 2132082833;
        public static int AppTheme_SettingsHeader = 2132082834;
        public static int AppTheme_SettingsHeader_Title = 2132082835;
        public static int AppTheme_SettingsText = 2132082836;
        public static int AppTheme_SettingsText_Desc = 2132082837;
        public static int AppTheme_SettingsText_Downloaded = 2132082838;
        public static int AppTheme_SettingsText_Downloaded_Empty = 2132082839;
        public static int AppTheme_SettingsText_Downloaded_Item = 2132082840;
        public static int AppTheme_SettingsText_Header = 2132082841;
        public static int AppTheme_SettingsText_Layout = 2132082842;
        public static int AppTheme_SettingsText_ManageSubscription = 2132082843;
        public static int AppTheme_SettingsText_Message = 2132082844;
        public static int AppTheme_SettingsText_Notification = 2132082845;
        public static int AppTheme_SettingsText_Preview = 2132082846;
        public static int AppTheme_SettingsText_Subscription = 2132082847;
        public static int AppTheme_SettingsText_Subtitle = 2132082848;
        public static int AppTheme_SettingsText_Switch = 2132082849;
        public static int AppTheme_SettingsText_Title = 2132082850;
        public static int AppTheme_Shimmer_Circle = 2132082851;
        public static int AppTheme_Shimmer_ImageGallery = 2132082852;
        public static int AppTheme_SplashScreen = 2132082853;
        public static int AppTheme_Stocks = 2132082854;
        public static int AppTheme_Stocks_Header = 2132082855;
        public static int AppTheme_Stocks_Header_Name = 2132082856;
        public static int AppTheme_StoryThreadLabel = 2132082857;
        public static int AppTheme_Switch = 2132082858;
        public static int AppTheme_TabLayout = 2132082859;
        public static int AppTheme_TabLayout_AppTabTextAppearance = 2132082860;
        public static int AppTheme_Toolbar = 2132082861;
        public static int AppTheme_Toolbar_Title = 2132082862;
        public static int AppTheme_Toolbar_Title_Extra = 2132082863;
        public static int AppTheme_Toolbar_ZBBrowser_Title = 2132082864;
        public static int AppTheme_Tooltip = 2132082865;
        public static int AppTheme_UpdatedTime = 2132082866;
        public static int AppTheme_Video = 2132082867;
        public static int AppTheme_Video_Portrait = 2132082868;
        public static int AppTheme_Video_Portrait_DurationElapsed = 2132082869;
        public static int AppTheme_Video_Portrait_DurationTotal = 2132082870;
        public static int AppTheme_Video_Portrait_LinkedSection = 2132082871;
        public static int AppTheme_Video_Portrait_SeekBar = 2132082872;
        public static int AppTheme_Video_Portrait_Title = 2132082873;
        public static int AppTheme_Video_Portrait_Trailing = 2132082874;
        public static int AppTheme_Video_Portrait_Trailing_GoToHome = 2132082875;
        public static int AppTheme_Video_Portrait_Trailing_MainTitle = 2132082876;
        public static int AppTheme_Video_Portrait_VideoMuteButton = 2132082877;
        public static int AppTheme_Video_Portrait_VideoPlayButton = 2132082878;
        public static int AppTheme_Video_Portrait_VideoShareButton = 2132082879;
        public static int ArticleDetail_Button_Label = 2132082881;
        /**
         * The ids jump from 2132082881 to 2132083151, and none of the 269 ids between them is
         * named in this class.
         */
        public static int BottomNavMenu = 2132083151;
        public static int BottomNavMenu_Active = 2132083152;
        public static int BottomNavMenu_InActive = 2132083153;
        public static int CCIAppTheme_AppBarOverlay = 2132083168;
        public static int CCIAppTheme_AppCompat = 2132083169;
        public static int CCIAppTheme_FitSystemWindows = 2132083174;
        public static int CustomBottomSheetDialogTheme = 2132083188;
        public static int CustomBottomSheetStyle = 2132083189;
        public static int Gambit_BookmarkButton = 2132083249;
        public static int Gambit_BrandedSponsoredContent = 2132083250;
        public static int Gambit_CardCategory = 2132083251;
        public static int Gambit_CardContainer = 2132083258;
        public static int Gambit_CardDate = 2132083260;
        public static int Gambit_CardDate_Podcast = 2132083261;
        public static int Gambit_CardDescription = 2132083262;
        public static int Gambit_CardDescription_Podcast = 2132083264;
        public static int Gambit_CardImageView = 2132083265;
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
        public static int Gambit_Carousel_BottomLine_Divider = 2132083308;
        public static int Gambit_Carousel_Image_CardCategory = 2132083310;
        public static int Gambit_Carousel_Image_CardDescription = 2132083311;
        public static int Gambit_Carousel_Image_CardTitle = 2132083312;
        public static int Gambit_PackageLabel = 2132083339;
        public static int Gambit_Podcast_Action = 2132083342;
        public static int Gambit_Podcast_Action_Tooltip = 2132083344;
        public static int Gambit_Podcast_Image_FullPlayer = 2132083346;
        public static int Gambit_SectionCategoryTitle = 2132083347;
        public static int Gambit_SectionFooter = 2132083348;
        public static int Gambit_SectionTitle = 2132083349;
        public static int Gambit_ShareButton = 2132083350;
        public static int Gambit_StackCardContainer = 2132083356;
        public static int GiftArticleDialog = 2132083376;
        public static int GiftArticleTooltip = 2132083377;
        public static int GiftArticleTooltip_Description = 2132083378;
        public static int GiftArticleTooltip_Link = 2132083379;
        public static int GiftArticleTooltip_Title = 2132083380;
        public static int IAP_product_item = 2132083381;
        public static int IAP_product_item_name = 2132083382;
        public static int IAP_product_item_price = 2132083383;
        public static int IAP_product_item_price_info = 2132083384;
        public static int IAP_product_item_renewable = 2132083385;
        public static int IAP_product_item_subscribe_button = 2132083386;
        public static int IAP_product_item_subscribe_button_Primary = 2132083387;
        public static int IAP_product_item_subscribe_button_Secondary = 2132083388;
        public static int IAP_product_item_summary = 2132083389;
        public static int PlayTabLayout_Title = 2132083439;
        public static int PlayTabLayout_Title_Selected = 2132083440;
        public static int PlayTabLayout_Title_Unselected = 2132083441;
        public static int SPH = 2132083504;
        public static int SPH_BT = 2132083505;
        public static int SPH_BT_Button = 2132083506;
        public static int SPH_BT_Button_Back = 2132083507;
        public static int SPH_BT_Button_Close = 2132083508;
        public static int SPH_BT_Button_ZBBrowser = 2132083509;
        public static int SPH_BT_Button_ZBBrowser_Close = 2132083510;
        public static int SPH_BT_Button_ZBBrowser_Left = 2132083511;
        public static int SPH_BT_Button_ZBBrowser_Refresh = 2132083512;
        public static int SPH_BT_Button_ZBBrowser_Right = 2132083513;
        public static int SPH_BT_Button_ZBBrowser_Share = 2132083514;
        public static int SPH_BT_Search_NoResult = 2132083515;
        public static int SPH_BT_Text = 2132083516;
        public static int SPH_BT_Text_Heading = 2132083517;
        public static int SPH_BT_Text_Heading_Article = 2132083518;
        public static int SPH_CTA = 2132083519;
        public static int SPH_CTA_Button = 2132083520;
        public static int SPH_CTA_Button_Menu = 2132083521;
        public static int SPH_CTA_Text = 2132083522;
        public static int SPH_CTA_Text_Detail = 2132083523;
        public static int SPH_CTA_Text_Menu = 2132083524;
        public static int SPH_Menu = 2132083525;
        public static int SPH_Menu_Locale = 2132083526;
        public static int SPH_Menu_Locale_Label = 2132083527;
        public static int SPH_Menu_Locale_RadioButton = 2132083528;
        public static int SPH_Text = 2132083529;
        public static int ST_Video_Card_Headline_Title = 2132083530;
        public static int ST_Video_Card_duration_Title = 2132083531;
        public static int Sections = 2132083532;
        public static int Setting = 2132083533;
        public static int Setting_ConnectedDevice = 2132083534;
        public static int Setting_DownloadedPdf = 2132083535;
        public static int Setting_Notification = 2132083536;
        /**
         * Theme_SPHPubs at 2132083855 follows Setting_Notification at 2132083536, with the 318 ids
         * between them unnamed here.
         */
        public static int Theme_SPHPubs = 2132083855;
        public static int Theme_SPHPubs_Fullscreen = 2132083856;
        public static int ThemeOverlay_SPHPubs_FullscreenContainer = 2132083959;
        /**
         * WidgetTitleText is 2132084314, while the two Widget_ entries listed below it hold
         * 2132084312 and 2132084313.
         */
        public static int WidgetTitleText = 2132084314;
        public static int Widget_Theme_SPHPubs_ActionBar_Fullscreen = 2132084312;
        public static int Widget_Theme_SPHPubs_ButtonBar_Fullscreen = 2132084313;
    }

    /**
     * Resource containing styleable types
     */
    public static final class styleable {
        /**
         * Styleable properties for attribute
         */
        public static int [] FullscreenAttrs = {
                2130969261, 2130969262
        };
        /**
         * These are positions in FullscreenAttrs, not resource ids. A TypedArray built from
         * FullscreenAttrs holds the attribute 2130969261 at index 0 and 2130969262 at index 1.
         * Reordering the array without changing these two indices reads one colour in place of the
         * other.
         */
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;

        /**
         * Nine attribute ids, consecutive from 2130969875 to 2130969883 and kept in ascending
         * order; the srh constants below address them as 0 to 8. Attribute ids carry type byte
         * 0x04, so 2130969875 is 0x7F040513.
         */
        public static int [] SmartRefreshHeader = {
                2130969875, 2130969876, 2130969877, 2130969878,
                2130969879, 2130969880, 2130969881, 2130969882,
                2130969883
        };
        /**
         * Each index equals the attribute's position in SmartRefreshHeader. Inserting an attribute
         * in the middle shifts every later index by one; for example, srhTextTopMargin would move
         * from 8 to 9.
         */
        public static int SmartRefreshHeader_srhAnimationSize = 0;
        public static int SmartRefreshHeader_srhLoadingText = 1;
        public static int SmartRefreshHeader_srhLottieAnimation = 2;
        public static int SmartRefreshHeader_srhPullToRefreshText = 3;
        public static int SmartRefreshHeader_srhReleaseToRefreshText = 4;
        public static int SmartRefreshHeader_srhTextBottomMargin = 5;
        public static int SmartRefreshHeader_srhTextColor = 6;
        public static int SmartRefreshHeader_srhTextStyle = 7;
        public static int SmartRefreshHeader_srhTextTopMargin = 8;

        public static int [] TooltipTriangleAnchor = {
                2130968672
        };
        /**
         * The array holds a single attribute, so 0 is the only index that addresses anything in
         * it.
         */
        public static int TooltipTriangleAnchor_backgroundColor = 0;
    }

    /**
     * Resource containing xml
     */
    public static final class xml {
        /**
         * Xml ids carry type byte 0x17; for example, 2132213766 is 0x7F170006. No field here holds
         * 2132213767 or 2132213770–2132213774.
         */
        public static int network_security_config = 2132213766;
        public static int provider_paths = 2132213768;
        public static int remote_config_defaults = 2132213769;
        public static int today_widget_info = 2132213775;
    }

}

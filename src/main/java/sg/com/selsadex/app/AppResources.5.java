package sg.com.selsadex.app;

/**
 * Holds view ids as plain int fields in one nested type. Each name maps to a single number. The
 * class is final, so the set can't be extended by subclassing.
 */
public final class AppResources {

  /**
   * The fields here are static but not final. So none is a constant expression: a switch case
   * label can't use one, and every read fetches the field's current value at that moment. Since
   * they are also public, an assignment anywhere in the process changes the id seen by every later
   * reader.
   */
  public static final class id {

    /**
     * Values rise strictly with the names in plain character-code order, with uppercase before '_'
     * and '_' before lowercase. So no two fields share a value. They are not consecutive: from
     * 2131427540 here to 2131429004 at the end is a span of 1464 for 491 fields. An id can't be
     * worked out by adding an offset to another one; always read the named field.
     */
    public static int barrierWelcomeTop = 2131427540;

    public static int baseDialogButtonPrimary = 2131427541;

    public static int baseDialogButtonSecondary = 2131427542;

    public static int baseDialogDescription = 2131427543;

    public static int baseDialogTitle = 2131427544;

    public static int baseGuideline = 2131427545;

    /**
     * The gap from baseGuideline (2131427545) to this field (2131427553) is typical of the whole
     * table. Neighbouring names are not neighbouring numbers.
     */
    public static int bodyView = 2131427553;

    public static int bookmarkIcon = 2131427557;

    public static int bookmarkLayout = 2131427558;

    public static int bottomBar = 2131427562;

    public static int bottomBarGuideline = 2131427563;

    public static int bottomBodyView = 2131427564;

    public static int bottomBookmarkView = 2131427565;

    public static int bottomDateView = 2131427566;

    public static int bottomHorizontalGuide = 2131427567;

    public static int bottomImgView = 2131427568;

    public static int bottomLayout = 2131427569;

    public static int bottomLine = 2131427570;

    public static int bottomNavView = 2131427571;

    public static int bottomShareView = 2131427572;

    public static int bottomSheet = 2131427573;

    public static int bottomSheetDetail = 2131427574;

    public static int bottomSheetFontAppearance = 2131427575;

    public static int bottomSpace = 2131427576;

    public static int bottomSubBodyView = 2131427577;

    public static int bottomTimer = 2131427578;

    public static int bottomTitleView = 2131427579;

    /**
     * This snake_case name sorts after every camelCase "bottom…" name because '_' has a higher
     * character code than any uppercase letter. Mixed naming styles sit side by side throughout
     * the table, and each spelling is a separate field.
     */
    public static int bottom_gradient_overlay = 2131427580;

    public static int btnBack = 2131427593;

    public static int btnBookmark = 2131427595;

    public static int btnClearAllDownload = 2131427596;

    /**
     * btnClose, buttonClose, button_close, closeBtn and ivClose are five distinct fields with five
     * different values. Picking the wrong spelling compiles fine but points at a different id.
     */
    public static int btnClose = 2131427597;

    public static int btnConnectedDevice = 2131427598;

    public static int btnDelete = 2131427599;

    public static int btnDone = 2131427600;

    public static int btnDownload = 2131427601;

    public static int btnEmail = 2131427602;

    public static int btnFontSize = 2131427603;

    public static int btnForward = 2131427604;

    public static int btnHome = 2131427605;

    public static int btnKeyword = 2131427606;

    public static int btnLeft = 2131427607;

    public static int btnLogin = 2131427608;

    public static int btnMinimize = 2131427609;

    public static int btnMore = 2131427610;

    public static int btnNext = 2131427611;

    public static int btnPause = 2131427612;

    public static int btnPlay = 2131427613;

    public static int btnPlayList = 2131427614;

    public static int btnPrevious = 2131427615;

    public static int btnRefresh = 2131427616;

    public static int btnRewind = 2131427617;

    public static int btnRight = 2131427618;

    public static int btnSearch = 2131427619;

    public static int btnShare = 2131427620;

    public static int btnSpeech = 2131427621;

    public static int btnSubscribe = 2131427622;

    public static int btnTextToSpeechPlayList = 2131427623;

    public static int btnToolbarSubscribe = 2131427624;

    public static int btnTwitter = 2131427625;

    /**
     * Sorts after btnTwitter because 'T' comes before '_'. Keep this ordering in mind when looking
     * for a name near its camelCase relatives.
     */
    public static int btn_try_again = 2131427636;

    public static int buttonCancel = 2131427639;

    public static int buttonClose = 2131427640;

    public static int buttonEnable = 2131427641;

    public static int buttonGoToSettings = 2131427642;

    public static int buttonGotIt = 2131427643;

    public static int buttonRefresh = 2131427650;

    /**
     * The button_* names carry their own values, separate from the camelCase button* and btn*
     * names above. For example, button_close is 2131427658 while buttonClose is 2131427640.
     */
    public static int button_caption = 2131427657;

    public static int button_close = 2131427658;

    public static int button_fast_forward = 2131427659;

    public static int button_pause = 2131427660;

    public static int button_play = 2131427661;

    public static int button_playback_speed = 2131427663;

    public static int button_read_more = 2131427664;

    public static int button_replay = 2131427665;

    public static int button_rewind = 2131427666;

    public static int button_rotate_orientation = 2131427667;

    public static int button_share = 2131427668;

    /**
     * Follows all button_* fields because '_' has a lower character code than 's'.
     */
    public static int buttonsTopBarrier = 2131427670;

    public static int campaignLayout = 2131427673;

    public static int caption = 2131427679;

    public static int captionContainer = 2131427680;

    public static int caption_menu_compose_view = 2131427682;

    public static int cardViewAuthor = 2131427689;

    public static int cardViewTooltip = 2131427690;

    public static int card_view_image = 2131427693;

    public static int checkboxEnable = 2131427728;

    public static int chineseSimplified = 2131427730;

    public static int chineseTraditional = 2131427731;

    public static int closeBtn = 2131427744;

    public static int closePortraitPlayer = 2131427747;

    public static int collapseContainer = 2131427753;

    /**
     * container, topContainer, captionContainer and the other *Container fields are unrelated
     * values. Nothing here links a container id to the ids of views named after it.
     */
    public static int container = 2131427780;

    public static int containerScrollView = 2131427782;

    public static int continueClick = 2131427791;

    public static int controlContainer = 2131427793;

    public static int controlsInterfaceLayout = 2131427795;

    public static int controls_guideline = 2131427796;

    public static int copyright = 2131427798;

    public static int credit = 2131427801;

    public static int ctaButton = 2131427809;

    public static int ctaDecoratorBar = 2131427810;

    public static int ctaDescription = 2131427811;

    public static int ctaLayout = 2131427812;

    public static int ctaLineText = 2131427813;

    public static int ctaTitle = 2131427814;

    public static int currentImagePos = 2131427815;

    public static int custom_toast_layout = 2131427820;

    public static int dateView = 2131427824;

    public static int datetimeView = 2131427826;

    public static int deleteProgressBar = 2131427832;

    public static int description = 2131427835;

    public static int detailDatetime = 2131427842;

    public static int dialogComposeView = 2131427844;

    public static int dimBackground = 2131427846;

    public static int divider = 2131427857;

    public static int drawerSearch = 2131427869;

    public static int durationElapsed = 2131427876;

    public static int durationTotal = 2131427877;

    public static int emptySpaceBelowBarrierWelcomeTop = 2131427888;

    public static int emptyView = 2131427889;

    public static int epaperSettingsRecyclerView = 2131427900;

    public static int errorHeader = 2131427901;

    public static int errorMessage = 2131427902;

    public static int errorMessageTextView = 2131427903;

    public static int errorOpenInBrowserBtn = 2131427904;

    public static int errorOverlayComposeView = 2131427905;

    public static int exo_duration = 2131427929;

    public static int exo_position = 2131427948;

    public static int exo_progress = 2131427950;

    public static int expandedContainer = 2131427968;

    public static int fastLabel = 2131427973;

    public static int firstDate = 2131427985;

    public static int firstGroup = 2131427986;

    public static int flLineWidget = 2131427996;

    public static int font_size_compose_view = 2131428006;

    public static int fragment_container_view = 2131428010;

    public static int frameLayoutTwo = 2131428012;

    public static int genericErrorPage = 2131428019;

    public static int giftArticleComposeView = 2131428022;

    public static int giftIcon = 2131428023;

    public static int giftLayout = 2131428024;

    public static int giftText = 2131428025;

    public static int goToHomeButton = 2131428027;

    public static int gotIt = 2131428029;

    public static int gotItBtBottom = 2131428030;

    public static int gotItBtTop = 2131428031;

    public static int gotItEpaperCover = 2131428032;

    public static int gradient = 2131428034;

    public static int guideline = 2131428040;

    public static int guidelineButtonTop = 2131428043;

    public static int guidelineCenterVertical = 2131428044;

    public static int guidelineEnd = 2131428045;

    public static int guidelineLeftButtonMargin = 2131428046;

    public static int guidelineLeftMargin = 2131428047;

    public static int guidelineLogoOverlap = 2131428048;

    public static int guidelineNativeEnd = 2131428049;

    public static int guidelineNativeStart = 2131428050;

    public static int guidelineNotiClick = 2131428051;

    public static int guidelineNotiDesc = 2131428052;

    public static int guidelineNotiText = 2131428053;

    public static int guidelineNotificationEllipse = 2131428054;

    public static int guidelineRightButtonMargin = 2131428055;

    public static int guidelineRightMargin = 2131428056;

    public static int guidelineShimmerEnd = 2131428057;

    public static int guidelineShimmerStart = 2131428058;

    public static int guidelineStart = 2131428059;

    public static int guidelineTextDesc = 2131428060;

    public static int guidelineTextTitle = 2131428061;

    public static int guidelineTnC = 2131428062;

    public static int guidelineTop = 2131428063;

    public static int guidelineTopMargin = 2131428064;

    public static int guidelineWelcomeClick = 2131428066;

    public static int guidelineWelcomeEllipse = 2131428067;

    public static int guidelineWifiTop = 2131428068;

    public static int hamburgerMenu = 2131428069;

    public static int horoscopeIcon = 2131428084;

    public static int horoscopeLayout = 2131428085;

    public static int ic_search = 2131428091;

    public static int ic_wifi_offline = 2131428092;

    public static int iconDropDown = 2131428094;

    public static int iconProfile = 2131428095;

    public static int image = 2131428103;

    public static int imageButtonBookmark = 2131428104;

    public static int imageButtonExternal = 2131428106;

    public static int imageButtonLogin = 2131428109;

    public static int imageButtonPlaylist = 2131428111;

    public static int imageButtonSettings = 2131428113;

    public static int imageIcon = 2131428116;

    public static int imageView = 2131428121;

    /**
     * imageView1 is its own field (2131428122), one above imageView (2131428121). The suffix does
     * not make it part of a numbered series.
     */
    public static int imageView1 = 2131428122;

    public static int imageViewBookmark = 2131428124;

    public static int imageViewCollapse = 2131428125;

    public static int imageViewExpand = 2131428126;

    public static int imageViewIcon = 2131428130;

    public static int imageViewItem = 2131428131;

    public static int imageViewPoster = 2131428132;

    public static int imageViewShare = 2131428133;

    public static int imageViewTouchLogo = 2131428134;

    public static int imgAdjustSpeed = 2131428140;

    public static int imgArticleButton = 2131428141;

    public static int imgEllipse = 2131428142;

    public static int imgEllipseCenter = 2131428143;

    public static int imgNoti = 2131428144;

    public static int imgNotificationEllipse = 2131428145;

    public static int imgOverlay = 2131428146;

    public static int imgPodcastPlayingPoster = 2131428147;

    public static int imgPolicy = 2131428148;

    public static int imgQueue = 2131428149;

    public static int imgSearchNoResult = 2131428151;

    public static int imgShare = 2131428152;

    public static int imgShortVideoPlaceholder = 2131428153;

    public static int imgStatus = 2131428154;

    public static int imgThumbnail = 2131428155;

    public static int imgTimer = 2131428156;

    public static int imgView = 2131428158;

    public static int imgWelcomeEllipse = 2131428159;

    public static int inSearch = 2131428171;

    public static int inputSearch = 2131428176;

    public static int itemPodcast = 2131428193;

    public static int ivClose = 2131428196;

    public static int ivItemImageWidget = 2131428199;

    public static int ivLogoWidget = 2131428201;

    public static int ivRefreshWidget = 2131428202;

    public static int keyword = 2131428213;

    public static int keywordIcon = 2131428214;

    public static int keywordsLayout = 2131428215;

    public static int kickerLabel = 2131428216;

    public static int labelFontSize = 2131428217;

    public static int layoutAdjustSpeed = 2131428221;

    public static int layoutArticleButton = 2131428222;

    public static int layoutArticleGallery = 2131428223;

    public static int layoutBookmark = 2131428224;

    public static int layoutButtonLogin = 2131428226;

    public static int layoutDownload = 2131428229;

    public static int layoutLocaleSwitch = 2131428234;

    public static int layoutLogin = 2131428235;

    public static int layoutReaderClubTemplate = 2131428237;

    public static int layoutSettings = 2131428238;

    public static int layoutShare = 2131428239;

    public static int layoutSubscribe = 2131428240;

    public static int layoutSubscribeDetail = 2131428241;

    public static int layoutTextToSpeechSpeedControl = 2131428242;

    public static int layoutTimer = 2131428243;

    public static int layoutVideoView = 2131428247;

    public static int layoutViewExternal = 2131428248;

    public static int left_margin_guideline_vertical = 2131428254;

    /**
     * line, line1 to line6 happen to take consecutive values 2131428268 to 2131428274. That holds
     * only for this run and is not a rule of the table.
     */
    public static int line = 2131428268;

    public static int line1 = 2131428269;

    public static int line2 = 2131428270;

    public static int line3 = 2131428271;

    public static int line4 = 2131428272;

    public static int line5 = 2131428273;

    public static int line6 = 2131428274;

    public static int linearLayout = 2131428280;

    public static int linearLayout2 = 2131428281;

    public static int linkedSectionButton = 2131428282;

    public static int llItemContainerWidget = 2131428290;

    public static int ll_item_bottom = 2131428291;

    public static int ll_item_middle1 = 2131428292;

    public static int ll_item_middle2 = 2131428293;

    public static int loadingPlayPodcast = 2131428296;

    public static int loginBtn = 2131428301;

    public static int loginClick = 2131428302;

    public static int loginDesc = 2131428303;

    public static int loginLayout = 2131428304;

    public static int loginMigrationStatusLayout = 2131428305;

    public static int loginText = 2131428306;

    public static int loginView = 2131428307;

    public static int lottieAnimationView = 2131428310;

    public static int lvContentWidget = 2131428314;

    public static int mainKeyword = 2131428317;

    public static int mainTitle = 2131428318;

    public static int media_controller = 2131428345;

    public static int menuIcon = 2131428347;

    public static int menuTitle = 2131428348;

    public static int middleBodyView = 2131428358;

    public static int middleBookmarkView = 2131428359;

    public static int middleDateView = 2131428360;

    public static int middleImgView = 2131428361;

    public static int middleShareView = 2131428362;

    public static int middleSubBodyView = 2131428363;

    public static int middleTitleView = 2131428364;

    public static int migrationLoginText = 2131428365;

    public static int mobile_navigation = 2131428367;

    public static int nativeBody = 2131428455;

    public static int nativeDetail = 2131428457;

    public static int navHostFragment = 2131428462;

    public static int nav_controller_navigation = 2131428463;

    public static int navigation = 2131428466;

    public static int navigation_account = 2131428469;

    public static int navigation_author_feed = 2131428471;

    public static int navigation_bookmarks = 2131428479;

    public static int navigation_custom = 2131428480;

    public static int navigation_epaper2 = 2131428481;

    public static int navigation_home = 2131428483;

    public static int navigation_level_one_section_feed = 2131428484;

    public static int navigation_media_section_feed = 2131428485;

    public static int navigation_onboarding = 2131428486;

    public static int navigation_playlist = 2131428489;

    public static int navigation_podcasts_list = 2131428490;

    public static int navigation_region_selection = 2131428491;

    public static int navigation_section_feed = 2131428492;

    public static int navigation_sections = 2131428493;

    public static int navigation_setting_keywords = 2131428494;

    public static int navigation_splash = 2131428495;

    public static int navigation_webview = 2131428496;

    public static int navigation_zbbrowser = 2131428497;

    public static int nestedScrollContent = 2131428498;

    public static int networkError = 2131428499;

    public static int notiClick = 2131428509;

    public static int notiDesc = 2131428510;

    public static int notiText = 2131428511;

    public static int notificationLayout = 2131428512;

    public static int one_activity_navigation = 2131428526;

    public static int outbrainLayout = 2131428536;

    public static int panelDelete = 2131428551;

    public static int pause_overlay = 2131428560;

    public static int playButton = 2131428566;

    public static int playContainer = 2131428567;

    public static int playback_speed_menu_compose_view = 2131428569;

    public static int playerController = 2131428570;

    public static int playerHostFragment = 2131428571;

    public static int playhead_duration = 2131428577;

    public static int playhead_duration_container = 2131428578;

    public static int playlist = 2131428581;

    public static int playlistText = 2131428582;

    public static int podcastListingToolbar = 2131428583;

    public static int podcastListingToolbarTitle = 2131428584;

    public static int podcast_listing_recycler_view = 2131428585;

    public static int portraitVideoContainer = 2131428588;

    public static int portraitVideoRoot = 2131428589;

    public static int premiumLabel = 2131428596;

    public static int premiumPrompt = 2131428597;

    public static int premiumPromptGroup = 2131428598;

    public static int premiumTxt = 2131428599;

    public static int premium_details = 2131428600;

    public static int premium_subscribe_or_login_text = 2131428601;

    public static int premium_title = 2131428602;

    public static int privacyClick = 2131428609;

    public static int product_banner = 2131428610;

    public static int product_banner_img = 2131428611;

    public static int progressBar = 2131428612;

    public static int progressContainer = 2131428614;

    public static int progressDownload = 2131428615;

    public static int progress_guideline_horizontal = 2131428620;

    public static int promptMsg = 2131428622;

    public static int promptSubscriptionMsg = 2131428623;

    public static int propertyIcon = 2131428625;

    public static int propertyLayout = 2131428626;

    public static int radioInternational = 2131428629;

    public static int radioSearchFilter = 2131428630;

    public static int radioSearchRecent = 2131428631;

    public static int radioSearchRelevance = 2131428632;

    public static int radioSingapore = 2131428633;

    public static int recommendedProductsComposeView = 2131428643;

    public static int recyclerView = 2131428648;

    public static int recyclerViewBulletPoints = 2131428649;

    public static int recyclerViewGallery = 2131428651;

    public static int recyclerViewMoreSections = 2131428652;

    public static int refreshDataLayout = 2131428654;

    public static int refreshLayout = 2131428655;

    public static int reorderable_menu_fragment = 2131428657;

    public static int replayButton = 2131428658;

    public static int rewardsIcon = 2131428665;

    public static int rewardsLayout = 2131428666;

    public static int right_margin_guideline_vertical = 2131428672;

    public static int rvTimer = 2131428686;

    public static int scrollablePortraitVideoPager = 2131428699;

    public static int secondDate = 2131428711;

    public static int secondGroup = 2131428712;

    public static int sectionFeedTitleImage = 2131428715;

    public static int sectionFeedTitleText = 2131428716;

    public static int sectionMenuContainer = 2131428717;

    public static int sectionName = 2131428718;

    /**
     * seekBar (2131428719) and seekbar (2131428723) differ only in the case of one letter. Java
     * treats them as separate fields with values 4 apart, so the exact capitalisation decides
     * which id a caller gets.
     */
    public static int seekBar = 2131428719;

    public static int seekBarLayout = 2131428720;

    /**
     * Lowercase 'b' sorts after uppercase 'B', so this field follows seekBarLayout rather than
     * sitting next to seekBar.
     */
    public static int seekbar = 2131428723;

    public static int separator = 2131428730;

    public static int sf_widget = 2131428734;

    public static int shimmerArticleView = 2131428738;

    public static int shimmerDate = 2131428739;

    public static int shimmerFrameLayout = 2131428740;

    public static int shimmerFrom = 2131428741;

    public static int shimmerGalleryPhoto = 2131428742;

    public static int shimmerGallerySubTitle = 2131428743;

    public static int shimmerGalleryTitle = 2131428744;

    public static int shimmerHomeView = 2131428745;

    public static int shimmerLine = 2131428746;

    /**
     * shimmerLine10 sorts before shimmerLine2 because ordering is by characters, not by number.
     * Its value 2131428747 is therefore lower than shimmerLine2's 2131428748.
     */
    public static int shimmerLine10 = 2131428747;

    public static int shimmerLine2 = 2131428748;

    public static int shimmerLine3 = 2131428749;

    public static int shimmerLine4 = 2131428750;

    public static int shimmerLine5 = 2131428751;

    public static int shimmerLine6 = 2131428752;

    public static int shimmerLine7 = 2131428753;

    public static int shimmerLine8 = 2131428754;

    public static int shimmerLine9 = 2131428755;

    public static int shimmerSectionFeedView = 2131428756;

    public static int shimmerSubTitle = 2131428757;

    public static int shimmerTitle = 2131428758;

    public static int short_video_onboarding_layout = 2131428759;

    public static int skipClick = 2131428768;

    public static int slowLabel = 2131428778;

    public static int smartRefreshLayout = 2131428780;

    public static int storyThreadLabel = 2131428816;

    public static int storyThreadLayout = 2131428817;

    public static int subBodyView = 2131428819;

    public static int subBtn = 2131428820;

    public static int subscribeClick = 2131428827;

    public static int subscribeDesc = 2131428828;

    public static int subscribeText = 2131428829;

    public static int subscribeView = 2131428830;

    public static int swipeRefreshLayout = 2131428836;

    public static int switchBtn = 2131428837;

    public static int switchLocale = 2131428838;

    public static int switchPauseAll = 2131428839;

    public static int tabBottomLine = 2131428841;

    public static int tabIcon = 2131428842;

    public static int tabIconSelected = 2131428843;

    public static int tabLabel = 2131428844;

    public static int tabLayout = 2131428845;

    /**
     * text, textTitle, title, titleView and textview_title are all different ids. A lookup by one
     * will not find a view tagged with another.
     */
    public static int text = 2131428865;

    public static int textBy = 2131428867;

    public static int textCancel = 2131428868;

    public static int textDesc = 2131428869;

    public static int textDivider = 2131428870;

    public static int textFirstDateBy = 2131428872;

    public static int textSecondDateBy = 2131428873;

    public static int textSource = 2131428876;

    public static int textTitle = 2131428880;

    public static int textViewBookmark = 2131428883;

    public static int textViewDescription = 2131428889;

    public static int textViewEdition = 2131428891;

    public static int textViewExternal = 2131428892;

    public static int textViewLoggedInLabel = 2131428894;

    public static int textViewLoggedInUser = 2131428895;

    public static int textViewLogin = 2131428896;

    public static int textViewMessage = 2131428899;

    public static int textViewSearchLabel = 2131428904;

    public static int textViewSearchText = 2131428905;

    public static int textViewSettings = 2131428907;

    public static int textViewShowBy = 2131428908;

    public static int textViewShowMore = 2131428909;

    public static int textViewSnackBarButton = 2131428910;

    public static int textViewSnackBarMessage = 2131428911;

    public static int textViewTitle = 2131428912;

    public static int textViewTouchIDDescription = 2131428913;

    public static int textViewTouchIDHeadline = 2131428914;

    public static int textViewTranslateFromHeader = 2131428917;

    public static int textViewTranslateFromText = 2131428918;

    public static int textViewTranslateToHeader = 2131428919;

    public static int textViewTranslateToText = 2131428920;

    public static int textViewWelcomeLabel = 2131428921;

    public static int text_to_speech_speed_fast = 2131428927;

    public static int text_to_speech_speed_slow = 2131428928;

    public static int textview_onboarding = 2131428936;

    public static int textview_title = 2131428937;

    /**
     * title (2131428948) and textview_title (2131428937) are separate values, 11 apart. Neither
     * stands in for the other.
     */
    public static int title = 2131428948;

    public static int titleView = 2131428950;

    public static int tncClick = 2131428953;

    public static int tncWebView = 2131428954;

    public static int toastMessage = 2131428955;

    public static int toastTitle = 2131428956;

    public static int toast_icon = 2131428957;

    public static int toast_text = 2131428958;

    public static int toolBarHome = 2131428963;

    public static int toolbar = 2131428964;

    public static int toolbarBack = 2131428965;

    public static int toolbarBottom = 2131428966;

    public static int toolbarDetails = 2131428967;

    public static int toolbarTitleTxt = 2131428968;

    public static int toolbarTop = 2131428969;

    public static int toolbar_layout = 2131428970;

    public static int tooltipAnchor = 2131428972;

    public static int tooltipBody = 2131428973;

    public static int tooltipContainer = 2131428974;

    public static int tooltip_dismiss_text = 2131428976;

    public static int tooltip_text = 2131428977;

    public static int topBarComposeView = 2131428979;

    public static int topBookmarkView = 2131428980;

    public static int topContainer = 2131428981;

    public static int topHorizontalGuide = 2131428982;

    public static int topImageView = 2131428983;

    public static int topLine = 2131428984;

    public static int topShareView = 2131428986;

    public static int totalImages = 2131428991;

    public static int ttsPlaylistLayout = 2131429001;

    public static int ttsSpeedSeekBar = 2131429002;

    public static int tutorialImg = 2131429003;

    /**
     * This is the highest value in the table. All values stay well below Integer.MAX_VALUE
     * (2147483647), so each fits in an int without overflow.
     */
    public static int tvDescription = 2131429004;
  }
}

package com.selsadex.zb.buildsetting;

public class CommonConstants {

	// Minimum time in milliseconds before the feed is refreshed
	// Default value is 10 mins ie 1000 * 60 * 10 = 600000
	public static long REFRESH_FEED_AFTER = 1000 * 60 * 10;
	
	// Minimum time in milliseconds since the last saved time to treat
	// a launch as if the user is launching the next day
	// Default to 15 mins ie 1000 * 60 * 15 = 900000
	public static long TREAT_AS_LAUNCH_NEXT_DAY_AFTER = 1000 * 60 * 15;
	
	// Version Control Messages
	public static String PLEASE_UPDATE = "请更新程序，以阅读全部内容。" ;		
	public static String PLEASE_WAIT = "请稍候" ;
	public static String LATER = "以后再更新" ;
	public static String UPDATE_NOW = "立即更新" ;
	public static String CANCEL = "取消" ;
	
	public static boolean SORT_SERVER_FEED_LOCALLY_TO_MOVE_ARTICLES_WITH_IMAGES_UP_FOR_NON_REALTIME_FEEDS = true;
	public static boolean HEADER_FRAGMENTS_KEEP_IN_MEMORY = true;
	public static boolean COLLECT_COUNTRY_INFO =  true; 
	// Send crash report in email if true
	public static boolean ENABLE_CRASH_EMAIL =  false;
	// Users on 3G must download at least a few pages before the paper is shown
	public static boolean USERS_ON_3G_DOWNLOAD_ATLEAST_FEW_PAGES_BEFORE_SHOW_PAPER = true;
	// Minimum download percentage before user can browse pages on 3G
	public static int MINIMUM_DOWNLOAD_PPERCENTAGE_ON_3G = 10;	
}

/*
 * Shared constants: two push server base URLs, API paths for device registration, acknowledgement,
 * location and app-info updates, a platform name, and a fixed notification ID.
 */
package com.selsadex.sphpushnotificationandroidgcm;

public class SphPushNotificationSettings {
	public static String TEST_SERVER = "https://staging.push.example";
	public static String PRODUCTION_SERVER = "https://push.example";
	public static String REGISTATION_PATH = "/api/1/device/register.php";
	public static String ACK_PATH = "/api/1/device/ack.php";
	public static String LOCATION_UPDATE = "/api/1/device/location.php";
	public static String APPINFO_UPDATE = "/api/1/appinfo/update.php";
	public static String PLATFORM = "ANDROID";
	public static int NOTIFICATION_ID = 1;
}

package com.selsadex.zb.ldap;

/**
 * Has no members. The comment shows the JSON shape of the device-list response.
 */
public class JsonParserUtility {
	
	
	/*
	{
		"status": 0,
		"resultCode": "string",
		"message": "string",
		"listOfDevices": [
		    {
		      "deviceId": "string",
		      "deviceName": "string",
		      "appName": "string",
		      "appVersion": "string",
		      "osName": "string",
		      "osVersion": "string",
		      "mobilePackage": "string"
		}
		  ]
	}
	*/
}

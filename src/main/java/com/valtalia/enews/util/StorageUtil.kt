/*
 * Builds readable diagnostic strings about external storage: its state and removability, and
 * whether the app holds the read and write storage permissions.
 */
package com.valtalia.enews.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment

import androidx.core.content.ContextCompat

object StorageUtil
{
    fun externalStorageInfo() : String {

        // The two facts are separated by the platform line separator, so the result spans two
        // lines.
        return "Storage state : ${Environment.getExternalStorageState()}" +
                System.lineSeparator() +
                "Is removeable : ${Environment.isExternalStorageRemovable()}"
    }
    // True only when ContextCompat reports PERMISSION_GRANTED for the permission; any other result
    // gives false.
    fun hasStorageReadPermission(context : Context) : Boolean {
        return PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    fun hasStorageWritePermission(context : Context) : Boolean {
        return PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    // Joins both checks, for example "Has read permission : true, Has write permission : false".
    fun storagePermissionInfo(context : Context) : String {

        return "${storageReadPermissionInfo(context)}, ${storageWritePermissionInfo(context)}"
    }

    fun storageReadPermissionInfo(context : Context) : String {
        return "Has read permission : ${hasStorageReadPermission(context)}"
    }

    fun storageWritePermissionInfo(context : Context) : String {
        return "Has write permission : ${hasStorageWritePermission(context)}"
    }
}

/*
 * Moves e-paper folders from the legacy storage location into the app's cache directory. Tapping
 * move starts a background thread that handles each paper folder found there, then records the
 * migration as done in AppSettings. Cancel just closes the dialog.
 */
package com.zb.sph.app.pdf.views

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zb.sph.app.util.AppSettings
import com.zb.sph.zaobaosingapore.R
import legacy.storage.file.path.util.PathUtils
import java.io.File
import kotlin.concurrent.thread

/**
 * Offers to move the e-papers that the older app kept in the shared storage's root (one folder a paper)
 * into the app's own folder; once moved, the covers screen asks no more.
 */
class StorageMigrationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The application context outlives the dialog, so the thread can keep using it after the
        // fragment is dismissed.
        val context = requireContext().applicationContext
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.storage_migration_title)
            .setMessage(R.string.storage_migration_message)
            .setPositiveButton(R.string.storage_migration_move) { _, _ ->
                thread {
                    val target = PathUtils.getCacheDir(context)
                    for (folder in PathUtils.toList(PACKAGE_FOLDERS)) {
                        val from = PathUtils.getLegacyDir(folder)
                        if (!from.exists()) continue
                        val to = File(target, folder)
                        // If the rename fails, for example across file systems, the folder is
                        // copied over whatever is already at the target. The source is deleted
                        // only when the copy reports success.
                        if (!from.renameTo(to) && from.copyRecursively(to, overwrite = true)) from.deleteRecursively()
                    }
                    AppSettings.setStorageMigrationDone(true)
                }
            }
            .setNegativeButton(R.string.pre_permission_cancel, null)
            .create()
    }

    companion object {
        private val PACKAGE_FOLDERS = arrayOf(".com.zb.sph.app", ".com.sm.sph.app", ".com.wb.sph.app")

        fun getInstance(): StorageMigrationDialog = StorageMigrationDialog()
    }
}

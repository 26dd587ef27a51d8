/*
 * Loads an ad from an issue, renders its cutout from the page PDF and exposes the outcome as
 * LiveData. loadAd fetches the issue off the main thread, publishes the top bar info, then calls
 * loadAdCutout, which ends in a Success or Error state. The cutout file is kept in adCutoutFile,
 * so prepareShareImage works only after loadAd has succeeded. It turns that file into a bitmap and
 * posts the saved image's Uri. Failures become Error states with a message rather than being
 * thrown.
 */
package com.valtalia.enews.activities.nadview

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.artifex.mupdf.util.PDFUtil
import com.valtalia.enews.model.Ad
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.Page
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.reader.CutOutReaderHelper
import com.valtalia.enews.util.ShareImageUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import presentation.common.state.AdUiState

class AdViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableLiveData<AdUiState>()
    val uiState: LiveData<AdUiState> = _uiState

    private val _shareImageUri = MutableLiveData<Uri>()
    val shareImageUri: LiveData<Uri> = _shareImageUri

    private val _adTopBarInfo = MutableLiveData<AdTopBarInfo>()
    val adTopBarInfo: LiveData<AdTopBarInfo> = _adTopBarInfo

    var issue : Issue? = null
    var ad : Ad? = null
    var adCutoutFile: File? = null

    init {
        // Observers see Loading until loadAd reports a result.
        _uiState.value = AdUiState.Loading
    }

    fun createAdCutout(ad: Ad, pdfFile: File) : File?{
        return CutOutReaderHelper.getCutOutFromPage(pdfFile, ad.outputFilePath, ad.UID)
    }

    /**
     * Does the file work on IO, then sets the state on the calling coroutine's dispatcher.
     */
    private suspend fun loadAdCutout(ad: Ad, issue: Issue) {
        try {
            val adCutoutFile = withContext(Dispatchers.IO) {
                //PDF File of the page where the ad is located
                val pdfFile = issue.getFile(ad.pdfFilePath)
                if(!pdfFile.exists()) {
                    // Caught below and reported as an Error state with this message.
                    throw IllegalStateException("PDF File not found")
                }
                createAdCutout(
                    ad,
                    pdfFile
                )
            }
            // A null result or a missing file both mean no usable cutout.
            if(adCutoutFile != null && adCutoutFile.exists()) {
                this.adCutoutFile = adCutoutFile
                _uiState.value = AdUiState.Success(ad, issue, adCutoutFile)
            }
            else {
                _uiState.value = AdUiState.Error("Ad not available")
            }
        } catch (e: Exception) {
            _uiState.value = AdUiState.Error("Error generating the ad cutout: ${e.message}")
        }
    }

    fun loadAd(urlCCICallback: String, issueId: String) {
        viewModelScope.launch {
            try {
                val loadedIssue = withContext(Dispatchers.IO) {
                    IssueManager.getInstance().get(issueId)
                }

                // Back on viewModelScope's main dispatcher here, so _uiState.value can be set
                // directly.
                val loadedAd = loadedIssue.getAd(urlCCICallback)
                if(loadedAd == null) {
                    _uiState.value = AdUiState.Error("Ad not found")
                }
                else {
                    // Stored only once the ad is found.
                    issue = loadedIssue
                    ad = loadedAd

                    _adTopBarInfo.value = AdTopBarInfo(
                        pageNumber = (loadedIssue.pages[loadedAd.pageNumber] as Page).logicalIndex.toString(),
                        groupName = loadedAd.groupName
                    )

                    // Top bar info is published before the cutout finishes, so it can appear while
                    // the state is still Loading.
                    loadAdCutout(loadedAd, loadedIssue)
                }
            } catch (e: Exception) {
                _uiState.value = AdUiState.Error("Error loading Ad: ${e.message}")
            }
        }
    }

    fun prepareShareImage() {
        // Runs on IO, so LiveData updates must use postValue rather than setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val file = adCutoutFile
            if (file != null && file.exists()) {
                val bitmap = PDFUtil.pdfToBitmap(file)
                if (bitmap != null) {
                    ShareImageUtil.saveImage(getApplication(), bitmap, "ad_cutout_temp.png").onSuccess { uri ->
                        _shareImageUri.postValue(uri)
                    }.onFailure { e ->
                        _uiState.postValue(AdUiState.Error("Failed to save share image: ${e.message}"))
                    }
                } else {
                    _uiState.postValue(AdUiState.Error("Failed to convert cutout PDF to image"))
                }
            } else {
                // Reached when prepareShareImage is called before a cutout has loaded
                // successfully.
                _uiState.postValue(AdUiState.Error("Ad cutout file not available"))
            }
        }
    }
}

/*
 * Extends the ePaper reader with edge-to-edge inset padding, a crop menu action that can be turned
 * off, and a step-by-step onboarding overlay. onCreate reads the publication extra and resource
 * flags, builds a CustomReaderViewImpl, registers the overlay tap handler, loads the steps already
 * seen from shared preferences, then shows the first pending step. Each overlay tap saves the
 * current step as seen, advances currentStepIndex and searches again from there. seenSteps mirrors
 * the persisted string set, so every save writes the whole list back. customReaderView must exist
 * before initViews or any onboarding call.
 */
package sg.com.selsadex.platform.android.epaper.customreader

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.valtalia.enews.reader.ReaderActivity
import org.koin.core.component.KoinComponent
import sg.com.selsadex.platform.android.epaper.R
import sg.com.selsadex.platform.android.epaper.data.OnboardingStep
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.data.common.Orientation
import sg.com.selsadex.platform.android.epaper.utils.getCurrentOrientation
import sg.com.selsadex.platform.android.epaper.utils.getLocalizedString
import sg.com.selsadex.platform.android.epaper.utils.toPublicationLocale

/**
 * This class provides an activity extended from [ReaderActivity] for customization.
 */
class CustomReaderActivity : ReaderActivity(), KoinComponent {

    companion object {
        /**
         * Intent extra key; its string value becomes publication and is matched against
         * Publication names.
         */
        const val PUBLICATION = "sg.com.selsadex.epaper.EXTRA_PUBLICATION"

        // Fraction of the screen width and height used by the crop disabled dialog
        const val PADDING_PERCENT_OF_THE_SCREEN: Double = 0.8
        /**
         * Compared with the lowercased menu item title, so "Crop" and "CROP" match as well.
         */
        const val CROP_TITLE = "crop"

        /**
         * Top padding is always zero, so content draws under the status bar; the bottom inset
         * applies only when the bottom nav is hidden. Example: bar insets (left 0, top 24, right
         * 0, bottom 48) give padding (0, 0, 0, 48) when hidden and (0, 0, 0, 0) otherwise. Insets
         * are returned unconsumed.
         */
        private fun applyWindowInsets(
            activity: CustomReaderActivity,
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val sys = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                sys.left,
                0,
                sys.right,
                if (activity.bottomNavHidden) sys.bottom else 0
            )
            return insets
        }
    }

    /**
     * Assigned in onCreate before any use; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customReaderView: CustomReaderView

    /**
     * Empty when the extra is absent, which sends the tutorial check to its else branch (true).
     */
    var publication: String = ""
    private val seenSteps: MutableList<String> = mutableListOf()

    // Track step orders
    private var currentStepIndex: Int = 0
    /**
     * Drives the bottom inset padding and whether the SwitchReadingView step applies.
     */
    private var bottomNavHidden: Boolean = false

    // Some publications has tutorial disabled
    private var tutorialEnabled: Boolean = true

    // Immutable step mapping
    private val stepsByIndex = mapOf(
        0 to OnboardingStep.SectionTitle,
        1 to OnboardingStep.SwitchReadingView,
        2 to OnboardingStep.SwipeLeftRight,
        3 to OnboardingStep.CropToShare,
        4 to OnboardingStep.BrowseAllPages,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the publication from the intent
        publication = intent.getStringExtra(PUBLICATION) ?: ""
        bottomNavHidden = resources.getBoolean(R.bool.epaper_hide_bottom_nav_view)

        // Setup CustomReaderView as the interface for managing reader views
        customReaderView = CustomReaderViewImpl(
            activity = this,
            publication = publication
        )

        // Allow app content to go edge-to-edge under status and navigation bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Apply edge-to-edge padding for the PDF layout
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(android.R.id.content)
        ) { view, insets -> applyWindowInsets(this, view, insets)
        }

        // Initialize reader view components
        customReaderView.initViews()

        customReaderView.setBottomNavHidden(hidden = resources.getBoolean(R.bool.epaper_hide_bottom_nav_view))

        // Once currentStepIndex passes 4 the map lookup yields null, so nothing more is saved.
        customReaderView.setOverlayClickListener {
            // Mark the current step as seen and move the cursor to the next step.
            stepsByIndex[currentStepIndex]?.let { updatedStep ->
                saveSeenStep(updatedStep)
            }
            currentStepIndex += 1
            showNextOnboardingStep()
        }

        seenSteps.clear()

        // Only load saved steps if tutorial is enabled for current publication
        tutorialEnabled = when (publication) {
            Publication.STRAITS_TIMES.publicationName -> resources.getBoolean(R.bool.epaper_onboarding_tutorial_enabled_st)
            Publication.ZAO_BAO.publicationName -> resources.getBoolean(R.bool.epaper_onboarding_tutorial_enabled_zb)
            Publication.TAMIL_MURASU.publicationName -> resources.getBoolean(R.bool.epaper_onboarding_tutorial_enabled_tm)
            Publication.BUSINESS_TIMES.publicationName -> resources.getBoolean(R.bool.epaper_onboarding_tutorial_enabled_bt)
            Publication.SHIN_MING.publicationName -> resources.getBoolean(R.bool.epaper_onboarding_tutorial_enabled_sm)
            Publication.BERITA_HARIAN.publicationName -> resources.getBoolean(R.bool.epaper_onboarding_tutorial_enabled_bh)
            else -> true
        }

        if (tutorialEnabled) {
            seenSteps.addAll(loadSeenSteps())
            showNextOnboardingStep()
        } else {
            customReaderView.hideAllOnboardingViews()
            customReaderView.showReaderOverlay(false)
        }
    }

    /**
     * Only the crop item is intercepted; every other item goes to ReaderActivity unchanged.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val isCropEnabled = resources.getBoolean(R.bool.epaper_enabled_crop_issue)
        when (item.title?.toString()?.lowercase()) {
            CROP_TITLE -> if (isCropEnabled) {
                return super.onOptionsItemSelected(item)
            } else {
                showCropDisabledDialog()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads the same file and key that saveSeenStep writes; a null set becomes an empty list.
     */
    private fun loadSeenSteps(): List<String> {
        val prefs = getSharedPreferences("epaper_prefs", MODE_PRIVATE)
        val steps = prefs.getStringSet("EPAPER_ONBOARDING_SHARED_PREFS_LIST", emptySet())

        return steps?.toMutableList() ?: mutableListOf()
    }

    /**
     * SwitchReadingView applies only while the bottom nav is visible; every other step always
     * applies.
     */
    private fun isStepApplicable(step: String): Boolean {
        return when (step) {
            OnboardingStep.SwitchReadingView.value -> !bottomNavHidden
            else -> true
        }
    }

    /**
     * Appends to the in-memory list, then writes it as a set, so duplicates collapse in storage;
     * apply() commits asynchronously.
     */
    private fun saveSeenStep(step: OnboardingStep) {
        val prefs = getSharedPreferences("epaper_prefs", MODE_PRIVATE)
        seenSteps.add(step.value)
        prefs.edit()
            .putStringSet("EPAPER_ONBOARDING_SHARED_PREFS_LIST", seenSteps.toSet())
            .apply()
    }

    // Show the first applicable step that has not been seen yet.
    private fun showNextOnboardingStep() {
        customReaderView.hideAllOnboardingViews()

        // Walks forward from currentStepIndex, skipping steps that are seen or not applicable.
        // Example: with seen = {SectionTitle, SwitchReadingView} and index 0, indexes 0 and 1 are
        // skipped and SwipeLeftRight at index 2 is shown.
        while (currentStepIndex < stepsByIndex.size) {
            val nextStep = stepsByIndex[currentStepIndex] ?: break
            val stepValue = nextStep.value

            if (isStepApplicable(stepValue) && stepValue !in seenSteps) {

                // Only show the onboarding when the orientation is in portrait
                if (getCurrentOrientation() == Orientation.PORTRAIT) {
                    customReaderView.renderOnboardingUI(stepValue, true)

                    // Only allow this interaction at the SwitchReadingView step
                    val shouldInteractBottomNav = stepValue == OnboardingStep.SwitchReadingView.value
                    customReaderView.setBottomNavInteractionEnabled(shouldInteractBottomNav)

                    // Show overlay after setting value
                    customReaderView.showReaderOverlay(true)
                }
                // Returns without advancing even in landscape, so the step stays pending for the
                // next call.
                return
            }
            currentStepIndex++
        }

        // All steps done -> hide overlay
        customReaderView.showReaderOverlay(false)
    }

    // Custom dialog for crop disabled message
    private fun showCropDisabledDialog() {
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dialogView = layoutInflater.inflate(R.layout.crop_disabled_dialog, null)
        dialog.setContentView(dialogView)

        // Texts are resolved for the publication's locale instead of through plain getString.
        val locale = publication.toPublicationLocale()

        // Use dialogView to access the views, not dialog
        dialogView.findViewById<TextView>(R.id.title).text =
            getLocalizedString(R.string.epaper_crop_dialog_title, locale)

        dialogView.findViewById<TextView>(R.id.description).text =
            getLocalizedString(R.string.epaper_crop_dialog_description, locale)

        dialogView.findViewById<TextView>(R.id.closeButtonText).text =
            getLocalizedString(R.string.epaper_crop_dialog_cta_button_text, locale)

        // Setup listeners
        dialogView.findViewById<LinearLayout>(R.id.closeButtonLayout).setOnClickListener {
            dismissDialog(dialog = dialog, dialogView = dialogView)
        }

        // Apply padding from each side of the screen
        val displayMetrics = resources.displayMetrics
        // Example: a 1080x2400 display gives a dialog of 864x1920 pixels.
        val width = (displayMetrics.widthPixels * PADDING_PERCENT_OF_THE_SCREEN).toInt()
        val height = (displayMetrics.heightPixels * PADDING_PERCENT_OF_THE_SCREEN).toInt()

        // Apply to dialog window
        dialog.window?.setLayout(width, height)

        dialog.show()
    }

    /**
     * Only the dialog is used; the dialog is dismissed, not cancelled.
     */
    private fun dismissDialog(dialog: Dialog, dialogView: View) {
        dialog.dismiss()
    }
}

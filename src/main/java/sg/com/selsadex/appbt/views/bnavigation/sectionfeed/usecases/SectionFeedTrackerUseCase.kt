/*
 * Holds the last saved section name in memory, starting empty until saveCurrentSection is called.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases

class SectionFeedTrackerUseCase {
    private var currentSection: String = ""

    fun saveCurrentSection(location: String) {
        currentSection = location
    }

    fun getCurrentSection(): String {
        return currentSection
    }
}

package app.data.section

import sg.com.selsadex.app.data.db.repo.section.SectionRepoImpl

class SectionsFallback(val repo: SectionRepoImpl, val mode: Int) : (Throwable) -> Any {
    // Falls back to the locally stored sections on any error.
    override operator fun invoke(error: Throwable): Any = when(mode) {
        // Both branches return the same local sections, so the error is never inspected.
        Mode.LOCAL -> repo.localPublicationApi.getSections()
        else -> repo.localPublicationApi.getSections()
    }

    private object Mode {
        const val LOCAL = 0
    }
}

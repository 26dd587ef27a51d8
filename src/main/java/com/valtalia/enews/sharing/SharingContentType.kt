package com.valtalia.enews.sharing

/** What is being shared, as ISharingService.doShare tells apart. */
enum class SharingContentType {
    ARTICLE,
    PAGE_CROP,
}

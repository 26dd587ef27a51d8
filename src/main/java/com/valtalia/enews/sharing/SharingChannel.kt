package com.valtalia.enews.sharing

/** How shared content leaves the app, as ISharingService.doShare tells apart. */
enum class SharingChannel {
    ANDROID_DEFAULT_SHARING,
    PRINT,
    EMAIL,
}

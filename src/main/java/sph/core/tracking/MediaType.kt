package sph.core.tracking

/**
 * The kind of media an article's media event is sent for.
 */
enum class MediaType {
    PHOTO,
    VIDEO
}

package sg.com.selsadex.app.views.details.compose

/**
 * AdPlaceholder - Represents a configuration for an ad placement in the article
 *
 * @property id Unique identifier for this ad placement
 * @property type Type of ad to display
 * @property adUnitId The ad unit ID
 * @property placementId The placement ID
 * @property sizes List of supported ad sizes
 */
data class AdPlaceholder(
    val id: String,
    val type: AdType,
    val adUnitId: String,
    val placementId: String,
    val sizes: List<String>
)

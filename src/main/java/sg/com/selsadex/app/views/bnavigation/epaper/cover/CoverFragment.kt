package sg.com.selsadex.app.views.bnavigation.epaper.cover

/**
 * Concrete fragment. All behaviour is inherited from BaseCoverFragment.
 */
class CoverFragment : BaseCoverFragment()

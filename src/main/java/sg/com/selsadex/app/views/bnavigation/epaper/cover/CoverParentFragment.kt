/*
 * Concrete parent fragment that takes all its behaviour from BaseCoverParentFragment.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover

class CoverParentFragment : BaseCoverParentFragment()

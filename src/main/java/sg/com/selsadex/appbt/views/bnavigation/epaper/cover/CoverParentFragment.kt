/*
 * A concrete cover parent fragment that takes all its behaviour from BaseCoverParentFragment.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

class CoverParentFragment : BaseCoverParentFragment()

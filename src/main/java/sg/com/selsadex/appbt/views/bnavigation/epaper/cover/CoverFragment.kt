/*
 * A concrete cover fragment that takes all its behaviour from BaseCoverFragment.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

class CoverFragment: BaseCoverFragment()

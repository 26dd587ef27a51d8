/*
 * Concrete cover fragment that adds nothing to BaseCoverFragment.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover

import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.BaseCoverFragment

class CoverFragment : BaseCoverFragment()

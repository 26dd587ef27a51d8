/*
 * Concrete factory with no additions, inheriting all behaviour from BaseDialogFactory.
 */
package sg.com.selsadex.app.base.dialog

import sg.com.selsadex.appbt.base.dialog.BaseDialogFactory

class CommonDialogFactory : BaseDialogFactory()

package sg.com.selsadex.appbt.base.dialog

// This is for the base error dialog
class CommonDialogFactory: BaseDialogFactory()

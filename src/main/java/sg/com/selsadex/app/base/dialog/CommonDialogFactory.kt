package sg.com.selsadex.app.base.dialog

/**
 * A concrete subclass with no changes, so the abstract factory can be created and injected.
 */
class CommonDialogFactory : BaseDialogFactory()

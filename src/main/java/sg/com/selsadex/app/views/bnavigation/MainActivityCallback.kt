package sg.com.selsadex.app.views.bnavigation

// type 1: completes the in-app update that has finished downloading
class MainActivityCallback(
    private val activity: MainActivity,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            1 -> activity.getAppUpdateManager().completeUpdate()
        }
    }
}

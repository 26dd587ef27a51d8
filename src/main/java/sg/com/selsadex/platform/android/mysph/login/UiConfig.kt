package sg.com.selsadex.platform.android.mysph.login

/** The login screens' default look, which [LoginConfig] holds for its flows; no setting is read yet. */
class UiConfig

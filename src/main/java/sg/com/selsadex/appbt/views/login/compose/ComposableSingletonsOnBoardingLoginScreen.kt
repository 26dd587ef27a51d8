/*
 * Builds the onboarding login screen as composable lambdas. A full-screen background image sits
 * under a centred column that stacks the label, info block, login and subscribe buttons, divider,
 * terms text and continue text in that order. previewSurface places that same content inside a
 * full-size Surface.
 */
package sg.com.selsadex.appbt.views.login.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.appbt.R

/**
 * The Image is emitted first so the Column draws over it; FillBounds stretches the drawable to the
 * screen in both directions without keeping its aspect ratio.
 */
val backgroundContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.bg_onboarding),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LabelText(stringResource(id = R.string.onboarding_label))
        InfoLayout()
        LoginButton()
        DividerLine()
        SubscribeButton()
        TcnAndPrivacyPolicyText()
        ContinueText()
    }
}

val previewSurface : @Composable () -> Unit
    /**
     * The composable getter returns a fresh lambda on each read, which wraps the shared
     * backgroundContent.
     */
    @Composable get() {
        return {
            Surface(
                modifier = Modifier.fillMaxSize(),
                content = backgroundContent
            )
        }
    }

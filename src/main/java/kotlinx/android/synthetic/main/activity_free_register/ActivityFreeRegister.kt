// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated for layout activity_free_register: one property per view id, looked up on
// the activity that shows the layout.
package kotlinx.android.synthetic.main.activity_free_register

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zb.sph.zaobaosingapore.R

/**
 * Each property calls findViewById on every read and keeps nothing, so code that reads one many
 * times searches the view tree each time; keep a local where that matters.
 */
val Activity.checkboxTermCondition: CheckBox get() = findViewById(R.id.checkboxTermCondition)
/**
 * The lookup sees only the activity's current content, so a read before the layout is set finds no
 * view.
 */
val Activity.finishButton: Button get() = findViewById(R.id.finishButton)
val Activity.layoutEmail: TextInputLayout get() = findViewById(R.id.layoutEmail)
val Activity.layoutName: TextInputLayout get() = findViewById(R.id.layoutName)
val Activity.layoutPassword: TextInputLayout get() = findViewById(R.id.layoutPassword)
val Activity.layoutSurname: TextInputLayout get() = findViewById(R.id.layoutSurname)
val Activity.registerButton: Button get() = findViewById(R.id.registerButton)
val Activity.registerView: LinearLayout get() = findViewById(R.id.registerView)
val Activity.rewardButton: Button get() = findViewById(R.id.rewardButton)
val Activity.successImage: ImageView get() = findViewById(R.id.successImage)
/**
 * The id is spelled as the layout spells it; R.id.sucessView compiles only while the layout keeps
 * that id.
 */
val Activity.sucessView: LinearLayout get() = findViewById(R.id.sucessView)
val Activity.textDescriptionMsg: TextView get() = findViewById(R.id.textDescriptionMsg)
/**
 * The declared type sets findViewById's type parameter, so the layout must hold a
 * TextInputEditText under this id.
 */
val Activity.textEmail: TextInputEditText get() = findViewById(R.id.textEmail)
val Activity.textInformation: TextView get() = findViewById(R.id.textInformation)
val Activity.textName: TextInputEditText get() = findViewById(R.id.textName)
val Activity.textPassword: TextInputEditText get() = findViewById(R.id.textPassword)
val Activity.textSuccessMsg: TextView get() = findViewById(R.id.textSuccessMsg)
val Activity.textSurname: TextInputEditText get() = findViewById(R.id.textSurname)
val Activity.textTerm: TextView get() = findViewById(R.id.textTerm)
val Activity.titleSuccess: TextView get() = findViewById(R.id.titleSuccess)
/**
 * As an extension on every Activity, toolbar can be read in any activity that imports this
 * package, and there it looks up R.id.toolbar in whatever layout that activity shows.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)

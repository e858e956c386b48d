// Stand-in for Splitties' splitties-views-dsl-material (not served by any registry here): Material
// buttons in their styles. The context gets the theme overlay MaterialComponentsStyles
// (res/values/styles_splitties.xml), which points each style attribute of this module's R
// (res/values/attrs_splitties.xml) at Material's style; the button is made with that attribute.
package splitties.views.dsl.material

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import com.google.android.material.button.MaterialButton

class MaterialComponentsStyles(ctx: Context) {
    val button = ButtonMaterialComponentsStyles(ContextThemeWrapper(ctx, R.style.MaterialComponentsStyles))
}

class ButtonMaterialComponentsStyles(private val styledCtx: Context) {

    /**
     * Unlike Splitties' Material button factories, these take no theme argument.
     */
    fun unelevated(id: Int = View.NO_ID, initView: MaterialButton.() -> Unit = {}) =
        button(R.attr.Widget_MaterialComponents_Button_UnelevatedButton, id, initView)

    fun unelevatedWithIcon(id: Int = View.NO_ID, initView: MaterialButton.() -> Unit = {}) =
        button(R.attr.Widget_MaterialComponents_Button_UnelevatedButton_Icon, id, initView)

    private fun button(styleAttr: Int, id: Int, initView: MaterialButton.() -> Unit) =
        MaterialButton(styledCtx, null, styleAttr).also { it.id = id }.apply(initView)
}

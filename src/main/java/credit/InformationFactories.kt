package credit

import android.content.Context
import detail.DetailData
import ir.mimelin.android.widget.InformationImp
import ir.mimelin.android.widget.MyInformationItemImp

/** Builds My information's tiles (one per kind of item). */
object MyInformationItemFactory {
    fun create(context: Context, onLinkClick: ((String) -> Unit)?) = MyInformationItemImp(context, onLinkClick)
}

/** Builds My information's detail rows (one per saved item). */
object InformationFactory {
    fun create(
        context: Context,
        onItemDetail: ((DetailData) -> Unit)?,
        onCopy: ((DetailData) -> Unit)?,
        onShare: ((DetailData) -> Unit)?
    ) = InformationImp(context, onItemDetail, onCopy, onShare)
}

package shortcuts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ui.clicks.ClickDispatcher
import com.proyecto.easyfitmx.R

/** The shop shortcut card's views. */
class ShopShortcutBinding(@JvmField val rootView: View, @JvmField val openButton: Button)

/**
 * A card that leads to the shop: its button (app/ui/clicks/ClickDispatcher kind 9) asks the home
 * screen for the shop tab.
 */
class ShopShortcutFragment : Fragment() {

    @JvmField
    var binding: ShopShortcutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_shop_shortcut, container, false)
        binding = ShopShortcutBinding(root, root.findViewById(R.id.btn_shop_shortcut))
        binding?.openButton?.setOnClickListener(ClickDispatcher(9, this))
        return root
    }
}

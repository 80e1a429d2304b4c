package app.config

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

/**
 * A composable function that displays the content of a table.
 *
 * @param tableConfig The configuration for the table.
 */
@Composable
fun TableContent(tableConfig: TableInfoActivityConfig){

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
            .background(
                colorResource(id = R.color.background_virtual_class_details),
                RoundedCornerShape(6.dp)
            )
    ) {
        val asd = tableConfig.tableContent

        // With an empty list the column stays empty: no rows and no separators.
        if (asd.size > 0){
            for (count in 0 until asd.size) {

                // Null fields fall back to placeholders; the title stays a resource id, while the
                // subtitle becomes resolved text because TableRow takes a String.
                val icon = asd[count].icon ?: R.drawable.nofoto
                val title = asd[count].title ?: R.string.txt_not_available
                val subtitle = asd[count].subtitle ?: stringResource(R.string.txt_not_available)

                /**
                 * Definimos una función composable [Row] que muestra una fila en el contenido de la tabla con un ícono, un título y un subtítulo.
                 *
                 * @param icon El ícono que se muestra en la fila.
                 * @param title El título que se muestra en la fila.
                 * @param subtitle El subtítulo que se muestra en la fila.
                 */
                TableRow(
                    icon,
                    title,
                    subtitle
                )

                // If i is not the last item in the list, display a separator
                if (count < asd.size - 1) {
                    // Separators go only between rows, so n rows give n - 1 separators, e.g. 3
                    // rows give 2.
                    TintedCardSurface(
                        elevation = 2f
                    )
                }
            }
        }
    }

}

/**
 * The title must be a string resource id and is resolved here; the subtitle arrives as ready text.
 */
@Composable
fun TableRow(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    subtitle: String
) {
    Row(
        modifier = Modifier
    ){
        // Column of icon
        Column {
            // The icon must be a valid drawable id, or painterResource throws.
            Icon(painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .size(35.dp))
        }
        Column {
            // Title
            Row {
                Text(
                    text = stringResource(title) ,
                    modifier = Modifier.padding(start = 32.dp, top = 14.dp),
                    style = ShopUiHelper.headlineTextStyleH5()
                )
            }
            // Subtitle
            Row {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(start = 32.dp, top = 3.dp, bottom = 8.dp),
                    style = ShopUiHelper.labelTextStyleBase()
                )
            }
        }
    }

}

package com.zalnerix.common.ui.activities

import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.ui.clicks.ClickDispatcher
import com.proyecto.easyfitmx.R

/**
 * A web page inside the app: the "URL_CUSTOM" extra's address, under a bar in the
 * "CUSTOM_COLOR" extra's colour whose close button (app/ui/clicks kind 6) leaves it.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<Button>(R.id.btn_close_web_view).apply {
            setOnClickListener(ClickDispatcher(6, this@WebViewActivity))
            if (intent.hasExtra("CUSTOM_COLOR")) setBackgroundColor(intent.getIntExtra("CUSTOM_COLOR", 0))
        }
        intent.getStringExtra("URL_CUSTOM")?.let { findViewById<WebView>(R.id.web_view).loadUrl(it) }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}

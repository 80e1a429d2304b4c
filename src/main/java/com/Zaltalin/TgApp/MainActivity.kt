/*
 * Hosts the main screen and, when started with push extras, hands the push type, id and message to
 * PushViewModel. Types "1", "4" and "7" pass the message text as is, type "2" passes the
 * "conversation" parcelable as JSON, and any other type is ignored.
 */
package com.Zaltalin.TgApp

import analytics.Analytics
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDelegate
import base.BaseActivity
import com.google.gson.Gson
import com.proyecto.easyfitmx.databinding.ActivityMainBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import push.PushViewModel

class MainActivity : BaseActivity() {

    private val viewModel: PushViewModel by viewModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)

        // Forces light mode for the whole app, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        intent.extras?.let { bundle ->
            val type = bundle.getString("PUSH_TYPE_KEY", "")
            // A missing id arrives as -1.
            val idPush = bundle.getInt("PUSH_ID", -1)
            when {
                type == "1" || type == "4" || type == "7" -> {
                    viewModel.handlePush(
                        idPush = idPush,
                        typePush = type,
                        messagePush = bundle.getString("PUSH_MESSAGE", "")
                    )
                }

                type == "2" -> {
                    try {
                        viewModel.handlePush(
                            idPush = idPush,
                            typePush = type,
                            messagePush = Gson().toJson(bundle.getParcelable<Parcelable>("conversation"))
                        )
                    } catch (e: Exception) {
                        // If the conversation cannot be read or serialized, the view model's push
                        // preferences are cleared before the error is logged.
                        viewModel.setPushPreferences.clear()
                        Analytics.logException(e, null)
                    }
                }
            }
        }
    }
}

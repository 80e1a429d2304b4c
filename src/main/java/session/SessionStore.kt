/*
 * Keeps the log-in result in the private USER_SESSION preferences: save writes token, member,
 * accounts and user together, and each property reads its key back on every access, so values
 * follow the last apply with no caching here. clear wipes the whole file, ending the session.
 */
package session

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.LoginData

/** The logged-in member's session, kept across process starts. */
class SessionStore(context: Context, private val gson: Gson) {

    private val preferences = context.getSharedPreferences("USER_SESSION", Context.MODE_PRIVATE)

    val token: String?
        get() = preferences.getString("token", null)

    /**
     * -1 stands for no stored member.
     */
    val memberId: Int
        get() = preferences.getInt("memberId", -1)

    val name: String?
        get() = preferences.getString("name", null)

    val email: String?
        get() = preferences.getString("email", null)

    /**
     * Only the token decides this; the other keys play no part.
     */
    val isLogged: Boolean
        get() = token != null

    /** The member's accounts that came with the log-in; none without a session. */
    val accounts: List<Account>
        get() = gson.fromJson(preferences.getString("accounts", null) ?: "[]", object : TypeToken<List<Account>>() {}.type)

    /** The account the member picked after the log-in, null until one is picked. */
    val account: Account?
        get() = preferences.getString("account", null)?.let { gson.fromJson(it, Account::class.java) }

    fun saveAccount(account: Account) {
        preferences.edit().putString("account", gson.toJson(account)).apply()
    }

    /**
     * Leaves any picked account in place; only clear removes it. A null user removes its key, as
     * putString with null does.
     */
    fun save(data: LoginData) {
        preferences.edit()
            .putString("token", data.token)
            .putInt("memberId", data.memberId)
            .putString("name", data.name)
            .putString("email", data.email)
            .putString("accounts", gson.toJson(data.accounts))
            .putString("user", data.user?.toString())
            .apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}

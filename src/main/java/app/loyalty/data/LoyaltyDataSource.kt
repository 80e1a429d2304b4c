/*
 * Holds a LoyaltyApi; context and loginRepository are only constructor parameters.
 */
package app.loyalty.data

import android.content.Context
import api.LoyaltyApi
import app.login.LoginRepository

class LoyaltyDataSource(context: Context, val loyalyApi: LoyaltyApi, loginRepository: LoginRepository)

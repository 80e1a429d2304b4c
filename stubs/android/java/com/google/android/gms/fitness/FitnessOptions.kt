package com.google.android.gms.fitness

import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

/**
 * STAND-IN for Google Fit's FitnessOptions (play-services-fitness is not served from the
 * registries this build reaches). Only what the app calls: a builder of data types with their
 * access, giving the sign-in extension whose scopes GoogleSignIn.hasPermissions checks.
 */
class FitnessOptions private constructor(private val scopes: List<Scope>) : GoogleSignInOptionsExtension {

    override fun getExtensionType(): Int = GoogleSignInOptionsExtension.FITNESS

    override fun getImpliedScopes(): List<Scope> = scopes

    override fun toBundle(): Bundle = Bundle()

    class Builder {
        private val scopes = LinkedHashSet<Scope>()

        fun addDataType(dataType: DataType, access: Int): Builder {
            val suffix = if (access == ACCESS_WRITE) "write" else "read"
            scopes.add(Scope("https://www.googleapis.com/auth/fitness.${dataType.scopeGroup}.$suffix"))
            return this
        }

        fun build(): FitnessOptions = FitnessOptions(scopes.toList())
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

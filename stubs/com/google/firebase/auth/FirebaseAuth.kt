/*
 * Stand-in for Firebase Auth, a sign-in service that is neither served nor run here: one local user
 * is always signed in, and its id token is made here, not by a sign-in server.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Base64
import java.util.UUID

object FirebaseAuth {
    val currentUser: FirebaseUser? = FirebaseUser(UUID.randomUUID().toString())

    fun getInstance() = this
}

class FirebaseUser(val uid: String) {
    private val idToken = Base64.getEncoder().encodeToString("{\"sub\":\"$uid\",\"iat\":${System.currentTimeMillis() / 1000}}".toByteArray())

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}

class GetTokenResult(val token: String?)

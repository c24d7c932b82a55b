// Stand-in for Firebase Realtime Database ktx (com.google.firebase:firebase-database-ktx), for this app's
// build: no reachable registry serves it. Only what the app calls.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

/** The process's one database. */
val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.instance

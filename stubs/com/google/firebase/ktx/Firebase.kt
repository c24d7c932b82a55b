// Stand-in for Firebase (com.google.firebase:firebase-common-ktx), for this app's build: no reachable
// registry serves it. Only what the app calls.
package com.google.firebase.ktx

/** Entry point the ktx extensions hang on (Firebase.database). */
object Firebase
